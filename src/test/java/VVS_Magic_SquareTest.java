/*
 * Starts the VVS_Magic_Square MIDlet in MicroEmulator's headless mode on a background thread, then
 * checks its screens by polling the emulator's current Displayable and pressing commands by label.
 * Each test calls start or startToTable first, which sends System.out into a buffer so printed can
 * count the ad stub's lines. The system property ad.banner chooses the ad stub's answer: unset
 * gives a text banner, a resource path gives an image banner, and any other word gives no banner.
 * restoreOut undoes both after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Runs the MIDlet in MicroEmulator's headless mode and drives its screens as the phone's soft keys do. */
public class VVS_Magic_SquareTest {
    /**
     * Captured when the class loads, before any test replaces System.out, so restoreOut can always
     * put back the real stream.
     */
    private static final PrintStream systemOut = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @After
    public void restoreOut() {
        // Clearing the property matters because the next test's start(null) relies on it being
        // unset to get the text banner "Ad for zone 61462".
        System.setOut(systemOut);
        System.clearProperty("ad.banner");
    }

    private void start(String banner) {
        if (banner != null)
            System.setProperty("ad.banner", banner);
        // Autoflush makes each println reach the buffer at once, so printed sees lines written
        // from other threads.
        System.setOut(new PrintStream(out, true));
        // The system class loader lets the test cast table items to UiComponent and share the
        // UiManager singleton with the MIDlet.
        Thread emulator = new Thread(() -> Headless.main(new String[] {"--quiet", "--appclassloader", "system", "VVS_Magic_Square"}));
        // A daemon thread lets the JVM exit even though the emulator keeps running after the test.
        emulator.setDaemon(true);
        emulator.start();
    }

    private static Displayable current() {
        MIDletAccess midlet = MIDletBridge.getMIDletAccess();
        // Null until the emulator has registered the MIDlet, so polling from the first instant is
        // safe.
        DisplayAccess display = midlet == null ? null : midlet.getDisplayAccess();
        return display == null ? null : display.getCurrent();
    }

    /** Waits for a screen with that title other than the one given. */
    private static Displayable waitFor(String title, Displayable other) throws InterruptedException {
        // Polls 200 times at 50 ms, so a screen has about 10 s to appear. Passing other makes it
        // wait for a new screen with the same title.
        for (int i = 0; i < 200; i++) {
            Displayable screen = current();
            if (screen != null && screen != other && title.equals(screen.getTitle()))
                return screen;
            Thread.sleep(50);
        }
        // Failing with the current screen shows what was on display instead.
        fail("no screen \"" + title + "\"; showing " + current());
        return null;
    }

    private static Set<String> commands() {
        Set<String> labels = new HashSet<>();
        // Collects labels into a set, so the order the emulator lists commands in does not matter.
        for (Object command : MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrentUI().getCommandsUI())
            labels.add(((CommandUI) command).getCommand().getLabel());
        return labels;
    }

    /** Presses the command with that label on the current screen, as a soft key does. */
    private static Command press(String label) {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // Only the first command whose label matches exactly is fired. The Command is returned so
        // a caller can fire it again elsewhere, as the ad test does on the banner item.
        Vector<?> commands = display.getCurrentUI().getCommandsUI();
        for (Object command : commands) {
            Command c = ((CommandUI) command).getCommand();
            if (c.getLabel().equals(label)) {
                display.commandAction(c, display.getCurrent());
                return c;
            }
        }
        fail("no command " + label + " on " + display.getCurrent().getTitle());
        return null;
    }

    private Form startToTable(String banner) throws InterruptedException {
        start(banner);
        waitFor("Help", null);
        press("Ok");
        Form table = (Form) waitFor("VVS Magic Square", null);
        // Discards anything printed during startup, so printed counts only what the test itself
        // causes.
        out.reset();
        return table;
    }

    /** How often the MIDlet printed that line since the output was last reset. */
    private int printed(String line) {
        int times = 0;
        // Splitting on an optional carriage return counts lines from either line-ending style, and
        // whole lines must match.
        for (String printed : out.toString().split("\r?\n"))
            if (printed.equals(line))
                times++;
        return times;
    }

    private static int symbol(Form table, int row) {
        // The symbol is identified by its image's width. The test images are 1 to 9 pixels wide,
        // and /3a.png is 3 wide.
        return ((UiComponent) table.get(row)).image.image.getWidth();
    }

    private static void waitForEnd(MIDlet midlet) throws InterruptedException {
        // The MIDlet counts as ended once the bridge no longer has a context for it, checked for
        // up to about 10 s.
        for (int i = 0; i < 200 && MIDletBridge.getMIDletContext(midlet) != null; i++)
            Thread.sleep(50);
        assertNull("the MIDlet still runs", MIDletBridge.getMIDletContext(midlet));
    }

