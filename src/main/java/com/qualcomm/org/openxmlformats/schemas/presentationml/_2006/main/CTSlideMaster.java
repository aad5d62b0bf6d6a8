/*
 * Collects a slide master element. startElement stores its one optional preserve attribute, then
 * defers to the base handler. attachChild routes eight kinds of child handler into typed fields by
 * namespace id and ElementNames ordinal. createChild builds only the extension-list handler.
 * sldLayoutIdLst receives a CTSlideLayoutIdList, whose entries carry numeric ids and relationship
 * ids. Absent attributes and children leave their fields null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <element name="sldMaster" type="CT_SlideMaster"/>
 * <complexType name="CT_SlideMaster">
 *   <sequence>
 *     <element name="cSld" type="CT_CommonSlideData" minOccurs="1" maxOccurs="1"/>
 *     <element name="clrMap" type="CT_ColorMapping" minOccurs="1" maxOccurs="1"/>
 *     <element name="sldLayoutIdLst" type="CT_SlideLayoutIdList" minOccurs="0" maxOccurs="1"/>
 *     <element name="transition" type="CT_SlideTransition" minOccurs="0"/>
 *     <element name="timing" type="CT_SlideTiming" minOccurs="0"/>
 *     <element name="hf" type="CT_HeaderFooter" minOccurs="0"/>
 *     <element name="txStyles" type="CT_SlideMasterTextStyles" minOccurs="0"/>
 *     <element name="extLst" type="CT_ExtensionListModify" minOccurs="0"/>
 *   </sequence>
 *   <attribute name="preserve" type="xsd:boolean" use="optional" default="false"/>
 * </complexType>
 */
public class CTSlideMaster extends ElementHandlerDefault {

	public CTCommonSlideData cSld;
	/**
	 * clrMap takes a CTColorMapping routed by ordinal 743, unlike the CTColorMappingOverride that
	 * CTSlide and CTSlideLayout take under ordinal 744.
	 */
	public CTColorMapping clrMap;
	public CTSlideTransition transition;
	public CTSlideTiming timing;
	public CTHeaderFooter hf;
	public CTSlideLayoutIdList sldLayoutIdLst;
	public CTSlideMasterTextStyles txStyles;
	public CTExtensionListModify extLst;
	// attr
	public Boolean preserve = null;

	public CTSlideMaster(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setClrMap(CTColorMapping clrMap) {
		this.clrMap = clrMap;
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

	public void setSldLayoutIdLst(CTSlideLayoutIdList sldLayoutIdLst) {
		this.sldLayoutIdLst = sldLayoutIdLst;
	}

	public void setTiming(CTSlideTiming timing) {
		this.timing = timing;
	}

	public void setTransition(CTSlideTransition transition) {
		this.transition = transition;
	}

	public void setTxStyles(CTSlideMasterTextStyles txStyles) {
		this.txStyles = txStyles;
	}

	public void setPreserve(Boolean preserve) {
		this.preserve = preserve;
	}



	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException {

		// The only attribute is stored when present, before the base startElement is called.
		String attr;

		// 1 attrs
		attr = getValue(atts, "preserve");
		if(attr != null) {
			setPreserve(getBoolean(attr));
		}
		super.startElement(uri, localName, name, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		// The cast assumes every child extends ElementHandlerDefault. The cases key on
		// ElementNames ordinals and break if that enum is reordered.
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 638:
					setCSld((CTCommonSlideData) child);
					return;
				case 743:
					setClrMap((CTColorMapping) child);
					return;
				case 1170:
					// The cast to CTExtensionListModify matches what createChild returns for
					// ordinal 1170.
					setExtLst((CTExtensionListModify) child);
					return;
				case 1392:
					setHf((CTHeaderFooter) child);
					return;
				case 2312:
					// The whole layout id list arrives as one child, which holds its own list of
					// entries.
					setSldLayoutIdLst((CTSlideLayoutIdList) child);
					return;
				case 2638:
					setTiming((CTSlideTiming) child);
					return;
				case 2667:
					setTransition((CTSlideTransition) child);
					return;
				case 2693:
					setTxStyles((CTSlideMasterTextStyles) child);
					return;
				default:
					// Unclaimed children go to the base class. A repeated claimed child overwrites
					// the field.
					super.attachChild(child);
			}
		} else {
			super.attachChild(child);
		}

	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames localName) {
		// Only ordinal 1170 is built here. Other children come from the base createChild and must
		// match the casts in attachChild.
		if(namespace == 24) {
			switch (localName.ordinal()) {
				case 1170:
					return new CTExtensionListModify(24, localName);
			}
		}
		return super.createChild(namespace, localName);
	}


}
