/*
 * Holds earlier run formatting: the four track-change children go to their own fields, and every
 * other formatting child it recognises is added to one list in arrival order. Unlike CTParaRPr, no
 * formatting kind has its own field here, so list entries can only be told apart by their own
 * namespaceId and elementId. createChild builds only the CTTrackChange handlers, and the rest come
 * from the base factory.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTParaRPrOriginal extends ElementHandlerDefault {
/**
 * Null until the first formatting child arrives, because setEgrPrBase creates it on first use, so
 * readers must handle null as "no children".
 */
public List <ElementHandlerDefault> egrPrBase;
public CTTrackChange ins;
public CTTrackChange del;
public CTTrackChange moveFrom;
public CTTrackChange moveTo;

  public CTParaRPrOriginal(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }
  public void setDel(CTTrackChange val) {
    this.del = val;
  }
  /**
   * Despite the set prefix this appends, so duplicates are all kept: ordinals 488, 2488, 488 give
   * a three-entry list in that order.
   */
  public void setEgrPrBase(ElementHandlerDefault val) {
    if (egrPrBase == null)
      egrPrBase = new ArrayList<ElementHandlerDefault>();
    egrPrBase.add(val);
  }
  public void setIns(CTTrackChange val) {
    this.ins = val;
  }
  public void setMoveFrom(CTTrackChange val) {
    this.moveFrom = val;
  }
  public void setMoveTo(CTTrackChange val) {
    this.moveTo = val;
  }

  @Override
  public void attachChild(IElementHandler eh) {
    // children in namespace 35 are matched by ElementNames ordinal
    if (((ElementHandlerDefault)eh).namespaceId == 35) {
      // The grouped cases are every ordinal CTParaRPr stores except 2051 and the four track-change
      // ordinals, which have their own cases below; ordinal 2051 in this class falls to the
      // default.
      switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
        case 488:
        case 489:
        case 513:
        case 669:
        case 769:
        case 852:
        case 1098:
        case 1106:
        case 1109:
        case 1121:
        case 1131:
        case 1228:
        case 1409:
        case 1431:
        case 1436:
        case 1453:
        case 1498:
        case 1509:
        case 1752:
        case 1805:
        case 1847:
        case 1972:
        case 2047:
        case 2055:
        case 2159:
        case 2241:
        case 2251:
        case 2335:
        case 2344:
        case 2372:
        case 2383:
        case 2428:
        case 2488:
        case 2489:
        case 2700:
        case 2759:
        case 2766:
        case 2781:
        case 2793: {
          // Cast only to ElementHandlerDefault, so the list accepts whatever handler class the
          // base factory produced for these ordinals.
          setEgrPrBase((ElementHandlerDefault)eh);
          break;
        }
        case 976: {
          setDel((CTTrackChange)eh);
          break;
        }
        case 1461: {
          setIns((CTTrackChange)eh);
          break;
        }
        case 1708: {
          setMoveFrom((CTTrackChange)eh);
          break;
        }
        case 1711: {
          setMoveTo((CTTrackChange)eh);
          break;
        }
        default: {
          super.attachChild(eh);
          break;
        }
      }
    } else {
      super.attachChild(eh);
    }
  }

  @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
      IElementHandler child;
      if (namespaceId == 35) {
        switch (elementId.ordinal()) {
      case 976: {
        child = new CTTrackChange(35, elementId);
      break;
      }
            case 1461: {
              child = new CTTrackChange(35, elementId);
              break;
            }
            case 1708: {
              child = new CTTrackChange(35, elementId);
              break;
            }
            case 1711: {
              child = new CTTrackChange(35, elementId);
              break;
            }
          default: {
            child = super.createChild(namespaceId, elementId);
            break;
          }
        }
      } else {
        child = super.createChild(namespaceId, elementId);
      }
      return child;
  }
}
