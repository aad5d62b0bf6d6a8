/*
 * Builds a font scheme from parsing events. startElement copies the "name" attribute, and
 * attachChild stores the namespace-0 majorFont and minorFont children, both handled as
 * CTFontCollection, plus an extLst child. Other children are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFontScheme extends ElementHandlerDefault{

    public String name;
    public CTFontCollection majorFont;
    public CTFontCollection minorFont;
    public CTOfficeArtExtensionList extLst;

    public CTFontScheme(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    public void setMajorFont(CTFontCollection val) {
        this.majorFont = val;
    }

    public void setMinorFont(CTFontCollection val) {
        this.minorFont = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        // The name is kept as raw text. It is set before super.startElement runs, so it is already
        // in place by the time the base class handles the start tag.
        if ((attVal = getValue(atts, "name")) != null) {
            setName(attVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Both font slots use the same handler type and differ only by element id. A repeated
        // majorFont or minorFont child replaces the previous one rather than adding to it.
        if (((ElementHandlerDefault)eh).namespaceId == 0x0)
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case ElementNames.ID_majorFont:
                setMajorFont((CTFontCollection)eh);
                return;
            case ElementNames.ID_minorFont:
                setMinorFont((CTFontCollection)eh);
                return;
            case ElementNames.ID_extLst:
                setExtLst((CTOfficeArtExtensionList)eh);
                return;
            }
        super.attachChild(eh);
    }
}
