package com.syvinex.zmps.conversion.parserx;

import java.util.HashMap;

/**
 * Provides access to the preset colors.
 * 
 */
public class PresetColorsX {

    /**
     * predefined color id for ALICEBLUE
     */
    public static final int ID_ALICEBLUE = 1;

    /**
     * predefined color id for ANTIQUEWHITE
     */
    public static final int ID_ANTIQUEWHITE = 2;

    /**
     * predefined color id for AQUA
     */
    public static final int ID_AQUA = 3;

    /**
     * predefined color id for AQUAMARINE
     */
    public static final int ID_AQUAMARINE = 4;

    /**
     * predefined color id for AZURE
     */
    public static final int ID_AZURE = 5;

    /**
     * predefined color id for BEIGE
     */
    public static final int ID_BEIGE = 6;

    /**
     * predefined color id for BISQUE
     */
    public static final int ID_BISQUE = 7;

    /**
     * predefined color id for BLACK
     */
    public static final int ID_BLACK = 8;

    /**
     * predefined color id for BLANCHEDALMOND
     */
    public static final int ID_BLANCHEDALMOND = 9;

    /**
     * predefined color id for BLUE
     */
    public static final int ID_BLUE = 10;

    /**
     * predefined color id for BLUEVIOLET
     */
    public static final int ID_BLUEVIOLET = 11;

    /**
     * predefined color id for BROWN
     */
    public static final int ID_BROWN = 12;

    /**
     * predefined color id for BURLYWOOD
     */
    public static final int ID_BURLYWOOD = 13;

    /**
     * predefined color id for CADETBLUE
     */
    public static final int ID_CADETBLUE = 14;

    /**
     * predefined color id for CHARTREUSE
     */
    public static final int ID_CHARTREUSE = 15;

    /**
     * predefined color id for CHOCOLATE
     */
    public static final int ID_CHOCOLATE = 16;

    /**
     * predefined color id for CORAL
     */
    public static final int ID_CORAL = 17;

    /**
     * predefined color id for CORNFLOWERBLUE
     */
    public static final int ID_CORNFLOWERBLUE = 18;

    /**
     * predefined color id for CORNSILK
     */
    public static final int ID_CORNSILK = 19;

    /**
     * predefined color id for CRIMSON
     */
    public static final int ID_CRIMSON = 20;

    /**
     * predefined color id for DARKBLUE
     */
    public static final int ID_DARKBLUE = 21;

    /**
     * predefined color id for DARKCYAN
     */
    public static final int ID_DARKCYAN = 22;

    /**
     * predefined color id for DARKGOLDENROD
     */
    public static final int ID_DARKGOLDENROD = 23;

    /**
     * predefined color id for DARKGRAY
     */
    public static final int ID_DARKGRAY = 24;

    /**
     * predefined color id for DARKGREEN
     */
    public static final int ID_DARKGREEN = 25;

    /**
     * predefined color id for DARKKHAKI
     */
    public static final int ID_DARKKHAKI = 26;

    /**
     * predefined color id for DARKMAGENTA
     */
    public static final int ID_DARKMAGENTA = 27;

    /**
     * predefined color id for DARKOLIVEGREEN
     */
    public static final int ID_DARKOLIVEGREEN = 28;

    /**
     * predefined color id for DARKORANGE
     */
    public static final int ID_DARKORANGE = 29;

    /**
     * predefined color id for DARKORCHID
     */
    public static final int ID_DARKORCHID = 30;

    /**
     * predefined color id for DARKRED
     */
    public static final int ID_DARKRED = 31;

    /**
     * predefined color id for DARKSALMON
     */
    public static final int ID_DARKSALMON = 32;

    /**
     * predefined color id for DARKSEAGREEN
     */
    public static final int ID_DARKSEAGREEN = 33;

    /**
     * predefined color id for DARKSLATEBLUE
     */
    public static final int ID_DARKSLATEBLUE = 34;

    /**
     * predefined color id for DARKSLATEGRAY
     */
    public static final int ID_DARKSLATEGRAY = 35;

    /**
     * predefined color id for DARKTURQUOISE
     */
    public static final int ID_DARKTURQUOISE = 36;

    /**
     * predefined color id for DARKVIOLET
     */
    public static final int ID_DARKVIOLET = 37;

    /**
     * predefined color id for DEEPPINK
     */
    public static final int ID_DEEPPINK = 38;

    /**
     * predefined color id for DEEPSKYBLUE
     */
    public static final int ID_DEEPSKYBLUE = 39;

    /**
     * predefined color id for DIMGRAY
     */
    public static final int ID_DIMGRAY = 40;

    /**
     * predefined color id for DKSEAGREEN
     */
    public static final int ID_DKSEAGREEN = 41;

    /**
     * predefined color id for DODGERBLUE
     */
    public static final int ID_DODGERBLUE = 42;

    /**
     * predefined color id for FIREBRICK
     */
    public static final int ID_FIREBRICK = 43;

    /**
     * predefined color id for FLORALWHITE
     */
    public static final int ID_FLORALWHITE = 44;

    /**
     * predefined color id for FORESTGREEN
     */
    public static final int ID_FORESTGREEN = 45;

    /**
     * predefined color id for FUCHSIA
     */
    public static final int ID_FUCHSIA = 46;

    /**
     * predefined color id for GAINSBORO
     */
    public static final int ID_GAINSBORO = 47;

    /**
     * predefined color id for GHOSTWHITE
     */
    public static final int ID_GHOSTWHITE = 48;

    /**
     * predefined color id for GOLD
     */
    public static final int ID_GOLD = 49;

    /**
     * predefined color id for GOLDENROD
     */
    public static final int ID_GOLDENROD = 50;

    /**
     * predefined color id for GRAY
     */
    public static final int ID_GRAY = 51;

    /**
     * predefined color id for GREEN
     */
    public static final int ID_GREEN = 52;

