import javax.microedition.lcdui.Command;

/** Stand-in for the UI toolkit's command: an lcdui Command with that label. */
public class UiCommand extends Command {
    public UiCommand(String label) {
        super(label, Command.SCREEN, 0);
    }
}
