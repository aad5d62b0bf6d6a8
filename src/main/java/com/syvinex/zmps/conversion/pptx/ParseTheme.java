/*
 * Reads a theme part and an optional theme override part for whichever converter (Pptx2PS, Xlsx2PS
 * or Docx2PS) is passed in, and stores the parsed stylesheet and color scheme override on that
 * converter. Font scheme collections and shape defaults go into static fields that the whole
 * process shares, so each later theme that contains those elements overwrites them. The
 * constructor parses the override before the theme. The static getMajorFontTypeFace and
 * getMinorFontTypeFace then turn a language tag into a typeface from the stored collections.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFontCollection;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFontScheme;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTObjectStyleDefaults;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSupplementalFont;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.docx.Docx2PS;
import com.syvinex.zmps.conversion.parser.excel.Xlsx2PS;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

public class ParseTheme implements ISAXEventListener {
	private IOpcPart opcPartTheme;
	private IOpcPart themeOverridePart;
	private Pptx2PS pptx;
	private Xlsx2PS xlsx;
	
	/**
	 * These six cached typefaces are not set by the parser. They are filled in by
	 * getMajorFontTypeFace and getMinorFontTypeFace, so the plain getters at the bottom return
	 * null until one of those methods has run after a font scheme was parsed.
	 */
	private static String majorLatinFontTypeFace = null;
	private static String minorLatinFontTypeFace = null;
	private static String majorEAFontTypeFace = null;
	private static String minorEAFontTypeFace = null;
	private static String majorCSFontTypeFace = null;
	private static String minorCSFontTypeFace = null;
	
	/**
	 * Set only from a Pptx2PS or Docx2PS override that has a clrScheme; it is static, so it keeps
	 * the last such name across documents.
	 */
	public static String clrSchemeName = null;
	private CTBaseStylesOverride clrSchemeOverride;
	private Docx2PS docx;
	
	// Default font for shapes
	public static String shapeDefaultFont = null;
	
	// Default text warp preset for shapes
	public static String prstTxWarp = null;
		
	public static CTTextListStyle listStyle =null;
	
	/**
	 * Set in endElement from the font scheme; these are the source for both typeface lookup
	 * methods.
	 */
	private static CTFontCollection minorFont = null;
	private static CTFontCollection majorFont = null;
    public static CTSchemeColor shapeDefaultSolidFillColor;
    
	
	/**
	 * The type of app decides which converter receives the theme and override. An object of any
	 * other type leaves all three references null, so those two results are dropped, while the
	 * static font and shape defaults are still set.
	 */
	public ParseTheme(Object app, IOpcPart opcPartTheme, IOpcPart themeOverridePart) {
		this.opcPartTheme = opcPartTheme;
		if(themeOverridePart != null)	//possible to have no theme override
			this.themeOverridePart = themeOverridePart;
		if(app instanceof Pptx2PS)
			this.pptx = (Pptx2PS) app;
		else if(app instanceof Xlsx2PS)
			this.xlsx = (Xlsx2PS) app;
		else if(app instanceof Docx2PS)
			this.docx = (Docx2PS)app;
		
        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        
        // The override is registered and parsed first. The theme part is then parsed with three
        // more registrations on the same handler.
        if(themeOverridePart != null) {
        	saxHandler.setListenerEndElement( this, 0, ElementNames.fromInt( 2614));
        	saxHandler.parse( themeOverridePart);
        }
        if(opcPartTheme != null) {
	        saxHandler.setListenerEndElement( this, 0, ElementNames.fromInt( 1275));//for getting the default fonts
	        saxHandler.setListenerEndElement( this, 0, ElementNames.fromInt( 1810));
	        saxHandler.setListenerEndElement( this, 0, ElementNames.fromInt( 2609));
	        saxHandler.parse( opcPartTheme);
        }
	}
	
	/**
	 * Builds an instance that parses nothing; the static lookups and getters can still be used.
	 */
	public ParseTheme() {
	}

    /**
     * Start events only log; every real handling happens in endElement.
     */
    public void startElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor( 0);
        switch (ehTracker.elementId.ordinal()) {
        case ElementNames.ID_theme://Theme:
            Log.logPrintf( 2, "$$Theme\n");
            break;
		default:
			Log.logPrintf( 2, "ParseTheme: Unknown Element\n");
			break;
        }
    }

    public void endElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor( 0);
        switch (ehTracker.elementId.ordinal()) {
        case ElementNames.ID_themeOverride://ThemeOverride:
        	// Only Pptx2PS and Docx2PS keep the override; for Xlsx2PS the element is read and
        	// ignored.
        	if(pptx != null) {
	        	pptx.clrSchemeOverride = (CTBaseStylesOverride)ehTracker.elementHandler;
		        if(pptx.clrSchemeOverride != null && pptx.clrSchemeOverride.clrScheme != null) 
		        	clrSchemeName  = pptx.clrSchemeOverride.clrScheme.name;
			}else if(xlsx != null) {
				// spreadsheets keep no theme override
			}
        	else if(docx != null) {
	        	docx.clrSchemeOverride = (CTBaseStylesOverride)ehTracker.elementHandler;
		        if(docx.clrSchemeOverride != null && docx.clrSchemeOverride.clrScheme != null) 
		        	clrSchemeName  = docx.clrSchemeOverride.clrScheme.name;
        	}
        	break;
        case ElementNames.ID_fontScheme://FontScheme:
        	// Only the collections are stored here. The log line below prints the cached latin
        	// typefaces, which at this point still hold values from an earlier lookup, or null.
        	CTFontScheme ctfs = (CTFontScheme)ehTracker.elementHandler;
        	ParseTheme.majorFont = ctfs.majorFont;
        	ParseTheme.minorFont = ctfs.minorFont;
        	Log.logPrintf(2, "Default Major Font :"+majorLatinFontTypeFace+"\nDefault Minor Font :"+minorLatinFontTypeFace);
        	break;
        case ElementNames.ID_objectDefaults://ObjectStyleDefaults:
        	// Each of the four defaults below is set only when its whole chain of elements is
        	// present; otherwise the static value from an earlier theme is kept.
        	CTObjectStyleDefaults ctod = (CTObjectStyleDefaults)ehTracker.elementHandler;
        	
            // Default list style from the shape defaults
            if (ctod != null && ctod.spDef != null && ctod.spDef.lstStyle != null)
                ParseTheme.listStyle=ctod.spDef.lstStyle;
            
            if(ctod != null && ctod.spDef != null && ctod.spDef.bodyPr != null && ctod.spDef.bodyPr.prstTxWarp != null && ctod.spDef.bodyPr.prstTxWarp.prst!= null)
            	ParseTheme.prstTxWarp=ctod.spDef.bodyPr.prstTxWarp.prst.value();
            
            // Default latin font of shape text
            if (ctod != null && ctod.spDef != null && ctod.spDef.lstStyle != null
            		&& ctod.spDef.lstStyle.defPPr != null  && ctod.spDef.lstStyle.defPPr.defRPr != null && ctod.spDef.lstStyle.defPPr.defRPr.latin!=null)
            	ParseTheme.shapeDefaultFont = ctod.spDef.lstStyle.defPPr.defRPr.latin.typeface;
            
            // Default solid fill color of shapes
            if (ctod != null && ctod.spDef != null && ctod.spDef.spPr != null &&
                ctod.spDef.spPr.solidFill != null && ctod.spDef.spPr.solidFill.schemeClr != null)
               ParseTheme.shapeDefaultSolidFillColor =ctod.spDef.spPr.solidFill.schemeClr;
            break;
        case ElementNames.ID_theme://Theme:
        	// The stylesheet goes to whichever converter the constructor recorded, and to none if
        	// app was of another type.
        	if(pptx != null) {
        		pptx.theme = (CTOfficeStyleSheet)ehTracker.elementHandler;
        	}else if(xlsx != null) {
        		xlsx.theme = (CTOfficeStyleSheet)ehTracker.elementHandler;
        	}
        	else if(docx != null) {
        		docx.theme = (CTOfficeStyleSheet)ehTracker.elementHandler;
        	}
        	break;
		default:
			Log.logPrintf( 2, "ParseTheme: Unknown Element\n");
			break;
        }
	}
	
	// Following two methods take lang and return the appropriate typeFace for Major and Minor fonts
	public static String getMajorFontTypeFace(String lang) {
		// Resolution order: first a supplemental font whose script matches lang2script(lang),
		// ignoring case; then, only if there is no supplemental list or no script, the latin, east
		// asian or complex script default for the language; last, the latin default. Example: if
		// the script is S and the supplemental list exists but has no entry for S, the loop finds
		// nothing, the language checks are skipped, and the latin typeface is returned.
		String majorTypeFace = null;
		String script = ST_Parsers.lang2script(lang);
		
		// The cached static typefaces are refreshed from majorFont on every call; a part missing
		// from majorFont keeps its earlier cached value.
		if(majorFont!=null) { //Get default font info from theme
			if(majorFont.latin!=null)
				majorLatinFontTypeFace = majorFont.latin.typeface; 
			if(majorFont.cs!=null)
				majorCSFontTypeFace = majorFont.cs.typeface;
			if(majorFont.ea!=null)
				majorEAFontTypeFace = majorFont.ea.typeface;
		}
		
		if(majorFont!=null && majorFont.font!=null && script!=null) {
			for(int i=0; i<majorFont.font.size(); i++) {
				CTSupplementalFont suppFont = majorFont.font.get(i);
				if(suppFont.script.equalsIgnoreCase(script)) {
					majorTypeFace = suppFont.typeface;		
					break; 
				}
			}
		}
		else if(lang!=null){ //See if language requires one of the defaults from latin, ea or cs
			// The three checks run in order and each may overwrite the last, so a language that
			// falls into several groups gets the last matching non-empty typeface.
			if(ST_Parsers.isLatinLang(lang)) {
				if(majorLatinFontTypeFace!=null && !"".equals(majorLatinFontTypeFace))
					majorTypeFace = majorLatinFontTypeFace;
			}
			if(ST_Parsers.isEastAsianLang(lang)) {
				if(majorEAFontTypeFace!=null && !"".equals(majorEAFontTypeFace))
					majorTypeFace = majorEAFontTypeFace;
			}
			if(ST_Parsers.isComplexScriptLang(lang)) {
				if(majorCSFontTypeFace!=null && !"".equals(majorCSFontTypeFace))
					majorTypeFace = majorCSFontTypeFace;
			}
		}
		
		// Still null only when no latin typeface has been cached either.
		if(majorTypeFace==null && majorLatinFontTypeFace!=null) //As last resort, return majorLatinFontTypeFace as majorTypeFace
			majorTypeFace = majorLatinFontTypeFace;
		
		return majorTypeFace;
	}
	
	public static String getMinorFontTypeFace(String lang) {
		// Same resolution order as getMajorFontTypeFace, using the minor collections and caches.
		String minorTypeFace = null;
		String script = ST_Parsers.lang2script(lang);

		if(minorFont!=null) {   //Get default font info from theme
			if(minorFont.latin!=null)
				minorLatinFontTypeFace = minorFont.latin.typeface;
			if(minorFont.cs!=null)
				minorCSFontTypeFace = minorFont.cs.typeface;
			if(minorFont.ea!=null)
				minorEAFontTypeFace = minorFont.ea.typeface;
		}

		// With a supplemental list and a script but no matching entry, the language checks below
		// are skipped and only the latin fallback applies.
		if(minorFont!=null && minorFont.font!=null && script!=null) {
			for(int i=0; i<minorFont.font.size(); i++) {
				CTSupplementalFont suppFont = minorFont.font.get(i);
				if(suppFont.script.equalsIgnoreCase(script)) {
					minorTypeFace = suppFont.typeface;
					break;
				}
			}
		}
		else if(lang!=null){   //See if language requires one of the defaults from latin, ea or cs
			if(ST_Parsers.isLatinLang(lang)) {
				if(minorLatinFontTypeFace!=null && !"".equals(minorLatinFontTypeFace))
					minorTypeFace = minorLatinFontTypeFace;
			}
			if(ST_Parsers.isEastAsianLang(lang)) {
				if(minorEAFontTypeFace!=null && !"".equals(minorEAFontTypeFace))
					minorTypeFace = minorEAFontTypeFace;
			}
			if(ST_Parsers.isComplexScriptLang(lang)) {
				if(minorCSFontTypeFace!=null && !"".equals(minorCSFontTypeFace))
					minorTypeFace = minorCSFontTypeFace;
			}
		}

		if(minorTypeFace==null && minorLatinFontTypeFace!=null) //As last resort, return minorLatinFontTypeFace as minorTypeFace
			minorTypeFace = minorLatinFontTypeFace;

		return minorTypeFace;
	}
	
	/**
	 * These getters return the cached values, which only the two lookup methods above set.
	 */
	public static String getMajorLatinFontTypeFace() { return majorLatinFontTypeFace; }
	
	public static String getMinorLatinFontTypeFace() { return minorLatinFontTypeFace; } 
	
	public static String getMajorEAFontTypeFace() { return majorEAFontTypeFace; }
	
	public static String getMinorEAFontTypeFace() { return minorEAFontTypeFace; } 
	
	public static String getMajorCSFontTypeFace() { return majorCSFontTypeFace; }
	
	public static String getMinorCSFontTypeFace() { return minorCSFontTypeFace; } 
	
}
