import java.util.Hashtable;

/** Stand-in for the UI toolkit's UI manager: keeps the theme in force; lcdui draws no themes. */
public class af {
    private static final af manager = new af();
    Hashtable theme;

    public static af a() {
        return manager;
    }

    public void a(Hashtable theme) {
        this.theme = theme;
    }
}