    @Test
    public void startWaitsOnHelpThenShowsTheTable() throws InterruptedException {
        // Clearing the theme first makes the later assertNotNull prove the MIDlet loaded one
        // itself.
        UiManager.getInstance().setTheme(null);
        start(null);
        Alert help = (Alert) waitFor("Help", null);
        assertTrue(help.getString().startsWith("1. Think of any two-digit number.\n2. "));
        assertTrue(help.getString().endsWith("\n5. Click 'Show'."));
        assertNotNull("theme from /2rs.res", UiManager.getInstance().theme);
        // If Help were still showing after half a second, it would have no timeout.
        Thread.sleep(500);
        assertSame("help waits for Ok", help, current());
        press("Ok");
        Form table = (Form) waitFor("VVS Magic Square", null);
        // There are 101 items: row 0 and row 100 are the ad banners and rows 1 to 99 are the
        // numbers. Single digits are padded, so row 7 reads " 7:".
        assertEquals(101, table.size());
        for (int row = 1; row <= 99; row++) {
            assertEquals((row < 10 ? " " : "") + row + ":", ((UiComponent) table.get(row)).text);
            assertTrue(symbol(table, row) >= 1 && symbol(table, row) <= 9);
        }
        assertEquals("Ad for zone 61462", ((UiComponent) table.get(0)).text);
        assertEquals("Ad for zone 61462", ((UiComponent) table.get(100)).text);
        assertEquals(new HashSet<>(Arrays.asList("Show", "Help", "About", "Exit", "Click ad")), commands());
    }

    @Test
    public void showRevealsTheSymbolOfTheMultiplesOfNineThenShuffles() throws InterruptedException {
        Form table = startToTable(null);
        int symbol = symbol(table, 9);
        // Rows 18, 27 and so on up to 81 must share row 9's symbol.
        for (int row = 18; row <= 81; row += 9)
            assertEquals("row " + row, symbol, symbol(table, row));
        press("Show");
        Alert magic = (Alert) waitFor("It's magic!", null);
        long shown = System.currentTimeMillis();
        assertEquals(symbol, magic.getImage().getWidth());
        // The table must be a different screen from the original one.
        waitFor("VVS Magic Square", table);
        // A margin of 3500 ms allows for timer slack on the 4 s alert.
        assertTrue("shown 4 s", System.currentTimeMillis() - shown > 3500);
    }

    @Test
    public void helpWaitsForOkThenTheTableComesBack() throws InterruptedException {
        Form table = startToTable(null);
        press("Help");
        waitFor("Help", null);
        Thread.sleep(500);
        assertEquals("Help", current().getTitle());
        press("Ok");
        // The very same table instance must come back after Help.
        assertSame(table, waitFor("VVS Magic Square", null));
    }

    @Test
    public void aboutShowsTheAuthorFor4Seconds() throws InterruptedException {
        Form table = startToTable(null);
        press("About");
        Alert about = (Alert) waitFor("About", null);
        long shown = System.currentTimeMillis();
        assertEquals("Author:\nJohn Sample.\nsample.example\nauthor@mail.example", about.getString());
        assertSame(table, waitFor("VVS Magic Square", null));
        assertTrue("shown 4 s", System.currentTimeMillis() - shown > 3500);
    }

    @Test
    public void clickAdAndPressingABannerTellTheAdService() throws InterruptedException {
        Form table = startToTable(null);
        // One click goes through the Click ad command; the next line presses the bottom banner
        // item.
        Command ad = press("Click ad");
        ((ItemCommandListener) table).commandAction(ad, table.get(100));
        // The form's listener runs on a thread of its own, so the test waits before counting the
        // prints.
        Thread.sleep(500);
        assertEquals(2, printed("Ad click sent for zone 61462"));
    }

    @Test
    public void exitReleasesTheProviderAndEndsTheMIDlet() throws InterruptedException {
        startToTable(null);
        // The MIDlet is taken before Exit so waitForEnd can ask about this instance afterwards.
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        press("Exit");
        waitForEnd(midlet);
        assertEquals(1, printed("Ad provider for zone 61462 released"));
    }

    @Test
    public void noConnectionShowsTheErrorFor5SecondsAndEnds() throws InterruptedException {
        // "offline" does not start with "/", so the ad stub returns no banner, the same as having
        // no connection.
        start("offline");
        Alert error = (Alert) waitFor("Error", null);
        long shown = System.currentTimeMillis();
        // Resetting only after the error is shown means the release print that follows is counted
        // once.
        out.reset();
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        assertEquals("No internet connection avilable", error.getString());
        waitForEnd(midlet);
        assertTrue("shown 5 s", System.currentTimeMillis() - shown > 4500);
        assertEquals(1, printed("Ad provider for zone 61462 released"));
    }

    @Test
    public void anImageBannerShowsItsImageInBothRows() throws InterruptedException {
        Form table = startToTable("/3a.png");
        // Checks row 0 and then row 100, the two banner rows.
        for (int row = 0; row <= 100; row += 100) {
            assertNull(((UiComponent) table.get(row)).text);
            assertEquals(3, symbol(table, row));
        }
    }
}
