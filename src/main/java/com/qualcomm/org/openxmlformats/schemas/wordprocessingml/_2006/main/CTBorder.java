package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies a single border. This border may be any one of the borders within a border group.
 */
public class CTBorder  extends ElementHandlerDefault {


	public ST_HexColor	color;
	public ST_OnOff	frame;
	public ST_OnOff	shadow;
	public BigInteger	space;
	public BigInteger	sz;
	public STThemeColor	themeColor;
	public byte[]	themeShade;
	public byte[]	themeTint;
	public STBorder	val;

	public CTBorder(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}




		
		/**
		 * @param color the color to set
		 */
		public void setColor(ST_HexColor color) {
			this.color = color;
		}
		/**
		 * @param frame the frame to set
		 */
		public void setFrame(ST_OnOff frame) {
			this.frame = frame;
		}
		/**
		 * @param shadow the shadow to set
		 */
		public void setShadow(ST_OnOff shadow) {
			this.shadow = shadow;
		}
		/**
		 * @param space the space to set
		 */
		public void setSpace(BigInteger space) {
			this.space = space;
		}
		/**
		 * @param sz the sz to set
		 */
		public void setSz(BigInteger sz) {
			this.sz = sz;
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
		public void setVal(STBorder val) {
			this.val = val;
		}


		/**
		 * Each attribute is read only when present, so a field stays null when its attribute is
		 * absent; the parsed fields are set before super.startElement runs.
		 */
		@Override
		public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
			String attrVal=null;
			if((attrVal=getValue(atts, "color"))!=null){
				// ST_HexColor.fromValue converts the raw attribute text; no range check is done
				// here.
				setColor(ST_HexColor.fromValue(attrVal));
			}
			if((attrVal=getValue(atts, "frame"))!=null){
				setFrame(ST_OnOff.fromValue(attrVal));
			}
			if((attrVal=getValue(atts, "shadow"))!=null){
				setShadow(ST_OnOff.fromValue(attrVal));
			}
			if((attrVal=getValue(atts, "space"))!=null){
				// space and sz are kept as BigInteger, so large values from the document are
				// stored without overflow.
				setSpace(getBigInteger(attrVal));
			}
			if((attrVal=getValue(atts, "sz"))!=null){
				setSz(getBigInteger(attrVal));
			}
			if((attrVal=getValue(atts, "themeColor"))!=null){
				setThemeColor(STThemeColor.fromValue(attrVal));
			}
			if((attrVal=getValue(atts, "themeShade"))!=null){
				// themeShade and themeTint are decoded as hex binary into byte arrays rather than
				// kept as text.
				setThemeShade(getHexBinary(attrVal));
			}
			if((attrVal=getValue(atts, "themeTint"))!=null){
				setThemeTint(getHexBinary(attrVal));
			}
			if((attrVal=getValue(atts, "val"))!=null){
				setVal(STBorder.fromValue(attrVal));
			}
			// The base handler is called last, after every attribute field has been filled in.
			super.startElement(uri, localName, qName, atts);
		}

}
