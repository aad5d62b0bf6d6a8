/*
 * Gathers the child elements of a presentation-properties element into typed fields as a SAX
 * handler tree is assembled. Only attachChild is overridden. Attributes and child creation are
 * left entirely to ElementHandlerDefault, and the six casts here depend on the base createChild
 * producing the matching handler types. Fields stay null when their child never appears.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMRU;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Presentation Properties.
 *
 * References to the various property elements used to control the display are stored using this complex type.
 *
 */
@SuppressWarnings("unused")
public class CTPresentationProperties extends ElementHandlerDefault
{

    /**
     * Child fields, assigned only by attachChild; a repeated child overwrites the earlier one.
     */
    public CTColorMRU clrMru;
    public CTExtensionList extLst;
    public CTHtmlPublishProperties htmlPubPr;
    public CTPrintProperties prnPr;
    public CTShowProperties showPr;
    public CTWebProperties webPr;

    public CTPresentationProperties( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setClrMru(CTColorMRU val) {
        clrMru = val;
    }
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    public void setHtmlPubPr(CTHtmlPublishProperties val) {
        htmlPubPr = val;
    }
    public void setPrnPr(CTPrintProperties val) {
        prnPr = val;
    }
    public void setShowPr(CTShowProperties val) {
        showPr = val;
    }
    public void setWebPr(CTWebProperties val) {
        webPr = val;
    }

    @Override
    public void attachChild(IElementHandler child)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault) child).namespaceId == 24) {
            // The ordinals depend on the declaration order of ElementNames; changing that order
            // changes which case a child reaches.
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 745:
                setClrMru((CTColorMRU) child);
                return;
            case 1170:
                setExtLst((CTExtensionList) child);
                return;
            case 1424:
                setHtmlPubPr((CTHtmlPublishProperties) child);
                return;
            case 1999:
                setPrnPr((CTPrintProperties) child);
                return;
            case 2283:
                setShowPr((CTShowProperties) child);
                return;
            case 2794:
                setWebPr((CTWebProperties) child);
                return;
            // Any unlisted ordinal, or a child outside namespace 24, falls through to
            // super.attachChild.
            default:
                break;
            }
        }
        super.attachChild(child);
    }
}
