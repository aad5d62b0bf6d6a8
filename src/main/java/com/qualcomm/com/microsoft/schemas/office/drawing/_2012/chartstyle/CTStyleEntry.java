/*
 * Builds one style entry: startElement splits the mods attribute into a list, and attachChild
 * routes namespace-45 child handlers by element ordinal into the matching reference, property,
 * scale and extension fields. Single-valued fields are overwritten if the same child appears
 * again, while mods grows with each token. Children from other namespaces, or with unlisted
 * ordinals, go to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBodyProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//CT_StyleEntry   
public class CTStyleEntry extends ElementHandlerDefault {
	public CTStyleReference fillRef;
	public CTStyleReference	lnRef;
	public CTStyleReference	effectRef;
	public CTFontReference	fontRef;
	public CTShapeProperties spPr;
	public CTTextBodyProperties bodyPr;
	public CTTextCharacterProperties defRPr;
	/**
	 * Null until a mods attribute is parsed; after that it holds one entry per token, in attribute
	 * order.
	 */
	public List<String> mods;
	public Double lineWidthScale;
	public CTOfficeArtExtensionList	extLst;
	
	public CTStyleEntry(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setBodyPr(CTTextBodyProperties val) {
		this.bodyPr = val;
	}
	public void setDefRPr(CTTextCharacterProperties val) {
		this.defRPr = val;
	}
	public void setEffectRef(CTStyleReference val) {
		this.effectRef = val;
	}
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}
	public void setFillRef(CTStyleReference val) {
		this.fillRef = val;
	}
	public void setFontRef(CTFontReference val) {
		this.fontRef = val;
	}
	public void setLineWidthScale(Double val) {
		this.lineWidthScale = val;
	}
	public void setLnRef(CTStyleReference val) {
		this.lnRef = val;
	}
	public void setSpPr(CTShapeProperties val) {
		this.spPr = val;
	}
	/**
	 * Appends one token and creates the list on first use; duplicates are kept.
	 */
	public void setMods(String val) {
		if(this.mods == null) {
			this.mods = new ArrayList<String>();
		}
		this.mods.add(val); //0-n
	}
	
	/**
	 * Splits on runs of commas and whitespace, so "a, b c" yields a, b and c; a leading separator
	 * yields an empty first token, because String.split keeps leading empty strings but drops
	 * trailing ones.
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
		String attrVal = getValue(atts, "mods");
		if(attrVal != null) {
			setManyMods(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
	
	/**
	 * Each cast assumes the handler type that matches its ordinal; a mismatched handler raises
	 * ClassCastException.
	 */
	@Override
	public void attachChild(IElementHandler ehc) {
		// cases are ElementNames ordinals
		if(((ElementHandlerDefault) ehc).namespaceId == 45) {
			switch (((ElementHandlerDefault) ehc).elementId.ordinal()) {
			case 566:
				setBodyPr((CTTextBodyProperties) ehc);
				break;
			case 966:
				setDefRPr((CTTextCharacterProperties) ehc);
				break;
			case 1114:
				setEffectRef((CTStyleReference) ehc);
				break;
			case 1170:
				setExtLst((CTOfficeArtExtensionList) ehc);
			    break;
			case 1206:
				setFillRef((CTStyleReference) ehc);
			    break;
			case 1274:
				setFontRef((CTFontReference) ehc);
			    break;
			// Unlike the other cases, this one keeps only the number returned by the child's
			// getDouble, not the handler itself.
			case 1572:
				setLineWidthScale(((ElementHandlerDefault) ehc).getDouble());
                break;
			case 1591:
				setLnRef((CTStyleReference) ehc);
			    break;
			case 2368:
				setSpPr((CTShapeProperties) ehc);
				break;
			default:
				super.attachChild(ehc);
			}
		} else {
			super.attachChild(ehc);
		}
	}
}
