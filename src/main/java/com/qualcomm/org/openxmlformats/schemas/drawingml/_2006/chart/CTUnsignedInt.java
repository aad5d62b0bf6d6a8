/*
 * Parses the val attribute of an unsigned-integer element with getlong into a long field when the
 * start tag is read.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTUnsignedInt extends ElementHandlerDefault {
	
	/**
	 * Being a long, this field can hold values above Integer.MAX_VALUE. When the attribute is
	 * missing it stays at the Java default of 0, so a zero here cannot tell an absent attribute
	 * from an explicit 0.
	 */
	public long val;
	
	public CTUnsignedInt(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/** Sets the val property */
	public void setVal(final long val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException 
	{
        String val = getValue(attrs, "val");
		if(val != null){ 
		    setVal(getlong(val));
		}
        super.startElement(uri, localName, name, attrs);
    }

}
