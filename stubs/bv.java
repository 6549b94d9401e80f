import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Stand-in for the UI toolkit's dialog: an lcdui Alert, modal as the toolkit's was. Showing it
 * returns once it is dismissed, by its timeout or by one of its commands; then the screen that
 * was there before comes back.
 */
public class bv extends Alert implements CommandListener {
    private boolean dismissed;

    public bv(String title) {
        super(title);
        setCommandListener(this);
    }

    public void a(bu layout) {}

    public void a(bn transition) {}

    /** A dialog setting that lcdui has no counterpart for. */
    public void m(int value) {}

    public void a(Object constraint, ai component) {
        setString(component.text);
        if (component.image != null)
            setImage(component.image.image);
    }

    public void f(av command) {
        addCommand(command);
    }

    public void a(long milliseconds) {
        setTimeout((int) milliseconds);
    }

    public void a(int top, int bottom, int left, int right, boolean includeTitle) {
        z();
    }

    public synchronized void z() {
        Displayable previous = z.display.getCurrent();
        dismissed = false;
        z.display.setCurrent(this);
        while (!dismissed) {
            try {
                wait();
            } catch (InterruptedException e) {}
        }
        if (previous != null)
            z.display.setCurrent(previous);
    }

    public synchronized void commandAction(Command command, Displayable dialog) {
        dismissed = true;
        notifyAll();
    }
}
