/*
 * Handler whose startElement reads five attributes before delegating to the base class, keeping
 * descr, name and title as raw strings, hidden as a Boolean and id as a long. Its attachChild
 * places namespace-0 hlinkClick, hlinkHover and extLst children into fields and passes other
 * children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNonVisualDrawingProps extends ElementHandlerDefault {


	public CTNonVisualDrawingProps(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	/**
	 * id is a primitive long, so when the id attribute is absent it stays 0 and cannot be told
	 * apart from an explicit id of 0; the other fields use null for absent.
	 */
	public long id;
	public String name;
	public String descr;
	public Boolean hidden;
	public String title;
	
	public CTHyperlink hlinkClick;
	public CTHyperlink hlinkHover;
	public CTOfficeArtExtensionList extLst;
	
	public void setHlinkClick(CTHyperlink val) {
		hlinkClick = ((CTHyperlink)val);
	}
	
	public void setHlinkHover(CTHyperlink val) {
		hlinkHover = ((CTHyperlink)val);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		extLst = ((CTOfficeArtExtensionList)val);
	}
	
	public void setDescr(String val) {
		descr = ((String)val);
		}
	
	public void setHidden(Boolean val) {
		hidden = ((Boolean)val);
		}
	
	public void setId(long val) {
		id = ((long)val);
		}
	
	public void setName(String val) {
		name = ((String)val);
		}
	
	public void setTitle(String val) {
		title = ((String)val);
		}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		attrVal = getValue(atts,"descr");
		if (attrVal != null) {
			setDescr(attrVal);
			}


		attrVal = getValue(atts,"hidden");
		if (attrVal != null) {
			setHidden(getBoolean(attrVal));
			}


		// Parsed with getlong rather than getLong, matching the primitive setter.
		attrVal = getValue(atts,"id");
		if (attrVal != null) {
			setId(getlong(attrVal));
			}


		attrVal = getValue(atts,"name");
		if (attrVal != null) {
			setName(attrVal);
			}


		attrVal = getValue(atts,"title");
		if (attrVal != null) {
			setTitle(attrVal);
			}

		super.startElement(uri,localName,qName,atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			// hlinkClick and hlinkHover share CTHyperlink; only the element name decides which
			// field a handler lands in.
			case ElementNames.ID_hlinkClick:
				setHlinkClick((CTHyperlink)eh);
				return;
			case ElementNames.ID_hlinkHover:
				setHlinkHover((CTHyperlink)eh);
				return;
			case ElementNames.ID_extLst:
				setExtLst((CTOfficeArtExtensionList)eh);
				return;
			default:
			}
		}
		super.attachChild(eh);
	}


}
