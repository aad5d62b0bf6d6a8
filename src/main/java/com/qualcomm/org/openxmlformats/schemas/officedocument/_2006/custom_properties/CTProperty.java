/*
 * Holds one custom property: startElement reads its fmtid, linkTarget, name and pid attributes,
 * and attachChild fills its value from the child handlers in namespace 19. Each recognised value
 * element sets its own field, so different value kinds can sit side by side, while a repeated kind
 * overwrites the earlier one. Scalar kinds are converted through the child's typed getters.
 * Arrays, vectors, binary data, dates and the empty and null markers keep the child handler
 * itself. Children outside namespace 19, or with ordinals the switch does not list, go to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.custom_properties;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTAray;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTEmpty;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTNull;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTVector;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTVstream;
import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTProperty extends ElementHandlerDefault {

    /**
     * Primitive, so it reads 0 when the pid attribute is absent, while the String attributes stay
     * null.
     */
    public int pid;
    public String name;
    public String linkTarget;
    public String fmtid;
    /**
     * Value fields stay null until attachChild sets them, and setting one never clears another.
     */
    public CTVector vector;
    public CTAray array;
    public Byte i1;
    public Short i2;
    public Integer i4;
    public Long i8;
    public Integer _int;
    /**
     * The unsigned kinds use the next wider Java type so that their full range fits: Short holds
     * 255 where Byte stops at 127, Integer holds 65535 where Short stops at 32767, and ui8 needs
     * BigInteger beyond Long.
     */
    public Short ui1;
    public Integer ui2;
    public Long ui4;
    public BigInteger ui8;
    public Long uint;
    public Float r4;
    public Double r8;
    public String lpstr;
    public String lpwstr;
    public String bstr;
    public BigDecimal decimal;
    /**
     * Currency is kept as the raw element text, with no numeric parsing.
     */
    public String cy;
    public DateTime date;
    public String clsid;
    public Base64Binary blob;
    public Base64Binary oblob;
    public Base64Binary ostorage;
    public Base64Binary storage;
    public Base64Binary ostream;
    public Base64Binary stream;
    public CTVstream vstream;
    /**
     * The error value is likewise kept as raw text.
     */
    public String error;
    /**
     * Boolean wrapper, so an absent bool element stays null and is not read as false.
     */
    public Boolean _bool;
    public CTEmpty empty;
    public CTNull _null;
    public DateTime filetime;

	public CTProperty(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * The setters store their argument without checks, so passing null clears the field.
	 */
	public void setArray(CTAray array) {
		this.array = array;
	}

	public void setBlob(Base64Binary blob) {
		this.blob = blob;
	}

	public void setBool(Boolean boolValue) {
		this._bool = boolValue;
	}

	public void setBstr(String bstr) {
		this.bstr = bstr;
	}

	public void setClsid(String clsid) {
		this.clsid = clsid;
	}

	public void setCy(String cy) {
		this.cy = cy;
	}

	public void setDate(DateTime date) {
		this.date = date;
	}

	public void setDecimal(BigDecimal decimal) {
		this.decimal = decimal;
	}

	public void setEmpty(CTEmpty empty) {
		this.empty = empty;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setFiletime(DateTime filetime) {
		this.filetime = filetime;
	}

	public void setI1(Byte i1) {
		this.i1 = i1;
	}

	public void setI2(Short i2) {
		this.i2 = i2;
	}

	public void setI4(Integer i4) {
		this.i4 = i4;
	}

	public void setI8(Long i8) {
		this.i8 = i8;
	}

	public void set_int(Integer intValue) {
		this._int = intValue;
	}

	public void setLpstr(String lpstr) {
		this.lpstr = lpstr;
	}

	public void setLpwstr(String lpwstr) {
		this.lpwstr = lpwstr;
	}

	public void set_null(CTNull nullValue) {
		this._null = nullValue;
	}

	public void setOblob(Base64Binary oblob) {
		this.oblob = oblob;
	}

	public void setOstorage(Base64Binary ostorage) {
		this.ostorage = ostorage;
	}

	public void setOstream(Base64Binary ostream) {
		this.ostream = ostream;
	}

	public void setR4(Float r4) {
		this.r4 = r4;
	}

	public void setR8(Double r8) {
		this.r8 = r8;
	}

	public void setStorage(Base64Binary storage) {
		this.storage = storage;
	}

	public void setStream(Base64Binary stream) {
		this.stream = stream;
	}

	public void setUi1(Short ui1) {
		this.ui1 = ui1;
	}

	public void setUi2(Integer ui2) {
		this.ui2 = ui2;
	}

	public void setUi4(Long ui4) {
		this.ui4 = ui4;
	}

	public void setUi8(BigInteger ui8) {
		this.ui8 = ui8;
	}

	public void setUint(Long uint) {
		this.uint = uint;
	}

	public void setVector(CTVector vector) {
		this.vector = vector;
	}

	public void setVstream(CTVstream vstream) {
		this.vstream = vstream;
	}

	public void setFmtid(String fmtid) {
		this.fmtid = fmtid;
	}

	public void setLinkTarget(String linkTarget) {
		this.linkTarget = linkTarget;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		// Each attribute is copied only when present, so a missing one leaves the field at its
		// prior value: null, or 0 for pid.
		String attrVal = getValue(atts, "fmtid");
		if (attrVal != null)
			setFmtid(attrVal);

		attrVal = getValue(atts, "linkTarget");
		if (attrVal != null)
			setLinkTarget(attrVal);

		attrVal = getValue(atts, "name");
		if (attrVal != null)
			setName(attrVal);

		attrVal = getValue(atts, "pid");
		// The pid text is converted through the base handler's getInt before it is stored.
		if (attrVal != null)
			setPid(getInt(attrVal));

		// The base handler runs its start processing only after the attributes have been stored.
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		// The cast expects every child to extend ElementHandlerDefault; any other IElementHandler
		// would throw ClassCastException here.
		int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		// variant types namespace; cases are ElementNames ordinals
		if (namespaceId == 19)
		{
			switch (((ElementHandlerDefault)child).elementId.ordinal())
			{
			    // Handler-typed values keep the child object itself, so its parsed content stays
			    // reachable through the field.
			    case 431: // array
			        setArray((CTAray) child);
			        return;
			    case 554: // blob
			        setBlob((Base64Binary) child);
			        return;
			    case 576: // bool
			        // Scalar kinds read the child's content through a typed getter, so only the
			        // converted value is kept, not the handler.
			        setBool(((ElementHandlerDefault)child).getBoolean());
			        return;
			    case 605: // bstr
			        setBstr(((ElementHandlerDefault)child).getCDATA());
			        return;
			    case 751: // clsid
			        setClsid(((ElementHandlerDefault)child).getCDATA());
			        return;
			    case 903: // cy
			        setCy(((ElementHandlerDefault)child).getCDATA());
			        return;
			    case 943: // date
			        setDate((DateTime) child);
			        return;
			    case 962: // decimal
			        setDecimal(((ElementHandlerDefault)child).getBigDecimal());
			        return;
			    case 1132: // empty
			        setEmpty((CTEmpty) child);
			        return;
			    case 1161: // error
			        setError(((ElementHandlerDefault)child).getCDATA());
			        return;
			    case 1200: // filetime
			        setFiletime((DateTime) child);
			        return;
			    case 1432: // i1
			        setI1(((ElementHandlerDefault)child).getByte());
			        return;
			    case 1433: // i2
			        setI2(((ElementHandlerDefault)child).getShort());
			        return;
			    case 1434: // i4
			        setI4(((ElementHandlerDefault)child).getInteger());
			        return;
			    case 1435: // i8
			        setI8(((ElementHandlerDefault)child).getLong());
			        return;
			    case 1466: // int
			        set_int(((ElementHandlerDefault)child).getInteger());
			        return;
			    case 1603: // lpstr
			        setLpstr(((ElementHandlerDefault)child).getCDATA());
			        return;
			    case 1604: // lpwstr
			        setLpwstr(((ElementHandlerDefault)child).getCDATA());
			        return;
			    case 1777: // null
			        set_null((CTNull) child);
			        return;
			    case 1814: // oblob
			        setOblob((Base64Binary) child);
			        return;
			    case 1843: // ostorage
			        setOstorage((Base64Binary) child);
			        return;
			    case 1844: // ostream
			        setOstream((Base64Binary) child);
			        return;
			    case 2042: // r4
			        setR4(((ElementHandlerDefault)child).getFloat());
			        return;
			    case 2043: // r8
			        setR8(((ElementHandlerDefault)child).getDouble());
			        return;
			    case 2416: // storage
			        setStorage((Base64Binary) child);
			        return;
			    case 2425: // stream
			        setStream((Base64Binary) child);
			        return;
			    case 2706: // ui1
			        // ui1 is read with getShort so that its values above 127 fit.
			        setUi1(((ElementHandlerDefault)child).getShort());
			        return;
			    case 2707: // ui2
			        setUi2(((ElementHandlerDefault)child).getInteger());
			        return;
			    case 2708: // ui4
			        // ui4 and uint are both read with getLong, since an unsigned 4-byte value can
			        // exceed Integer's maximum.
			        setUi4(((ElementHandlerDefault)child).getLong());
			        return;
			    case 2709: // ui8
			        setUi8(((ElementHandlerDefault)child).getBigInteger());
			        return;
			    case 2711: // uint
			        setUint(((ElementHandlerDefault)child).getLong());
			        return;
			    case 2764: // vector
			        setVector((CTVector) child);
			        return;
			    case 2780: // vstream
			        setVstream((CTVstream) child);
			        return;
			}
		}
		// Reached for other namespaces and for any ordinal the switch does not list.
		super.attachChild(child);
	}

}
