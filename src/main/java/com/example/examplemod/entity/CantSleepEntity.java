/*
 * A hostile zombie-based mob driven by a three-state machine (IDLE, ENRAGING, CHASING) kept in
 * synced entity data. On the server, each m_8119_ call first returns to IDLE if the target is no
 * longer a valid player. It then holds the mob still while the enrage countdown runs, drains the
 * glass-break queue, runs the stuck check while chasing, and looks for a player to trigger while
 * idle. trigger moves IDLE to ENRAGING, and the countdown moves ENRAGING to CHASING. Goals,
 * animations and block breaking all read the state to decide what to do. Blocks in the way are
 * removed by following a plan from BreakPathPlanner, and glass spreads to connected glass a
 * bounded number of blocks per call.
 */
package com.example.examplemod.entity;

import com.example.examplemod.entity.ai.BreakPathPlanner;
import com.example.examplemod.sound.ModSounds;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CantSleepEntity extends Zombie implements GeoEntity {
    /**
     * Values stored in STATE; any other byte would make isIdle, isEnraging and isChasing all
     * false.
     */
    private static final byte IDLE = 0;
    private static final byte ENRAGING = 1;
    private static final byte CHASING = 2;
    /**
     * Length of the enrage in m_8119_ calls: the timer starts at 23 and drops by one per call, and
     * the call that reaches 0 switches to CHASING, so enraging lasts 23 calls.
     */
    private static final int ENRAGE_TIME = 23;
    /**
     * The state lives in synced data rather than a plain field, so the animation controller reads
     * the same value the server logic sets.
     */
    private static final EntityDataAccessor<Byte> STATE = SynchedEntityData.m_135353_(CantSleepEntity.class, EntityDataSerializers.f_135027_);

    private int enrageTimer = 0;
    /**
     * Grows by 10 per check without progress and is reset to 0 on progress or after a break; it is
     * compared against 20 and 80.
     */
    private int stuckTicks = 0;
    /**
     * Number of calls skipped between stuck checks.
     */
    private int destructivePathCooldown = 0;
    /**
     * Squared distance to the target at the last check; MAX_VALUE makes the first check after a
     * reset count as progress.
     */
    private double previousTargetDistance = Double.MAX_VALUE;
    /**
     * Glass positions waiting to be broken, in discovery order.
     */
    private final Queue<BlockPos> glassBreakQueue = new ArrayDeque<>();
    /**
     * Every glass position queued since the queue was last empty, so a pane is queued at most once
     * per cascade.
     */
    private final Set<BlockPos> discoveredGlass = new HashSet<>();

    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Idle and run loop, while the enrage plays once.
     */
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("Idle");
    private static final RawAnimation ENRAGE_ANIMATION = RawAnimation.begin().thenPlay("Enrage");
    private static final RawAnimation RUN_ANIMATION = RawAnimation.begin().thenLoop("EnrageRun");

    public CantSleepEntity(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // New entities start in IDLE.
        this.f_19804_.m_135372_(STATE, IDLE);
    }

    private byte getBehaviorState() {
        return this.f_19804_.m_135370_(STATE);
    }

    private void setBehaviorState(byte state) {
        this.f_19804_.m_135381_(STATE, state);
    }

    private boolean isIdle() {
        return getBehaviorState() == IDLE;
    }

    private boolean isEnraging() {
        return getBehaviorState() == ENRAGING;
    }

    private boolean isChasing() {
        return getBehaviorState() == CHASING;
    }

    // ==============================================================
    //  Goals
    // ==============================================================

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The melee attack at speed 1.75 can only start or continue while CHASING, on top of the
        // goal's own checks.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.75D, false) {
            @Override
            public boolean m_8036_() {
                return CantSleepEntity.this.isChasing() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return CantSleepEntity.this.isChasing() && super.m_8045_();
            }
        });

        // Wandering is limited to IDLE, so it stops as soon as the mob is triggered.
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.45D, 240) {
            @Override
            public boolean m_8036_() {
                return CantSleepEntity.this.isIdle() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return CantSleepEntity.this.isIdle() && super.m_8045_();
            }
        });
        // The two look goals are not gated on the state.
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
    }

    // ==============================================================
    //  Tick Behavior
    // ==============================================================

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Everything below is skipped when m_5776_ is true, the same guard trigger uses.
        if (this.m_9236_().m_5776_()) return;

        // Reset once the target is no longer a living, non-creative, non-spectator player
        if (!isIdle() && (!(m_5448_() instanceof Player player) || !player.m_6084_() || player.m_7500_() || player.m_5833_())) {
            resetToIdle();
            return;
        }

        if (isEnraging()) {
            // Navigation is stopped and the velocity keeps only its f_82480_ component on every
            // enraging call, so the mob stays in place through the enrage.
            this.m_21573_().m_26573_();
            Vec3 velocity = this.m_20184_();
            this.m_20334_(0, velocity.f_82480_, 0);
            if (enrageTimer > 0) {
                enrageTimer--;
            }
            // Checked after the decrement, so the switch happens in the call where the timer
            // reaches 0; a timer already at 0 switches at once.
            if (enrageTimer <= 0) {
                setBehaviorState(CHASING);
            }
            // Returning here means no glass is processed and no stuck check runs during the
            // enrage.
            return;
        }

        // The queue drains in every state except ENRAGING, including IDLE after a reset, so a
        // cascade started while chasing still finishes.
        processGlassBreakQueue();

        if (isChasing()) {
            handleDestructivePathfinding();
        }

        if (isIdle()) {
            checkForTrigger();
        }
    }

    // ==============================================================
    //  Trigger Logic
    // ==============================================================

    private void checkForTrigger() {
        // Only the nearest player within 64 blocks that passes EntitySelector.f_20406_ is
        // considered on each call.
        Player player = this.m_9236_().m_5788_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 64.0D, EntitySelector.f_20406_);
        if (player == null) return;

        if (player.m_7500_() || player.m_5833_()) {
            return;
        }

        // A m_20270_ result of 10.0 or less triggers without the gaze test.
        if (this.m_20270_(player) <= 10.0D) {
            trigger(player);
            return;
        }

        if (isPlayerLookingAtMe(player)) {
            trigger(player);
        }
    }

    private boolean isPlayerLookingAtMe(Player player) {
        // Compares the player's normalized look vector with the normalized vector between the two
        // m_146892_ points. A dot product above 0.995 means the angle between them is under about
        // 5.7 degrees, and m_142582_ must also pass.
        Vec3 lookDirection = player.m_20252_(1.0F).m_82541_();
        Vec3 directionToMe = this.m_146892_().m_82546_(player.m_146892_()).m_82541_();
        double dot = lookDirection.m_82526_(directionToMe);
        return dot > 0.995D && player.m_142582_(this);
    }

    /**
     * Public entry point that checks the player's validity itself, so it can be called from
     * outside the update loop.
     */
    public void trigger(Player player) {
        if (this.m_9236_().m_5776_()) return;

        // Validate player before triggering
        if (player == null || !player.m_6084_() || player.m_7500_() || player.m_5833_()) {
            return;
        }

        // The target is set before the idle check, so a call while enraging or chasing switches
        // the target without restarting the enrage.
        this.m_6710_(player);

        // Only enrage if still idle to prevent duplicate triggers
        if (!isIdle()) {
            return;
        }

        setBehaviorState(ENRAGING);
        enrageTimer = ENRAGE_TIME;

        this.m_21573_().m_26573_();
        Vec3 velocity = this.m_20184_();
        // Zeroing movement here makes the stop immediate, before the first enraging call runs.
        this.m_20334_(0, velocity.f_82480_, 0);

        // The scream plays only when a new enrage starts, because repeat triggers have already
        // returned.
        this.m_5496_(ModSounds.SCREAM.get(), 6.0F, 1.0F);
    }

    /**
     * Clears the target, navigation and stuck tracking; destructivePathCooldown and any queued
     * glass are left as they are.
     */
    private void resetToIdle() {
        this.m_6710_(null);
        this.m_21573_().m_26573_();
        enrageTimer = 0;
        stuckTicks = 0;
        previousTargetDistance = Double.MAX_VALUE;
        setBehaviorState(IDLE);
    }

    /**
     * True in both ENRAGING and CHASING.
     */
    public boolean isTriggered() {
        return !isIdle();
    }

    // ==============================================================
    //  Animations
    // ==============================================================

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A controller with transition 0 picks the animation from the synced state each time it is
        // evaluated. ENRAGING takes precedence over CHASING, and any other value falls back to the
        // idle loop.
        controllers.add(new AnimationController<>(this, "main_controller", 0, animationState -> {
            if (isEnraging()) {
                return animationState.setAndContinue(ENRAGE_ANIMATION);
            }
            if (isChasing()) {
                return animationState.setAndContinue(RUN_ANIMATION);
            }
            return animationState.setAndContinue(IDLE_ANIMATION);
        }));
    }

    private void handleDestructivePathfinding() {
        if (!(m_5448_() instanceof Player target)) {
            return;
        }

        // Setting the cooldown to 10 makes the next ten calls only count it down, so a stuck check
        // runs on every 11th call.
        if (destructivePathCooldown > 0) {
            destructivePathCooldown--;
            return;
        }

        // Progress is measured in squared distance; each check without progress adds to the stuck counter
        double currentDistance = this.m_20280_(target);
        // Progress means the squared distance fell by more than 0.5 since the last check; for
        // example, 100.0 to 99.4 counts, while 100.0 to 99.6 adds 10.
        if (currentDistance < previousTargetDistance - 0.5D) {
            stuckTicks = 0;
        } else {
            stuckTicks += 10;
        }
        previousTargetDistance = currentDistance;
        destructivePathCooldown = 10;

        // When m_26571_ is false, planning waits for 8 checks without progress (80). When it is
        // true, 2 such checks (20) are enough.
        if (!this.m_21573_().m_26571_() && stuckTicks < 80) {
            return;
        }

        if (this.m_21573_().m_26571_() && stuckTicks < 20) {
            return;
        }

        var planOptional = BreakPathPlanner.findBreakPlan(this, target);
        // An empty plan leaves the counters unchanged, so planning is tried again at the next
        // check, 11 calls later.
        if (planOptional.isEmpty()) {
            return;
        }

        var plan = planOptional.get();
        BlockPos approach = plan.approachPosition();
        // Squared distance to the centre of the approach block, at x+0.5 and z+0.5 on the block's
        // own y.
        double distanceToApproach = this.m_20275_(approach.m_123341_() + 0.5D, approach.m_123342_(), approach.m_123343_() + 0.5D);
        // Walk to the approach position first unless already within 2.5 blocks of it
        if (distanceToApproach > 6.25D) {
            // The plan is not stored: the mob only heads for the approach point, and a fresh plan
            // is computed at a later check.
            this.m_21573_().m_26519_(approach.m_123341_() + 0.5D, approach.m_123342_(), approach.m_123343_() + 0.5D, 1.75D);
            return;
        }

        // Each planned block is removed now, except glass, which is queued and broken by
        // processGlassBreakQueue from the next call on.
        for (BlockPos pos : plan.blocksToBreak()) {
            breakBlockForPath(pos);
        }

        // Navigation restarts straight at the target. Progress tracking resets to the current
        // squared distance so the break is not counted as being stuck. The shorter cooldown of 8
        // runs the next check on the 9th call.
        this.m_21573_().m_26573_();
        this.m_21573_().m_5624_(target, 1.75D);
        stuckTicks = 0;
        previousTargetDistance = this.m_20280_(target);
        destructivePathCooldown = 8;
    }

    private void beginGlassCascade(BlockPos startingGlass) {
        BlockPos immutable = startingGlass.m_7949_();
        // A start position already in discoveredGlass is ignored, so a pane reached by a running
        // cascade is not queued twice.
        if (discoveredGlass.add(immutable)) {
            glassBreakQueue.add(immutable);
        }
    }

    private void processGlassBreakQueue() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // At most 32 positions are polled per call, skipped ones included; for example, 100
        // connected panes take at least 4 calls.
        int blocksThisTick = 32;
        while (blocksThisTick > 0 && !glassBreakQueue.isEmpty()) {
            BlockPos pos = glassBreakQueue.poll();
            blocksThisTick--;

            // Positions that fail m_46805_, or that are no longer glass when polled, are dropped
            // without being broken.
            if (!serverLevel.m_46805_(pos)) {
                continue;
            }

            BlockState state = serverLevel.m_8055_(pos);
            if (!(state.m_60734_() instanceof AbstractGlassBlock)) {
                continue;
            }

            // Glass neighbours on all six faces are queued before this pane is removed, so the
            // cascade spreads only through face-connected glass.
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                if (!serverLevel.m_46805_(neighbor)) {
                    continue;
                }

                BlockState neighborState = serverLevel.m_8055_(neighbor);
                if (neighborState.m_60734_() instanceof AbstractGlassBlock) {
                    BlockPos immutable = neighbor.m_7949_();
                    if (discoveredGlass.add(immutable)) {
                        glassBreakQueue.add(immutable);
                    }
                }
            }

            // Removed with false passed to m_46953_ and this mob as the breaker.
            serverLevel.m_46953_(pos, false, this);
        }

        // The set is cleared only once the whole cascade is done, so a later cascade can queue the
        // same positions again.
        if (glassBreakQueue.isEmpty()) {
            discoveredGlass.clear();
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    // ==============================================================
    //  Sounds
    // ==============================================================

    @Override
    protected SoundEvent m_7515_() {
        // Mod sounds replace the inherited ambient, hurt and death sounds.
        return ModSounds.AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.DEATH.get();
    }

    @Override
    protected boolean m_5884_() {
        return false;
    }

    /**
     * The empty body replaces the inherited behaviour for this position and state with nothing.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState blockState) {
    }

    // ==============================================================
    //  Destructive Pathfinding
    // ==============================================================

    private void breakBlockForPath(BlockPos pos) {
        // Skips positions that fail m_46805_ and states for which m_60795_ is true. Glass is
        // handed to the cascade, and anything else is removed at once.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        if (!serverLevel.m_46805_(pos)) {
            return;
        }

        BlockState state = serverLevel.m_8055_(pos);
        if (state.m_60795_()) {
            return;
        }

        float hardness = state.m_60800_(serverLevel, pos);
        // Blocks with negative hardness are never broken, whatever the plan lists.
        if (hardness < 0.0F) {
            return;
        }

        if (state.m_60734_() instanceof AbstractGlassBlock) {
            beginGlassCascade(pos);
            return;
        }

        serverLevel.m_46953_(pos, false, this);
    }
}
