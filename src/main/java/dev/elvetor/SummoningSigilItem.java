package dev.elvetor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.AABB;

/** The Cinder Sigil: right-click a block to summon the tyrant. */
public final class SummoningSigilItem extends Item {
    public SummoningSigilItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        // The client only reports success. Every check and the spawn itself happen on the server.
        if (!(ctx.getLevel() instanceof ServerLevel world)) return InteractionResult.SUCCESS;
        // spawn-egg style placement: the block adjacent to the clicked face
        BlockPos pos = ctx.getClickedPos().relative(ctx.getClickedFace());

        // Gather the failure reason instead of returning immediately: an
        // unspawnable sigil must fail loudly, never vanish silently.
        String error = null;
        // Peaceful is checked first. Otherwise, any living tyrant within 64 blocks on each axis of
        // the target block blocks the summon.
        if (world.getDifficulty() == Difficulty.PEACEFUL) error = "peaceful";
        else if (!world.getEntitiesOfClass(ElveTorEntity.class, new AABB(pos).inflate(64), e -> e.isAlive())
                .isEmpty()) error = "nearby";

        // Create BEFORE consuming: a failed creation must not eat the item.
        ElveTorEntity boss = ElveTorMod.TYRANT.create(world, EntitySpawnReason.TRIGGERED);
        // A null result fails without showing a message or using the item.
        if (boss == null) return InteractionResult.FAIL;
        // Centred on the block, facing the way the player is looking.
        boss.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, ctx.getRotation(), 0);
        // The boss needs free room, must stay inside the world border and
        // stand on a solid block.
        if (error == null && (!world.noCollision(boss)
                || !world.getWorldBorder().isWithinBounds(boss.getBoundingBox())
                || !world.getBlockState(pos.below()).isSolidRender()))
            error = "space";
        if (error != null) {
            if (ctx.getPlayer() != null) ctx.getPlayer().sendOverlayMessage(
                    Component.translatable("message.elvetor." + error));
            return InteractionResult.FAIL; // stack is not consumed
        }
        // Runs only after every check has passed, and before the entity is added to the world.
        boss.finalizeSpawn(world, world.getCurrentDifficultyAt(pos), EntitySpawnReason.TRIGGERED, null);

        // If the world rejects the entity, the sigil is not used.
        if (!world.addFreshEntity(boss)) return InteractionResult.FAIL;
        if (ctx.getPlayer() != null) {
            // With no player, nothing is consumed and no cooldown is set.
            ctx.getItemInHand().consume(1, ctx.getPlayer());
            ctx.getPlayer().getCooldowns().addCooldown(ctx.getItemInHand(), 40); // 2 s anti-spam
        }
        return InteractionResult.CONSUME;
    }
}
