/*
 * Handles a style-sheet element with an optional name attribute and five recognised child kinds: a
 * custom colour list, an extension list, an extra colour-scheme list, object defaults and the
 * theme elements. The name is stored in startElement when the element opens. attachChild assigns
 * each child to its field by ordinal in namespace 0 and gives every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOfficeStyleSheet extends ElementHandlerDefault {
	
	public CTCustomColorList custClrLst;
	public CTOfficeArtExtensionList extLst;
	public CTColorSchemeList extraClrSchemeLst;
	public CTObjectStyleDefaults objectDefaults;
	public CTBaseStyles themeElements;
	public String name;
		
	public CTOfficeStyleSheet(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setCustClrLst(CTCustomColorList val) {
		this.custClrLst = val;
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}
	
	public void setExtraClrSchemeLst(CTColorSchemeList val) {
		this.extraClrSchemeLst = val;
	}
	
	public void setObjectDefaults(CTObjectStyleDefaults val) {
		this.objectDefaults = val;
	}
	
	public void setThemeElements(CTBaseStyles val) {
		this.themeElements = val;
	}
	
	public void setName(String val) {
		this.name = val;
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		
		// The name is kept exactly as read, with no parsing. It stays null if getValue returns
		// null.
		attrVal = this.getValue(atts, "name");
		if ( attrVal != null ) {
			this.setName(attrVal);
		}
		
		super.startElement(uri, localName, qName, atts);
    }
	
	@Override
    public void attachChild(IElementHandler eh) {
		// Each case casts to a different class, so a child's ordinal must agree with the class it
		// was built as. For example, ordinal 2610 must be a CTBaseStyles. A repeated child of a
		// recognised kind replaces the earlier one.
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				case 866:
					this.setCustClrLst((CTCustomColorList)eh);
					return;
			
				case 1170:
					this.setExtLst((CTOfficeArtExtensionList)eh);
					return;
			
				case 1179:
					this.setExtraClrSchemeLst((CTColorSchemeList)eh);
					return;
			
				case 1810:
					this.setObjectDefaults((CTObjectStyleDefaults)eh);
					return;
			
				case 2610:
					this.setThemeElements((CTBaseStyles)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
