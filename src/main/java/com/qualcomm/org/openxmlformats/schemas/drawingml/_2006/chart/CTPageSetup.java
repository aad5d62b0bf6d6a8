/*
 * Reads a page-setup element's attributes at element start into eleven fields, converting each by
 * its type. Flags go through getBoolean, counts and sizes through getLong or getInteger, and
 * orientation through STPageSetupOrientation.fromValue; paperHeight and paperWidth stay text.
 * Every field is a wrapper or a String, so a missing attribute leaves null rather than a default.
 * The base startElement runs last.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageSetup extends ElementHandlerDefault{

	
	public Integer horizontalDpi;
	public Integer verticalDpi;
	public Long copies;
	public Boolean blackAndWhite;
	public Boolean useFirstPageNumber;
	public Boolean draft;
	public STPageSetupOrientation orientation;
	/**
	 * paperHeight and paperWidth are stored exactly as the attribute text and are not converted to
	 * numbers.
	 */
	public String paperHeight;
	public String paperWidth;
	/**
	 * paperSize is read separately from the text paperHeight and paperWidth, and nothing here
	 * chooses between them, so both kinds can be set at once.
	 */
	public Long paperSize;
	public Long firstPageNumber;

	public CTPageSetup(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	


	public void setBlackAndWhite(Boolean val)
	{ 	blackAndWhite = val ;
	}

	public void setCopies(Long val)
	{ 	copies = val ;
	}

	public void setDraft(Boolean val)
	{ 	draft = val ;
	}

	public void setFirstPageNumber(Long val)
	{ 	firstPageNumber = val ;
	}

	public void setHorizontalDpi(Integer val)
	{ 	horizontalDpi = val ;
	}

	public void setOrientation(STPageSetupOrientation val)
	{ 	orientation = val ;
	}

	public void setPaperHeight(String val)
	{ 	paperHeight = val ;
	}

	public void setPaperSize(Long val)
	{ 	paperSize = val ;
	}

	public void setPaperWidth(String val)
	{ 	paperWidth = val ;
	}

	public void setUseFirstPageNumber(Boolean val)
	{ 	useFirstPageNumber = val ;
	}

	public void setVerticalDpi(Integer val)
	{ 	verticalDpi = val ;
	}
	
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		String value=null;
		// Each attribute is checked for null before conversion, so the converters never see a
		// missing value and only present attributes touch their fields.
		value = getValue(attributes, "blackAndWhite");
		if(value != null)
			this.setBlackAndWhite(getBoolean(value));
		value = getValue(attributes, "copies");
		if(value != null)
			this.setCopies(getLong(value));
		value = getValue(attributes, "draft");
		if(value != null)
			this.setDraft(getBoolean(value));
		value = getValue(attributes, "firstPageNumber");
		if(value != null)
			this.setFirstPageNumber(getLong(value));
		value = getValue(attributes, "horizontalDpi");
		if(value != null)
			this.setHorizontalDpi(getInteger(value));
		value = getValue(attributes, "orientation");
		// This is the only enum conversion in the method; fromValue runs only when the attribute
		// is present.
		if(value != null)
			this.setOrientation(STPageSetupOrientation.fromValue(value));
		value = getValue(attributes, "paperHeight");
		if(value != null)
			this.setPaperHeight(value);
		value = getValue(attributes, "paperSize");
		if(value != null)
			this.setPaperSize(getLong(value));
		value = getValue(attributes, "paperWidth");
		if(value != null)
			this.setPaperWidth(value);
		value = getValue(attributes, "useFirstPageNumber");
		if(value != null)
			this.setUseFirstPageNumber(getBoolean(value));
		value = getValue(attributes, "verticalDpi");
		if(value != null)
			this.setVerticalDpi(getInteger(value));
		super.startElement(uri, localName, qName, attributes);
	}
}
