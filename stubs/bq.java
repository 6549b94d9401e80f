/** Stand-in for the UI toolkit's label: an image with its text beside it. */
public class bq extends ai {
    public bq(bx image) {
        this.image = image;
    }

    public void a_12(String text) {
        this.text = text;
    }

    /** Text position: the row always puts the text left of the image. */
    public void m(int position) {}

    /** Alignment: an lcdui Alert centres its image itself. */
    public void d(int alignment) {}
}
