/*
 * Describes a chart title. startElement turns the align, overlay and pos attributes into an
 * STPosAlign, a Boolean and an STSidePos before passing the start tag on. attachChild stores the
 * text, text properties, shape properties and extension list children from namespace id 69.
 * CTChart creates this handler itself for title elements in that namespace, and that is what lets
 * its attachChild cast a title child to this class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartTitle extends ElementHandlerDefault
{
	//attributes
  public STPosAlign align;
  /**
   * All three attribute fields are object types, so each stays null when its attribute is missing
   * from the tag.
   */
  public Boolean overlay;
  public STSidePos pos;

	//elements
  public CTExtensionList extLst;
  public CTShapeProperties spPr;
  public CTText tx;
  public CTTextBody txPr;

  public CTChartTitle(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setExtLst(CTExtensionList val)
  {
    extLst = val;
  }

  public void setSpPr(CTShapeProperties val)
  {
    spPr = val;
  }

  public void setTx(CTText val)
  {
    tx = val;
  }

  public void setTxPr(CTTextBody val)
  {
    txPr = val;
  }

  public void setAlign(STPosAlign val)
  {
    align = val;
  }

  public void setOverlay(Boolean val)
  {
    overlay = val;
  }

  public void setPos(STSidePos val)
  {
    pos = val;
  }


  @Override
  public void startElement(String uri,  String localName, String qName, Attributes atts) throws SAXException
  {
	  // Each lookup is independent: a tag with only pos set leaves align and overlay null and sets
	  // pos through STSidePos.fromValue.
	  String avalue = getValue(atts, "align");
	  if(avalue != null)
		  setAlign(STPosAlign.fromValue(avalue));

	  avalue = getValue(atts, "overlay");
	  if(avalue != null)
		  setOverlay(getBoolean(avalue));

	  avalue = getValue(atts, "pos");
	  if(avalue != null)
		  setPos(STSidePos.fromValue(avalue));

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler aChild)
  {
	  // This uses the same dispatch as CTAxisTitle, so a second tx child replaces the first and is
	  // not added to it.
	  if( ((ElementHandlerDefault)aChild).namespaceId == 69)
    {
      switch(((ElementHandlerDefault)aChild).elementId.ordinal())
      {
        case ElementNames.ID_extLst:
          setExtLst((CTExtensionList)aChild);
          return;
        case ElementNames.ID_spPr:
          setSpPr((CTShapeProperties)aChild);
          return;
        case ElementNames.ID_tx:
          setTx((CTText)aChild);
          return;
        case ElementNames.ID_txPr:
          setTxPr((CTTextBody)aChild);
          return;
      }
    }

	  super.attachChild(aChild);
  }
}
