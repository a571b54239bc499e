/*
 * Runs a boss mob on top of the iron golem's body: the golem's goals are replaced so it hunts
 * players, and each server tick updates a boss bar, detects the enrage threshold and drives a cast
 * cycle. The cycle counts a cooldown down, then beginCast fixes an origin, a flattened direction
 * and target marks. The boss then winds up while standing still and redrawing particle warnings,
 * and release damages players inside the ability's shape. cooldown, windup, recovery, sequence,
 * ability, castOrigin, castDirection and marks are the state these steps share, and melee is
 * blocked while windup or recovery is nonzero. Saving keeps only cooldown and sequence, so a load
 * never resumes a cast.
 */
package dev.elvetor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Locomotion is that of {@link IronGolem}. Everything the golem does not do is
 * replaced here: a player-hostile guardian that fights with melee and three
 * telegraphed attacks, has a visible boss bar, and enrages at half health
 * (faster ability cadence, extra marks and more ability damage).
 */
public final class ElveTorEntity extends IronGolem {

    /* Synced cast pose: 0 idle, otherwise the ability being cast plus one. */
    private static final EntityDataAccessor<Integer> CAST_POSE =
            SynchedEntityData.defineId(ElveTorEntity.class, EntityDataSerializers.INT);

    /**
     * Adds CAST_POSE with the idle value 0 alongside the synced fields the golem defines through
     * the super call.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CAST_POSE, 0);
    }

    /**
     * Client-readable cast pose written by beginCast, tick and readAdditionalSaveData; for example
     * 3 means ability 2, the three flame lanes, is winding up.
     */
    public int getCastPose() {
        return entityData.get(CAST_POSE);
    }

