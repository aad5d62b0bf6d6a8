/*
 * Records a SpreadsheetML sheet-rename revision. startElement copies oldName, newName and the
 * sheet and revision attributes into fields. attachChild keeps one extension-list child and passes
 * others to the base handler. rId and sheetId are primitive longs and read as 0 when absent; the
 * String and Boolean fields stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionSheetRename extends ElementHandlerDefault{
	
	public CTExtensionList extLst;
	public String newName;
	public String oldName;
	public Boolean ra;
	public long rId;
	public long sheetId;
	public Boolean ua;
	
	/**
	 * Replaces any earlier value, so if two matching children are attached, only the last is kept.
	 */
	public void setExtLst(CTExtensionList extLst){
		this.extLst = extLst;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public void setRa(Boolean ra) {
		this.ra = ra;
	}

	public void setRId(long rId) {
		this.rId = rId;
	}

	public void setSheetId(long sheetId) {
		this.sheetId = sheetId;
	}

	public void setUa(Boolean ua) {
		this.ua = ua;
	}

	public CTRevisionSheetRename(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}
	
  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {

		// Each attribute is converted only when present, and all are set before super.startElement
		// runs.
		String value = getValue(atts, "newName");
		if (value != null)
			setNewName(value);
		value = getValue(atts, "oldName");
		if (value != null)
			setOldName(value);
		value = getValue(atts, "ra");
		if (value != null)
			setRa(getBoolean(value));
		value = getValue(atts, "rId");
		if (value != null)
			setRId(getlong(value));
		value = getValue(atts, "sheetId");
		if (value != null)
			setSheetId(getlong(value));
		value = getValue(atts, "ua");
		if (value != null)
			setUa(getBoolean(value));

		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler child) {
		// Only one ordinal in namespace 28 is claimed, and the matching child is cast to
		// CTExtensionList. Any other child is passed to super.attachChild.
		boolean handled = false;

		// cases are ElementNames ordinals
		switch (((ElementHandlerDefault) child).namespaceId) {
			case 28:
				switch (((ElementHandlerDefault) child).elementId.ordinal()) {
					case 1170:
						setExtLst((CTExtensionList)child);
						handled = true;
						break;
	
					default: break; } } // namespace switch & inner switch
		if (handled == false)
			super.attachChild(child);
	}
};
