/** Stand-in for the UI toolkit's text area: its text is what a dialog shows, read-only as an Alert's is. */
public class UiTextArea extends UiComponent {
    public UiTextArea(int rows, int columns, int constraint) {}

    public void setEditable(boolean editable) {}
}
