package com.syvinex.zmps.conversion.xmlCommon;

import java.util.ArrayList;
import java.util.HashMap;

public class ElementNames
{
	private String elementname;
	private static HashMap<String, ElementNames> elementToId = new HashMap<String, ElementNames>(2856);
	private static ArrayList<ElementNames> idToElement = new ArrayList<ElementNames>(2856);

	private static void peNamesInit15()
	{
		int i = 2800; // webSettings
		ElementNames en;

		en = new ElementNames("webSettings", i++);
		elementToId.put("webSettings", en);
		idToElement.add(en);

		en = new ElementNames("webVideoPr", i++);
		elementToId.put("webVideoPr", en);
		idToElement.add(en);

		en = new ElementNames("wedge", i++);
		elementToId.put("wedge", en);
		idToElement.add(en);

		en = new ElementNames("wedgeEllipseCallout", i++);
		elementToId.put("wedgeEllipseCallout", en);
		idToElement.add(en);

		en = new ElementNames("wedgeRectCallout", i++);
		elementToId.put("wedgeRectCallout", en);
		idToElement.add(en);

		en = new ElementNames("wedgeRoundRectCallout", i++);
		elementToId.put("wedgeRoundRectCallout", en);
		idToElement.add(en);

		en = new ElementNames("wgp", i++);
		elementToId.put("wgp", en);
		idToElement.add(en);

		en = new ElementNames("wheel", i++);
		elementToId.put("wheel", en);
		idToElement.add(en);

		en = new ElementNames("wheelReverse", i++);
		elementToId.put("wheelReverse", en);
		idToElement.add(en);

		en = new ElementNames("whole", i++);
		elementToId.put("whole", en);
		idToElement.add(en);

		en = new ElementNames("wholeTbl", i++);
		elementToId.put("wholeTbl", en);
		idToElement.add(en);

		en = new ElementNames("widowControl", i++);
		elementToId.put("widowControl", en);
		idToElement.add(en);

		en = new ElementNames("window", i++);
		elementToId.put("window", en);
		idToElement.add(en);

		en = new ElementNames("wipe", i++);
		elementToId.put("wipe", en);
		idToElement.add(en);

		en = new ElementNames("wireframe", i++);
		elementToId.put("wireframe", en);
		idToElement.add(en);

		en = new ElementNames("wordWrap", i++);
		elementToId.put("wordWrap", en);
		idToElement.add(en);

		en = new ElementNames("workbook", i++);
		elementToId.put("workbook", en);
		idToElement.add(en);

		en = new ElementNames("workbookPr", i++);
		elementToId.put("workbookPr", en);
		idToElement.add(en);

		en = new ElementNames("workbookProtection", i++);
		elementToId.put("workbookProtection", en);
		idToElement.add(en);

		en = new ElementNames("workbookView", i++);
		elementToId.put("workbookView", en);
		idToElement.add(en);

		en = new ElementNames("worksheet", i++);
		elementToId.put("worksheet", en);
		idToElement.add(en);

		en = new ElementNames("worksheetSource", i++);
		elementToId.put("worksheetSource", en);
		idToElement.add(en);

		en = new ElementNames("wpJustification", i++);
		elementToId.put("wpJustification", en);
		idToElement.add(en);

		en = new ElementNames("wpSpaceWidth", i++);
		elementToId.put("wpSpaceWidth", en);
		idToElement.add(en);

		en = new ElementNames("wpc", i++);
		elementToId.put("wpc", en);
		idToElement.add(en);

		en = new ElementNames("wrap", i++);
		elementToId.put("wrap", en);
		idToElement.add(en);

		en = new ElementNames("wrapIndent", i++);
		elementToId.put("wrapIndent", en);
		idToElement.add(en);

		en = new ElementNames("wrapNone", i++);
		elementToId.put("wrapNone", en);
		idToElement.add(en);

		en = new ElementNames("wrapPolygon", i++);
		elementToId.put("wrapPolygon", en);
		idToElement.add(en);

		en = new ElementNames("wrapRight", i++);
		elementToId.put("wrapRight", en);
		idToElement.add(en);

		en = new ElementNames("wrapSquare", i++);
		elementToId.put("wrapSquare", en);
		idToElement.add(en);

		en = new ElementNames("wrapThrough", i++);
		elementToId.put("wrapThrough", en);
		idToElement.add(en);

		en = new ElementNames("wrapTight", i++);
		elementToId.put("wrapTight", en);
		idToElement.add(en);

		en = new ElementNames("wrapTopAndBottom", i++);
		elementToId.put("wrapTopAndBottom", en);
		idToElement.add(en);

		en = new ElementNames("wrapTrailSpaces", i++);
		elementToId.put("wrapTrailSpaces", en);
		idToElement.add(en);

		en = new ElementNames("writeProtection", i++);
		elementToId.put("writeProtection", en);
		idToElement.add(en);

		en = new ElementNames("wsDr", i++);
		elementToId.put("wsDr", en);
		idToElement.add(en);

		en = new ElementNames("wsp", i++);
		elementToId.put("wsp", en);
		idToElement.add(en);

		en = new ElementNames("x", i++);
		elementToId.put("x", en);
		idToElement.add(en);

		en = new ElementNames("xForSave", i++);
		elementToId.put("xForSave", en);
		idToElement.add(en);

		en = new ElementNames("xMode", i++);
		elementToId.put("xMode", en);
		idToElement.add(en);

		en = new ElementNames("xVal", i++);
		elementToId.put("xVal", en);
		idToElement.add(en);

		en = new ElementNames("xf", i++);
		elementToId.put("xf", en);
		idToElement.add(en);

		en = new ElementNames("xfrm", i++);
		elementToId.put("xfrm", en);
		idToElement.add(en);

		en = new ElementNames("xmlCellPr", i++);
		elementToId.put("xmlCellPr", en);
		idToElement.add(en);

		en = new ElementNames("xmlColumnPr", i++);
		elementToId.put("xmlColumnPr", en);
		idToElement.add(en);

		en = new ElementNames("xmlPr", i++);
		elementToId.put("xmlPr", en);
		idToElement.add(en);

		en = new ElementNames("y", i++);
		elementToId.put("y", en);
		idToElement.add(en);

		en = new ElementNames("yMode", i++);
		elementToId.put("yMode", en);
		idToElement.add(en);

		en = new ElementNames("yVal", i++);
		elementToId.put("yVal", en);
		idToElement.add(en);

		en = new ElementNames("yearLong", i++);
		elementToId.put("yearLong", en);
		idToElement.add(en);

		en = new ElementNames("yearShort", i++);
		elementToId.put("yearShort", en);
		idToElement.add(en);

		en = new ElementNames("zeroAsc", i++);
		elementToId.put("zeroAsc", en);
		idToElement.add(en);

		en = new ElementNames("zeroDesc", i++);
		elementToId.put("zeroDesc", en);
		idToElement.add(en);

		en = new ElementNames("zeroWid", i++);
		elementToId.put("zeroWid", en);
		idToElement.add(en);

		en = new ElementNames("zoom", i++);
		elementToId.put("zoom", en);
		idToElement.add(en);

	}

	public static int getId(String str)
	{
		int k = -1;
		if (str != null && elementToId.containsKey(str))
			k = elementToId.get(str).ordinal();
		return k;
	}

	public static ElementNames fromInt(int k)
	{
		ElementNames retVal = null;
		try
		{
			retVal = idToElement.get(k);
		}
		catch (Exception ex)
		{
		}
		return retVal;
	}

	@Override
	public String toString()
	{
		return elementname;
	}

	public static ElementNames enumByName(String name)
	{
		ElementNames en = null;
		if (name != null && elementToId.containsKey(name))
			en = elementToId.get(name);
		return en;
	}

}
