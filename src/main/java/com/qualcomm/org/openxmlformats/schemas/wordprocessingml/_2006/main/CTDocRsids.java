/*
 * Sorts namespace-35 children by ordinal into a single rsidRoot and a list of rsid values, both
 * CTLongHexNumber handlers, and passes other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDocRsids extends ElementHandlerDefault {
	public CTLongHexNumber rsidRoot;
	public List<CTLongHexNumber> rsid;

  public CTDocRsids(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	}
  public void setRsid(CTLongHexNumber val) {
  	// The list is lazy, null until the first rsid child, and each later one is appended in order.
  	if(rsid == null) rsid = new ArrayList<CTLongHexNumber>();  	
    rsid.add(val);
  }
  public void setRsidRoot(CTLongHexNumber val) {
    this.rsidRoot = val;
  }
  public void attachChild(IElementHandler eh) {
		// children of namespace 35 are matched by element ordinal
		if(((ElementHandlerDefault) eh).namespaceId == 35) {
		 switch( ((ElementHandlerDefault) eh).elementId.ordinal()){
		  case 2153: setRsid((CTLongHexNumber) eh); return;
		  // rsidRoot holds one value, so a second matching child replaces the first.
		  case 2154: setRsidRoot((CTLongHexNumber) eh); return;
		  }
		}
		super.attachChild(eh);
	}

}
