/*
 * Parses a calculated member element. startElement copies five optional attributes into fields:
 * two are kept as strings and three are converted to Boolean. attachChild then keeps one tuple-set
 * child. Absent attributes leave their fields null, and all attributes are stored before the
 * default start handling in super runs. Children other than the tuple set go to the default
 * attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalculatedMember extends ElementHandlerDefault {

	public String displayFolder;

	public Boolean dynamicSet;

	public Boolean flattenHierarchies;

	public Boolean hierarchizeDistinct;

	public String mdxLong;

	public CTTupleSet tupleSet;


	public CTCalculatedMember(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setTupleSet(CTTupleSet val) {
		tupleSet = val;
	}

	public void setDisplayFolder(String val) {
		displayFolder = val;
	}

	public void setDynamicSet(Boolean val) {
		dynamicSet = val;
	}

	public void setFlattenHierarchies(Boolean val) {
		flattenHierarchies = val;
	}

	public void setHierarchizeDistinct(Boolean val) {
		hierarchizeDistinct = val;
	}

	public void setMdxLong(String val) {
		mdxLong = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	// displayFolder and mdxLong keep the string returned by getValue with no conversion,
	    	// unlike the Boolean attributes below.
	    	attrVal = getValue(atts, "displayFolder");
		    if (attrVal != null){
		    	setDisplayFolder(attrVal);
		    }
		    attrVal = getValue(atts, "dynamicSet");
		    if (attrVal != null){
		    	setDynamicSet(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "flattenHierarchies");
		    if (attrVal != null){
		    	setFlattenHierarchies(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "hierarchizeDistinct");
		    if (attrVal != null){
		    	setHierarchizeDistinct(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "mdxLong");
		    if (attrVal != null){
		    	setMdxLong(attrVal);
		    }
		    
		    super.startElement(uri, localName, qName, atts);
		    
		}


	/**
	 * Only a namespace-60 child with ordinal 2681 is taken as the tuple set. It returns before
	 * super, so the child is not also handled by default, and a later match overwrites the earlier
	 * one.
	 */
	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 2681:
			setTupleSet((CTTupleSet) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
