/*
 * Gathers a slide transition. startElement reads the advClick, advTm and spd attributes, and
 * attachChild stores each transition-effect child or sound action in its own field, keyed by
 * namespace 24 and element ordinal. createChild supplies only the CTExtensionListModify for
 * ordinal 1170, which attachChild casts back; every other child object comes from the base
 * createChild, and unmatched children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSlideTransition extends ElementHandlerDefault
{
   public CTSlideTransition(int namespaceId, ElementNames elementId)
   {
      super(namespaceId, elementId);
   }

   
   /**
    * Each effect has its own field. The class keeps them independently and does not check how many
    * are set when an element carries several effect children.
    */
   public CTOrientationTransition checker;

   public void setChecker(CTOrientationTransition val)
   {
      checker = val;
   }

   public CTTransitionSoundAction sndAc;

   public void setSndAc(CTTransitionSoundAction val)
   {
      sndAc = val;
   }

   
   
   public CTOptionalBlackTransition cut;

   public void setCut(CTOptionalBlackTransition val)
   {
      cut = val;
   }
   
   public CTEmpty random;

   public void setRandom(CTEmpty val)
   {
      random = val;
   }
   
   public CTEmpty circle;

   public void setCircle(CTEmpty val)
   {
      circle = val;
   }


  
   public CTCornerDirectionTransition strips;

public void setStrips(CTCornerDirectionTransition val)
{
	strips = val;
}

public CTEmpty diamond;

public void setDiamond(CTEmpty val)
{
	diamond = val;
}

public CTOrientationTransition randomBar;

public void setRandomBar(CTOrientationTransition val)
{
	randomBar = val;
}

public CTEmpty plus;

public void setPlus(CTEmpty val)
{
	plus = val;
}

public CTEmpty wedge;

public void setWedge(CTEmpty val)
{
	wedge = val;
}

   public CTEmpty newsflash;


public void setNewsflash(CTEmpty val)
{
	newsflash = val;
}

public CTEmpty dissolve;

public void setDissolve(CTEmpty val)
{
	dissolve = val;
}

   public CTExtensionListModify extLst;

   public void setExtLst(CTExtensionListModify val)
   {
      extLst = val;
   }

   public CTOptionalBlackTransition fade;

   public void setFade(CTOptionalBlackTransition val)
   {
      fade = val;
   }

   public CTSideDirectionTransition push;

   public void setPush(CTSideDirectionTransition val)
   {
      push = val;
   }

   
   
   public CTSideDirectionTransition wipe;

   public void setWipe(CTSideDirectionTransition val)
   {
      wipe = val;
   }
   
   public CTSplitTransition split;

   public void setSplit(CTSplitTransition val)
   {
      split = val;
   }
   
   public CTOrientationTransition comb;

