/*
 * Holds a single attribute, thresh, copied from the start tag as a raw string with no numeric
 * parsing. It stays null when the attribute is absent. The same arguments are then passed to the
 * base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBiLevelEffect extends ElementHandlerDefault 
{
    public String thresh;

    public CTBiLevelEffect(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setThresh(String val)
    {
        this.thresh=val;
    }

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String aval;
        aval=getValue(atts, "thresh");
        if (aval!=null)
            this.setThresh(aval);

        super.startElement (uri, localName, qName, atts);
    }
}
