import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Stand-in for the UI toolkit's image: wraps an lcdui Image. */
public class UiImage {
    final Image image;

    private UiImage(Image image) {
        this.image = image;
    }

    /** The image at that resource path; callers catch nothing, so a missing one is unchecked. */
    public static UiImage createImage(String path) {
        try {
            return new UiImage(Image.createImage(path));
        } catch (IOException e) {
            throw new RuntimeException(path + ": " + e.getMessage());
        }
    }

    public static UiImage createImage(Image image) {
        return new UiImage(image);
    }
}
