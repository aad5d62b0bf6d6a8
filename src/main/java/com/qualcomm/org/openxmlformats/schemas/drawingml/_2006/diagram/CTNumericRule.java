/*
 * Holds one numeric rule element. startElement converts seven attributes into fields: three
 * numbers through getDouble, three enums through fromValue, and forName kept as text. attachChild
 * keeps a single extension-list child. Every setter overwrites, and an attribute that is absent
 * leaves its field null on a fresh instance.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNumericRule extends ElementHandlerDefault {
  public CTNumericRule(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  /**
   * Named with a leading underscore because for is a Java keyword; it is filled from the for
   * attribute.
   */
  public STConstraintRelationship _for;
  public STElementType ptType;
  public String forName;
  public STConstraintType type;
  /**
   * val, fact and max are boxed Doubles, so null marks an attribute that was not given, which
   * differs from 0.0.
   */
  public Double val;
  public Double fact;
  public Double max;
  /**
   * Set only through attachChild, never from an attribute.
   */
  public CTOfficeArtExtensionList extLst;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal = getValue(atts, "fact");
    if (attrVal != null) {
      setFact(getDouble(attrVal));
    }
    attrVal = getValue(atts, "for");
    if (attrVal != null) {
      set_for(STConstraintRelationship.fromValue(attrVal));
    }
    attrVal = getValue(atts, "forName");
    if (attrVal != null) {
      setForName(attrVal);
    }
    attrVal = getValue(atts, "max");
    if (attrVal != null) {
      setMax(getDouble(attrVal));
    }
    attrVal = getValue(atts, "ptType");
    if (attrVal != null) {
      setPtType(STElementType.fromValue(attrVal));
    }
    attrVal = getValue(atts, "type");
    if (attrVal != null) {
      setType(STConstraintType.fromValue(attrVal));
    }
    attrVal = getValue(atts, "val");
    if (attrVal != null) {
      setVal(getDouble(attrVal));
    }
    super.startElement(uri, localName, qName, atts);
  }

  public void setExtLst(CTOfficeArtExtensionList val) {
    extLst = val;
  }

  public void setFact(Double val) {
    fact = val;
  }

  public void set_for(STConstraintRelationship val) {
    _for = val;
  }

  public void setForName(String val) {
    forName = val;
  }

  public void setMax(Double val) {
    max = val;
  }

  public void setPtType(STElementType val) {
    ptType = val;
  }

  public void setType(STConstraintType val) {
    type = val;
  }

  public void setVal(Double val) {
    this.val = val;
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // A child in namespace 4 with the listed ordinal is cast to CTOfficeArtExtensionList and
    // stored, replacing any earlier one; all others pass to super.attachChild.
    switch (((ElementHandlerDefault)eh).namespaceId) {
      case 4:
        // cases are ElementNames ordinals
        switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
          case 1170:
            setExtLst((CTOfficeArtExtensionList)eh);
            return;
        }
    }
    super.attachChild(eh);
  }

}
