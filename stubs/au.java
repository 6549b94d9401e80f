/** Stand-in for the UI toolkit's text area: its text is what a dialog shows, read-only as an Alert's is. */
public class au extends ai {
    public au(int rows, int columns, int constraint) {}

    public void a(boolean editable) {}

    public void a_13(String text) {
        this.text = text;
    }
}
