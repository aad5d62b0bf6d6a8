/*
 * Reads a trigger event record's attributes on element start: objId as a long, time as raw text,
 * and type as a trigger-event enum through fromValue. The fields are stored before the base
 * handler's startElement is called.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTLTriggerEvent;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TriggerEventRecord
**/
public class CTTriggerEventRecord extends ElementHandlerDefault {

	/**
	 * Defaults to 0 when objId is missing, indistinguishable from an explicit 0.
	 */
	public long objId;
	public String time;
	/**
	 * null when the type attribute is absent; otherwise it holds whatever fromValue returns for
	 * the text.
	 */
	public STTLTriggerEvent type;

	public CTTriggerEventRecord(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}



	public void setObjId(long val ){
		this.objId = val;
	}
	public void setTime(String val ){
		this.time = val;
	}
	public void setType(STTLTriggerEvent val ){
		this.type = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "objId");
		if(attrVal != null){
			this.setObjId(getlong(attrVal));
		}
		attrVal = getValue(atts, "time");
		if(attrVal != null){
			this.setTime(attrVal);
		}
		attrVal = getValue(atts, "type");
		if(attrVal != null){
			// Converted last, after objId and time, and only when the attribute is present.
			this.setType(STTLTriggerEvent.fromValue(attrVal));
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
}