public void setComb(CTOrientationTransition val)
{
	comb = val;
}
	
   public CTOrientationTransition blinds;

   public void setBlinds(CTOrientationTransition val)
   {
      blinds = val;
   }

   
   public CTInOutTransition zoom;

   public void setZoom(CTInOutTransition val)
   {
      zoom = val;
   }

   public CTWheelTransition wheel;

   public void setWheel(CTWheelTransition val)
   {
      wheel = val;
   }

   public CTEightDirectionTransition pull;

   public void setPull(CTEightDirectionTransition val)
   {
      pull = val;
   }

   public CTEightDirectionTransition cover;

   public void setCover(CTEightDirectionTransition val)
   {
      cover = val;
   }

   public STTransitionSpeed spd;

   public void setSpd(STTransitionSpeed val)
   {
      spd = val;
   }

   /**
    * Stored as a boxed Long from getLong, so it stays null when advTm is absent. The number is
    * kept as given, with no unit conversion.
    */
   public Long advTm;

   public void setAdvTm(Long val)
   {
      advTm = val;
   }

   /**
    * Null when advClick is absent, which keeps an absent flag distinct from an explicit false.
    */
   public Boolean advClick;

   public void setAdvClick(Boolean val)
   {
      advClick = val;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes atts)
         throws SAXException
   {
      String attrVal = null;
      // Attributes are read before super.startElement, so these fields are filled by the time the
      // base handler sees the element. Each read is independent and skipped when getValue returns
      // null.
      attrVal = getValue(atts, "advClick");
      if (attrVal != null)
      {
         setAdvClick(getBoolean(attrVal));
      }
      attrVal = getValue(atts, "advTm");
      if (attrVal != null)
      {
         setAdvTm(getLong(attrVal));
      }
      attrVal = getValue(atts, "spd");
      if (attrVal != null)
      {
         // fromValue turns the speed text into an STTransitionSpeed, and it decides what happens
         // on an unknown value.
         setSpd(STTransitionSpeed.fromValue(attrVal));
      }
      super.startElement(uri, localName, qName, atts);
   }

   @Override
   public void attachChild(IElementHandler eh)
   {
      // Dispatch goes by element ordinal, not by the Java type of the child, so several ordinals
      // share a type. For example, 724, 2062, 551 and 790 all cast to CTOrientationTransition and
      // land in checker, randomBar, blinds and comb respectively.
      if (((ElementHandlerDefault) eh).namespaceId == 24)
      {
         switch (((ElementHandlerDefault) eh).elementId.ordinal()) 
         {
         case 724:
         	setChecker((CTOrientationTransition) eh);
         	return;
         case 2346:
            	setSndAc((CTTransitionSoundAction) eh);
            	return;
         case 2062:
            	setRandomBar((CTOrientationTransition) eh);
            	return;
          // Seven ordinals map to CTEmpty fields. Because each setter simply overwrites, a second
          // child with the same ordinal replaces the first.
          case 1968:
             setPlus((CTEmpty) eh);
             return;
         case 1736:
            setNewsflash((CTEmpty) eh);
            return;
         case 1013:
            setDissolve((CTEmpty) eh);
            return;
          // This cast relies on createChild below having built a CTExtensionListModify for ordinal
          // 1170; changing one without the other would break the cast.
          case 1170:
             setExtLst((CTExtensionListModify) eh);
             return;
          case 1186:
             setFade((CTOptionalBlackTransition) eh);
             return;
          // Fade (1186) and cut (897) share CTOptionalBlackTransition, and push (2024) and wipe
          // (2813) share CTSideDirectionTransition. Swapping an ordinal here would store the data
          // in the wrong field without any error.
          case 897:
             setCut((CTOptionalBlackTransition) eh);
             return;
          case 2024:
             setPush((CTSideDirectionTransition) eh);
             return;
          case 2061:
             setRandom((CTEmpty) eh);
             return;
	          case 2384:
	             setSplit((CTSplitTransition) eh);
	             return;
	          case 551:
	             setBlinds((CTOrientationTransition) eh);
	             return;
	          case 730:
	             setCircle((CTEmpty) eh);
	             return;
          case 2855:
             setZoom((CTInOutTransition) eh);
             return;
          case 2807:
             setWheel((CTWheelTransition) eh);
             return;
          // Cover (841) and pull (2023) both take CTEightDirectionTransition, while zoom, wheel,
          // split and strips each use their own type.
          case 841:
             setCover((CTEightDirectionTransition) eh);
             return;
          case 790:
         	    setComb((CTOrientationTransition) eh);
         	    return;
         case 2023:
            setPull((CTEightDirectionTransition) eh);
            return;
          case 2813:
             setWipe((CTSideDirectionTransition) eh);
             return;
             case 2434:
            	 setStrips((CTCornerDirectionTransition) eh);
                 return;
                 case 994:
                	 setDiamond((CTEmpty) eh);
                     return;
                     case 2802:
                    	 setWedge((CTEmpty) eh);
                         return;
         default:
            break;
         }
      }
      super.attachChild(eh);
   }

   @Override
   public IElementHandler createChild(int namespaceId, ElementNames elementId)
   {
      if (namespaceId == 24)
      {
         switch (elementId.ordinal()) 
         {
         // Only ordinal 1170 in namespace 24 is built here. Every other case returns the base
         // result, so the other casts in attachChild depend on the base createChild producing
         // matching types.
         case 1170:
            return new CTExtensionListModify(24, elementId );
         default:
            break;
         }
      }
      return super.createChild(namespaceId, elementId);
   }
}
