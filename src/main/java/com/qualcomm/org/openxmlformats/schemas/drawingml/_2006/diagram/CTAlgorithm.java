/*
 * Models a diagram algorithm element. When it opens, the rev and type attributes are parsed into a
 * boxed Long and an STAlgorithmType. Afterwards, attachChild stores an extension list and any
 * number of param children. Parameters accumulate in the order they are attached, while extLst
 * keeps only the last one attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAlgorithm extends ElementHandlerDefault 
{

	public CTAlgorithm(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTOfficeArtExtensionList extLst;

	public List<CTParameter> param;

	/**
	 * Null when rev is absent, because startElement calls setRev only for a present attribute. The
	 * value comes from getLong, which matches the boxed parameter type.
	 */
	public Long rev;

	public STAlgorithmType type;

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	/**
	 * Appends instead of replacing. The list is created on the first call, so param remains null
	 * for an algorithm with no parameters.
	 */
	public void setParam(CTParameter val) {
		if (this.param == null)
			this.param = new ArrayList<CTParameter>();
		this.param.add(val);
	}

	public void setRev(Long val) {
		this.rev = val;
	}

	public void setType(STAlgorithmType val) {
		this.type = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal = getValue(atts, "rev");
		if (attrVal != null) {
			setRev(getLong(attrVal));
		}
		// The string is mapped through STAlgorithmType.fromValue, so what an unrecognised value
		// yields depends on that enum.
		attrVal = getValue(atts, "type");
		if (attrVal != null) {
			setType(STAlgorithmType.fromValue(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Only children in namespace 4 are dispatched here. An extLst or param element from any
		// other namespace falls through to the base class.
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 4: // dgm
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case ElementNames.ID_extLst:
				setExtLst((CTOfficeArtExtensionList) eh);
				return;
			case ElementNames.ID_param:
				setParam((CTParameter) eh);
				return;
			}
		}
		super.attachChild(eh);
	}

}