    /* the top-of-screen health bar shown to nearby players during a fight. */
    private final ServerBossEvent bar = new ServerBossEvent(UUID.randomUUID(),
            Component.translatable("entity.elvetor.cinder_tyrant"),
            BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Ticks until a cast may start; 60 makes a fresh boss wait about three seconds. windup counts
     * the current cast down, sequence picks the next ability, and ability is the one in progress.
     */
    private int cooldown = 60;
    private int windup, sequence, ability;
    /**
     * Captured at cast start and reused by telegraph and release, so the damage zone matches the
     * drawn warning even if the target moves during the wind-up.
     */
    private Vec3 castOrigin = Vec3.ZERO, castDirection = Vec3.ZERO;
    /**
     * Centers for ability 1's circles: the target point, or three points when enraged.
     */
    private final List<Vec3> marks = new ArrayList<>();
    /**
     * Enrage state on the previous tick, so the growl and flame burst fire only on the transition
     * into enrage.
     */
    private boolean wasEnraged;

    public ElveTorEntity(EntityType<? extends IronGolem> type, Level world) {
        super(type, world);
        this.xpReward = 100;
        this.setPersistenceRequired();
    }

    /**
     * Golem base attributes with health and melee damage taken from the config; the values are
     * read when this builder is called, so BossConfig.load has to run first. Knockback resistance
     * 1.0 cancels knockback entirely.
     */
    public static AttributeSupplier.Builder attributes() {
        return IronGolem.createAttributes()
                .add(Attributes.MAX_HEALTH, BossConfig.current.health)
                .add(Attributes.ATTACK_DAMAGE, BossConfig.current.meleeDamage)
                .add(Attributes.MOVEMENT_SPEED, 0.27)
                .add(Attributes.FOLLOW_RANGE, 40.0)
                .add(Attributes.ARMOR, 8.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    /**
     * Replaces the golem's goal set without calling super: the boss stays afloat, chases and hits
     * players, strolls, looks around, and targets the nearest player it can see.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The melee goal is gated on windup and recovery so the boss neither paths toward nor
        // swings at the target while casting or in the backswing.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false) {
            @Override
            public boolean canUse() {
                return windup == 0 && recovery == 0 && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return windup == 0 && recovery == 0 && super.canContinueToUse();
            }
        });
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.7));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 16.0f));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // An iron golem is repaired with iron ingots; a boss must not be.
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Without a super call the only despawn path is peaceful difficulty, which discards the boss.
     */
    @Override
    public void checkDespawn() {
        if (this.level().getDifficulty() == Difficulty.PEACEFUL) {
            this.discard();
        }
    }

    /**
     * Returning false mid-cast means no hit is made; otherwise damage comes from the attribute, so
     * it follows the configured melee value.
     */
    @Override
    public boolean doHurtTarget(ServerLevel world, Entity target) {
        if (windup > 0 || recovery > 0) return false; // no swings mid-cast
        this.level().broadcastEntityEvent(this, (byte) 4);
        this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1f, 0.7f);
        return target.hurtServer(world, this.damageSources().mobAttack(this),
                (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    /**
     * At or below half of max health; with the default 300 health, enrage starts at 150.
     */
    public boolean isEnraged() {
        return this.getHealth() <= this.getMaxHealth() * 0.5f;
    }

    /* Backswing ticks left after a release; melee is suppressed until zero. */
    private int recovery;

    /**
     * On the client only the inherited tick runs. On the server the bar is updated before the
     * liveness check, so it is hidden on the death ticks while the cast logic stops.
     */
    @Override
    public void tick() {
        super.tick();
        if (!(this.level() instanceof ServerLevel world)) return;

        // Progress is health over max health, clamped to 0..1; for example 120 of 300 shows 0.4.
        bar.setProgress(Math.clamp(this.getHealth() / this.getMaxHealth(), 0f, 1f));
        bar.setVisible(this.isAlive());
        if (!this.isAlive()) return;

        // Counts the 16-tick backswing down on every live tick, including during later wind-ups.
        if (recovery > 0) recovery--;
        boolean enraged = isEnraged();
        bar.setColor(enraged ? BossEvent.BossBarColor.YELLOW : BossEvent.BossBarColor.RED);
        // A custom name replaces both the normal and the enraged title.
        bar.setName(this.hasCustomName() ? this.getCustomName() : Component.translatable(
                enraged ? "entity.elvetor.cinder_tyrant.enraged" : "entity.elvetor.cinder_tyrant"));

        if (enraged && !wasEnraged) {
            this.playSound(SoundEvents.ENDER_DRAGON_GROWL, 1.5f, 0.65f);
            world.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY() + 1.4, this.getZ(), 65, 1, 1, 1, 0.03);
        }
        wasEnraged = enraged;

        // During wind-up the boss stays put: navigation stops and horizontal velocity is zeroed,
        // but vertical velocity is kept so it can still fall. A 40-tick wind-up redraws the
        // warning when windup is 40, 36 and so on down to 4.
        if (windup > 0) {
            this.getNavigation().stop();
            this.setDeltaMovement(0, this.getDeltaMovement().y, 0);
            if (windup % 4 == 0) telegraph(world); // pulse the warning
            if (--windup == 0) {
                release(world);
                entityData.set(CAST_POSE, 0);
                // Backswing, then a cadence (no back-to-back abilities; faster
                // while enraged).
                recovery = 16;
                // With the default 100 the next cooldown is 100 ticks, or 66 while enraged (200 /
                // 3 in integer division). The return below keeps the cooldown from counting during
                // a cast.
                cooldown = enraged ? BossConfig.current.attackIntervalTicks * 2 / 3 : BossConfig.current.attackIntervalTicks;
            }
            return;
        }

        // The cooldown keeps dropping below zero while no target qualifies, so a cast begins on
        // the first tick a valid player is within 24 blocks and in line of sight.
        if (--cooldown <= 0 && validTarget(this.getTarget()) && this.distanceToSqr(this.getTarget()) <= 24 * 24
                && this.hasLineOfSight(this.getTarget())) {
            beginCast(this.getTarget().position());
        }
    }

    /**
     * Only living players outside creative and spectator modes qualify; the same test gates
     * casting, warnings and hits.
     */
    private boolean validTarget(LivingEntity target) {
        return target instanceof Player player
                && player.isAlive() && !player.isCreative() && !player.isSpectator();
    }

    /* Wind-up ticks per ability. */
    private static final int[] WINDUP = {35, 40, 40};

    private void beginCast(Vec3 target) {
        // A plain modulo cycle: ability 0 (slam), 1, 2, repeating.
        ability = sequence++ % 3;
        // The boss's position at cast start; the slam circle and the lanes are measured from here.
        castOrigin = this.position();
        // Flatten the direction so a jumping target does not tilt the lanes.
        // A target straight above or below gives a zero vector; fall back to +Z.
        castDirection = target.subtract(castOrigin).multiply(1, 0, 1).normalize();
        if (castDirection.lengthSqr() < 0.01) castDirection = new Vec3(0, 0, 1);
        marks.clear();
        marks.add(target);
        // The flanking marks are offset 3 blocks along world X, regardless of which way the boss
        // faces.
        if (isEnraged()) {                       // enraged: two extra marks flank the target
            marks.add(target.add(3, 0, 0));
            marks.add(target.add(-3, 0, 0));
        }
        // Ability 0 winds up for 35 ticks, abilities 1 and 2 for 40.
        windup = WINDUP[ability];
        entityData.set(CAST_POSE, ability + 1); // pose before telegraph: same tick
        this.getNavigation().stop();
        if (this.level() instanceof ServerLevel world) {
            telegraph(world);
            // Warn every valid player within 32 blocks of the wind-up.
            for (ServerPlayer player : world.players()) {
                if (validTarget(player) && this.distanceToSqr(player) <= 32 * 32) {
                    // The message key is the prefix plus the ability index, for example
                    // ability.elvetor.2 for the lanes.
                    player.sendOverlayMessage(Component.translatable("ability.elvetor." + ability));
                }
            }
        }
        this.playSound(SoundEvents.RESPAWN_ANCHOR_CHARGE, 1.5f, 0.6f);
    }

    /**
     * Places 48 flame particles at steps of PI/24 radians (7.5 degrees), so i = 12 lands a quarter
     * turn around the center, 0.15 above it.
     */
    private void ring(ServerLevel world, Vec3 center, double radius) {
        for (int i = 0; i < 48; i++) {
            double angle = i * Math.PI / 24;
            world.sendParticles(ParticleTypes.FLAME, center.x + Math.cos(angle) * radius, center.y + 0.15,
                    center.z + Math.sin(angle) * radius, 1, 0, 0.02, 0, 0);
        }
    }

    /**
     * Draws the shape release tests: a 6-block circle around the origin for the slam, 2.5-block
     * circles at each mark, or three 16-block lanes fanned at -0.3, 0 and +0.3 radians around
     * castDirection, with one particle per block.
     */
    private void telegraph(ServerLevel world) {
        if (ability == 0) {
            ring(world, castOrigin, 6);
        } else if (ability == 1) {
            marks.forEach(mark -> ring(world, mark, 2.5));
        } else {
            for (int lane = -1; lane <= 1; lane++) {
                Vec3 direction = castDirection.yRot(lane * 0.3f);
                for (int step = 1; step <= 16; step++) {
                    Vec3 p = castOrigin.add(direction.scale(step));
                    world.sendParticles(ParticleTypes.SMALL_FLAME, p.x, p.y + 0.3, p.z, 1, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Draws the warning a final time, then checks every valid player in the boss's line of sight
     * against the current ability's shape.
     */
    private void release(ServerLevel world) {
        this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 1.3f, 0.8f);
        telegraph(world);
        world.sendParticles(ParticleTypes.LAVA, castOrigin.x, castOrigin.y + 1, castOrigin.z, 30, 1, 0.6, 1, 0);
        for (Player player : world.players()) {
            if (!validTarget(player) || !this.hasLineOfSight(player)) continue;
            Vec3 delta = player.position().subtract(castOrigin);
            boolean hit = false;
            if (ability == 0) {
                // Slam range is 6 blocks horizontally (36 squared), from 1.5 below to 0.9 above
                // the origin height.
                hit = delta.horizontalDistanceSqr() <= 36 && delta.y > -1.5 && delta.y < 0.9;
            } else if (ability == 1) {
                // A player inside overlapping marks is hit only once, because hit is just a flag.
                for (Vec3 p : marks) {
                    Vec3 d = player.position().subtract(p);
                    if (d.horizontalDistanceSqr() <= 2.5 * 2.5 && Math.abs(d.y) < 3) hit = true;
                }
            } else if (Math.abs(delta.y) < 3) {
                for (int lane = -1; lane <= 1; lane++) {
                    Vec3 direction = castDirection.yRot(lane * 0.3f);
                    double along = delta.dot(direction);
                    // Sideways distance from this lane's center line.
                    double across = Math.abs(delta.x * direction.z - delta.z * direction.x);
                    // along projects the offset onto the lane, and across is the cross product of
                    // the offset with the unit direction. For example, offset (1, 0, 5) with
                    // direction (0, 0, 1) gives along 5 and across 1, a miss because across
                    // exceeds 0.9.
                    if (along >= 0 && along <= 16 && across <= 0.9) hit = true;
                }
            }
            if (hit) {
                float damage = ability == 0 ? BossConfig.current.slamDamage : BossConfig.current.flameDamage;
                // Enraged hits are multiplied by 1.25, so the default slam of 12 becomes 15 and
                // flame of 8 becomes 10; knockback or fire is applied only when hurtServer reports
                // the damage landed.
                if (player.hurtServer(world, this.damageSources().mobAttack(this), damage * (isEnraged() ? 1.25f : 1f))) {
                    if (ability == 0) player.knockback(1.1, -delta.x, -delta.z, this.damageSources().mobAttack(this), damage);
                    else player.igniteForSeconds(3f); // the two other abilities burn
                }
            }
        }
        marks.clear();
    }

    /**
     * The bar follows entity tracking: a player gets it when they start seeing the boss and loses
     * it in stopSeenByPlayer.
     */
    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        bar.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bar.removePlayer(player);
    }

    /**
     * Empties the bar before the entity goes, so no player's screen keeps it after removal.
     */
    @Override
    public void remove(RemovalReason reason) {
        bar.removeAllPlayers();
        super.remove(reason);
    }

    /**
     * Cooldown is saved as at least 40, because during a wind-up it can be zero or negative;
     * sequence is reduced to 0..2.
     */
    @Override
    public void addAdditionalSaveData(ValueOutput nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putInt("CinderCooldown", Math.max(cooldown, 40)); // mid-cast saves as a fresh cooldown
        nbt.putInt("CinderSequence", sequence % 3);           // keep the built-in pattern continuous
    }

    /**
     * The cooldown clamp matches the config's 40..600 interval range. floorMod maps a negative
     * stored sequence into 0..2, so -1 becomes 2, and the 16-tick recovery holds off melee briefly
     * after loading.
     */
    @Override
    public void readAdditionalSaveData(ValueInput nbt) {
        super.readAdditionalSaveData(nbt);
        cooldown = Math.clamp(nbt.getIntOr("CinderCooldown", 40), 40, 600); // tampered save can't brick AI
        sequence = Math.floorMod(nbt.getIntOr("CinderSequence", 0), 3);
        windup = 0;
        marks.clear();
        entityData.set(CAST_POSE, 0); // a cast is never restored
        recovery = 16;
        wasEnraged = isEnraged(); // no spurious enrage fanfare on load
    }
}
