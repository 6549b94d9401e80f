/*
 * Runs a mind-reading trick as a phone app: the user picks a two-digit number, subtracts its
 * digits, finds the result in a table of 99 numbered symbols, and presses Show to see the symbol
 * they chose. startApp fetches an ad banner first and ends the app with an error dialog when none
 * arrives. Otherwise it shows the instructions, fills the table with sort and renders it with
 * magic. sort and magic share the squares array and lastDigit, so sort must run before magic and
 * before Show reads lastDigit. The trick works because any two-digit number minus its digits is a
 * multiple of nine, and sort gives all those rows one symbol.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Serves as both the app lifecycle and the listener for every command on the table form;
 * actionPerformed dispatches on which UiCommand instance fired.
 */
public class VVS_Magic_Square extends MIDlet implements UiActionListener{
    /**
     * Stays null until Banner runs; after that the same instance receives ad clicks from
     * actionPerformed and the release call in destroyApp.
     */
    private AdProvider provider;
    /**
     * Null when the provider had nothing to give; startApp treats that as no connection and ends
     * the app, and magic adds the ad menu command only when it is set.
     */
    private AdBanner banner;    
    /**
     * Commands are matched by reference in actionPerformed, so these exact instances must be the
     * ones added to the form.
     */
    private UiCommand 
            exitItem = new UiCommand("Exit"),
            showItem = new UiCommand("Show"),
            aboutItem = new UiCommand("About"),
            helpItem = new UiCommand("Help"),
            adItem = new UiCommand("Click ad");

    /**
     * One generator serves every round, so each sort call continues the same random sequence.
     */
    private Random random = new Random();    
    /**
     * Image paths for the table rows: index i holds the symbol for the number i + 1, so index 53
     * belongs to the row labelled 54.
     */
    private String[] squares = new String[100];  
    /**
     * Holds the symbol number given to every multiple-of-nine row in the current round; Show
     * builds its answer image from it, so it must not change between sort and the Show press.
     */
    private int lastDigit;
    
    /**
     * When a banner arrives, Banner sets one of bannerImage and bannerText and leaves the other
     * null; both are handed to each ad button.
     */
    private UiImage bannerImage;
    private String bannerText;
    
    /**
     * Empty; all setup waits for startApp, which calls Banner, help, sort and magic in that order.
     */
    public VVS_Magic_Square() {}

    /**
     * Asks a new provider for one banner and splits its content by kind: the content is cast to an
     * Image when the kind is "image" and to a String otherwise. Calling it again replaces the
     * provider and banner fields.
     */
    public void Banner() {
        // The numeric arguments are passed through as given; this instance is kept so that clicks
        // and the final release go to the same provider.
        provider = new AdProvider(61462, 2, this);
        banner = provider.getBanner();
        if (banner != null) {
            // Any kind other than "image" is taken as text, so every non-image banner reaches the
            // String cast below.
            if (banner.getKind().equals("image")) {
                // The platform Image from the banner is wrapped into a UiImage so the ad buttons
                // can use it as an icon.
                bannerImage = UiImage.createImage((Image)banner.getContent());
            }
            else
                bannerText = (String)banner.getContent();
        }
    }

    /**
     * Builds and shows the instruction dialog. startApp calls it before the first table, and the
     * Help command calls it again, each time with a newly built dialog.
     */
    public void help() {
        UiTextArea helpText = new UiTextArea(1, 5, 0);
        helpText.setEditable(false);
        // Step 2 with 63 gives 63 - 6 - 3 = 54, a multiple of nine and therefore one of the rows
        // that sort gives the shared symbol.
        helpText.setText("1. Think of any two-digit number.\n"
                +"2. Subtract from it constituents its numbers."
                +"(eg, the number 63 necessary to subtract 6 and 3, you get 54).\n"
                +"3. Find this number in the table and the symbol to which it corresponds.\n"
                +"4. Imagine yourself mentally that symbol.\n"
                +"5. Click 'Show'.");
        UiDialog helpAlert = new UiDialog("Help");
        helpAlert.setLayout(new UiBorderLayout());
        helpAlert.setTransition(UiTransition.create(1000));
        helpAlert.addComponent("Center", helpText);
        helpAlert.m(0);
        // This Ok command is a fresh instance, so it matches none of the fields that
        // actionPerformed compares against.
        helpAlert.addCommand(new UiCommand("Ok"));
        helpAlert.show(10, 10, 10, 10, true);
    }
    
