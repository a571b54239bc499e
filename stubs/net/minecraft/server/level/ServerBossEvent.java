// Stand-in for Minecraft's ServerBossEvent.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class ServerBossEvent extends BossEvent {
	public final Set<ServerPlayer> players = new HashSet<>();
	public Component name;
	public BossBarColor color;
	public float progress = 1;
	public boolean visible = true;

	public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
		this.name = name;
		this.color = color;
	}

	/**
	 * Setters only store the value here; Minecraft's also send an update to each player watching
	 * the bar.
	 */
	public void setName(Component name) { this.name = name; }
	public void setColor(BossBarColor color) { this.color = color; }
	public void setProgress(float progress) { this.progress = progress; }
	public void setVisible(boolean visible) { this.visible = visible; }

	public void addPlayer(ServerPlayer player) {
		players.add(player);
		player.bossEvents.add(this);
	}

	public void removePlayer(ServerPlayer player) {
		players.remove(player);
		player.bossEvents.remove(this);
	}

	public void removeAllPlayers() { List.copyOf(players).forEach(this::removePlayer); }
}
