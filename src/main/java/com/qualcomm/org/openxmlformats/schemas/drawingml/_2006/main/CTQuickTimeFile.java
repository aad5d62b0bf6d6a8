/*
 * Holds what is parsed from one element with a link attribute and an optional extension-list
 * child. startElement copies the attribute into link before passing the event to
 * ElementHandlerDefault. attachChild stores a namespace-0 child with ordinal 1170 as extLst.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQuickTimeFile extends ElementHandlerDefault
{
    public CTOfficeArtExtensionList extLst ;
    public String link ;


    public CTQuickTimeFile(int namespaceId, ElementNames elementId)
    {
         super(namespaceId, elementId);
    }


    public void setExtLst(CTOfficeArtExtensionList val)
    {
        extLst = val ;
    }

    public void setLink(String val)
    {
        link = val ;
    }


    public void startElement(String uri,
                             String localName,
                             String qName,
                             Attributes atts
                             ) throws SAXException
    {
        String attVal;

        // Read before super.startElement runs, so link is set by the time the base class handles
        // the event. When the attribute is absent, link keeps its earlier value, which is null on
        // a fresh handler.
        attVal = getValue(atts, "link");
        if (attVal != null)
        {
            setLink(attVal);
        }

        super.startElement(uri, localName, qName, atts);
    }


    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 0)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
            // Only ordinal 1170 in namespace 0 is kept, and that child must be a
            // CTOfficeArtExtensionList or the cast throws.
            case 1170:
                setExtLst((CTOfficeArtExtensionList) eh) ;
                return ;
            }
        }
        super.attachChild(eh) ;
    }
}
