/*
 * Records one connection from its start tag: several string identifiers, two long ordinal
 * positions and a connection type enum. The only child it keeps is an extension list, which
 * CTCxnList then collects along with the other connections.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCxn extends ElementHandlerDefault {

	public CTCxn(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTOfficeArtExtensionList extLst;
	public String destId;
	/**
	 * A primitive, so an absent destOrd attribute leaves the field at 0, which cannot be told
	 * apart from an explicit 0. srcOrd behaves the same way.
	 */
	public long destOrd;
	public String modelId;
	public String parTransId;
	public String presId;
	public String sibTransId;
	public String srcId;
	public long srcOrd;
	public STCxnType type;

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;

	}

	public void setDestId(String val) {
		this.destId = val;

	}

	public void setDestOrd(long val) {
		this.destOrd = val;

	}

	public void setModelId(String val) {
		this.modelId = val;

	}

	public void setParTransId(String val) {
		this.parTransId = val;

	}

	public void setPresId(String val) {
		this.presId = val;

	}

	public void setSibTransId(String val) {
		this.sibTransId = val;

	}

	public void setSrcId(String val) {
		this.srcId = val;

	}

	public void setSrcOrd(long val) {
		this.srcOrd = val;

	}

	public void setType(STCxnType val) {
		this.type = val;

	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes atts) throws SAXException {
		// Read order does not matter: each step writes only its own field, and missing attributes
		// are skipped.
		String value;
		value = getValue(atts, "destId");
		if(value != null) { 
			setDestId(value);
		}
		// Only the two ord attributes are converted to numbers; every id attribute is stored as
		// the raw string.
		value = getValue(atts, "destOrd");
		if(value != null) { 
			setDestOrd(getlong(value));
		}
		value = getValue(atts, "modelId");
		if(value != null) { 
			setModelId(value);
		}
		value = getValue(atts, "parTransId");
		if(value != null) { 
			setParTransId(value);
		}
		value = getValue(atts, "presId");
		if(value != null) { 
			setPresId(value);
		}
		value = getValue(atts, "sibTransId");
		if(value != null) { 
			setSibTransId(value);
		}
		value = getValue(atts, "srcId");
		if(value != null) { 
			setSrcId(value);
		}
		value = getValue(atts, "srcOrd");
		if(value != null) { 
			setSrcOrd(getlong(value));
		}
		// A connection with no type attribute keeps type null.
		value = getValue(atts, "type");
		if(value != null) { 
			setType(STCxnType.fromValue(value));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		// Ordinal 1170 in namespace 4 is stored in extLst; everything else goes to the base
		// handler.
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				case 1170: 
					setExtLst((CTOfficeArtExtensionList) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
