/*
 * A mob that digs with a pickaxe through the directional tunnel goal and removes itself on a
 * timer. The constructor hands it an iron pickaxe, registerGoals puts mining ahead of wandering,
 * and aiStep counts tickCount up to a warning phase and then a discard. Players can swap or take
 * the pickaxe through mobInteract. Death and the timed discard both go through dropPickaxeIfHeld,
 * so the tool is dropped in either case. Distance and Peaceful mode are both set not to despawn
 * it.
 */
package net.mcreator.worker.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class MinerEntity extends Monster {

    private static final int DESPAWN_TICKS = 6000; // 5 minutos

    private static final int WARNING_TICKS = 100; // 5 segundos antes do despawn

    public MinerEntity(EntityType<MinerEntity> type, Level world) {
        super(type, world);
        xpReward = 0;
        setNoAi(false);
        // The mining goal only starts or continues while the main hand holds a pickaxe that is not
        // one use from breaking, so this default lets it start digging as soon as it spawns.
        this.setItemSlot(net.minecraft.world.entity.EquipmentSlot.MAINHAND, new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.IRON_PICKAXE));
    }

    @Override
    public void aiStep() {
        super.aiStep();

        int warningStart = DESPAWN_TICKS - WARNING_TICKS; // começa em 5900

        // From tick 5900 on, the client adds two portal particles every tick. The server plays the
        // teleport sound just once, because tickCount equals warningStart on a single tick only.
        if (this.tickCount >= warningStart) {
            Level world = this.level();

            if (world.isClientSide) {
                for (int i = 0; i < 2; ++i) {
                    world.addParticle(ParticleTypes.PORTAL, this.getX(), this.getY() + 1.0, this.getZ(), 0, 0, 0);
                }
            } else {
                if (this.tickCount == warningStart) {
                    world.playSound(null, this.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.NEUTRAL, 0.8f, 1.0f);
                }
            }
        }

        // Despawn final
        if (this.tickCount > DESPAWN_TICKS) {
            dropPickaxeIfHeld();
            this.remove(RemovalReason.DISCARDED);
        }
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Priority 1 and the goal's MOVE flag keep RandomStrollGoal from moving the mob while it
        // mines. The Block argument is not read by the goal's constructor.
        this.goalSelector.addGoal(1, new net.mcreator.worker.ProcurarBlocoDirecionalGoal(Blocks.STONE, this, 1.0, 16));
        this.goalSelector.addGoal(2, new net.minecraft.world.entity.ai.goal.RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(3, new net.minecraft.world.entity.ai.goal.RandomLookAroundGoal(this));
        this.goalSelector.addGoal(4, new net.minecraft.world.entity.ai.goal.FloatGoal(this));
        this.targetSelector.addGoal(5, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this));
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack playerStack = player.getItemInHand(hand);
        ItemStack mobStack = this.getItemInHand(InteractionHand.MAIN_HAND);

        if (!this.level().isClientSide()) {
            // Any pickaxe is accepted as a swap: a copy of the player's stack goes into the mob's
            // hand, and the mob's previous item, possibly empty, goes into the player's hand.
            if (playerStack.is(ItemTags.PICKAXES)) {
                // Equipa a picareta
                this.setItemSlot(EquipmentSlot.MAINHAND, playerStack.copy());
                // Stack vai para a mão
                player.setItemInHand(hand, mobStack);
                return InteractionResult.SUCCESS;
            }
            else if (playerStack.isEmpty() && !mobStack.isEmpty()) {
                // Entrega a picareta para a mão do jogador
                player.setItemInHand(hand, mobStack);
                // Remove a picareta do slot do mob
                this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                return InteractionResult.SUCCESS;
            } else {
                player.displayClientMessage(Component.literal("O Miner está trabalhando, troque a picareta!"), false);
                return InteractionResult.PASS;
            }
        } else {
            // The client only reports success; the server branch above makes the real item
            // changes.
            return InteractionResult.SUCCESS;
        }
    }

    private void dropPickaxeIfHeld() {
        ItemStack mainHand = this.getItemInHand(InteractionHand.MAIN_HAND);
        if (!mainHand.isEmpty()) {
            Level world = this.level();
            ItemEntity drop = new ItemEntity(world, this.getX(), this.getY(), this.getZ(), mainHand);
            // Clearing the slot makes a later call, such as die after this drop, find an empty
            // hand and drop nothing more.
            this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY); // limpa para evitar duplicação
            world.addFreshEntity(drop);
        }
    }

    @Override
    public void die(DamageSource damageSource) {
        // The pickaxe is dropped before the base death logic runs.
        dropPickaxeIfHeld();
        super.die(damageSource);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected boolean shouldDespawnInPeaceful() {
        // Nor in Peaceful, where it would be discarded with its pickaxe.
        return false;
    }

    @Override
    public Vec3 getPassengerRidingPosition(Entity entity) {
        // Riders sit 0.35 blocks lower than the default position.
        return super.getPassengerRidingPosition(entity).add(0, -0.35F, 0);
    }

    public SoundEvent getHurtSound(DamageSource ds) {
        // The sound is looked up in the registry by its id on each call.
        return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.hurt"));
    }

    public SoundEvent getDeathSound() {
        return BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("entity.generic.death"));
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    /**
     * The step height of 0.6 lets it climb slabs but not full blocks unless it jumps. The follow
     * range of 16 matches the range passed to the mining goal.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
        builder = builder.add(Attributes.MAX_HEALTH, 10);
        builder = builder.add(Attributes.ARMOR, 0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
        builder = builder.add(Attributes.FOLLOW_RANGE, 16);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }
}
