/*
 * Reads path shading. startElement converts the path attribute to STPathShadeType and then calls
 * the base handler. attachChild later picks out a nested rectangle child by namespace and element
 * ordinal. The attribute is set at the start tag, before the child is attached, and any other
 * child falls back to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPathShadeProperties extends ElementHandlerDefault {
public CTRelativeRect fillToRect ;
public STPathShadeType path ;
public CTPathShadeProperties(int uri, ElementNames elem) {
super(uri, elem);
}

public void setFillToRect(CTRelativeRect v){
    fillToRect = v;
}
public void setPath(STPathShadeType v){
    path = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    // A missing path attribute leaves the field null. The conversion is done by fromValue, only
    // when text is present.
    value = getValue(atts, "path");
    if(value != null) {
setPath(STPathShadeType.fromValue(value));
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
// The child with ordinal 1208 is cast to CTRelativeRect. A repeated one overwrites the earlier
// rectangle.
case 1208:
this.setFillToRect((CTRelativeRect) child);
return;
default:
break;
}
break;
default:
break;
}
// All other children, including those from namespaces other than 53, are handled by the base
// implementation.
super.attachChild(child);
}
}
