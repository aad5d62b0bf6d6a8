/*
 * Reads the iconId and iconSet attributes of a conditional-format icon element in startElement and
 * leaves child handling to the inherited default.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCfIcon extends ElementHandlerDefault {

	/**
	 * This field is a primitive, so an element without iconId leaves it at 0 rather than null, and
	 * that cannot be told apart from an explicit 0.
	 */
	public long iconId;

	public STIconSetType iconSet;


	public CTCfIcon(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setIconId(long val) {
		iconId = val;
	}

	public void setIconSet(STIconSetType val) {
		iconSet = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	attrVal = getValue(atts, "iconId");
		    if (attrVal != null){
		    	setIconId(getlong(attrVal));
		    }
		    attrVal = getValue(atts, "iconSet");
		    if (attrVal != null){
		    	// The string is mapped through STIconSetType.fromValue. The accepted spellings are
		    	// whatever that method recognises.
		    	setIconSet(STIconSetType.fromValue(attrVal));
		    }
		    
		    super.startElement(uri, localName, qName, atts);
		    
		}


}
