// Stand-in for Fabric Loader and the game: the start.
package net.minecraft.client.main;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.function.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.creativetab.v1.*;
import net.fabricmc.fabric.api.event.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public final class Main {
	public static void main(String[] args) throws Exception {
		loadMods();
		BuiltInRegistries.ENTITY_TYPE.forEach((id, type) -> System.out.println(
				"entity type " + id + " " + FabricDefaultAttributeRegistry.ATTRIBUTES.get(type).values()));
		System.out.println("items " + BuiltInRegistries.ITEM.keySet());
		CreativeModeTabEvents.EVENTS.forEach((tab, event) ->
				System.out.println("creative tab " + tab.location() + " " + tabEntries(event)));
		EntityRendererRegistry.PROVIDERS.forEach((type, provider) -> System.out.println("renderer of " + type + ": "
				+ provider.create(new EntityRendererProvider.Context()).getClass().getSimpleName()));

		ServerLevel level = flatWorld();
		level.difficulty = Difficulty.valueOf(args.length > 0 ? args[0].toUpperCase() : "NORMAL");
		ServerPlayer player = new ServerPlayer(level);
		player.snapTo(0.5, 0, 0.5, 0, 0);
		level.addFreshEntity(player);
		ItemStack sigils = new ItemStack(BuiltInRegistries.ITEM.get(Identifier.fromNamespaceAndPath("elvetor", "cinder_sigil")), 4);
		System.out.println(level.difficulty + ": the player uses a Cinder Sigil 5 blocks ahead: "
				+ player.useItemOn(sigils, new BlockPos(0, -1, 5), Direction.UP) + ", sigils left " + sigils.getCount());
		float health = 20;
		String bar = "";
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 400;
		for (int tick = 0, seen = 0; tick <= ticks; tick++) {
			if (tick > 0) level.tick();
			String at = String.format("[%5.2f s] ", tick / 20.0);
			while (seen < player.overlayMessages.size()) System.out.println(at + player.overlayMessages.get(seen++).getString());
			if (player.getHealth() != health) System.out.println(at + "player health " + (health = player.getHealth()));
			for (ServerBossEvent event : player.bossEvents)
				if (!bar.equals(bar = event.name.getString() + " " + Math.round(event.progress * 100) + "%"))
					System.out.println(at + "boss bar " + bar);
		}
	}

	/**
	 * Runs every mod's main entrypoints before any client ones, in one process, and needs both
	 * arrays in each fabric.mod.json, where Fabric lets either be absent; English text comes only
	 * from each mod's en_us.json.
	 */
	public static void loadMods() throws Exception {
		ClassLoader loader = Main.class.getClassLoader();
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
			JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
			mods.add(mod);
			InputStream lang = loader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (lang != null) Component.ENGLISH.putAll(new Gson().fromJson(new InputStreamReader(lang), Map.class));
		}
		for (String side : List.of("main", "client"))
			for (JsonObject mod : mods)
				for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
					Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
					if (instance instanceof ModInitializer main) main.onInitialize();
					else ((ClientModInitializer) instance).onInitializeClient();
				}
	}

	public static List<Item> tabEntries(Event<Consumer<Consumer<Item>>> event) {
		List<Item> entries = new ArrayList<>();
		event.listeners.forEach(listener -> listener.accept(entries::add));
		return entries;
	}

	/**
	 * A level here is only stone at y = -1 over x and z from -32 to 31, not a generated world.
	 */
	public static ServerLevel flatWorld() {
		ServerLevel level = new ServerLevel();
		for (int x = -32; x < 32; x++)
			for (int z = -32; z < 32; z++) level.setBlockAndUpdate(new BlockPos(x, -1, z), BlockState.STONE);
		return level;
	}
}
