// Stand-in for the host: Mojang's NativeImage.
package com.mojang.blaze3d.platform;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
public record NativeImage(BufferedImage image) {
    public static NativeImage read(InputStream in) throws IOException {
        // Unlike Mojang's PNG-only decoder, ImageIO here also accepts other image formats.
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not an image");
        return new NativeImage(image);
    }
}