    /**
     * Shows an error dialog; startApp calls it when Banner got no banner, just before ending the
     * app.
     */
    public void nointernet() {
        UiTextArea nointernet = new UiTextArea(1, 5, 0);
        nointernet.setEditable(false);
        nointernet.setText("No internet connection avilable");
        UiDialog nointernetAlert = new UiDialog("Error");
        nointernetAlert.setLayout(new UiBorderLayout());
        nointernetAlert.setTransition(UiTransition.create(500));
        nointernetAlert.addComponent("Center", nointernet);
        nointernetAlert.m(0);
        // Unlike the help dialog, this one has a timeout set and no Ok command.
        nointernetAlert.setTimeout(5000L);
        nointernetAlert.show();
    }
    
    /**
     * Fills one new round of the table. Every row first gets a random symbol path, then the eleven
     * multiple-of-nine rows are overwritten with one fresh symbol, which stays in lastDigit for
     * Show.
     */
    public void sort() {
        // Covers indexes 0 to 98, the 99 rows that magic displays for the numbers 1 to 99.
        for (int i = 0; i<99; i++) {
            // The remainder maps a nonnegative draw onto 1 to 9: a draw of 40 gives 40 % 9 + 1 =
            // 5. The value written to lastDigit here is scratch, because it is drawn again after
            // the loop.
            lastDigit = Math.abs(random.nextInt())%9+1;
            // A symbol number of 5 yields the path "/5a.png"; Show later loads "/5.png" for the
            // same number.
            squares[i] = "/"+lastDigit+"a.png";
        }
        // every multiple of nine gets the same symbol
        lastDigit = Math.abs(random.nextInt())%9+1;
        // Index 8 is the row labelled 9, index 17 the row labelled 18, and so on up to index 98
        // for 99. Any two-digit number minus its digits lands on one of these rows: 10 - 1 - 0 = 9
        // at index 8, and 99 - 9 - 9 = 81 at index 80.
        squares[8] = "/"+lastDigit+"a.png";
        squares[17] = "/"+lastDigit+"a.png";
        squares[26] = "/"+lastDigit+"a.png";
        squares[35] = "/"+lastDigit+"a.png";
        squares[44] = "/"+lastDigit+"a.png";
        squares[53] = "/"+lastDigit+"a.png";
        squares[62] = "/"+lastDigit+"a.png";
        squares[71] = "/"+lastDigit+"a.png";
        squares[80] = "/"+lastDigit+"a.png";
        squares[89] = "/"+lastDigit+"a.png";
        squares[98] = "/"+lastDigit+"a.png";
    }

