// Stand-in for Fabric API's FabricDefaultAttributeRegistry.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class FabricDefaultAttributeRegistry {
	/**
	 * Players get only max health 20, unlike the game.
	 */
	public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>(Map.of(EntityType.PLAYER,
			new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20).build()));

	public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) { ATTRIBUTES.put(type, builder.build()); }
}
