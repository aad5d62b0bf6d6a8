/*
 * Collects the parsed children of a table element into typed fields as an XML reader hands them
 * over. createChild builds the handler for a few child names in namespace 35, and attachChild
 * sorts each finished child by namespace id and element ordinal. Most matching children are
 * appended to egContentRowContent in arrival order, while two ordinals fill the single tblGrid and
 * tblPr slots. Any child no case matches goes to the base class, so its default handling still
 * applies.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTbl extends ElementHandlerDefault {

	/**
	 * Row-level children from both namespace 16 and namespace 35, in the order attachChild
	 * received them. The list stays null until the first one arrives, so readers must check for
	 * null rather than expect an empty list.
	 */
	public List<ElementHandlerDefault> egContentRowContent;
	
	/**
	 * Creates the list on the first call and then appends, so duplicates are kept and the order of
	 * calls is preserved.
	 */
	public void setEgContentRowContent(ElementHandlerDefault val) {
		if (this.egContentRowContent == null) {
			this.egContentRowContent = new ArrayList<ElementHandlerDefault>();
		}
		this.egContentRowContent.add(val);
	}
	
	public List<CTMarkup> egRangeMarkupElements;
	
	public void setEgRangeMarkupElements(CTMarkup val) {
		if (this.egRangeMarkupElements == null) {
			this.egRangeMarkupElements = new ArrayList<CTMarkup>();
		}
		this.egRangeMarkupElements.add(val);
	}
	
	/**
	 * Single slot: a second matching child replaces the first rather than being kept alongside it.
	 */
	public CTTblGrid tblGrid;
	
	public void setTblGrid(CTTblGrid val) {
		tblGrid = val;
	}
	
	public CTTblPr tblPr;
	
	public void setTblPr(CTTblPr val) {
		tblPr = val;
	}
	
	public CTTbl(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	// Cases are ElementNames ordinals; a handled child is not passed on to the base class.
	public void attachChild(IElementHandler eh) {
		// Every child is cast to ElementHandlerDefault to read its namespaceId and elementId, so a
		// handler of any other class makes this throw ClassCastException. Namespace 16 accepts
		// only two ordinals, and both are treated as row content.
		if (((ElementHandlerDefault) eh).namespaceId == 16) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1805: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1806: setEgContentRowContent((ElementHandlerDefault)eh); return;
		}
		}
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
		switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 574: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 575: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 796: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 797: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 883: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 888: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 889: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 890: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 891: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 892: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 893: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 894: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 895: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 976: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1461: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1708: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1709: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1710: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1711: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1712: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1713: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1896: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 1897: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 2001: setEgContentRowContent((ElementHandlerDefault)eh); return;
			case 2206: setEgContentRowContent((ElementHandlerDefault)eh); return;
			// These two cases need the child to be the concrete CTTblGrid or CTTblPr. Ordinal 2531
			// lines up with the CTTblPr that createChild builds for the same ordinal.
			case 2524: setTblGrid((CTTblGrid)eh); return;
			case 2531: setTblPr((CTTblPr)eh); return;
			case 2659: setEgContentRowContent((ElementHandlerDefault)eh); return;
		}
		}
		// Reached when the namespace is neither 16 nor 35, or when the ordinal has no case in the
		// matching block. For example, ordinal 1805 in namespace 35 lands here, because the 1805
		// case exists only under namespace 16.
		super.attachChild(eh);
		}
	
	/**
	 * Only namespace 35 with ordinal 883, 2206 or 2531 gets a handler of a class from this
	 * package. Each is built with namespace id 35, the same id attachChild checks, and other names
	 * get whatever super.createChild returns.
	 */
	public IElementHandler createChild(int namespaceId, ElementNames localName) {
		if (namespaceId == 35) {
			switch (localName.ordinal()) {
				case 883: return new CTCustomXmlRow(35, localName);
				case 2206: return new CTSdtRow(35, localName);
				case 2531: return new CTTblPr(35, localName);
			}
		}
		return super.createChild(namespaceId, localName);
	}

}
