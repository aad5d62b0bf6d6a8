/*
 * Holds one colors element. startElement converts the hueDir and meth attributes to their enum
 * types, and attachChild fills a list of color choice children. The list is typed as
 * ElementHandlerDefault because six different ordinals in namespace 0 all append to it, in the
 * order they arrive.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColors extends ElementHandlerDefault {

	public CTColors(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * A mixed list: callers must inspect each entry's elementId to learn which kind of element it
	 * holds.
	 */
	public List<ElementHandlerDefault> egColorChoice;
	public STHueDir hueDir;
	public STClrAppMethod meth;

	public void setEgColorChoice(ElementHandlerDefault val) {
		if (this.egColorChoice == null) {
			egColorChoice = new ArrayList<ElementHandlerDefault>();
		}
		egColorChoice.add(val);
	}

	public void setHueDir(STHueDir val) {
		this.hueDir = val;

	}

	public void setMeth(STClrAppMethod val) {
		this.meth = val;

	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes atts) throws SAXException {
		String value;
		// Each attribute string is converted by the enum's fromValue, which decides what an
		// unrecognised string becomes.
		value = getValue(atts, "hueDir");
		if(value != null) { 
			setHueDir(STHueDir.fromValue(value));
		}
		value = getValue(atts, "meth");
		if(value != null) { 
			setMeth(STClrAppMethod.fromValue(value));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		// This handler checks namespace 0, not 4, so children in namespace 4 fall through to the
		// base handler.
		if(((ElementHandlerDefault) completedChild).namespaceId ==0){
			// cases are ElementNames ordinals of the color choice elements
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				// All six cases perform the same append. For example, children with ordinals 2010
				// then 1423 produce a list in that order.
				case 1423: 
					setEgColorChoice((ElementHandlerDefault) completedChild); 
					return; 
				case 2010: 
					setEgColorChoice((ElementHandlerDefault) completedChild); 
					return; 
				case 2202: 
					setEgColorChoice((ElementHandlerDefault) completedChild); 
					return; 
				case 2204: 
					setEgColorChoice((ElementHandlerDefault) completedChild); 
					return; 
				case 2392: 
					setEgColorChoice((ElementHandlerDefault) completedChild); 
					return; 
				case 2487: 
					setEgColorChoice((ElementHandlerDefault) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
