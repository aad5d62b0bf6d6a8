/*
 * Gathers one slide element's parsed content. startElement stores three optional boolean
 * attributes, then defers to the base handler. attachChild routes finished child handlers into
 * five typed fields by namespace id and ElementNames ordinal. createChild supplies the handler for
 * the extension-list child. Unmatched children and every other creation go to the base class, and
 * any unset attribute or absent child leaves its field null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMappingOverride;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <element name="sld" type="CT_Slide"/>
 * <complexType name="CT_Slide">
 *   <sequence>
 *     <element name="cSld" type="CT_CommonSlideData" minOccurs="1" maxOccurs="1"/>
 *     <element ref="a:clrMapOvr" minOccurs="0"/>
 *     <element name="transition" type="CT_SlideTransition" minOccurs="0" maxOccurs="1"/>
 *     <element name="timing" type="CT_SlideTiming" minOccurs="0"/>
 *     <element name="extLst" type="CT_ExtensionListModify" minOccurs="0"/>
 *   </sequence>
 *   <attribute name="showMasterSp" type="xsd:boolean" default="true"/>
 *   <attribute name="showMasterPhAnim" type="xsd:boolean" default="true"/>
 *   <attribute name="show" type="xsd:boolean" default="true"/>
 * </complexType>
 */
public class CTSlide extends ElementHandlerDefault {

	public CTCommonSlideData cSld;
	public CTColorMappingOverride clrMapOvr;
	public CTSlideTransition transition;
	public CTSlideTiming timing;
	public CTExtensionListModify extLst;
	/**
	 * Null here means the attribute was not in the markup; a value is set only when startElement
	 * finds it.
	 */
	public Boolean show = null;
	public Boolean showMasterPhAnim = null;
	public Boolean showMasterSp = null;

	public CTSlide(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setClrMapOvr(CTColorMappingOverride clrMapOvr) {
		this.clrMapOvr = clrMapOvr;
	}

	public void setCSld(CTCommonSlideData cSld) {
		this.cSld = cSld;
	}

	public void setExtLst(CTExtensionListModify extLst) {
		this.extLst = extLst;
	}

	public void setTiming(CTSlideTiming timing) {
		this.timing = timing;
	}

	public void setTransition(CTSlideTransition transition) {
		this.transition = transition;
	}

	public void setShow(Boolean show) {
		this.show = show;
	}

	public void setShowMasterPhAnim(Boolean showMasterPhAnim) {
		this.showMasterPhAnim = showMasterPhAnim;
	}

	public void setShowMasterSp(Boolean showMasterSp) {
		this.showMasterSp = showMasterSp;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException {

		// Each lookup is independent and its setter runs only for a present attribute. A slide
		// with just show leaves showMasterPhAnim and showMasterSp null.
		String attr;

		// 3 attrs
		attr = getValue(atts, "show");
		if(attr != null) {
			setShow(getBoolean(attr));
		}
		attr = getValue(atts, "showMasterPhAnim");
		if(attr != null) {
			setShowMasterPhAnim(getBoolean(attr));
		}
		attr = getValue(atts, "showMasterSp");
		if(attr != null) {
			setShowMasterSp(getBoolean(attr));
		}
		// Attributes are stored before delegating, so the fields are set when the base handler
		// runs.
		super.startElement(uri, localName, name, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		// The cast assumes every child extends ElementHandlerDefault. Routing depends on
		// ElementNames declaration order through ordinal(), so reordering that enum breaks these
		// cases.
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 638:
					setCSld((CTCommonSlideData) child);
					return;
				case 744:
					setClrMapOvr((CTColorMappingOverride) child);
					return;
				case 1170:
					// The cast to CTExtensionListModify matches the type createChild builds for
					// the same ordinal 1170, so the two switches must change together.
					setExtLst((CTExtensionListModify) child);
					return;
				case 2638:
					setTiming((CTSlideTiming) child);
					return;
				case 2667:
					setTransition((CTSlideTransition) child);
					return;
				default:
					// Children no case claims go to the base class. A repeated child of a claimed
					// kind overwrites the earlier field value.
					super.attachChild(child);
			}
		} else {
			super.attachChild(child);
		}
	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames localName) {
		// Only ordinal 1170 is built here. Every other child comes from the base createChild, and
		// its type must match the cast its case in attachChild performs.
		if(namespace == 24) {
			switch (localName.ordinal()) {
				case 1170:
					return new CTExtensionListModify(24, localName);
			}
		}
		return super.createChild(namespace, localName);
	}

}
