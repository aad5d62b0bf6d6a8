/*
 * Builds an external book record while parsing. startElement copies the id attribute, and
 * attachChild then stores the sheet names, defined names and sheet data set child handlers. Each
 * child slot holds one handler, so a repeated child replaces the earlier one. Children not matched
 * in namespace 28 are passed to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExternalBook extends ElementHandlerDefault {

	public String id;
	public CTExternalSheetNames sheetNames;
	public CTExternalDefinedNames definedNames;
	public CTExternalSheetDataSet sheetDataSet;

	public CTExternalBook(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setDefinedNames(CTExternalDefinedNames val) {
		definedNames = val;
	}

	public void setSheetDataSet(CTExternalSheetDataSet val) {
		sheetDataSet = val;
	}

	public void setSheetNames(CTExternalSheetNames val) {
		sheetNames = val;
	}

	public void setId(String val) {
		id = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		String attrVal;
		// id is assigned only when the attribute is present, so an absent attribute leaves the
		// field at its earlier value, which is null for a new handler.
		attrVal = getValue(atts,"id");
		if(attrVal!=null){
			setId(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId==28){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_definedNames:
					setDefinedNames((CTExternalDefinedNames)eh);
					return;
				case ElementNames.ID_sheetDataSet:
					setSheetDataSet((CTExternalSheetDataSet)eh);
					return;
				case ElementNames.ID_sheetNames:
					setSheetNames((CTExternalSheetNames)eh);
					return;
				default:
					break;
			}
		  }
		super.attachChild(eh);
	}

}
