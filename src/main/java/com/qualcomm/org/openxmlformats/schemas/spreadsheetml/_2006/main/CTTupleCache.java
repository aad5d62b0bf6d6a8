/*
 * Holds up to five different child handlers in separate fields and reads no attributes of its own.
 * attachChild dispatches on namespace id 28 and the element ordinal and casts the child to the
 * matching field's type: 1150 goes to entries, 1170 to extLst, 2030 to queryCache, 2234 to
 * serverFormats and 2238 to sets. Any other child goes to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTupleCache extends ElementHandlerDefault
{
	public CTPCDSDTCEntries entries;//CT_PCDSDTCEntries
	public CTExtensionList extLst;//CT_ExtensionList
	public CTQueryCache queryCache;//CT_QueryCache
	public CTServerFormats serverFormats;//CT_ServerFormats
	public CTSets sets;//CT_Sets

	public CTTupleCache(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setEntries(CTPCDSDTCEntries val){
		entries = val;
	}

	public void setExtLst(CTExtensionList val){
		extLst = val;
	}

	public void setQueryCache(CTQueryCache val){
		queryCache = val;
	}

	public void setServerFormats(CTServerFormats val){
		serverFormats = val;
	}

	public void setSets(CTSets val){
		sets = val;
	}

	@Override
	public void attachChild(IElementHandler eh){
		if (((ElementHandlerDefault) eh).namespaceId != 28){
			super.attachChild(eh);
			return;
		}

		// Each field holds one handler, so a repeated child with the same ordinal replaces the
		// earlier one.
		switch(((ElementHandlerDefault) eh).elementId.ordinal()){
			case 1150: setEntries((CTPCDSDTCEntries)eh); break;
			case 1170: setExtLst((CTExtensionList)eh); break;
			case 2030: setQueryCache((CTQueryCache)eh); break;
			case 2234: setServerFormats((CTServerFormats)eh); break;
			case 2238: setSets((CTSets)eh); break;
			default: super.attachChild(eh); break;
		}
	}

}