    /**
     * Builds and shows the whole table from the current squares array, so sort must have filled it
     * first. Each row is an image label pairing squares[i] with the text for number i + 1.
     */
    public void magic() {
        UiLabel digit0 = new UiLabel(UiImage.createImage(squares[0]));
                // Single-digit labels get a leading space so they are three characters long, like
                // the labels from "10:" onwards.
                digit0.setText(" 1:");
                digit0.m(1);
        UiLabel digit1 = new UiLabel(UiImage.createImage(squares[1]));
                digit1.setText(" 2:");
                digit1.m(1);
        UiLabel digit2 = new UiLabel(UiImage.createImage(squares[2]));
                digit2.setText(" 3:");
                digit2.m(1);
        UiLabel digit3 = new UiLabel(UiImage.createImage(squares[3]));
                digit3.setText(" 4:");
                digit3.m(1);
        UiLabel digit4 = new UiLabel(UiImage.createImage(squares[4]));
                digit4.setText(" 5:");
                digit4.m(1);
        UiLabel digit5 = new UiLabel(UiImage.createImage(squares[5]));
                digit5.setText(" 6:");
                digit5.m(1);
        UiLabel digit6 = new UiLabel(UiImage.createImage(squares[6]));
                digit6.setText(" 7:");
                digit6.m(1);
        UiLabel digit7 = new UiLabel(UiImage.createImage(squares[7]));
                digit7.setText(" 8:");
                digit7.m(1);
        // Row 9 is the lowest result the trick can produce (10 - 1 - 0), and it carries the shared
        // symbol.
        UiLabel digit8 = new UiLabel(UiImage.createImage(squares[8]));
                digit8.setText(" 9:");
                digit8.m(1);
        UiLabel digit9 = new UiLabel(UiImage.createImage(squares[9]));
                digit9.setText("10:");
                digit9.m(1);
        UiLabel digit10 = new UiLabel(UiImage.createImage(squares[10]));
                digit10.setText("11:");
                digit10.m(1);
        UiLabel digit11 = new UiLabel(UiImage.createImage(squares[11]));
                digit11.setText("12:");
                digit11.m(1);
        UiLabel digit12 = new UiLabel(UiImage.createImage(squares[12]));
                digit12.setText("13:");
                digit12.m(1);
        UiLabel digit13 = new UiLabel(UiImage.createImage(squares[13]));
                digit13.setText("14:");
                digit13.m(1);
        UiLabel digit14 = new UiLabel(UiImage.createImage(squares[14]));
                digit14.setText("15:");
                digit14.m(1);
        UiLabel digit15 = new UiLabel(UiImage.createImage(squares[15]));
                digit15.setText("16:");
                digit15.m(1);
        UiLabel digit16 = new UiLabel(UiImage.createImage(squares[16]));
                digit16.setText("17:");
                digit16.m(1);
        UiLabel digit17 = new UiLabel(UiImage.createImage(squares[17]));
                digit17.setText("18:");
                digit17.m(1);
        UiLabel digit18 = new UiLabel(UiImage.createImage(squares[18]));
                digit18.setText("19:");
                digit18.m(1);
        UiLabel digit19 = new UiLabel(UiImage.createImage(squares[19]));
                digit19.setText("20:");
                digit19.m(1);
        UiLabel digit20 = new UiLabel(UiImage.createImage(squares[20]));
                digit20.setText("21:");
                digit20.m(1);
        UiLabel digit21 = new UiLabel(UiImage.createImage(squares[21]));
                digit21.setText("22:");
                digit21.m(1);
        UiLabel digit22 = new UiLabel(UiImage.createImage(squares[22]));
                digit22.setText("23:");
                digit22.m(1);
        UiLabel digit23 = new UiLabel(UiImage.createImage(squares[23]));
                digit23.setText("24:");
                digit23.m(1);
        UiLabel digit24 = new UiLabel(UiImage.createImage(squares[24]));
                digit24.setText("25:");
                digit24.m(1);
        UiLabel digit25 = new UiLabel(UiImage.createImage(squares[25]));
                digit25.setText("26:");
                digit25.m(1);
        // Row 27 also carries the shared symbol; 30 - 3 - 0 = 27 lands here.
        UiLabel digit26 = new UiLabel(UiImage.createImage(squares[26]));
                digit26.setText("27:");
                digit26.m(1);
        UiLabel digit27 = new UiLabel(UiImage.createImage(squares[27]));
                digit27.setText("28:");
                digit27.m(1);
        UiLabel digit28 = new UiLabel(UiImage.createImage(squares[28]));
                digit28.setText("29:");
                digit28.m(1);
        UiLabel digit29 = new UiLabel(UiImage.createImage(squares[29]));
                digit29.setText("30:");
                digit29.m(1);
        UiLabel digit30 = new UiLabel(UiImage.createImage(squares[30]));
                digit30.setText("31:");
                digit30.m(1);
        UiLabel digit31 = new UiLabel(UiImage.createImage(squares[31]));
                digit31.setText("32:");
                digit31.m(1);
        UiLabel digit32 = new UiLabel(UiImage.createImage(squares[32]));
                digit32.setText("33:");
                digit32.m(1);
        UiLabel digit33 = new UiLabel(UiImage.createImage(squares[33]));
                digit33.setText("34:");
                digit33.m(1);
        UiLabel digit34 = new UiLabel(UiImage.createImage(squares[34]));
                digit34.setText("35:");
                digit34.m(1);
        UiLabel digit35 = new UiLabel(UiImage.createImage(squares[35]));
                digit35.setText("36:");
                digit35.m(1);
        UiLabel digit36 = new UiLabel(UiImage.createImage(squares[36]));
                digit36.setText("37:");
                digit36.m(1);
        UiLabel digit37 = new UiLabel(UiImage.createImage(squares[37]));
                digit37.setText("38:");
                digit37.m(1);
        UiLabel digit38 = new UiLabel(UiImage.createImage(squares[38]));
                digit38.setText("39:");
                digit38.m(1);
        UiLabel digit39 = new UiLabel(UiImage.createImage(squares[39]));
                digit39.setText("40:");
                digit39.m(1);
        UiLabel digit40 = new UiLabel(UiImage.createImage(squares[40]));
                digit40.setText("41:");
                digit40.m(1);
        UiLabel digit41 = new UiLabel(UiImage.createImage(squares[41]));
                digit41.setText("42:");
                digit41.m(1);
        UiLabel digit42 = new UiLabel(UiImage.createImage(squares[42]));
                digit42.setText("43:");
                digit42.m(1);
        UiLabel digit43 = new UiLabel(UiImage.createImage(squares[43]));
                digit43.setText("44:");
                digit43.m(1);
        UiLabel digit44 = new UiLabel(UiImage.createImage(squares[44]));
                digit44.setText("45:");
                digit44.m(1);
        UiLabel digit45 = new UiLabel(UiImage.createImage(squares[45]));
                digit45.setText("46:");
                digit45.m(1);
        UiLabel digit46 = new UiLabel(UiImage.createImage(squares[46]));
                digit46.setText("47:");
                digit46.m(1);
        UiLabel digit47 = new UiLabel(UiImage.createImage(squares[47]));
                digit47.setText("48:");
                digit47.m(1);
        UiLabel digit48 = new UiLabel(UiImage.createImage(squares[48]));
                digit48.setText("49:");
                digit48.m(1);
        UiLabel digit49 = new UiLabel(UiImage.createImage(squares[49]));
                digit49.setText("50:");
                digit49.m(1);
        UiLabel digit50 = new UiLabel(UiImage.createImage(squares[50]));
                digit50.setText("51:");
                digit50.m(1);
        UiLabel digit51 = new UiLabel(UiImage.createImage(squares[51]));
                digit51.setText("52:");
                digit51.m(1);
        UiLabel digit52 = new UiLabel(UiImage.createImage(squares[52]));
                digit52.setText("53:");
                digit52.m(1);
        UiLabel digit53 = new UiLabel(UiImage.createImage(squares[53]));
                digit53.setText("54:");
                digit53.m(1);
        UiLabel digit54 = new UiLabel(UiImage.createImage(squares[54]));
                digit54.setText("55:");
                digit54.m(1);
        UiLabel digit55 = new UiLabel(UiImage.createImage(squares[55]));
                digit55.setText("56:");
                digit55.m(1);
        UiLabel digit56 = new UiLabel(UiImage.createImage(squares[56]));
                digit56.setText("57:");
                digit56.m(1);
        UiLabel digit57 = new UiLabel(UiImage.createImage(squares[57]));
                digit57.setText("58:");
                digit57.m(1);
        UiLabel digit58 = new UiLabel(UiImage.createImage(squares[58]));
                digit58.setText("59:");
                digit58.m(1);
        UiLabel digit59 = new UiLabel(UiImage.createImage(squares[59]));
                digit59.setText("60:");
                digit59.m(1);
        UiLabel digit60 = new UiLabel(UiImage.createImage(squares[60]));
                digit60.setText("61:");
                digit60.m(1);
        UiLabel digit61 = new UiLabel(UiImage.createImage(squares[61]));
                digit61.setText("62:");
                digit61.m(1);
        UiLabel digit62 = new UiLabel(UiImage.createImage(squares[62]));
                digit62.setText("63:");
                digit62.m(1);
        UiLabel digit63 = new UiLabel(UiImage.createImage(squares[63]));
                digit63.setText("64:");
                digit63.m(1);
        UiLabel digit64 = new UiLabel(UiImage.createImage(squares[64]));
                digit64.setText("65:");
                digit64.m(1);
        UiLabel digit65 = new UiLabel(UiImage.createImage(squares[65]));
                digit65.setText("66:");
                digit65.m(1);
        UiLabel digit66 = new UiLabel(UiImage.createImage(squares[66]));
                digit66.setText("67:");
                digit66.m(1);
        UiLabel digit67 = new UiLabel(UiImage.createImage(squares[67]));
                digit67.setText("68:");
                digit67.m(1);
        UiLabel digit68 = new UiLabel(UiImage.createImage(squares[68]));
                digit68.setText("69:");
                digit68.m(1);
        UiLabel digit69 = new UiLabel(UiImage.createImage(squares[69]));
                digit69.setText("70:");
                digit69.m(1);
        UiLabel digit70 = new UiLabel(UiImage.createImage(squares[70]));
                digit70.setText("71:");
                digit70.m(1);
        UiLabel digit71 = new UiLabel(UiImage.createImage(squares[71]));
                digit71.setText("72:");
                digit71.m(1);
        UiLabel digit72 = new UiLabel(UiImage.createImage(squares[72]));
                digit72.setText("73:");
                digit72.m(1);
        UiLabel digit73 = new UiLabel(UiImage.createImage(squares[73]));
                digit73.setText("74:");
                digit73.m(1);
        UiLabel digit74 = new UiLabel(UiImage.createImage(squares[74]));
                digit74.setText("75:");
                digit74.m(1);
        UiLabel digit75 = new UiLabel(UiImage.createImage(squares[75]));
                digit75.setText("76:");
                digit75.m(1);
        UiLabel digit76 = new UiLabel(UiImage.createImage(squares[76]));
                digit76.setText("77:");
                digit76.m(1);
        UiLabel digit77 = new UiLabel(UiImage.createImage(squares[77]));
                digit77.setText("78:");
                digit77.m(1);
        UiLabel digit78 = new UiLabel(UiImage.createImage(squares[78]));
                digit78.setText("79:");
                digit78.m(1);
        UiLabel digit79 = new UiLabel(UiImage.createImage(squares[79]));
                digit79.setText("80:");
                digit79.m(1);
        UiLabel digit80 = new UiLabel(UiImage.createImage(squares[80]));
                digit80.setText("81:");
                digit80.m(1);
        UiLabel digit81 = new UiLabel(UiImage.createImage(squares[81]));
                digit81.setText("82:");
                digit81.m(1);
        UiLabel digit82 = new UiLabel(UiImage.createImage(squares[82]));
                digit82.setText("83:");
                digit82.m(1);
        UiLabel digit83 = new UiLabel(UiImage.createImage(squares[83]));
                digit83.setText("84:");
                digit83.m(1);
        UiLabel digit84 = new UiLabel(UiImage.createImage(squares[84]));
                digit84.setText("85:");
                digit84.m(1);
        UiLabel digit85 = new UiLabel(UiImage.createImage(squares[85]));
                digit85.setText("86:");
                digit85.m(1);
        UiLabel digit86 = new UiLabel(UiImage.createImage(squares[86]));
                digit86.setText("87:");
                digit86.m(1);
        UiLabel digit87 = new UiLabel(UiImage.createImage(squares[87]));
                digit87.setText("88:");
                digit87.m(1);
        UiLabel digit88 = new UiLabel(UiImage.createImage(squares[88]));
                digit88.setText("89:");
                digit88.m(1);
        UiLabel digit89 = new UiLabel(UiImage.createImage(squares[89]));
                digit89.setText("90:");
                digit89.m(1);
        UiLabel digit90 = new UiLabel(UiImage.createImage(squares[90]));
                digit90.setText("91:");
                digit90.m(1);
        UiLabel digit91 = new UiLabel(UiImage.createImage(squares[91]));
                digit91.setText("92:");
                digit91.m(1);
        UiLabel digit92 = new UiLabel(UiImage.createImage(squares[92]));
                digit92.setText("93:");
                digit92.m(1);
        UiLabel digit93 = new UiLabel(UiImage.createImage(squares[93]));
                digit93.setText("94:");
                digit93.m(1);
        UiLabel digit94 = new UiLabel(UiImage.createImage(squares[94]));
                digit94.setText("95:");
                digit94.m(1);
        UiLabel digit95 = new UiLabel(UiImage.createImage(squares[95]));
                digit95.setText("96:");
                digit95.m(1);
        UiLabel digit96 = new UiLabel(UiImage.createImage(squares[96]));
                digit96.setText("97:");
                digit96.m(1);
        UiLabel digit97 = new UiLabel(UiImage.createImage(squares[97]));
                digit97.setText("98:");
                digit97.m(1);
        // Row 99 carries the shared symbol as well, although no two-digit number reduces to 99.
        UiLabel digit98 = new UiLabel(UiImage.createImage(squares[98]));
                digit98.setText("99:");
                digit98.m(1);
        
                
        // A fresh form is built on every call, so each round after Show gets a new table rather
        // than updating the old one.
        UiForm form = new UiForm("VVS Magic Square");
        form.setLayout(new UiBoxLayout());
        // Both ad buttons are built on adItem, so pressing either one reaches the provider.click
        // branch of actionPerformed.
        UiButton topBanner = new UiButton(adItem);
                      // After Banner, at most one of icon and text is non-null, so a button shows
                      // either the banner image or its text.
                      topBanner.setIcon(bannerImage);
                      topBanner.setText(bannerText);
        UiButton bottomBanner = new UiButton(adItem);
                      bottomBanner.setIcon(bannerImage);
                      bottomBanner.setText(bannerText);
                        
        form.addComponent(topBanner);            
                // The ad menu command is added only when a banner exists; the two ad buttons are
                // added either way.
                if (banner != null)
        form.addCommand(adItem);
        // Rows are added in index order, so the table reads 1 to 99 between the two ad buttons.
        form.addComponent(digit0);
        form.addComponent(digit1);
        form.addComponent(digit2);
        form.addComponent(digit3);
        form.addComponent(digit4);
        form.addComponent(digit5);
        form.addComponent(digit6);
        form.addComponent(digit7);
        form.addComponent(digit8);
        form.addComponent(digit9);
        form.addComponent(digit10);
        form.addComponent(digit11);
        form.addComponent(digit12);
        form.addComponent(digit13);
        form.addComponent(digit14);
        form.addComponent(digit15);
        form.addComponent(digit16);
        form.addComponent(digit17);
        form.addComponent(digit18);
        form.addComponent(digit19);
        form.addComponent(digit20);
        form.addComponent(digit21);
        form.addComponent(digit22);
        form.addComponent(digit23);
        form.addComponent(digit24);
        form.addComponent(digit25);
        form.addComponent(digit26);
        form.addComponent(digit27);
        form.addComponent(digit28);
        form.addComponent(digit29);
        form.addComponent(digit30);
        form.addComponent(digit31);
        form.addComponent(digit32);
        form.addComponent(digit33);
        form.addComponent(digit34);
        form.addComponent(digit35);
        form.addComponent(digit36);
        form.addComponent(digit37);
        form.addComponent(digit38);
        form.addComponent(digit39);
        form.addComponent(digit40);
        form.addComponent(digit41);
        form.addComponent(digit42);
        form.addComponent(digit43);
        form.addComponent(digit44);
        form.addComponent(digit45);
        form.addComponent(digit46);
        form.addComponent(digit47);
        form.addComponent(digit48);
        form.addComponent(digit49);
        form.addComponent(digit50);
        form.addComponent(digit51);
        form.addComponent(digit52);
        form.addComponent(digit53);
        form.addComponent(digit54);
        form.addComponent(digit55);
        form.addComponent(digit56);
        form.addComponent(digit57);
        form.addComponent(digit58);
        form.addComponent(digit59);
        form.addComponent(digit60);
        form.addComponent(digit61);
        form.addComponent(digit62);
        form.addComponent(digit63);
        form.addComponent(digit64);
        form.addComponent(digit65);
        form.addComponent(digit66);
        form.addComponent(digit67);
        form.addComponent(digit68);
        form.addComponent(digit69);
        form.addComponent(digit70);
        form.addComponent(digit71);
        form.addComponent(digit72);
        form.addComponent(digit73);
        form.addComponent(digit74);
        form.addComponent(digit75);
        form.addComponent(digit76);
        form.addComponent(digit77);
        form.addComponent(digit78);
        form.addComponent(digit79);
        form.addComponent(digit80);
        form.addComponent(digit81);
        form.addComponent(digit82);
        form.addComponent(digit83);
        form.addComponent(digit84);
        form.addComponent(digit85);
        form.addComponent(digit86);
        form.addComponent(digit87);
        form.addComponent(digit88);
        form.addComponent(digit89);
        form.addComponent(digit90);
        form.addComponent(digit91);
        form.addComponent(digit92);
        form.addComponent(digit93);
        form.addComponent(digit94);
        form.addComponent(digit95);
        form.addComponent(digit96);
        form.addComponent(digit97);
        form.addComponent(digit98);
        // The second ad button closes the list, mirroring the one at the top.
        form.addComponent(bottomBanner);
        
        // Show, Help, About and Exit are the field instances, which is what lets actionPerformed
        // recognise them by reference.
        form.addCommand(showItem);
        form.addCommand(helpItem);
        
        form.addCommand(aboutItem);
        form.addCommand(exitItem);
        // Routes every command on this form, including adItem, to actionPerformed.
        form.setActionListener(this);
        form.show();        
    }

