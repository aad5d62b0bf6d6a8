/*
 * Builds a color transform record from parser callbacks. startElement stores the minVer and
 * uniqueId attributes. attachChild files each child handler into a field chosen by its element
 * ordinal. The category list and extension list are single fields, and a repeat overwrites them.
 * Description, style label and title children accumulate in lists created on first use. Children
 * outside namespace 4, or with no matching case, fall through to the base handler.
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

public class CTColorTransform extends ElementHandlerDefault {

	public CTColorTransform(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTCTCategories catLst;
	/**
	 * Null until the first description child arrives; each later one is appended in document
	 * order.
	 */
	public List<CTCTDescription> desc;
	public CTOfficeArtExtensionList extLst;
	public List<CTCTStyleLabel> styleLbl;
	public List<CTCTName> title;
	public String minVer;
	public String uniqueId;

	public void setCatLst(CTCTCategories val) {
		this.catLst = val;

	}

	/**
	 * Because of the lazy creation, an element with no description children leaves desc null
	 * rather than empty, so readers must check for null.
	 */
	public void setDesc(CTCTDescription val) {
		if (this.desc == null) {
			desc = new ArrayList<CTCTDescription>();
		}
		desc.add(val);
	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;

	}

	public void setStyleLbl(CTCTStyleLabel val) {
		if (this.styleLbl == null) {
			styleLbl = new ArrayList<CTCTStyleLabel>();
		}
		styleLbl.add(val);
	}

	public void setTitle(CTCTName val) {
		if (this.title == null) {
			title = new ArrayList<CTCTName>();
		}
		title.add(val);
	}

	public void setMinVer(String val) {
		this.minVer = val;

	}

	public void setUniqueId(String val) {
		this.uniqueId = val;

	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes atts) throws SAXException {
		// Absent attributes are skipped, so the field keeps its prior value, which is null on a
		// fresh handler.
		String value;
		value = getValue(atts, "minVer");
		if(value != null) { 
			setMinVer(value);
		}
		value = getValue(atts, "uniqueId");
		if(value != null) { 
			setUniqueId(value);
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		// Only these five ordinals are captured. For example, a child with ordinal 2443 is
		// appended to styleLbl, while one with ordinal 674 replaces catLst.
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
				case 2443: 
					setStyleLbl((CTCTStyleLabel) completedChild); 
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
