/*
 * Reads a proxy element's attributes: connectloc as an Integer through getInteger, start and end
 * as STTrueFalseBlank values, and idref as raw text. It then continues with the base startElement.
 * CTR collects these objects in its proxy list.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTProxy extends ElementHandlerDefault {
	public Integer connectloc;
	public STTrueFalseBlank end;
	public String idref;
	public STTrueFalseBlank start;
	public CTProxy(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setConnectloc(Integer val){ this.connectloc = val; }
	public void setEnd(STTrueFalseBlank val){ this.end = val; }
	public void setIdref(String val){ this.idref = val; }
	public void setStart(STTrueFalseBlank val){ this.start = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		attrVal = getValue(atts, "connectloc");
		if(attrVal != null){
			// connectloc is the only numeric attribute. How non-numeric text is treated is decided
			// by getInteger, not here.
			setConnectloc(getInteger(attrVal));
		}
		attrVal = getValue(atts, "end");
		if(attrVal != null){
			setEnd(STTrueFalseBlank.fromValue(attrVal));
		}
		attrVal = getValue(atts, "idref");
		if(attrVal != null){
			setIdref(attrVal);
		}
		attrVal = getValue(atts, "start");
		if(attrVal != null){
			// An absent attribute skips its setter, so that field stays null.
			setStart(STTrueFalseBlank.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
