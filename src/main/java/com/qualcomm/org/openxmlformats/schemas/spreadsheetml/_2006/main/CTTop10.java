/*
 * Reads the filterVal, percent, top and val attributes of one element into fields, then defers to
 * the superclass. val is a primitive double, unlike the boxed optional fields, so it reads 0.0
 * when the attribute is absent.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTop10 extends ElementHandlerDefault
{
	public Double filterVal;//XSDDouble
	public Boolean percent;//XSDBoolean
	public Boolean top;//XSDBoolean
	/**
	 * Being primitive, it cannot record absence: 0.0 is both the default and a possible parsed
	 * value.
	 */
	public double val;//XSDDouble

	public CTTop10(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setFilterVal(Double val){
		filterVal = val;
	}

	public void setPercent(Boolean val){
		percent = val;
	}

	public void setTop(Boolean val){
		top = val;
	}

	public void setVal(double val){
		this.val = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "filterVal");
		if (attrVal != null){
			setFilterVal(getDouble(attrVal));
		}

		attrVal = getValue(atts, "percent");
		if (attrVal != null){
			setPercent(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "top");
		if (attrVal != null){
			setTop(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "val");
		if (attrVal != null){
			// The lowercase getdouble variant feeds the primitive setter, while filterVal above
			// uses the boxed getDouble.
			setVal(getdouble(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

}
