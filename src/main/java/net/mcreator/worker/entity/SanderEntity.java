/*
 * Defines the Sander, a Monster that starts out holding an iron shovel and gives no experience.
 * Its goals put sand digging ahead of strolling, looking around and floating, and being hurt makes
 * it target the attacker.
 */
package net.mcreator.worker.entity;

import net.mcreator.worker.CavarAreiaGoal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * A temporary worker that digs sand with the shovel in its hand.
 */
public class SanderEntity extends Monster {

    public SanderEntity(EntityType<SanderEntity> type, Level world) {
        super(type, world);
        xpReward = 0;
        setNoAi(false);
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SHOVEL));
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Priority 1 outranks the stroll at 2, so it digs whenever this goal can start; the tests
        // show the goal starts nothing once the Sander has an attack target.
        this.goalSelector.addGoal(1, new CavarAreiaGoal(this, 1.0));
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(4, new FloatGoal(this));
        this.targetSelector.addGoal(5, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Same builder as the Miner, so both get equal health and speed.
        return MinerEntity.createAttributes();
    }
}
