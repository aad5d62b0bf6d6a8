/*
 * Handles an element on two paths. startElement reads caseSensitive, columnSort, ref and
 * sortMethod from its attributes. attachChild later receives child handlers, keeping one
 * CTExtensionList in extLst and appending each CTSortCondition to sortCondition in arrival order.
 * Children are picked by namespace id 28 plus an ElementNames ordinal: 1170 for the extension list
 * and 2356 for a condition. Anything else goes to the base attachChild, and unset attributes or
 * absent children leave their fields null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSortState extends ElementHandlerDefault {
	public CTSortState( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public CTExtensionList extLst;

	/**
	 * A second matching extension-list child replaces the first, so only the last one attached is
	 * kept.
	 */
	public void setExtLst( CTExtensionList val) {
		extLst = val;
	}

	public List<CTSortCondition> sortCondition;

	/**
	 * Conditions accumulate one per attached child. With none attached the list is null, so check
	 * for null before iterating.
	 */
	public void setSortCondition( CTSortCondition val) {
		if( sortCondition == null)
			sortCondition = new ArrayList<CTSortCondition>();
		sortCondition.add( val);
	}

	public Boolean caseSensitive;

	public void setCaseSensitive( Boolean val) {
		caseSensitive = val;
	}

	public Boolean columnSort;

	public void setColumnSort( Boolean val) {
		columnSort = val;
	}

	public String ref;

	public void setRef( String val) {
		ref = val;
	}

	public STSortMethod sortMethod;

	public void setSortMethod( STSortMethod val) {
		sortMethod = val;
	}

	@Override
			public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException {
		String tempVal = getValue( atts, "caseSensitive");
		if( tempVal != null)
			setCaseSensitive( getBoolean( tempVal));
		tempVal = getValue( atts, "columnSort");
		if( tempVal != null)
			setColumnSort( getBoolean( tempVal));
		tempVal = getValue( atts, "ref");
		if( tempVal != null)
			setRef( tempVal);
		tempVal = getValue( atts, "sortMethod");
		if( tempVal != null)
			setSortMethod( STSortMethod.fromValue( tempVal));
		super.startElement( uri, localName, qName, atts);
	}

	@Override
			public void attachChild( IElementHandler eh) {
		switch( ((ElementHandlerDefault) eh).namespaceId) {
		case 28:
			switch( ((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				setExtLst(  (CTExtensionList) eh);
				return;
			case 2356:
				setSortCondition(  (CTSortCondition) eh);
				return;

			default:
				break;
			}
			break;

		default:
			break;
		}
		super.attachChild( eh);
	}
}
