/*
 * A picker screen that lists the PNG files in the capes folder below a None entry, previews the
 * selected file, and offers buttons to finish, open the folder or open an external cape editor.
 * The file list and the saved choice are read once in the constructor, and init rebuilds the list
 * widget and reselects the saved entry. Clicking an entry calls back into the screen, which saves
 * the choice through CapeTextureManager and loads its preview.
 */
package com.telvovio.convenientcapes.client;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class CapeSelectionScreen extends Screen {

    /**
     * Layout sizes are in GUI pixels. The 128 by 64 preview box is twice the size of the 64 by 32
     * cape texture drawn in it.
     */
    private static final int LIST_W  = 140;
    private static final int PREVIEW_W = 128;
    private static final int PREVIEW_H = 64;
    private static final int PAD     = 8;
    private static final int BTN_H   = 20;

    private final Screen       parent;
    private       CapeList     capeList;
    /**
     * Filled only in the constructor, so files added while the screen is open appear only after it
     * is reopened.
     */
    private final List<String> capeFiles = new ArrayList<>();
    @Nullable private String   selectedFile;
    @Nullable private ResourceLocation previewTexture;

    public CapeSelectionScreen(Screen parent) {
        super(Component.translatable("screen.convenientcapesneoforge.cape_selection"));
        this.parent       = parent;
        this.selectedFile = CapeTextureManager.getSelectedCapeFile();
        capeFiles.addAll(CapeTextureManager.listAvailableCapes());
    }

    @Override
    protected void init() {
        // Centres the list and the preview side by side. With a width of 427 the pair spans 276
        // pixels, so the list starts at x 75.
        int listX   = (width - LIST_W - PAD - PREVIEW_W) / 2;
        int listTop = 28;
        // Leaves room for three buttons, their gaps and the disclaimer. At a height of 240 the
        // list is 240-28-60-32-12 = 108 pixels tall.
        int listH   = height - listTop - (BTN_H * 3) - 32 - 12;

        capeList = new CapeList(minecraft, LIST_W, listH, listTop, 22);
        capeList.setX(listX);
        // The entry with a null filename is the None choice and always comes first.
        capeList.addCapeEntry(new CapeList.CapeEntry(null, this, capeList));
        capeFiles.forEach(f -> capeList.addCapeEntry(new CapeList.CapeEntry(f, this, capeList)));
        // Objects.equals lets a null selection match the None entry. If the saved file is no
        // longer listed, nothing is selected and no preview is loaded.
        capeList.children().stream()
                .filter(e -> Objects.equals(e.filename, selectedFile))
                .findFirst()
                .ifPresent(e -> { capeList.setSelected(e); updatePreview(e.filename); });
        // Registered for input only; render draws the list itself, last, on top of the other
        // elements.
        addWidget(capeList);

        // With the list at 28 and 108 pixels tall, the buttons start at y 144, 168 and 192, with
        // 4-pixel gaps between them.
        int btnY1 = listTop + listH + PAD;
        int btnY2 = btnY1 + BTN_H + 4;
        int btnY3 = btnY2 + BTN_H + 4;

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose())
                .bounds(listX, btnY1, LIST_W, BTN_H).build());

        addRenderableWidget(Button.builder(Component.literal("Open Capes Folder"), b ->
                        Util.getPlatform().openUri(CapeTextureManager.getConfigDir().toUri()))
                .bounds(listX, btnY2, LIST_W, BTN_H).build());

        addRenderableWidget(Button.builder(Component.literal("Make your own cape!"), b ->
                        Util.getPlatform().openUri(URI.create("https://skinmc.net/capes/editor")))
                .bounds(listX, btnY3, LIST_W, BTN_H).build());
    }

    /**
     * The choice is saved as soon as it is clicked, not when the screen closes.
     */
    void onEntryClicked(@Nullable String filename) {
        selectedFile = filename;
        CapeTextureManager.setSelectedCape(filename);
        updatePreview(filename);
    }

    private void updatePreview(@Nullable String filename) {
        // The None choice clears the preview. A missing or unreadable file also yields null.
        previewTexture = filename != null ? CapeTextureManager.loadPreviewTexture(filename) : null;
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float partial) {
        super.render(g, mx, my, partial);

        // Repeats the position maths from init, so the two must change together.
        int listX = (width - LIST_W - PAD - PREVIEW_W) / 2;
        int prevX = listX + LIST_W + PAD;
        int prevY = 28 + 10;

        g.drawCenteredString(font, title, width / 2, 10, 0xFFFFFF);

        g.fill(prevX - 1, prevY - 1, prevX + PREVIEW_W + 1, prevY + PREVIEW_H + 1, 0xFF000000);
        g.fill(prevX,     prevY,     prevX + PREVIEW_W,     prevY + PREVIEW_H,     0xFF1A1A2E);

        if (previewTexture != null) {
            g.pose().pushPose();
            g.pose().translate(prevX, prevY, 0f);
            g.pose().scale(2f, 2f, 1f);
            // Drawn at 64 by 32 under a doubling scale to fill the box. The pose is popped
            // afterwards so later drawing is not scaled.
            g.blit(previewTexture, 0, 0, 0f, 0f, 64, 32, 64, 32);
            g.pose().popPose();
        } else {
            g.drawCenteredString(font, Component.literal("No cape"),
                    prevX + PREVIEW_W / 2, prevY + PREVIEW_H / 2 - 4, 0x555555);
        }

        g.drawString(font, "Preview", prevX, prevY - 10, 0xAAAAAA);

        // Names longer than 20 characters keep their first 17 plus an ellipsis, which gives 20
        // characters in all.
        String label = selectedFile != null
                ? (selectedFile.length() > 20 ? selectedFile.substring(0, 17) + "..." : selectedFile)
                : "(None)";
        g.drawCenteredString(font, Component.literal(label), prevX + PREVIEW_W / 2, prevY + PREVIEW_H + 3, 0xCCCCCC);

        // Disclaimer
        int listTop  = 28;
        int listH    = height - listTop - (BTN_H * 3) - 32 - 12;
        // With the example sizes this lands at y 216, four pixels below the third button's bottom
        // at 212, because the two 4-pixel gaps take up part of the 12.
        int discY    = listTop + listH + PAD + BTN_H * 3 + 12;
        g.drawCenteredString(font,
                Component.literal("Not affiliated with or sponsored by skinmc.net")
                        .withStyle(s -> s.withItalic(true).withColor(0x444444)),
                listX + LIST_W / 2, discY, 0x444444);

        // Shown over the list area when no PNG was found, in which case the list holds only the
        // None entry.
        if (capeFiles.isEmpty()) {
            g.drawCenteredString(font, Component.literal("No .png files found in:"), listX + LIST_W / 2, 60, 0x888888);
            g.drawCenteredString(font, Component.literal("config/convenientcapes/"), listX + LIST_W / 2, 71, 0x666666);
        }

        capeList.render(g, mx, my, partial);
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(parent);
    }

    static class CapeList extends ObjectSelectionList<CapeList.CapeEntry> {

        CapeList(Minecraft mc, int width, int height, int y, int itemH) {
            super(mc, width, height, y, itemH);
        }

        public void addCapeEntry(CapeEntry entry) {
            addEntry(entry);
        }

        /**
         * The scrollbar sits 6 pixels inside the list's right edge, and rows are 10 pixels
         * narrower to leave room for it.
         */
        @Override protected int getScrollbarPosition() { return getX() + width - 6; }
        @Override public int getRowWidth()             { return width - 10; }

        static class CapeEntry extends ObjectSelectionList.Entry<CapeEntry> {

            @Nullable final String        filename;
            private final CapeSelectionScreen screen;
            private final CapeList        list;

            CapeEntry(@Nullable String filename, CapeSelectionScreen screen, CapeList list) {
                this.filename = filename;
                this.screen   = screen;
                this.list     = list;
            }

            @Override
            public Component getNarration() {
                return Component.literal(filename != null ? filename : "None");
            }

            @Override
            public boolean mouseClicked(double mx, double my, int btn) {
                // Selects this row locally and notifies the screen; returning true marks the click
                // as handled.
                list.setSelected(this);
                screen.onEntryClicked(filename);
                return true;
            }

            @Override
            public void render(GuiGraphics g, int idx, int top, int left, int w, int h,
                               int mx, int my, boolean hovered, float partial) {
                boolean sel = list.getSelected() == this;
                // A selected row gets a brighter fill than a hovered one, and a row that is both
                // shows only the selected colour.
                if (sel)          g.fill(left - 2, top, left + w, top + h, 0xFF3A3A5C);
                else if (hovered) g.fill(left - 2, top, left + w, top + h, 0xFF2A2A3C);

                // Removes the lowercase .png text from the shown name, so red.png appears as red.
                String label = filename != null ? filename.replace(".png", "") : "(None)";
                g.drawString(Minecraft.getInstance().font, label, left + 4, top + (h - 8) / 2,
                        sel ? 0xFFFFFF : 0xCCCCCC);
            }
        }
    }
}
