/*
 * Holds one typed value parsed from a variant element, with a separate nullable field for each
 * kind of content the element can carry. attachChild routes each child in namespace 19 by its
 * ElementNames ordinal. Scalar children are converted through the child handler's typed getters
 * (getInteger, getCDATA and so on) before they are stored. Structured children (arrays, vectors,
 * nested variants, binary payloads, and null and empty markers) are stored as the handler object
 * itself. Unmatched children go to the superclass, and a reader finds the held value by checking
 * which field is non-null.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Variant
 */

public class CTVariant extends ElementHandlerDefault {
	/**
	 * Every field is a boxed or reference type that starts as null; a field is set only when its
	 * matching child arrives.
	 */
	public Byte i1;
	public Short i2;
	public Integer i4;
	public Long i8;
	public Integer _int;
	/**
	 * Unsigned kinds use the next wider signed type (ui1 as Short, ui2 as Integer, ui4 and uint as
	 * Long, ui8 as BigInteger), which is wide enough to hold the full unsigned range.
	 */
	public Short ui1;
	public Integer ui2;
	public Long ui4;
	public Long uint;
	public Float r4;
	public Double r8;
	public String lpstr;
	public String lpwstr;
	public String bstr;
	public BigDecimal decimal;
	public Boolean _bool;
	public String error;
	public DateTime filetime;
	public DateTime date;
	/**
	 * Stored as the child's raw character data rather than as a number, like error and clsid.
	 */
	public String cy;
	public Base64Binary oblob;
	public Base64Binary blob;
	public Base64Binary ostream;
	public Base64Binary stream;
	public Base64Binary ostorage;
	public Base64Binary storage;
	public CTVstream vstream;
	public String clsid;
	public CTNull _null;
	public CTEmpty empty;
	public CTVector vector;
	public CTAray array;
	/**
	 * A variant can contain another variant, so a parsed value can nest as deeply as the document
	 * does.
	 */
	public CTVariant variant;
	public BigInteger ui8;

	public CTVariant(int ns, ElementNames eId) {
		super(ns, eId);
	}

	/**
	 * Each setter overwrites, so if the same kind of child appears twice, only the last one is
	 * kept.
	 */
	public void setArray(CTAray val) {
		this.array = val;
	}

	public void setBlob(Base64Binary val) {
		this.blob = val;
	}

	public void setBool(Boolean val) {
		this._bool = val;
	}

	public void setBstr(String val) {
		this.bstr = val;
	}

	public void setClsid(String val) {
		this.clsid = val;
	}

	public void setCy(String val) {
		this.cy = val;
	}

	public void setDate(DateTime val) {
		this.date = val;
	}

	public void setDecimal(BigDecimal val) {
		this.decimal = val;
	}

	public void setEmpty(CTEmpty val) {
		this.empty = val;
	}

	public void setError(String val) {
		this.error = val;
	}

	public void setFiletime(DateTime val) {
		this.filetime = val;
	}

	public void setI1(Byte val) {
		this.i1 = val;
	}

	public void setI2(Short val) {
		this.i2 = val;
	}

	public void setI4(Integer val) {
		this.i4 = val;
	}

	public void setI8(Long val) {
		this.i8 = val;
	}

	public void set_int(Integer val) {
		this._int = val;
	}

	public void setLpstr(String val) {
		this.lpstr = val;
	}

	public void setLpwstr(String val) {
		this.lpwstr = val;
	}

	public void set_null(CTNull val) {
		this._null = val;
	}

	public void setOblob(Base64Binary val) {
		this.oblob = val;
	}

	public void setOstorage(Base64Binary val) {
		this.ostorage = val;
	}

	public void setOstream(Base64Binary val) {
		this.ostream = val;
	}

	public void setR4(Float val) {
		this.r4 = val;
	}

	public void setR8(Double val) {
		this.r8 = val;
	}

	public void setStorage(Base64Binary val) {
		this.storage = val;
	}

	public void setStream(Base64Binary val) {
		this.stream = val;
	}

	public void setUi1(Short val) {
		this.ui1 = val;
	}

	public void setUi2(Integer val) {
		this.ui2 = val;
	}

	public void setUi4(Long val) {
		this.ui4 = val;
	}

