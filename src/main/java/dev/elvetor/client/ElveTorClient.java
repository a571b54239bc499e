/*
 * Registers the Tyrant model layer and binds the Tyrant entity type to its renderer when the
 * client starts.
 */
package dev.elvetor.client;

import dev.elvetor.ElveTorMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;

/** Client-side registration: model layer definitions and entity renderer bindings. */
public final class ElveTorClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The renderer bakes this layer in its constructor, so its definition must be registered
		// here first.
		ModelLayerRegistry.registerModelLayer(TyrantModel.LAYER, TyrantModel::modelData);
		EntityRendererRegistry.register(ElveTorMod.TYRANT, TyrantRenderer::new);
	}
}
