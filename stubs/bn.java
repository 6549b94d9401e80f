/** Stand-in for the UI toolkit's screen transition: lcdui has none, so this holds nothing. */
public class bn {
    public static bn a(int milliseconds) {
        return new bn();
    }
}
