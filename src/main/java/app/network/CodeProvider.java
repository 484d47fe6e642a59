/*
 * Holds the fixed catalogue of dial codes behind the codes screen. Eighteen methods, one per
 * brand, each build a new ArrayList of PairEntry pairs on every call, with the code as key and the
 * description as value. Nothing is cached or shared, so a caller may sort or edit a returned list
 * without changing what the next call returns. Every list opens with *#06#. The tests reach these
 * lists by brand position and by entry index, so they rely on the order of the methods and of the
 * entries inside each.
 */
package app.network;

import app.model.PairEntry;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The secret and service codes of each brand, in the order of brand_array: dial code and what it
 * does. Codes such as *#06# and *#*#4636#*#* work on most phones.
 */
public class CodeProvider {
    /**
     * Seven entries, the longest list. CodesTest copies and shares the row at index 2 and expects
     * "*#0228# - Battery status", so moving an entry above it breaks that test.
     */
    public ArrayList<PairEntry> firstCompanyCodes() {
        // Samsung
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#0*#", "Hardware test menu: screen, touch, speaker, sensors"),
                new PairEntry("*#0228#", "Battery status"),
                new PairEntry("*#1234#", "Firmware version"),
                new PairEntry("*#0011#", "Service mode: network information"),
                new PairEntry("*#12580*369#", "Software and hardware information"),
                new PairEntry("*#9900#", "SysDump: logs and debug options")));
    }

    /**
     * Six entries. This is one of the few lists without *#*#4636#*#*; after the first entry come a
     * field-test code and four call-setting status queries.
     */
    public ArrayList<PairEntry> secondCompanyCodes() {
        // Apple iPhone
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*3001#12345#*", "Field test mode: signal strength"),
                new PairEntry("*#21#", "Call forwarding status"),
                new PairEntry("*#43#", "Call waiting status"),
                new PairEntry("*#30#", "Caller ID presentation status"),
                new PairEntry("*#33#", "Call barring status")));
    }

    /**
     * Six entries. HomeTest opens brand position 2 and expects this list's size as the row count
     * and *#*#4636#*#* on row 1, so index 1 must keep that code.
     */
    public ArrayList<PairEntry> thirdCompanyCodes() {
        // Google Pixel
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#*#225#*#*", "Calendar storage information"),
                new PairEntry("*#*#426#*#*", "Google Play services push diagnostics"),
                new PairEntry("*#*#2432546#*#*", "Check in with Google for system updates"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }

    /**
     * Five entries. Besides serving brand position 3, this is the list the codes screen falls back
     * to for any position outside 0 to 17; CodesTest checks 18 and -1 against it.
     */
    public ArrayList<PairEntry> fourthCompanyCodes() {
        // Huawei
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#*#2846579#*#*", "Project menu: background settings and tests"),
                new PairEntry("*#*#6130#*#*", "Testing menu"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }

    /**
     * Five entries; every key after *#06# uses the *#*#...#*#* form.
     */
    public ArrayList<PairEntry> fifthCompanyCodes() {
        // Xiaomi
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#*#6484#*#*", "CIT hardware test menu"),
                new PairEntry("*#*#64663#*#*", "QC hardware test menu"),
                new PairEntry("*#*#284#*#*", "Generate a bug report"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information")));
    }

    /**
     * Five entries. It shares *#1234# with the first list and *#808# with the twelfth, each with a
     * different description, so a key alone does not identify an entry across brands.
     */
    public ArrayList<PairEntry> sixthCompanyCodes() {
        // OnePlus
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#808#", "Engineering mode: hardware tests"),
                new PairEntry("*#888#", "Hardware (PCB) version"),
                new PairEntry("*#1234#", "Software version"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information")));
    }

    /**
     * Four entries, the shortest size; ten of the eighteen lists have four.
     */
    public ArrayList<PairEntry> seventhCompanyCodes() {
        // Motorola
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#*#2486#*#*", "CQA test menu"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }

    /**
     * Four entries. Its second key starts with digits rather than * or #, so code must not assume
     * every key begins with one of them.
     */
    public ArrayList<PairEntry> eighthCompanyCodes() {
        // LG
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("3845#*855#", "Hidden service menu (model number in the middle)"),
                new PairEntry("*#546368#*855#", "Hidden menu on older models"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information")));
    }

    /**
     * Four entries. CodesTest opens brand position 8 only to check the online banner, so no test
     * depends on this list's content.
     */
    public ArrayList<PairEntry> ninthCompanyCodes() {
        // Sony
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#*#7378423#*#*", "Service menu: tests and service info"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }

    /**
     * Four entries; *#0000# and *#92702689# are keys found in no other list here.
     */
    public ArrayList<PairEntry> tenthCompanyCodes() {
        // Nokia
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#0000#", "Software version"),
                new PairEntry("*#92702689#", "Life timer and manufacture date"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information")));
    }

    /**
     * Four entries plus one, five in all. Two keys start with ## instead of *#, and *#*#3424#*#*
     * and ##3424# share digits yet are separate entries.
     */
    public ArrayList<PairEntry> eleventhCompanyCodes() {
        // HTC
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#*#3424#*#*", "HTC function test"),
                new PairEntry("##3424#", "Diagnostic mode"),
                new PairEntry("##786#", "Reverse logistics: phone details and reset"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information")));
    }

    /**
     * Five entries, none of them *#*#4636#*#*; *#800# and *#6776# recur in the fourteenth list.
     */
    public ArrayList<PairEntry> twelfthCompanyCodes() {
        // Oppo
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#800#", "Feedback and engineering logs"),
                new PairEntry("*#6776#", "Software version information"),
                new PairEntry("*#808#", "Hardware test menu"),
                new PairEntry("*#36446337#", "Engineer mode")));
    }

    /**
     * Four entries; *#558# appears in no other list.
     */
    public ArrayList<PairEntry> thirteenthCompanyCodes() {
        // Vivo
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#558#", "Engineer mode"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }

    /**
     * Four entries, without *#*#4636#*#* or *#07#; three of its keys also occur in the twelfth
     * list.
     */
    public ArrayList<PairEntry> fourteenthCompanyCodes() {
        // Realme
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#800#", "Feedback and logs"),
                new PairEntry("*#899#", "Engineering mode"),
                new PairEntry("*#6776#", "Software version information")));
    }

    /**
     * Four entries in the same layout as the seventh, ninth, thirteenth, sixteenth and eighteenth
     * lists: one brand-specific code in second place, then *#*#4636#*#* and *#07#.
     */
    public ArrayList<PairEntry> fifteenthCompanyCodes() {
        // Lenovo
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#*#3646633#*#*", "MediaTek engineering mode"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }

    /**
     * Four entries. The second key has neither * nor #; it is stored and shown as plain text like
     * every other key, and nothing here checks its format.
     */
    public ArrayList<PairEntry> sixteenthCompanyCodes() {
        // Asus
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry(".12345+=", "Engineer mode (typed in the calculator)"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }

    /**
     * Four entries; both middle keys begin with *983*.
     */
    public ArrayList<PairEntry> seventeenthCompanyCodes() {
        // ZTE
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*983*0#", "Hardware test menu"),
                new PairEntry("*983*3640#", "LTE band settings"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information")));
    }

    /**
     * Four entries at the last brand position, 17. CodesTest compares its index-1 key with what
     * the codes screen returns for 17, so that position must keep mapping here.
     */
    public ArrayList<PairEntry> eighteenthCompanyCodes() {
        // Alcatel
        return new ArrayList<>(Arrays.asList(
                new PairEntry("*#06#", "Show the IMEI number"),
                new PairEntry("*#2886#", "MMI factory test menu"),
                new PairEntry("*#*#4636#*#*", "Phone, battery and usage information"),
                new PairEntry("*#07#", "Show the SAR (radiation) values")));
    }
}
