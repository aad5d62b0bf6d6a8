/*
 * Collects the string data cache child of a filtered literal cache element: attachChild keeps a
 * child from namespace id 67 whose element is strCache in strCache, and hands every other child to
 * the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTStrFilteredLiteralCache extends ElementHandlerDefault
{
	//elements
  public CTStrData strCache;

  public CTStrFilteredLiteralCache(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setStrCache(CTStrData val)
  {
    strCache = val;
  }


  @Override
  public void attachChild(IElementHandler aChild)
  {
	  // The casts assume each child handler is an ElementHandlerDefault; any other IElementHandler
	  // implementation would throw ClassCastException here.
	  if( ((ElementHandlerDefault)aChild).namespaceId == 67)
    {
      switch(((ElementHandlerDefault)aChild).elementId.ordinal())
      {
        case ElementNames.ID_strCache:
          setStrCache((CTStrData)aChild);
          return;
      }
    }

	  super.attachChild(aChild);
  }


}