    /**
     * predefined color id for GREENYELLOW
     */
    public static final int ID_GREENYELLOW = 53;

    /**
     * predefined color id for HONEYDEW
     */
    public static final int ID_HONEYDEW = 54;

    /**
     * predefined color id for HOTPINK
     */
    public static final int ID_HOTPINK = 55;

    /**
     * predefined color id for INDIANRED
     */
    public static final int ID_INDIANRED = 56;

    /**
     * predefined color id for INDIGO
     */
    public static final int ID_INDIGO = 57;

    /**
     * predefined color id for IVORY
     */
    public static final int ID_IVORY = 58;

    /**
     * predefined color id for KHAKI
     */
    public static final int ID_KHAKI = 59;

    /**
     * predefined color id for LAVENDER
     */
    public static final int ID_LAVENDER = 60;

    /**
     * predefined color id for LAVENDERBLUSH
     */
    public static final int ID_LAVENDERBLUSH = 61;

    /**
     * predefined color id for LAWNGREEN
     */
    public static final int ID_LAWNGREEN = 62;

    /**
     * predefined color id for LEMONCHIFFON
     */
    public static final int ID_LEMONCHIFFON = 63;

    /**
     * predefined color id for LIGHTBLUE
     */
    public static final int ID_LIGHTBLUE = 64;

    /**
     * predefined color id for LIGHTCORAL
     */
    public static final int ID_LIGHTCORAL = 65;

    /**
     * predefined color id for LIGHTCYAN
     */
    public static final int ID_LIGHTCYAN = 66;

    /**
     * predefined color id for LIGHTGOLDENRODYELLOW
     */
    public static final int ID_LIGHTGOLDENRODYELLOW = 67;

    /**
     * predefined color id for LIGHTGRAY
     */
    public static final int ID_LIGHTGRAY = 68;

    /**
     * predefined color id for LIGHTGREEN
     */
    public static final int ID_LIGHTGREEN = 69;

    /**
     * predefined color id for LIGHTPINK
     */
    public static final int ID_LIGHTPINK = 70;

    /**
     * predefined color id for LIGHTSALMON
     */
    public static final int ID_LIGHTSALMON = 71;

    /**
     * predefined color id for LIGHTSEAGREEN
     */
    public static final int ID_LIGHTSEAGREEN = 72;

    /**
     * predefined color id for LIGHTSKYBLUE
     */
    public static final int ID_LIGHTSKYBLUE = 73;

    /**
     * predefined color id for LIGHTSLATEGRAY
     */
    public static final int ID_LIGHTSLATEGRAY = 74;

    /**
     * predefined color id for LIGHTSTEELBLUE
     */
    public static final int ID_LIGHTSTEELBLUE = 75;

    /**
     * predefined color id for LIGHTYELLOW
     */
    public static final int ID_LIGHTYELLOW = 76;

    /**
     * predefined color id for LIME
     */
    public static final int ID_LIME = 77;

    /**
     * predefined color id for LIMEGREEN
     */
    public static final int ID_LIMEGREEN = 78;

    /**
     * predefined color id for LINEN
     */
    public static final int ID_LINEN = 79;

    /**
     * predefined color id for MAROON
     */
    public static final int ID_MAROON = 80;

    /**
     * predefined color id for MEDAQUAMARINE
     */
    public static final int ID_MEDAQUAMARINE = 81;

    /**
     * predefined color id for MEDBLUE
     */
    public static final int ID_MEDBLUE = 82;

    /**
     * predefined color id for MEDIUMORCHID
     */
    public static final int ID_MEDIUMORCHID = 83;

    /**
     * predefined color id for MEDIUMPURPLE
     */
    public static final int ID_MEDIUMPURPLE = 84;

    /**
     * predefined color id for MEDIUMSEAGREEN
     */
    public static final int ID_MEDIUMSEAGREEN = 85;

    /**
     * predefined color id for MEDIUMSLATEBLUE
     */
    public static final int ID_MEDIUMSLATEBLUE = 86;

    /**
     * predefined color id for MEDIUMSPRINGGREEN
     */
    public static final int ID_MEDIUMSPRINGGREEN = 87;

    /**
     * predefined color id for MEDIUMTURQOISE
     */
    public static final int ID_MEDIUMTURQOISE = 88;

    /**
     * predefined color id for MEDIUMVIOLETRED
     */
    public static final int ID_MEDIUMVIOLETRED = 89;

    /**
     * predefined color id for MIDNIGHTBLUE
     */
    public static final int ID_MIDNIGHTBLUE = 90;

    /**
     * predefined color id for MINTCREAM
     */
    public static final int ID_MINTCREAM = 91;

    /**
     * predefined color id for MISTYROSE
     */
    public static final int ID_MISTYROSE = 92;

    /**
     * predefined color id for MOCCASIN
     */
    public static final int ID_MOCCASIN = 93;

    /**
     * predefined color id for NAVAJOWHITE
     */
    public static final int ID_NAVAJOWHITE = 94;

    /**
     * predefined color id for NAVY
     */
    public static final int ID_NAVY = 95;

    /**
     * predefined color id for OLDLACE
     */
    public static final int ID_OLDLACE = 96;

    /**
     * predefined color id for OLIVE
     */
    public static final int ID_OLIVE = 97;

    /**
     * predefined color id for OLIVEDRAB
     */
    public static final int ID_OLIVEDRAB = 98;

    /**
     * predefined color id for ORANGE
     */
    public static final int ID_ORANGE = 99;

    /**
     * predefined color id for ORANGERED
     */
    public static final int ID_ORANGERED = 100;

    /**
     * predefined color id for ORCHID
     */
    public static final int ID_ORCHID = 101;

    /**
     * predefined color id for PALEGOLDENROD
     */
    public static final int ID_PALEGOLDENROD = 102;

    /**
     * predefined color id for PALEGREEN
     */
    public static final int ID_PALEGREEN = 103;

