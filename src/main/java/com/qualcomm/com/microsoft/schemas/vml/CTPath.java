/*
 * Holds the attributes of one VML path element, read when the SAX parser meets its start tag.
 * startElement looks up each known attribute by name. It turns the true/false flags and the
 * connection type into their enum types, stores every other value as the raw string, and then lets
 * the base handler continue. The class does not override attachChild, so any child element is
 * handled entirely by the base class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STConnectType;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPath extends ElementHandlerDefault
{
	// Attributes
	public STTrueFalse arrowok;
	public String connectangles;
	public String connectlocs;
	public STConnectType connecttype;
	public STTrueFalse extrusionok;
	public STTrueFalse fillok;
	public STTrueFalse gradientshapeok;
	public String id;
	public STTrueFalse insetpenok;
	public String limo;
	public STTrueFalse shadowok;
	public STTrueFalse strokeok;
	public String textboxrect;
	public STTrueFalse textpathok;
	public String v;

	/**
	 * The ids go to the base class, where a parent's attachChild can read them to decide how to
	 * store this path.
	 */
	public CTPath(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	/**
	 * Each setter overwrites its field with the value given, null included; startElement passes
	 * only non-null attribute values.
	 */
	public void setArrowok(STTrueFalse val)
	{
		arrowok = val;
	}
	public void setConnectangles(String val)
	{
		connectangles = val;
	}
	public void setConnectlocs(String val)
	{
		connectlocs = val;
	}
	public void setConnecttype(STConnectType val)
	{
		connecttype = val;
	}
	public void setExtrusionok(STTrueFalse val)
	{
		extrusionok = val;
	}
	public void setFillok(STTrueFalse val)
	{
		fillok = val;
	}
	public void setGradientshapeok(STTrueFalse val)
	{
		gradientshapeok = val;
	}
	public void setId(String val)
	{
		id = val;
	}
	public void setInsetpenok(STTrueFalse val)
	{
		insetpenok = val;
	}
	public void setLimo(String val)
	{
		limo = val;
	}
	public void setShadowok(STTrueFalse val)
	{
		shadowok = val;
	}
	public void setStrokeok(STTrueFalse val)
	{
		strokeok = val;
	}
	public void setTextboxrect(String val)
	{
		textboxrect = val;
	}
	public void setTextpathok(STTrueFalse val)
	{
		textpathok = val;
	}
	public void setV(String val)
	{
		v = val;
	}
	
	/**
	 * A missing attribute skips its setter, so its field keeps its previous value, which is null
	 * on a new handler. The super.startElement call runs last, after every field is stored.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		String attrValue;
		
		// Attributes
		attrValue = getValue(attributes, "arrowok");
		if(attrValue != null)
			setArrowok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "connectangles");
		if(attrValue != null)
			setConnectangles(attrValue);
		attrValue = getValue(attributes, "connectlocs");
		if(attrValue != null)
			setConnectlocs(attrValue);
		attrValue = getValue(attributes, "connecttype");
		if(attrValue != null)
			setConnecttype(STConnectType.fromValue(attrValue));
		attrValue = getValue(attributes, "extrusionok");
		if(attrValue != null)
			setExtrusionok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "fillok");
		if(attrValue != null)
			setFillok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "gradientshapeok");
		if(attrValue != null)
			setGradientshapeok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "id");
		if(attrValue != null)
			setId(attrValue);
		attrValue = getValue(attributes, "insetpenok");
		if(attrValue != null)
			setInsetpenok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "limo");
		if(attrValue != null)
			setLimo(attrValue);
		attrValue = getValue(attributes, "shadowok");
		if(attrValue != null)
			setShadowok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "strokeok");
		if(attrValue != null)
			setStrokeok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "textboxrect");
		if(attrValue != null)
			{
			setTextboxrect(attrValue);
			}
		attrValue = getValue(attributes, "textpathok");
		if(attrValue != null)
			setTextpathok(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "v");
		if(attrValue != null)
			setV(attrValue);
		super.startElement(uri, localName, qName, attributes);
	}
}
