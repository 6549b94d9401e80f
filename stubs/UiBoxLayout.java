/** Stand-in for the UI toolkit's box layout: lcdui lays out a Form itself, so this holds nothing. */
public class UiBoxLayout {
}
