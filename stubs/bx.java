import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Stand-in for the UI toolkit's image: wraps an lcdui Image. */
public class bx {
    final Image image;

    private bx(Image image) {
        this.image = image;
    }

    /** The image at that resource path; callers catch nothing, so a missing one is unchecked. */
    public static bx a(String path) {
        try {
            return new bx(Image.createImage(path));
        } catch (IOException e) {
            throw new RuntimeException(path + ": " + e.getMessage());
        }
    }

    public static bx b(Image image) {
        return new bx(image);
    }
}
