/** Stand-in for the UI toolkit's screen transition: lcdui has none, so this holds nothing. */
public class UiTransition {
    public static UiTransition create(int milliseconds) {
        return new UiTransition();
    }
}
