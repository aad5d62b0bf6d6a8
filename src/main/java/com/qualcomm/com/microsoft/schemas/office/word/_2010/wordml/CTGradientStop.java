/*
 * Records one gradient stop while it is parsed. startElement copies the pos attribute into a field
 * and then hands the tag to the base handler. Later, attachChild routes finished colour child
 * handlers into one of two fields. Attributes are therefore set before any child arrives.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGradientStop extends ElementHandlerDefault {
public CTSchemeColor schemeClr ;
public CTSRgbColor srgbClr ;
/**
 * Holds the attribute text exactly as read, with no numeric conversion, so any range check is left
 * to the reader of this field.
 */
public String pos ;
public CTGradientStop(int uri, ElementNames elem) {
super(uri, elem);
}

public void setSchemeClr(CTSchemeColor v){
    schemeClr = v;
}
public void setSrgbClr(CTSRgbColor v){
    srgbClr = v;
}
public void setPos(String v){
    pos = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    value = getValue(atts, "pos");
    if(value != null) {
setPos(value);
    }
    super.startElement(uri, localName, qName, atts);
}
@Override
public void attachChild(IElementHandler child){
// children of namespace 53 are matched by element ordinal
switch(((ElementHandlerDefault)child).namespaceId)
{
case 53:
switch(((ElementHandlerDefault)child).elementId.ordinal())
{
// A child with ordinal 2202 is cast to CTSchemeColor, and one with 2392 is cast to CTSRgbColor. A
// second child of the same kind overwrites the first, so only the last one is kept.
case 2202:
this.setSchemeClr((CTSchemeColor) child);
return;
case 2392:
this.setSrgbClr((CTSRgbColor) child);
return;
default:
break;
}
break;
default:
break;
}
// Any child not matched above, including every child from a namespace other than 53, is passed to
// the base implementation.
super.attachChild(child);
}
}
