/*
 * Collects a paragraph's list level, alignment and bullet character from a
 * CTTextParagraphProperties element. The first constructor reads only the current element and
 * ignores its second argument, so absent fields stay null. The second constructor fills each
 * absent field from another ParagraphProps, so a chain of these resolves inherited values.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraphProperties;

class ParagraphProps {
    Integer indentLevel;
    String align;
    String buChar; // TODO: support all the bu* stuff.

    ParagraphProps( CTTextParagraphProperties currentParagraphProps, 
                    CTTextParagraphProperties refParagraphProps)
    {
        if(currentParagraphProps != null) {
            if(currentParagraphProps.lvl != null)
                indentLevel = currentParagraphProps.lvl;
            if(currentParagraphProps.algn != null)
                align = currentParagraphProps.algn.value();
            if(currentParagraphProps.buChar != null)
                buChar = currentParagraphProps.buChar._char;
        }
    }

    // This version of constructor is for cases where ref is also a ParagraphProps (i.e. nested reference)
    ParagraphProps( CTTextParagraphProperties currentParagraphProps,
                    ParagraphProps refParagraphPropsOne)
    {

        // Each field falls back on its own, so the reference must be non-null whenever
        // currentParagraphProps is null or lacks any of the three attributes.
        if(currentParagraphProps != null && currentParagraphProps.lvl != null)
            indentLevel = currentParagraphProps.lvl;
        else
            indentLevel = refParagraphPropsOne.indentLevel;
        
        if(currentParagraphProps != null && currentParagraphProps.algn != null)
            align = currentParagraphProps.algn.value();
        else
            align = refParagraphPropsOne.align;

        if(currentParagraphProps != null && currentParagraphProps.buChar != null)
            buChar = currentParagraphProps.buChar._char;
        else
            buChar = refParagraphPropsOne.buChar;
    }

}
