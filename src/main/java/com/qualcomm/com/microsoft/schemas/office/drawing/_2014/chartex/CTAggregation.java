/*
 * Handler for an aggregation element that adds no fields or overrides, so all of its parsing
 * behaviour comes from ElementHandlerDefault.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class CTAggregation extends ElementHandlerDefault
{

  public CTAggregation(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

}
