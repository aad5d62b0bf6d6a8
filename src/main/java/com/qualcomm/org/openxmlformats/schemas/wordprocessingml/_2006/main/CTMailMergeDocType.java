package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the type of mail merge document. The following values are defined:
 * 
 * catalog A catalog document. This type of merged document creates a print-setup Schedule list.
 * 
 * envelopes An envelope document. This type of document handles alignment and ordering of text.
 * 
 * mailingLabels Mailing labels. This type of document is similar to a catalog merge document in that it lists all of the
 * merged records in one document.
 * 
 * formLetters A form letter document. This is the most common merge document.
 * 
 * email An electronic mail (email) message. This type of merge document is similar to the form letters type.
 */
public class CTMailMergeDocType extends ElementHandlerDefault {
	/**
	 * val
	 */
	public STMailMergeDocType val;

	/**
	 * Records the mail merge document type from the val attribute. The field stays null until a
	 * start tag carrying val is seen.
	 */
	public CTMailMergeDocType(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Specifies the type of mail merge document. The following values are defined:
	 * 
	 * catalog A catalog document. This type of merged document creates a print-setup Schedule list.
	 * 
	 * envelopes An envelope document. This type of document handles alignment and ordering of text.
	 * 
	 * mailingLabels Mailing labels. This type of document is similar to a catalog merge document in that
	 * it lists all of the merged records in one document.
	 * 
	 * formLetters A form letter document. This is the most common merge document.
	 * 
	 * email An electronic mail (email) message. This type of merge document is similar to the form
	 * letters type.
	 */
	public void setVal(STMailMergeDocType val) {
		this.val = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "val");
		// Attributes are read before the base handler's startElement runs, so the field is already
		// set when that call happens. A missing attribute skips the conversion entirely.
		if(attrVal != null) {
			setVal(STMailMergeDocType.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
