/*
 * Records one grid column. startElement copies the w attribute as raw text before delegating to
 * the base handler, and attachChild keeps an extension-list child in namespace 0, passing anything
 * else to ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableCol extends ElementHandlerDefault
{
 public CTOfficeArtExtensionList extLst;
 /**
  * Column width as unparsed attribute text; it is null when the attribute is absent.
  */
 public String w;
 

 public CTTableCol(int namespaceId, ElementNames elementId)
 {
  super(namespaceId ,elementId);
 }
 public void setExtLst(CTOfficeArtExtensionList val)
 {
  extLst = val;
 }
 public void setW(String val)
 {
  w = val;
 }
 public void attachChild(IElementHandler eh)
 {
  // A second extension-list child replaces the first.
  if(((ElementHandlerDefault)eh).namespaceId==0){
   switch(((ElementHandlerDefault)eh).elementId.ordinal()){
    case 1170:
     setExtLst(((CTOfficeArtExtensionList)eh));
     return;
   }
  }
  super.attachChild(eh);
 }

 public void startElement(String uri , String localName , String qName , Attributes atts) throws SAXException
 {
  String attrVal=getValue(atts, "w");
  if(attrVal!=null){
   setW(attrVal);
  }
  super.startElement(uri , localName , qName , atts);
 }
}
