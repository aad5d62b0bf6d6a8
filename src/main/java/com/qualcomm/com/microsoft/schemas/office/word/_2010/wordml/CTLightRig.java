/*
 * Reads a light-rig element. startElement converts the dir and rig attributes to their enum types,
 * then delegates to the base handler. attachChild later stores a nested rotation child. Both
 * attribute fields are set while the start tag is processed, before any child can be attached.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLightRig extends ElementHandlerDefault {
public CTSphereCoords rot ;
public STLightRigDirection dir ;
public STLightRigType rig ;
public CTLightRig(int uri, ElementNames elem) {
super(uri, elem);
}

public void setRot(CTSphereCoords v){
    rot = v;
}
public void setDir(STLightRigDirection v){
    dir = v;
}
public void setRig(STLightRigType v){
    rig = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    // dir and rig are read independently. Either one can be absent, which leaves that field null
    // while the other is still set.
    value = getValue(atts, "dir");
    if(value != null) {
setDir(STLightRigDirection.fromValue(value));
    }
    value = getValue(atts, "rig");
    if(value != null) {
setRig(STLightRigType.fromValue(value));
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
// The child with ordinal 2131 is cast to CTSphereCoords. A repeated one replaces the earlier
// rotation.
case 2131:
this.setRot((CTSphereCoords) child);
return;
default:
break;
}
break;
default:
break;
}
// Unmatched children, and any child outside namespace 53, go to the base implementation.
super.attachChild(child);
}
}
