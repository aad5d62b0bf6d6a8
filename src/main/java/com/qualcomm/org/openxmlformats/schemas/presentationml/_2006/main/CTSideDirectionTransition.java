/*
 * Reads one optional direction attribute, converting it with
 * STTransitionSideDirectionType.fromValue before the base startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <complexType name="CT_SideDirectionTransition">
 *   <attribute name="dir" type="ST_TransitionSideDirectionType" use="optional" default="r"/>
 * </complexType>
 */
public class CTSideDirectionTransition extends ElementHandlerDefault {

	/**
	 * Null means the dir attribute was absent; only a present value is converted and stored.
	 */
	public STTransitionSideDirectionType dir;

	public CTSideDirectionTransition(int namespace, ElementNames id) {
		super(namespace, id);
	}

	public void setDir(STTransitionSideDirectionType dir) {
		this.dir = dir;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException {

		String attr;

		// 1 attrs
		attr = getValue(atts, "dir");
		if(attr != null) {
			setDir(STTransitionSideDirectionType.fromValue(attr));
		}
		super.startElement(uri, localName, name, atts);
	}

}
