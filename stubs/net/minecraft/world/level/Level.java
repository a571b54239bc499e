// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
	public final List<String> effects = new ArrayList<>();

	public static final class WorldBorder {
		public double size = 5.9999968E7;

		public boolean isWithinBounds(AABB box) {
			double half = size / 2;
			return box.minX() >= -half && box.maxX() <= half && box.minZ() >= -half && box.maxZ() <= half;
		}
	}

	public Difficulty difficulty = Difficulty.NORMAL;
	private final WorldBorder worldBorder = new WorldBorder();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Difficulty getDifficulty() { return difficulty; }
	public Difficulty getCurrentDifficultyAt(BlockPos pos) { return difficulty; }
	public WorldBorder getWorldBorder() { return worldBorder; }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
	public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

	/**
	 * Only blocks with isSolidRender set count here; Minecraft tests collision shapes and entities
	 * with hard collision.
	 */
	public boolean noCollision(Entity entity) {
		AABB box = entity.getBoundingBox();
		for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
			for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
				for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++)
					if (getBlockState(new BlockPos(x, y, z)).isSolidRender()) return false;
		return true;
	}

	/**
	 * Always accepts the entity; Minecraft's can refuse it, for instance when an entity with the
	 * same UUID is already present.
	 */
	public boolean addFreshEntity(Entity entity) {
		players().forEach(entity::startSeenByPlayer);
		if (entity instanceof ServerPlayer player) entities.forEach(other -> other.startSeenByPlayer(player));
		entities.add(entity);
		return true;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
	}

	public List<ServerPlayer> players() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }
	public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { effects.add(type); }

	public void broadcastEntityEvent(Entity entity, byte event) { entity.handleEntityEvent(event); }

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			entity.checkDespawn();
			if (!entity.isRemoved()) entity.tick();
		}
		entities.removeIf(Entity::isRemoved);
	}
}
