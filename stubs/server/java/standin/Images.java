// Part of the content server stand-in: makes the pictures, GIFs and update APK it serves.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Makes the files the stand-in serves: pictures (PNG or JPEG), animated GIFs and the update APK.
 * Shapes only, no text, so no fonts are needed.
 */
final class Images {
    private Images() {
    }

    private static BufferedImage draw(int w, int h, long seed, int frame, int type) {
        BufferedImage image = new BufferedImage(w, h, type);
        Graphics2D g = image.createGraphics();
        float hue = (seed % 36) / 36f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.95f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue + 0.5f, 0.8f, 0.7f));
        int d = Math.min(w, h) / 3;
        int x = frame < 0 ? (w - d) / 2 : frame * (w - d) / 3;
        g.fillOval(x, (h - d) / 2, d, d);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(0, 0, w - 1, h - 1);
        g.dispose();
        return image;
    }

    /** A still picture; format "png" or "jpg". */
    static byte[] picture(int w, int h, long seed, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(draw(w, h, seed, -1, BufferedImage.TYPE_INT_RGB), "jpg".equals(format) ? "jpeg" : "png", out);
        return out.toByteArray();
    }

    /** An animated GIF of four frames, 0.2 s each, looping. */
    static byte[] gif(int w, int h, long seed) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageOutputStream stream = ImageIO.createImageOutputStream(out);
        writer.setOutput(stream);
        writer.prepareWriteSequence(null);
        for (int frame = 0; frame < 4; frame++) {
            BufferedImage image = draw(w, h, seed, frame, BufferedImage.TYPE_BYTE_INDEXED);
            IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
            String format = meta.getNativeMetadataFormatName();
            IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
            IIOMetadataNode control = child(root, "GraphicControlExtension");
            control.setAttribute("disposalMethod", "none");
            control.setAttribute("userInputFlag", "FALSE");
            control.setAttribute("transparentColorFlag", "FALSE");
            control.setAttribute("delayTime", "20");
            control.setAttribute("transparentColorIndex", "0");
            if (frame == 0) {
                IIOMetadataNode app = new IIOMetadataNode("ApplicationExtension");
                app.setAttribute("applicationID", "NETSCAPE");
                app.setAttribute("authenticationCode", "2.0");
                app.setUserObject(new byte[] {1, 0, 0});
                child(root, "ApplicationExtensions").appendChild(app);
            }
            meta.setFromTree(format, root);
            writer.writeToSequence(new IIOImage(image, null, meta), null);
        }
        writer.endWriteSequence();
        stream.close();
        writer.dispose();
        return out.toByteArray();
    }

    private static IIOMetadataNode child(IIOMetadataNode root, String name) {
        for (int i = 0; i < root.getLength(); i++) {
            if (root.item(i).getNodeName().equals(name)) {
                return (IIOMetadataNode) root.item(i);
            }
        }
        IIOMetadataNode node = new IIOMetadataNode(name);
        root.appendChild(node);
        return node;
    }

    /** A stand-in APK: a zip with a manifest naming the package and version. */
    static byte[] apk(String pkg, int code, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        // The manifest is written as plain-text XML, and classes.dex holds 4096 zero bytes with no
        // signature entries, whereas a real APK stores its manifest as compiled binary XML and is
        // signed. Code that only reads the zip entries will accept this file, but an Android
        // package installer will not.
        zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        zip.write(("<manifest package=\"" + pkg + "\" android:versionCode=\"" + code
                + "\" android:versionName=\"" + name + "\"/>\n").getBytes("UTF-8"));
        zip.closeEntry();
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.write(new byte[4096]);
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }
}
