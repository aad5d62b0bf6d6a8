/*
 * Collects child element handlers parsed under this element into one mixed list. While parsing,
 * createChild builds a CTDocPartName for namespace 35 ordinal 1727 and defers every other child to
 * the base class. Once a child is finished, attachChild appends it to nameOrStyleOrCategory if its
 * namespace is 35 and its ordinal is one of the seven listed values; otherwise it hands the child
 * to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDocPartPr extends ElementHandlerDefault {
	/**
	 * Holds the matched children in arrival order and stays null until the first one is attached.
	 */
	public List<ElementHandlerDefault> nameOrStyleOrCategory;

  public CTDocPartPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setNameOrStyleOrCategory(ElementHandlerDefault val) {
  	// The list is created lazily, so null means no matched child was seen; repeated children are
  	// appended, not replaced.
  	if(nameOrStyleOrCategory == null) nameOrStyleOrCategory = new ArrayList<ElementHandlerDefault>();  	
    nameOrStyleOrCategory.add(val);
  }
  public void attachChild(IElementHandler eh) {
		// children of namespace 35 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 35) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  case 516: setNameOrStyleOrCategory((ElementHandlerDefault) eh); return;
		  case 676: setNameOrStyleOrCategory((ElementHandlerDefault) eh); return;
		  case 984: setNameOrStyleOrCategory((ElementHandlerDefault) eh); return;
		  case 1364: setNameOrStyleOrCategory((ElementHandlerDefault) eh); return;
		  case 1727: setNameOrStyleOrCategory((ElementHandlerDefault) eh); return;
		  case 2437: setNameOrStyleOrCategory((ElementHandlerDefault) eh); return;
		  case 2699: setNameOrStyleOrCategory((ElementHandlerDefault) eh); return;
		  }
		}
		super.attachChild(eh);
	}
  public IElementHandler createChild(int namespaceId, ElementNames elementId){
		if(namespaceId == 35) {
		 switch( elementId.ordinal() ){
		  case 1727: return new CTDocPartName(35, elementId);
		  }
		}
		return super.createChild(namespaceId, elementId);
	}

}
