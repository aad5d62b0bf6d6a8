/*
 * Builds the view-properties record of a presentation. startElement turns the lastView and
 * showComments attributes into typed values. attachChild stores each of eight recognized child
 * handlers in its own field, matched by namespace id and element ordinal, and passes all other
 * children to the base class. Nothing here sets defaults, so any field whose attribute or child is
 * missing stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTViewProperties extends ElementHandlerDefault {
    /**
     * Parsed from the raw attribute text by STViewType.fromValue, and null when the attribute is
     * absent.
     */
    public STViewType lastView;
    public Boolean showComments;
    public CTExtensionList extLst;
    public CTPositiveSize2D gridSpacing;
    public CTNormalViewProperties normalViewPr;
    public CTNotesTextViewProperties notesTextViewPr;
    public CTNotesViewProperties notesViewPr;
    public CTOutlineViewProperties outlineViewPr;
    public CTSlideViewProperties slideViewPr;
    public CTSlideSorterViewProperties sorterViewPr;
    
    public CTViewProperties(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    public void setGridSpacing(CTPositiveSize2D val) {
        gridSpacing = val;
    }

    public void setNormalViewPr(CTNormalViewProperties val) {
        normalViewPr = val;
    }

    public void setNotesTextViewPr(CTNotesTextViewProperties val) {
        notesTextViewPr = val;
    }

    public void setNotesViewPr(CTNotesViewProperties val) {
        notesViewPr = val;
    }

    public void setOutlineViewPr(CTOutlineViewProperties val) {
        outlineViewPr = val;
    }

    public void setSlideViewPr(CTSlideViewProperties val) {
        slideViewPr = val;
    }

    public void setSorterViewPr(CTSlideSorterViewProperties val) {
        sorterViewPr = val;
    }

    public void setLastView(STViewType val) {
        lastView = val;
    }

    public void setShowComments(Boolean val) {
        showComments = val;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;
        // Each attribute is optional: a null from getValue skips its setter, so a missing
        // showComments leaves the field null rather than false.
        val = getValue(attributes, "lastView");
        if (val != null) {
            setLastView(STViewType.fromValue(val));
        }
        val = getValue(attributes, "showComments");
        if (val != null) {
            setShowComments(getBoolean(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler ch) {
        switch (((ElementHandlerDefault) ch).namespaceId) {
            // Each case replaces its field, so a second child of the same kind overwrites the
            // first. The cast in each case throws ClassCastException if the handler created for
            // that ordinal is of another class.
            case 24: switch (((ElementHandlerDefault) ch).elementId.ordinal()) {
                case 1170: setExtLst((CTExtensionList) ch);
                    return;
                // gridSpacing is matched under namespace 24 although its class comes from the
                // drawingml package.
                case 1342: setGridSpacing((CTPositiveSize2D) ch);
                    return;
                case 1764: setNormalViewPr((CTNormalViewProperties) ch);
                    return;
                case 1774: setNotesTextViewPr((CTNotesTextViewProperties) ch);
                    return;
                case 1775: setNotesViewPr((CTNotesViewProperties) ch);
                    return;
                case 1850: setOutlineViewPr((CTOutlineViewProperties) ch);
                    return;
                case 2334: setSlideViewPr((CTSlideViewProperties) ch);
                    return;
                case 2358: setSorterViewPr((CTSlideSorterViewProperties) ch);
                    return;
                default:
                    break;
                }
            // Reached both for other namespace ids and, by falling out of the inner switch, for
            // unmatched ordinals under 24.
            default:
                break;
        }
        super.attachChild(ch);
    }
}
