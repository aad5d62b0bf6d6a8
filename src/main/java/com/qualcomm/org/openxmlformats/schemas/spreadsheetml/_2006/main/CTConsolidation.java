package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a consolidation element. It reads the autoPage attribute and keeps the pages and
 * rangeSets children.
 */
public class CTConsolidation extends ElementHandlerDefault{

	
	/**
	 * Stays null when autoPage is absent, so callers must treat null as "not given".
	 */
	public Boolean autoPage;
	public CTPages pages;
	public CTRangeSets rangeSets;
	
	public CTConsolidation(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * @param val the visual layout of page for the consolidation 
	 */
	public void setPages(CTPages val) {
		pages = val;
	}
	
	/**
	 * @param val the sets of ranges being consolidated.
	 */
	public void setRangeSets(CTRangeSets val) {
		rangeSets = val;
	}
	
	/**
	 * @param val if the sources might come from one or more pages.
	 */
	public void setAutoPage(Boolean val) {
		autoPage = val;
	}
	
	/**
	 * The attribute is applied before the base startElement runs, matching the other handlers.
	 */
	@Override
	public void startElement(String uri, String name, String qName, Attributes atts)
			throws SAXException {
		
		String attrVal;
		
		if((attrVal = getValue(atts, "autoPage")) != null) {
			setAutoPage(getBoolean(attrVal));
		}
		super.startElement(uri, name, qName, atts);
	}
	
	/**
	 * Ordinals 1871 and 2066 map to pages and rangeSets. A repeated child of either kind
	 * overwrites the earlier one.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children of namespace 28 are matched by their ElementNames ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1871:
				setPages((CTPages)eh);
				return;
			case 2066:
				setRangeSets((CTRangeSets)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
