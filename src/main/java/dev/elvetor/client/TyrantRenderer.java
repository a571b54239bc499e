/*
 * Draws the Tyrant mob with its armour texture and an emissive glow layer on top. Before the model
 * is posed, the entity's cast pose, enraged flag and attack tick are copied into a
 * TyrantRenderState, which TyrantModel reads in setupAnim.
 */
package dev.elvetor.client;

import dev.elvetor.ElveTorEntity;
import dev.elvetor.ElveTorMod;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/** Renders the Tyrant with its armour texture and an emissive glow layer. */
public final class TyrantRenderer extends MobRenderer<ElveTorEntity, TyrantRenderState, TyrantModel> {
	private static final Identifier TEXTURE = ElveTorMod.id("textures/entity/tyrant_armor.png");

	public TyrantRenderer(EntityRendererProvider.Context context) {
		// The 0.85 argument is the shadow radius passed to MobRenderer.
		super(context, new TyrantModel(context.bakeLayer(TyrantModel.LAYER)), 0.85F);
		this.addLayer(new EyesLayer<>(this) {
			@Override
			public RenderType renderType() {
				// Dedicated emissive glow texture drawn over the whole model.
				return RenderTypes.entityTranslucentEmissive(ElveTorMod.id("textures/entity/tyrant_glow.png"));
			}
		});
	}

	@Override
	public Identifier getTextureLocation(TyrantRenderState state) {
		return TEXTURE;
	}

	@Override
	public TyrantRenderState createRenderState() {
		return new TyrantRenderState();
	}

	@Override
	public void extractRenderState(ElveTorEntity entity, TyrantRenderState state, float partialTick) {
		// The base call fills the rotation, walk and age fields first. A castPose of 1 to 3 then
		// overrides the walk and attack arm swings in the model.
		super.extractRenderState(entity, state, partialTick);
		state.castPose = entity.getCastPose();
		state.enraged = entity.isEnraged();
		state.attackTicks = entity.getAttackAnimationTick();
	}
}
