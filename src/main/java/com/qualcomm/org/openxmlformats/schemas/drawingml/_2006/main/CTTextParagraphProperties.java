package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <pre>
 * 					Text Paragraph Properties
 * 			#########################
 *     This element contains the common paragraph level properties to be applied to text.
 *     Element:  pPr  Parent: p Elements: bullet style(bu***), defRPr, extLst, lnSpc,spacing(spc***), tabLst
 *     This element specifies a set of paragraph properties which shall be applied to the contents of this paragraph. 
 *    This includes indentation, spacing, alignment, default tab, font alignment, and bullet properties
 * </pre>
 * 
 */

public class CTTextParagraphProperties extends ElementHandlerDefault {

    /**
     * Built with the ids its parent switch matches on, whether it sits under p or under a list
     * style level.
     */
    public CTTextParagraphProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * All fields stay null until the matching attribute or child is seen, so null means inherited
     * or not given.
     */
    public CTTextAutonumberBullet buAutoNum;
    public CTTextBlipBullet buBlip;
    public CTTextCharBullet buChar;
    public CTColor buClr;
    public CTTextBulletColorFollowText buClrTx;
    public CTTextFont buFont;
    public CTTextBulletTypefaceFollowText buFontTx;
    public CTTextNoBullet buNone;
    public CTTextBulletSizePercent buSzPct;
    public CTTextBulletSizePoint buSzPts;
    public CTTextBulletSizeFollowText buSzTx;
    public CTTextCharacterProperties defRPr;
    public CTOfficeArtExtensionList extLst;
    public CTTextSpacing lnSpc;
    public CTTextSpacing spcAft;
    public CTTextSpacing spcBef;
    public CTTextTabStopList tabLst;
    public STTextAlignType algn;
    /**
     * Kept as raw text; no unit conversion happens here.
     */
    public String defTabSz;
    public Boolean eaLnBrk;
    public STTextFontAlignType fontAlgn;
    public Boolean hangingPunct;
    public Integer indent;
    public Boolean latinLnBrk;
    /**
     * Boxed so that an absent level stays null instead of reading as level 0.
     */
    public Integer lvl;
    public Integer marL;
    public Integer marR;
    public Boolean rtl;

    /** 
     * @see #buAutoNum
     * @param val new attribute value 
     * 
     * <pre>
     *                  Auto-Numbered Bullet
     *                  ####################
     * Specifies that when this paragraph is displayed, a numbered bullet as specified by 
     *                 the parent list level shall precede the text.
     * </pre>
     * 
     */
    public void setBuAutoNum(CTTextAutonumberBullet val) {
        buAutoNum = val;
    }

    /** 
     * @see #buBlip
     * @param val new attribute value 
     * 
     * <pre>
     *                  Picture Bullet
     *                  ##############
     *     Specifies that when this paragraph is displayed, the picture with the given picture shall be used as a 
     *     bullet character for the text paragraph.
     * </pre>
     * 
     */
    public void setBuBlip(CTTextBlipBullet val) {
        buBlip = val;
    }

    /** 
     * @see #buChar
     * @param val new attribute value 
     * 
     * <pre>
     *                   Specified Character Bullet
     *                   ##########################
     *     Specifies that when this paragraph is displayed, the specified character shall be used as a bullet character 
     *     for the text paragraph.
     * </pre>
     * 
     */
    public void setBuChar(CTTextCharBullet val) {
        buChar = val;
    }

    /** 
     * @see #buClr
     * @param val new attribute value 
     * 
     * <pre>
     *                 Bullet Text Style Color
     *                 #######################
     *     Specifies the text color of a text bullet to be in the specified solid color.
     * </pre>
     * 
     */
    public void setBuClr(CTColor val) {
        buClr = val;
    }

    /** 
     * @see #buClrTx
     * @param val new attribute value 
     * 
     * <pre>
     *                 Bullet Color Follows Text
     *                 #########################
     *     Specifies that the text color of a text bullet shall follow the text.
     * </pre>
     * 
     */
    public void setBuClrTx(CTTextBulletColorFollowText val) {
        buClrTx = val;
    }

