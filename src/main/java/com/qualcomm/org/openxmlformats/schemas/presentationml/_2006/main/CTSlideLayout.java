/*
 * Collects a slide layout element as SAX parses it. startElement copies six optional attributes
 * into fields: booleans through getBoolean, the layout type through STSlideLayoutType.fromValue,
 * and matchingName as raw text. It then defers to the base handler. attachChild places six kinds
 * of finished child handlers into typed fields by namespace id and ElementNames ordinal.
 * createChild builds only the extension-list handler, as CTSlide and CTSlideMaster do for the same
 * ordinal. Fields for absent attributes or children stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMappingOverride;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <element name="sldLayout" type="CT_SlideLayout"/>
 * <complexType name="CT_SlideLayout">
 *   <sequence>
 *     <element name="cSld" type="CT_CommonSlideData" minOccurs="1" maxOccurs="1"/>
 *     <element ref="a:clrMapOvr" minOccurs="0" maxOccurs="1"/>
 *     <element name="transition" type="CT_SlideTransition" minOccurs="0"/>
 *     <element name="timing" type="CT_SlideTiming" minOccurs="0"/>
 *     <element name="hf" type="CT_HeaderFooter" minOccurs="0"/>
 *     <element name="extLst" type="CT_ExtensionListModify" minOccurs="0"/>
 *   </sequence>
 *   <attribute name="type" type="ST_SlideLayoutType" use="optional" default="cust"/>
 *   <attribute name="preserve" type="xsd:boolean" use="optional" default="false"/>
 *   <attribute name="userDrawn" type="xsd:boolean" use="optional" default="false"/>
 *   <attribute name="showMasterSp" type="xsd:boolean" use="optional" default="true"/>
 *   <attribute name="showMasterPhAnim" type="xsd:boolean" use="optional" default="true"/>
 *   <attribute name="matchingName" type="xsd:string" use="optional" default=""/>
 * </complexType>
 */
public class CTSlideLayout extends ElementHandlerDefault {

	public CTCommonSlideData cSld;
	public CTColorMappingOverride clrMapOvr;
	public CTSlideTransition transition;
	public CTSlideTiming timing;
	public CTHeaderFooter hf;
	public CTExtensionListModify extLst;
	// attr
	public STSlideLayoutType type;
	public Boolean preserve = null;
	public Boolean userDrawn = null;
	public Boolean showMasterPhAnim = null;
	public Boolean showMasterSp = null;
	/**
	 * Holds the attribute text unchanged, or null if the attribute is absent.
	 */
	public String matchingName;

	public CTSlideLayout(int namespace, ElementNames id) {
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

	public void setHf(CTHeaderFooter hf) {
		this.hf = hf;
	}

	public void setTiming(CTSlideTiming timing) {
		this.timing = timing;
	}

	public void setTransition(CTSlideTransition transition) {
		this.transition = transition;
	}

	public void setMatchingName(String matchingName) {
		this.matchingName = matchingName;
	}

	public void setPreserve(Boolean preserve) {
		this.preserve = preserve;
	}

	public void setShowMasterPhAnim(Boolean showMasterPhAnim) {
		this.showMasterPhAnim = showMasterPhAnim;
	}

	public void setShowMasterSp(Boolean showMasterSp) {
		this.showMasterSp = showMasterSp;
	}

	public void setType(STSlideLayoutType type) {
		this.type = type;
	}

	public void setUserDrawn(Boolean userDrawn) {
		this.userDrawn = userDrawn;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException {

		// Lookups run in alphabetical order, but the order carries no meaning because each is
		// independent. A layout with just type and preserve leaves matchingName, showMasterPhAnim,
		// showMasterSp and userDrawn null.
		String attr;

		// 6 attrs
		attr = getValue(atts, "matchingName");
		if(attr != null) {
			setMatchingName(attr);
		}
		attr = getValue(atts, "preserve");
		if(attr != null) {
			setPreserve(getBoolean(attr));
		}
		attr = getValue(atts, "showMasterPhAnim");
		if(attr != null) {
			setShowMasterPhAnim(getBoolean(attr));
		}
		attr = getValue(atts, "showMasterSp");
		if(attr != null) {
			setShowMasterSp(getBoolean(attr));
		}
		attr = getValue(atts, "type");
		if(attr != null) {
			setType(STSlideLayoutType.fromValue(attr));
		}
		attr = getValue(atts, "userDrawn");
		if(attr != null) {
			setUserDrawn(getBoolean(attr));
		}
		// Attributes are stored before delegating, so the base handler runs with the fields
		// already set.
		super.startElement(uri, localName, name, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		// The cast assumes every child extends ElementHandlerDefault. The cases key on
		// ElementNames ordinals, so they depend on that enum's declaration order.
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 638:
					setCSld((CTCommonSlideData) child);
					return;
				case 744:
					setClrMapOvr((CTColorMappingOverride) child);
					return;
				case 1170:
					// The cast to CTExtensionListModify matches the type createChild returns for
					// ordinal 1170.
					setExtLst((CTExtensionListModify) child);
					return;
				case 1392:
					setHf((CTHeaderFooter) child);
					return;
				case 2638:
					setTiming((CTSlideTiming) child);
					return;
				case 2667:
					setTransition((CTSlideTransition) child);
					return;
				default:
					// Unclaimed children go to the base attachChild. A repeated claimed child
					// overwrites the earlier one.
					super.attachChild(child);
			}
		} else {
			super.attachChild(child);
		}

	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames localName) {
		if(namespace == 24) {
			switch (localName.ordinal()) {
				// Only ordinal 1170 is built here, giving the CTExtensionListModify type that
				// attachChild's case 1170 casts to. Everything else comes from the base
				// createChild.
				case 1170:
					return new CTExtensionListModify(24, localName);
			}
		}
		return super.createChild(namespace, localName);
	}

}
