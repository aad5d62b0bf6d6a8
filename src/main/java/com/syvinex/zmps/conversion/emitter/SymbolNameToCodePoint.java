/*
 * Maps glyph names such as "alpha" or "arrowleft" to int code points, using a static Hashtable
 * that the class initializer fills once. Each code point is 0xF000 plus a one-byte position, so
 * every stored value lies between 0xF020 and 0xF0FE. The initializer creates the table first and
 * then calls add for each name. After that, convert only reads it, and callers use it without any
 * setup of their own. Any name with no entry comes back as 0.
 */
package com.syvinex.zmps.conversion.emitter;

import java.util.Hashtable;

/**
 * Maps PostScript Symbol font glyph names to code points.
 *
 */
public class SymbolNameToCodePoint {

    /**
     * Shared by every caller. It stays null until the static block below assigns it, so add and
     * convert depend on class initialization having run first.
     */
    static Hashtable<String,Integer> ht;

    static {
        // This must come before the first add call, because add writes into ht and would throw
        // NullPointerException on a null table. The capacity of 390 is sized for the distinct
        // names: 95 + 79 + 14 = 188 entries. With Hashtable's default load factor of 0.75, the
        // table only rehashes above 292 entries, so filling it never triggers a resize.
        ht = new Hashtable<String,Integer>(390);
        // The first run covers positions 0x20 to 0x7E. Its low byte follows ASCII order, so
        // "space" is 0x20 and "exclam" is 0x21, just as the space and '!' characters are.
        add("space", 0xF020);
        add("exclam", 0xF021);
        add("universal", 0xF022);
        add("numbersign", 0xF023);
        add("existential", 0xF024);
        add("percent", 0xF025);
        add("ampersand", 0xF026);
        add("suchthat", 0xF027);
        add("parenleft", 0xF028);
        add("parenright", 0xF029);
        add("asteriskmath", 0xF02A);
        add("plus", 0xF02B);
        add("comma", 0xF02C);
        add("minus", 0xF02D);
        add("period", 0xF02E);
        add("slash", 0xF02F);
        // The digit names take 0xF030 to 0xF039. For example, "seven" is 0xF000 + 0x37, which is
        // the ASCII position of '7'.
        add("zero", 0xF030);
        add("one", 0xF031);
        add("two", 0xF032);
        add("three", 0xF033);
        add("four", 0xF034);
        add("five", 0xF035);
        add("six", 0xF036);
        add("seven", 0xF037);
        add("eight", 0xF038);
        add("nine", 0xF039);
        add("colon", 0xF03A);
        add("semicolon", 0xF03B);
        add("less", 0xF03C);
        add("equal", 0xF03D);
        add("greater", 0xF03E);
        add("question", 0xF03F);
        add("congruent", 0xF040);
        // The capital Greek names sit in the slots of the ASCII capitals A to Z. For example,
        // "Chi" is 0xF043, the slot of 'C', and "Psi" is 0xF059, the slot of 'Y'.
        add("Alpha", 0xF041);
        add("Beta", 0xF042);
        add("Chi", 0xF043);
        add("Delta", 0xF044);
        add("Epsilon", 0xF045);
        add("Phi", 0xF046);
        add("Gamma", 0xF047);
        add("Eta", 0xF048);
        add("Iota", 0xF049);
        // Names carrying a digit suffix, like "theta1", are separate keys from their plain forms.
        // Here "theta1" is 0xF04A while "theta" is 0xF071.
        add("theta1", 0xF04A);
        add("Kappa", 0xF04B);
        add("Lambda", 0xF04C);
        add("Mu", 0xF04D);
        add("Nu", 0xF04E);
        add("Omicron", 0xF04F);
        add("Pi", 0xF050);
        add("Theta", 0xF051);
        add("Rho", 0xF052);
        add("Sigma", 0xF053);
        add("Tau", 0xF054);
        add("Upsilon", 0xF055);
        add("sigma1", 0xF056);
        add("Omega", 0xF057);
        add("Xi", 0xF058);
        add("Psi", 0xF059);
        add("Zeta", 0xF05A);
        add("bracketleft", 0xF05B);
        add("therefore", 0xF05C);
        add("bracketright", 0xF05D);
        add("perpendicular", 0xF05E);
        add("underscore", 0xF05F);
        add("radicalex", 0xF060);
        // Keys are compared with String.equals, so lookups are case-sensitive. "alpha" (0xF061)
        // and "Alpha" (0xF041) are two distinct entries, and a name in the wrong case returns 0.
        add("alpha", 0xF061);
        add("beta", 0xF062);
        add("chi", 0xF063);
        add("delta", 0xF064);
        add("epsilon", 0xF065);
        add("phi", 0xF066);
        add("gamma", 0xF067);
        add("eta", 0xF068);
        add("iota", 0xF069);
        add("phi1", 0xF06A);
        add("kappa", 0xF06B);
        add("lambda", 0xF06C);
        add("mu", 0xF06D);
        add("nu", 0xF06E);
        add("omicron", 0xF06F);
        add("pi", 0xF070);
        add("theta", 0xF071);
        add("rho", 0xF072);
        add("sigma", 0xF073);
        add("tau", 0xF074);
        add("upsilon", 0xF075);
        add("omega1", 0xF076);
        add("omega", 0xF077);
        add("xi", 0xF078);
        add("psi", 0xF079);
        add("zeta", 0xF07A);
        add("braceleft", 0xF07B);
        add("bar", 0xF07C);
        add("braceright", 0xF07D);
        // "similar" at 0xF07E ends the low run. No entries exist for 0xF07F through 0xF0A0, so
        // none of the returned values fall in that gap.
        add("similar", 0xF07E);
        // The upper run starts at 0xF0A1 and continues without a break up to "braceex" at 0xF0EF.
        add("Upsilon1", 0xF0A1);
        add("minute", 0xF0A2);
        add("lessequal", 0xF0A3);
        add("fraction", 0xF0A4);
        add("infinity", 0xF0A5);
        add("florin", 0xF0A6);
        add("club", 0xF0A7);
        add("diamond", 0xF0A8);
        add("heart", 0xF0A9);
        add("spade", 0xF0AA);
        add("arrowboth", 0xF0AB);
        add("arrowleft", 0xF0AC);
        add("arrowup", 0xF0AD);
        add("arrowright", 0xF0AE);
        add("arrowdown", 0xF0AF);
        add("degree", 0xF0B0);
        add("plusminus", 0xF0B1);
        add("second", 0xF0B2);
        add("greaterequal", 0xF0B3);
        add("multiply", 0xF0B4);
        add("proportional", 0xF0B5);
        add("partialdiff", 0xF0B6);
        add("bullet", 0xF0B7);
        add("divide", 0xF0B8);
        add("notequal", 0xF0B9);
        add("equivalence", 0xF0BA);
        add("approxequal", 0xF0BB);
        add("ellipsis", 0xF0BC);
        add("arrowvertex", 0xF0BD);
        add("arrowhorizex", 0xF0BE);
        // The arrow, bracket and brace pieces further down are separate names, each with its own
        // position.
        add("carriagereturn", 0xF0BF);
        add("aleph", 0xF0C0);
        add("Ifraktur", 0xF0C1);
        add("Rfraktur", 0xF0C2);
        add("weierstrass", 0xF0C3);
        add("circlemultiply", 0xF0C4);
        add("circleplus", 0xF0C5);
        add("emptyset", 0xF0C6);
        add("intersection", 0xF0C7);
        add("union", 0xF0C8);
        add("propersuperset", 0xF0C9);
        add("reflexsuperset", 0xF0CA);
        add("notsubset", 0xF0CB);
        add("propersubset", 0xF0CC);
        add("reflexsubset", 0xF0CD);
        add("element", 0xF0CE);
        add("notelement", 0xF0CF);
        add("angle", 0xF0D0);
        add("gradient", 0xF0D1);
        add("registerserif", 0xF0D2);
        add("copyrightserif", 0xF0D3);
        add("trademarkserif", 0xF0D4);
        add("product", 0xF0D5);
        add("radical", 0xF0D6);
        add("dotmath", 0xF0D7);
        add("logicalnot", 0xF0D8);
        add("logicaland", 0xF0D9);
        add("logicalor", 0xF0DA);
        add("arrowdblboth", 0xF0DB);
        add("arrowdblleft", 0xF0DC);
        add("arrowdblup", 0xF0DD);
        add("arrowdblright", 0xF0DE);
        add("arrowdbldown", 0xF0DF);
        add("lozenge", 0xF0E0);
        add("angleleft", 0xF0E1);
        add("registersans", 0xF0E2);
        add("copyrightsans", 0xF0E3);
        add("trademarksans", 0xF0E4);
        add("summation", 0xF0E5);
        add("parenlefttp", 0xF0E6);
        add("parenleftex", 0xF0E7);
        add("parenleftbt", 0xF0E8);
        add("bracketlefttp", 0xF0E9);
        add("bracketleftex", 0xF0EA);
        add("bracketleftbt", 0xF0EB);
        add("bracelefttp", 0xF0EC);
        add("braceleftmid", 0xF0ED);
        add("braceleftbt", 0xF0EE);
        // "braceex" is 0xF0EF, and the next entry jumps to 0xF0F1. No name maps to 0xF0F0.
        add("braceex", 0xF0EF);
        // The final run of 14 names fills 0xF0F1 through 0xF0FE.
        add("angleright", 0xF0F1);
        add("integral", 0xF0F2);
        add("integraltp", 0xF0F3);
        add("integralex", 0xF0F4);
        add("integralbt", 0xF0F5);
        add("parenrighttp", 0xF0F6);
        add("parenrightex", 0xF0F7);
        add("parenrightbt", 0xF0F8);
        add("bracketrighttp", 0xF0F9);
        add("bracketrightex", 0xF0FA);
        add("bracketrightbt", 0xF0FB);
        add("bracerighttp", 0xF0FC);
        add("bracerightmid", 0xF0FD);
        add("bracerightbt", 0xF0FE);
        // From here, each name added above is added again with the same value. Hashtable.put
        // replaces the earlier mapping, so the last add for a name wins. Changing a value only in
        // the first run would therefore be overwritten by this second run.
        add("space", 0xF020);

        add("exclam", 0xF021);

        add("universal", 0xF022);

        add("numbersign", 0xF023);
        add("existential", 0xF024);

        add("percent", 0xF025);
        add("ampersand", 0xF026);

        add("suchthat", 0xF027);

        add("parenleft", 0xF028);
        add("parenright", 0xF029);

        add("asteriskmath", 0xF02A);

        add("plus", 0xF02B);
        add("comma", 0xF02C);
        add("minus", 0xF02D);

        add("period", 0xF02E);

        add("slash", 0xF02F);
        add("zero", 0xF030);
        add("one", 0xF031);
        add("two", 0xF032);
        add("three", 0xF033);
        add("four", 0xF034);
        add("five", 0xF035);
        add("six", 0xF036);
        add("seven", 0xF037);
        add("eight", 0xF038);
        add("nine", 0xF039);

        add("colon", 0xF03A);
        add("semicolon", 0xF03B);

        add("less", 0xF03C);

        add("equal", 0xF03D);

        add("greater", 0xF03E);

        add("question", 0xF03F);
        add("congruent", 0xF040);
        // The capital Greek entries are repeated here with the values they had above. Because they
        // match, the lookup result for them does not change.
        add("Alpha", 0xF041);
        add("Beta", 0xF042);
        add("Chi", 0xF043);

        add("Delta", 0xF044);
        add("Epsilon", 0xF045);

        add("Phi", 0xF046);
        add("Gamma", 0xF047);
        add("Eta", 0xF048);
        add("Iota", 0xF049);
        add("theta1", 0xF04A);

        add("Kappa", 0xF04B);
        add("Lambda", 0xF04C);
        add("Mu", 0xF04D);
        add("Nu", 0xF04E);
        add("Omicron", 0xF04F);

        add("Pi", 0xF050);

        add("Theta", 0xF051);

        add("Rho", 0xF052);
        add("Sigma", 0xF053);
        add("Tau", 0xF054);
        add("Upsilon", 0xF055);
        add("sigma1", 0xF056);

        add("Omega", 0xF057);

        add("Xi", 0xF058);
        add("Psi", 0xF059);
        add("Zeta", 0xF05A);
        add("bracketleft", 0xF05B);
        add("therefore", 0xF05C);
        add("bracketright", 0xF05D);
        add("perpendicular", 0xF05E);

        add("underscore", 0xF05F);

        add("radicalex", 0xF060);
        add("alpha", 0xF061);
        add("beta", 0xF062);
        add("chi", 0xF063);
        add("delta", 0xF064);
        add("epsilon", 0xF065);
        add("phi", 0xF066);
        add("gamma", 0xF067);
        add("eta", 0xF068);
        add("iota", 0xF069);
        add("phi1", 0xF06A);

        add("kappa", 0xF06B);
        add("lambda", 0xF06C);
        add("mu", 0xF06D);
        add("nu", 0xF06E);
        add("omicron", 0xF06F);

        add("pi", 0xF070);

        add("theta", 0xF071);

        add("rho", 0xF072);
        add("sigma", 0xF073);
        add("tau", 0xF074);
        add("upsilon", 0xF075);
        add("omega1", 0xF076);

        add("omega", 0xF077);

        add("xi", 0xF078);
        add("psi", 0xF079);
        add("zeta", 0xF07A);

        add("braceleft", 0xF07B);
        add("bar", 0xF07C);
        add("braceright", 0xF07D);
        add("similar", 0xF07E);

        // The upper-run entries are also re-added with matching values. The table still holds one
        // mapping per name.
        add("Upsilon1", 0xF0A1);
        add("minute", 0xF0A2);

        add("lessequal", 0xF0A3);

        add("fraction", 0xF0A4);
        add("infinity", 0xF0A5);

        add("florin", 0xF0A6);

        add("club", 0xF0A7);
        add("diamond", 0xF0A8);

        add("heart", 0xF0A9);
        add("spade", 0xF0AA);
        add("arrowboth", 0xF0AB);

        add("arrowleft", 0xF0AC);

        add("arrowup", 0xF0AD);
        add("arrowright", 0xF0AE);

        add("arrowdown", 0xF0AF);
        add("degree", 0xF0B0);

        add("plusminus", 0xF0B1);

        add("second", 0xF0B2);

        add("greaterequal", 0xF0B3);

        add("multiply", 0xF0B4);

        add("proportional", 0xF0B5);
        add("partialdiff", 0xF0B6);
        add("bullet", 0xF0B7);

        add("divide", 0xF0B8);

        add("notequal", 0xF0B9);
        add("equivalence", 0xF0BA);
        add("approxequal", 0xF0BB);

        add("ellipsis", 0xF0BC);

        add("arrowvertex", 0xF0BD);

        add("arrowhorizex", 0xF0BE);

        add("carriagereturn", 0xF0BF);

        add("aleph", 0xF0C0);

        add("Ifraktur", 0xF0C1);

        add("Rfraktur", 0xF0C2);
        add("weierstrass", 0xF0C3);
        add("circlemultiply", 0xF0C4);
        add("circleplus", 0xF0C5);
        add("emptyset", 0xF0C6);
        add("intersection", 0xF0C7);
        add("union", 0xF0C8);
        add("propersuperset", 0xF0C9);
        add("reflexsuperset", 0xF0CA);
        add("notsubset", 0xF0CB);
        add("propersubset", 0xF0CC);
        add("reflexsubset", 0xF0CD);
        add("element", 0xF0CE);
        add("notelement", 0xF0CF);

        add("angle", 0xF0D0);

        add("gradient", 0xF0D1);

        add("registerserif", 0xF0D2);
        add("copyrightserif", 0xF0D3);
        add("trademarkserif", 0xF0D4);
        add("product", 0xF0D5);
        add("radical", 0xF0D6);
        add("dotmath", 0xF0D7);
        add("logicalnot", 0xF0D8);
        add("logicaland", 0xF0D9);
        add("logicalor", 0xF0DA);
        add("arrowdblboth", 0xF0DB);
        add("arrowdblleft", 0xF0DC);

        add("arrowdblup", 0xF0DD);
        add("arrowdblright", 0xF0DE);
        add("arrowdbldown", 0xF0DF);

        add("lozenge", 0xF0E0);
        add("angleleft", 0xF0E1);
        add("registersans", 0xF0E2);
        add("copyrightsans", 0xF0E3);
        add("trademarksans", 0xF0E4);

        add("summation", 0xF0E5);

        add("parenlefttp", 0xF0E6);
        add("parenleftex", 0xF0E7);
        add("parenleftbt", 0xF0E8);
        add("bracketlefttp", 0xF0E9);
        add("bracketleftex", 0xF0EA);

        add("bracketleftbt", 0xF0EB);
        add("bracelefttp", 0xF0EC);
        add("braceleftmid", 0xF0ED);
        add("braceleftbt", 0xF0EE);

        add("braceex", 0xF0EF);
        add("angleright", 0xF0F1);

        add("integral", 0xF0F2);

        add("integraltp", 0xF0F3);

        add("integralex", 0xF0F4);

        add("integralbt", 0xF0F5);

        add("parenrighttp", 0xF0F6);
        add("parenrightex", 0xF0F7);
        add("parenrightbt", 0xF0F8);
        add("bracketrighttp", 0xF0F9);
        add("bracketrightex", 0xF0FA);
        add("bracketrightbt", 0xF0FB);
        add("bracerighttp", 0xF0FC);
        add("bracerightmid", 0xF0FD);
        // The initializer finishes here. From this point on, the table is only read through
        // convert, unless package code calls add again.
        add("bracerightbt", 0xF0FE);
    }

    /**
     * This is package-private, so other code in this package can also insert or replace entries
     * after initialization. The most recent put for a name decides what convert returns.
     */
    static void add(String name, int u) {
            // Wraps the int in a new Integer each time. Hashtable cannot store primitive values,
            // so every entry is held as an object.
            ht.put(name, new Integer(u));
    }

    /**
     * Returns the code point stored for name, or 0 when there is no entry. All stored values are
     * at least 0xF020, so a result of 0 always means the name is unknown. A null name makes
     * Hashtable.get throw NullPointerException rather than return 0.
     */
    public static int convert(String name) {
        // Hashtable is synchronized, so lookups here can run concurrently with calls to add
        // without corrupting the table.
        Integer ans = ht.get(name);
        // Unboxes the Integer that was found. A missing key yields null, which becomes 0 here.
        return (ans != null)? ans.intValue(): 0;
    }
}
