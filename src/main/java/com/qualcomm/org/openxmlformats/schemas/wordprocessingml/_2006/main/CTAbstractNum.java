/*
 * Collects one SAX element's attribute and child handlers into public fields. startElement reads
 * abstractNumId, then lets the base class handle the tag. attachChild matches each child handler's
 * namespace id and ElementNames ordinal and stores it through the matching setter; unmatched
 * children fall through to the base attachChild. createChild builds a CTString for the one ordinal
 * that ends up in name and leaves every other child type to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAbstractNum extends ElementHandlerDefault
{


  /**
   * Created on the first setLvl call, so null means no matching child arrived; entries keep
   * arrival order.
   */
  public List<CTLvl> lvl;
  public CTMultiLevelType multiLevelType;
  public CTString name;
  public CTLongHexNumber nsid;
  public CTString numStyleLink;
  public CTString styleLink;
  public CTLongHexNumber tmpl;
  public BigInteger abstractNumId;

  public CTAbstractNum(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setLvl(CTLvl val)
  {
    if (lvl == null)
    {
      lvl = new ArrayList<CTLvl>();
    }
    lvl.add(val);
  }

  public void setMultiLevelType(CTMultiLevelType val)
  {
    multiLevelType = val;
  }

  public void setName(CTString val)
  {
    name = val;
  }

  public void setNsid(CTLongHexNumber val)
  {
    nsid = val;
  }

  public void setNumStyleLink(CTString val)
  {
    numStyleLink = val;
  }

  public void setStyleLink(CTString val)
  {
    styleLink = val;
  }

  public void setTmpl(CTLongHexNumber val)
  {
    tmpl = val;
  }

  public void setAbstractNumId(BigInteger val)
  {
    abstractNumId = val;
  }


  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    // An absent attribute leaves abstractNumId unchanged, which is null on a new handler; a
    // present one is converted with getBigInteger before it is stored.
    String attrVal = getValue(atts, "abstractNumId");
    if (attrVal != null)
    {
      this.setAbstractNumId(getBigInteger(attrVal));
    }
    super.startElement(uri, localName, qName, atts);
  }


  public void attachChild(IElementHandler eh)
  {
    boolean processed = false;
    // The cast requires every child to be an ElementHandlerDefault; any other IElementHandler
    // throws ClassCastException here.
    if (((ElementHandlerDefault) eh).namespaceId == 35)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        case 1776:
          // Single-valued fields are overwritten, so a second child with the same ordinal replaces
          // the first; only the setLvl case accumulates.
          this.setNsid((CTLongHexNumber) eh);
          processed = true;
          break;
        case 1721:
          this.setMultiLevelType((CTMultiLevelType) eh);
          processed = true;
          break;
        case 2647:
          this.setTmpl((CTLongHexNumber) eh);
          processed = true;
          break;
        case 1727:
          this.setName((CTString) eh);
          processed = true;
          break;
        case 2444:
          this.setStyleLink((CTString) eh);
          processed = true;
          break;
        case 1794:
          this.setNumStyleLink((CTString) eh);
          processed = true;
          break;
        case 1612:
          this.setLvl((CTLvl) eh);
          processed = true;
          break;

      }
    }
    if (!processed)
      super.attachChild(eh);
  }

  public IElementHandler createChild(int namespaceID, ElementNames eName)
  {
    if (namespaceID == 35)
    {
      // cases are ElementNames ordinals
      switch (eName.ordinal())
      {
        // This is the ordinal attachChild routes to setName, so the CTString built here lands in
        // name; every other ordinal, including those stored in lvl or nsid, gets its handler from
        // the base class.
        case 1727:
          return (new CTString(35, eName));

      }
    }
    return (super.createChild(namespaceID, eName));
  }
}
