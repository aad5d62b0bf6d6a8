/*
 * Maps the attributes of one element onto typed public fields and keeps a single CTTextFields
 * child. startElement reads each attribute by name and converts booleans with getBoolean and
 * numbers with getLong. Enumerations go through STFileType.fromValue and STQualifier.fromValue,
 * while plain strings are kept as they are. attachChild stores the child with namespace id 28 and
 * ordinal 2585 in textFields. Fields for absent attributes remain null, so readers must tell an
 * unset value apart from false or zero.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextPr extends ElementHandlerDefault
{
	/**
	 * Only one child is kept: a second matching child replaces the first, unlike the list-based
	 * handlers.
	 */
	public CTTextFields textFields;//CT_TextFields
	public String characterSet;//STXstring
	public Long codePage;//UI32
	/**
	 * The boxed Boolean lets an absent attribute stay null instead of defaulting to false; the
	 * same holds for the other Boolean and Long fields.
	 */
	public Boolean comma;//XSDBoolean
	public Boolean consecutive;//XSDBoolean
	public String decimal;//STXstring
	public Boolean delimited;//XSDBoolean
	public String delimiter;//STXstring
	public STFileType fileType;//ST_FileType
	public Long firstRow;//UI32
	public Boolean prompt;//XSDBoolean
	public STQualifier qualifier;//ST_Qualifier
	public Boolean semicolon;//XSDBoolean
	public String sourceFile;//STXstring
	public Boolean space;//XSDBoolean
	public Boolean tab;//XSDBoolean
	public String thousands;//STXstring

	public CTTextPr(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setTextFields(CTTextFields val){
		textFields = val;
	}

	public void setCharacterSet(String val){
		characterSet = val;
	}

	public void setCodePage(Long val){
		codePage = val;
	}

	public void setComma(Boolean val){
		comma = val;
	}

	public void setConsecutive(Boolean val){
		consecutive = val;
	}

	public void setDecimal(String val){
		decimal = val;
	}

	public void setDelimited(Boolean val){
		delimited = val;
	}

	public void setDelimiter(String val){
		delimiter = val;
	}

	public void setFileType(STFileType val){
		fileType = val;
	}

	public void setFirstRow(Long val){
		firstRow = val;
	}

	public void setPrompt(Boolean val){
		prompt = val;
	}

	public void setQualifier(STQualifier val){
		qualifier = val;
	}

	public void setSemicolon(Boolean val){
		semicolon = val;
	}

	public void setSourceFile(String val){
		sourceFile = val;
	}

	public void setSpace(Boolean val){
		space = val;
	}

	public void setTab(Boolean val){
		tab = val;
	}

	public void setThousands(String val){
		thousands = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		// Each attribute is read on its own. No setter reads another field, so the order of these
		// blocks has no effect on the result.
		attrVal = getValue(atts, "characterSet");
		if (attrVal != null){
			setCharacterSet(attrVal);
		}

		attrVal = getValue(atts, "codePage");
		if (attrVal != null){
			setCodePage(getLong(attrVal));
		}

		attrVal = getValue(atts, "comma");
		if (attrVal != null){
			setComma(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "consecutive");
		if (attrVal != null){
			setConsecutive(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "decimal");
		if (attrVal != null){
			setDecimal(attrVal);
		}

		attrVal = getValue(atts, "delimited");
		if (attrVal != null){
			setDelimited(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "delimiter");
		if (attrVal != null){
			setDelimiter(attrVal);
		}

		attrVal = getValue(atts, "fileType");
		if (attrVal != null){
			// Enumerated attributes go through fromValue, and how unrecognised text is treated is
			// defined in STFileType and STQualifier.
			setFileType(STFileType.fromValue(attrVal));
		}

		attrVal = getValue(atts, "firstRow");
		if (attrVal != null){
			setFirstRow(getLong(attrVal));
		}

		attrVal = getValue(atts, "prompt");
		if (attrVal != null){
			setPrompt(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "qualifier");
		if (attrVal != null){
			setQualifier(STQualifier.fromValue(attrVal));
		}

		attrVal = getValue(atts, "semicolon");
		if (attrVal != null){
			setSemicolon(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "sourceFile");
		if (attrVal != null){
			setSourceFile(attrVal);
		}

		attrVal = getValue(atts, "space");
		if (attrVal != null){
			setSpace(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "tab");
		if (attrVal != null){
			setTab(getBoolean(attrVal));
		}

		attrVal = getValue(atts, "thousands");
		if (attrVal != null){
			setThousands(attrVal);
		}

		// The superclass is called only after every attribute field has been filled.
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh){
		if (((ElementHandlerDefault) eh).namespaceId != 28){
			super.attachChild(eh);
			return;
		}

		switch(((ElementHandlerDefault) eh).elementId.ordinal()){
			case 2585: setTextFields((CTTextFields)eh); break;
			default: super.attachChild(eh); break;
		}
	}

}
