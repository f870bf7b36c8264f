// Stand-in for the host: Minecraft's EquipmentSlot.
package net.minecraft.world.entity;
public enum EquipmentSlot { CHEST }
