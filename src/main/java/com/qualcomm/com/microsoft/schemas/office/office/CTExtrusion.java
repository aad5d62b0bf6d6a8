/*
 * Turns the attributes of an extrusion element into typed public fields when the SAX parser
 * reaches its start tag. startElement looks up each known attribute by name and passes each one
 * found to its setter. Enumerated kinds go through their type's fromValue, the angle and shininess
 * values through getFloat, and everything else stays as raw text. The base startElement runs only
 * after all attributes are stored. Child handling is left to the inherited base behaviour.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExtrusion extends ElementHandlerDefault {
	/**
	 * Null means the attribute was absent; otherwise the field holds the value
	 * STTrueFalse.fromValue produced. The same holds for every other STTrueFalse field here.
	 */
	public STTrueFalse autorotationcenter;
	/**
	 * String fields keep the attribute text exactly as read, with no parsing or validation in this
	 * class.
	 */
	public String backdepth;
	public String brightness;
	public String color;
	public STColorMode colormode;
	public String diffusity;
	public String edge;
	public STExt ext;
	public String facet;
	public String foredepth;
	public STTrueFalse lightface;
	public STTrueFalse lightharsh;
	public STTrueFalse lightharsh2;
	public String lightlevel;
	public String lightlevel2;
	public String lightposition;
	public String lightposition2;
	public STTrueFalse lockrotationcenter;
	public STTrueFalse metal;
	public STTrueFalse on;
	public String orientation;
	/**
	 * orientationangle, shininess and skewangle are the only Float fields. The rest hold text or
	 * enumerated values.
	 */
	public Float orientationangle;
	public STExtrusionPlane plane;
	public STExtrusionRender render;
	public String rotationangle;
	public String rotationcenter;
	public Float shininess;
	public String skewamt;
	public Float skewangle;
	public String specularity;
	public STExtrusionType type;
	public String viewpoint;
	public String viewpointorigin;
	/**
	 * The ids go straight to the base constructor. No field is initialised here, so all of them
	 * start null.
	 */
	public CTExtrusion(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setAutorotationcenter(STTrueFalse val){ this.autorotationcenter = val; }
	public void setBackdepth(String val){ this.backdepth = val; }
	public void setBrightness(String val){ this.brightness = val; }
	public void setColor(String val){ this.color = val; }
	public void setColormode(STColorMode val){ this.colormode = val; }
	public void setDiffusity(String val){ this.diffusity = val; }
	public void setEdge(String val){ this.edge = val; }
	public void setExt(STExt val){ this.ext = val; }
	public void setFacet(String val){ this.facet = val; }
	public void setForedepth(String val){ this.foredepth = val; }
	public void setLightface(STTrueFalse val){ this.lightface = val; }
	public void setLightharsh(STTrueFalse val){ this.lightharsh = val; }
	public void setLightharsh2(STTrueFalse val){ this.lightharsh2 = val; }
	public void setLightlevel(String val){ this.lightlevel = val; }
	public void setLightlevel2(String val){ this.lightlevel2 = val; }
	public void setLightposition(String val){ this.lightposition = val; }
	public void setLightposition2(String val){ this.lightposition2 = val; }
	public void setLockrotationcenter(STTrueFalse val){ this.lockrotationcenter = val; }
	public void setMetal(STTrueFalse val){ this.metal = val; }
	public void setOn(STTrueFalse val){ this.on = val; }
	public void setOrientation(String val){ this.orientation = val; }
	public void setOrientationangle(Float val){ this.orientationangle = val; }
	public void setPlane(STExtrusionPlane val){ this.plane = val; }
	public void setRender(STExtrusionRender val){ this.render = val; }
	public void setRotationangle(String val){ this.rotationangle = val; }
	public void setRotationcenter(String val){ this.rotationcenter = val; }
	public void setShininess(Float val){ this.shininess = val; }
	public void setSkewamt(String val){ this.skewamt = val; }
	public void setSkewangle(Float val){ this.skewangle = val; }
	public void setSpecularity(String val){ this.specularity = val; }
	public void setType(STExtrusionType val){ this.type = val; }
	public void setViewpoint(String val){ this.viewpoint = val; }
	public void setViewpointorigin(String val){ this.viewpointorigin = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		// One local is reused for every lookup, so each value must reach its setter before the
		// next getValue call overwrites it.
		String attrVal;
		// Each block follows the same rule: a null lookup means the attribute is absent, and the
		// setter is skipped. A field set earlier on this object therefore keeps its old value
		// instead of being cleared.
		attrVal = getValue(atts, "autorotationcenter");
		if(attrVal != null){
			setAutorotationcenter(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "backdepth");
		if(attrVal != null){
			setBackdepth(attrVal);
		}
		attrVal = getValue(atts, "brightness");
		if(attrVal != null){
			setBrightness(attrVal);
		}
		attrVal = getValue(atts, "color");
		if(attrVal != null){
			setColor(attrVal);
		}
		// colormode is converted by STColorMode.fromValue. How unrecognised text is handled is
		// decided there, not here.
		attrVal = getValue(atts, "colormode");
		if(attrVal != null){
			setColormode(STColorMode.fromValue(attrVal));
		}
		attrVal = getValue(atts, "diffusity");
		if(attrVal != null){
			setDiffusity(attrVal);
		}
		attrVal = getValue(atts, "edge");
		if(attrVal != null){
			setEdge(attrVal);
		}
		// ext uses the STExt type from the VML package, the same type that the fill, lock and
		// id-map handlers in this package use.
		attrVal = getValue(atts, "ext");
		if(attrVal != null){
			setExt(STExt.fromValue(attrVal));
		}
		attrVal = getValue(atts, "facet");
		if(attrVal != null){
			setFacet(attrVal);
		}
		attrVal = getValue(atts, "foredepth");
		if(attrVal != null){
			setForedepth(attrVal);
		}
		attrVal = getValue(atts, "lightface");
		if(attrVal != null){
			setLightface(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "lightharsh");
		if(attrVal != null){
			setLightharsh(STTrueFalse.fromValue(attrVal));
		}
		// The second light's harshness, level and position are stored in their own fields,
		// separate from the first light's. Neither set is derived from the other.
		attrVal = getValue(atts, "lightharsh2");
		if(attrVal != null){
			setLightharsh2(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "lightlevel");
		if(attrVal != null){
			setLightlevel(attrVal);
		}
		attrVal = getValue(atts, "lightlevel2");
		if(attrVal != null){
			setLightlevel2(attrVal);
		}
		attrVal = getValue(atts, "lightposition");
		if(attrVal != null){
			setLightposition(attrVal);
		}
		attrVal = getValue(atts, "lightposition2");
		if(attrVal != null){
			setLightposition2(attrVal);
		}
		attrVal = getValue(atts, "lockrotationcenter");
		if(attrVal != null){
			setLockrotationcenter(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "metal");
		if(attrVal != null){
			setMetal(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "on");
		if(attrVal != null){
			setOn(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "orientation");
		if(attrVal != null){
			setOrientation(attrVal);
		}
		// Only orientationangle, shininess and skewangle pass through getFloat. rotationangle and
		// skewamt stay strings.
		attrVal = getValue(atts, "orientationangle");
		if(attrVal != null){
			setOrientationangle(getFloat(attrVal));
		}
		attrVal = getValue(atts, "plane");
		if(attrVal != null){
			setPlane(STExtrusionPlane.fromValue(attrVal));
		}
		attrVal = getValue(atts, "render");
		if(attrVal != null){
			setRender(STExtrusionRender.fromValue(attrVal));
		}
		attrVal = getValue(atts, "rotationangle");
		if(attrVal != null){
			setRotationangle(attrVal);
		}
		attrVal = getValue(atts, "rotationcenter");
		if(attrVal != null){
			setRotationcenter(attrVal);
		}
		attrVal = getValue(atts, "shininess");
		if(attrVal != null){
			setShininess(getFloat(attrVal));
		}
		attrVal = getValue(atts, "skewamt");
		if(attrVal != null){
			setSkewamt(attrVal);
		}
		attrVal = getValue(atts, "skewangle");
		if(attrVal != null){
			setSkewangle(getFloat(attrVal));
		}
		attrVal = getValue(atts, "specularity");
		if(attrVal != null){
			setSpecularity(attrVal);
		}
		// Attributes are read in alphabetical order. The order has no effect, because each one
		// writes a distinct field.
		attrVal = getValue(atts, "type");
		if(attrVal != null){
			setType(STExtrusionType.fromValue(attrVal));
		}
		attrVal = getValue(atts, "viewpoint");
		if(attrVal != null){
			setViewpoint(attrVal);
		}
		attrVal = getValue(atts, "viewpointorigin");
		if(attrVal != null){
			setViewpointorigin(attrVal);
		}
		// The base startElement is called last, so whatever it does runs with every present
		// attribute already stored in the fields.
		super.startElement(uri, localName, qName, atts);
	}

}
