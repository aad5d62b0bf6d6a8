package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies an embedded OLE object within the WordprocessingML document. An embedded OLE object is the wrapper within
 * the WordprocessingML standard for an arbitrary, embedded object. The object embedded into a WordprocessingML document
 * can specify properties about how to display this embedded object and additional data through the contents of this
 * element. Within this XML anyAndAny is just a placeholder for other elements from namespaces other than the
 * WordprocessingML namespace. As described in the general specification, these elements shall be ignored by
 * WordprocessingML applications unless they have added support for the markup of such other application.
 */
public class CTObject extends ElementHandlerDefault {
	/**
	 * anyAndAny
	 */
	public List<ElementHandlerDefault> anyAndAny;
	/**
	 * control
	 */
	public CTControl control;
	/**
	 * drawing
	 */
	public CTDrawing drawing;
	/**
	 * movie
	 */
	public CTRel movie;
	/**
	 * objectEmbed
	 */
	public CTObjectEmbed objectEmbed;
	/**
	 * objectLink
	 */
	public CTObjectLink objectLink;
	/**
	 * dxaOrig
	 */
	public Measurement dxaOrig;
	/**
	 * dyaOrig
	 */
	public Measurement dyaOrig;

	public CTObject(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * anyAndAny
	 */
	public void setAnyAndAny(ElementHandlerDefault val) {
		// anyAndAny is null until the first unmatched child arrives, and it keeps children in
		// attachment order.
		if(anyAndAny == null) {
			anyAndAny = new ArrayList<ElementHandlerDefault>();
		}
		anyAndAny.add(val);
	}
	/**
	 * control
	 */
	public void setControl(CTControl val) {
		control = val;
	}
	/**
	 * drawing
	 */
	public void setDrawing(CTDrawing val) {
		drawing = val;
	}
	/**
	 * movie
	 */
	public void setMovie(CTRel val) {
		movie = val;
	}
	/**
	 * objectEmbed
	 */
	public void setObjectEmbed(CTObjectEmbed val) {
		objectEmbed = val;
	}
	/**
	 * objectLink
	 */
	public void setObjectLink(CTObjectLink val) {
		objectLink = val;
	}
	/**
	 * dxaOrig
	 */
	public void setDxaOrig(Measurement val) {
		dxaOrig = val;
	}
	/**
	 * dyaOrig
	 */
	public void setDyaOrig(Measurement val) {
		dyaOrig = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		// dxaOrig and dyaOrig are each wrapped in a Measurement only when present. A missing one
		// stays null on a new handler.
		attrVal = getValue(atts, "dxaOrig");
		if(attrVal != null) {
			setDxaOrig(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "dyaOrig");
		if(attrVal != null) {
			setDyaOrig(new Measurement(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				// These children are single-valued, so a second control, drawing, movie,
				// objectEmbed or objectLink replaces the first.
				case ElementNames.ID_control:
					setControl((CTControl) eh);
					return;
				case ElementNames.ID_drawing:
					setDrawing((CTDrawing) eh);
					return;
				case ElementNames.ID_movie:
					setMovie((CTRel) eh);
					return;
				case ElementNames.ID_objectEmbed:
					setObjectEmbed((CTObjectEmbed) eh);
					return;
				case ElementNames.ID_objectLink:
					setObjectLink((CTObjectLink) eh);
					return;
			}
		}
		// Every child not matched above, including any from other namespaces, is collected into
		// anyAndAny. super.attachChild is never called here, so the base handler never sees these
		// children.
		setAnyAndAny((ElementHandlerDefault) eh);
	}
}
