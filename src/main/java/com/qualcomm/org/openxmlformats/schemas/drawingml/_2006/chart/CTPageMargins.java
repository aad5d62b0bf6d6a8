/*
 * Reads six margin attributes (b, footer, header, l, r and t) at element start, each through
 * getdouble into a primitive double, then calls the base startElement. Each attribute is handled
 * on its own, so any subset may appear.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageMargins extends ElementHandlerDefault{

	/**
	 * Primitive doubles default to 0.0, so a missing margin attribute cannot be told apart from
	 * one explicitly set to 0.
	 */
	public double b;
	public double footer;
	public double header;
	public double l;
	public double r;
	public double t;

	public CTPageMargins(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setB(double val)
	{ 	b = val ;
	}

	public void setFooter(double val)
	{ 	footer = val ;
	}

	public void setHeader(double val)
	{ 	header = val ;
	}

	

	public void setL(double val)
	{ 	l = val ;
	}

	public void setR(double val)
	{ 	r = val ;
	}

	public void setT(double val)
	{ 	t = val ;
	}
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String value=null;
		
		// Each attribute is read and set in its own step, so the order of these six reads does not
		// change the result.
		value = getValue(attributes, "b");
		if(value!=null )
			this.setB(getdouble(value));
		
		value = getValue(attributes, "footer");
		if(value!=null )
			this.setFooter(getdouble(value));
		
		value = getValue(attributes, "header");
		if(value!=null )
			this.setHeader(getdouble(value));
		
		value = getValue(attributes, "l");
		if(value!=null )
			this.setL(getdouble(value));
		
		value = getValue(attributes, "r");
		if(value!=null )
			this.setR(getdouble(value));
		
		value = getValue(attributes, "t");
		if(value!=null )
			this.setT(getdouble(value));
		// The base startElement runs only after all six fields have been set.
		super.startElement(uri, localName, qName, attributes);
	}
}