    /**
     * predefined color id for PALETURQOISE
     */
    public static final int ID_PALETURQOISE = 104;

    /**
     * predefined color id for PALEVIOLETRED
     */
    public static final int ID_PALEVIOLETRED = 105;

    /**
     * predefined color id for PAPAYAWHIP
     */
    public static final int ID_PAPAYAWHIP = 106;

    /**
     * predefined color id for PEACHPUFF
     */
    public static final int ID_PEACHPUFF = 107;

    /**
     * predefined color id for PERU
     */
    public static final int ID_PERU = 108;

    /**
     * predefined color id for PINK
     */
    public static final int ID_PINK = 109;

    /**
     * predefined color id for PLUM
     */
    public static final int ID_PLUM = 110;

    /**
     * predefined color id for POWDERBLUE
     */
    public static final int ID_POWDERBLUE = 111;

    /**
     * predefined color id for PURPLE
     */
    public static final int ID_PURPLE = 112;

    /**
     * predefined color id for RED
     */
    public static final int ID_RED = 113;

    /**
     * predefined color id for ROSYBROWN
     */
    public static final int ID_ROSYBROWN = 114;

    /**
     * predefined color id for ROYALBLUE
     */
    public static final int ID_ROYALBLUE = 115;

    /**
     * predefined color id for SADDLEBROWN
     */
    public static final int ID_SADDLEBROWN = 116;

    /**
     * predefined color id for SALMON
     */
    public static final int ID_SALMON = 117;

    /**
     * predefined color id for SANDYBROWN
     */
    public static final int ID_SANDYBROWN = 118;

    /**
     * predefined color id for SEAGREEN
     */
    public static final int ID_SEAGREEN = 119;

    /**
     * predefined color id for SEASHELL
     */
    public static final int ID_SEASHELL = 120;

    /**
     * predefined color id for SIENNA
     */
    public static final int ID_SIENNA = 121;

    /**
     * predefined color id for SILVER
     */
    public static final int ID_SILVER = 122;

    /**
     * predefined color id for SKYBLUE
     */
    public static final int ID_SKYBLUE = 123;

    /**
     * predefined color id for SLATEBLUE
     */
    public static final int ID_SLATEBLUE = 124;

    /**
     * predefined color id for SLATEGRAY
     */
    public static final int ID_SLATEGRAY = 125;

    /**
     * predefined color id for SNOW
     */
    public static final int ID_SNOW = 126;

    /**
     * predefined color id for SPRINGGREEN
     */
    public static final int ID_SPRINGGREEN = 127;

    /**
     * predefined color id for STEELBLUE
     */
    public static final int ID_STEELBLUE = 128;

    /**
     * predefined color id for TAN
     */
    public static final int ID_TAN = 129;

    /**
     * predefined color id for TEAL
     */
    public static final int ID_TEAL = 130;

    /**
     * predefined color id for THISTLE
     */
    public static final int ID_THISTLE = 131;

    /**
     * predefined color id for TOMATO
     */
    public static final int ID_TOMATO = 132;

    /**
     * predefined color id for TURQOISE
     */
    public static final int ID_TURQOISE = 133;

    /**
     * predefined color id for VIOLET
     */
    public static final int ID_VIOLET = 134;

    /**
     * predefined color id for WHEAT
     */
    public static final int ID_WHEAT = 135;

    /**
     * predefined color id for WHITE
     */
    public static final int ID_WHITE = 136;

    /**
     * predefined color id for WHITESMOKE
     */
    public static final int ID_WHITESMOKE = 137;

    /**
     * predefined color id for YELLOW
     */
    public static final int ID_YELLOW = 138;

    /**
     * predefined color id for YELLOWGREEN
     */
    public static final int ID_YELLOWGREEN = 139;

    /**
     * Hash map containing the mapping from strings to integer color id
     */
    private static final HashMap<String, Integer> presetType = new HashMap<String, Integer>(
            139);

