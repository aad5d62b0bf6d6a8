/*
 * Records binning settings from two sources. startElement reads the intervalClosed, overflow and
 * underflow attributes, and attachChild takes binCount and binSize from child elements in
 * namespace id 69. Unlike the other handlers here, this one does not keep the child handlers; it
 * stores only the numeric value each child yields.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBinning extends ElementHandlerDefault
{
	//attributes
  public STIntervalClosedSide intervalClosed;

  /**
   * overflow and underflow keep the raw attribute text without parsing, so any interpretation is
   * left to the code that reads them.
   */
  public String overflow;

  public String underflow;

	//elements
  public Long binCount;
  /**
   * binCount and binSize are boxed types, so null means the element never appeared; a repeated
   * element overwrites the earlier value.
   */
  public Double binSize;

  public CTBinning(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setBinCount(Long val)
  {
    binCount = val;
  }

  public void setBinSize(Double val)
  {
    binSize = val;
  }

  public void setIntervalClosed(STIntervalClosedSide val)
  {
    intervalClosed = val;
  }

  public void setOverflow(String val)
  {
    overflow = val;
  }

  public void setUnderflow(String val)
  {
    underflow = val;
  }



  @Override
  public void startElement(String uri,  String localName, String qName, Attributes atts) throws SAXException
  {
	  // intervalClosed stays null when the attribute is absent; a present value is mapped through
	  // STIntervalClosedSide.fromValue.
	  String avalue = getValue(atts, "intervalClosed");
	  if(avalue != null)
		  setIntervalClosed(STIntervalClosedSide.fromValue(avalue));

	  avalue = getValue(atts, "overflow");
	  if(avalue != null)
		  setOverflow(avalue);

	  avalue = getValue(atts, "underflow");
	  if(avalue != null)
		  setUnderflow(avalue);

    super.startElement(uri, localName, qName, atts);
  }

  @Override
  public void attachChild(IElementHandler aChild)
  {
	  if( ((ElementHandlerDefault)aChild).namespaceId == 69)
    {
      switch(((ElementHandlerDefault)aChild).elementId.ordinal())
      {
        case ElementNames.ID_binCount:
          // Only the number returned by the child's getLong is stored, and the child object is not
          // kept; binSize below uses getDouble in the same way.
          setBinCount(((ElementHandlerDefault)aChild).getLong());
          return;
        case ElementNames.ID_binSize:
          setBinSize(((ElementHandlerDefault)aChild).getDouble());
          return;
      }
    }

	  super.attachChild(aChild);
  }


}
