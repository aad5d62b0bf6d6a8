package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     						Text Paragraphs
 * ###################
 *     This complex type specifies the text contents of a paragraph within a text body.
 *     Element:  p  Parent: txBody Elements: br, endParaRPr, fld, pPr, r
 *     This element specifies the text and associated properties for a paragraph within a text body.
 * </pre>
 * 
 */

public class CTTextParagraph extends ElementHandlerDefault {

    public CTTextParagraph(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Runs, breaks and fields share one list, so their document order is kept; it stays null until
     * the first one is attached.
     */
    public List<ElementHandlerDefault> egTextRun;
    public CTTextCharacterProperties endParaRPr;
    public CTTextParagraphProperties pPr;

    /** 
     * @see #egTextRun
     * @param val new attribute value 
     * 
     * <pre>
     *                           EG_TextRunContent
     *                           #################
     *     This group describes the available models of text run content in a paragraph.
     *        Group: EG_TextRunContent Parent: p Children: br, fld, r
     *   This group specifies the content of a text paragraph which can consist of a run, line break or text field
     * </pre>
     * 
     */
    public void setEgTextRun(ElementHandlerDefault val) {
    	// The list is created lazily, so a paragraph with no runs keeps a null list rather than an
    	// empty one.
    	if (egTextRun == null) {
    		egTextRun = new ArrayList<ElementHandlerDefault>();
    	}
        egTextRun.add(val);
    }

    /** 
     * @see #endParaRPr
     * @param val new attribute value 
     * 
     * <pre>
     *                    End Paragraph Text Properties
     *                    #############################
     *      This element specifies the text run properties that shall be applied to any potential text that 
     *      is inserted at the end of the paragraph after all other text contents defined excluding 
     *      other end paragraph run properties after the current one.
     * </pre>
     * 
     */
    public void setEndParaRPr(CTTextCharacterProperties val) {
        endParaRPr = val;
    }

    /** 
     * @see #pPr
     * @param val new attribute value 
     * 
     * <pre>
     *                 Paragraph Text Properties
     *                 #########################
     *      This element specifies the set of visual and behavioral paragraph text properties for this text element. This 
     *      structure specifies the text properties to be set at the paragraph level, but also contains 
     *      information needed to categorize text into separate lists used for formatting as well.
     * </pre>
     * 
     */
    public void setPPr(CTTextParagraphProperties val) {
        pPr = val;
    }

    public void attachChild(IElementHandler eh) {
    // Only namespace 0 children are matched by ElementNames ordinal.
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
       switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          
        // br, fld and r all go to the same list so that their relative order in the paragraph is
        // kept.
        case 596: // br
            setEgTextRun((ElementHandlerDefault) eh);
        return;      
        case 1141:
            // A second end paragraph properties element replaces the first.
            setEndParaRPr((CTTextCharacterProperties) eh);
        return;      
        case 1232: // fld
            setEgTextRun((ElementHandlerDefault) eh);
        return;      
        case 1858:
            setPPr((CTTextParagraphProperties) eh);
        return;      
        case 2041: // r
            setEgTextRun((ElementHandlerDefault) eh);
        return;       }
     }
    // Unmatched children fall through to the base class.
    super.attachChild(eh);
  }

}
