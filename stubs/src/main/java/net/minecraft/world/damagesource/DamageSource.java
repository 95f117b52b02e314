// Stand-in for Minecraft's DamageSource: who caused the damage.
package net.minecraft.world.damagesource;

public record DamageSource(net.minecraft.world.entity.Entity getEntity) {
}
