/** Plain stand-in for the ad SDK's banner (the ad service is not rebuilt): its kind and content. */
public class AdBanner {
    private final String kind;
    private final Object content;

    AdBanner(String kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    /** "image" for an image banner, another word for a text banner. */
    public String getKind() {
        return kind;
    }

    /** A javax.microedition.lcdui.Image or a String. */
    public Object getContent() {
        return content;
    }
}
