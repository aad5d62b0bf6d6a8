package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * <pre>
 *     						Text List Styles
 * ###################
 *     Element:  lstStyle  Parent: bodyStyle, defaultTextStyle, txBody Elements: defPPr, extLst, lvl1pPr, 
 * 		  lvl2pPr, lvl3pPr, lvl4pPr, lvl5pPr, lvl6pPr, lvl7pPr, lvl8pPr, 
 * lvl9pPr
 *     This element specifies the list of text run styles which can be applied to the text runs in a body of text.
 * </pre>
 * 
 */

public class CTTextListStyle extends ElementHandlerDefault {

    /**
     * Holds one paragraph property set per list level plus a default set.
     */
    public CTTextListStyle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public CTTextParagraphProperties defPPr;
    public CTOfficeArtExtensionList extLst;
    public CTTextParagraphProperties lvl1PPr;
    public CTTextParagraphProperties lvl2PPr;
    public CTTextParagraphProperties lvl3PPr;
    public CTTextParagraphProperties lvl4PPr;
    public CTTextParagraphProperties lvl5PPr;
    public CTTextParagraphProperties lvl6PPr;
    public CTTextParagraphProperties lvl7PPr;
    public CTTextParagraphProperties lvl8PPr;
    public CTTextParagraphProperties lvl9PPr;

    /** 
     * @see #defPPr
     * @param val new attribute value 
     * 
     * <pre>
     *              Default Paragraph Properties
     *               ############################
     *      This element specifies the default text styles that shall be used for the corresponding 
     *      levels of paragraphs. The default value is used when no corresponding lvl1pPr element is 
     *      defined within a list style. This information is inherited to all levels within a paragraph.
     * </pre>
     * 
     */
    public void setDefPPr(CTTextParagraphProperties val) {
        defPPr = val;
    }

    /** 
     * @see #extLst
     * @param val new attribute value 
     * 
     * <pre>
     *                         Extension List
     *                         ################
     *      This element specifies the list of compatible extensions which allow generation of a graceful degradation for 
     *      runs of text which use features with no fallback.
     * </pre>
     * 
     */
    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    /** 
     * @see #lvl1PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                       Text Level 1 Paragraph Properties
     *                       #################################
     *      This element specifies the default text styles that shall be used for the first (1st) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl1PPr(CTTextParagraphProperties val) {
        lvl1PPr = val;
    }

    /** 
     * @see #lvl2PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                        Text Level 2 Paragraph Properties
     *                        #################################
     *      This element specifies the default text styles that shall be used for the second (2nd) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl2PPr(CTTextParagraphProperties val) {
        lvl2PPr = val;
    }

    /** 
     * @see #lvl3PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                       Text Level 3 Paragraph Properties
     *                       #################################
     *      This element specifies the default text styles that shall be used for the third (3rd) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl3PPr(CTTextParagraphProperties val) {
        lvl3PPr = val;
    }

    /** 
     * @see #lvl4PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                       Text Level 4 Paragraph Properties
     *                       #################################
     *      This element specifies the default text styles that shall be used for the fourth (4th) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl4PPr(CTTextParagraphProperties val) {
        lvl4PPr = val;
    }

    /** 
     * @see #lvl5PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                       Text Level 5 Paragraph Properties
     *                       #################################
     *      This element specifies the default text styles that shall be used for the fifth (5th) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl5PPr(CTTextParagraphProperties val) {
        lvl5PPr = val;
    }

    /** 
     * @see #lvl6PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                      Text Level 6 Paragraph Properties
     *                      #################################
     *      This element specifies the default text styles that shall be used for the sixth (6th) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl6PPr(CTTextParagraphProperties val) {
        lvl6PPr = val;
    }

    /** 
     * @see #lvl7PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                       Text Level 7 Paragraph Properties
     *                       #################################
     *      This element specifies the default text styles that shall be used for the seventh (7th) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl7PPr(CTTextParagraphProperties val) {
        lvl7PPr = val;
    }

    /** 
     * @see #lvl8PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                       Text Level 8 Paragraph Properties
     *                       #################################
     *      This element specifies the default text styles that shall be used for the eighth (8th) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl8PPr(CTTextParagraphProperties val) {
        lvl8PPr = val;
    }

    /** 
     * @see #lvl9PPr
     * @param val new attribute value 
     * 
     * <pre>
     *                     Text Level 9 Paragraph Properties
     *                      #################################
     *      This element specifies the default text styles that shall be used for the ninth (9th) level of paragraph text 
     *      for this list. This information is inherited to all levels within a paragraph.                           
     * </pre>
     * 
     */
    public void setLvl9PPr(CTTextParagraphProperties val) {
        lvl9PPr = val;
    }

    public void attachChild(IElementHandler eh) {
    // Children outside namespace 0 skip the switch and go straight to the base class.
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
       // The cases match ElementNames ordinals, so they must be kept in step with that enum's
       // order.
       switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          
        // The default paragraph properties arrive here.
        case 965:
            setDefPPr((CTTextParagraphProperties) eh);
        return;      
        // The extension list shares ordinal 1170 with the one in the paragraph properties handler.
        case 1170:
            setExtLst((CTOfficeArtExtensionList) eh);
        return;      
        // Ordinals 1613 to 1621 are the nine level elements in order, so level n is ordinal 1612
        // plus n; for example level 4 is 1616.
        case 1613:
            // A repeated level element replaces the earlier one rather than adding to it.
            setLvl1PPr((CTTextParagraphProperties) eh);
        return;      
        case 1614:
            setLvl2PPr((CTTextParagraphProperties) eh);
        return;      
        case 1615:
            setLvl3PPr((CTTextParagraphProperties) eh);
        return;      
        case 1616:
            setLvl4PPr((CTTextParagraphProperties) eh);
        return;      
        case 1617:
            setLvl5PPr((CTTextParagraphProperties) eh);
        return;      
        case 1618:
            setLvl6PPr((CTTextParagraphProperties) eh);
        return;      
        case 1619:
            setLvl7PPr((CTTextParagraphProperties) eh);
        return;      
        case 1620:
            setLvl8PPr((CTTextParagraphProperties) eh);
        return;      
        case 1621:
            setLvl9PPr((CTTextParagraphProperties) eh);
        return;       }
     }
    // Children not matched above, including any with an unexpected ordinal, are handed to the base
    // class.
    super.attachChild(eh);
  }

}
