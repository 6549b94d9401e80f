import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet running a number trick. Any two-digit number minus its own digits is a multiple of nine
 * (10a+b-a-b = 9a), so the result is always one of 9, 18, ..., 81. The table gives all those rows
 * one shared symbol, and Show reveals that symbol.
 */
public class VVS_Magic_Square extends MIDlet implements be{
    private p provider;
    private ak banner;    
    /**
     * Commands are matched by reference in actionPerformed, so these exact instances must be the
     * ones added to the dialog.
     */
    private av 
            exitItem = new av("Exit"),
            showItem = new av("Show"),
            aboutItem = new av("About"),
            helpItem = new av("Help"),
            adItem = new av("Click ad");

    private Random random = new Random();    
    /**
     * Image path for each table row. Index i is the row labelled i+1, so row "54:" is index 53.
     * Only indices 0..98 are written and shown; index 99 stays null.
     */
    private String[] squares = new String[100];  
    /**
     * After sort(), holds the symbol number given to every multiple-of-nine row. Show builds its
     * image path from this value.
     */
    private int lastDigit;
    
    private bx bannerImage;
    private String bannerText;
    
    public VVS_Magic_Square() {}

    public void Banner() {
        // Only one of bannerImage and bannerText gets set from the banner; the other stays null.
        // If no banner comes back, both stay null.
        provider = new p(61462, 2, this);
        banner = provider.a();
        if (banner != null) {
            if (banner.a().equals("image")) {
                bannerImage = bx.b((Image)banner.a_2());
            }
            else
                bannerText = (String)banner.a_2();
        }
    }

    public void help() {
        av ok = new av("Ok");
        au about = new au(1, 5, 0);
        about.a(false);
        // The worked example in step 2 matches the trick: 63 - 6 - 3 = 54, and 54 is 9 * 6.
        about.a_13("1. Think of any two-digit number.\n"
                +"2. Subtract from it constituents its numbers."
                +"(eg, the number 63 necessary to subtract 6 and 3, you get 54).\n"
                +"3. Find this number in the table and the symbol to which it corresponds.\n"
                +"4. Imagine yourself mentally that symbol.\n"
                +"5. Click 'Show'.");
        bv aboutAlert = new bv("Help");
        bu imgBack = new bu();
        aboutAlert.a(imgBack);
        aboutAlert.a(bn.a(1000));
        aboutAlert.a((Object) "Center", (ai) about);
        aboutAlert.m(0);
        aboutAlert.f(ok);
        aboutAlert.a(10, 10, 10, 10, true);
    }
    
    public void nointernet() {
        au nointernet = new au(1, 5, 0);
        nointernet.a(false);
        nointernet.a_13("No internet connection avilable");
        bv nointernetAlert = new bv("Error");
        bu imgBack = new bu();
        nointernetAlert.a(imgBack);
        nointernetAlert.a(bn.a(500));
        nointernetAlert.a((Object) "Center", (ai) nointernet);
        nointernetAlert.m(0);
        nointernetAlert.a(5000L);
        nointernetAlert.z();
    }
    
