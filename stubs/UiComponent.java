import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the UI toolkit's component: an lcdui item that shows its text with its image
 * beside it on one row. A dialog shows the same text and image.
 */
public abstract class UiComponent extends CustomItem {
    String text;
    UiImage image;

    UiComponent() {
        super(null);
    }

    public void setText(String text) {
        this.text = text;
    }

    protected int getMinContentWidth() {
        return getPrefContentWidth(-1);
    }

    protected int getMinContentHeight() {
        return getPrefContentHeight(-1);
    }

    protected int getPrefContentWidth(int height) {
        return textWidth() + (image == null ? 0 : image.image.getWidth());
    }

    protected int getPrefContentHeight(int width) {
        return Math.max(Font.getDefaultFont().getHeight(), image == null ? 0 : image.image.getHeight());
    }

    protected void paint(Graphics g, int width, int height) {
        if (text != null)
            g.drawString(text, 0, 0, Graphics.TOP | Graphics.LEFT);
        if (image != null)
            g.drawImage(image.image, textWidth(), 0, Graphics.TOP | Graphics.LEFT);
    }

    private int textWidth() {
        return text == null ? 0 : Font.getDefaultFont().stringWidth(text) + 2;
    }
}
