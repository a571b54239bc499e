/*
 * Registers the boss entity type and three items under the elvetor namespace while the class
 * initializes, before onInitialize runs. onInitialize then loads the config, attaches the boss's
 * default attributes and adds the items to two vanilla creative tabs. BossConfig.load is called
 * before ElveTorEntity.attributes() reads it, so the configured health and melee damage take
 * effect.
 */
package dev.elvetor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;

/**
 * Registers the mod's entity type, items, default attributes and creative
 * tab entries.
 */
public final class ElveTorMod implements ModInitializer {
    public static final String ID = "elvetor";

    /**
     * Builds an id in this mod's namespace; for example id("cinder_heart") gives
     * elvetor:cinder_heart.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(ID, path);
    }

    /**
     * Hitbox 1.4 wide and 2.7 tall, immune to fire like its own flame attacks. The key passed to
     * build uses the same id the type is registered under.
     */
    public static final EntityType<ElveTorEntity> TYRANT = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            id("cinder_tyrant"),
            EntityType.Builder.of(ElveTorEntity::new, MobCategory.MONSTER)
                    .sized(1.4f, 2.7f)
                    .fireImmune()
                    .clientTrackingRange(10)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, id("cinder_tyrant"))));

    /**
     * Each item's properties carry the same id it is registered under, so the key and registration
     * name must stay in step.
     */
    private static Item.Properties settings(String name) {
        return new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, id(name)));
    }

    public static final Item CINDER_HEART = Registry.register(
            BuiltInRegistries.ITEM,
            id("cinder_heart"),
            new Item(settings("cinder_heart")
                    .fireResistant()
                    .rarity(Rarity.EPIC)));

    /**
     * Stacks of up to 16 that summon the boss through SummoningSigilItem.
     */
    public static final Item CINDER_SIGIL = Registry.register(
            BuiltInRegistries.ITEM,
            id("cinder_sigil"),
            new SummoningSigilItem(settings("cinder_sigil").stacksTo(16).fireResistant()
                    .rarity(Rarity.RARE)));

    public static final Item SPAWN_EGG = Registry.register(
            BuiltInRegistries.ITEM,
            id("cinder_tyrant_spawn_egg"),
            new SpawnEggItem(settings("cinder_tyrant_spawn_egg").spawnEgg(TYRANT)));

    @Override
    public void onInitialize() {
        BossConfig.load();
        FabricDefaultAttributeRegistry.register(TYRANT, ElveTorEntity.attributes());
        // The heart and sigil are added to the vanilla combat tab, and the spawn egg to the spawn
        // eggs tab.
        CreativeModeTabEvents.modifyOutputEvent(
                ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("combat")))
                .register(entries -> {
                    entries.accept(CINDER_SIGIL);
                    entries.accept(CINDER_HEART);
                });
        CreativeModeTabEvents.modifyOutputEvent(
                ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("spawn_eggs")))
                .register(entries -> entries.accept(SPAWN_EGG));
    }
}
