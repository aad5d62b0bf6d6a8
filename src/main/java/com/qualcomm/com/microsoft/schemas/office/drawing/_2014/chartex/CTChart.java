/*
 * Builds a chart from its id attribute and its title, plot area, legend and extension list
 * children. createChild steps in before a child is parsed, so a title in namespace id 69 gets a
 * CTChartTitle handler. attachChild then stores that finished handler along with the other
 * recognised children. The two overrides must agree: attachChild casts an ID_title child to
 * CTChartTitle, which works only because createChild created it as one.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChart extends ElementHandlerDefault
{
	//attributes
  public String id;

	//elements
	public CTExtensionList extLst;
  public CTLegend legend;
  public CTPlotArea plotArea;
  public CTChartTitle title;

  public CTChart(int aNSId, ElementNames aId)
  {
 	  super(aNSId, aId);
  }

  public void setExtLst(CTExtensionList val)
  {
    extLst = val;
  }

  public void setLegend(CTLegend val)
  {
    legend = val;
  }

  public void setPlotArea(CTPlotArea val)
  {
    plotArea = val;
  }

  public void setTitle(CTChartTitle val)
  {
    title = val;
  }

  public void setId(String val)
  {
    id = val;
  }


  @Override
  public void startElement(String uri,  String localName, String qName, Attributes atts) throws SAXException
  {
	  String avalue = getValue(atts, "id");
	  if(avalue != null)
		  setId(avalue);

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
        case ElementNames.ID_legend:
          setLegend((CTLegend)aChild);
          return;
        case ElementNames.ID_plotArea:
          setPlotArea((CTPlotArea)aChild);
          return;
        // Without the createChild override below, a title child would be whatever the base class
        // creates for ID_title, and this cast could throw ClassCastException.
        case ElementNames.ID_title:
          setTitle((CTChartTitle)aChild);
          return;
      }
    }

	  super.attachChild(aChild);
  }

  @Override
  public IElementHandler createChild(int aNSId, ElementNames aId)
  {
	  // special processing for ones that don't follow the rules... their element names are not unique, so use namespace to differentiate
	  if( aNSId == 69)
	  {
		  switch( aId.ordinal())
		  {
			  // The new handler is given 69 as its namespace id, so the namespace check in
			  // attachChild matches it later.
			  case ElementNames.ID_title :
				  return new CTChartTitle(69, aId);
		  }
	  }

	  // Every other namespace or element name keeps the base class's choice of handler.
	  return super.createChild(aNSId, aId);
  }
}
