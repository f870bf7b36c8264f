// Stand-in for the host: Minecraft's ItemStack.
package net.minecraft.world.item;
public record ItemStack(Items item, boolean hasFoil) {
    public static final ItemStack EMPTY = new ItemStack(null, false);
    public boolean is(Items item) { return this.item == item; }
}
