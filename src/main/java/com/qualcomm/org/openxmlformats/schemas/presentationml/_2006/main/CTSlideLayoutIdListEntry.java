/*
 * Records one slide layout id entry. startElement reads a numeric id and a relationship id, which
 * share the local name id, and attachChild keeps an optional extension-list child.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <complexType name="CT_SlideLayoutIdListEntry">
 *   <sequence>
 *     <element name="extLst" type="CT_ExtensionList" minOccurs="0"/>
 *   </sequence>
 *   <attribute name="id" type="ST_SlideLayoutId" use="required"/>
 *   <attribute ref="r:id" use="required"/>
 * </complexType>
 */
public class CTSlideLayoutIdListEntry extends ElementHandlerDefault {

	public CTExtensionList extLst;
	public String relId;
	/**
	 * This is a boxed Long, so a missing id attribute leaves null instead of the 0 the primitive
	 * id of CTSlideIdListEntry holds.
	 */
	public Long id;

	public CTSlideLayoutIdListEntry(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException {

		// Each lookup passes a namespace to tell the two id attributes apart. The unqualified one
		// is converted with getLong. The relationships-namespace one is stored as raw text in
		// relId.
		String attr;

		// 2 attrs
		attr = getValue(atts, "", "id");
		if(attr != null) {
			setId(getLong(attr));
		}
		attr = getValue(atts,"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if(attr != null) {
			setRelId(attr);
		}
		super.startElement(uri, localName, name, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		if(((ElementHandlerDefault) child).namespaceId == 24) {
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 1170:
					// A repeated extension-list child replaces the earlier one. Other children go
					// to the base class.
					setExtLst((CTExtensionList) child);
					return;
				default:
					super.attachChild(child);
			}
		} else {
			super.attachChild(child);
		}
	}
}
