/*
 * Models one numeric point. startElement reads the formatCode and idx attributes when the element
 * opens, and attachChild later takes the v child's text as the value. CTNumData.createChild
 * creates these for pt elements.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumVal extends ElementHandlerDefault{

	/**
	 * A primitive long, so a missing idx attribute leaves 0, which reads the same as idx="0".
	 */
	public long idx;
	public String formatCode;
	/**
	 * Kept as raw text from the v child; no numeric parsing happens here.
	 */
	public String v;

	public CTNumVal(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setV(String val)
	{ 	v = val ;
	}

	public void setFormatCode(String val)
	{ 	formatCode = val ;
	}

	public void setIdx(long val)
	{ 	idx = val ;
	}
	
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String strValue=null;
		strValue =  getValue(attributes, "formatCode");
		if(strValue!=null)
			this.setFormatCode(strValue);
		strValue =  getValue(attributes, "idx");
		// setIdx takes a primitive long, so the lower-case getlong conversion is used here rather
		// than a wrapper getter.
		if(strValue!=null)
			this.setIdx(getlong(strValue));
		
		super.startElement(uri, localName, qName, attributes);
	}
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==1) 
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_v:
				this.setV(((ElementHandlerDefault)eh).getCDATA());
				return;
				default:
					break;
			}
		}
		super.attachChild(eh);
	}	
}
