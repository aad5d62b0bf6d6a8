package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the source of the recipient list data to be used in the mail merge operation. This information tells the
 * mail merge operator what program or method to use to connect to the list of merge records. The following values are
 * defined:
 * 
 * database database: An external database file whose path is specified by the odso/src element.
 * 
 * addressBook addressBook: An email address book.
 * 
 * document1 document1: A Word processing document in the main merge document.
 * 
 * document2 document2: A Word processing document in a sub-document.
 * 
 * text text: A text file whose path is specified by the odso/src element.
 * 
 * email email: An email recipient set.
 * 
 * native native: An external data source provider whose identifier is specified by the odso/udl element.
 * 
 * legacy legacy: A legacy data source which needs to be converted to a UDL connection string. The identifier of the
 * legacy data source is specified by the odso/udl element.
 * 
 * master master: The main merge document.
 */
public class CTMailMergeSourceType extends ElementHandlerDefault {
	/**
	 * val
	 */
	public STMailMergeSourceType val;

	/**
	 * Each instance handles one element and records the source type from its val attribute. The
	 * namespace and element ids are passed unchanged to the base handler.
	 */
	public CTMailMergeSourceType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Specifies the source of the recipient list data to be used in the mail merge operation. This information tells the mail
	 * merge operator what program or method to use to connect to the list of merge records. The following values are
	 * defined:
	 * 
	 * database database: An external database file whose path is specified by the odso/src element.
	 * 
	 * addressBook addressBook: An email address book.
	 * 
	 * document1 document1: A Word processing document in the main merge document.
	 * 
	 * document2 document2: A Word processing document in a sub-document.
	 * 
	 * text text: A text file whose path is specified by the odso/src element.
	 * 
	 * email email: An email recipient set.
	 * 
	 * native native: An external data source provider whose identifier is specified by the odso/udl element.
	 * 
	 * legacy legacy: A legacy data source which needs to be converted to a UDL connection string. The identifier of the legacy
	 * data source is specified by the odso/udl element.
	 * 
	 * master master: The main merge document.
	 */
	public void setVal(STMailMergeSourceType val) {
		// Overwrites any earlier value, so the last call wins.
		this.val = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		// A missing val never reaches fromValue, and the field stays null on a new handler.
		if(attrVal != null) {
			setVal(STMailMergeSourceType.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
