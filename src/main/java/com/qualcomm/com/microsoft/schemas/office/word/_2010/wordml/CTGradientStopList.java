/*
 * Collects gradient stop handlers in document order. Each child matched as a stop is appended to a
 * list that is created only when the first stop arrives.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTGradientStopList extends ElementHandlerDefault {
/**
 * Stays null until the first stop is attached, so an element with no stops leaves it null rather
 * than empty.
 */
public List<CTGradientStop> gs ;
public CTGradientStopList(int uri, ElementNames elem) {
super(uri, elem);
}

public void setGs(CTGradientStop v){
    if(gs == null)
    {
      gs = new ArrayList<CTGradientStop>();
    }
    gs.add (v);
}
@Override
public void attachChild(IElementHandler child){
// children of namespace 53 are matched by element ordinal
switch(((ElementHandlerDefault)child).namespaceId)
{
case 53:
switch(((ElementHandlerDefault)child).elementId.ordinal())
{
// The child with ordinal 1362 is cast to CTGradientStop. Unlike the single-valued setters
// elsewhere, repeated stops accumulate instead of replacing each other.
case 1362:
this.setGs((CTGradientStop) child);
return;
default:
break;
}
break;
default:
break;
}
super.attachChild(child);
}
}
