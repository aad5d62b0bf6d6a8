/*
 * Reads a guide element's orient and pos attributes from its start tag. It adds no child handling,
 * so all children are left to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGuide extends ElementHandlerDefault
{
	/**
	 * Null when the attribute is missing; otherwise the STDirection that fromValue returns for the
	 * attribute's text.
	 */
	public STDirection orient;
	/**
	 * Kept as the raw attribute text; no number parsing happens here.
	 */
	public String pos; 

	public CTGuide(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setOrient(STDirection val)
	{
		orient = val;
	}
	public void setPos(String val)
	{
		pos = val;
	}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) throws SAXException
	{
		String orient_val = getValue(attributes, "orient");
		if (orient_val !=null)setOrient(STDirection.fromValue(orient_val));
		String pos_val = getValue(attributes, "pos");
		if (pos_val !=null)setPos(pos_val);
		super.startElement(uri, name, qname, attributes);
	}

}
