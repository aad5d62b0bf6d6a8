/*
 * Handles one parsed element: startElement copies its four attributes into public fields, and
 * child handlers are stored in typed fields as they are attached. createChild builds a
 * CTCustomShowId handler for one child ordinal in namespace 24 and defers all other children to
 * the base class. attachChild later files custShow, extLst, sldAll or sldRg children by namespace
 * and ordinal, and passes any others up.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p> Java class for CT_HtmlPublishProperties complex type.
 * <p> Child elements: custShow, sldAll, sldRg, extLst.
 * Attributes: id, showSpeakerNotes, target, title.
 */
public class CTHtmlPublishProperties extends ElementHandlerDefault {

  public CTCustomShowId custShow;
  public CTEmpty sldAll;
  public CTIndexRange sldRg;
  public CTExtensionList extLst;
  public String id;
  public Boolean showSpeakerNotes;
  public String target;
  public String title;

	public CTHtmlPublishProperties(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setCustShow(CTCustomShowId val) {
		this.custShow = val;
	}
	public void setExtLst(CTExtensionList val) {
		this.extLst = val;
	}
	public void setSldAll(CTEmpty val) {
		this.sldAll = val;
	}
	public void setSldRg(CTIndexRange val) {
		this.sldRg = val;
	}
	public void setId(String val) {
		this.id = val;
	}
	public void setShowSpeakerNotes(Boolean val) {
		this.showSpeakerNotes = val;
	}
	public void setTarget(String val) {
		this.target = val;
	}
	public void setTitle(String val) {
		this.title = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
	String attrVal = null;
	// An attribute only sets its field when present, so a fresh handler keeps null for any
	// attribute the element omits.
	attrVal = getValue(atts, "id");
	if(attrVal != null) {
		setId(attrVal);
	}
	attrVal = getValue(atts, "showSpeakerNotes");
	if(attrVal != null) {
		// The raw text goes through getBoolean before being stored in the Boolean field.
		setShowSpeakerNotes(getBoolean(attrVal));
	}
	attrVal = getValue(atts, "target");
	if(attrVal != null) {
		setTarget(attrVal);
	}
	attrVal = getValue(atts, "title");
	if(attrVal != null) {
		setTitle(attrVal);
	}
	super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Every attached handler must be an ElementHandlerDefault, or this cast throws
		// ClassCastException.
		if(((ElementHandlerDefault) eh).namespaceId == 24) {
			// cases are ElementNames ordinals of the child element
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 871:
				this.setCustShow((CTCustomShowId) eh);
				return;
			case 1170:
				this.setExtLst((CTExtensionList) eh);
				return;
			case 2306:
				this.setSldAll((CTEmpty) eh);
				return;
			case 2317:
				this.setSldRg((CTIndexRange) eh);
				return;
			default:
				break;
			}
		}
		// Children from another namespace, or with an unmatched ordinal, fall through to the base
		// class.
		super.attachChild(eh);
	}
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if(namespaceId == 24) {
			switch(elementId.ordinal()) {
			case 871:
				// Namespace 24 and the same elementId are passed on, so attachChild later matches
				// ordinal 871 and stores this handler in custShow.
				return new CTCustomShowId(24, elementId);
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
