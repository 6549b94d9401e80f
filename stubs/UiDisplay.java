import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** Stand-in for the UI toolkit's display: keeps the MIDlet's lcdui Display for the screens and dialogs. */
public class UiDisplay {
    static Display display;

    public static void init(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }
}
