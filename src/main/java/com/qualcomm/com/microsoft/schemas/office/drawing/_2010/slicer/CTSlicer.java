/*
 * Records the "name" attribute when the element starts and keeps one extension-list child, which
 * it picks out by namespace id and element ordinal as the parser attaches children. Every child
 * that does not match is passed on to the base handler's attachChild, so this class intercepts
 * only the one child it stores.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.slicer;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlicer extends ElementHandlerDefault {

    public CTOfficeArtExtensionList extLst;
    /**
     * Null when the start tag carries no "name" attribute.
     */
    public String name;

    public CTSlicer(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setExtLst(final CTOfficeArtExtensionList value) {
        extLst = value;
    }

    public void setName(final String val) {
        name = val;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes attrs)
        throws SAXException {
        String tmpAttr;

        tmpAttr = getValue(attrs, "name");
        if (tmpAttr != null) {
            setName(tmpAttr);
        }

        super.startElement(namespaceURI, localName, qName, attrs);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // eh is cast to ElementHandlerDefault before any check, so every attached child must be
        // one. A child from namespace 43 with ordinal 1170 is stored as the extension list.
        if (((ElementHandlerDefault) eh).namespaceId == 43) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1170:
                    setExtLst((CTOfficeArtExtensionList)eh);
                    // Returning here means the stored child never reaches super.attachChild. A
                    // second matching child replaces the first one.
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
