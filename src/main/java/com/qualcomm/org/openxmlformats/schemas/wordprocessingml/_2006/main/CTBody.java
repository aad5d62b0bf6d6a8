/*
 * Sorts the children of a container element into an ordered list of block-level handlers plus a
 * single CTSectPr. attachChild checks namespace 16, then namespace 35, and appends every listed
 * ordinal to egBlockLevelElts except 2213, which is stored alone in sectPr. Anything unmatched
 * goes to the base attachChild. createChild supplies concrete handler types for ordinals 2206 and
 * 883, which attachChild later appends to the same list.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTBody extends ElementHandlerDefault
{


  /**
   * Created on first use; keeps block children in arrival order and never contains sectPr, so the
   * position of sectPr among its siblings is not recorded.
   */
  public List<ElementHandlerDefault> egBlockLevelElts;
  public CTSectPr sectPr;

  public CTBody(int namespaceID, ElementNames elementId)
  {
    super(namespaceID, elementId);
  }

  public void setEgBlockLevelElts(ElementHandlerDefault val)
  {
    if (egBlockLevelElts == null)
    {
      egBlockLevelElts = new ArrayList<ElementHandlerDefault>();
    }
    egBlockLevelElts.add(val);
  }

  public void setSectPr(CTSectPr val)
  {
    sectPr = val;
  }


  public void attachChild(IElementHandler eh)
  {
    boolean processed = false;
    // The two namespace blocks are independent ifs; only one can match a given handler.
    if (((ElementHandlerDefault) eh).namespaceId == 16)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        // Namespace 16 accepts the same two ordinals as CTBdoContentRun.
        case 1805:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1806:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;

      }
    }
    if (((ElementHandlerDefault) eh).namespaceId == 35)
    {
      // cases are ElementNames ordinals
      switch (((ElementHandlerDefault) eh).elementId.ordinal())
      {
        // Every namespace-35 case except 2213 appends to the list, so accepting another
        // block-level type needs only its ordinal here, with its handler class coming from
        // createChild or the base class.
        case 402:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 574:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 575:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 796:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 797:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 883:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 888:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 889:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 890:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 891:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 892:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 893:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 894:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 895:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 976:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1461:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1708:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1709:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1710:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1711:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1712:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1713:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1856:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1896:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 1897:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2001:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2206:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;
        case 2213:
          // This class's createChild has no case for 2213, so this CTSectPr handler is whatever
          // super.createChild returns; a second such child replaces the first.
          this.setSectPr((CTSectPr) eh);
          processed = true;
          break;
        case 2517:
          this.setEgBlockLevelElts((ElementHandlerDefault) eh);
          processed = true;
          break;

      }
    }
    // Unlisted ordinals and other namespaces reach the base attachChild instead of the list.
    if (!processed)
      super.attachChild(eh);
  }

  /**
   * Both ordinals built here also appear in attachChild's list, so the CTSdtBlock and
   * CTCustomXmlBlock handlers end up in egBlockLevelElts; they are constructed with namespace 35,
   * the namespace attachChild checks for them.
   */
  @Override
  public IElementHandler createChild(int namespaceID, ElementNames eName)
  {
    if (namespaceID == 35)
    {
      // cases are ElementNames ordinals
      switch (eName.ordinal())
      {
        case 2206:
          return (new CTSdtBlock(35, eName));
        case 883:
          return (new CTCustomXmlBlock(35, eName));

      }
    }
    // All other ordinals, and every namespace but 35, use the base class's choice of handler.
    return (super.createChild(namespaceID, eName));
  }

}
