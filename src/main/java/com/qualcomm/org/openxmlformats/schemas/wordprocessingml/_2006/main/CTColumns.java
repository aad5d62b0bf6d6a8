/*
 * Handles a columns element. startElement stores four attributes: two on/off flags, a BigInteger
 * count parsed by getBigInteger, and a Measurement spacing. attachChild gathers matching child
 * handlers into the col list in the order they arrive. An absent attribute stays null, and
 * children that are not matched are passed to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColumns extends ElementHandlerDefault {
	public List<CTColumn> col;
	public ST_OnOff equalWidth;
	public BigInteger num;
	public ST_OnOff sep;
	public Measurement space;

	public CTColumns(int inId, ElementNames inElementId) {
		super(inId, inElementId);
	}

	/**
	 * The list is created on the first child, so col stays null when nothing matching was
	 * attached; duplicates are kept and order follows attachment.
	 */
	public void setCol(CTColumn val) {
		if (this.col == null) {
			this.col = new ArrayList();
		}
		this.col.add(val);
	}

	public void setEqualWidth(ST_OnOff val) {
		this.equalWidth = val;
	}

	public void setNum(BigInteger val) {
		this.num = val;
	}

	public void setSep(ST_OnOff val) {
		this.sep = val;
	}

	public void setSpace(Measurement val) {
		this.space = val;
	}

	public void startElement(String inNamespace, String inName,
			String inRawName, Attributes inAttrs) throws SAXException {
		String attrVal = getValue(inAttrs, "equalWidth");
		if (attrVal != null) {
			setEqualWidth(ST_OnOff.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "num");
		if (attrVal != null) {
			setNum(getBigInteger(attrVal));
		}

		attrVal = getValue(inAttrs, "sep");
		if (attrVal != null) {
			setSep(ST_OnOff.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "space");
		if (attrVal != null) {
			setSpace(new Measurement(attrVal));
		}
		super.startElement(inNamespace, inName, inRawName, inAttrs);
	}

	public void attachChild(IElementHandler pChild) {
		// Only a child with namespace id 35 and element ordinal 759 is taken here, and the cast
		// assumes that child is a CTColumn; every other child falls through to super.attachChild.
		if (((ElementHandlerDefault) pChild).namespaceId == 35)
			switch (((ElementHandlerDefault) pChild).elementId.ordinal()) {
			case 759:
				setCol((CTColumn) pChild);
				return;
			}
		super.attachChild(pChild);
	}
}
