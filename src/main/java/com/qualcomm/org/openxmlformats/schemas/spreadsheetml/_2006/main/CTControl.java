package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a control element. It reads id, name and shapeId, and keeps a single controlPr
 * child.
 */
public class CTControl extends ElementHandlerDefault {

	public String id;
	public String name;
	/**
	 * shapeId is a primitive, so an absent attribute reads as 0.
	 */
	public long shapeId;
	public CTControlPr controlPr;

	public CTControl(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param val
	 *            control properties
	 */
	public void setControlPr(CTControlPr val) {
		controlPr = val;
	}

	/**
	 * @param val
	 *            relationship id to related object embedded part of control.
	 */
	public void setId(String val) {
		id = val;
	}

	/**
	 * @param val
	 *            name of the control
	 */
	public void setName(String val) {
		name = val;
	}

	/**
	 * @param val
	 *            control's shape identifier
	 */
	public void setShapeId(long val) {
		shapeId = val;
	}

	/**
	 * The String attributes are stored unparsed. Only shapeId is converted, through getlong.
	 */
	@Override
	public void startElement(String uri, String name, String qName,
			Attributes atts) throws SAXException {
		String attrVal;

		if ((attrVal = getValue(atts, "id")) != null) {
			setId(attrVal);
		}
		if ((attrVal = getValue(atts, "name")) != null) {
			setName(attrVal);
		}
		if ((attrVal = getValue(atts, "shapeId")) != null) {
			setShapeId(getlong(attrVal));
		}
		super.startElement(uri, name, qName, atts);
	}

	/**
	 * Only ordinal 832's child type, controlPr at ordinal 833, is captured. Everything else is
	 * delegated to the base handler.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children of namespace 28 are matched by their ElementNames ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 833:
				setControlPr((CTControlPr) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