    /**
     * Sets up the display with this app, applies the theme, then fetches a banner. With no banner
     * it shows the error and ends; otherwise it runs help, sort and magic.
     */
    public void startApp() {
        UiDisplay.init(this);
        try {
            // The first theme of this resource is handed to the UI manager. A failed read is ignored
            // and startup carries on without it.
            UiResources resource=UiResources.open("/2rs.res");
            UiManager.getInstance().setTheme(resource.getTheme(resource.getThemeNames()[0]));
        }
        catch (IOException e) {}
        // Fills banner, bannerImage and bannerText before magic reads them for the ad buttons.
        Banner();
        // A null banner is the only sign of a failed fetch here; in that case the error dialog is
        // shown and the app ends without building the table.
        if (banner == null) {
            nointernet();
            // destroyApp releases the provider created in Banner before notifyDestroyed signals
            // the platform that the app has finished.
            destroyApp(false);
            notifyDestroyed();
        }
        else {
            help();
            // sort must come before magic, because magic loads its images from the paths that sort
            // writes.
            sort();
            magic();
        }        
    }

    /**
     * Nothing is paused or saved; the table and the provider stay as they are.
     */
    public void pauseApp() {}

    /**
     * Releases the ad provider; any exception from the release is swallowed so that shutdown
     * carries on.
     */
    public void destroyApp(boolean unconditional) {
        try {
            provider.release();
        } catch (Exception e) {}
    }

