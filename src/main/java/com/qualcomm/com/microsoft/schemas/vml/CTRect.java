/*
 * Turns one parsed XML element into a CTRect object by copying its attributes into typed public
 * fields and collecting selected child handlers. When the element opens, startElement looks up
 * each attribute by name. If the attribute is present, it converts the text to an enum (through
 * fromValue), a BigInteger, a Float, or keeps it as a String, and stores it through a setter.
 * Control then passes to ElementHandlerDefault. Later, each finished child handler arrives in
 * attachChild, which checks its namespaceId and elementId ordinal. Twenty-three listed pairs are
 * appended to pathOrFormulasOrHandles in arrival order, and every other child goes to the base
 * class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STBWMode;
import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.office.STHrAlign;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *
 *               Rectangle
 *
 *
 *         Java content class for CT_Rect complex type.
 *
 */
public class CTRect
    extends ElementHandlerDefault
{

    /**
     * Every attribute field starts null and gets a value only when startElement finds the matching
     * attribute, so null means "attribute absent" rather than a default. Nothing in this class
     * resets these fields, so a second startElement call on the same instance keeps earlier values
     * for attributes the new element lacks.
     */
    public STTrueFalse allowincell;
    public STTrueFalse allowoverlap;
    public String alt;
    public String borderbottomcolor;
    public String borderleftcolor;
    public String borderrightcolor;
    public String bordertopcolor;
    public STTrueFalse bullet;
    public STTrueFalse button;
    public STBWMode bwmode;
    public STBWMode bwnormal;
    public STBWMode bwpure;
    public String chromakey;
    public String clazz;
    public STTrueFalse clip;
    public STTrueFalse cliptowrap;
    public STConnectorType connectortype;
    public String coordorigin;
    public String coordsize;
    /**
     * The three dgm fields and regroupid hold values parsed by the inherited getBigInteger, so
     * they are not limited to the range of int or long.
     */
    public BigInteger dgmlayout;
    public BigInteger dgmlayoutmru;
    public BigInteger dgmnodekind;
    public STTrueFalse doubleclicknotify;
    public String fillcolor;
    public STTrueFalse filled;
    public STTrueFalse forcedash;
    public STTrueFalse hr;
    public STHrAlign hralign;
    public String href;
    public STTrueFalse hrnoshade;
    /**
     * hrpct and spt are boxed Floats filled by getFloat, which lets null stand for "not given",
     * unlike a primitive float that would default to zero.
     */
    public Float hrpct;
    public STTrueFalse hrstd;
    public String id;
    public STInsetMode insetmode;
    public STTrueFalse insetpen;
    /**
     * ole is the only field typed STTrueFalseBlank; the other yes/no attributes use STTrueFalse,
     * so its values are parsed by a different fromValue.
     */
    public STTrueFalseBlank ole;
    public STTrueFalse oleicon;
    public STTrueFalse oned;
    public String opacity;
    public STTrueFalse preferrelative;
    public STTrueFalse print;
    public BigInteger regroupid;
    public String spid;
    public Float spt;
    public String strokecolor;
    public STTrueFalse stroked;
    public String strokeweight;
    public String style;
    public String target;
    public String title;
    public STTrueFalse userdrawn;
    public STTrueFalse userhidden;
    public String wrapcoords;
    /**
     * Holds recognised child handlers of several element kinds in one list, in the order
     * attachChild receives them. It stays null until the first such child arrives, so readers must
     * check for null, not just for an empty list.
     */
    public List<ElementHandlerDefault> pathOrFormulasOrHandles;

    /**
     * The namespace id and element name passed to the base class are the same fields that an
     * attachChild like the one below reads on a child to decide where it goes. A wrong id here
     * would therefore change how a parent routes this object.
     */
    public CTRect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Despite the setter name, this appends rather than replaces. The list is created on the first
     * call, and every later call adds one more entry, duplicates included. For example, three
     * matching children produce a list of size three in arrival order.
     */
    public void setPathOrFormulasOrHandles(ElementHandlerDefault val) {
        if (pathOrFormulasOrHandles == null) {
            pathOrFormulasOrHandles = new ArrayList<ElementHandlerDefault>();
        }
        pathOrFormulasOrHandles.add(val);
    }

      /**
       * Each setter from here to setWrapcoords only assigns its field. startElement calls them
       * with values that are already converted, and because the fields are public, a direct
       * assignment has the same effect.
       */
      public void setAllowincell(STTrueFalse val) {
          allowincell = val;
      }
    
      public void setAllowoverlap(STTrueFalse val) {
          allowoverlap = val;
      }
    
      public void setAlt(String val) {
          alt = val;
      }
    
      public void setBorderbottomcolor(String val) {
          borderbottomcolor = val;
      }
    
      public void setBorderleftcolor(String val) {
          borderleftcolor = val;
      }
    
      public void setBorderrightcolor(String val) {
          borderrightcolor = val;
      }
    
      public void setBordertopcolor(String val) {
          bordertopcolor = val;
      }
    
      public void setBullet(STTrueFalse val) {
          bullet = val;
      }
    
      public void setButton(STTrueFalse val) {
          button = val;
      }
    
      public void setBwmode(STBWMode val) {
          bwmode = val;
      }
    
      public void setBwnormal(STBWMode val) {
          bwnormal = val;
      }
    
      public void setBwpure(STBWMode val) {
          bwpure = val;
      }
    
      public void setChromakey(String val) {
          chromakey = val;
      }
    
      /**
       * Backs the XML attribute named "class": the field and setter use clazz because class is a
       * reserved word in Java.
       */
      public void setClazz(String val) {
          clazz = val;
      }
    
      public void setClip(STTrueFalse val) {
          clip = val;
      }
    
      public void setCliptowrap(STTrueFalse val) {
          cliptowrap = val;
      }
    
      public void setConnectortype(STConnectorType val) {
          connectortype = val;
      }
    
      public void setCoordorigin(String val) {
          coordorigin = val;
      }
    
      public void setCoordsize(String val) {
          coordsize = val;
      }
    
      /**
       * Receives the result of getBigInteger for the dgmlayout attribute; the same pattern holds
       * for dgmlayoutmru, dgmnodekind and regroupid.
       */
      public void setDgmlayout(BigInteger val) {
          dgmlayout = val;
      }
    
      public void setDgmlayoutmru(BigInteger val) {
          dgmlayoutmru = val;
      }
    
      public void setDgmnodekind(BigInteger val) {
          dgmnodekind = val;
      }
    
      public void setDoubleclicknotify(STTrueFalse val) {
          doubleclicknotify = val;
      }
    
      public void setFillcolor(String val) {
          fillcolor = val;
      }
    
      public void setFilled(STTrueFalse val) {
          filled = val;
      }
    
      public void setForcedash(STTrueFalse val) {
          forcedash = val;
      }
    
      public void setHr(STTrueFalse val) {
          hr = val;
      }
    
      public void setHralign(STHrAlign val) {
          hralign = val;
      }
    
      public void setHref(String val) {
          href = val;
      }
    
      public void setHrnoshade(STTrueFalse val) {
          hrnoshade = val;
      }
    
      /**
       * Receives the Float that getFloat produced from the hrpct attribute text.
       */
      public void setHrpct(Float val) {
          hrpct = val;
      }
    
      public void setHrstd(STTrueFalse val) {
          hrstd = val;
      }
    
      public void setId(String val) {
          id = val;
      }
    
      public void setInsetmode(STInsetMode val) {
          insetmode = val;
      }
    
      public void setInsetpen(STTrueFalse val) {
          insetpen = val;
      }
    
      /**
       * Takes the STTrueFalseBlank value that startElement builds from the ole attribute.
       */
      public void setOle(STTrueFalseBlank val) {
          ole = val;
      }
    
      public void setOleicon(STTrueFalse val) {
          oleicon = val;
      }
    
      public void setOned(STTrueFalse val) {
          oned = val;
      }
    
      public void setOpacity(String val) {
          opacity = val;
      }
    
      public void setPreferrelative(STTrueFalse val) {
          preferrelative = val;
      }
    
      public void setPrint(STTrueFalse val) {
          print = val;
      }
    
      public void setRegroupid(BigInteger val) {
          regroupid = val;
      }
    
      public void setSpid(String val) {
          spid = val;
      }
    
      /**
       * Receives the Float that getFloat produced from the spt attribute text.
       */
      public void setSpt(Float val) {
          spt = val;
      }
    
      public void setStrokecolor(String val) {
          strokecolor = val;
      }
    
      public void setStroked(STTrueFalse val) {
          stroked = val;
      }
    
      public void setStrokeweight(String val) {
          strokeweight = val;
      }
    
      public void setStyle(String val) {
          style = val;
      }
    
      public void setTarget(String val) {
          target = val;
      }
    
      public void setTitle(String val) {
          title = val;
      }
    
      public void setUserdrawn(STTrueFalse val) {
          userdrawn = val;
      }
    
      public void setUserhidden(STTrueFalse val) {
          userhidden = val;
      }
    
      public void setWrapcoords(String val) {
          wrapcoords = val;
      }
    
      public void startElement(String uri, String localName, String qName, Attributes atts)
          throws SAXException {
          // One variable is reused for every attribute. Each block overwrites it with getValue and
          // calls the setter only when the result is non-null, so a missing attribute leaves its
          // field unchanged. The blocks run one after another, so if a conversion such as
          // fromValue, getBigInteger or getFloat throws, the later attributes are not read and
          // super.startElement is not reached.
          String attrVal = null;
        
                      // Yes/no attributes go through STTrueFalse.fromValue. What that method does
                      // with text outside its set of values is decided in that type, not here.
                      attrVal = getValue(atts, "allowincell");
                      if (attrVal!= null) {
                          setAllowincell(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "allowoverlap");
                      if (attrVal!= null) {
                          setAllowoverlap(STTrueFalse.fromValue(attrVal));
                      }

                      // Plain text attributes such as alt and the four border colours are stored
                      // exactly as getValue returns them, with no parsing or trimming in this
                      // class.
                      attrVal = getValue(atts, "alt");
                      if (attrVal!= null) {
                          setAlt(attrVal);
                      }

                      attrVal = getValue(atts, "borderbottomcolor");
                      if (attrVal!= null) {
                          setBorderbottomcolor(attrVal);
                      }

                      attrVal = getValue(atts, "borderleftcolor");
                      if (attrVal!= null) {
                          setBorderleftcolor(attrVal);
                      }

                      attrVal = getValue(atts, "borderrightcolor");
                      if (attrVal!= null) {
                          setBorderrightcolor(attrVal);
                      }

                      attrVal = getValue(atts, "bordertopcolor");
                      if (attrVal!= null) {
                          setBordertopcolor(attrVal);
                      }

                      attrVal = getValue(atts, "bullet");
                      if (attrVal!= null) {
                          setBullet(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "button");
                      if (attrVal!= null) {
                          setButton(STTrueFalse.fromValue(attrVal));
                      }

                      // The three bw attributes share the STBWMode type, so each is converted by
                      // the same fromValue but stored in its own field.
                      attrVal = getValue(atts, "bwmode");
                      if (attrVal!= null) {
                          setBwmode(STBWMode.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "bwnormal");
                      if (attrVal!= null) {
                          setBwnormal(STBWMode.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "bwpure");
                      if (attrVal!= null) {
                          setBwpure(STBWMode.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "chromakey");
                      if (attrVal!= null) {
                          setChromakey(attrVal);
                      }

                      // The XML name looked up here is "class", while the value lands in clazz;
                      // renaming either side breaks the link.
                      attrVal = getValue(atts, "class");
                      if (attrVal!= null) {
                          setClazz(attrVal);
                      }

                      attrVal = getValue(atts, "clip");
                      if (attrVal!= null) {
                          setClip(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "cliptowrap");
                      if (attrVal!= null) {
                          setCliptowrap(STTrueFalse.fromValue(attrVal));
                      }

                      // Connector type and, later, hralign and insetmode are each converted by
                      // their own enum's fromValue, so each accepts a different set of strings.
                      attrVal = getValue(atts, "connectortype");
                      if (attrVal!= null) {
                          setConnectortype(STConnectorType.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "coordorigin");
                      if (attrVal!= null) {
                          setCoordorigin(attrVal);
                      }

                      attrVal = getValue(atts, "coordsize");
                      if (attrVal!= null) {
                          setCoordsize(attrVal);
                      }

                      // Numeric attributes use the inherited getBigInteger; the parsed number, not
                      // the original text, is what gets stored.
                      attrVal = getValue(atts, "dgmlayout");
                      if (attrVal!= null) {
                          setDgmlayout(getBigInteger(attrVal));
                      }

                      attrVal = getValue(atts, "dgmlayoutmru");
                      if (attrVal!= null) {
                          setDgmlayoutmru(getBigInteger(attrVal));
                      }

                      attrVal = getValue(atts, "dgmnodekind");
                      if (attrVal!= null) {
                          setDgmnodekind(getBigInteger(attrVal));
                      }

                      attrVal = getValue(atts, "doubleclicknotify");
                      if (attrVal!= null) {
                          setDoubleclicknotify(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "fillcolor");
                      if (attrVal!= null) {
                          setFillcolor(attrVal);
                      }

                      attrVal = getValue(atts, "filled");
                      if (attrVal!= null) {
                          setFilled(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "forcedash");
                      if (attrVal!= null) {
                          setForcedash(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "hr");
                      if (attrVal!= null) {
                          setHr(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "hralign");
                      if (attrVal!= null) {
                          setHralign(STHrAlign.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "href");
                      if (attrVal!= null) {
                          setHref(attrVal);
                      }

                      attrVal = getValue(atts, "hrnoshade");
                      if (attrVal!= null) {
                          setHrnoshade(STTrueFalse.fromValue(attrVal));
                      }

                      // hrpct is converted with getFloat, the same path later used for spt.
                      attrVal = getValue(atts, "hrpct");
                      if (attrVal!= null) {
                          setHrpct(getFloat(attrVal));
                      }

                      attrVal = getValue(atts, "hrstd");
                      if (attrVal!= null) {
                          setHrstd(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "id");
                      if (attrVal!= null) {
                          setId(attrVal);
                      }

                      attrVal = getValue(atts, "insetmode");
                      if (attrVal!= null) {
                          setInsetmode(STInsetMode.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "insetpen");
                      if (attrVal!= null) {
                          setInsetpen(STTrueFalse.fromValue(attrVal));
                      }

                      // Unlike the other yes/no attributes, ole is parsed by
                      // STTrueFalseBlank.fromValue.
                      attrVal = getValue(atts, "ole");
                      if (attrVal!= null) {
                          setOle(STTrueFalseBlank.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "oleicon");
                      if (attrVal!= null) {
                          setOleicon(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "oned");
                      if (attrVal!= null) {
                          setOned(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "opacity");
                      if (attrVal!= null) {
                          setOpacity(attrVal);
                      }

                      attrVal = getValue(atts, "preferrelative");
                      if (attrVal!= null) {
                          setPreferrelative(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "print");
                      if (attrVal!= null) {
                          setPrint(STTrueFalse.fromValue(attrVal));
                      }

                      // regroupid is the last attribute parsed as a BigInteger.
                      attrVal = getValue(atts, "regroupid");
                      if (attrVal!= null) {
                          setRegroupid(getBigInteger(attrVal));
                      }

                      attrVal = getValue(atts, "spid");
                      if (attrVal!= null) {
                          setSpid(attrVal);
                      }

                      attrVal = getValue(atts, "spt");
                      if (attrVal!= null) {
                          setSpt(getFloat(attrVal));
                      }

                      attrVal = getValue(atts, "strokecolor");
                      if (attrVal!= null) {
                          setStrokecolor(attrVal);
                      }

                      attrVal = getValue(atts, "stroked");
                      if (attrVal!= null) {
                          setStroked(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "strokeweight");
                      if (attrVal!= null) {
                          setStrokeweight(attrVal);
                      }

                      attrVal = getValue(atts, "style");
                      if (attrVal!= null) {
                          setStyle(attrVal);
                      }

                      attrVal = getValue(atts, "target");
                      if (attrVal!= null) {
                          setTarget(attrVal);
                      }

                      attrVal = getValue(atts, "title");
                      if (attrVal!= null) {
                          setTitle(attrVal);
                      }

                      attrVal = getValue(atts, "userdrawn");
                      if (attrVal!= null) {
                          setUserdrawn(STTrueFalse.fromValue(attrVal));
                      }

                      attrVal = getValue(atts, "userhidden");
                      if (attrVal!= null) {
                          setUserhidden(STTrueFalse.fromValue(attrVal));
                      }

                      // wrapcoords is the last attribute handled; attributes whose names appear
                      // nowhere in this method are not stored in any field here.
                      attrVal = getValue(atts, "wrapcoords");
                      if (attrVal!= null) {
                          setWrapcoords(attrVal);
                      }

    
          // Runs only after all attribute fields are set, and receives the same four arguments
          // unchanged.
          super.startElement(uri, localName, qName, atts);
      }
    

      // Known child elements are collected into pathOrFormulasOrHandles; others go to the default handler.
      public void attachChild(IElementHandler eh)  {
          
                // Each child is cast to ElementHandlerDefault before any check, so every handler
                // passed in must be that type or a subclass. Matching uses elementId.ordinal(), so
                // the case numbers are tied to the declaration order of ElementNames: adding or
                // reordering entries there changes which children match. The nine ordinals under
                // namespace 29 all append the child and return.
                if (((ElementHandlerDefault)eh).namespaceId == 29) {
                    switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    
                    case 1449:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 1373:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 1300:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 2435:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 1201:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 2241:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 2604:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 2607:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 1883:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    }
                }
            
                // The namespace checks are separate ifs, not else-ifs, but a match always returns,
                // so a child is appended at most once. A child from namespace 29 that matched none
                // of the nine cases fails this test and the ones below, then reaches the base
                // class.
                if (((ElementHandlerDefault)eh).namespaceId == 30) {
                    switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    
                    case 735:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 1598:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 2295:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 661:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 1180:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 2304:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    }
                }
            
                // Namespace 31 has exactly one accepted ordinal. An ordinal is only meaningful
                // together with its namespace: 2606 is accepted here but is not among the
                // namespace 29 cases.
                if (((ElementHandlerDefault)eh).namespaceId == 31) {
                    switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    
                    case 2606:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    }
                }
            
                // Only ordinal 26 is accepted for namespace 32; any other ordinal from this
                // namespace falls through to the base class.
                if (((ElementHandlerDefault)eh).namespaceId == 32) {
                    switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    
                    case 26:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    }
                }
            
                // Namespace 33 accepts six ordinals. For example, a child with namespace 33 and
                // ordinal 586 is appended and returns, while one with namespace 33 and ordinal
                // 1449 matches nothing here, because 1449 is listed only under namespace 29.
                if (((ElementHandlerDefault)eh).namespaceId == 33) {
                    switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    
                    case 585:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 591:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 409:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 2825:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 586:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    case 587:
                        setPathOrFormulasOrHandles(((ElementHandlerDefault)eh));
                        return ;
            
                    }
                }
            
            // Reached only when no namespace and ordinal pair above matched, so these children are
            // never added to pathOrFormulasOrHandles.
            super.attachChild(eh);
      }
}
