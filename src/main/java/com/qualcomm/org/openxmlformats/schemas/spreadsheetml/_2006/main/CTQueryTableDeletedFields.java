/*
 * Collects the deletedField children of one element in arrival order and keeps its count attribute
 * as a Long. startElement reads count before the base startElement runs. attachChild matches
 * children by namespace id 28 and the deletedField ordinal and hands the rest to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTQueryTableDeletedFields extends ElementHandlerDefault {       	
	public List<CTDeletedField> deletedField; //CTDeletedField - element
	/**
	 * Stored as written. The code never compares it with the size of deletedField, and that list
	 * stays null if no child is attached.
	 */
	public Long count; //Long - in: @count
	
	public CTQueryTableDeletedFields(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setDeletedField(CTDeletedField val) {
		if (this.deletedField == null) {
			this.deletedField = new ArrayList<CTDeletedField> (); 		
		}
		this.deletedField.add(val);
	}

	public void setCount(Long val) {
		this.count = val;
	}

	@Override
	public void startElement(String nsUri, String ln, String qn, Attributes atts) throws SAXException {
		//attribute: @count
		String attVal = getValue(atts, "count");
		if (attVal != null) {
			this.setCount(getLong(attVal));
		}
		super.startElement(nsUri, ln, qn, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault)eh).namespaceId == 28) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 980: //element: deletedField
				this.setDeletedField((CTDeletedField)eh);
				return;
			}
		}
		super.attachChild(eh);
	}
}
