// Stand-in for the host: Minecraft's LivingEntityRenderer; each buffer a layer asks for is printed.
package net.minecraft.client.renderer.entity;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
public abstract class LivingEntityRenderer<T, M> implements RenderLayerParent<T, M> {
    private final M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();
    protected LivingEntityRenderer(M model) { this.model = model; }
    @Override public M getModel() { return model; }
    public boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    /**
     * Runs only the layers, printing each buffer request; Minecraft's render also draws the model.
     */
    public void render(T entity) {
        for (RenderLayer<T, M> layer : layers)
            layer.render(new PoseStack(), type -> {
                System.out.println(layer.getClass().getSimpleName() + " " + type);
                return new VertexConsumer() {};
            }, 0xF000F0, entity, 0, 0, 0, 0, 0, 0);
    }
    @Override public String toString() { return layers.stream().map(l -> l.getClass().getSimpleName()).toList().toString(); }
}
