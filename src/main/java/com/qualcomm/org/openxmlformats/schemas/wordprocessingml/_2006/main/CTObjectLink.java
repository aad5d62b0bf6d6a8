/*
 * Adds two parsed attributes, lockedField and updateMode, to the CTObjectEmbed handler; both are
 * converted from text by their types' fromValue. startElement stores these two first, then calls
 * CTObjectEmbed.startElement, which reads the five inherited attributes and in turn calls the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTObjectLink extends CTObjectEmbed {
  public ST_OnOff lockedField;
  public STObjectUpdateMode updateMode;

  public CTObjectLink(int namespaceID, ElementNames elementId) {
    super(namespaceID, elementId);
  }

  public void setLockedField(ST_OnOff val) {
    this.lockedField = val;
  }

  public void setUpdateMode(STObjectUpdateMode val) {
    this.updateMode = val;
  }
  

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {
      String val;
	val = getValue(atts, "lockedField");
	if (val != null) {
	  setLockedField(ST_OnOff.fromValue(val));
	}
	val = getValue(atts, "updateMode");
	if (val != null) {
	  setUpdateMode(STObjectUpdateMode.fromValue(val));
	}

        // This delegation is what parses the inherited attributes; without it shapeId, id, progId,
        // fieldCodes and drawAspect would stay unset.
        super.startElement (uri,localName, qName, atts);
    }
}
