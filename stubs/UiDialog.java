import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Stand-in for the UI toolkit's dialog: an lcdui Alert, modal as the toolkit's was. Showing it
 * returns once it is dismissed, by its timeout or by one of its commands; then the screen that
 * was there before comes back.
 */
public class UiDialog extends Alert implements CommandListener {
    private boolean dismissed;

    public UiDialog(String title) {
        super(title);
        setCommandListener(this);
    }

    public void setLayout(UiBorderLayout layout) {}

    public void setTransition(UiTransition transition) {}

    /** A dialog setting that lcdui has no counterpart for. */
    public void m(int value) {}

    public void addComponent(Object constraint, UiComponent component) {
        setString(component.text);
        if (component.image != null)
            setImage(component.image.image);
    }

    public void setTimeout(long milliseconds) {
        setTimeout((int) milliseconds);
    }

    public void show(int top, int bottom, int left, int right, boolean includeTitle) {
        show();
    }

    public synchronized void show() {
        Displayable previous = UiDisplay.display.getCurrent();
        dismissed = false;
        UiDisplay.display.setCurrent(this);
        while (!dismissed) {
            try {
                wait();
            } catch (InterruptedException e) {}
        }
        if (previous != null)
            UiDisplay.display.setCurrent(previous);
    }

    public synchronized void commandAction(Command command, Displayable dialog) {
        dismissed = true;
        notifyAll();
    }
}
