/*
 * Holds an axis units element. startElement turns the unit attribute into an STAxisUnit before the
 * base class sees the start tag. attachChild stores an extLst or unitsLabel child from namespace
 * id 69 and passes any other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAxisUnits extends ElementHandlerDefault
{
	//attributes
  public STAxisUnit unit;

	//elements
  public CTExtensionList extLst;
  public CTAxisUnitsLabel unitsLabel;

  public CTAxisUnits(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setExtLst(CTExtensionList val)
  {
    extLst = val;
  }

  public void setUnitsLabel(CTAxisUnitsLabel val)
  {
    unitsLabel = val;
  }

  public void setUnit(STAxisUnit val)
  {
    unit = val;
  }


  @Override
  public void startElement(String uri,  String localName, String qName, Attributes atts) throws SAXException
  {
	  // unit stays null when the attribute is absent; otherwise the raw string is mapped through
	  // STAxisUnit.fromValue.
	  String avalue = getValue(atts, "unit");
	  if(avalue != null)
		  setUnit(STAxisUnit.fromValue(avalue));

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler aChild)
  {
	  if( ((ElementHandlerDefault)aChild).namespaceId == 69)
    {
      switch(((ElementHandlerDefault)aChild).elementId.ordinal())
      {
        case ElementNames.ID_extLst:
          setExtLst((CTExtensionList)aChild);
          return;
        // unitsLabel is itself a handler with tx, txPr and spPr fields, so the label's text is
        // reached through this object and not through CTAxisUnits.
        case ElementNames.ID_unitsLabel:
          setUnitsLabel((CTAxisUnitsLabel)aChild);
          return;
      }
    }

	  super.attachChild(aChild);
  }


}
