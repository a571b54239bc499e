package dev.elvetor.client;

import dev.elvetor.ElveTorMod;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * A purely procedural humanoid armoured figure, built from dozens of primitive
 * cube parts (no external model assets). The walking swing, attack swing, idle
 * tremor and the three cast poses are computed in {@link #setupAnim}.
 */
public final class TyrantModel extends EntityModel<TyrantRenderState> {
	/** The registered model layer used by both the renderer and the client init. */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			ElveTorMod.id("tyrant"), "main");

	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart leftArm;
	private final ModelPart rightArm;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;
	private final ModelPart crown;

	public TyrantModel(ModelPart root) {
		super(root);
		this.root = root;
		// These child names must match the names added in modelData exactly, including the "left"
		// and "right" prefixes.
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.leftArm = root.getChild("left_arm");
		this.rightArm = root.getChild("right_arm");
		this.leftLeg = root.getChild("left_leg");
		this.rightLeg = root.getChild("right_leg");
		// The crown is a child of the head, so it turns with the head and its y offset is relative
		// to the head pivot.
		this.crown = head.getChild("crown");
	}

	/** A cube builder offset into this model's 256x256 texture atlas. */
	private static CubeListBuilder box(int u, int v, float x, float y, float z, float w, float h, float d) {
		return CubeListBuilder.create().texOffs(u, v).addBox(x, y, z, w, h, d);
	}

	/** Builds the detailed blocky armoured figure from many small cubes. */
	public static LayerDefinition modelData() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// Torso shell + chest plate, with trim bands from the second texture region (u128).
		PartDefinition body = root.addOrReplaceChild("body",
				box(0, 0, -7, -11, -4, 14, 18, 8), PartPose.offset(0, 1, 0));
		body.addOrReplaceChild("collar", box(128, 0, -9, -12, -5.5f, 18, 3, 11), PartPose.ZERO);
		body.addOrReplaceChild("belt", box(128, 0, -8, 4, -5, 16, 3, 10), PartPose.ZERO);
		body.addOrReplaceChild("hips", box(0, 0, -6, 7, -3, 12, 5, 6), PartPose.ZERO);
		// Core set into the chestplate.
		body.addOrReplaceChild("core", box(0, 128, -3, -7, -4.7f, 6, 7, 1), PartPose.ZERO);
		// Horizontal grille bars over the chest.
		for (int i = 0; i < 3; i++) {
			// This places three bars at y -7, -4 and -1, each 1 unit tall with a 2-unit gap
			// between them.
			body.addOrReplaceChild("grille" + i, box(128, 0, -5, -7 + i * 3, -5.3f, 10, 1, 1), PartPose.ZERO);
		}
		// Raised spine ridge down the back.
		body.addOrReplaceChild("spine", box(128, 0, -2, -10, 4, 4, 16, 2), PartPose.ZERO);

		// Arms (6x14, pivoting at the shoulders) and legs (6x12), mirrored per side.
		for (int side : new int[]{-1, 1}) {
			// The side of +1 is named "left" and is offset to x = +10 for the arm and +4 for the
			// leg. The side of -1 is named "right" and is mirrored to -10 and -4.
			String prefix = side == 1 ? "left" : "right";
			PartDefinition arm = root.addOrReplaceChild(prefix + "_arm",
					box(0, 0, -3, 0, -3, 6, 14, 6), PartPose.offset(side * 10, -9, 0));
			// Pauldron and shoulder rim.
			arm.addOrReplaceChild("pauldron", box(0, 0, -5, -2, -5, 10, 6, 10), PartPose.ZERO);
			arm.addOrReplaceChild("rim", box(128, 0, -5.1f, 3, -5.1f, 10.2f, 1.1f, 10.2f), PartPose.ZERO);
			// Vent on the front of the shoulder.
			arm.addOrReplaceChild("vent", box(0, 128, -2, 0, -5.2f, 4, 2, 1), PartPose.ZERO);
			// Armoured gauntlet over the wrist.
			arm.addOrReplaceChild("gauntlet", box(0, 0, -4, 10, -4, 8, 7, 8), PartPose.ZERO);
			// Three parallel claws.
			for (int c = 0; c < 3; c++) {
				arm.addOrReplaceChild("claw" + c, box(128, 0, -3 + c * 2, 16, -4, 1, 4, 3), PartPose.ZERO);
			}
			// A slanted spike on top of the shoulder.
			arm.addOrReplaceChild("spike", box(128, 0, -1, -7, -1, 2, 6, 2), PartPose.rotation(0, 0, 0.3f * side));

			PartDefinition leg = root.addOrReplaceChild(prefix + "_leg",
					box(0, 0, -3, 0, -3, 6, 12, 6), PartPose.offset(side * 4, 12, 0));
			// Armoured boot.
			leg.addOrReplaceChild("boot", box(0, 0, -4, 8, -5, 8, 4, 9), PartPose.ZERO);
			// Knee guard.
			leg.addOrReplaceChild("knee", box(128, 0, -3, 2, -4, 6, 3, 2), PartPose.ZERO);
			// Seam down the front of the shin.
			leg.addOrReplaceChild("seam", box(0, 128, -1, 5, -3.3f, 2, 4, 1), PartPose.ZERO);
		}

		// Helmet shell (8x8x8).
		PartDefinition head = root.addOrReplaceChild("head",
				box(0, 0, -4, -6, -4, 8, 8, 8), PartPose.offset(0, -12, 0));
		// Visor slit.
		head.addOrReplaceChild("visor", box(0, 128, -3, -3, -4.3f, 6, 1, 1), PartPose.ZERO);
		// Brow band.
		head.addOrReplaceChild("brow", box(128, 0, -5, -5, -5, 10, 2, 2), PartPose.ZERO);
		// Jaw guard.
		head.addOrReplaceChild("jaw", box(128, 0, -3, 0, -4.5f, 6, 2, 2), PartPose.ZERO);

		// Crown on its own part so the animation can hover it when enraged.
		PartDefinition crown = head.addOrReplaceChild("crown", box(128, 0, -5, -7, -5, 10, 1, 10), PartPose.ZERO);
		// Prongs at the front and back of each side.
		for (int side : new int[]{-1, 1}) {
			// The prong x spans from -5 to -3 for side -1 and from 3 to 5 for side 1. The part
			// names end up as "front-1" and "front1".
			crown.addOrReplaceChild("front" + side, box(128, 0, side * 4 - 1, -12, -5, 2, 5, 2), PartPose.ZERO);
			crown.addOrReplaceChild("back" + side, box(128, 0, side * 4 - 1, -10, 3, 2, 3, 2), PartPose.ZERO);
		}
		// Jewel at the front of the crown.
		crown.addOrReplaceChild("jewel", box(0, 128, -1, -9, -5.3f, 2, 2, 1), PartPose.ZERO);

		// The texture is 256x256, so the u128 trim region and the v128 detail region both fit
		// inside it.
		return LayerDefinition.create(mesh, 256, 256);
	}

	@Override
	public void setupAnim(TyrantRenderState state) {
		super.setupAnim(state);

		// Head turns to face where it is looking (degrees to radians).
		this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
		this.head.xRot = state.xRot * Mth.DEG_TO_RAD;

		// Walk swing for legs and arms; poses below may override the arms.
		float swing = Mth.cos(state.walkAnimationPos * 0.65F) * 0.65F * state.walkAnimationSpeed;
		this.leftLeg.xRot = swing;
		this.rightLeg.xRot = -swing;
		this.leftArm.xRot = -swing * 0.6F;
		this.rightArm.xRot = swing * 0.6F;

		// Idle / moving tremor so the giant never fully stands still.
		float tremor = Mth.sin(state.ageInTicks * 0.07F) * 0.035F;
		this.leftArm.zRot = -0.09F - tremor;
		this.rightArm.zRot = 0.09F + tremor;

		// Crown hovers while the Tyrant is enraged.
		if (state.enraged) {
			// While enraged, the crown y bobs between -1.15 and -0.25.
			this.crown.y = -0.7F + Mth.sin(state.ageInTicks * 0.12F) * 0.45F;
		}

		// Cast poses - applied over the walk swing so they read clearly.
		int pose = state.castPose;
		if (pose == 1) {
			// Both arms raised overhead, leaning forward.
			this.leftArm.xRot = this.rightArm.xRot = -2.5F;
			this.body.xRot = 0.12F;
		} else if (pose == 2) {
			// Arms flung wide horizontally.
			this.leftArm.zRot = -1.1F;
			this.rightArm.zRot = 1.1F;
			this.head.xRot = -0.18F;
		} else if (pose == 3) {
			// Both arms held forward and slightly spread.
			this.leftArm.xRot = this.rightArm.xRot = -1.5F;
			this.leftArm.yRot = -0.2F;
			this.rightArm.yRot = 0.2F;
		} else if (state.attackTicks > 0) {
			// Attack swing - both arms raise and come down over the attack ticks.
			float strike = -1.7f * Mth.sin(state.attackTicks / 10.0f * (float) Math.PI);
			this.leftArm.xRot = this.rightArm.xRot = strike;
		}
	}
}
