import javax.microedition.lcdui.Command;

/** Stand-in for the UI toolkit's command: an lcdui Command with that label. */
public class av extends Command {
    public av(String label) {
        super(label, Command.SCREEN, 0);
    }
}
