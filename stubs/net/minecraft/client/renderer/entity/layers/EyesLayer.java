// Stand-in for Minecraft's EyesLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.rendertype.*;

/**
 * Ignores the renderer and draws nothing, unlike Minecraft's layer.
 */
public abstract class EyesLayer<S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
	protected EyesLayer(MobRenderer<?, S, M> renderer) {}
	public abstract RenderType renderType();
}
