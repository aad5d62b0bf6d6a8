/*
 * Holds the document's font list in static state and resolves font names against it to family
 * names and PANOSE bytes. setList stores the list and part, passes both to EmbeddedTTF and indexes
 * each entry under its upper-cased alias. Lookups try the list by name first and fall back to the
 * alias index, which persists across setList calls until jobEnd replaces it.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontsList;
import com.syvinex.zmps.conversion.OPC.IOpcPart;

import java.util.Hashtable;

public class FontTable
{
    // We keep a Table file, which we hold on a ctFontsList.
    // That is the main look up table for us.
    private static CTFontsList ctFontsList = null;
    private static IOpcPart part = null;
    // Secondary look up table keyed by the upper-cased font name alias.
    private static Hashtable aliasTable = new Hashtable();

    /**
     * Drops only the alias index; the font list and part stay until the next setList.
     */
    public static void jobEnd()
    {
        aliasTable = new Hashtable();
    }

    public static void setList(CTFontsList ctFList, IOpcPart partIn)
    {
        ctFontsList = ctFList;
        part = partIn;
        EmbeddedTTF.setCTFontsList(part, ctFontsList);
        buildLookupTable();
    }

    /**
     * Returns "" when neither the list nor the alias index gives a family. fontName must not be
     * null, since the fallback upper-cases it.
     */
    public static String lookupFamilyName(String fontName)
    {
        CTFont entry;
        String retString = "";
        entry = getCTFont(fontName);
        if (entry != null && entry.family != null)
        {
            retString = entry.family.val.toString();
        } else
        {
            // Alias keys are stored upper-case, so this fallback ignores case.
            entry = (CTFont) aliasTable.get(fontName.toUpperCase());
            if (entry != null && entry.family != null)
                retString = entry.family.val.toString();
        }
        return retString;
    }

    // input FontName, returns Panose data about the Font in content types stuff from the list.
    public static byte[] lookupFamilyPanose(String fontName)
    {
        CTFont ctFont = null;
        ctFont = getCTFont(fontName);
        // Returns the stored array itself, and null when neither lookup finds PANOSE data.
        if (ctFont != null && ctFont.panose1 != null) return ctFont.panose1.val;
        ctFont = (CTFont) aliasTable.get(fontName.toUpperCase());
        if (ctFont != null && ctFont.panose1 != null) return ctFont.panose1.val;
        return null;
    }

    /**
     * A linear scan that returns the first entry whose name equals fontName or, when fontName has
     * hyphens, equals it ignoring case with hyphens turned into spaces: "Foo-Bar" matches "foo
     * bar". Both tests run on each entry, so an earlier relaxed match wins over a later exact one.
     * Returns null for a null name or when there is no list.
     */
    public static CTFont getCTFont(String fontName)
    {
        CTFont entry;
        CTFont entryReturn = null;
        if (fontName != null && ctFontsList != null && ctFontsList.font != null)
        {
            for (int i = 0; i < ctFontsList.font.size(); i++)
            {
                entry = ctFontsList.font.get(i);
                if (entry.name.equals(fontName))
                {
                    entryReturn = entry;
                    break;
                }
                // check for non-specific matching
                if (fontName.contains("-"))
                {
                    String newName = (fontName.replace('-', ' '));
                    if (entry.name.equalsIgnoreCase(newName))
                    {
                        entryReturn = entry;
                        break;
                    }
                }
            }
            return entryReturn;
        } else
        {
            return null;
        }
    }

    /**
     * Adds to the existing index without clearing it, so a later entry with the same alias
     * replaces an earlier one.
     */
    private static void buildLookupTable()
    {
        CTFont entry;
        if (ctFontsList != null && ctFontsList.font != null)
        {
            for (int i = 0; i < ctFontsList.font.size(); i++)
            {
                entry = ctFontsList.font.get(i);
                String fontNameAlias = TargetFontSpec.alias(entry.name);
                // Entries whose alias is null or empty are left out of the index.
                if (fontNameAlias != null && !fontNameAlias.isEmpty())
                    aliasTable.put(fontNameAlias.toUpperCase(), entry);
            }
        }
    }
}
