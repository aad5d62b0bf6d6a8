package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies a color, either as an explicit val or as a themeColor with optional shade and tint.
 */
public class CTColor  extends ElementHandlerDefault {


	public STThemeColor	themeColor;
	public byte[]	themeShade;
	public byte[]	themeTint;
	public ST_HexColor	val;

	public CTColor(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param themeColor the themeColor to set
	 */
	public void setThemeColor(STThemeColor themeColor) {
		this.themeColor = themeColor;
	}

	/**
	 * @param themeShade the themeShade to set
	 */
	public void setThemeShade(byte[] themeShade) {
		this.themeShade = themeShade;
	}

	/**
	 * @param themeTint the themeTint to set
	 */
	public void setThemeTint(byte[] themeTint) {
		this.themeTint = themeTint;
	}

	/**
	 * @param val the val to set
	 */
	public void setVal(ST_HexColor val) {
		this.val = val;
	}



	/**
	 * A color may carry both val and the theme attributes; all of them are stored, with no
	 * precedence chosen here.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "themeColor"))!=null){
			setThemeColor(STThemeColor.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "themeShade"))!=null){
			// The shade and tint are decoded from hex text into bytes.
			setThemeShade(getHexBinary(attrVal));
		}
		if((attrVal=getValue(atts, "themeTint"))!=null){
			setThemeTint(getHexBinary(attrVal));
		}
		if((attrVal=getValue(atts, "val"))!=null){
			setVal(ST_HexColor.fromValue(attrVal));
		}
		// The base handler runs after all four fields are filled.
		super.startElement(uri, localName, qName, atts);
	}

}
