/*
 * Reads a colour attribute and three theme attributes, converting each from its string form, and
 * sorts child handlers into a drawing field or a catch-all list. Unlike the other handlers here,
 * attachChild never calls the base attachChild. Any child other than the namespace-35 ordinal
 * 1083, from any namespace, is appended to anyAndAny.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBackground extends ElementHandlerDefault
{


  /**
   * Lazily created; holds every child that attachChild does not route to drawing, in arrival
   * order.
   */
  public List<ElementHandlerDefault> anyAndAny;
  public CTDrawing drawing;
  public ST_HexColor color;
  public STThemeColor themeColor;
  /**
   * Bytes produced by getHexBinary from the themeShade attribute; themeTint below is filled the
   * same way.
   */
  public byte[] themeShade;
  public byte[] themeTint;

  public CTBackground(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setAnyAndAny(ElementHandlerDefault val)
  {
    if (anyAndAny == null)
    {
      anyAndAny = new ArrayList<ElementHandlerDefault>();
    }
    anyAndAny.add(val);
  }

  public void setDrawing(CTDrawing val)
  {
    drawing = val;
  }

  public void setColor(ST_HexColor val)
  {
    color = val;
  }

  public void setThemeColor(STThemeColor val)
  {
    themeColor = val;
  }

  public void setThemeShade(byte[] val)
  {
    themeShade = val;
  }

  public void setThemeTint(byte[] val)
  {
    themeTint = val;
  }


  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    // Each attribute is converted independently, and an absent one leaves its field null on a new
    // handler, so any combination of the four may be set.
    String attrVal = getValue(atts, "color");
    if (attrVal != null)
    {
      this.setColor(ST_HexColor.fromValue(attrVal));
    }
    attrVal = getValue(atts, "themeColor");
    if (attrVal != null)
    {
      this.setThemeColor(STThemeColor.fromValue(attrVal));
    }
    attrVal = getValue(atts, "themeShade");
    if (attrVal != null)
    {
      this.setThemeShade(getHexBinary(attrVal));
    }
    attrVal = getValue(atts, "themeTint");
    if (attrVal != null)
    {
      this.setThemeTint(getHexBinary(attrVal));
    }
    super.startElement(uri, localName, qName, atts);
  }


  public void attachChild(IElementHandler eh)
  {
    boolean processed = false;
    if (((ElementHandlerDefault) eh).namespaceId == 35)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        case 1083:
          // A second child with this ordinal replaces the first drawing rather than going to the
          // list.
          this.setDrawing((CTDrawing) eh);
          processed = true;
          break;

      }
    }
    if (!processed)
      this.setAnyAndAny((ElementHandlerDefault) eh);
  }
}
