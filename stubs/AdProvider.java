import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Plain stand-in for the ad SDK's provider; the ad service is not rebuilt. The system property
 * ad.banner sets what it answers: unset, a text banner; a resource path such as /1a.png, an image
 * banner of that image; any other word, no banner, as with no connection.
 */
public class AdProvider {
    private final int zone;

    public AdProvider(int zone, int adType, MIDlet midlet) {
        this.zone = zone;
    }

    /** The banner for the zone, or null when there is no connection. */
    public AdBanner getBanner() {
        String answer = System.getProperty("ad.banner");
        if (answer == null)
            return new AdBanner("text", "Ad for zone " + zone);
        if (!answer.startsWith("/"))
            return null;
        try {
            return new AdBanner("image", Image.createImage(answer));
        } catch (IOException e) {
            return null;
        }
    }

    /** The user clicked the ad. */
    public void click() {
        System.out.println("Ad click sent for zone " + zone);
    }

    /** Releases the provider. */
    public void release() {
        System.out.println("Ad provider for zone " + zone + " released");
    }
}
