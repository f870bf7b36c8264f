// Stand-in for the host: Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
public class AbstractClientPlayer {
    public record Skin(ResourceLocation capeTexture) {}
    private final UUID uuid;
    private final Skin skin;
    public ItemStack chest = ItemStack.EMPTY;
    public boolean invisible;
    public AbstractClientPlayer(UUID uuid, Skin skin) { this.uuid = uuid; this.skin = skin; }
    public UUID getUUID() { return uuid; }
    public Skin getSkin() { return skin; }
    /**
     * Ignores the slot and always gives chest; Minecraft returns that slot's item.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return chest; }
    public boolean isInvisible() { return invisible; }
}
