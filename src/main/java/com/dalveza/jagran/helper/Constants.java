/*
 * Holds the app's preference keys and values, fragment tag names and category arrays, along with
 * mutable static fields that act as shared state between screens. The display fragment reads and
 * writes id and langid to track the current entry and language, and reads the language keys to
 * choose database columns and fonts.
 */
package com.dalveza.jagran.helper;

import java.util.HashMap;

public class Constants {

    public static final String NIYAM = "NIYAM";
    public static final String HaveMaraVahalaNeFragment = "HaveMaraVahalaNeFragment";
    public static final String DESCRIPTION = "DESCRIPTION";
    public static final String ID = "ID";
    public static final String NIYAM_ENG = "NIYAM_ENG";
    public static final String PREF_LANGUAGE = "lang_pref";
    public static final String PREF_LANGUAGE_GUJ = "lang_guj";
    public static final String PREF_LANGUAGE_ENG = "lang_eng";
    public static final String PREF_LANGUAGE_HINDI = "lang_hindi";
    public static final String PREF_LANGUAGE_LIPI = "lang_lipi";
    public static final String PREF_LANGUAGE_SWAHILI = "lang_swahili";
    public static final String PREF_LANGUAGE_ITALION = "lang_italian";
    public static final String PREF_LANGUAGE_FRANCH = "lang_french";
    public static final String PREF_LANGUAGE_GERMAN = "lang_german";
    public static final String PREF_LANGUAGE_SPANISH = "lang_spanish";
    /**
     * Opaque black in ARGB form, used as the default text colour.
     */
    public static final int TEXT_DEF_COLOR = 0xff000000;
    public static final String PREF_TEXTCOLOR = "textColorPref";
    public static final String PREF_TEXTSIZE = "fontSizePref";
    /**
     * The size limits are stored as strings, so any caller has to parse them before comparing.
     */
    public static final String TEXTSIZE_MIN = "18";
    public static final String TEXTSIZE_MAX = "35";
    public static final int UPDATE_FREQUENCY = 500;
    /**
     * Index of the current entry, 0 until some screen sets it; the display fragment moves it
     * between 1 and 42.
     */
    public static int id = 0;
    public static boolean subList = false;
    /**
     * Language currently shown: 1 for Gujarati and 2 for English, as set by the display fragment.
     */
    public static int langid = 1;
    public static final String IndexFragment = "IndexFragment";
    public static HashMap<Integer, String> ids = new HashMap<Integer, String>();
    public static long DELAY = 113;
    public static double SPEED = 1;
    /**
     * CAT and CATID are parallel arrays of seven entries each and are matched by index.
     */
    public static final String[] CAT = {"Mkt\ufffdkku", "\ufffdr\ufffdk{wrLk,\ufffd\ufffd\ufffdkk", "\ufffde",
            "y\ufffdwh", "\ufffdk\ufffd", "y\ufffd\ufffdkkh", "\ufffdk{"};
    public static final String[] CATID = {"283", "346", "490", "517", "526",
            "561", "583"};
    public static final String PREF_NAME = "";
    public static final String SantSamagamFragment = "SantSamagamFragment";
    public static final String podhopodhosahjanandswami = "podhopodhosahjanandswami";
    public static final String SandhyaArtiFragment = "SandhyaArtiFragment";
    public static final String VanduNaPadFragment = "VanduNaPadFragment";
    public static final String PrathnaFragment = "PrathnaFragment";
    public static final String OraAvoFragment = "OraAvoFragment";
    public static final String RadhikaFragment = "RadhikaFragment";
    public static final String ThadFragment = "ThadFragment";
    public static final String NirviKalpaFragment = "NirviKalpaFragment";
    public static final String PodhePrabhuFragment = "PodhePrabhuFragment";
    public static final String ReShyamFragment = "ReShyamFragment";
    public static final String DhunFragment = "DhunFragment";
    public static final String PrathamShreeHariNeFragment = "PrathamShreeHariNeFragment";
    public static final String ArtiFragment = "VachanamrutActivity";
    public static int CAT_ID = 0;
    public static boolean APPEND = false;

}
