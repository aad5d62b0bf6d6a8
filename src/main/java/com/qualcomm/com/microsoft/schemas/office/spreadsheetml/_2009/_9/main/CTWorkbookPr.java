/*
 * Reads the three optional attributes of a workbook-properties element when its SAX start event
 * arrives. accuracyVersion and defaultImageDpi become Long and discardImageEditData becomes
 * Boolean, using the base class helpers getLong and getBoolean. The event then goes on to the base
 * handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * DT_CTWorkbookPr
 */
public class CTWorkbookPr extends ElementHandlerDefault {
    /**
     * These fields are boxed types so that null can mean the attribute was absent, which stays
     * distinct from a present zero or false.
     */
    public Long accuracyVersion;
    public Long defaultImageDpi;
    public java.lang.Boolean discardImageEditData;
    
    public CTWorkbookPr (int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /** Accuracy Version. */
    public void setAccuracyVersion (Long val)
    {
        this.accuracyVersion = val;
    }

    /** DPI to render image at. */
    public void setDefaultImageDpi (Long val)
    {
        this.defaultImageDpi = val;
    }

    /** Discard the image edit data. */
    public void setDiscardImageEditData (Boolean val)
    {
        this.discardImageEditData = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String attrVal;

        // attribute accuracyVersion
        attrVal = getValue(atts, "accuracyVersion");
        if(attrVal != null) setAccuracyVersion ( getLong(attrVal));

        // attribute defaultImageDpi
        attrVal = getValue(atts, "defaultImageDpi");
        if(attrVal != null) setDefaultImageDpi ( getLong(attrVal));

        // attribute discardImageEditData
        attrVal = getValue(atts, "discardImageEditData");
        if(attrVal != null) setDiscardImageEditData ( getBoolean(attrVal) );

        // The base startElement is called last, after all three fields are filled.
        super.startElement(uri, localName, qName, atts);
    }
}
