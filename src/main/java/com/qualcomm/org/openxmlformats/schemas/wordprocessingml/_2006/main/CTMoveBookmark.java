package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Rich range markup used to specify the location of a moved fragment of content. This element contains two attributes
 * which store information about the move operation itself (namely the determination of who made the change and when) as
 * well as the bookmark name. Note the presence of this markup indicates that this location is a source of a move, which
 * matches the same content inside a pair or moveToRangeStart and moveToRangeEnd tags with the same name. This element is
 * one pair of the manner in which moves are tracked within the WordprocessingML standard. In place of this markup, the
 * WordML standard could have used moveTo and moveFrom runs, but this requires splitting runs and in the case of deleted
 * runs, is redundant.
 */
public class CTMoveBookmark extends CTBookmark {
	/**
	 * author
	 */
	public String author;
	/**
	 * date
	 */
	public DateTime date;

	public CTMoveBookmark(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * author
	 */
	public void setAuthor(String val) {
		author = val;
	}
	/**
	 * date
	 */
	public void setDate(DateTime val) {
		date = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Only author and date are read here. Every other attribute is left to
		// CTBookmark.startElement through the super call below.
		String attrVal;
		attrVal = getValue(atts, "author");
		if(attrVal != null) {
			setAuthor(attrVal);
		}
		attrVal = getValue(atts, "date");
		if(attrVal != null) {
			// The date text is handed to DateTime only when present. An absent date keeps the
			// field null on a new handler.
			setDate(new DateTime(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
}
