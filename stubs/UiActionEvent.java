/** Stand-in for the UI toolkit's action event: the command that was chosen. */
public class UiActionEvent {
    private final UiCommand command;

    UiActionEvent(UiCommand command) {
        this.command = command;
    }

    public UiCommand getCommand() {
        return command;
    }
}
