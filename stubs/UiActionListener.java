/** Stand-in for the UI toolkit's action listener: gets the commands of a screen and of its buttons. */
public interface UiActionListener {
    void actionPerformed(UiActionEvent event);
}
