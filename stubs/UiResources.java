/*
 * Parses the whole resource once in open, keeping theme names in file order beside a table of each
 * theme's properties; both getters only read what open stored.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the UI toolkit's resource file, read in a plain text form: a line names a theme,
 * the key=value lines after it are that theme's properties, and lines starting with # are comments.
 */
public class UiResources {
    private final Vector names = new Vector();
    private final Hashtable themes = new Hashtable();

    public static UiResources open(String path) throws IOException {
        InputStream in = UiResources.class.getResourceAsStream(path);
        if (in == null)
            throw new IOException(path + " not found");
        UiResources resource = new UiResources();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        Hashtable theme = null;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            int equals = line.indexOf('=');
            if (line.length() == 0 || line.startsWith("#"))
                continue;
            if (equals < 0) {
                theme = new Hashtable();
                resource.names.addElement(line);
                resource.themes.put(line, theme);
            }
            else if (theme == null)
                throw new IOException(path + ": property before any theme name");
            else
                theme.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
        }
        reader.close();
        return resource;
    }

    public String[] getThemeNames() {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
