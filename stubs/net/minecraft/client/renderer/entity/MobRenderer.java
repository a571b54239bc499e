// Stand-in for Minecraft's MobRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
	private final M model;
	public final List<EyesLayer<S, M>> layers = new ArrayList<>();
	/**
	 * Ignores context and shadowRadius, unlike Minecraft, where this constructor sets the
	 * renderer's shadow radius.
	 */
	protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
	public M getModel() { return model; }
	protected boolean addLayer(EyesLayer<S, M> layer) { return layers.add(layer); }
	public abstract Identifier getTextureLocation(S state);
	public abstract S createRenderState();

	public void extractRenderState(T entity, S state, float partialTick) {
		state.ageInTicks = entity.tickCount + partialTick;
		state.yRot = (float) Math.IEEEremainder(entity.yHeadRot - entity.yBodyRot, 360);
		state.xRot = entity.getXRot();
		state.walkAnimationPos = entity.walkAnimationPos;
		state.walkAnimationSpeed = entity.walkAnimationSpeed;
	}
}
