/*
 * Captures two string attributes at the start tag and one child handler afterwards. startElement
 * copies contentType and link verbatim, without any parsing, and attachChild keeps the child whose
 * ordinal matches in extLst. Everything else is left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAudioFile extends ElementHandlerDefault 
{
    public CTOfficeArtExtensionList extLst;
    public String contentType;
    public String link;

    public CTAudioFile(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setExtLst(CTOfficeArtExtensionList val)
    {
        this.extLst=val;
    }

    public void setContentType(String val)
    {
        this.contentType=val;
    }

    public void setLink(String val)
    {
        this.link=val;
    }

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Each attribute is set only when getValue returns a non-null value. An absent attribute
        // therefore leaves its field as it was, which is null for a new instance.
        String aval;
        aval=getValue(atts, "contentType");
        if (aval!=null)
            this.setContentType(aval);

        aval=getValue(atts, "link");
        if (aval!=null)
            this.setLink(aval);

        super.startElement (uri, localName, qName, atts);
    }

    @Override
    public void attachChild (IElementHandler eh)
    {
        // A second child with the same ordinal replaces the first, because setExtLst simply
        // overwrites the field.
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1170:
                    this.setExtLst((CTOfficeArtExtensionList)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
