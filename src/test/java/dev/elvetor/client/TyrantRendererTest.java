/*
 * Builds the tyrant renderer from the registered provider, checks the baked model and its
 * textures, then poses the model from a live tyrant at chosen ticks and checks part rotations and
 * offsets.
 */
package dev.elvetor.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.elvetor.*;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;

import org.junit.jupiter.api.Test;

class TyrantRendererTest extends GameTest {
	@Test
	void rendererBakesTheFigureAndPosesItFromTheTyrant() {
		var renderer = (TyrantRenderer) EntityRendererRegistry.PROVIDERS.get(ElveTorMod.TYRANT).create(new EntityRendererProvider.Context());
		ModelPart root = renderer.getModel().root(), head = root.getChild("head"), crown = head.getChild("crown");
		ModelPart arm = root.getChild("left_arm"), body = root.getChild("body");
		assertEquals(128, crown.getChild("jewel").cubes.getFirst().v());
		assertEquals(ElveTorMod.id("textures/entity/tyrant_armor.png"), renderer.getTextureLocation(null));
		assertEquals(ElveTorMod.id("textures/entity/tyrant_glow.png"), renderer.layers.getFirst().renderType().texture());

		// The player 1.5 blocks away is hit within one tick, which is what sets attackTicks.
		player(0.5, 2);
		player(0.5, 5.5);
		ElveTorEntity tyrant = tyrant(0.5, 0.5);
		TyrantRenderState state = renderer.createRenderState();
		Runnable render = () -> {
			renderer.extractRenderState(tyrant, state, 0.5f);
			renderer.getModel().setupAnim(state);
		};
		tick(1);
		render.run();
		assertTrue(state.attackTicks > 0);
		// The arm follows -1.7 × sin(attackTicks / 10 × π); at attackTicks 5 that is the full
		// -1.7.
		assertEquals(-1.7f * Mth.sin(state.attackTicks / 10f * (float) Math.PI), arm.xRot, 1e-6);
		tyrant.yHeadRot = 30;
		// At tick 60 the tyrant is casting: arm at -2.5, body tilted 0.12, head turned by its 30
		// degree yaw converted to radians, crown at rest.
		tick(59);
		render.run();
		assertEquals(-2.5f, arm.xRot);
		assertEquals(0.12f, body.xRot);
		assertEquals(30 * 0.0174533f, head.yRot, 1e-6);
		assertEquals(0, crown.y);
		tyrant.setHealth(100);
		renderer.extractRenderState(tyrant, state, 0.5f);
		// castPose is set to 3 after extraction to try that pose at health 100: the crown moves,
		// the arm drops to -1.5 and the body straightens.
		state.castPose = 3;
		renderer.getModel().setupAnim(state);
		assertNotEquals(0, crown.y);
		assertEquals(-1.5f, arm.xRot);
		assertEquals(0, body.xRot);
	}
}
