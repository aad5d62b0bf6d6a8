/*
 * Gathers header and footer settings. startElement reads three boolean flags from attributes, and
 * attachChild reads six text parts, for odd, even and first pages, from child elements as
 * character data. The handlers of the text children are not kept, only their strings. Children
 * that match none of the six cases go to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHeaderFooter extends ElementHandlerDefault {
  /**
   * The Boolean flags are null when their attribute is missing, so callers can tell an absent flag
   * from false.
   */
  public Boolean alignWithMargins;
  public Boolean differentOddEven;
  public Boolean differentFirst;
  /**
   * Each text field stays null unless its child element arrives; a repeated child overwrites the
   * earlier string.
   */
  public String oddHeader;
  public String oddFooter;
  public String evenHeader;
  public String evenFooter;
  public String firstHeader;
  public String firstFooter;

  public CTHeaderFooter(int namespace, ElementNames element) {
    super(namespace, element);
  }

  public void setAlignWithMargins(Boolean alignWithMargins){
    this.alignWithMargins = alignWithMargins;
  }
  public void setDifferentOddEven(Boolean differentOddEven){
    this.differentOddEven = differentOddEven;
  }
  public void setDifferentFirst(Boolean differentFirst){
    this.differentFirst = differentFirst;
  }
  public void setOddHeader(String oddHeader){
    this.oddHeader = oddHeader;
  }
  public void setOddFooter(String oddFooter){
    this.oddFooter = oddFooter;
  }
  public void setEvenHeader(String evenHeader){
    this.evenHeader = evenHeader;
  }
  public void setEvenFooter(String evenFooter){
    this.evenFooter = evenFooter;
  }
  public void setFirstHeader(String firstHeader){
    this.firstHeader = firstHeader;
  }
  public void setFirstFooter(String firstFooter){
    this.firstFooter = firstFooter;
  }

  @SuppressWarnings("incomplete-switch")
@Override
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
    // Only the three flags come from attributes; the text fields are never set here.
    String valStr = getValue(atts, "alignWithMargins");
    if(valStr!=null){
      setAlignWithMargins(getBoolean(valStr));
    }
    valStr = getValue(atts, "differentFirst");
    if(valStr!=null){
      setDifferentFirst(getBoolean(valStr));
    }
    valStr = getValue(atts, "differentOddEven");
    if(valStr!=null){
      setDifferentOddEven(getBoolean(valStr));
    }

    super.startElement(uri, localName, qName, atts);
  }
  @SuppressWarnings("incomplete-switch")
  @Override
   
      public void attachChild(IElementHandler eh) {
        // children are matched by namespace id and ElementNames ordinal
        switch(((ElementHandlerDefault) eh).namespaceId){
        case 69:
          ;{
            // Each ordinal maps to exactly one text setter, and odd, even and first page text use
            // separate cases, so adding a text part means adding a case with its own ordinal.
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
              case 1817:
             
                setOddFooter(((ElementHandlerDefault) eh).getCDATA());;  return;
              case 1818:
               
                setOddHeader(((ElementHandlerDefault) eh).getCDATA());;  return;
              case 1165:
             
                setEvenHeader(((ElementHandlerDefault) eh).getCDATA());;  return;
              case 1164:
             
                setEvenFooter(((ElementHandlerDefault) eh).getCDATA());;  return;
              case 1225:
               
                setFirstHeader(((ElementHandlerDefault) eh).getCDATA());;  return;
              case 1224:
             
                setFirstFooter(((ElementHandlerDefault) eh).getCDATA());;  return;
            }
          }
        }
        // Reached for any child outside namespace id 69 or with an ordinal not listed.
        super.attachChild(eh);
      }
}
