/*
 * Gives tests helpers that stand players and tyrants on the stone floor and advance the world by
 * whole ticks.
 */
package dev.elvetor;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod as the start does; each test gets a flat Normal world. */
public abstract class GameTest {
	/**
	 * Static, so JUnit fills it before the BeforeAll method points the loader, and with it the
	 * config folder, at this directory.
	 */
	@TempDir
	protected static Path gameDir;
	/**
	 * An instance field, so the new instance JUnit makes for each test method builds a fresh
	 * level.
	 */
	protected final ServerLevel level = Main.flatWorld();

	@BeforeAll
	static void loadMod() throws Exception {
		FabricLoader.gameDir = gameDir;
		Main.loadMods();
	}

	protected ServerPlayer player(double x, double z) { return place(new ServerPlayer(level), x, z); }
	protected ElveTorEntity tyrant(double x, double z) { return place(ElveTorMod.TYRANT.create(level, EntitySpawnReason.TRIGGERED), x, z); }

	private <T extends Entity> T place(T entity, double x, double z) {
		// y 0 stands the entity on the floor at y -1.
		entity.snapTo(x, 0, z, 0, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}
}
