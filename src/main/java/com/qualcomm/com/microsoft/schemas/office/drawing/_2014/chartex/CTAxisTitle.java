/*
 * Gathers the parts of an axis title as its child handlers finish. attachChild matches children
 * from namespace id 69 by element name and stores the text, text properties, shape properties or
 * extension list in the matching field, replacing any earlier one. Other children go to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTAxisTitle extends ElementHandlerDefault
{
	//elements
  public CTExtensionList extLst;
  public CTShapeProperties spPr;
  public CTText tx;
  public CTTextBody txPr;

  public CTAxisTitle(int aNSId, ElementNames aId)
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
        // tx holds the title's text as a CTText, while txPr holds text formatting as a CTTextBody
        // from the drawingml main package; different element names set these two separate fields.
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
