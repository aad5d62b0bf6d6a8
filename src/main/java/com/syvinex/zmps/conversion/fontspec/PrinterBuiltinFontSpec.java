/*
 * Maps font names to the PostScript names of their regular, bold, italic and bold-italic faces,
 * with some choices depending on the output emitter. Each PBIFS entry stores itself in the owning
 * object's table when constructed, and getFont returns it by its target name.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

import java.util.Hashtable;

/*
 Builting Font Name map from AFMI to PSname.
 */

public class PrinterBuiltinFontSpec {

    /**
     * DOSettings.emitterType is read only here, so an instance keeps the mapping chosen when it
     * was built: with the PDF emitter, Arial and Microsoft-Sans-Serif map to Helvetica names and
     * Times-New-Roman to Times names; otherwise they map to the MT names.
     */
    public PrinterBuiltinFontSpec() {
        if (DOSettings.emitterType == IEmitter.EMITTER_PDF) {
            new PBIFS(this, "Arial", false, "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique");
            new PBIFS(this, "Microsoft-Sans-Serif", false, "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique");
        } else {
            new PBIFS(this, "Arial", false, "ArialMT", "Arial-BoldMT", "Arial-ItalicMT", "Arial-BoldItalicMT");
            new PBIFS(this, "Microsoft-Sans-Serif", false, "ArialMT", "Arial-BoldMT", "Arial-ItalicMT", "Arial-BoldItalicMT");
        }

        new PBIFS(this, "Courier-New", false, "Courier", "Courier-Bold", "Courier-Oblique", "Courier-BoldOblique");
        new PBIFS(this, "Helvetica", false, "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique");
        // Empty strings stand where no bold or italic name is given.
        new PBIFS(this, "Monotype-Sorts", false, "ZapfDingbats", "", "", "");
        new PBIFS(this, "Symbol", false, "Symbol", "", "", "");

        if (DOSettings.emitterType == IEmitter.EMITTER_PDF) {
            new PBIFS(this, "Times-New-Roman", false, "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic");
        } else {
            new PBIFS(this, "Times-New-Roman", false, "TimesNewRomanPSMT", "TimesNewRomanPS-BoldMT", "TimesNewRomanPS-ItalicMT", "TimesNewRomanPS-BoldItalicMT");
        }

        new PBIFS(this, "ZapfDingbats-BT", false, "ZapfDingbats", "", "", "");
    }

    /**
     * Keyed by target name; a later entry with the same name replaces the earlier one.
     */
    private Hashtable ht = new Hashtable(200);

    public class PBIFS {

        PrinterBuiltinFontSpec outerInstance;

        /**
         * Constructing an entry stores it in the outer table as a side effect, which is why the
         * constructor calls above discard the result.
         */
        PBIFS(PrinterBuiltinFontSpec aOuterInstance, String a_targetName, boolean a_isCID,
                String a_PSregularName, String a_PSboldName,
                String a_PSitalicName, String a_PSboldItalicName) {
            outerInstance = aOuterInstance;
            targetName = a_targetName;
            isCID = a_isCID;
            PSregularName = a_PSregularName;
            PSboldName = a_PSboldName;
            PSitalicName = a_PSitalicName;
            PSbolditalicName = a_PSboldItalicName;

            String key = a_targetName;
            outerInstance.ht.put(key, this);

        }
        String targetName;
        public boolean isCID;
        public String PSregularName;
        public String PSboldName;
        public String PSitalicName;
        public String PSbolditalicName;
    };

    /**
     * Names match exactly, case included; an unknown name returns null, and a null name makes
     * Hashtable throw NullPointerException.
     */
    public PBIFS getFont(String targetName) {
        return (PBIFS) ht.get(targetName);
    }

};
