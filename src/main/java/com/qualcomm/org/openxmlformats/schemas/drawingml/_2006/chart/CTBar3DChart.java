/*
 * Builds a 3D bar chart from its child elements in two steps that must stay in step. createChild
 * returns bar-specific handlers for the grouping and series ordinals. Once each child finishes,
 * attachChild casts it to the same types and stores it. Axis ids and series collect in lazily
 * created lists in arrival order. Every other field keeps the last matching child, and unmatched
 * children go to the base handler both when created and when attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTBar3DChart extends ElementHandlerDefault {
  
  public List<CTUnsignedInt> axId;

  public CTBarDir barDir;

  public CTDLbls dLbls;
  
  public CTExtensionList extLst;

  /**
   * gapDepth and gapWidth share the CTGapAmount type; only the ordinal (1318 or 1319) decides
   * which one is filled.
   */
  public CTGapAmount gapDepth;
  
  public CTGapAmount gapWidth;

  public CTBarGrouping grouping;

  /**
   * Null until the first series child arrives; the parser gets CTBarSer instances here because
   * createChild builds them for ordinal 2227.
   */
  public List<CTBarSer> ser;

  public CTShape shape;

  public CTBoolean varyColors;


  public CTBar3DChart(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  public void setAxId( CTUnsignedInt axId) {
    if( this.axId ==null) {
      this.axId = new ArrayList< CTUnsignedInt>();
    }
    this.axId.add(axId);
  }
  
  public void setBarDir( CTBarDir barDir) {
    this.barDir =  barDir;
  }
  
  public void setDLbls( CTDLbls dLbls) {
    this.dLbls =  dLbls;
  }

  public void setExtLst( CTExtensionList extLst) {
    this.extLst =  extLst;
  }
  
  public void setGapDepth( CTGapAmount gapDepth) {
    this.gapDepth =  gapDepth;
  }
  
  public void setGapWidth( CTGapAmount gapWidth) {
    this.gapWidth =  gapWidth;
  }
  
  public void setGrouping( CTBarGrouping grouping) {
    this.grouping =  grouping;
  }

  public void setSer( CTBarSer ser) {
    if( this.ser ==null) {
      this.ser = new ArrayList< CTBarSer>();
    }
    this.ser.add(ser);
  }
  
  public void setShape(CTShape val) {
    this.shape = val;
  }

   public void setVaryColors( CTBoolean varyColors) {
    this.varyColors =  varyColors;
  }

   @Override
   public void attachChild(IElementHandler ehIn) {
     // A child not derived from ElementHandlerDefault throws ClassCastException here.
     ElementHandlerDefault eh = (ElementHandlerDefault) ehIn;
     switch (eh.namespaceId) {
     case 1: {
       // cases are ElementNames ordinals
       switch (eh.elementId.ordinal()) {
       case 482: {
         setAxId((CTUnsignedInt) eh);
         return;
       }
       case 507: {
         setBarDir((CTBarDir) eh);
         return;
       }
       case 907: {
         setDLbls((CTDLbls) eh);
         return;
       }
       case 1170: {
         setExtLst((CTExtensionList) eh);
         return;
       }
       case 1318: {
         setGapDepth((CTGapAmount) eh);
         return;
       }
       case 1319: {
         setGapWidth((CTGapAmount) eh);
         return;
       }
       case 1354: {
         // This cast succeeds only because createChild built a CTBarGrouping for ordinal 1354; if
         // that case were removed, the base handler's instance would reach this cast and could
         // fail.
         setGrouping((CTBarGrouping) eh);
         return;
       }
       // Case order does not matter in a switch, so shape sitting before ser changes nothing.
       case 2243: {
         setShape((CTShape)eh);
         return;
       }
       case 2227: {
         // Depends on createChild returning CTBarSer for ordinal 2227, just as grouping depends on
         // ordinal 1354.
         setSer((CTBarSer) eh);
         return;
       }
       case 2763: {
         setVaryColors((CTBoolean) eh);
         return;
       }
       // Unmatched ordinals break from the inner switch, fall into the outer default and go to
       // super.attachChild.
       default: {
         break;
       }
       }
     }
     default: {
       break;
     }
     }
     super.attachChild(ehIn);
   }

  @Override
  public IElementHandler createChild(int namespaceId, ElementNames elementId) {
    switch (namespaceId) {
    case 1: {
      // grouping and ser need bar-specific handler types
      switch (elementId.ordinal()) {
      case 1354 : {
        // The handler is always created with namespace id 1, so attachChild later routes it back
        // into the namespace-1 branch.
        return new CTBarGrouping(1, elementId);
      }
      case 2227: {
        return new CTBarSer(1, elementId);
      }
      default: {
        break;
      }
      }
    }
    default: {
      break;
    }
    }
    // Every other element, in any namespace, is created by the base handler, so its type must
    // match the casts in attachChild.
    return super.createChild(namespaceId, elementId);
  }
}
