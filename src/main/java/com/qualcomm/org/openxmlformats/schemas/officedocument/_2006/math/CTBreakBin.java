/*
 * Reads the val attribute when its element starts and stores it, converted by
 * STBreakBin.fromValue, in the val field. Unlike the container handlers, it overrides
 * startElement, not attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBreakBin extends ElementHandlerDefault
{
	public STBreakBin val;	

	public CTBreakBin(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setVal(STBreakBin v)
	{
		this.val = v;		
	}
	
	@Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException
    {
		// If s is null, val keeps its earlier value, which is null for a new handler. The base
		// startElement runs afterwards in either case.
		String s = this.getValue(atts, "val");
		if (s != null)
		{
			this.setVal(STBreakBin.fromValue(s));
		}	
		super.startElement(uri, localName, qName, atts);
    }
}
