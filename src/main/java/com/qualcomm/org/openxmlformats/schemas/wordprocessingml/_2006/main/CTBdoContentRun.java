/*
 * Reads a direction value from the val attribute and gathers mixed content children into one
 * ordered list. attachChild tests the child's namespace id against 16 and then 35. Every ordinal
 * listed under either namespace is appended to egpContent with no type-specific setter, so the
 * list mixes handler types. Children matching no listed ordinal go to the base attachChild.
 * createChild is not overridden, so every child handler is built by the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBdoContentRun extends ElementHandlerDefault
{


  /**
   * Null until the first listed child arrives; entries keep document order, so readers must check
   * each entry's type or elementId to tell them apart.
   */
  public List<ElementHandlerDefault> egpContent;
  public STDirection val;

  public CTBdoContentRun(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setEgpContent(ElementHandlerDefault val)
  {
    if (egpContent == null)
    {
      egpContent = new ArrayList<ElementHandlerDefault>();
    }
    egpContent.add(val);
  }

  public void setVal(STDirection val)
  {
    this.val = val;
  }


  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    // STDirection.fromValue converts the attribute string; with no val attribute the field stays
    // null on a new handler.
    String attrVal = getValue(atts, "val");
    if (attrVal != null)
    {
      this.setVal(STDirection.fromValue(attrVal));
    }
    super.startElement(uri, localName, qName, atts);
  }


  public void attachChild(IElementHandler eh)
  {
    boolean processed = false;
    // The two namespace checks are separate ifs rather than else-if; a handler has one
    // namespaceId, so at most one block can set processed.
    if (((ElementHandlerDefault) eh).namespaceId == 16)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        // Namespace 16 contributes only ordinals 1805 and 1806, the same pair CTBody accepts from
        // that namespace.
        case 1805:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1806:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;

      }
    }
    if (((ElementHandlerDefault) eh).namespaceId == 35)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        // Against CTBody's namespace-35 list, this one adds 512, 998, 1235, 1428, 2041, 2337 and
        // 2454 and lacks 402, 1856, 2213 and 2517; the remaining ordinals are shared.
        case 512:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 574:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 575:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 796:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 797:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 883:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 888:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 889:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 890:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 891:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 892:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 893:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 894:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 895:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 976:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 998:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1235:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1428:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1461:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1708:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1709:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1710:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1711:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1712:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1713:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1896:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1897:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2001:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2041:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2206:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2337:
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2454:
          // Every case, this last one included, only appends and marks processed, so accepting
          // another element type means adding its ordinal here; anything left out reaches the base
          // class instead.
          this.setEgpContent((ElementHandlerDefault) eh);
          processed = true;
          break;

      }
    }
    // Reached for unlisted ordinals in namespaces 16 and 35 and for every child from any other
    // namespace.
    if (!processed)
      super.attachChild(eh);
  }

}
