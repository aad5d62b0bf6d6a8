/*
 * Reads two tables of text box start positions, one for the main document and one for header
 * stories, and converts a single text box on request. Each table gives relative character
 * positions; convert picks the table that matches whether a header story is being converted, adds
 * that table's base position, and drives its own cursor over the range, handing each paragraph or
 * table to parseParas until the cursor is no longer valid.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;

// for parsing and converting text boxes
public class ParseTextBoxes
{
    private class PrivateTextBox
    {
        int cp;
    };
    private Doc2PS doc;
    private Cursor curs;

    /**
     * Added to the relative positions in list and story_list to get document positions.
     */
    private int cp_base;
    private int story_cp_base;
    private PrivateTextBox[] list;
    private PrivateTextBox[] story_list;

    private int count=0; // after parse routines return, count is number of entries in the parsed list

    ParseTextBoxes(
        Doc2PS doc, 
        ParseTexts parseTexts,
        Cursor refCurs, // used to initialize our private cursor
        int cp_baseTxBox,
        int cp_baseHdrTxBox,
        int cp_lim)
    {
        this.doc = doc;
        this.curs=new Cursor(refCurs);
        // A table is read only when its range is non-empty; otherwise it stays null and convert
        // does nothing for it.
        if(cp_baseHdrTxBox>cp_baseTxBox)
        {
            // textboxes of the main document
            cp_base = cp_baseTxBox;
            list = parseTxBxPlc(602,606);
        }
        if(cp_lim>cp_baseHdrTxBox)
        {
            story_cp_base = cp_baseHdrTxBox;
            story_list = parseTxBxPlc(618,622);
        }
    }

    private PrivateTextBox[] parseTxBxPlc(int base_offset, int size_offset)
    {
        PrivateTextBox[] txtBoxList ;
        txtBoxList = null;
        int base = doc.s_main.getInt(base_offset);
        int size = doc.s_main.getInt(size_offset);
        // Each entry takes a 4-byte position plus 22 more bytes, and one extra trailing position
        // follows; for size 56, ct is 2 and positions are read at base, base+4 and base+8.
        int ct = (size-4)/(4+22);
        txtBoxList = new PrivateTextBox[ct+1];
        PrivateTextBox tb;
        int i;
        for(i=0; i<ct; i++)
        {
            tb = new PrivateTextBox();
            tb.cp = doc.s_table.getInt(base+4*i);
            txtBoxList[i] = tb;
        }
        // capture next cp 
        tb = new PrivateTextBox();
        tb.cp = doc.s_table.getInt(base+4*ct);
        count = i;
        txtBoxList[count++] = tb;
        return txtBoxList;
    }

    void convert(int tbi) // index of textbox to convert
    {
        PrivateTextBox[] txtBoxList = null;
        int list_base;
        if(doc.parseHeadersFooters.isConvertingStory())
        {
            txtBoxList = story_list;
            list_base = story_cp_base;
        }
        else
        {
            txtBoxList = list;
            list_base = cp_base;
        }
        if(txtBoxList==null) return;

        if(tbi>=txtBoxList.length)
            throw new ConversionException("Bogus tbi in ParseTextBoxes");
        
        int base = txtBoxList[tbi].cp;
        // The next entry's start ends this box, which is why the table keeps the trailing
        // position.
        int lim = txtBoxList[tbi+1].cp;
        // Makes the last position one before the next box's start.
        --lim; 
        int indent = Log.indents[2];

        Log.indent(2,indent+4);
        // Only this object's own Cursor is moved.
        curs.setCp(list_base+base);
        curs.setCpLim(list_base+lim);
        while(curs.isValid())
        {
            ParseParas.ParaProperties pp = doc.parseParas.getProperties(curs);
            if(pp.row.isTable)
            {
                doc.parseParas.convertTable(curs,pp,true);
            }
            else
            {
                doc.parseParas.convert(curs,pp);
            }
        }
        Log.indent(2,indent);
    }
}
