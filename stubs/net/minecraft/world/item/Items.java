// Stand-in for the host: Minecraft's Items.
package net.minecraft.world.item;
public enum Items { ELYTRA }