    static {
        // Each key is matched case-sensitively by getColor, so "aliceBlue" resolves but
        // "AliceBlue" does not. Only the aliases in checkForDuplicates are matched ignoring case.
        presetType.put("aliceBlue", new Integer(ID_ALICEBLUE));
        presetType.put("antiqueWhite", new Integer(ID_ANTIQUEWHITE));
        presetType.put("aqua", new Integer(ID_AQUA));
        presetType.put("aquamarine", new Integer(ID_AQUAMARINE));
        presetType.put("azure", new Integer(ID_AZURE));
        presetType.put("beige", new Integer(ID_BEIGE));
        presetType.put("bisque", new Integer(ID_BISQUE));
        presetType.put("black", new Integer(ID_BLACK));
        presetType.put("blanchedAlmond", new Integer(ID_BLANCHEDALMOND));
        presetType.put("blue", new Integer(ID_BLUE));
        presetType.put("blueViolet", new Integer(ID_BLUEVIOLET));
        presetType.put("brown", new Integer(ID_BROWN));
        presetType.put("burlyWood", new Integer(ID_BURLYWOOD));
        presetType.put("cadetBlue", new Integer(ID_CADETBLUE));
        presetType.put("chartreuse", new Integer(ID_CHARTREUSE));
        presetType.put("chocolate", new Integer(ID_CHOCOLATE));
        presetType.put("coral", new Integer(ID_CORAL));
        presetType.put("cornflowerBlue", new Integer(ID_CORNFLOWERBLUE));
        presetType.put("cornSilk", new Integer(ID_CORNSILK));
        presetType.put("crimson", new Integer(ID_CRIMSON));
        presetType.put("darkBlue", new Integer(ID_DARKBLUE));
        presetType.put("darkCyan", new Integer(ID_DARKCYAN));
        presetType.put("darkGoldenrod", new Integer(ID_DARKGOLDENROD));
        presetType.put("darkGray", new Integer(ID_DARKGRAY));
        presetType.put("darkGreen", new Integer(ID_DARKGREEN));
        presetType.put("darkKhaki", new Integer(ID_DARKKHAKI));
        presetType.put("darkMagenta", new Integer(ID_DARKMAGENTA));
        presetType.put("darkOliveGreen", new Integer(ID_DARKOLIVEGREEN));
        presetType.put("darkOrange", new Integer(ID_DARKORANGE));
        presetType.put("darkOrchid", new Integer(ID_DARKORCHID));
        presetType.put("darkRed", new Integer(ID_DARKRED));
        presetType.put("darkSalmon", new Integer(ID_DARKSALMON));
        presetType.put("darkSeaGreen", new Integer(ID_DARKSEAGREEN));
        presetType.put("darkSlateBlue", new Integer(ID_DARKSLATEBLUE));
        presetType.put("darkSlateGray", new Integer(ID_DARKSLATEGRAY));
        presetType.put("darkTurquoise", new Integer(ID_DARKTURQUOISE));
        presetType.put("darkViolet", new Integer(ID_DARKVIOLET));
        presetType.put("deepPink", new Integer(ID_DEEPPINK));
        presetType.put("deepSkyBlue", new Integer(ID_DEEPSKYBLUE));
        presetType.put("dimGray", new Integer(ID_DIMGRAY));
        // "dkSeaGreen" has its own id and is not an alias of "darkSeaGreen". Its getRGB entry,
        // (143, 188, 139), differs from darkSeaGreen's (143, 188, 143) in the blue component.
        presetType.put("dkSeaGreen", new Integer(ID_DKSEAGREEN));
        presetType.put("dodgerBlue", new Integer(ID_DODGERBLUE));
        presetType.put("firebrick", new Integer(ID_FIREBRICK));
        presetType.put("floralWhite", new Integer(ID_FLORALWHITE));
        presetType.put("forestGreen", new Integer(ID_FORESTGREEN));
        presetType.put("fuchsia", new Integer(ID_FUCHSIA));
        presetType.put("gainsboro", new Integer(ID_GAINSBORO));
        presetType.put("ghostWhite", new Integer(ID_GHOSTWHITE));
        presetType.put("gold", new Integer(ID_GOLD));
        presetType.put("goldenrod", new Integer(ID_GOLDENROD));
        presetType.put("gray", new Integer(ID_GRAY));
        presetType.put("green", new Integer(ID_GREEN));
        presetType.put("greenYellow", new Integer(ID_GREENYELLOW));
        presetType.put("honeydew", new Integer(ID_HONEYDEW));
        presetType.put("hotPink", new Integer(ID_HOTPINK));
        presetType.put("indianRed", new Integer(ID_INDIANRED));
        presetType.put("indigo", new Integer(ID_INDIGO));
        presetType.put("ivory", new Integer(ID_IVORY));
        presetType.put("khaki", new Integer(ID_KHAKI));
        presetType.put("lavender", new Integer(ID_LAVENDER));
        presetType.put("lavenderBlush", new Integer(ID_LAVENDERBLUSH));
        presetType.put("lawnGreen", new Integer(ID_LAWNGREEN));
        presetType.put("lemonChiffon", new Integer(ID_LEMONCHIFFON));
        presetType.put("lightBlue", new Integer(ID_LIGHTBLUE));
        presetType.put("lightCoral", new Integer(ID_LIGHTCORAL));
        presetType.put("lightCyan", new Integer(ID_LIGHTCYAN));
        presetType.put("lightGoldenrodYellow", new Integer(
                ID_LIGHTGOLDENRODYELLOW));
        presetType.put("lightGray", new Integer(ID_LIGHTGRAY));
        presetType.put("lightGreen", new Integer(ID_LIGHTGREEN));
        presetType.put("lightPink", new Integer(ID_LIGHTPINK));
        presetType.put("lightSalmon", new Integer(ID_LIGHTSALMON));
        presetType.put("lightSeaGreen", new Integer(ID_LIGHTSEAGREEN));
        presetType.put("lightSkyBlue", new Integer(ID_LIGHTSKYBLUE));
        presetType.put("lightSlateGray", new Integer(ID_LIGHTSLATEGRAY));
        presetType.put("lightSteelBlue", new Integer(ID_LIGHTSTEELBLUE));
        presetType.put("lightYellow", new Integer(ID_LIGHTYELLOW));
        presetType.put("lime", new Integer(ID_LIME));
        presetType.put("limeGreen", new Integer(ID_LIMEGREEN));
        presetType.put("linen", new Integer(ID_LINEN));
        presetType.put("maroon", new Integer(ID_MAROON));
        // Here the short "med" forms are the stored keys for aquamarine and blue.
        // checkForDuplicates therefore rewrites the long forms toward them, which is the reverse
        // of the other "medium" colours.
        presetType.put("medAquamarine", new Integer(ID_MEDAQUAMARINE));
        presetType.put("medBlue", new Integer(ID_MEDBLUE));
        presetType.put("mediumOrchid", new Integer(ID_MEDIUMORCHID));
        presetType.put("mediumPurple", new Integer(ID_MEDIUMPURPLE));
        presetType.put("mediumSeaGreen", new Integer(ID_MEDIUMSEAGREEN));
        presetType.put("mediumSlateBlue", new Integer(ID_MEDIUMSLATEBLUE));
        presetType.put("mediumSpringGreen", new Integer(ID_MEDIUMSPRINGGREEN));
        // The key is spelled "mediumTurquoise", while the constant is spelled ID_MEDIUMTURQOISE. A
        // lookup must use the key's spelling.
        presetType.put("mediumTurquoise", new Integer(ID_MEDIUMTURQOISE));
        presetType.put("mediumVioletRed", new Integer(ID_MEDIUMVIOLETRED));
        presetType.put("midnightBlue", new Integer(ID_MIDNIGHTBLUE));
        presetType.put("mintCream", new Integer(ID_MINTCREAM));
        presetType.put("mistyRose", new Integer(ID_MISTYROSE));
        presetType.put("moccasin", new Integer(ID_MOCCASIN));
        presetType.put("navajoWhite", new Integer(ID_NAVAJOWHITE));
        presetType.put("navy", new Integer(ID_NAVY));
        presetType.put("oldLace", new Integer(ID_OLDLACE));
        presetType.put("olive", new Integer(ID_OLIVE));
        presetType.put("oliveDrab", new Integer(ID_OLIVEDRAB));
        presetType.put("orange", new Integer(ID_ORANGE));
        presetType.put("orangeRed", new Integer(ID_ORANGERED));
        presetType.put("orchid", new Integer(ID_ORCHID));
        presetType.put("paleGoldenrod", new Integer(ID_PALEGOLDENROD));
        presetType.put("paleGreen", new Integer(ID_PALEGREEN));
        // The key is "paleTurquoise", while the constant is spelled ID_PALETURQOISE.
        presetType.put("paleTurquoise", new Integer(ID_PALETURQOISE));
        presetType.put("paleVioletRed", new Integer(ID_PALEVIOLETRED));
        presetType.put("papayaWhip", new Integer(ID_PAPAYAWHIP));
        presetType.put("peachPuff", new Integer(ID_PEACHPUFF));
        presetType.put("peru", new Integer(ID_PERU));
        presetType.put("pink", new Integer(ID_PINK));
        presetType.put("plum", new Integer(ID_PLUM));
        presetType.put("powderBlue", new Integer(ID_POWDERBLUE));
        presetType.put("purple", new Integer(ID_PURPLE));
        presetType.put("red", new Integer(ID_RED));
        presetType.put("rosyBrown", new Integer(ID_ROSYBROWN));
        presetType.put("royalBlue", new Integer(ID_ROYALBLUE));
        presetType.put("saddleBrown", new Integer(ID_SADDLEBROWN));
        presetType.put("salmon", new Integer(ID_SALMON));
        presetType.put("sandyBrown", new Integer(ID_SANDYBROWN));
        presetType.put("seaGreen", new Integer(ID_SEAGREEN));
        presetType.put("seaShell", new Integer(ID_SEASHELL));
        presetType.put("sienna", new Integer(ID_SIENNA));
        presetType.put("silver", new Integer(ID_SILVER));
        presetType.put("skyBlue", new Integer(ID_SKYBLUE));
        presetType.put("slateBlue", new Integer(ID_SLATEBLUE));
        presetType.put("slateGray", new Integer(ID_SLATEGRAY));
        presetType.put("snow", new Integer(ID_SNOW));
        presetType.put("springGreen", new Integer(ID_SPRINGGREEN));
        presetType.put("steelBlue", new Integer(ID_STEELBLUE));
        presetType.put("tan", new Integer(ID_TAN));
        presetType.put("teal", new Integer(ID_TEAL));
        presetType.put("thistle", new Integer(ID_THISTLE));
        presetType.put("tomato", new Integer(ID_TOMATO));
        // The key is "turquoise", while the constant is spelled ID_TURQOISE.
        presetType.put("turquoise", new Integer(ID_TURQOISE));
        presetType.put("violet", new Integer(ID_VIOLET));
        presetType.put("wheat", new Integer(ID_WHEAT));
        presetType.put("white", new Integer(ID_WHITE));
        presetType.put("whiteSmoke", new Integer(ID_WHITESMOKE));
        presetType.put("yellow", new Integer(ID_YELLOW));
        presetType.put("yellowGreen", new Integer(ID_YELLOWGREEN));
    }