    /** 
     * @see #buFont
     * @param val new attribute value 
     * 
     * <pre>
     *                 Bullet Typeface
     *                 ###############
     *     Specifies that the text typeface of a text bullet shall be the specified typeface.
     * </pre>
     * 
     */
    public void setBuFont(CTTextFont val) {
        buFont = val;
    }

    /** 
     * @see #buFontTx
     * @param val new attribute value 
     * 
     * <pre>
     *                Bullet Typeface Follows Text
     *                ############################
     *     Specifies that the text typeface of a text bullet shall follow the text typeface of its associated text.
     * </pre>
     * 
     */
    public void setBuFontTx(CTTextBulletTypefaceFollowText val) {
        buFontTx = val;
    }

    /** 
     * @see #buNone
     * @param val new attribute value 
     * 
     * <pre>
     *                     No Bullet
     *                     ###############
     *     This element specifies that no bullet is displayed for this paragraph.
     * </pre>
     * 
     */
    public void setBuNone(CTTextNoBullet val) {
        buNone = val;
    }

    /** 
     * @see #buSzPct
     * @param val new attribute value 
     * 
     * <pre>
     *                  Bullet Size Percentage
     *                  ######################
     *     Specifies the size of a text bullet to be a specified percentage of the size of the associated text.
     * </pre>
     * 
     */
    public void setBuSzPct(CTTextBulletSizePercent val) {
        buSzPct = val;
    }

    /** 
     * @see #buSzPts
     * @param val new attribute value 
     * 
     * <pre>
     *                       Bullet Size Points
     *                     ######################
     *     Specifies that the size of a text bullet to be a specified number of points.
     * </pre>
     * 
     */
    public void setBuSzPts(CTTextBulletSizePoint val) {
        buSzPts = val;
    }

    /** 
     * @see #buSzTx
     * @param val new attribute value 
     * 
     * <pre>
     *                   Bullet Size Follows Text
     *                   ########################
     *     Specifies that the size of a text bullet shall follow the size of its associated text.
     * </pre>
     * 
     */
    public void setBuSzTx(CTTextBulletSizeFollowText val) {
        buSzTx = val;
    }

    /** 
     * @see #defRPr
     * @param val new attribute value 
     * 
     * <pre>
     *               Default Text Run Properties
     *              ###############################
     *      This element specifies the text run properties that shall be applied to any default text defined by the list style inherited 
     *      from the case where another list style is not specified.
     * </pre>
     * 
     */
    public void setDefRPr(CTTextCharacterProperties val) {
        defRPr = val;
    }

    /** 
     * @see #extLst
     * @param val new attribute value 
     * 
     * <pre>
     *                        Office Art Extension List
     *                       #########################
     *     This element specifies the list of compatible extensions which allow generation of a graceful degradation
     *     for runs of text which use features which are not available in the current iteration of the format.
     * </pre>
     * 
     */
    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    /** 
     * @see #lnSpc
     * @param val new attribute value 
     * 
     * <pre>
     *                     Line Spacing
     *                    ################
     *      This element specifies the linespacing property that shall be used for the given paragraph. If this property 
     *      is not specified within any given paragraph, then it is inherited from the paragraph defined with
     *      both the same paragraph text properties and from the same list level.
     * </pre>
     * 
     */
    public void setLnSpc(CTTextSpacing val) {
        lnSpc = val;
    }

    /** 
     * @see #spcAft
     * @param val new attribute value 
     * 
     * <pre>
     *                     Space After
     *                     ###########
     *     This element specifies the spacing after a paragraph. If this property is not specified within any given paragraph,
     *     then it is inherited from the same level paragraph, within the same visual type list, defined on the master text box.
     * </pre>
     * 
     */
    public void setSpcAft(CTTextSpacing val) {
        spcAft = val;
    }

    /** 
     * @see #spcBef
     * @param val new attribute value 
     * 
     * <pre>
     *                     Space Before
     *                   ############
     *     This element specifies the space before a paragraph. If this property is not specified within any given paragraph, then 
     *     it is inherited from the same level paragraph, within the same visual type list, defined on the master text box.
     * </pre>
     * 
     */
    public void setSpcBef(CTTextSpacing val) {
        spcBef = val;
    }

