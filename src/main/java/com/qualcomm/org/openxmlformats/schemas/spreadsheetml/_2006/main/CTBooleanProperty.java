/*
 * Reads a single val attribute. startElement converts it with getBoolean and stores it before
 * delegating to ElementHandlerDefault.startElement. When getValue returns null, the field stays
 * null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBooleanProperty extends ElementHandlerDefault
{
	public Boolean val;
	public CTBooleanProperty(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setVal(Boolean val)
	{
		// The this. prefix is needed because the parameter named val shadows the field. A bare
		// val=val would leave the field unchanged.
		this.val=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		String attrVal=getValue(atts,"val");
		if(attrVal!=null)
		{
			this.setVal(getBoolean(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
