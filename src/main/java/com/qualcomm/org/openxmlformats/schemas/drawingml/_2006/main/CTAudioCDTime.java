/*
 * Reads the time and track attributes of its element into typed fields when the start tag is
 * reported, then passes the same arguments on to the base startElement.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAudioCDTime extends ElementHandlerDefault 
{
    public Long time;
    /**
     * Because track is a primitive, it stays 0 when the track attribute is absent, whereas time
     * stays null.
     */
    public short track;

    public CTAudioCDTime(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setTime(Long val)
    {
        this.time=val;
    }

    public void setTrack(short val)
    {
        this.track=val;
    }

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String aval;
        aval=getValue(atts, "time");
        if (aval!=null)
            this.setTime(getLong(aval));

        aval=getValue(atts, "track");
        if (aval!=null)
            this.setTrack(getshort(aval));

        super.startElement (uri, localName, qName, atts);
    }
}