    /** 
     * @see #tabLst
     * @param val new attribute value 
     * 
     * <pre>
     *                     Tab List
     *                    ##########
     *     This element specifies the list of tab stops for the given paragraph. If this property is not specified within any given paragraph, 
     *     then it is inherited from the same level paragraph, within the same visual type list, defined on the master text box.
     * </pre>
     * 
     */
    public void setTabLst(CTTextTabStopList val) {
        tabLst = val;
    }

    /** 
     * @see #algn
     * @param val new attribute value 
     * 
     * <pre>
     *               Text Alignment Type
     *              ######################
     *     Specifies the alignment type that shall be applied to the paragraph.
     * </pre>
     * 
     */
    public void setAlgn(STTextAlignType val) {
        algn = val;
    }

    /** 
     * @see #defTabSz
     * @param val new attribute value 
     * 
     * <pre>
     *                Default Tab Size
     *             ####################
     *     Specifies the default size that shall be applied to text tab stops within this
     *    paragraph.
     * </pre>
     * 
     */
    public void setDefTabSz(String val) {
        defTabSz = val;
    }

    /** 
     * @see #eaLnBrk
     * @param val new attribute value 
     * 
     * <pre>
     *                        East Asian Word Breaking
     *                        ########################
     *     Specifies whether an East Asian word can be broken by a line
     *     break.
     * </pre>
     * 
     */
    public void setEaLnBrk(Boolean val) {
        eaLnBrk = val;
    }

    /** 
     * @see #fontAlgn
     * @param val new attribute value 
     * 
     * <pre>
     *               Text Font Alignment Type
     *               #########################
     *     Specifies the type of font alignment to be utilized for all runs of text within this paragraph
     * </pre>
     * 
     */
    public void setFontAlgn(STTextFontAlignType val) {
        fontAlgn = val;
    }

    /** 
     * @see #hangingPunct
     * @param val new attribute value 
     * 
     * <pre>
     *                         Hanging Punctuation
     *                        ###################
     *      Specifies that punctuation can be hung on the end of a line of text when doing automatic line alignment.
     * </pre>
     * 
     */
    public void setHangingPunct(Boolean val) {
        hangingPunct = val;
    }

    /** 
     * @see #indent
     * @param val new attribute value 
     * 
     * <pre>
     *                    Text Indent
     *                   ###############
     *      Specifies the indent size that is applied to the first line of text in the paragraph.
     * </pre>
     * 
     */
    public void setIndent(Integer val) {
        indent = val;
    }

    /** 
     * @see #latinLnBrk
     * @param val new attribute value 
     * 
     * <pre>
     *                    Latin Word Breaking
     *                    ###################
     *     Specifies whether a Latin word can be broken by a line break
     * </pre>
     * 
     */
    public void setLatinLnBrk(Boolean val) {
        latinLnBrk = val;
    }

    /** 
     * @see #lvl
     * @param val new attribute value 
     * 
     * <pre>
     *                   Text Indent Level
     *                  ###################
     *      Specifies the text indentation level that the properties specified on this paragraph style represent.
     * </pre>
     * 
     */
    public void setLvl(Integer val) {
        lvl = val;
    }

    /** 
     * @see #marL
     * @param val new attribute value 
     * 
     * <pre>
     *                    Left Margin
     *                   #############
     *     Specifies the left inset position from the text bounding box.
     * </pre>
     * 
     */
    public void setMarL(Integer val) {
        marL = val;
    }

    /** 
     * @see #marR
     * @param val new attribute value 
     * 
     * <pre>
     *                    Right Margin
     *                    ##############
     *     Specifies right inset position from the text bounding box.
     * </pre>
     * 
     */
    public void setMarR(Integer val) {
        marR = val;
    }

