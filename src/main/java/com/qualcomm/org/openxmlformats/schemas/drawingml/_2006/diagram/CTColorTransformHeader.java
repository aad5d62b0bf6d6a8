/*
 * Captures a color transform header. startElement reads minVer, resId and uniqueId. attachChild
 * routes child handlers by element ordinal into the category list and extension list fields, and
 * into the lists of descriptions and titles. Unlike CTColorTransform it keeps no style label list.
 * Unmatched children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorTransformHeader extends ElementHandlerDefault {

	public CTColorTransformHeader(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTCTCategories catLst;
	public List<CTCTDescription> desc;
	public CTOfficeArtExtensionList extLst;
	public List<CTCTName> title;
	public String minVer;
	/**
	 * Boxed, so a missing resId stays null and can be told apart from an explicit 0.
	 */
	public Integer resId;
	public String uniqueId;

	public void setCatLst(CTCTCategories val) {
		this.catLst = val;

	}

	public void setDesc(CTCTDescription val) {
		if (this.desc == null) {
			desc = new ArrayList<CTCTDescription>();
		}
		desc.add(val);
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;

	}

	/**
	 * Each title child is appended; the list exists only after the first one arrives.
	 */
	public void setTitle(CTCTName val) {
		if (this.title == null) {
			title = new ArrayList<CTCTName>();
		}
		title.add(val);
	}

	public void setMinVer(String val) {
		this.minVer = val;

	}

	public void setResId(Integer val) {
		this.resId = val;

	}

	public void setUniqueId(String val) {
		this.uniqueId = val;

	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes atts) throws SAXException {
		String value;
		value = getValue(atts, "minVer");
		if(value != null) { 
			setMinVer(value);
		}
		// resId is the only attribute converted to a number; minVer and uniqueId are kept as raw
		// strings.
		value = getValue(atts, "resId");
		if(value != null) { 
			setResId(getInteger(value));
		}
		value = getValue(atts, "uniqueId");
		if(value != null) { 
			setUniqueId(value);
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		// Children with any other namespaceId skip the switch and reach the base handler, even if
		// their ordinal matches a case.
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				case 674: 
					setCatLst((CTCTCategories) completedChild); 
					return; 
				case 983: 
					setDesc((CTCTDescription) completedChild); 
					return; 
				case 1170: 
					setExtLst((CTOfficeArtExtensionList) completedChild); 
					return; 
				case 2640: 
					setTitle((CTCTName) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
