/** Stand-in for the UI toolkit's dialog layout: an lcdui Alert lays out itself, so this holds nothing. */
public class bu {
}
