// Stand-in for Minecraft's ServerBossEvent.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> players = new HashSet<>();
	private Component name;
	private BossBarColor color;
	private float progress = 1;
	private boolean visible = true;

	public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
		this.name = name;
		this.color = color;
	}

	public Component getName() { return name; }
	public void setName(Component name) { this.name = name; }
	public BossBarColor getColor() { return color; }
	public void setColor(BossBarColor color) { this.color = color; }
	public float getProgress() { return progress; }
	public void setProgress(float progress) { this.progress = progress; }
	public Set<ServerPlayer> getPlayers() { return players; }

	public void addPlayer(ServerPlayer player) {
		players.add(player);
		player.bossEvents.add(this);
	}

	public void removePlayer(ServerPlayer player) {
		players.remove(player);
		player.bossEvents.remove(this);
	}

	public void removeAllPlayers() { List.copyOf(players).forEach(this::removePlayer); }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
}
