package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the background removal element: the mark lists collect repeated children in document
 * order, and b, l, r and t keep the raw attribute text without parsing.
 */
public class CTPictureEffectBackgroundRemoval extends ElementHandlerDefault {
    /**
     * Stays null until the first mark arrives, so callers must treat a null list as "no marks"
     * rather than expect an empty list.
     */
    public List<CTPictureEffectBackgroundRemovalBackgroundMark> backgroundMark;
    public List<CTPictureEffectBackgroundRemovalForegroundMark> foregroundMark;
    public String b;
    public String l;
    public String r;
    public String t;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffectBackgroundRemoval(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    /**
     * Called in response to child element; adds to the background mark list
     *
     * @param val CTPictureEffectBackgroundRemovalBackgroundMark instance
     */
    public void setBackgroundMark(CTPictureEffectBackgroundRemovalBackgroundMark val) {
        // The list is created lazily on the first mark, so an element with no marks never
        // allocates one.
        if( backgroundMark == null ) {
            backgroundMark = new ArrayList<>();
        }

        // Marks are appended, never replaced, so duplicates are kept and the list order follows
        // the document order.
        backgroundMark.add( val );
    }

    /**
     * Called in response to child element; adds to the foreground mark list
     *
     * @param val CTPictureEffectBackgroundRemovalForegroundMark instance
     */
    public void setForegroundMark(CTPictureEffectBackgroundRemovalForegroundMark val) {
        if( foregroundMark == null ) {
            foregroundMark = new ArrayList<>();
        }
        foregroundMark.add( val );
    }

    /**
     * @param val String value
     */
    public void setB(String val) {
        b = val;
    }

    /**
     * @param val String value
     */
    public void setL(String val) {
        l = val;
    }

    /**
     * @param val String value
     */
    public void setR(String val) {
        r = val;
    }

    /**
     * @param val String value
     */
    public void setT(String val) {
        t = val;
    }

    /**
     * Process attributes
     *
     * @param uri
     * @param localName
     * @param qName
     * @param atts
     * @throws org.xml.sax.SAXException
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Each attribute is stored only when present; an absent one leaves its field as it was,
        // null for a new handler.
        String attrVal = getValue(atts, "b");
        if (attrVal != null) {
            setB(attrVal);
        }

        attrVal = getValue(atts, "l");
        if (attrVal != null) {
            setL(attrVal);
        }

        attrVal = getValue(atts, "r");
        if (attrVal != null) {
            setR(attrVal);
        }

        attrVal = getValue(atts, "t");
        if (attrVal != null) {
            setT(attrVal);
        }

        // call default start element
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Called by child end tag
     *
     * @param obj
     */
    @Override
    public void attachChild(IElementHandler obj) {
        // known children are matched by namespace id and element ordinal
        if (((ElementHandlerDefault) obj).namespaceId == 41) {
            // The ordinals depend on the declaration order of ElementNames, and the casts require
            // the factory to build these exact classes for them.
            switch (((ElementHandlerDefault) obj).elementId.ordinal()) {
                case 493:
                    setBackgroundMark((CTPictureEffectBackgroundRemovalBackgroundMark) obj);
                    return;
                case 1287:
                    setForegroundMark((CTPictureEffectBackgroundRemovalForegroundMark) obj);
                    return;
            }
        }
        super.attachChild(obj);
    }

}