    public void sort() {
        // Fills rows 1..99 with random symbols. Any of them may match the shared symbol by chance.
        // That is harmless, because only multiples of nine can be looked up.
        for (int i = 0; i<99; i++) {
            // Picks a symbol number from 1 to 9, naming images /1a.png to /9a.png.
            lastDigit = Math.abs(random.nextInt())%9+1;
            squares[i] = "/"+lastDigit+"a.png";
        }
        // every multiple of nine gets the same symbol
        lastDigit = Math.abs(random.nextInt())%9+1;
        // Indices are the row label minus one: index 8 is row 9 and index 80 is row 81. Rows 90
        // and 99 are set too, though no two-digit number minus its digits reaches them; the
        // highest result is 99 - 9 - 9 = 81.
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

    public void magic() {
        // Each row pairs the image at squares[i] with the label i+1. Single-digit labels get a
        // leading space so every label is three characters and the column lines up.
        bq digit0 = new bq(bx.a(squares[0]));
                digit0.a_12(" 1:");
                digit0.m(1);
        bq digit1 = new bq(bx.a(squares[1]));
                digit1.a_12(" 2:");
                digit1.m(1);
        bq digit2 = new bq(bx.a(squares[2]));
                digit2.a_12(" 3:");
                digit2.m(1);
        bq digit3 = new bq(bx.a(squares[3]));
                digit3.a_12(" 4:");
                digit3.m(1);
        bq digit4 = new bq(bx.a(squares[4]));
                digit4.a_12(" 5:");
                digit4.m(1);
        bq digit5 = new bq(bx.a(squares[5]));
                digit5.a_12(" 6:");
                digit5.m(1);
        bq digit6 = new bq(bx.a(squares[6]));
                digit6.a_12(" 7:");
                digit6.m(1);
        bq digit7 = new bq(bx.a(squares[7]));
                digit7.a_12(" 8:");
                digit7.m(1);
        bq digit8 = new bq(bx.a(squares[8]));
                digit8.a_12(" 9:");
                digit8.m(1);
        bq digit9 = new bq(bx.a(squares[9]));
                digit9.a_12("10:");
                digit9.m(1);
        bq digit10 = new bq(bx.a(squares[10]));
                digit10.a_12("11:");
                digit10.m(1);
        bq digit11 = new bq(bx.a(squares[11]));
                digit11.a_12("12:");
                digit11.m(1);
        bq digit12 = new bq(bx.a(squares[12]));
                digit12.a_12("13:");
                digit12.m(1);
        bq digit13 = new bq(bx.a(squares[13]));
                digit13.a_12("14:");
                digit13.m(1);
        bq digit14 = new bq(bx.a(squares[14]));
                digit14.a_12("15:");
                digit14.m(1);
        bq digit15 = new bq(bx.a(squares[15]));
                digit15.a_12("16:");
                digit15.m(1);
        bq digit16 = new bq(bx.a(squares[16]));
                digit16.a_12("17:");
                digit16.m(1);
        bq digit17 = new bq(bx.a(squares[17]));
                digit17.a_12("18:");
                digit17.m(1);
        bq digit18 = new bq(bx.a(squares[18]));
                digit18.a_12("19:");
                digit18.m(1);
        bq digit19 = new bq(bx.a(squares[19]));
                digit19.a_12("20:");
                digit19.m(1);
        bq digit20 = new bq(bx.a(squares[20]));
                digit20.a_12("21:");
                digit20.m(1);
        bq digit21 = new bq(bx.a(squares[21]));
                digit21.a_12("22:");
                digit21.m(1);
        bq digit22 = new bq(bx.a(squares[22]));
                digit22.a_12("23:");
                digit22.m(1);
        bq digit23 = new bq(bx.a(squares[23]));
                digit23.a_12("24:");
                digit23.m(1);
        bq digit24 = new bq(bx.a(squares[24]));
                digit24.a_12("25:");
                digit24.m(1);
        bq digit25 = new bq(bx.a(squares[25]));
                digit25.a_12("26:");
                digit25.m(1);
        bq digit26 = new bq(bx.a(squares[26]));
                digit26.a_12("27:");
                digit26.m(1);
        bq digit27 = new bq(bx.a(squares[27]));
                digit27.a_12("28:");
                digit27.m(1);
        bq digit28 = new bq(bx.a(squares[28]));
                digit28.a_12("29:");
                digit28.m(1);
        bq digit29 = new bq(bx.a(squares[29]));
                digit29.a_12("30:");
                digit29.m(1);
        bq digit30 = new bq(bx.a(squares[30]));
                digit30.a_12("31:");
                digit30.m(1);
        bq digit31 = new bq(bx.a(squares[31]));
                digit31.a_12("32:");
                digit31.m(1);
        bq digit32 = new bq(bx.a(squares[32]));
                digit32.a_12("33:");
                digit32.m(1);
        bq digit33 = new bq(bx.a(squares[33]));
                digit33.a_12("34:");
                digit33.m(1);
        bq digit34 = new bq(bx.a(squares[34]));
                digit34.a_12("35:");
                digit34.m(1);
        bq digit35 = new bq(bx.a(squares[35]));
                digit35.a_12("36:");
                digit35.m(1);
        bq digit36 = new bq(bx.a(squares[36]));
                digit36.a_12("37:");
                digit36.m(1);
        bq digit37 = new bq(bx.a(squares[37]));
                digit37.a_12("38:");
                digit37.m(1);
        bq digit38 = new bq(bx.a(squares[38]));
                digit38.a_12("39:");
                digit38.m(1);
        bq digit39 = new bq(bx.a(squares[39]));
                digit39.a_12("40:");
                digit39.m(1);
        bq digit40 = new bq(bx.a(squares[40]));
                digit40.a_12("41:");
                digit40.m(1);
        bq digit41 = new bq(bx.a(squares[41]));
                digit41.a_12("42:");
                digit41.m(1);
        bq digit42 = new bq(bx.a(squares[42]));
                digit42.a_12("43:");
                digit42.m(1);
        bq digit43 = new bq(bx.a(squares[43]));
                digit43.a_12("44:");
                digit43.m(1);
        bq digit44 = new bq(bx.a(squares[44]));
                digit44.a_12("45:");
                digit44.m(1);
        bq digit45 = new bq(bx.a(squares[45]));
                digit45.a_12("46:");
                digit45.m(1);
        bq digit46 = new bq(bx.a(squares[46]));
                digit46.a_12("47:");
                digit46.m(1);
        bq digit47 = new bq(bx.a(squares[47]));
                digit47.a_12("48:");
                digit47.m(1);
        bq digit48 = new bq(bx.a(squares[48]));
                digit48.a_12("49:");
                digit48.m(1);
        bq digit49 = new bq(bx.a(squares[49]));
                digit49.a_12("50:");
                digit49.m(1);
        bq digit50 = new bq(bx.a(squares[50]));
                digit50.a_12("51:");
                digit50.m(1);
        bq digit51 = new bq(bx.a(squares[51]));
                digit51.a_12("52:");
                digit51.m(1);
        bq digit52 = new bq(bx.a(squares[52]));
                digit52.a_12("53:");
                digit52.m(1);
        bq digit53 = new bq(bx.a(squares[53]));
                digit53.a_12("54:");
                digit53.m(1);
        bq digit54 = new bq(bx.a(squares[54]));
                digit54.a_12("55:");
                digit54.m(1);
        bq digit55 = new bq(bx.a(squares[55]));
                digit55.a_12("56:");
                digit55.m(1);
        bq digit56 = new bq(bx.a(squares[56]));
                digit56.a_12("57:");
                digit56.m(1);
        bq digit57 = new bq(bx.a(squares[57]));
                digit57.a_12("58:");
                digit57.m(1);
        bq digit58 = new bq(bx.a(squares[58]));
                digit58.a_12("59:");
                digit58.m(1);
        bq digit59 = new bq(bx.a(squares[59]));
                digit59.a_12("60:");
                digit59.m(1);
        bq digit60 = new bq(bx.a(squares[60]));
                digit60.a_12("61:");
                digit60.m(1);
        bq digit61 = new bq(bx.a(squares[61]));
                digit61.a_12("62:");
                digit61.m(1);
        bq digit62 = new bq(bx.a(squares[62]));
                digit62.a_12("63:");
                digit62.m(1);
        bq digit63 = new bq(bx.a(squares[63]));
                digit63.a_12("64:");
                digit63.m(1);
        bq digit64 = new bq(bx.a(squares[64]));
                digit64.a_12("65:");
                digit64.m(1);
        bq digit65 = new bq(bx.a(squares[65]));
                digit65.a_12("66:");
                digit65.m(1);
        bq digit66 = new bq(bx.a(squares[66]));
                digit66.a_12("67:");
                digit66.m(1);
        bq digit67 = new bq(bx.a(squares[67]));
                digit67.a_12("68:");
                digit67.m(1);
        bq digit68 = new bq(bx.a(squares[68]));
                digit68.a_12("69:");
                digit68.m(1);
        bq digit69 = new bq(bx.a(squares[69]));
                digit69.a_12("70:");
                digit69.m(1);
        bq digit70 = new bq(bx.a(squares[70]));
                digit70.a_12("71:");
                digit70.m(1);
        bq digit71 = new bq(bx.a(squares[71]));
                digit71.a_12("72:");
                digit71.m(1);
        bq digit72 = new bq(bx.a(squares[72]));
                digit72.a_12("73:");
                digit72.m(1);
        bq digit73 = new bq(bx.a(squares[73]));
                digit73.a_12("74:");
                digit73.m(1);
        bq digit74 = new bq(bx.a(squares[74]));
                digit74.a_12("75:");
                digit74.m(1);
        bq digit75 = new bq(bx.a(squares[75]));
                digit75.a_12("76:");
                digit75.m(1);
        bq digit76 = new bq(bx.a(squares[76]));
                digit76.a_12("77:");
                digit76.m(1);
        bq digit77 = new bq(bx.a(squares[77]));
                digit77.a_12("78:");
                digit77.m(1);
        bq digit78 = new bq(bx.a(squares[78]));
                digit78.a_12("79:");
                digit78.m(1);
        bq digit79 = new bq(bx.a(squares[79]));
                digit79.a_12("80:");
                digit79.m(1);
        bq digit80 = new bq(bx.a(squares[80]));
                digit80.a_12("81:");
                digit80.m(1);
        bq digit81 = new bq(bx.a(squares[81]));
                digit81.a_12("82:");
                digit81.m(1);
        bq digit82 = new bq(bx.a(squares[82]));
                digit82.a_12("83:");
                digit82.m(1);
        bq digit83 = new bq(bx.a(squares[83]));
                digit83.a_12("84:");
                digit83.m(1);
        bq digit84 = new bq(bx.a(squares[84]));
                digit84.a_12("85:");
                digit84.m(1);
        bq digit85 = new bq(bx.a(squares[85]));
                digit85.a_12("86:");
                digit85.m(1);
        bq digit86 = new bq(bx.a(squares[86]));
                digit86.a_12("87:");
                digit86.m(1);
        bq digit87 = new bq(bx.a(squares[87]));
                digit87.a_12("88:");
                digit87.m(1);
        bq digit88 = new bq(bx.a(squares[88]));
                digit88.a_12("89:");
                digit88.m(1);
        bq digit89 = new bq(bx.a(squares[89]));
                digit89.a_12("90:");
                digit89.m(1);
        bq digit90 = new bq(bx.a(squares[90]));
                digit90.a_12("91:");
                digit90.m(1);
        bq digit91 = new bq(bx.a(squares[91]));
                digit91.a_12("92:");
                digit91.m(1);
        bq digit92 = new bq(bx.a(squares[92]));
                digit92.a_12("93:");
                digit92.m(1);
        bq digit93 = new bq(bx.a(squares[93]));
                digit93.a_12("94:");
                digit93.m(1);
        bq digit94 = new bq(bx.a(squares[94]));
                digit94.a_12("95:");
                digit94.m(1);
        bq digit95 = new bq(bx.a(squares[95]));
                digit95.a_12("96:");
                digit95.m(1);
        bq digit96 = new bq(bx.a(squares[96]));
                digit96.a_12("97:");
                digit96.m(1);
        bq digit97 = new bq(bx.a(squares[97]));
                digit97.a_12("98:");
                digit97.m(1);
        bq digit98 = new bq(bx.a(squares[98]));
                digit98.a_12("99:");
                digit98.m(1);
        
                
        // A fresh dialog is built on every call, so each round after Show gets a new table rather
        // than updating the old one.
        bs dialog = new bs("VVS Magic Square");
        a layout = new a();                    
        dialog.a(layout);
        g image = new g(adItem);
                      image.a(bannerImage);
                      image.a_12(bannerText);
        g image2 = new g(adItem);
                      image2.a(bannerImage);
                      image2.a_12(bannerText);
                        
        // The banner appears both above and below the table, as two separate items that share the
        // same image and text.
        dialog.a_16(image);            
                // The ad command is only offered when a banner was received.
                if (banner != null)
        dialog.f(adItem);
        // Rows are added in index order, so labels run from 1 to 99 down the screen.
        dialog.a_16(digit0);
        dialog.a_16(digit1);
        dialog.a_16(digit2);
        dialog.a_16(digit3);
        dialog.a_16(digit4);
        dialog.a_16(digit5);
        dialog.a_16(digit6);
        dialog.a_16(digit7);
        dialog.a_16(digit8);
        dialog.a_16(digit9);
        dialog.a_16(digit10);
        dialog.a_16(digit11);
        dialog.a_16(digit12);
        dialog.a_16(digit13);
        dialog.a_16(digit14);
        dialog.a_16(digit15);
        dialog.a_16(digit16);
        dialog.a_16(digit17);
        dialog.a_16(digit18);
        dialog.a_16(digit19);
        dialog.a_16(digit20);
        dialog.a_16(digit21);
        dialog.a_16(digit22);
        dialog.a_16(digit23);
        dialog.a_16(digit24);
        dialog.a_16(digit25);
        dialog.a_16(digit26);
        dialog.a_16(digit27);
        dialog.a_16(digit28);
        dialog.a_16(digit29);
        dialog.a_16(digit30);
        dialog.a_16(digit31);
        dialog.a_16(digit32);
        dialog.a_16(digit33);
        dialog.a_16(digit34);
        dialog.a_16(digit35);
        dialog.a_16(digit36);
        dialog.a_16(digit37);
        dialog.a_16(digit38);
        dialog.a_16(digit39);
        dialog.a_16(digit40);
        dialog.a_16(digit41);
        dialog.a_16(digit42);
        dialog.a_16(digit43);
        dialog.a_16(digit44);
        dialog.a_16(digit45);
        dialog.a_16(digit46);
        dialog.a_16(digit47);
        dialog.a_16(digit48);
        dialog.a_16(digit49);
        dialog.a_16(digit50);
        dialog.a_16(digit51);
        dialog.a_16(digit52);
        dialog.a_16(digit53);
        dialog.a_16(digit54);
        dialog.a_16(digit55);
        dialog.a_16(digit56);
        dialog.a_16(digit57);
        dialog.a_16(digit58);
        dialog.a_16(digit59);
        dialog.a_16(digit60);
        dialog.a_16(digit61);
        dialog.a_16(digit62);
        dialog.a_16(digit63);
        dialog.a_16(digit64);
        dialog.a_16(digit65);
        dialog.a_16(digit66);
        dialog.a_16(digit67);
        dialog.a_16(digit68);
        dialog.a_16(digit69);
        dialog.a_16(digit70);
        dialog.a_16(digit71);
        dialog.a_16(digit72);
        dialog.a_16(digit73);
        dialog.a_16(digit74);
        dialog.a_16(digit75);
        dialog.a_16(digit76);
        dialog.a_16(digit77);
        dialog.a_16(digit78);
        dialog.a_16(digit79);
        dialog.a_16(digit80);
        dialog.a_16(digit81);
        dialog.a_16(digit82);
        dialog.a_16(digit83);
        dialog.a_16(digit84);
        dialog.a_16(digit85);
        dialog.a_16(digit86);
        dialog.a_16(digit87);
        dialog.a_16(digit88);
        dialog.a_16(digit89);
        dialog.a_16(digit90);
        dialog.a_16(digit91);
        dialog.a_16(digit92);
        dialog.a_16(digit93);
        dialog.a_16(digit94);
        dialog.a_16(digit95);
        dialog.a_16(digit96);
        dialog.a_16(digit97);
        dialog.a_16(digit98);
        dialog.a_16(image2);
        
        dialog.f(showItem);
        dialog.f(helpItem);
        
        dialog.f(aboutItem);
        dialog.f(exitItem);
        dialog.a(this);
        dialog.z();        
    }

    public void startApp() {
        z.a(this);
        try {
            // The first entry of this resource is handed to af. A failed read is ignored and
            // startup carries on without it.
            bp resource=bp.a("/2rs.res");
            af.a().a(resource.a_4(resource.a_2()[0]));
        }
        catch (IOException e) {}
        // Banner() must run first: it creates provider, which both the check below and destroyApp
        // depend on.
        Banner();
        // A null banner is treated as no connection. The app shows the error and exits without
        // ever building the table.
        if (banner == null) {
            nointernet();
            destroyApp(false);
            notifyDestroyed();
        }
        else {
            // The table is shuffled before it is first built, so squares and lastDigit are filled
            // before magic() reads them.
            help();
            sort();
            magic();
        }        
    }

    public void pauseApp() {}

    public void destroyApp(boolean unconditional) {
        try {
            // Every exception is swallowed so that notifyDestroyed, which callers run right after
            // this, is still reached.
            provider.b();
        } catch (Exception e) {}
    }

    public void actionPerformed(aj event) {
        final av command = event.a_2();
        if (command == exitItem) {
            destroyApp(false);
            notifyDestroyed();
        }
        if (command == adItem)
            provider.a_2();
        if (command == showItem) {
            // This reads lastDigit before sort() below draws a new one; swapping the order would
            // reveal the next round's symbol. The revealed image is "/N.png", while table cells
            // use "/Na.png" with the same N.
            bq show = new bq(bx.a((new StringBuffer().
                    append("/").append(lastDigit)
                    .append(".png")).toString()));
                    show.d(4);
            bv showAlert = new bv("It's magic!");
            bu imgBack = new bu();
            showAlert.a(imgBack);
            showAlert.a(bn.a(500));
            showAlert.a((Object) "Center", (ai) show);
            showAlert.m(0);
            showAlert.a(4000L);
            showAlert.z();
            // Reshuffles for the next round and rebuilds the table. The new shared symbol is drawn
            // afresh and may repeat the last one.
            sort();
            magic();
        }
        if (command == aboutItem) {            
            au about = new au(1, 5, 0);
            about.a(false);
            about.a_13("Author:\nJohn Sample.\nsample.example\nauthor@mail.example");
            bv aboutAlert = new bv("About");
            bu imgBack = new bu();
            aboutAlert.a(imgBack);
            aboutAlert.a(bn.a(1000));
            aboutAlert.a((Object) "Center", (ai) about);
            aboutAlert.m(0);
            aboutAlert.a(4000L);
            aboutAlert.z();
        }
        if (command == helpItem)
            help();
    }
}
