// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Mob> {
	MobRenderer<T, ?, ?> create(Context context);

	final class Context {
		public ModelPart bakeLayer(ModelLayerLocation layer) { return ModelLayerRegistry.LAYERS.get(layer).get().bakeRoot(); }
	}
}
