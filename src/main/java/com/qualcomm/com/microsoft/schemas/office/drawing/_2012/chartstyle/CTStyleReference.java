/*
 * Holds a style reference: startElement reads the idx number and the mods list from attributes,
 * and attachChild stores at most one handler per color kind. Color children in namespace 0 are
 * matched by ordinal to six color fields, and a namespace-45 child with ordinal 2438 fills
 * styleClr. Anything else goes to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTHslColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSystemColor;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//CT_StyleReference
public class CTStyleReference extends ElementHandlerDefault {
	/**
	 * Null until a mods attribute is parsed; tokens then accumulate in attribute order.
	 */
	public List<String> mods; //string
	/**
	 * A primitive, so it reads 0 both when idx is absent and when it is given as zero.
	 */
	public long idx;
	public CTScRgbColor scrgbClr;
	public CTSRgbColor srgbClr;
	public CTHslColor hslClr;
	public CTSystemColor sysClr;
	public CTSchemeColor schemeClr;
	public CTPresetColor prstClr;
	public CTStyleColor styleClr;
	
	public CTStyleReference(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setHslClr(CTHslColor val) {
		this.hslClr = val;
	}
	
	public void setPrstClr(CTPresetColor val) {
		this.prstClr = val;
	}
	
	public void setSchemeClr(CTSchemeColor val) {
		this.schemeClr = val;
	}
	
	public void setScrgbClr(CTScRgbColor val) {
		this.scrgbClr = val;
	}
	
	public void setSrgbClr(CTSRgbColor val) {
		this.srgbClr = val;
	}
	
	public void setStyleClr(CTStyleColor val) {
		this.styleClr = val;
	}
	
	public void setSysClr(CTSystemColor val) {
		this.sysClr = val;
	}
	
	public void setIdx(long val) {
		this.idx = val;
	}
	
	public void setMods(String val) {
		if(this.mods == null) {
			this.mods = new ArrayList<String>();
		}
		this.mods.add(val); //0-n
	}
	
	/**
	 * Runs of commas or whitespace separate tokens, so "x,,y z" adds x, y and z; calling it twice
	 * appends both sets.
	 */
	public void setManyMods(String valList) {
		String val[] = valList.split("([,]|\\s)+");
		for(int i=0; i<val.length; i++) {
			setMods(val[i]);
		}
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// Absent attributes leave the fields untouched, so on a fresh handler idx stays 0 and mods
		// stays null.
		String attrVal = getValue(atts, "idx");
		if(attrVal != null) {
			setIdx(getlong(attrVal));
		}
		attrVal = getValue(atts, "mods");
		if(attrVal != null) {
			setManyMods(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler ehc) {
		// cases are ElementNames ordinals
		if(((ElementHandlerDefault) ehc).namespaceId == 0) {
			// Each color field is separate, so several different color children can be set on one
			// reference; a second child of the same kind replaces the first.
			switch (((ElementHandlerDefault) ehc).elementId.ordinal()) {
			case 1423:
				setHslClr((CTHslColor) ehc);
				break;
			case 2010:
				setPrstClr((CTPresetColor) ehc);
				break;
			case 2202:
				setSchemeClr((CTSchemeColor) ehc);
				break;
			case 2204:
				setScrgbClr((CTScRgbColor) ehc);
			    break;
			case 2392:
				setSrgbClr((CTSRgbColor) ehc);
			    break;
			case 2487:
				setSysClr((CTSystemColor) ehc);
                break;
			default:
				super.attachChild(ehc);
			}
		} else if (((ElementHandlerDefault) ehc).namespaceId == 45) {
			// Only ordinal 2438 is taken from this namespace, and the cast requires that child to
			// be a CTStyleColor handler.
			switch (((ElementHandlerDefault) ehc).elementId.ordinal()) {
			case 2438:
				setStyleClr((CTStyleColor) ehc);
				break;
			default:
				super.attachChild(ehc);
			}		
		} else {
			super.attachChild(ehc);
		}
	}
}
