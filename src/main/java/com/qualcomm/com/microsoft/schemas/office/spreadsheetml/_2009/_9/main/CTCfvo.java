/*
 * Represents one conditional-format value object. startElement reads the gte and type attributes,
 * and attachChild takes formula text and an extension list from child elements. The formula is
 * never read as an attribute here; it only arrives as the CDATA of a namespace-48 child. Unmatched
 * children go to the default attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCfvo extends ElementHandlerDefault {

	/**
	 * This is a single string, unlike the list in CTCfRule, so a second formula child replaces the
	 * first.
	 */
	public String f;

	public Boolean gte;

	public CTExtensionList extLst;

	public STCfvoType type;


	public CTCfvo(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	public void setF(String val) {
		f = val;
	}

	public void setGte(Boolean val) {
		gte = val;
	}

	public void setType(STCfvoType val) {
		type = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	attrVal = getValue(atts, "gte");
		    if (attrVal != null){
		    	setGte(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "type");
		    if (attrVal != null){
		    	setType(STCfvoType.fromValue(attrVal));
		    }
		    
		    super.startElement(uri, localName, qName, atts);
		    
		}


	/**
	 * Namespace 48 is tested before 60 and each match returns, so every child is handled once: it
	 * is either stored here or passed to super.
	 */
	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 48){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 1182:
			setF(((ElementHandlerDefault) eh).getCDATA());
			return;
		default:
			break;
			}
		}
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 1170:
			setExtLst((CTExtensionList) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
