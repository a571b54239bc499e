/*
 * Drives a tyrant through whole fights in the flat test world by ticking the level and checking
 * player health, knockback, fire, overlay messages, boss bars, sounds and saved data. Each test
 * places players at set distances from a tyrant at (0.5, 0.5) and asserts the outcome after a
 * counted number of ticks, so these tick counts pin down the timing the tyrant must keep.
 */
package dev.elvetor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

import org.junit.jupiter.api.Test;

class ElveTorEntityTest extends GameTest {
	/**
	 * Created for every test, five blocks along z from the spot where each test puts its tyrant.
	 */
	private final ServerPlayer target = player(0.5, 5.5);

	private static Component ability(int n) {
		return Component.translatable("ability.elvetor." + n);
	}

	@Test
	void castsSlamMarksAndLanesInTurnOnValidPlayersInReach() {
		// far is 7 blocks from the tyrant, creative 3 and hidden 5; the stone row at y = 2, z = -2
		// built next lies between hidden and the tyrant.
		ServerPlayer far = player(7.5, 0.5), creative = player(-2.5, 0.5), hidden = player(0.5, -4.5);
		creative.gameMode = GameType.CREATIVE;
		for (int x = -2; x <= 2; x++) level.setBlockAndUpdate(new BlockPos(x, 2, -2), BlockState.STONE);
		ElveTorEntity tyrant = tyrant(0.5, 0.5);
		// By tick 60 the first cast has been announced: far still gets ability 0 though it is
		// never hurt, the creative player gets nothing, and a melee hit on target is refused.
		tick(60);
		assertFalse(tyrant.doHurtTarget(level, target));
		assertEquals(List.of(ability(0)), far.overlayMessages);
		assertTrue(creative.overlayMessages.isEmpty());
		// By tick 95 the first cast has landed, costing target 12 of its 20 health and pushing it
		// further along +z, away from the tyrant.
		tick(35);
		assertEquals(8, target.getHealth());
		assertTrue(target.getDeltaMovement().z > 0);
		// Health is restored before each wait, so each assert reads one cast alone: the second,
		// 140 ticks later, costs 8 and leaves 60 fire ticks, and the third costs 8 again.
		target.setHealth(20);
		tick(140);
		assertEquals(12, target.getHealth());
		assertEquals(60, target.getRemainingFireTicks());
		target.setHealth(20);
		tick(140);
		assertEquals(12, target.getHealth());
		assertEquals(List.of(ability(0), ability(1), ability(2)), target.overlayMessages);
		for (ServerPlayer unhurt : List.of(far, creative, hidden)) assertEquals(20, unhurt.getHealth());
	}

	@Test
	void enragesOnceAtHalfHealthWithFasterStrongerCastsAndExtraMarks() {
		ServerPlayer flank = player(3.5, 5.5);
		// 150 is half of the 300 max health, so by tick 95 the bar is yellow, carries the enraged
		// name, and exactly one growl has played.
		tyrant(0.5, 0.5).setHealth(150);
		tick(95);
		ServerBossEvent bar = target.bossEvents.iterator().next();
		assertEquals(BossEvent.BossBarColor.YELLOW, bar.color);
		assertEquals("Cinder Tyrant (Enraged)", bar.name.getString());
		assertEquals(1, Collections.frequency(level.effects, SoundEvents.ENDER_DRAGON_GROWL));
		// flank, three blocks from target, is restored to full so its final health counts only the
		// second cast, which costs it 10; target has one announcement by tick 160 and a second by
		// tick 201.
		flank.setHealth(20);
		tick(65);
		assertEquals(1, target.overlayMessages.size());
		tick(41);
		assertEquals(2, target.overlayMessages.size());
		assertEquals(10, flank.getHealth());
	}

	@Test
	void meleesAndShowsItsBarToSeeingPlayersUntilPeacefulDiscardsIt() {
		ElveTorEntity tyrant = tyrant(0.5, 0.5);
		// near stands 1.5 blocks from the tyrant, close enough to be hit within one tick, and
		// joins the bar as soon as it is added, with no tick needed.
		ServerPlayer near = player(0.5, 2);
		ServerBossEvent bar = near.bossEvents.iterator().next();
		assertEquals(Set.of(target, near), bar.players);
		// 225 of 300 gives progress 0.75; the custom name has no translation, so getString returns
		// Ember, which becomes the bar title after one tick.
		tyrant.setHealth(225);
		tyrant.setCustomName(Component.translatable("Ember"));
		tick(1);
		assertEquals(10, near.getHealth());
		assertEquals(0.75f, bar.progress);
		assertEquals("Ember", bar.name.getString());
		// Zero health hides the bar; switching to Peaceful then removes the tyrant and empties the
		// bar's player set.
		tyrant.setHealth(0);
		tick(1);
		assertFalse(bar.visible);
		level.difficulty = Difficulty.PEACEFUL;
		tick(1);
		assertTrue(tyrant.isRemoved());
		assertTrue(bar.players.isEmpty());
	}

	@Test
	void saveKeepsCooldownAndPatternAndLoadClampsWithoutRestoringACast() {
		ElveTorEntity tyrant = tyrant(0.5, 0.5);
		tick(70);
		tyrant.setHealth(100);
		ValueOutput saved = new ValueOutput();
		tyrant.saveWithoutId(saved);
		// Saved at tick 70, ten ticks after the first announcement, with cooldown 40 and sequence
		// 1.
		assertEquals(List.of(40, 1), List.of(saved.values.get("CinderCooldown"), saved.values.get("CinderSequence")));
		// Loads out-of-range values: the next 39 ticks bring no damage and no message, ability 1
		// is announced on the 40th, and no growl plays although health is 100 of 300.
		saved.values.putAll(Map.of("CinderCooldown", 1, "CinderSequence", -2));
		tyrant.load(new ValueInput(saved.values));
		assertEquals(0, tyrant.getCastPose());
		target.overlayMessages.clear();
		tick(39);
		assertEquals(20, target.getHealth());
		assertTrue(target.overlayMessages.isEmpty());
		tick(1);
		assertEquals(List.of(ability(1)), target.overlayMessages);
		assertEquals(0, Collections.frequency(level.effects, SoundEvents.ENDER_DRAGON_GROWL));
	}
}
