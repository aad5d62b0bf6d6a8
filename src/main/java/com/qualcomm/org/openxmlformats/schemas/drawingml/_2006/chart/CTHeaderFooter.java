/*
 * Gathers a chart header-footer element into plain fields. Its start tag gives three flag
 * attributes, each turned into a Boolean by getBoolean. Six child elements each give a text
 * string, taken from the child handler's getCDATA once it is attached. Any field whose attribute
 * or child is missing stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHeaderFooter extends ElementHandlerDefault {
	
	/**
	 * Each field holds the text of the matching child element. The odd, even and first variants
	 * are stored separately, and nothing here chooses among them.
	 */
	public String evenFooter;
	public String evenHeader;
	public String firstFooter;
	public String firstHeader;
	public String oddFooter;
	public String oddHeader;
	/**
	 * Null means the attribute was absent, which is distinct from an explicit false.
	 */
	public Boolean alignWithMargins;
	public Boolean differentFirst;
	public Boolean differentOddEven;


	public CTHeaderFooter(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Sets the "evenFooter" element
	 */
	public void setEvenFooter (String val) {
		this.evenFooter = val;
	}
	public void setEvenHeader (String val) {
		this.evenHeader = val;
	}
	public void setFirstFooter (String val) {
		this.firstFooter = val;
	}
	public void setFirstHeader (String val) {
		this.firstHeader = val;
	}
	public void setOddFooter (String val) {
		this.oddFooter = val;
	}
	public void setOddHeader (String val) {
		this.oddHeader = val;
	}

	/**
	 * Sets the "alignWithMargins" attribute
	 */
	public void setAlignWithMargins (Boolean val) {
		this.alignWithMargins = val;
	}
	public void setDifferentFirst (Boolean val) {
		this.differentFirst = val;
	}
	public void setDifferentOddEven (Boolean val) {
		this.differentOddEven = val;
	}
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
	
		// Each attribute is read on its own, so any subset of the three flags may be set.
		String alignWithMarginsA = getValue(atts, "alignWithMargins");
		if (alignWithMarginsA != null) {
			setAlignWithMargins(getBoolean(alignWithMarginsA));
		}
		String differentFirstA = getValue(atts, "differentFirst");
		if (differentFirstA != null) {
			setDifferentFirst(getBoolean(differentFirstA));
		}
		String differentOddEvenA = getValue(atts, "differentOddEven");
		if (differentOddEvenA != null) {
			setDifferentOddEven(getBoolean(differentOddEvenA));
		}
		
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		// Only children in namespace 1 are mapped to text. The child handler itself is dropped
		// once its text is copied, and a repeated child overwrites the earlier string. Unmatched
		// children reach the base handler.
		if (((ElementHandlerDefault)eh).namespaceId == 1) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_evenFooter:
				setEvenFooter(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_evenHeader:
				setEvenHeader(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_firstFooter:
				setFirstFooter(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_firstHeader:
				setFirstHeader(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_oddFooter:
				setOddFooter(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_oddHeader:
				setOddHeader(((ElementHandlerDefault)eh).getCDATA());
				return;
			}
		}
		super.attachChild(eh);
	}

}
