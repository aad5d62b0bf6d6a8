/*
 * Gathers 3D shape properties in two phases. startElement converts three attributes to numbers and
 * an enum. attachChild then sorts nested bevel and colour child handlers into fields by element
 * ordinal. The same CTBevel type fills two fields, and CTColor fills two others, so only the
 * ordinal tells them apart. Attributes are set before any child is attached.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTProps3D extends ElementHandlerDefault {
public CTBevel bevelB ;
public CTBevel bevelT ;
public CTColor contourClr ;
public CTColor extrusionClr ;
/**
 * Boxed, so null means the attribute was absent. Values come from the inherited getLong helper.
 */
public Long contourW ;
public Long extrusionH ;
public STPresetMaterialType prstMaterial ;
public CTProps3D(int uri, ElementNames elem) {
super(uri, elem);
}

public void setBevelB(CTBevel v){
    bevelB = v;
}
public void setBevelT(CTBevel v){
    bevelT = v;
}
public void setContourClr(CTColor v){
    contourClr = v;
}
public void setExtrusionClr(CTColor v){
    extrusionClr = v;
}
public void setContourW(Long v){
    contourW = v;
}
public void setExtrusionH(Long v){
    extrusionH = v;
}
public void setPrstMaterial(STPresetMaterialType v){
    prstMaterial = v;
}
public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    String value;
    // Each attribute is read independently, so any subset may be present. Absent ones leave their
    // fields null.
    value = getValue(atts, "contourW");
    if(value != null) {
setContourW(getLong(value));
    }
    value = getValue(atts, "extrusionH");
    if(value != null) {
setExtrusionH(getLong(value));
    }
    value = getValue(atts, "prstMaterial");
    if(value != null) {
setPrstMaterial(STPresetMaterialType.fromValue(value));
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
// Ordinals 525 and 526 both cast to CTBevel but fill different fields. Swapping these cases would
// store each bevel in the other's slot without any error.
case 525:
this.setBevelB((CTBevel) child);
return;
case 526:
this.setBevelT((CTBevel) child);
return;
// Ordinals 830 and 1181 both yield CTColor and are likewise distinguished only by ordinal. A
// repeated child of any case replaces the earlier one.
case 830:
this.setContourClr((CTColor) child);
return;
case 1181:
this.setExtrusionClr((CTColor) child);
return;
default:
break;
}
break;
default:
break;
}
// Children with other ordinals, or outside namespace 53, go to the base implementation.
super.attachChild(child);
}
}
