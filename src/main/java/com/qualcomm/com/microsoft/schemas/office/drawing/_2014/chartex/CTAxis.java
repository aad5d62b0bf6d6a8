/*
 * Builds an axis model from parsed XML in two stages. startElement copies the hidden and id
 * attributes into fields before passing the event to the base class. attachChild later stores each
 * finished child handler from namespace id 69 in the field that matches its element name. Children
 * from another namespace, or with an element name not in the switch, go to the base class
 * unchanged. The public fields hold the result, and a child element that appears twice keeps only
 * the last one.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAxis extends ElementHandlerDefault
{
	//attributes
	public Boolean hidden;
  /**
   * Because id is a primitive long, it stays 0 when the id attribute is absent, while hidden stays
   * null; code that reads id cannot tell 0 from an unset value.
   */
  public long id;

	//elements
  public CTCategoryAxisScaling catScaling;
  public CTExtensionList extLst;
  public CTGridlines majorGridlines;
  public CTTickMarks majorTickMarks;
  public CTGridlines minorGridlines;
  public CTTickMarks minorTickMarks;
  public CTNumberFormat numFmt;
  public CTShapeProperties spPr;
  public CTTickLabels tickLabels;
  public CTAxisTitle title;
  public CTTextBody txPr;
  public CTAxisUnits units;
  public CTValueAxisScaling valScaling;

  public CTAxis(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setCatScaling(CTCategoryAxisScaling val)
  {
    catScaling = val;
  }

  public void setExtLst(CTExtensionList val)
  {
    extLst = val;
  }

  public void setMajorGridlines(CTGridlines val)
  {
    majorGridlines = val;
  }

  public void setMajorTickMarks(CTTickMarks val)
  {
    majorTickMarks = val;
  }

  public void setMinorGridlines(CTGridlines val)
  {
    minorGridlines = val;
  }

  public void setMinorTickMarks(CTTickMarks val)
  {
    minorTickMarks = val;
  }

  public void setNumFmt(CTNumberFormat val)
  {
    numFmt = val;
  }

  public void setSpPr(CTShapeProperties val)
  {
    spPr = val;
  }

  public void setTickLabels(CTTickLabels val)
  {
    tickLabels = val;
  }

  public void setTitle(CTAxisTitle val)
  {
    title = val;
  }

  public void setTxPr(CTTextBody val)
  {
    txPr = val;
  }

  public void setUnits(CTAxisUnits val)
  {
    units = val;
  }

  public void setValScaling(CTValueAxisScaling val)
  {
    valScaling = val;
  }

  public void setHidden(Boolean val)
  {
    hidden = val;
  }

  public void setId(long val)
  {
    id = val;
  }


  @Override
  public void startElement(String uri,  String localName, String qName, Attributes atts) throws SAXException
  {
	  // Each attribute is looked up by name and set only when present, so an absent attribute
	  // leaves its field at the default.
	  String avalue = getValue(atts, "hidden");
	  if(avalue != null)
		  setHidden(getBoolean(avalue));

	  avalue = getValue(atts, "id");
	  if(avalue != null)
      setId(getlong(avalue));

    // The attributes are read before the base call, so both fields are already set when the base
    // class handles this start tag.
    super.startElement(uri, localName, qName, atts);
  }


  @Override
  public void attachChild(IElementHandler aChild)
  {
	  // Both casts assume each child handler is an ElementHandlerDefault; a different
	  // IElementHandler implementation would throw ClassCastException.
	  if( ((ElementHandlerDefault)aChild).namespaceId == 69)
    {
      // The ID_ constants are compared with the enum ordinal, so each case matches one
      // ElementNames value. majorGridlines and minorGridlines share CTGridlines, and the two tick
      // mark fields share CTTickMarks, so only the element name tells each pair apart.
      switch(((ElementHandlerDefault)aChild).elementId.ordinal())
      {
        case ElementNames.ID_catScaling:
          setCatScaling((CTCategoryAxisScaling)aChild);
          // Returning here keeps a recognised child from also reaching super.attachChild; each
          // case below relies on the same return.
          return;
        case ElementNames.ID_extLst:
          setExtLst((CTExtensionList)aChild);
          return;
        case ElementNames.ID_majorGridlines:
          setMajorGridlines((CTGridlines)aChild);
          return;
        case ElementNames.ID_majorTickMarks:
          setMajorTickMarks((CTTickMarks)aChild);
          return;
        case ElementNames.ID_minorGridlines:
          setMinorGridlines((CTGridlines)aChild);
          return;
        case ElementNames.ID_minorTickMarks:
          setMinorTickMarks((CTTickMarks)aChild);
          return;
        case ElementNames.ID_numFmt:
          setNumFmt((CTNumberFormat)aChild);
          return;
        case ElementNames.ID_spPr:
          setSpPr((CTShapeProperties)aChild);
          return;
        case ElementNames.ID_tickLabels:
          setTickLabels((CTTickLabels)aChild);
          return;
        case ElementNames.ID_title:
          setTitle((CTAxisTitle)aChild);
          return;
        case ElementNames.ID_txPr:
          setTxPr((CTTextBody)aChild);
          return;
        case ElementNames.ID_units:
          setUnits((CTAxisUnits)aChild);
          return;
        case ElementNames.ID_valScaling:
          setValScaling((CTValueAxisScaling)aChild);
          return;
      }
    }

	  // This line is reached for children of other namespaces and for names in namespace 69 that
	  // are not listed above.
	  super.attachChild(aChild);
  }


}
