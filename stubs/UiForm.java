import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

/**
 * Stand-in for the UI toolkit's form: an lcdui Form. Its commands, and those of its buttons,
 * reach the listener on a thread of their own, as the toolkit had its own event thread, so a
 * listener that shows a dialog never blocks the emulator.
 */
public class UiForm extends Form implements CommandListener, ItemCommandListener {
    private UiActionListener listener;

    public UiForm(String title) {
        super(title);
        setCommandListener(this);
    }

    public void setLayout(UiBoxLayout layout) {}

    public void addComponent(UiComponent component) {
        append(component);
        component.setItemCommandListener(this);
    }

    public void setActionListener(UiActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        UiDisplay.display.setCurrent(this);
    }

    public void commandAction(Command command, Displayable screen) {
        fire((UiCommand) command);
    }

    public void commandAction(Command command, Item button) {
        fire((UiCommand) command);
    }

    private void fire(final UiCommand command) {
        new Thread() {
            public void run() {
                synchronized (UiForm.class) {
                    listener.actionPerformed(new UiActionEvent(command));
                }
            }
        }.start();
    }
}
