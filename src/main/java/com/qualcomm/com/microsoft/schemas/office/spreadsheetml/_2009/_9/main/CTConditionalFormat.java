/*
 * Captures the id, priority, scope and type attributes of a conditional format element in
 * startElement, and its extension list and pivot areas children in attachChild. Priority is parsed
 * as Long, scope and type go through their enums' fromValue methods, and id is kept as the
 * returned string. Missing attributes leave their fields null. Children outside the two matched
 * namespace-60 ordinals are handed to the default attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPivotAreas;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STScope;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConditionalFormat extends ElementHandlerDefault {

	public CTExtensionList extLst;

	public CTPivotAreas pivotAreas;

	public String id;

	/**
	 * This is a Long here, whereas CTCfRule keeps its priority as Integer, so the same attribute
	 * name goes through different converters in the two classes.
	 */
	public Long priority;

	public STScope scope;

	public STType type;


	public CTConditionalFormat(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setPivotAreas(CTPivotAreas val) {
		pivotAreas = val;
	}

	public void setId(String val) {
		id = val;
	}

	public void setPriority(Long val) {
		priority = val;
	}

	public void setScope(STScope val) {
		scope = val;
	}

	public void setType(STType val) {
		type = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	attrVal = getValue(atts, "id");
		    if (attrVal != null){
		    	setId(attrVal);
		    }
		    attrVal = getValue(atts, "priority");
		    if (attrVal != null){
		    	setPriority(getLong(attrVal));
		    }
		    attrVal = getValue(atts, "scope");
		    if (attrVal != null){
		    	setScope(STScope.fromValue(attrVal));
		    }
		    attrVal = getValue(atts, "type");
		    if (attrVal != null){
		    	setType(STType.fromValue(attrVal));
		    }
		    
		    super.startElement(uri, localName, qName, atts);
		    
		}


	/**
	 * Both matched children are single objects, so a repeat overwrites the stored one. The early
	 * return keeps matched children away from super.
	 */
	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 1170:
			setExtLst((CTExtensionList) eh);
			return;
		case 1926:
			setPivotAreas((CTPivotAreas) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
