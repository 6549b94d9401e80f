/** Stand-in for the UI toolkit's label: an image with its text beside it. */
public class UiLabel extends UiComponent {
    public UiLabel(UiImage image) {
        this.image = image;
    }

    /** Text position: a row always shows its text left of its image. */
    public void m(int position) {}

    /** Alignment: lcdui gives no say over where a Form or an Alert puts an image. */
    public void d(int alignment) {}
}
