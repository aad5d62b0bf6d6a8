/*
 * Accumulates the row children of a sheet-data element. createChild builds a CTRow for namespace
 * 28, ordinal 2141. When that child is finished, attachChild casts it back to CTRow and appends it
 * to row; other elements use the base factory and attach logic.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSheetData extends ElementHandlerDefault {
	/**
	 * Null when no matching row was attached; otherwise it holds the rows in attach order.
	 */
	public List<CTRow> row;
	
	public CTSheetData (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	public void setRow (CTRow val) { 
		if (row == null)
			row = new ArrayList<CTRow>();
		row.add (val);		
	}
	
	/** Stores known spreadsheetml child elements; others go to the default handler. */
	@Override
	public void attachChild(IElementHandler eh) {
		// The CTRow cast relies on createChild having produced a CTRow for ordinal 2141, so both
		// switches must keep the same ordinal.
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {					
				case 2141: 
					setRow ((CTRow) eh);
					return;					
			}
		} 
		super.attachChild(eh);
	}
	
	@Override
	public IElementHandler createChild (int namespaceId, ElementNames elementId)  {
		if (namespaceId == 28) {
			switch (elementId.ordinal()) {					
				case 2141:
					return new CTRow (28, elementId);
			}
		} 
		return super.createChild (namespaceId, elementId);
	}	
}
