/*
 * Builds one choice element from parser callbacks. startElement stores its "name" attribute.
 * attachChild files each child handler it receives: one otherwise branch and any number of when
 * branches, kept in the order they arrive. Children it does not match go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChoose extends ElementHandlerDefault {

	public CTChoose(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTOtherwise _else;
	public List<CTWhen> _if;
	public String name;

	/**
	 * A second otherwise child replaces the first.
	 */
	public void set_else(CTOtherwise val) {
		this._else = val;

	}

	/**
	 * The list is created on first use, so _if stays null when no when branch was attached. Each
	 * call appends, which keeps the source order.
	 */
	public void set_if(CTWhen val) {
		if (this._if == null) {
			_if = new ArrayList<CTWhen>();
		}
		_if.add(val);
	}

	public void setName(String val) {
		this.name = val;

	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes atts) throws SAXException {
		String value;
		value = getValue(atts, "name");
		if(value != null) { 
			setName(value);
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		// This dispatch depends on the declaration order of ElementNames, because ordinals shift
		// when constants are inserted or reordered.
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				case 1120: 
					set_else((CTOtherwise) completedChild); 
					return; 
				case 1443: 
					set_if((CTWhen) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
