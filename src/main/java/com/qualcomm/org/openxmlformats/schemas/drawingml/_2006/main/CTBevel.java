/*
 * Reads the width, height and preset attributes of its start tag into fields. w and h are parsed
 * as Long through getLong, and prst is converted through STBevelPresetType.fromValue. Because
 * attachChild is not overridden, children are handled by the inherited behaviour.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBevel extends ElementHandlerDefault 
{
    public Long w;
    public Long h;
    public STBevelPresetType prst;

    public CTBevel(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setH(Long val)
    {
        this.h=val;
    }

    public void setPrst(STBevelPresetType val)
    {
        this.prst=val;
    }

    public void setW(Long val)
    {
        this.w=val;
    }

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // A missing attribute leaves its field null, because each setter runs only for a non-null
        // value.
        String aval;
        aval=getValue(atts, "h");
        if (aval!=null)
            this.setH(getLong(aval));

        aval=getValue(atts, "prst");
        if (aval!=null)
            this.setPrst(STBevelPresetType.fromValue(aval));

        aval=getValue(atts, "w");
        if (aval!=null)
            this.setW(getLong(aval));

        super.startElement (uri, localName, qName, atts);
    }
}
