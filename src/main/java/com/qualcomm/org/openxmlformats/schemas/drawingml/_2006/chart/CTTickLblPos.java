/*
 * Reads the val attribute of a tick-label-position element when the start tag arrives and converts
 * it through STTickLblPos.fromValue into the enum-typed field.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTickLblPos extends ElementHandlerDefault {

	
	public STTickLblPos val;

	
	public CTTickLblPos(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	
	/** Sets the val property */
	public void setVal(final STTickLblPos val)
	{
		this.val = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException 
	{
        String val = getValue(attrs, "val");
		// Conversion happens only if the attribute exists, so a missing val leaves the field null.
		// The base startElement runs in both cases.
		if(val != null){ 
		    setVal(STTickLblPos.fromValue(val));
		}
        super.startElement(uri, localName, name, attrs);
    }

}
