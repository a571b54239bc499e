// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	public GameType gameMode = GameType.SURVIVAL;
	public final List<Component> overlayMessages = new ArrayList<>();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	protected Player(Level level) { super(EntityType.PLAYER, level); }
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	/**
	 * Only appends to overlayMessages and shows nothing, unlike Minecraft, which sends the message
	 * to the client.
	 */
	public void sendOverlayMessage(Component message) { overlayMessages.add(message); }
	public ItemCooldowns getCooldowns() { return cooldowns; }

	@Override
	public void tick() {
		super.tick();
		cooldowns.tick();
	}
}
