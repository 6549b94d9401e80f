import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

/**
 * Stand-in for the UI toolkit's screen: an lcdui Form. Its commands, and those of its buttons,
 * reach the listener on a thread of their own, as the toolkit had its own event thread, so a
 * listener that shows a dialog never blocks the emulator.
 */
public class bs extends Form implements CommandListener, ItemCommandListener {
    private be listener;

    public bs(String title) {
        super(title);
        setCommandListener(this);
    }

    public void a(a layout) {}

    public void a_16(ai component) {
        append(component);
        component.setItemCommandListener(this);
    }

    public void f(av command) {
        addCommand(command);
    }

    public void a(be listener) {
        this.listener = listener;
    }

    public void z() {
        z.display.setCurrent(this);
    }

    public void commandAction(Command command, Displayable screen) {
        fire((av) command);
    }

    public void commandAction(Command command, Item button) {
        fire((av) command);
    }

    private void fire(final av command) {
        new Thread() {
            public void run() {
                synchronized (bs.class) {
                    listener.actionPerformed(new aj(command));
                }
            }
        }.start();
    }
}
