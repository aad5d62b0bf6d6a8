/*
 * Records one slide id entry. startElement reads a numeric id and a relationship id, which share
 * the local name id but sit in different namespaces. attachChild keeps an optional extension-list
 * child.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <complexType name="CT_SlideIdListEntry">
 *   <sequence>
 *     <element name="extLst" type="CT_ExtensionList" minOccurs="0"/>
 *   </sequence>
 *   <attribute name="id" type="ST_SlideId" use="required"/>
 *   <attribute ref="r:id" use="required"/>
 * </complexType>
 */
public class CTSlideIdListEntry extends ElementHandlerDefault {

	public CTExtensionList extLst;
	/**
	 * This is a primitive long, so it reads 0 when the id attribute is missing, unlike the boxed
	 * Long in CTSlideLayoutIdListEntry.
	 */
	public long id;
	public String relId;

	public CTSlideIdListEntry(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException {

		// Both attributes have local name id, so each lookup passes a namespace. The first finds
		// the unqualified attribute, converted with getlong. The second finds the
		// relationships-namespace attribute, whose raw text goes to relId.
		String attr;

		// 2 attrs
		attr = getValue(atts, "", "id");
		if(attr != null) {
			setId(getlong(attr));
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
