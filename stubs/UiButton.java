/** Stand-in for the UI toolkit's button: a label whose default command is fired when it is pressed. */
public class UiButton extends UiLabel {
    public UiButton(UiCommand command) {
        super(null);
        setDefaultCommand(command);
    }

    public void setIcon(UiImage icon) {
        image = icon;
    }
}
