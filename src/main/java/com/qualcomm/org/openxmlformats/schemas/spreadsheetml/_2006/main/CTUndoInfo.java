/*
 * Maps the attributes of one element onto fields and reads no child elements of its own. Booleans
 * go through getBoolean, sId becomes a boxed Long, index a primitive long, and exp goes through
 * STFormulaExpression.fromValue. dn, dr and r are kept as raw strings. Each field is set only when
 * its attribute is present, so boxed fields stay null when absent, while index falls back to 0.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTUndoInfo extends ElementHandlerDefault
{
	public Boolean array;//XSDBoolean
	public Boolean cs;//XSDBoolean
	public String dn;//STXstring
	/**
	 * dr and r keep the reference text unparsed; nothing here checks its form.
	 */
	public String dr;//STRefA
	public STFormulaExpression exp;//ST_FormulaExpression
	/**
	 * The only primitive field here, so a value of 0 cannot be told apart from an absent index
	 * attribute.
	 */
	public long index;//UI32
	public Boolean nf;//XSDBoolean
	public String r;//STRefA
	public Boolean ref3D;//XSDBoolean
	public Long sId;//UI32
	public Boolean v;//XSDBoolean

	public CTUndoInfo(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setArray(Boolean val){
		array = val;
	}

	public void setCs(Boolean val){
		cs = val;
	}

	public void setDn(String val){
		dn = val;
	}

	public void setDr(String val){
		dr = val;
	}

	public void setExp(STFormulaExpression val){
		exp = val;
	}

	public void setIndex(long val){
		index = val;
	}

	public void setNf(Boolean val){
		nf = val;
	}

	public void setR(String val){
		r = val;
	}

	public void setRef3D(Boolean val){
		ref3D = val;
	}

	public void setSId(Long val){
		sId = val;
	}

	public void setV(Boolean val){
		v = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "array");
		if (attrVal != null){
			setArray(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "cs");
		if (attrVal != null){
			setCs(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "dn");
		if (attrVal != null){
			setDn(attrVal);
		}

		attrVal = getValue(atts, "dr");
		if (attrVal != null){
			setDr(attrVal);
		}

		attrVal = getValue(atts, "exp");
		if (attrVal != null){
			// fromValue maps the text to an STFormulaExpression value, and the handling of
			// unrecognised text lives in that type.
			setExp(STFormulaExpression.fromValue(attrVal));
		}

		attrVal = getValue(atts, "index");
		if (attrVal != null){
			// getlong feeds the primitive index, while sId below uses the boxed getLong.
			setIndex(getlong(attrVal));
		}

		attrVal = getValue(atts, "nf");
		if (attrVal != null){
			setNf(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "r");
		if (attrVal != null){
			setR(attrVal);
		}

		attrVal = getValue(atts, "ref3D");
		if (attrVal != null){
			setRef3D(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "sId");
		if (attrVal != null){
			setSId(getLong(attrVal));
		}

		attrVal = getValue(atts, "v");
		if (attrVal != null){
			setV(getBoolean(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

}
