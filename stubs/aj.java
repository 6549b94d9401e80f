/** Stand-in for the UI toolkit's action event: the command that was chosen. */
public class aj {
    private final av command;

    aj(av command) {
        this.command = command;
    }

    public av a_2() {
        return command;
    }
}