    /**
     * Each branch compares the fired command by reference with one field. The ifs are separate,
     * but an event matches at most one of them because each field is a distinct instance.
     */
    public void actionPerformed(UiActionEvent event) {
        final UiCommand command = event.getCommand();
        // Releases the provider before telling the platform that the app is done.
        if (command == exitItem) {
            destroyApp(false);
            notifyDestroyed();
        }
        // Forwards ad presses, whether from either button or the menu command, to the provider
        // created in Banner.
        if (command == adItem)
            provider.click();
        // Reveals the round's answer, then starts a new round. The answer image is built from
        // lastDigit before sort draws a new value; reversing these steps would show the next
        // round's symbol instead.
        if (command == showItem) {
            // For a lastDigit of 5 this loads "/5.png", the counterpart of the "/5a.png" shown in
            // every multiple-of-nine row.
            UiLabel show = new UiLabel(UiImage.createImage("/" + lastDigit + ".png"));
                    show.d(4);
            UiDialog showAlert = new UiDialog("It's magic!");
            showAlert.setLayout(new UiBorderLayout());
            showAlert.setTransition(UiTransition.create(500));
            showAlert.addComponent("Center", show);
            showAlert.m(0);
            showAlert.setTimeout(4000L);
            showAlert.show();
            // A new table form with new random symbols and a new shared symbol is built and shown
            // after the answer dialog.
            sort();
            magic();
        }
        // Shows the author details in a dialog that has a timeout set and no Ok command.
        if (command == aboutItem) {            
            UiTextArea about = new UiTextArea(1, 5, 0);
            about.setEditable(false);
            about.setText("Author:\nJohn Sample.\nsample.example\nauthor@mail.example");
            UiDialog aboutAlert = new UiDialog("About");
            aboutAlert.setLayout(new UiBorderLayout());
            aboutAlert.setTransition(UiTransition.create(1000));
            aboutAlert.addComponent("Center", about);
            aboutAlert.m(0);
            aboutAlert.setTimeout(4000L);
            aboutAlert.show();
        }
        // Shows the same instructions as at startup, in a newly built dialog.
        if (command == helpItem)
            help();
    }
}