	public void setUi8(BigInteger val) {
		this.ui8 = val;
	}

	public void setUint(Long val) {
		this.uint = val;
	}

	public void setVariant(CTVariant val) {
		this.variant = val;
	}

	public void setVector(CTVector val) {
		this.vector = val;
	}

	public void setVstream(CTVstream val) {
		this.vstream = val;
	}

	public void attachChild(IElementHandler eh) {
		// Assumes every handler is an ElementHandlerDefault; any other IElementHandler raises
		// ClassCastException.
		if (((ElementHandlerDefault) eh).namespaceId == 19) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Structured children are cast to the class this field expects; a child handler of a
			// different class at this ordinal raises ClassCastException.
			case 431:
				this.setArray((CTAray) eh);
				return;
			case 554:
				this.setBlob((Base64Binary) eh);
				return;
			// Scalar cases read the value out of the child's text with a typed getter, so the
			// field gets a converted value rather than the handler.
			case 576:
				this.setBool(((ElementHandlerDefault) eh).getBoolean());
				return;
			case 605:
				this.setBstr(((ElementHandlerDefault) eh).getCDATA());
				return;
			case 751:
				this.setClsid(((ElementHandlerDefault) eh).getCDATA());
				return;
			case 903:
				this.setCy(((ElementHandlerDefault) eh).getCDATA());
				return;
			case 943:
				this.setDate((DateTime) eh);
				return;
			case 962:
				this.setDecimal(((ElementHandlerDefault) eh).getBigDecimal());
				return;
			case 1132:
				this.setEmpty((CTEmpty) eh);
				return;
			case 1161:
				this.setError(((ElementHandlerDefault) eh).getCDATA());
				return;
			case 1200:
				this.setFiletime((DateTime) eh);
				return;
			case 1432:
				this.setI1(((ElementHandlerDefault) eh).getByte());
				return;
			case 1433:
				this.setI2(((ElementHandlerDefault) eh).getShort());
				return;
			case 1434:
				this.setI4(((ElementHandlerDefault) eh).getInteger());
				return;
			case 1435:
				this.setI8(((ElementHandlerDefault) eh).getLong());
				return;
			case 1466:
				this.set_int(((ElementHandlerDefault) eh).getInteger());
				return;
			case 1603:
				this.setLpstr(((ElementHandlerDefault) eh).getCDATA());
				return;
			case 1604:
				this.setLpwstr(((ElementHandlerDefault) eh).getCDATA());
				return;
			case 1777:
				this.set_null((CTNull) eh);
				return;
			case 1814:
				this.setOblob((Base64Binary) eh);
				return;
			case 1843:
				this.setOstorage((Base64Binary) eh);
				return;
			case 1844:
				this.setOstream((Base64Binary) eh);
				return;
			case 2042:
				this.setR4(((ElementHandlerDefault) eh).getFloat());
				return;
			case 2043:
				this.setR8(((ElementHandlerDefault) eh).getDouble());
				return;
			case 2416:
				this.setStorage((Base64Binary) eh);
				return;
			case 2425:
				this.setStream((Base64Binary) eh);
				return;
			// The ui1 value is read with getShort and ui2 with getInteger, one size above the
			// signed kind of the same width.
			case 2706:
				this.setUi1(((ElementHandlerDefault) eh).getShort());
				return;
			case 2707:
				this.setUi2(((ElementHandlerDefault) eh).getInteger());
				return;
			case 2708:
				this.setUi4(((ElementHandlerDefault) eh).getLong());
				return;
			case 2709:
				// The only case stored as a BigInteger, so the unsigned 64-bit range fits.
				this.setUi8(((ElementHandlerDefault) eh).getBigInteger());
				return;
			case 2711:
				this.setUint(((ElementHandlerDefault) eh).getLong());
				return;
			case 2761:
				// Recursion point: the nested CTVariant has already been filled by its own
				// attachChild calls before it is attached here.
				this.setVariant((CTVariant) eh);
				return;
			case 2764:
				this.setVector((CTVector) eh);
				return;
			case 2780:
				this.setVstream((CTVstream) eh);
				return;
			default:
				break;
			}
		}

		// Children that match no case, including any from another namespace, get the default
		// handling.
		super.attachChild(eh);
	}

}
