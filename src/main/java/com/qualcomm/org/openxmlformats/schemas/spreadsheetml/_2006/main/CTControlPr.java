package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for control properties. All the flag attributes are boxed Booleans, so each one is null
 * when absent, which lets callers tell "unset" apart from false.
 */
public class CTControlPr extends ElementHandlerDefault {

	public String altText;
	public Boolean autoFill;
	public Boolean autoLine;
	public Boolean autoPict;
	/**
	 * cf is kept as the raw attribute string, with no parsing.
	 */
	public String cf;
	public Boolean defaultSize;
	public Boolean disabled;
	public String id;
	/**
	 * linkedCell and listFillRange are stored as raw reference strings, without being parsed or
	 * validated.
	 */
	public String linkedCell;
	public String listFillRange;
	public Boolean locked;
	public String macro;
	public Boolean print;
	public Boolean recalcAlways;
	public Boolean uiObject;
	public CTObjectAnchor anchor;

	public CTControlPr(int ns, ElementNames el) {
		super(ns, el);
	}

	/**
	 * @param val
	 *            position to embedded object is anchored on the drawing layer.
	 */
	public void setAnchor(CTObjectAnchor val) {
		anchor = val;
	}

	/**
	 * @param val
	 *            the string that describes an ActiveX control.
	 */
	public void setAltText(String val) {
		altText = val;
	}

	/**
	 * @param val
	 *            Specifies the autoFill attribute
	 */
	public void setAutoFill(Boolean val) {
		autoFill = val;
	}

	/**
	 * @param val
	 *            the autoLine attribute
	 */
	public void setAutoLine(Boolean val) {
		autoLine = val;
	}

	/**
	 * @param val
	 *            true if the picture should be determined by the application.
	 */
	public void setAutoPict(Boolean val) {
		autoPict = val;
	}

	/**
	 * @param val
	 *            the cf attribute of the control
	 */
	public void setCf(String val) {
		cf = val;
	}

	/**
	 * @param val
	 *            whether the size should be determined by the application or the
	 *            defaultSize attribute should be used
	 */
	public void setDefaultSize(Boolean val) {
		defaultSize = val;
	}

	/**
	 * @param val
	 *            the value used for determining disabled state of the control
	 */
	public void setDisabled(Boolean val) {
		disabled = val;
	}

	/**
	 * @param val
	 *            relationship id to related object embedded part of control
	 */
	public void setId(String val) {
		id = val;
	}

	/**
	 * @param val
	 *            cell reference which should be linked with this control
	 */
	public void setLinkedCell(String val) {
		linkedCell = val;
	}

	/**
	 * @param val
	 *            reference to linked range
	 */
	public void setListFillRange(String val) {
		listFillRange = val;
	}

	/**
	 * @param val
	 *            whether control should be locked
	 */
	public void setLocked(Boolean val) {
		locked = val;
	}

	/**
	 * @param val
	 *            macro name that control should be linked to
	 */
	public void setMacro(String val) {
		macro = val;
	}

	/**
	 * @param val
	 *            whether control should be printed
	 */
	public void setPrint(Boolean val) {
		print = val;
	}

	/**
	 * @param val
	 *            whether control should be recalculated each time when it is
	 *            modified
	 */
	public void setRecalcAlways(Boolean val) {
		recalcAlways = val;
	}

	/**
	 * @param val
	 *            the uiObject attribute
	 */
	public void setUiObject(Boolean val) {
		uiObject = val;
	}

	/**
	 * The attributes are read independently, so their order here does not matter. The base
	 * startElement must still run last so that the shared handling sees the element.
	 */
	@Override
	public void startElement(String uri, String name, String qName,
			Attributes atts) throws SAXException {
		String attrVal;

		if ((attrVal = getValue(atts, "altText")) != null) {
			setAltText(attrVal);
		}
		if ((attrVal = getValue(atts, "autoFill")) != null) {
			setAutoFill(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "autoLine")) != null) {
			setAutoLine(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "autoPict")) != null) {
			setAutoPict(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "cf")) != null) {
			setCf(attrVal);
		}
		if ((attrVal = getValue(atts, "defaultSize")) != null) {
			setDefaultSize(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "disabled")) != null) {
			setDisabled(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "id")) != null) {
			setId(attrVal);
		}
		if ((attrVal = getValue(atts, "linkedCell")) != null) {
			setLinkedCell(attrVal);
		}
		if ((attrVal = getValue(atts, "listFillRange")) != null) {
			setListFillRange(attrVal);
		}
		if ((attrVal = getValue(atts, "locked")) != null) {
			setLocked(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "macro")) != null) {
			setMacro(attrVal);
		}
		if ((attrVal = getValue(atts, "print")) != null) {
			setPrint(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "recalcAlways")) != null) {
			setRecalcAlways(getBoolean(attrVal));
		}
		if ((attrVal = getValue(atts, "uiObject")) != null) {
			setUiObject(getBoolean(attrVal));
		}
		super.startElement(uri, name, qName, atts);
	}
	
	/**
	 * The anchor child is matched by ordinal 408 in namespace 28, and a later anchor replaces an
	 * earlier one.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children of namespace 28 are matched by their ElementNames ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 408:
				setAnchor((CTObjectAnchor) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}

}
