package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Page setup for a chartsheet view. It has attributes only and no children, so the base
 * attachChild is inherited unchanged.
 */
public class CTCsPageSetup extends ElementHandlerDefault {


	/**
	 * Every field is boxed or a String, so each one stays null when its attribute is absent.
	 */
	public Boolean blackAndWhite;
	public Long copies;
	public Boolean draft;
	public Long firstPageNumber;
	public Long horizontalDpi;
	public String id;
	public STOrientation orientation;
	/**
	 * paperHeight and paperWidth are kept as strings, so any unit suffix stays in the text and is
	 * not converted.
	 */
	public String paperHeight;
	public Long paperSize;
	public String paperWidth;
	public Boolean useFirstPageNumber;
	public Boolean usePrinterDefaults;
	public Long verticalDpi;

	public CTCsPageSetup(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param val is the flag indicating if the printing is in black and white
	 */
	public void setBlackAndWhite(Boolean val) {
		blackAndWhite = val;
	}

	/**
	 * @param val specifies the printer copies attribute
	 */
	public void setCopies(Long val) {
		copies = val;
	}

	/**
	 * @param val is the flag indicating draft quality printing
	 */
	public void setDraft(Boolean val) {
		draft = val;
	}

	/**
	 * @param val is the initial page number of first page
	 */
	public void setFirstPageNumber(Long val) {
		firstPageNumber = val;
	}

	/**
	 * @param val is the document's horizontal printing resolution
	 */
	public void setHorizontalDpi(Long val) {
		horizontalDpi = val;
	}

	/**
	 * @param val is the relationship ID
	 */
	public void setId(String val) {
		id = val;
	}

	/**
	 * @param val specifies the orientation of printed copies
	 */
	public void setOrientation(STOrientation val) {
		orientation = val;
	}

	/**
	 * @param val is the paper height
	 */
	public void setPaperHeight(String val) {
		paperHeight = val;
	}

	/**
	 * @param val is the number of paper as it is in a printer's internal table
	 */
	public void setPaperSize(Long val) {
		paperSize = val;
	}

	/**
	 * @param val is the paper width
	 */
	public void setPaperWidth(String val) {
		paperWidth = val;
	}

	/**
	 * @param val whether the first page number is used
	 */
	public void setUseFirstPageNumber(Boolean val) {
		useFirstPageNumber = val;
	}

	/**
	 * @param val if use printer default setting is enabled
	 */
	public void setUsePrinterDefaults(Boolean val) {
		usePrinterDefaults = val;
	}

	/**
	 * @param val is the document's vertical printing resolution
	 */
	public void setVerticalDpi(Long val) {
		verticalDpi = val;
	}
	
	
	/**
	 * Numeric attributes go through getLong. Orientation goes through STOrientation.fromValue, and
	 * how an unknown value behaves depends on that method.
	 */
	@Override
	public void startElement(String uri, String name, String qName, Attributes atts)
			throws SAXException {
		
		String attrVal;
		
		if((attrVal = getValue(atts, "blackAndWhite")) != null) {
			setBlackAndWhite(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "copies")) != null) {
			setCopies(getLong(attrVal));
		}
		if((attrVal = getValue(atts, "draft")) != null) {
			setDraft(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "firstPageNumber")) != null) {
			setFirstPageNumber(getLong(attrVal));
		}
		if((attrVal = getValue(atts, "horizontalDpi")) != null) {
			setHorizontalDpi(getLong(attrVal));
		}
		if((attrVal = getValue(atts, "id")) != null) {
			setId(attrVal);
		}
		if((attrVal = getValue(atts, "orientation")) != null) {
			setOrientation(STOrientation.fromValue(attrVal));
		}
		if((attrVal = getValue(atts, "paperHeight")) != null) {
			setPaperHeight(attrVal);
		}
		if((attrVal = getValue(atts, "paperSize")) != null) {
			setPaperSize(getLong(attrVal));
		}
		if((attrVal = getValue(atts, "paperWidth")) != null) {
			setPaperWidth(attrVal);
		}
		if((attrVal = getValue(atts, "useFirstPageNumber")) != null) {
			setUseFirstPageNumber(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "usePrinterDefaults")) != null) {
			setUsePrinterDefaults(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "verticalDpi")) != null) {
			setVerticalDpi(getLong(attrVal));
		}
		super.startElement(uri, name, qName, atts);
	}
}
