/*
 * Client-only setup that swaps each player renderer's vanilla cape and elytra layers for the mod's
 * own layers, creates the capes folder, adds a Capes button to the title and pause screens, and
 * registers a reloadcape client command that empties the texture caches. Mod-bus handlers are
 * found through the class annotation, while the screen and command listeners are attached to the
 * game bus in the constructor. It also exposes the generic config screen for the Config settings.
 */
package com.telvovio.convenientcapes;

import com.telvovio.convenientcapes.client.CapeSelectionScreen;
import com.telvovio.convenientcapes.client.CapeTextureManager;
import com.telvovio.convenientcapes.client.CustomCapeLayer;
import com.telvovio.convenientcapes.client.CustomElytraLayer;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = ConvenientCapes.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = ConvenientCapes.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ConvenientCapesClient {

    public ConvenientCapesClient(ModContainer container) {
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                ConfigurationScreen::new);

        // These two listen on the game bus, not the mod bus the annotation covers, so they are
        // added by hand.
        NeoForge.EVENT_BUS.addListener(ConvenientCapesClient::onRegisterClientCommands);
        NeoForge.EVENT_BUS.addListener(ConvenientCapesClient::onScreenInit);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        CapeTextureManager.createConfigDir();
    }

    @SubscribeEvent
    static void onAddRenderLayers(EntityRenderersEvent.AddLayers event) {
        // Each player skin model has its own renderer, and every PlayerRenderer among them gets
        // the same swap.
        for (var skin : event.getSkins()) {
            if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
                // The old layers are removed before the custom ones are added, so a player wearing
                // a cape or an elytra is not drawn twice.
                removeLayerOfType(renderer, CapeLayer.class);
                removeLayerOfType(renderer, ElytraLayer.class);

                renderer.addLayer(new CustomCapeLayer(renderer));
                renderer.addLayer(new CustomElytraLayer(renderer));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void removeLayerOfType(LivingEntityRenderer<?, ?> renderer, Class<?> type) {
        try {
            // The layer list is reached by reflection on the field named layers. If that lookup
            // fails, the error is logged and the vanilla layer stays.
            Field f = LivingEntityRenderer.class.getDeclaredField("layers");
            f.setAccessible(true);
            List<RenderLayer<?, ?>> layers = (List<RenderLayer<?, ?>>) f.get(renderer);
            // Removes every layer that is an instance of the type, subclasses included.
            layers.removeIf(type::isInstance);
        } catch (ReflectiveOperationException e) {
            ConvenientCapes.LOGGER.error("[ConvenientCapes] Could not remove {} from renderer", type.getSimpleName(), e);
        }
    }

    static void onScreenInit(ScreenEvent.Init.Post event) {
        // Any other screen is left unchanged.
        if (!(event.getScreen() instanceof TitleScreen) &&
            !(event.getScreen() instanceof PauseScreen)) {
            return;
        }

        Screen screen = event.getScreen();
        // The button is anchored 8 pixels from the right and bottom edges. On a 427 by 240 screen,
        // the 122 by 20 button sits at x 297, y 212.
        event.addListener(
                Button.builder(
                        Component.literal("Capes 🧣"),
                        b -> Minecraft.getInstance().setScreen(new CapeSelectionScreen(screen)))
                        .bounds(screen.width - 130, screen.height - 28, 122, 20)
                        .build());
    }

    static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
                Commands.literal("reloadcape")
                        .executes(ctx -> {
                            // Empties both the player and preview caches, so the next render reads
                            // the textures from disk again.
                            CapeTextureManager.clearCache();
                            ctx.getSource().sendSuccess(
                                    () -> Component.literal("[ConvenientCapes] Cape cache cleared."),
                                    false);
                            // Returns 1 as the command's success count.
                            return 1;
                        }));
    }
}
