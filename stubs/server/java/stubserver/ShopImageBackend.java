package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop server's picture folder (the "msg" base URL of its answers, /upload/): the real pictures
 * cannot be had, so every path there answers with a placeholder PNG, one solid colour per path, so that the app's
 * image views, the photo viewer and its save have a picture to load.
 */
public final class ShopImageBackend {

    private ShopImageBackend() {
    }

    public static void register(StubServer server) {
        server.route("/upload/*", r -> placeholder(r.path));
    }

    static byte[] placeholder(String path) throws Exception {
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
