/*
 * Reads the floating-position settings of a table from ten optional attributes when its element
 * starts. Six distance and coordinate attributes become Measurement objects, and four anchor and
 * alignment attributes go through the fromValue method of their enum type. Each attribute is
 * looked up and stored independently, and all are handled before super.startElement is called.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STXAlign;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STYAlign;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTblPPr extends ElementHandlerDefault {

	public Measurement bottomFromText;
	
	public void setBottomFromText(Measurement val) {
		bottomFromText = val;
	}
	
	public STHAnchor horzAnchor;
	
	public void setHorzAnchor(STHAnchor val) {
		horzAnchor = val;
	}
	
	public Measurement leftFromText;
	
	public void setLeftFromText(Measurement val) {
		leftFromText = val;
	}
	
	public Measurement rightFromText;
	
	public void setRightFromText(Measurement val) {
		rightFromText = val;
	}
	
	/**
	 * tblpX and tblpXSpec are stored side by side, and parsing one never clears or changes the
	 * other, so both may be set. The same holds for tblpY and tblpYSpec.
	 */
	public Measurement tblpX;
	
	public void setTblpX(Measurement val) {
		tblpX = val;
	}
	
	public STXAlign tblpXSpec;
	
	public void setTblpXSpec(STXAlign val) {
		tblpXSpec = val;
	}
	
	public Measurement tblpY;
	
	public void setTblpY(Measurement val) {
		tblpY = val;
	}
	
	public STYAlign tblpYSpec;
	
	public void setTblpYSpec(STYAlign val) {
		tblpYSpec = val;
	}
	
	public Measurement topFromText;
	
	public void setTopFromText(Measurement val) {
		topFromText = val;
	}
	
	public STVAnchor vertAnchor;
	
	public void setVertAnchor(STVAnchor val) {
		vertAnchor = val;
	}
	
	public CTTblPPr(int nsd, ElementNames eln) {
		super(nsd, eln);
	}
	
	public void startElement(String nsURI, String elName, String qName,
			Attributes atts) throws SAXException {
		// A missing attribute is skipped without touching its field, so on a new handler that
		// field stays null. For example, an element carrying only tblpY and vertAnchor ends with
		// those two fields set and the other eight null.
		String attrVal = getValue(atts, "bottomFromText");
		if (attrVal != null) {
		setBottomFromText(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "horzAnchor");
		if (attrVal != null) {
		setHorzAnchor(STHAnchor.fromValue(attrVal));
		}
		attrVal = getValue(atts, "leftFromText");
		if (attrVal != null) {
		setLeftFromText(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "rightFromText");
		if (attrVal != null) {
		setRightFromText(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "tblpX");
		if (attrVal != null) {
		setTblpX(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "tblpXSpec");
		if (attrVal != null) {
		setTblpXSpec(STXAlign.fromValue(attrVal));
		}
		attrVal = getValue(atts, "tblpY");
		if (attrVal != null) {
		setTblpY(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "tblpYSpec");
		if (attrVal != null) {
		setTblpYSpec(STYAlign.fromValue(attrVal));
		}
		attrVal = getValue(atts, "topFromText");
		if (attrVal != null) {
		setTopFromText(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "vertAnchor");
		if (attrVal != null) {
		setVertAnchor(STVAnchor.fromValue(attrVal));
		}
		super.startElement(nsURI, elName, qName, atts);
	}
}
