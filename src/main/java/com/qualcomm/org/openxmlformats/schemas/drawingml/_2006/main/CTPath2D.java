/*
 * Handles a path element. It reads five optional attributes, and its path-segment children of six
 * different kinds are collected into one ordered list. startElement parses the attributes before
 * delegating to the base class. attachChild then appends each recognised segment child as it
 * finishes, so the list follows document order across all kinds.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPath2D extends ElementHandlerDefault {
	
	/**
	 * Segments of every kind share this one list, so the relative order of, say, a move followed
	 * by two line segments is kept. The list stays null when the path has no recognised children.
	 */
	public List<ElementHandlerDefault> closeOrMoveToOrLnTo;
	public Boolean extrusionOk;
	public STPathFillMode fill;
	public Long h;
	public Boolean stroke;
	public Long w;
		
	public CTPath2D(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * Appends rather than replaces. Calling it three times yields a list of three entries, in call
	 * order.
	 */
	public void setCloseOrMoveToOrLnTo(ElementHandlerDefault val) {
		if (this.closeOrMoveToOrLnTo == null) {
			this.closeOrMoveToOrLnTo = new ArrayList<ElementHandlerDefault>();
		}
		this.closeOrMoveToOrLnTo.add(val);
	}
	
	public void setExtrusionOk(Boolean val) {
		this.extrusionOk = val;
	}
	
	public void setFill(STPathFillMode val) {
		this.fill = val;
	}
	
	public void setH(Long val) {
		this.h = val;
	}
	
	public void setStroke(Boolean val) {
		this.stroke = val;
	}
	
	public void setW(Long val) {
		this.w = val;
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		
		// w and h are parsed as Long, fill is parsed through STPathFillMode.fromValue, and
		// extrusionOk and stroke are parsed as Boolean. An absent attribute leaves its field null.
		attrVal = this.getValue(atts, "extrusionOk");
		if ( attrVal != null ) {
			this.setExtrusionOk(this.getBoolean(attrVal));
		}
		
		attrVal = this.getValue(atts, "fill");
		if ( attrVal != null ) {
			this.setFill(STPathFillMode.fromValue(attrVal));
		}
		
		attrVal = this.getValue(atts, "h");
		if ( attrVal != null ) {
			this.setH(this.getLong(attrVal));
		}
		
		attrVal = this.getValue(atts, "stroke");
		if ( attrVal != null ) {
			this.setStroke(this.getBoolean(attrVal));
		}
		
		attrVal = this.getValue(atts, "w");
		if ( attrVal != null ) {
			this.setW(this.getLong(attrVal));
		}
		
		super.startElement(uri, localName, qName, atts);
    }
	
	@Override
    public void attachChild(IElementHandler eh) {
		// All six cases make the same call. They differ only in which ordinals are accepted into
		// the list; any other ordinal or namespace goes to the base class.
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				// The cast is only to ElementHandlerDefault, so no particular segment class is
				// required.
				case 426:
					this.setCloseOrMoveToOrLnTo((ElementHandlerDefault)eh);
					return;
			
				case 736:
					this.setCloseOrMoveToOrLnTo((ElementHandlerDefault)eh);
					return;
			
				case 855:
					this.setCloseOrMoveToOrLnTo((ElementHandlerDefault)eh);
					return;
			
				case 1596:
					this.setCloseOrMoveToOrLnTo((ElementHandlerDefault)eh);
					return;
			
				case 1711:
					this.setCloseOrMoveToOrLnTo((ElementHandlerDefault)eh);
					return;
			
				case 2028:
					this.setCloseOrMoveToOrLnTo((ElementHandlerDefault)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
