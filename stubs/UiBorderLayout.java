/** Stand-in for the UI toolkit's border layout: an lcdui Alert lays out itself, so this holds nothing. */
public class UiBorderLayout {
}