    /** 
     * @see #rtl
     * @param val new attribute value 
     * 
     * <pre>
     *                             Right to Left
     *                             #############
     *     This attribute specifies whether the text within the paragraph flows from left to right for horizontal text or top to bottom for vertical text 
     *     (default), or from right to left for horizontal text or bottom to top for vertical text.
     * </pre>
     * 
     */
    public void setRtl(Boolean val) {
        rtl = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
throws SAXException  {

String attrVal;
// The enum fromValue parses the text; how it treats an unknown value is up to that enum.
attrVal = getValue(atts, "algn");
if (attrVal != null)
{ setAlgn(STTextAlignType.fromValue(attrVal)); }
attrVal = getValue(atts, "defTabSz");
if (attrVal != null)
{ setDefTabSz(attrVal); }
attrVal = getValue(atts, "eaLnBrk");
// The Boolean helpers come from the base class; an absent attribute leaves the field null.
if (attrVal != null)
{ setEaLnBrk(getBoolean(attrVal)); }
attrVal = getValue(atts, "fontAlgn");
if (attrVal != null)
{ setFontAlgn(STTextFontAlignType.fromValue(attrVal)); }
attrVal = getValue(atts, "hangingPunct");
if (attrVal != null)
{ setHangingPunct(getBoolean(attrVal)); }
attrVal = getValue(atts, "indent");
// The Integer helpers come from the base class; overflow and bad text are handled there.
if (attrVal != null)
{ setIndent(getInteger(attrVal)); }
attrVal = getValue(atts, "latinLnBrk");
if (attrVal != null)
{ setLatinLnBrk(getBoolean(attrVal)); }
attrVal = getValue(atts, "lvl");
if (attrVal != null)
{ setLvl(getInteger(attrVal)); }
attrVal = getValue(atts, "marL");
if (attrVal != null)
{ setMarL(getInteger(attrVal)); }
attrVal = getValue(atts, "marR");
if (attrVal != null)
{ setMarR(getInteger(attrVal)); }
attrVal = getValue(atts, "rtl");
if (attrVal != null)
{ setRtl(getBoolean(attrVal)); }

    // Attributes are read before the base class runs.
    super.startElement(uri, localName, qName, atts);
  }

    public void attachChild(IElementHandler eh) {
    // Child elements are matched by namespace 0 and ElementNames ordinal, so the numbers must
    // follow that enum's order.
    if (((ElementHandlerDefault)eh).namespaceId == 0) {
       switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          
        // Ordinals 606 to 616 are the bullet elements; a document may set several, and each is
        // kept in its own field.
        case 606:
            setBuAutoNum((CTTextAutonumberBullet) eh);
        return;      
        case 607:
            setBuBlip((CTTextBlipBullet) eh);
        return;      
        case 608:
            setBuChar((CTTextCharBullet) eh);
        return;      
        case 609:
            // The bullet colour is stored as a general colour handler.
            setBuClr((CTColor) eh);
        return;      
        case 610:
            setBuClrTx((CTTextBulletColorFollowText) eh);
        return;      
        case 611:
            // The bullet font reuses the text font handler, so its charset, panose, pitchFamily
            // and typeface are read there.
            setBuFont((CTTextFont) eh);
        return;      
        case 612:
            setBuFontTx((CTTextBulletTypefaceFollowText) eh);
        return;      
        case 613:
            setBuNone((CTTextNoBullet) eh);
        return;      
        case 614:
            setBuSzPct((CTTextBulletSizePercent) eh);
        return;      
        case 615:
            setBuSzPts((CTTextBulletSizePoint) eh);
        return;      
        case 616:
            setBuSzTx((CTTextBulletSizeFollowText) eh);
        return;      
        // 966 is the default run properties, next to 965 for default paragraph properties in the
        // list style.
        case 966:
            setDefRPr((CTTextCharacterProperties) eh);
        return;      
        case 1170:
            setExtLst((CTOfficeArtExtensionList) eh);
        return;      
        // Line spacing, space after and space before all use the same spacing type; only the
        // ordinal decides which field is set.
        case 1592:
            setLnSpc((CTTextSpacing) eh);
        return;      
        case 2379:
            setSpcAft((CTTextSpacing) eh);
        return;      
        case 2380:
            setSpcBef((CTTextSpacing) eh);
        return;      
        case 2494:
            setTabLst((CTTextTabStopList) eh);
        return;       }
     }
    // Unmatched children go to the base class.
    super.attachChild(eh);
  }

}
