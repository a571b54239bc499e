/*
 * Checks what loading the mod leaves in the shared registries and on disk: the entity type, its
 * three items and their creative tabs, the default max health, and the config file along with how
 * edited values are read back.
 */
package dev.elvetor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class ElveTorModTest extends GameTest {
	@Test
	void loadingRegistersTheTyrantItemsTabsAndAttributes() {
		assertSame(ElveTorMod.TYRANT, BuiltInRegistries.ENTITY_TYPE.get(ElveTorMod.id("cinder_tyrant")));
		assertEquals("[elvetor:cinder_heart, elvetor:cinder_sigil, elvetor:cinder_tyrant_spawn_egg]",
				BuiltInRegistries.ITEM.keySet().toString());
		assertEquals(List.of(ElveTorMod.CINDER_SIGIL, ElveTorMod.CINDER_HEART), tab("combat"));
		assertEquals(List.of(ElveTorMod.SPAWN_EGG), tab("spawn_eggs"));
		assertEquals(300, FabricDefaultAttributeRegistry.ATTRIBUTES.get(ElveTorMod.TYRANT).getValue(Attributes.MAX_HEALTH));
	}

	/**
	 * Gathers the items that every listener registered on the vanilla tab with this path adds, in
	 * listener order.
	 */
	private static List<?> tab(String name) {
		return Main.tabEntries(CreativeModeTabEvents.modifyOutputEvent(
				ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name))));
	}

	@Test
	void configIsWrittenOnFirstRunThenReadClampedOrLeftAtDefaults() throws Exception {
		// Checked before any load call rewrites the file, so it still shows the defaults written
		// on first run by the BeforeAll load.
		assertTrue(Files.readString(gameDir.resolve("config/elvetor.json")).contains("\"attackIntervalTicks\": 100"));
		// Out-of-range values are clamped: health 5000 becomes 2000, meleeDamage 0 becomes 1 and
		// attackIntervalTicks 5 becomes 40, and the attribute builder then reads the clamped
		// health.
		BossConfig edited = load("{\"health\": 5000, \"meleeDamage\": 0, \"attackIntervalTicks\": 5}");
		assertEquals(List.of(2000.0, 1.0, 40), List.of(edited.health, edited.meleeDamage, edited.attackIntervalTicks));
		assertEquals(2000, ElveTorEntity.attributes().build().getValue(Attributes.MAX_HEALTH));
		// A NaN health, an empty file and malformed JSON each keep the default 300; the malformed
		// file must also log its error to stderr.
		assertEquals(300, load("{\"health\": NaN}").health);
		assertEquals(300, load("").health);
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		assertEquals(300, load("{\"health\": [").health);
		assertTrue(log.toString().contains("Cannot read Cinder Tyrant config"));
	}

	private static BossConfig load(String json) throws IOException {
		// Resets to defaults first, so a value that is rejected or absent in json shows the
		// default rather than a value left over from an earlier load.
		BossConfig.current = new BossConfig();
		Files.writeString(gameDir.resolve("config/elvetor.json"), json);
		BossConfig.load();
		return BossConfig.current;
	}
}
