/*
 * Parses one element's attributes into public fields and gathers its child handlers. startElement
 * reads nineteen attributes: booleans via getBoolean, colorId and the zoom values via getLong,
 * view via STSheetViewType.fromValue and workbookViewId via getlong. It then calls the base
 * handler. attachChild sorts namespace-28 children by element ordinal. pane and extLst keep the
 * latest child, while selection and pivotSelection children are appended to lazily created lists
 * in arrival order. Anything else goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetView extends ElementHandlerDefault
{
public	Long	colorId;
public	Boolean	defaultGridColor;
public	Boolean	rightToLeft;
public	Boolean	showFormulas;
public	Boolean	showGridLines;
public	Boolean	showOutlineSymbols;
public	Boolean	showRowColHeaders;
public	Boolean	showRuler;
public	Boolean	showWhiteSpace;
public	Boolean	showZeros;
public	Boolean	tabSelected;
public	String	topLeftCell;
public	STSheetViewType	view;
public	Boolean	windowProtection;
/**
 * This is the only primitive attribute field, so when workbookViewId is absent it stays 0 and
 * cannot be told apart from an explicit 0.
 */
public	long	workbookViewId;
public	Long	zoomScale;
public	Long	zoomScaleNormal;
public	Long	zoomScalePageLayoutView;
public	Long	zoomScaleSheetLayoutView;

public	CTPane	pane;
/**
 * Both lists stay null until their first child arrives, so a reader must check for null rather
 * than expect an empty list.
 */
public	java.util.List<CTSelection>	selection;
public	java.util.List<CTPivotSelection>	pivotSelection;
public	CTExtensionList	extLst;

public CTSheetView(int namespaceId, ElementNames elementId)
{
	super(namespaceId,elementId);
}

public void setExtLst(CTExtensionList value)
{
	extLst	=	value;
}

public void setPane(CTPane value)
{
	pane	=	value;
}

/**
 * Despite the set prefix, this appends: each call adds one more entry, and duplicates are kept in
 * the order received.
 */
public void setPivotSelection(CTPivotSelection value)
{
	if(pivotSelection==null)
	{
		pivotSelection	=	new java.util.ArrayList<CTPivotSelection>();
	}
	pivotSelection.add(value);
}

public void setSelection(CTSelection value)
{
	if(selection==null)
	{
		selection	=	new java.util.ArrayList<CTSelection>();
	}
	selection.add(value);
}

public void setColorId(Long value)
{
	colorId	=	value;
}

public void setDefaultGridColor(Boolean value)
{
	defaultGridColor	=	value;
}

public void setRightToLeft(Boolean value)
{
	rightToLeft	=	value;
}

public void setShowFormulas(Boolean value)
{
	showFormulas	=	value;
}

public void setShowGridLines(Boolean value)
{
	showGridLines	=	value;
}

public void setShowOutlineSymbols(Boolean value)
{
	showOutlineSymbols	=	value;
}

public void setShowRowColHeaders(Boolean value)
{
	showRowColHeaders	=	value;
}

public void setShowRuler(Boolean value)
{
	showRuler	=	value;
}

public void setShowWhiteSpace(Boolean value)
{
	showWhiteSpace	=	value;
}

public void setShowZeros(Boolean value)
{
	showZeros	=	value;
}

public void setTabSelected(Boolean value)
{
	tabSelected	=	value;
}

public void setTopLeftCell(String value)
{
	topLeftCell	=	value;
}

public void setView(STSheetViewType value)
{
	view	=	value;
}

public void setWindowProtection(Boolean value)
{
	windowProtection	=	value;
}

public void setWorkbookViewId(long value)
{
	workbookViewId	=	value;
}

public void setZoomScale(Long value)
{
	zoomScale	=	value;
}

public void setZoomScaleNormal(Long value)
{
	zoomScaleNormal	=	value;
}

public void setZoomScalePageLayoutView(Long value)
{
	zoomScalePageLayoutView	=	value;
}

public void setZoomScaleSheetLayoutView(Long value)
{
	zoomScaleSheetLayoutView	=	value;
}

@Override
public void startElement(String namespaceURI,String localName,String qName,Attributes atts) throws SAXException
{
	String strValue	=	getValue(atts,"colorId");
	if(strValue!=null)
	{
		setColorId(getLong(strValue));
	}
	strValue	=	getValue(atts,"defaultGridColor");
	if(strValue!=null)
	{
		setDefaultGridColor(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"rightToLeft");
	if(strValue!=null)
	{
		setRightToLeft(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"showFormulas");
	if(strValue!=null)
	{
		setShowFormulas(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"showGridLines");
	if(strValue!=null)
	{
		setShowGridLines(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"showOutlineSymbols");
	if(strValue!=null)
	{
		setShowOutlineSymbols(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"showRowColHeaders");
	if(strValue!=null)
	{
		setShowRowColHeaders(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"showRuler");
	if(strValue!=null)
	{
		setShowRuler(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"showWhiteSpace");
	if(strValue!=null)
	{
		setShowWhiteSpace(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"showZeros");
	if(strValue!=null)
	{
		setShowZeros(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"tabSelected");
	if(strValue!=null)
	{
		setTabSelected(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"topLeftCell");
	if(strValue!=null)
	{
		setTopLeftCell(strValue);
	}
	strValue	=	getValue(atts,"view");
	if(strValue!=null)
	{
		// The attribute text is mapped through STSheetViewType.fromValue, so how an unrecognized
		// value is handled is decided by that type.
		setView(STSheetViewType.fromValue(strValue));
	}
	strValue	=	getValue(atts,"windowProtection");
	if(strValue!=null)
	{
		setWindowProtection(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"workbookViewId");
	if(strValue!=null)
	{
		// getlong is used because setWorkbookViewId takes a primitive long, unlike the boxed
		// colorId and zoom setters fed by getLong.
		setWorkbookViewId(getlong(strValue));
	}
	strValue	=	getValue(atts,"zoomScale");
	if(strValue!=null)
	{
		setZoomScale(getLong(strValue));
	}
	strValue	=	getValue(atts,"zoomScaleNormal");
	if(strValue!=null)
	{
		setZoomScaleNormal(getLong(strValue));
	}
	strValue	=	getValue(atts,"zoomScalePageLayoutView");
	if(strValue!=null)
	{
		setZoomScalePageLayoutView(getLong(strValue));
	}
	strValue	=	getValue(atts,"zoomScaleSheetLayoutView");
	if(strValue!=null)
	{
		setZoomScaleSheetLayoutView(getLong(strValue));
	}

	super.startElement(namespaceURI,localName,qName,atts);
}

@Override
public void attachChild(IElementHandler eh)
{
	if(((ElementHandlerDefault)eh).namespaceId==28)
	{
		// The case values are ordinals of ElementNames, so they depend on its constant order. A
		// matching child is cast to the type of the setter it goes to.
		switch(((ElementHandlerDefault)eh).elementId.ordinal())
		{
			case	1170:
				setExtLst((CTExtensionList)eh);
				break;
			case	1873:
				setPane((CTPane)eh);
				break;
			case	1947:
				setPivotSelection((CTPivotSelection)eh);
				break;
			case	2221:
				setSelection((CTSelection)eh);
				break;
			default:
				// Children in namespace 28 with no matching case fall through to the base class,
				// as do children from any other namespace.
				super.attachChild(eh);
		}
	}
	else
	{
		super.attachChild(eh);
	}
}

}
