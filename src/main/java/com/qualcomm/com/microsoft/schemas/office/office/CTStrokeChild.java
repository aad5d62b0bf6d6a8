package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.com.microsoft.schemas.vml.STImageAspect;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeArrowLength;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeArrowType;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeArrowWidth;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeEndCap;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeJoinStyle;
import com.qualcomm.com.microsoft.schemas.vml.STStrokeLineStyle;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a stroke child element; it copies each recognised attribute of the element's start
 * tag into a public field. Fields stay null when the attribute is absent.
 */
public class CTStrokeChild 
	extends ElementHandlerDefault
{
	/**
	 * Attributes kept as String are stored unparsed, so values such as weight or opacity keep
	 * their units and format exactly as written.
	 */
	public String althref;
	public String color;
	public String color2;
	public String dashstyle;
	public STStrokeArrowType endarrow;
	public STStrokeArrowLength endarrowlength;
	public STStrokeArrowWidth endarrowwidth;
	public STStrokeEndCap endcap;
	public STExt ext;
	public com.qualcomm.com.microsoft.schemas.vml.STFillType filltype;
	public STTrueFalse forcedash;
	public String href;
	public STTrueFalse imagealignshape;
	public STImageAspect imageaspect;
	public String imagesize;
	public STTrueFalse insetpen;
	public STStrokeJoinStyle joinstyle;
	public STStrokeLineStyle linestyle;
	/**
	 * Parsed through getBigDecimal, so it holds an exact decimal and not a rounded double.
	 */
	public BigDecimal miterlimit;
	public STTrueFalse on;
	public String opacity;
	public String src;
	public STStrokeArrowType startarrow;
	public STStrokeArrowLength startarrowlength;
	public STStrokeArrowWidth startarrowwidth;
	public String title;
	public String weight;

	/**
	 * Both ids go unchanged to ElementHandlerDefault.
	 */
	public CTStrokeChild(int namespaceId,ElementNames elementID) {
		super(namespaceId,elementID);
	}

	/** Sets the value for the althref attribute */
	public void setAlthref(String val) {
		this.althref = val;
	}

	/** Sets the value for the color attribute */
	public void setColor(String val) {
		this.color = val;
	}

	/** Sets the value for the color2 attribute */
	public void setColor2(String val) {
		this.color2 = val;
	}

	/** Sets the value for the dashstyle attribute */
	public void setDashstyle(String val) {
		this.dashstyle = val;
	}

	/** Sets the value for the endarrow attribute */
	public void setEndarrow(STStrokeArrowType val) {
		this.endarrow = val;
	}

	/** Sets the value for the endarrowlength attribute */
	public void setEndarrowlength(STStrokeArrowLength val) {
		this.endarrowlength = val;
	}

	/** Sets the value for the endarrowwidth attribute */
	public void setEndarrowwidth(STStrokeArrowWidth val) {
		this.endarrowwidth = val;
	}

	/** Sets the value for the endcap attribute */
	public void setEndcap(STStrokeEndCap val) {
		this.endcap = val;
	}

	/** Sets the value for the ext attribute */
	public void setExt(STExt val) {
		this.ext = val;
	}

	/** Sets the value for the filltype attribute */
	public void setFilltype(com.qualcomm.com.microsoft.schemas.vml.STFillType val) {
		this.filltype = val;
	}

	/** Sets the value for the forcedash attribute */
	public void setForcedash(STTrueFalse val) {
		this.forcedash = val;
	}

	/** Sets the value for the href attribute */
	public void setHref(String val) {
		this.href = val;
	}

	/** Sets the value for the imagealignshape attribute */
	public void setImagealignshape(STTrueFalse val) {
		this.imagealignshape = val;
	}

	/** Sets the value for the imageaspect attribute */
	public void setImageaspect(STImageAspect val) {
		this.imageaspect = val;
	}

	/** Sets the value for the imagesize attribute */
	public void setImagesize(String val) {
		this.imagesize = val;
	}

	/** Sets the value for the insetpen attribute */
	public void setInsetpen(STTrueFalse val) {
		this.insetpen = val;
	}

	/** Sets the value for the joinstyle attribute */
	public void setJoinstyle(STStrokeJoinStyle val) {
		this.joinstyle = val;
	}

	/** Sets the value for the linestyle attribute */
	public void setLinestyle(STStrokeLineStyle val) {
		this.linestyle = val;
	}

	/** Sets the value for the miterlimit attribute */
	public void setMiterlimit(BigDecimal val) {
		this.miterlimit = val;
	}

	/** Sets the value for the on attribute */
	public void setOn(STTrueFalse val) {
		this.on = val;
	}

	/** Sets the value for the opacity attribute */
	public void setOpacity(String val) {
		this.opacity = val;
	}

	/** Sets the value for the src attribute */
	public void setSrc(String val) {
		this.src = val;
	}

	/** Sets the value for the startarrow attribute */
	public void setStartarrow(STStrokeArrowType val) {
		this.startarrow = val;
	}

	/** Sets the value for the startarrowlength attribute */
	public void setStartarrowlength(STStrokeArrowLength val) {
		this.startarrowlength = val;
	}

	/** Sets the value for the startarrowwidth attribute */
	public void setStartarrowwidth(STStrokeArrowWidth val) {
		this.startarrowwidth = val;
	}

	/** Sets the value for the title attribute */
	public void setTitle(String val) {
		this.title = val;
	}

	/** Sets the value for the weight attribute */
	public void setWeight(String val) {
		this.weight = val;
	}

	/**
	 * Attributes are read in a fixed order and each is set only when present, so a missing
	 * attribute leaves the field's earlier value in place. An enum attribute with an unknown value
	 * makes fromValue throw IllegalArgumentException, which stops this method before any later
	 * attribute is read and before super.startElement runs.
	 */
	@Override
	public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
	{
		String attrVal = getValue(atts,"althref");
		if (attrVal!=null) setAlthref(attrVal);

		attrVal = getValue(atts,"color");
		if (attrVal!=null) setColor(attrVal);

		attrVal = getValue(atts,"color2");
		if (attrVal!=null) setColor2(attrVal);

		attrVal = getValue(atts,"dashstyle");
		if (attrVal!=null) setDashstyle(attrVal);

		attrVal = getValue(atts,"endarrow");
		// The same enum type parses both endarrow and startarrow; the length and width pairs
		// likewise share their types.
		if (attrVal!=null) setEndarrow(STStrokeArrowType.fromValue(attrVal));

		attrVal = getValue(atts,"endarrowlength");
		if (attrVal!=null) setEndarrowlength(STStrokeArrowLength.fromValue(attrVal));

		attrVal = getValue(atts,"endarrowwidth");
		if (attrVal!=null) setEndarrowwidth(STStrokeArrowWidth.fromValue(attrVal));

		attrVal = getValue(atts,"endcap");
		if (attrVal!=null) setEndcap(STStrokeEndCap.fromValue(attrVal));

		attrVal = getValue(atts,"ext");
		if (attrVal!=null) setExt(STExt.fromValue(attrVal));

		attrVal = getValue(atts,"filltype");
		// The fully qualified name is written out because no import is used for STFillType.
		if (attrVal!=null) setFilltype(com.qualcomm.com.microsoft.schemas.vml.STFillType.fromValue(attrVal));

		attrVal = getValue(atts,"forcedash");
		if (attrVal!=null) setForcedash(STTrueFalse.fromValue(attrVal));

		attrVal = getValue(atts,"href");
		if (attrVal!=null) setHref(attrVal);

		attrVal = getValue(atts,"imagealignshape");
		if (attrVal!=null) setImagealignshape(STTrueFalse.fromValue(attrVal));

		attrVal = getValue(atts,"imageaspect");
		if (attrVal!=null) setImageaspect(STImageAspect.fromValue(attrVal));

		attrVal = getValue(atts,"imagesize");
		if (attrVal!=null) setImagesize(attrVal);

		attrVal = getValue(atts,"insetpen");
		if (attrVal!=null) setInsetpen(STTrueFalse.fromValue(attrVal));

		attrVal = getValue(atts,"joinstyle");
		if (attrVal!=null) setJoinstyle(STStrokeJoinStyle.fromValue(attrVal));

		attrVal = getValue(atts,"linestyle");
		if (attrVal!=null) setLinestyle(STStrokeLineStyle.fromValue(attrVal));

		attrVal = getValue(atts,"miterlimit");
		// Only this attribute goes through getBigDecimal; all others are plain strings or enum
		// lookups.
		if (attrVal!=null) setMiterlimit(getBigDecimal(attrVal));

		attrVal = getValue(atts,"on");
		if (attrVal!=null) setOn(STTrueFalse.fromValue(attrVal));

		attrVal = getValue(atts,"opacity");
		if (attrVal!=null) setOpacity(attrVal);

		attrVal = getValue(atts,"src");
		if (attrVal!=null) setSrc(attrVal);

		attrVal = getValue(atts,"startarrow");
		if (attrVal!=null) setStartarrow(STStrokeArrowType.fromValue(attrVal));

		attrVal = getValue(atts,"startarrowlength");
		if (attrVal!=null) setStartarrowlength(STStrokeArrowLength.fromValue(attrVal));

		attrVal = getValue(atts,"startarrowwidth");
		if (attrVal!=null) setStartarrowwidth(STStrokeArrowWidth.fromValue(attrVal));

		attrVal = getValue(atts,"title");
		if (attrVal!=null) setTitle(attrVal);

		attrVal = getValue(atts,"weight");
		if (attrVal!=null) setWeight(attrVal);

		// The base handler runs last, after every field is filled, so any processing it does sees
		// the parsed attributes.
		super.startElement(uri,localName,qName,atts);
	}
}
