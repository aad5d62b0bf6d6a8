/*
 * Parses a CT_Ind start tag into twelve optional fields: six Measurement values (end, firstLine,
 * hanging, left, right, start), each paired with a BigInteger Chars value. startElement reads all
 * twelve attributes independently, so any combination may be present, and then hands the tag to
 * the base class. No field is derived from another. When both a Measurement and its Chars partner
 * are set, both are kept and choosing between them is left to the reader.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_Ind
public class CTInd extends ElementHandlerDefault {
    /**
     * Each Measurement field is built from the raw attribute text and stays null when its
     * attribute is absent.
     */
    public Measurement end;
    /**
     * Each BigInteger field comes from the base class getBigInteger helper applied to the
     * attribute text; null when absent.
     */
    public BigInteger endChars;
    public Measurement firstLine;
    public BigInteger firstLineChars;
    public Measurement hanging;
    public BigInteger hangingChars;
    public Measurement left;
    public BigInteger leftChars;
    public Measurement right;
    public BigInteger rightChars;
    public Measurement start;
    public BigInteger startChars;

	public CTInd(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // attribute end
    public void setEnd(Measurement val) {
        this.end = val;
    }

    // attribute endChars
    public void setEndChars(BigInteger val) {
        this.endChars = val;
    }

    // attribute firstLine
    public void setFirstLine(Measurement val) {
        this.firstLine = val;
    }

    // attribute firstLineChars
    public void setFirstLineChars(BigInteger val) {
        this.firstLineChars = val;
    }

    // attribute hanging
    public void setHanging(Measurement val) {
        this.hanging = val;
    }

    // attribute hangingChars
    public void setHangingChars(BigInteger val) {
        this.hangingChars = val;
    }

    // attribute left
    public void setLeft(Measurement val) {
        this.left = val;
    }

    // attribute leftChars
    public void setLeftChars(BigInteger val) {
        this.leftChars = val;
    }

    // attribute right
    public void setRight(Measurement val) {
        this.right = val;
    }

    // attribute rightChars
    public void setRightChars(BigInteger val) {
        this.rightChars = val;
    }

    // attribute start
    public void setStart(Measurement val) {
        this.start = val;
    }

    // attribute startChars
    public void setStartChars(BigInteger val) {
        this.startChars = val;
    }

    /**
     * Example: a tag with only left="720" and hanging="360" sets left and hanging to Measurements
     * built from those strings, and the other ten fields remain null. Start and left are looked up
     * under separate names, so both are stored when both appear.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "end");
		if ( attrVal != null) {
			setEnd(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "endChars");
		if ( attrVal != null) {
			// BigInteger has no fixed width, so a large count cannot overflow once it has been
			// parsed.
			setEndChars(getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "firstLine");
		if ( attrVal != null) {
			setFirstLine(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "firstLineChars");
		if ( attrVal != null) {
			setFirstLineChars(getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "hanging");
		if ( attrVal != null) {
			setHanging(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "hangingChars");
		if ( attrVal != null) {
			setHangingChars(getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "left");
		if ( attrVal != null) {
			setLeft(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "leftChars");
		if ( attrVal != null) {
			setLeftChars(getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "right");
		if ( attrVal != null) {
			setRight(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "rightChars");
		if ( attrVal != null) {
			setRightChars(getBigInteger(attrVal));
		}
		attrVal = getValue(atts, "start");
		if ( attrVal != null) {
			setStart(new Measurement(attrVal));
		}
		attrVal = getValue(atts, "startChars");
		if ( attrVal != null) {
			setStartChars(getBigInteger(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
    }

}
