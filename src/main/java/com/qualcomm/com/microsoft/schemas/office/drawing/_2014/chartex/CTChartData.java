/*
 * Gathers a chart's data section. attachChild sorts children from namespace id 69 into a list of
 * data blocks, one external data reference and one extension list, and sends everything else to
 * the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTChartData extends ElementHandlerDefault
{
	//elements

  public List<CTData> data;
  public CTExternalData externalData;
  public CTExtensionList extLst;

  public CTChartData(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  /**
   * Unlike the other setters, this one appends: three data children give a list of size three, and
   * the list is created on the first call.
   */
  public void setData(CTData val)
  {
    if(data == null)
      data = new ArrayList<CTData>();

    data.add(val);
  }

  public void setExternalData(CTExternalData val)
  {
    externalData = val;
  }

  public void setExtLst(CTExtensionList val)
  {
    extLst = val;
  }


  @Override
  public void attachChild(IElementHandler aChild)
  {
	  if( ((ElementHandlerDefault)aChild).namespaceId == 69)
    {
      switch(((ElementHandlerDefault)aChild).elementId.ordinal())
      {
        case ElementNames.ID_data:
          setData((CTData)aChild);
          return;
        case ElementNames.ID_extLst:
          setExtLst((CTExtensionList)aChild);
          return;
        case ElementNames.ID_externalData:
          setExternalData((CTExternalData)aChild);
          return;
      }
    }

	  super.attachChild(aChild);
  }


}
