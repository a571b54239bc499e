// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.*;

public final class FabricLoader {
	public static Path gameDir = Path.of("run");
	/**
	 * New each call; Fabric's is single.
	 */
	public static FabricLoader getInstance() { return new FabricLoader(); }
	public Path getConfigDir() { return gameDir.resolve("config"); }
}
