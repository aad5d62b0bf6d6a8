/*
 * Parses count and uniqueCount with getLong at the start tag, and sorts children in attachChild.
 * Ordinal 1170 in namespace 28 becomes extLst, and ordinal 2291 is appended to si as a CTRst. The
 * two count fields hold whatever the attributes say and are not compared with the size of si here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSst extends ElementHandlerDefault {
	public CTSst( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public CTExtensionList extLst;

	public void setExtLst( CTExtensionList val) {
		extLst = val;
	}

	public List<CTRst> si;

	/**
	 * Entries are appended in the order their child handlers are attached, so index 0 is the first
	 * matching child. si stays null if no such child came.
	 */
	public void setSi( CTRst val) {
		if( si == null)
			si = new ArrayList<CTRst>();
		si.add( val);
	}

	public Long count;

	public void setCount( Long val) {
		count = val;
	}

	public Long uniqueCount;

	public void setUniqueCount( Long val) {
		uniqueCount = val;
	}

	@Override
			public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException {
		String tempVal = getValue( atts, "count");
		if( tempVal != null)
			setCount( getLong( tempVal));
		tempVal = getValue( atts, "uniqueCount");
		if( tempVal != null)
			setUniqueCount( getLong( tempVal));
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
			case 2291:
				setSi(  (CTRst) eh);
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
