/*
 * Handles one section element. Its id and name attributes are read on start, and parsed child
 * handlers then arrive through attachChild. There they are routed by namespace id and ElementNames
 * ordinal into the extension list or the slide id list, with anything else passed to the base
 * class. createChild is the factory side of the same scheme and supplies a CTExtensionList for the
 * matching ordinal.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_Section
**/
public class CTSection extends ElementHandlerDefault {

	public CTExtensionList extLst;
	/**
	 * Set by attachChild; a second matching child overwrites the first instead of being appended.
	 */
	public CTSectionSlideIdList sldIdLst;
	public String id;
	public String name;

	public CTSection(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}


	public void setExtLst(CTExtensionList val ){
		this.extLst = val;
	}
	public void setSldIdLst(CTSectionSlideIdList val ){
		this.sldIdLst = val;
	}

	public void setId(String val ){
		this.id = val;
	}
	public void setName(String val ){
		this.name = val;
	}
	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts)throws SAXException
	{
		String attrVal;
		attrVal = getValue(atts, "id");
		if(attrVal != null){
			this.setId(attrVal);
		}
		attrVal = getValue(atts, "name");
		if(attrVal != null){
			this.setName(attrVal);
		}
		super.startElement(namespaceURI, localName, qualifiedName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh){
		// Every child is cast to ElementHandlerDefault to read namespaceId and elementId, so child
		// handlers must extend that class or the cast throws ClassCastException.
		switch(((ElementHandlerDefault)eh).namespaceId){

		case 50:
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){

			// Ordinals follow the declaration order of ElementNames, so adding or reordering
			// constants there shifts these numbers and misroutes children without any error.
			case 1170:
				this.setExtLst((CTExtensionList)eh);
				break;

			case 2309:
				// The cast requires the handler at ordinal 2309 to be a CTSectionSlideIdList; any
				// other type throws ClassCastException here.
				this.setSldIdLst((CTSectionSlideIdList)eh);
				break;
			default:
				super.attachChild(eh);
				break;
			}
			break;
		default:
			super.attachChild(eh);
			break;
		}
	}

	@Override
	public IElementHandler createChild(int namespaceId, ElementNames eName){
		switch(namespaceId){

		case 50:
			switch(eName.ordinal()){

			// This ordinal must agree with the attachChild case that casts to CTExtensionList,
			// since the object created here is the one later attached.
			case 1170:
				return new CTExtensionList(namespaceId, eName);

			default:
				return super.createChild(namespaceId, eName);
			}
		default:
			return super.createChild(namespaceId, eName);
		}
	}
}
