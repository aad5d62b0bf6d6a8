/*
 * Collects the four optional Boolean attributes of a cache hierarchy element in startElement, and
 * keeps one set-levels child in attachChild. Each attribute is read on its own and converted only
 * when present, so a missing one leaves its field null. A child handler that matches the single
 * namespace and ordinal pair becomes setLevels. Every other child goes to the default attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheHierarchy extends ElementHandlerDefault {

	public Boolean flattenHierarchies;

	public Boolean hierarchizeDistinct;

	public Boolean ignore;

	public Boolean measuresSet;

	public CTSetLevels setLevels;


	public CTCacheHierarchy(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setSetLevels(CTSetLevels val) {
		setLevels = val;
	}

	public void setFlattenHierarchies(Boolean val) {
		flattenHierarchies = val;
	}

	public void setHierarchizeDistinct(Boolean val) {
		hierarchizeDistinct = val;
	}

	public void setIgnore(Boolean val) {
		ignore = val;
	}

	public void setMeasuresSet(Boolean val) {
		measuresSet = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	attrVal = getValue(atts, "flattenHierarchies");
		    if (attrVal != null){
		    	setFlattenHierarchies(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "hierarchizeDistinct");
		    if (attrVal != null){
		    	setHierarchizeDistinct(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "ignore");
		    if (attrVal != null){
		    	setIgnore(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "measuresSet");
		    if (attrVal != null){
		    	setMeasuresSet(getBoolean(attrVal));
		    }
		    
		    super.startElement(uri, localName, qName, atts);
		    
		}


	/**
	 * The cast requires every attached handler to extend ElementHandlerDefault. A second
	 * set-levels child replaces the first, because the setter overwrites the field. Returning
	 * early keeps a matched child out of the default handling.
	 */
	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 2237:
			setSetLevels((CTSetLevels) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
