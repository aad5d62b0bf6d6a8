package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies whether the numbering levels within an AbstractNum in a Numbering definition part have a __hybrid__ usage.
 * 
 * This allows both "A, B, C" and "1, 2, 3" to be used for the same list, depending on the formulation needs of each
 * paragraph. The following values are defined:
 * 
 * hybridMultilevel A hybrid multi-level list.
 * 
 * multilevel A multi-level list. The first level is displayed as legal (like above). This is the default setting if not
 * specified.
 * 
 * singleLevel A one-level list
 */
public class CTMultiLevelType extends ElementHandlerDefault {
	/**
	 * val
	 */
	public STMultiLevelType val;

	/**
	 * Records the list's multi-level type from the val attribute. No default is applied in code,
	 * so readers must treat a null val as unspecified.
	 */
	public CTMultiLevelType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Specifies whether the numbering levels within an AbstractNum in a Numbering definition part have a __hybrid__
	 * usage.
	 * 
	 * This allows both "A, B, C" and "1, 2, 3" to be used for the same list, depending on the formulation needs
	 * of each paragraph. The following values are defined:
	 * 
	 * hybridMultilevel A hybrid multi-level list.
	 * 
	 * multilevel A multi-level list. The first level is displayed as legal (like above). This is the default setting if not
	 * specified.
	 * 
	 * singleLevel A one-level list
	 */
	public void setVal(STMultiLevelType val) {
		this.val = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		if(attrVal != null) {
			// The value is converted only when present, and the base handler runs afterwards
			// either way.
			setVal(STMultiLevelType.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
