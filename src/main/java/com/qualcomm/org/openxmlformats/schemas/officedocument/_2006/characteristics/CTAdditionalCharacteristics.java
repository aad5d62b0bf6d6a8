/*
 * Collects characteristic child handlers into a list. attachChild stores a child in the list only
 * when its namespace id is 11 and its element ordinal is 704, casting it to CTCharacteristic.
 * Every other child goes to the superclass. The list is created on the first append, so it is null
 * when no child matched.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.characteristics;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTAdditionalCharacteristics  extends ElementHandlerDefault {
	 public CTAdditionalCharacteristics(int namespaceId, ElementNames elementId) {
		    super(namespaceId, elementId);
		  }
	/**
	 * Grows by one entry per matching child. Duplicates are kept, and order follows the order of
	 * the attachChild calls.
	 */
	public List<CTCharacteristic> characteristic;

	public void setCharacteristic(CTCharacteristic val) {
		if (characteristic == null) {
			characteristic = new ArrayList<CTCharacteristic>();
		}
		characteristic.add(val);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 11) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			    case 704:
			       setCharacteristic((CTCharacteristic) eh);
			       return;
			    default:
			       break;
			}
		}
		super.attachChild(eh);
	}
}