    /**
     * return the RGB format integer value representation of
     * the requested predefined color based on the colour name
     * 
     * @param value name of the predefined colour
     * @return RGB format integer value of the colour, or -1 if the name is unknown
     */
    public static int getColor(String value){
        // The value -1 is returned when the name is not in presetType after alias rewriting.
        int intId = -1;
        // Aliases must be rewritten before the lookup, because presetType holds only the canonical
        // names. A null value throws NullPointerException here, since checkForDuplicates calls
        // equalsIgnoreCase on it.
        value = checkForDuplicates(value);
    	// The lookup is exact and case-sensitive. "CYAN" resolves because the alias check ignores
    	// case, but "AQUA" returns -1.
    	Integer id = presetType.get(value);
    	final int colour=(id!=null)
    		?getRGB(id.intValue())
    				:intId;
    	return colour;
    }

    /**
     * return the RGB format integer value representation of
     * the requested predefined color based on the colour ID
     * 
     * @param id predefined colour id
     * @return RGB format integer value of the colour, or 0 for an unknown id
     */
    private static int getRGB(int id) {
        // Every path through the switch assigns rgb, so this -1 is never returned.
        int rgb=-1;
        // The case labels are the literal values of the ID_ constants, so the two lists must stay
        // in step. Renumbering a constant without changing its case silently gives a different
        // colour.
        switch (id) {
        case 1:
            rgb = ParseThemeX.rgb2i(240, 248, 255);
            break;
        case 2:
            rgb = ParseThemeX.rgb2i(250, 235, 215);
            break;
        case 3:
            rgb = ParseThemeX.rgb2i(0, 255, 255);
            break;
        case 4:
            rgb = ParseThemeX.rgb2i(127, 255, 212);
            break;
        case 5:
            rgb = ParseThemeX.rgb2i(240, 255, 255);
            break;
        case 6:
            rgb = ParseThemeX.rgb2i(245, 245, 220);
            break;
        case 7:
            rgb = ParseThemeX.rgb2i(255, 228, 196);
            break;
        case 8:
            rgb = ParseThemeX.rgb2i(0, 0, 0);
            break;
        case 9:
            rgb = ParseThemeX.rgb2i(255, 235, 205);
            break;
        case 10:
            rgb = ParseThemeX.rgb2i(0, 0, 255);
            break;
        case 11:
            rgb = ParseThemeX.rgb2i(138, 43, 226);
            break;
        case 12:
            rgb = ParseThemeX.rgb2i(165, 42, 42);
            break;
        case 13:
            rgb = ParseThemeX.rgb2i(222, 184, 135);
            break;
        case 14:
            rgb = ParseThemeX.rgb2i(95, 158, 160);
            break;
        case 15:
            rgb = ParseThemeX.rgb2i(127, 255, 0);
            break;
        case 16:
            rgb = ParseThemeX.rgb2i(210, 105, 30);
            break;
        case 17:
            rgb = ParseThemeX.rgb2i(255, 127, 80);
            break;
        case 18:
            rgb = ParseThemeX.rgb2i(100, 149, 237);
            break;
        case 19:
            rgb = ParseThemeX.rgb2i(255, 248, 220);
            break;
        case 20:
            rgb = ParseThemeX.rgb2i(220, 20, 60);
            break;
        case 21:
            rgb = ParseThemeX.rgb2i(0, 0, 139);
            break;
        case 22:
            rgb = ParseThemeX.rgb2i(0, 139, 139);
            break;
        case 23:
            rgb = ParseThemeX.rgb2i(184, 134, 11);
            break;
        case 24:
            rgb = ParseThemeX.rgb2i(169, 169, 169);
            break;
        case 25:
            rgb = ParseThemeX.rgb2i(0, 100, 0);
            break;
        case 26:
            rgb = ParseThemeX.rgb2i(189, 183, 107);
            break;
        case 27:
            rgb = ParseThemeX.rgb2i(139, 0, 139);
            break;
        case 28:
            rgb = ParseThemeX.rgb2i(85, 107, 47);
            break;
        case 29:
            rgb = ParseThemeX.rgb2i(255, 140, 0);
            break;
        case 30:
            rgb = ParseThemeX.rgb2i(153, 50, 204);
            break;
        case 31:
            rgb = ParseThemeX.rgb2i(139, 0, 0);
            break;
        case 32:
            rgb = ParseThemeX.rgb2i(233, 150, 122);
            break;
        case 33:
            rgb = ParseThemeX.rgb2i(143, 188, 143);
            break;
        case 34:
            rgb = ParseThemeX.rgb2i(72, 61, 139);
            break;
        case 35:
            rgb = ParseThemeX.rgb2i(47, 79, 79);
            break;
        case 36:
            rgb = ParseThemeX.rgb2i(0, 206, 209);
            break;
        case 37:
            rgb = ParseThemeX.rgb2i(148, 0, 211);
            break;
        case 38:
            rgb = ParseThemeX.rgb2i(255, 20, 147);
            break;
        case 39:
            rgb = ParseThemeX.rgb2i(0, 191, 255);
            break;
        case 40:
            rgb = ParseThemeX.rgb2i(105, 105, 105);
            break;
        case 41:
            rgb = ParseThemeX.rgb2i(143, 188, 139);
            break;
        case 42:
            rgb = ParseThemeX.rgb2i(30, 144, 255);
            break;
        case 43:
            rgb = ParseThemeX.rgb2i(178, 34, 34);
            break;
        case 44:
            rgb = ParseThemeX.rgb2i(255, 250, 240);
            break;
        case 45:
            rgb = ParseThemeX.rgb2i(34, 139, 34);
            break;
        case 46:
            rgb = ParseThemeX.rgb2i(255, 0, 255);
            break;
        case 47:
            rgb = ParseThemeX.rgb2i(220, 220, 220);
            break;
        case 48:
            rgb = ParseThemeX.rgb2i(248, 248, 255);
            break;
        case 49:
            rgb = ParseThemeX.rgb2i(255, 215, 0);
            break;
        case 50:
            rgb = ParseThemeX.rgb2i(218, 165, 32);
            break;
        case 51:
            rgb = ParseThemeX.rgb2i(128, 128, 128);
            break;
        case 52:
            rgb = ParseThemeX.rgb2i(0, 128, 0);
            break;
        case 53:
            rgb = ParseThemeX.rgb2i(173, 255, 47);
            break;
        case 54:
            rgb = ParseThemeX.rgb2i(240, 255, 240);
            break;
        case 55:
            rgb = ParseThemeX.rgb2i(255, 105, 180);
            break;
        case 56:
            rgb = ParseThemeX.rgb2i(205, 92, 92);
            break;
        case 57:
            rgb = ParseThemeX.rgb2i(75, 0, 130);
            break;
        case 58:
            rgb = ParseThemeX.rgb2i(255, 255, 240);
            break;
        case 59:
            rgb = ParseThemeX.rgb2i(240, 230, 140);
            break;
        case 60:
            rgb = ParseThemeX.rgb2i(230, 230, 250);
            break;
        case 61:
            rgb = ParseThemeX.rgb2i(255, 240, 245);
            break;
        case 62:
            rgb = ParseThemeX.rgb2i(124, 252, 0);
            break;
        case 63:
            rgb = ParseThemeX.rgb2i(255, 250, 205);
            break;
        case 64:
            rgb = ParseThemeX.rgb2i(173, 216, 230);
            break;
        case 65:
            rgb = ParseThemeX.rgb2i(240, 128, 128);
            break;
        case 66:
            rgb = ParseThemeX.rgb2i(224, 255, 255);
            break;
        case 67:
            rgb = ParseThemeX.rgb2i(250, 250, 210);
            break;
        case 68:
            rgb = ParseThemeX.rgb2i(211, 211, 211);
            break;
        case 69:
            rgb = ParseThemeX.rgb2i(144, 238, 144);
            break;
        case 70:
            rgb = ParseThemeX.rgb2i(255, 182, 193);
            break;
        case 71:
            rgb = ParseThemeX.rgb2i(255, 160, 122);
            break;
        case 72:
            rgb = ParseThemeX.rgb2i(32, 178, 170);
            break;
        case 73:
            rgb = ParseThemeX.rgb2i(135, 206, 250);
            break;
        case 74:
            rgb = ParseThemeX.rgb2i(119, 136, 153);
            break;
        case 75:
            rgb = ParseThemeX.rgb2i(176, 196, 222);
            break;
        case 76:
            rgb = ParseThemeX.rgb2i(255, 255, 224);
            break;
        case 77:
            rgb = ParseThemeX.rgb2i(0, 255, 0);
            break;
        case 78:
            rgb = ParseThemeX.rgb2i(50, 205, 50);
            break;
        case 79:
            rgb = ParseThemeX.rgb2i(250, 240, 230);
            break;
        case 80:
            rgb = ParseThemeX.rgb2i(128, 0, 0);
            break;
        case 81:
            rgb = ParseThemeX.rgb2i(102, 205, 170);
            break;
        case 82:
            rgb = ParseThemeX.rgb2i(0, 0, 205);
            break;
        case 83:
            rgb = ParseThemeX.rgb2i(186, 85, 211);
            break;
        case 84:
            rgb = ParseThemeX.rgb2i(147, 112, 219);
            break;
        case 85:
            rgb = ParseThemeX.rgb2i(60, 179, 113);
            break;
        case 86:
            rgb = ParseThemeX.rgb2i(123, 104, 238);
            break;
        case 87:
            rgb = ParseThemeX.rgb2i(0, 250, 154);
            break;
        case 88:
            rgb = ParseThemeX.rgb2i(72, 209, 204);
            break;
        case 89:
            rgb = ParseThemeX.rgb2i(199, 21, 133);
            break;
        case 90:
            rgb = ParseThemeX.rgb2i(25, 25, 112);
            break;
        case 91:
            rgb = ParseThemeX.rgb2i(245, 255, 250);
            break;
        case 92:
            rgb = ParseThemeX.rgb2i(255, 228, 225);
            break;
        case 93:
            rgb = ParseThemeX.rgb2i(255, 228, 181);
            break;
        case 94:
            rgb = ParseThemeX.rgb2i(255, 222, 173);
            break;
        case 95:
            rgb = ParseThemeX.rgb2i(0, 0, 128);
            break;
        case 96:
            rgb = ParseThemeX.rgb2i(253, 245, 230);
            break;
        case 97:
            rgb = ParseThemeX.rgb2i(128, 128, 0);
            break;
        case 98:
            rgb = ParseThemeX.rgb2i(107, 142, 35);
            break;
        case 99:
            rgb = ParseThemeX.rgb2i(255, 165, 0);
            break;
        case 100:
            rgb = ParseThemeX.rgb2i(255, 69, 0);
            break;
        case 101:
            rgb = ParseThemeX.rgb2i(218, 112, 214);
            break;
        case 102:
            rgb = ParseThemeX.rgb2i(238, 232, 170);
            break;
        case 103:
            rgb = ParseThemeX.rgb2i(152, 251, 152);
            break;
        case 104:
            rgb = ParseThemeX.rgb2i(175, 238, 238);
            break;
        case 105:
            rgb = ParseThemeX.rgb2i(219, 112, 147);
            break;
        case 106:
            rgb = ParseThemeX.rgb2i(255, 239, 213);
            break;
        case 107:
            rgb = ParseThemeX.rgb2i(255, 218, 185);
            break;
        case 108:
            rgb = ParseThemeX.rgb2i(205, 133, 63);
            break;
        case 109:
            rgb = ParseThemeX.rgb2i(255, 192, 203);
            break;
        case 110:
            rgb = ParseThemeX.rgb2i(221, 160, 221);
            break;
        case 111:
            rgb = ParseThemeX.rgb2i(176, 224, 230);
            break;
        case 112:
            rgb = ParseThemeX.rgb2i(128, 0, 128);
            break;
        case 113:
            rgb = ParseThemeX.rgb2i(255, 0, 0);
            break;
        case 114:
            rgb = ParseThemeX.rgb2i(188, 143, 143);
            break;
        case 115:
            rgb = ParseThemeX.rgb2i(65, 105, 225);
            break;
        case 116:
            rgb = ParseThemeX.rgb2i(139, 69, 19);
            break;
        case 117:
            rgb = ParseThemeX.rgb2i(250, 128, 114);
            break;
        case 118:
            rgb = ParseThemeX.rgb2i(244, 164, 96);
            break;
        case 119:
            rgb = ParseThemeX.rgb2i(46, 139, 87);
            break;
        case 120:
            rgb = ParseThemeX.rgb2i(255, 245, 238);
            break;
        case 121:
            rgb = ParseThemeX.rgb2i(160, 82, 45);
            break;
        case 122:
            rgb = ParseThemeX.rgb2i(192, 192, 192);
            break;
        case 123:
            rgb = ParseThemeX.rgb2i(135, 206, 235);
            break;
        case 124:
            rgb = ParseThemeX.rgb2i(106, 90, 205);
            break;
        case 125:
            rgb = ParseThemeX.rgb2i(112, 128, 144);
            break;
        case 126:
            rgb = ParseThemeX.rgb2i(255, 250, 250);
            break;
        case 127:
            rgb = ParseThemeX.rgb2i(0, 255, 127);
            break;
        case 128:
            rgb = ParseThemeX.rgb2i(70, 130, 180);
            break;
        case 129:
            rgb = ParseThemeX.rgb2i(210, 180, 140);
            break;
        case 130:
            rgb = ParseThemeX.rgb2i(0, 128, 128);
            break;
        case 131:
            rgb = ParseThemeX.rgb2i(216, 191, 216);
            break;
        case 132:
            rgb = ParseThemeX.rgb2i(255, 99, 71);
            break;
        case 133:
            rgb = ParseThemeX.rgb2i(64, 224, 208);
            break;
        case 134:
            rgb = ParseThemeX.rgb2i(238, 130, 238);
            break;
        case 135:
            rgb = ParseThemeX.rgb2i(245, 222, 179);
            break;
        case 136:
            rgb = ParseThemeX.rgb2i(255, 255, 255);
            break;
        case 137:
            rgb = ParseThemeX.rgb2i(245, 245, 245);
            break;
        case 138:
            rgb = ParseThemeX.rgb2i(255, 255, 0);
            break;
        case 139:
            rgb = ParseThemeX.rgb2i(154, 205, 50);
            break;
        // An id outside 1..139 yields 0 here, not the -1 that getColor uses for an unknown name.
        // getColor only passes ids taken from presetType, so it reaches this branch only if a map
        // entry has no case.
        default:
            rgb=0;
        }

        return rgb;
    }

