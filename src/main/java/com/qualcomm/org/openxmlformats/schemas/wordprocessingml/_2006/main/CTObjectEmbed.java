/*
 * Parses an element's attributes into public fields as a SAX parse runs. startElement reads five
 * attributes, stores each through its setter, and only then calls the base handler's startElement.
 * CTObjectLink adds its own attributes and chains back into this method.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTObjectEmbed extends ElementHandlerDefault {
  public String shapeId;
  public String id;
  public String progId;
  public String fieldCodes;
  /**
   * Converted from the raw attribute text by STObjectDrawAspect.fromValue; the other four fields
   * keep the text as read.
   */
  public STObjectDrawAspect drawAspect;

  public CTObjectEmbed(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setDrawAspect(STObjectDrawAspect val) {
    this.drawAspect = val;
  }

  public void setFieldCodes(String val) {
    this.fieldCodes = val;
  }

  public void setId(String val) {
    this.id = val;
  }

  public void setProgId(String val) {
    this.progId = val;
  }

  public void setShapeId(String val) {
    this.shapeId = val;
  }
  

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {
      String val;
	// A null lookup result leaves its field untouched, so a value that is already set stays in
	// place.
	val = getValue(atts, "drawAspect");
	if (val != null) {
	  setDrawAspect(STObjectDrawAspect.fromValue(val));
	}
	val = getValue(atts, "fieldCodes");
	if (val != null) {
	  setFieldCodes(val);
	}
	val = getValue(atts, "id");
	if (val != null) {
	  setId(val);
	}
	val = getValue(atts, "progId");
	if (val != null) {
	  setProgId(val);
	}
	val = getValue(atts, "shapeId");
	if (val != null) {
	  setShapeId(val);
	}

        // Runs after all fields are filled, so the base handler sees a fully populated object.
        super.startElement (uri,localName, qName, atts);
    }
}
