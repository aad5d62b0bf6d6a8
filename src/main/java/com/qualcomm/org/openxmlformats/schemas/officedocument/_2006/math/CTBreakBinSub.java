/*
 * Reads the val attribute when its element starts and stores it, converted by
 * STBreakBinSub.fromValue, in the val field. It overrides startElement rather than attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBreakBinSub extends ElementHandlerDefault
{
	public STBreakBinSub val;	

	public CTBreakBinSub(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setVal(STBreakBinSub v)
	{	
		this.val = v;	
	}
	
	@Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException
    {
		// If s is null, val keeps its earlier value, which is null for a new handler. The
		// conversion happens before the base startElement runs.
		String s = this.getValue(atts, "val");
		if (s != null)
		{
			this.setVal(STBreakBinSub.fromValue(s));
		}	

		super.startElement(uri, localName, qName, atts);
    }	
}
