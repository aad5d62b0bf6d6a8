/*
 * Base element handler for a SAX-driven conversion: it collects an element's text, records
 * markup-compatibility ignorable namespaces, and builds and holds child handlers. The parser calls
 * startElement, then characters (possibly several times), then endElement. Text reaches the shared
 * cdata field from the String constructor, from the characters chunks, or from a "val" attribute.
 * The typed getters parse cdata on demand. Primitive getters return a zero or false default when
 * there is no text, and boxed getters return null.
 */
package com.syvinex.zmps.conversion.xmlCommon;

import com.syvinex.java.util.Base64;
import com.syvinex.zmps.conversion.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ElementHandlerDefault implements com.syvinex.zmps.conversion.xmlCommon.IElementHandler {
	/**
	 * Single text source for every getter. It is set by the String constructor, appended to by
	 * characters(), or filled from the "val" attribute in startElement, but only while it is still
	 * null.
	 */
	protected String cdata;
	/**
	 * Only claim() sets this flag, and nothing in this class clears it.
	 */
	public boolean claimed = false;
	public ElementNames elementId;
	/**
	 * Created on first use by setIgnorable. It holds namespace URIs with no two entries equal
	 * ignoring case.
	 */
	public ArrayList<String> mcIgnorable = null;
	public long iSeq;
	/**
	 * Stays -1 for handlers built from a plain string value.
	 */
	public int namespaceId = -1;
	/**
	 * Children in attach order. It stays null until the first attachChild call.
	 */
	public ArrayList<ElementHandlerDefault> oel;

	public ElementHandlerDefault(String val) {
		this.cdata = val;
	}
	public ElementHandlerDefault(int namespaceId, ElementNames elementId) {
		this.namespaceId = namespaceId;
		this.elementId = elementId;
	}
	
	@Override
	public ElementNames getElementId() {
		return elementId;
	};

	@Override
	public long getISeq() {
		return iSeq;
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (oel == null) oel = new ArrayList<>();
		// Each child must be an ElementHandlerDefault, or this cast throws ClassCastException.
		oel.add((ElementHandlerDefault)eh);	
	}

	@Override
	public void attributeAdd(String uri, String name) {
	}

	@Override
	public void attributeDelete(String uri, String name) {
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// SAX may split one text node into several chunks, so later chunks are appended rather
		// than replacing the earlier ones.
		if (cdata == null) {
			cdata = new String(ch, start, length);
		} else {
			cdata += new String(ch, start, length);
		}
	}

	@Override
	public void claim() {
		claimed = true;
	}
	
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		// The factory may return null. That case is only logged at level 1 and the null is still
		// returned, so callers must check for it.
		IElementHandler eh = ElementHandlerFactory.getClass(namespaceId, elementId);
		if (eh == null) {
			Log.logPrintf(1, "Cannot instantiate a JAXB class for namespaceId " + namespaceId + " element " + elementId.toString() + " (" + elementId.ordinal() + ")" + '\n');
		}
		return eh;
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
	}

	public static byte[] hexBinary(String val) {
		int hexIndex;
		int hexVal;
		byte hexBytes[];

		// The array holds one byte per two characters, rounded up. For "1A3", length 3 gives 2
		// bytes: '1' gives byte 0 = 1, then 'A' makes it (1<<4)+10 = 0x1A, and '3' gives byte 1 =
		// 3.
		hexBytes = new byte[(val.length()+1)/2];
		hexIndex = -1;
		for (int i=0; i<val.length(); i++) {
			hexVal = Character.digit(val.charAt(i), 16);
			// Even positions start a new byte with the high digit. Odd positions shift that digit
			// up four bits and add the low digit.
			if ((i & 1) == 0) {
				hexBytes[++hexIndex] = (byte)hexVal;
			} else {
				hexBytes[hexIndex] = (byte)((hexBytes[hexIndex] << 4) + hexVal);
			}
		}
		return hexBytes;

	}

	/**
	 * Matches on local name alone, whatever the namespace, and returns the first hit or null.
	 */
	public static String getValue(Attributes atts, String localName) {
		for (int attX=0; attX<atts.getLength(); attX++) {
			if (atts.getLocalName(attX).equals(localName)) {
				return atts.getValue(attX);
			}
		}
		return null;
	}

	public static String getValue(Attributes atts, String uri, String localName) {
		return atts.getValue(uri, localName);
	}

	public boolean isClaimed() {
		return claimed;
	}

	public void setIgnorable(String val) {
		String ignoreURI, uri;
		int mcIgnorablex;
		String[] uriList;

		if (mcIgnorable == null) {
			mcIgnorable = new ArrayList<String>();
		}
		// Runs of commas and whitespace act as one separator, so "w14 W14, wp" yields [w14, W14,
		// wp].
		uriList = val.split("([,]|\\s)+");
		// Tokens are scanned last to first. For the example above, wp and W14 are added, then w14
		// is skipped as a case-insensitive duplicate of W14.
		for (int uriListx = uriList.length; --uriListx >= 0; ) {			
			ignoreURI = uriList[uriListx];
			for (mcIgnorablex = mcIgnorable == null ? 0 : mcIgnorable.size(); --mcIgnorablex >=0; ) {
				uri = mcIgnorable.get(mcIgnorablex);
				if (ignoreURI.equalsIgnoreCase(uri)) {
					break;
				}
			}
			// The inner loop reaches -1 only when no existing entry matched.
			if (mcIgnorablex < 0) {
				mcIgnorable.add(ignoreURI);
			}
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		
		// Looks up the markup-compatibility Ignorable attribute by namespace and local name.
		attrVal = atts.getValue("http://schemas.openxmlformats.org/markup-compatibility/2006", "Ignorable");
		if (attrVal != null) {
			setIgnorable(attrVal);
		}
		// Text supplied at construction takes precedence over a "val" attribute.
		if (cdata == null) {
			cdata = ElementHandlerDefault.getValue(atts, "val");
		}
	}

    public void setDefaults() {
    }

    /**
     * A null value passes through as null instead of reaching the decoder.
     */
    public static byte[] getBase64Binary(String val) {
		if (val == null) return null;
		return Base64.base64Binary(val);
    }
    public byte[] getBase64Binary() {
    	return getBase64Binary(cdata);
    }
    
    public Boolean getBoolean(String val) {
    	if (val == null) return null;
    	return W3CBoolean.valueOf(val);
    }
    public Boolean getBoolean() {
    	return getBoolean(cdata);
    }

	public BigDecimal getBigDecimal(String val) {
		if (val == null) return null;
		return new BigDecimal(val);
	}
	public BigDecimal getBigDecimal() {
		return getBigDecimal(cdata);
	}
	
	public BigInteger getBigInteger(String val) {
		if (val == null) return null;
		return new BigInteger(val);
	}
	public BigInteger getBigInteger() {
		return getBigInteger(cdata);
	}
	
	/**
	 * Missing text reads as false here, whereas getBoolean returns null for it.
	 */
	public boolean getboolean(String val) {
		if (val == null) return false;
		return W3CBoolean.parseBoolean(val);
	}
	public boolean getboolean() {
		return getboolean(cdata);
	}

	public byte getbyte(String val) {
		if (val == null) return 0x00;
		// Only the low 8 bits are kept, so "255" becomes -1. Text outside the int range still
		// throws NumberFormatException.
		int ibyte = Integer.parseInt(val);
		return (byte)(ibyte & 0xff);
	}
	
	public Byte getByte(String val) {
		if (val == null) return null;
		// Unlike getbyte, the Byte constructor rejects values outside -128..127 with
		// NumberFormatException.
		return new Byte(val);
	}
	
	public byte getbyte() {
		return getbyte(cdata);
	}
	public Byte getByte() {
		return getByte(cdata);
	}
	
	public String getCDATA () {
		return cdata;
	}

	public double getdouble(String val) {
		if (val == null) return 0.0;
		// Double.parseDouble does not accept the spellings "inf", "-inf" and "nan", so they are
		// mapped here ignoring case.
		if (val.equalsIgnoreCase("inf")) return Double.POSITIVE_INFINITY;
		if (val.equalsIgnoreCase("-inf")) return Double.NEGATIVE_INFINITY;
		if (val.equalsIgnoreCase("nan")) return Double.NaN;
		return Double.parseDouble(val);
	}

	public double getdouble() {
		return getdouble(cdata);
	}

	public Double getDouble(String val) {
		if (val == null) return null;
		if (val.equalsIgnoreCase("inf")) return new Double(java.lang.Double.POSITIVE_INFINITY);
		if (val.equalsIgnoreCase("-inf")) return new Double(java.lang.Double.NEGATIVE_INFINITY);
		if (val.equalsIgnoreCase("nan")) return new Double(java.lang.Double.NaN);
		return new Double(val);
	};

	public Double getDouble() {
		return getDouble(cdata);
	}

	public Float getFloat(String val) {
    	if (val == null) return null;
    	if (val.equalsIgnoreCase("inf")) return new Float(java.lang.Float.POSITIVE_INFINITY);
    	if (val.equalsIgnoreCase("-inf")) return new Float(java.lang.Float.NEGATIVE_INFINITY);
    	if (val.equalsIgnoreCase("nan")) return new Float(java.lang.Float.NaN);
    	return new Float(val);
	}
	public Float getFloat() {
		return getFloat(cdata);
	}
	
	public float getfloat(String val) {
    	if (val == null) return 0F;
    	if (val.equalsIgnoreCase("inf")) return java.lang.Float.POSITIVE_INFINITY;
    	if (val.equalsIgnoreCase("-inf")) return java.lang.Float.NEGATIVE_INFINITY;
    	if (val.equalsIgnoreCase("nan")) return java.lang.Float.NaN;
    	return Float.parseFloat(val);
	}
	public float getfloat() {
		return getfloat(cdata);
	}
	
	public static byte[] getHexBinary (String val) {
    	if (val == null) return null;
    	return hexBinary(val);
	}
	public byte[] getHexBinary () {
		return getHexBinary(cdata);
	}
	
	public int getInt(String val) {
		if (val == null) return 0;
		return Integer.parseInt(val);
	}
	public int getInt() {
		return getInt(cdata);
	}

	public java.lang.Integer getInteger(String val) {
		if (val == null) return null;
		// Parsing as long and then casting wraps values beyond the int range, so "4294967295"
		// becomes -1. Text beyond the long range still throws.
		return new Integer((int)Long.parseLong(val));
	}
	public java.lang.Integer getInteger() {
		return getInteger(cdata);
	}
	
	public long getlong(String val) {
		if (val == null) return 0L;
		return Long.parseLong(val);
	}
	public long getlong() {
		return getlong(cdata);
	}
	
	public Long getLong(String val) {
		if (val == null) return null;
		return new Long(val);
	}
	public Long getLong() {
		return getLong(cdata);
	}

	
	public short getshort(String val) {
		if (val == null) return 0;
		return Short.parseShort(val);
	}
	public short getshort() {
		return getshort(cdata);
	}

	public Short getShort(String val) {
		if (val == null) return null;
		// Delegates to getshort, so the same range check and NumberFormatException apply.
		return new Short(getshort(val));
	}
	public Short getShort() {
		return getShort(cdata);
	}
}
