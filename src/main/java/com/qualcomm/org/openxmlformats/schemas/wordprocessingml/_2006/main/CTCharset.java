package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies the Character Set Used by a Given String. The val attribute is read as hex binary.
 */
public class CTCharset  extends ElementHandlerDefault {


    public String	characterSet;
    public byte[]	val;

	public CTCharset(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param characterSet the characterSet to set
	 */
	public void setCharacterSet(String characterSet) {
		this.characterSet = characterSet;
	}

	/**
	 * @param val the val to set
	 */
	public void setVal(byte[] val) {
		this.val = val;
	}
	

	/**
	 * characterSet is kept as text, while val is decoded as hex binary into bytes.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "characterSet"))!=null){
			setCharacterSet(attrVal);
		}
		if((attrVal=getValue(atts, "val"))!=null){
			// getHexBinary turns the hex text into a byte array, so val holds raw bytes rather
			// than the string.
			setVal(getHexBinary(attrVal));
		}
		// The base handler runs after both fields are set.
		super.startElement(uri, localName, qName, atts);
	}


}