    /**
     * check for duplicate predefined colors and correct to
     * the canonical value
     * 
     * @param value String
     * @return the canonical colour name
     */
	private static String checkForDuplicates(String value){
			// The checks are independent ifs, not else-ifs, so every check runs on the possibly
			// rewritten value. That is harmless only while no canonical target equals a later
			// alias. Mapping an alias to another alias would chain the rewrites.
			if (value.equalsIgnoreCase("cyan"))
				value = "aqua";
			if (value.equalsIgnoreCase("dkBlue"))
				value = "darkBlue";
			if (value.equalsIgnoreCase("dkCyan"))
				value = "darkCyan";
			if (value.equalsIgnoreCase("dkGoldenrod"))
				value = "darkGoldenrod";
			if (value.equalsIgnoreCase("darkGrey")
					|| value.equalsIgnoreCase("dkGray")
						|| value.equalsIgnoreCase("dkGrey"))
				value = "darkGray";
			if (value.equalsIgnoreCase("dkGreen"))
				value = "darkGreen";
			if (value.equalsIgnoreCase("dkKhaki"))
				value = "darkKhaki";
			if (value.equalsIgnoreCase("dkMagenta"))
				value = "darkMagenta";
			if (value.equalsIgnoreCase("dkOliveGreen"))
				value = "darkOliveGreen";
			if (value.equalsIgnoreCase("dkOrange"))
				value = "darkOrange";
			if (value.equalsIgnoreCase("dkOrchid"))
				value = "darkOrchid";
			if (value.equalsIgnoreCase("dkRed"))
				value = "darkRed";
			if (value.equalsIgnoreCase("dkSalmon"))
				value = "darkSalmon";
			if (value.equalsIgnoreCase("dkSlateBlue"))
				value = "darkSlateBlue";
			if (value.equalsIgnoreCase("dkSlateGrey")
					|| value.equalsIgnoreCase("dkSlateGray")
						|| value.equalsIgnoreCase("darkSlateGrey"))
				value = "darkSlateGray";
			if (value.equalsIgnoreCase("dkTurquoise"))
				value = "darkTurquoise";
			if (value.equalsIgnoreCase("dkViolet"))
				value = "darkViolet";
			if (value.equalsIgnoreCase("dimGrey"))
				value = "dimGray";
			// "magenta" is folded into the fuchsia entry and so gets (255, 0, 255).
			if (value.equalsIgnoreCase("magenta"))
				value = "fuchsia";
			if (value.equalsIgnoreCase("grey"))
				value = "gray";
			if (value.equalsIgnoreCase("ltBlue"))
				value = "lightBlue";
			if (value.equalsIgnoreCase("ltCoral"))
				value = "lightCoral";
			if (value.equalsIgnoreCase("ltCyan"))
				value = "lightCyan";
			if (value.equalsIgnoreCase("ltGoldenrodYellow"))
				value = "lightGoldenrodYellow";
			if (value.equalsIgnoreCase("ltGrey")
					|| value.equalsIgnoreCase("lightGrey")
						|| value.equalsIgnoreCase("ltGray"))
				value = "lightGray";
			if (value.equalsIgnoreCase("ltGreen"))
				value = "lightGreen";
			if (value.equalsIgnoreCase("ltPink"))
				value = "lightPink";
			if (value.equalsIgnoreCase("ltSalmon"))
				value = "lightSalmon";
			if (value.equalsIgnoreCase("ltSeaGreen"))
				value = "lightSeaGreen";
			if (value.equalsIgnoreCase("ltSkyBlue"))
				value = "lightSkyBlue";
			if (value.equalsIgnoreCase("lightSlateGrey")
					|| value.equalsIgnoreCase("ltSlateGrey")
						|| value.equalsIgnoreCase("ltSlateGray"))
				value = "lightSlateGray";
			if (value.equalsIgnoreCase("ltSteelBlue"))
				value = "lightSteelBlue";
			if (value.equalsIgnoreCase("ltYellow"))
				value = "lightYellow";
			// This runs toward the short stored key "medAquamarine". Unlike "medOrchid" and the
			// lines after it, the long form is the alias here.
			if (value.equalsIgnoreCase("mediumAquamarine"))
				value = "medAquamarine";
			if (value.equalsIgnoreCase("mediumBlue"))
				value = "medBlue";
			if (value.equalsIgnoreCase("medOrchid"))
				value = "mediumOrchid";
			if (value.equalsIgnoreCase("medPurple"))
				value = "mediumPurple";
			if (value.equalsIgnoreCase("medSeaGreen"))
				value = "mediumSeaGreen";
			if (value.equalsIgnoreCase("medSlateBlue"))
				value = "mediumSlateBlue";
			if (value.equalsIgnoreCase("medSpringGreen"))
				value = "mediumSpringGreen";
			if (value.equalsIgnoreCase("medTurquoise"))
				value = "mediumTurquoise";
			if (value.equalsIgnoreCase("medVioletRed"))
				value = "mediumVioletRed";
			if (value.equalsIgnoreCase("slateGrey"))
				value = "slateGray";
			// An unmatched name is returned with its case unchanged, so it still must match a key
			// exactly in getColor.
			return value;
	}

}
