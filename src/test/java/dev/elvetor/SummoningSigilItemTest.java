/*
 * Uses the sigil and the spawn egg on blocks of the flat world and checks the result, where the
 * tyrant appears, how many sigils remain, and the refusal message for each blocked case.
 */
package dev.elvetor;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SummoningSigilItemTest extends GameTest {
	private final ServerPlayer player = player(0.5, 0.5);
	private final ItemStack sigils = new ItemStack(ElveTorMod.CINDER_SIGIL, 3);

	private List<ElveTorEntity> tyrants() {
		// The box is wider than the stone floor, so it catches any tyrant placed on it.
		return level.getEntitiesOfClass(ElveTorEntity.class, new AABB(-99, -9, -99, 99, 9, 99), e -> true);
	}

	private void assertRefused(String reason, int left, BlockPos pos) {
		// Cleared first so the assert sees only this attempt's message; a refusal must return FAIL
		// and leave left items in the stack.
		player.overlayMessages.clear();
		assertEquals(FAIL, player.useItemOn(sigils, pos, Direction.UP));
		assertEquals(List.of(Component.translatable("message.elvetor." + reason)), player.overlayMessages);
		assertEquals(left, sigils.getCount());
	}

	@Test
	void sigilSummonsBesideTheClickedFaceConsumesOneAndCoolsDown() {
		// Clicking the top of (2, -1, 5) spawns at the centre of the block above, x 2.5 and z 5.5,
		// using one of the three sigils.
		assertEquals(CONSUME, player.useItemOn(sigils, new BlockPos(2, -1, 5), Direction.UP));
		assertEquals(List.of(2.5, 5.5), List.of(tyrants().getFirst().getX(), tyrants().getFirst().getZ()));
		assertEquals(2, sigils.getCount());
		// An immediate second use returns PASS, which the stub player gives while the stack is on
		// cooldown; 40 ticks later the first tyrant, 18 blocks away, makes it refuse as nearby.
		assertEquals(PASS, player.useItemOn(sigils, new BlockPos(20, -1, 5), Direction.UP));
		tick(40);
		assertRefused("nearby", 2, new BlockPos(20, -1, 5));
	}

	@Test
	void sigilRefusesWithAMessageAndConsumesNothing() {
		level.difficulty = Difficulty.PEACEFUL;
		assertRefused("peaceful", 3, new BlockPos(0, -1, 5));
		level.difficulty = Difficulty.NORMAL;
		// A stone block at y = 1 over the spawn spot, a removed floor block, and a border shrunk
		// to 8 near x 3.5 each refuse as space.
		level.setBlockAndUpdate(new BlockPos(0, 1, 5), BlockState.STONE);
		assertRefused("space", 3, new BlockPos(0, -1, 5));
		level.setBlockAndUpdate(new BlockPos(5, -1, 5), BlockState.AIR);
		assertRefused("space", 3, new BlockPos(5, -1, 5));
		level.getWorldBorder().size = 8;
		assertRefused("space", 3, new BlockPos(3, -1, 0));
		assertTrue(tyrants().isEmpty());
	}

	@Test
	void spawnEggSpawnsATyrant() {
		ItemStack egg = new ItemStack(ElveTorMod.SPAWN_EGG, 1);
		assertEquals(SUCCESS, player.useItemOn(egg, new BlockPos(0, -1, 5), Direction.UP));
		assertEquals(5.5, tyrants().getFirst().getZ());
	}
}
