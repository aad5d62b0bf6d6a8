/*
 * Builds a text run's font attributes: family, fill colour, size, weight and style, appended in
 * that order. A null argument returns an empty string. Otherwise, the family is the printer font
 * name of the target font style.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

public class SVGEFont {
public static String getSVGFont(ITextProperties tx){
	StringBuffer rs=new StringBuffer();
	String fontweight ="";
	String fontsize="20";
	String fontname="Calibri";
	String  fontitalic = "";
	
	
	if(tx !=null){
		PSTargetFontStyle origTfs=(PSTargetFontStyle)tx.getTargetFontStyle();
		
		fontname= origTfs.printerFontName;
		
		// Integer division, so 230 twips gives size 23.
		fontsize= Integer.toString(tx.getFontSizeTwips()/10);
		if(tx.isBold()){
			fontweight = SVG2String.getAttrByID(SVG2String.SVGID_bold) ;
		}
		else {
			// A font name containing "Bold" also gets the bold weight even when the run is not
			// flagged bold.
			if(fontname.contains("Bold")){
				fontweight = SVG2String.getAttrByID(SVG2String.SVGID_bold) ;
			}
		}
		
		// The cast requires tx to be a TextProperties, whose rgb field supplies the fill colour.
		TextProperties tp=(TextProperties) tx;
		if(tx.isItalic()){
    		fontitalic =  SVG2String.getAttrByID(SVG2String.SVGID_italic) ;
    	}
		
		if(tx.isBold()){
			fontweight =  SVG2String.getAttrByID(SVG2String.SVGID_bold) ;
    	}

		rs.append(SVG2String.getSVGString( SVG2String.SVGID_fontfamily,fontname));
		rs.append(SVG2String.getSVGStringHexColor(SVG2String.SVGID_fill,  tp.rgb));
		rs.append(SVG2String.getSVGString( SVG2String.SVGID_fontsize,fontsize));
		// An empty weight or style still writes the attribute with an empty value.
		rs.append(SVG2String.getSVGString( SVG2String.SVGID_fontweight,fontweight));
		rs.append(SVG2String.getSVGString( SVG2String.SVGID_fontstyle,fontitalic));
	
		
	}
	
	return rs.toString();
}
}
