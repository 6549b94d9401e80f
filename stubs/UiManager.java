import java.util.Hashtable;

/** Stand-in for the UI toolkit's UI manager: keeps the theme in force; lcdui draws no themes. */
public class UiManager {
    private static final UiManager manager = new UiManager();
    Hashtable theme;

    public static UiManager getInstance() {
        return manager;
    }

    public void setTheme(Hashtable theme) {
        this.theme = theme;
    }
}
