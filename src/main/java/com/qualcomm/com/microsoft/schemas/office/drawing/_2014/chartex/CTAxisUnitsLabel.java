/*
 * Collects the text, text properties, shape properties and extension list of an axis units label.
 * It uses the same namespace id 69 dispatch as the axis title handler: each recognised child
 * replaces the stored field and returns, and anything else goes to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAxisUnitsLabel extends ElementHandlerDefault
{
	//elements
  public CTExtensionList    extLst;
  public CTShapeProperties  spPr;
  public CTText             tx;
  public CTTextBody         txPr;


  public CTAxisUnitsLabel(int aNSId, ElementNames aId)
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
        case ElementNames.ID_spPr:
          setSpPr((CTShapeProperties)aChild);
          return;
        // A child named tx must be a CTText handler and a child named txPr must be a CTTextBody
        // handler; a handler of another type under those names fails the cast.
        case ElementNames.ID_tx:
          setTx((CTText)aChild);
          return;
        case ElementNames.ID_txPr:
          setTxPr((CTTextBody)aChild);
          return;
      }
    }

	  // Unmatched children, including those from other namespaces, are left to the base class.
	  super.attachChild(aChild);
  }


}
