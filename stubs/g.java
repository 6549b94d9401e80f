/** Stand-in for the UI toolkit's button: a label whose default command is fired when it is pressed. */
public class g extends bq {
    public g(av command) {
        super(null);
        setDefaultCommand(command);
    }

    public void a(bx icon) {
        image = icon;
    }
}
