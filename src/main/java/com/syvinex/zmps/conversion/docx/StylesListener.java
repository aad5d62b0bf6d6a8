/*
 * Collects the document defaults and the style definitions from a styles part as parse events
 * arrive, then answers style lookups and merges style run properties into a run. startElement on
 * the styles root makes this object the child listener, so endElement sees each docDefaults and
 * style child as it closes. docDefaults fills the two default fields, and each style is appended
 * to a list in the order its end event arrives. The lookups scan that list by type plus the
 * default flag, by display name, or by id. The merge methods follow a basedOn chain and fill in
 * what the run leaves unset; called before parsing fills the list, they find no styles and return
 * the run unchanged.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTDocDefaults;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTOnOff;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrDefault;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPrDefault;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STStyleType;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.List;

public class StylesListener extends BaseListener {
	
	private CTPPrDefault  pPrDefault = null;
	private CTRPrDefault  rPrDefault = null; 	
	/**
	 * Stays null until the first style element ends, and every lookup treats null as having no
	 * styles.
	 */
	private List<CTStyle> styles = null;
	   
   
	public StylesListener(Docx2PS docx2PS) {
		super(docx2PS);     
	}  

	@Override
	public void endElement(SAXContentHandler sch) 
	{	
		Log.logPrintf(2,"End event received in "+getClass().getName()+"\n");		
		// The switch decides by the tracker at ancestor index 0, taken as the element whose end
		// event this is.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0); 
		// Elements other than docDefaults and style fall to the empty default and are ignored.
		switch(ehTracker.elementId.ordinal()) {			
    	   case ElementNames.ID_docDefaults:  		// docDefaults
    		   // A default frame whose w value is 0 is cleared here, so any code reading
    		   // pPrDefault sees no frame property at all.
    		   pPrDefault = ((CTDocDefaults)ehTracker.elementHandler).pPrDefault;
    		   if(pPrDefault != null && pPrDefault.pPr != null && pPrDefault.pPr.framePr != null 
    				   					&& pPrDefault.pPr.framePr.w != null && pPrDefault.pPr.framePr.w.getValue() == 0.0)
    		   {
    			   // disable frame property 
    			   pPrDefault.pPr.framePr = null;
    		   }
    		   // If docDefaults occurs more than once, the last one to close overwrites both
    		   // fields.
    		   rPrDefault = ((CTDocDefaults)ehTracker.elementHandler).rPrDefault;
    		   break;
    	   case ElementNames.ID_style: 				// style
    		   if(styles == null)
    			   styles = new ArrayList<CTStyle>();
    		   styles.add((CTStyle)ehTracker.elementHandler);
    		   break;
			default:
		}		
	}	
	
	public CTPPrDefault getpPrDefault() {
		return pPrDefault;
	}

	public CTRPrDefault getrPrDefault() {
		return rPrDefault;
	}
	
	/**
	 * Returns the style of the given type whose default flag is true. The scan runs from the end
	 * of the list, so if several are flagged, the one parsed last wins. It returns null when pType
	 * is null, no styles were parsed, or none is flagged.
	 */
	public CTStyle getStyle(String pType) 
	{
		STStyleType type;
    	CTStyle style, defStyle = null;
    	if(pType != null) {
    		type = STStyleType.fromValue(pType);
    		if(styles != null) {
    			for(int i=styles.size(); --i >= 0;) {
    				style = styles.get(i);
    				if(style.type == type && style._default != null && style._default.booleanValue() == true) 
    				{
    					defStyle = style;
    					break;
    				}
    			}
    		}
    	}
		return defStyle;	
	}
	
	/**
	 * Returns the first style, in parse order, whose type matches and whose name value equals
	 * pStyleName exactly. Styles without a name element or name value are skipped, and it returns
	 * null if any input is null or nothing matches.
	 */
	public CTStyle getStyleByName(String pType, String pStyleName)
	{
		CTStyle theStyle = null;
		CTStyle nextStyle = null;
		STStyleType theType = null;
		String name = null;
	
		if((pType == null) || (pStyleName == null) || (styles == null))
			return(theStyle);
		
		theType = STStyleType.fromValue(pType);
		for (int idxC=0; idxC < styles.size(); idxC++)
		{
			nextStyle = styles.get(idxC);
			if (nextStyle.type != theType)
				continue;
			
			if (nextStyle.name == null)
				continue;
			
			name = nextStyle.name.val;
			if (name == null)
				continue;
			
			if (name.equals(pStyleName) == false)
				continue;
			
			theStyle = nextStyle;
			break;
		}
		
		return(theStyle);
	}
	
	/**
	 * Id-based counterpart of getStyleByName. It returns the first style, in parse order, whose
	 * type and styleId both match, or null for null inputs, no styles, or no match.
	 */
	public CTStyle getStyle(String pType, String pStyleId) 
	{
		STStyleType type;
    	CTStyle style, theStyle = null;
    	if((pType == null) || (pStyleId == null))
    		return(theStyle);
    	
    	type = STStyleType.fromValue(pType);
    	if(styles == null)
    		return(theStyle);
    	
		for (int idxC=0; idxC < styles.size(); idxC++)
		{
			style = styles.get(idxC);
			if (style.type != type)
				continue;
			if (! style.styleId.equals(pStyleId))
				continue;
			theStyle = style;
			break;
		}
		
		return(theStyle);	
	}
	
	/**
	 * Merges one toggle property. An absent cur keeps old. When old exists, old is kept if either
	 * holds a value, otherwise the result is null. In every other case a new copy of cur is
	 * returned, so the style's own object is never shared into the run.
	 */
	private CTOnOff resolveToggle(CTOnOff old, CTOnOff cur)
	{
		CTOnOff result = null;
		
		if (cur == null)
		{
			result = old;
			return(result);
		}  
		
		if (old != null)
		{
			// old comes from the run or a nearer style, so it wins over cur.
			if((old.val != null) || (cur.val != null))
			{
				result = old;
			}
			return(result);
		}
		
		result = new CTOnOff(cur.namespaceId, cur.elementId);
		result.setVal(cur.val);
		return(result);
	}
	
	/**
	 * Only a run that names a character style through rStyle is merged. The run object is changed
	 * in place and is also the returned value, so callers may use either.
	 */
	public CTRPr styleResolve(CTRPr rPr)
	{
		CTRPr theRPr = rPr;
		String styleName = null;
		
		if (rPr.rStyle != null)
		{
			if (rPr.rStyle.val != null)
			{
				styleName = rPr.rStyle.val;
				theRPr = styleResolve(rPr, styleName);
			}
		}
		
		return(theRPr);
	}

	/**
	 * Merges only bold from the chain of the paragraph's own style into the run, changing rPr in
	 * place. It returns null for a null run, and returns the run untouched when there is no
	 * paragraph, no pStyle, or no style value.
	 */
	public CTRPr styleResolveToggles(CTRPr rPr, CTPPr pPr)
	{
		CTStyle style;
		String styleName = null;
		List<CTStyle> toProcess;


		if (rPr == null)
			return null;
		
		if (pPr == null)
			return rPr;
		
		if(pPr.pStyle == null)
			return rPr;

		toProcess = new ArrayList<CTStyle>();
		styleName = pPr.pStyle.val;
		if (styleName == null)
			return(rPr);
		// Walks the basedOn chain, nearest style first. The walk stops at a missing style, at a
		// style without basedOn, or at a style already collected, so a loop A to B to A ends after
		// B.
		for (;;)
		{
			style = getStyle("paragraph", styleName);
			if (style == null || toProcess.contains(style))
				break;
			toProcess.add(style);
			if (style.basedOn == null)
				break;
			styleName = style.basedOn.val;
		}
		
		// The nearest style is applied first; because resolveToggle keeps a value that is already
		// present, it overrides the styles it is based on.
		for (int idxC = 0; idxC < toProcess.size(); idxC++)
		{
			style = toProcess.get(idxC);
			if (style.rPr == null)
				continue;
			
			rPr.b = resolveToggle(rPr.b, style.rPr.b);   
		}
		return(rPr);
	}
	
	/**
	 * Same chain walk as styleResolveToggles but over character styles; the run is changed in
	 * place. Toggles go through resolveToggle. Other properties are filled only where the run
	 * still has no value, so the run's own values, then nearer styles, take precedence.
	 */
	private CTRPr styleResolve(CTRPr rPr, String pStyleToDo)
	{
		CTStyle style    = null;
		String styleName = pStyleToDo;
		List <CTStyle> toProcess;	
		boolean hyperLinkResolved = false;
		
		if (styleName == null)
			return(rPr);

		toProcess = new ArrayList<CTStyle>();
		for (;;)
		{
			style = getStyle("character", styleName);
			if (style == null || toProcess.contains(style))
				break;
			toProcess.add(style);
			if (style.basedOn == null)
				break;
			styleName = style.basedOn.val;
		}
		
		for (int idxC = 0; idxC < toProcess.size(); idxC++)
		{
			style = toProcess.get(idxC);
			if (style.rPr == null)
				continue;
						
			rPr.b        = resolveToggle(rPr.b, style.rPr.b);
			rPr.bCs      = resolveToggle(rPr.bCs, style.rPr.bCs);
			rPr.caps     = resolveToggle(rPr.caps, style.rPr.caps);
			rPr.cs       = resolveToggle(rPr.cs, style.rPr.cs);
			rPr.dstrike  = resolveToggle(rPr.dstrike, style.rPr.dstrike);
			rPr.emboss   = resolveToggle(rPr.emboss, style.rPr.emboss);
			rPr.i        = resolveToggle(rPr.i, style.rPr.i);
			rPr.iCs      = resolveToggle(rPr.iCs, style.rPr.iCs);
			rPr.imprint  = resolveToggle(rPr.imprint, style.rPr.imprint);
			rPr.noProof  = resolveToggle(rPr.noProof, style.rPr.noProof);
			rPr.noProof  = resolveToggle(rPr.noProof, style.rPr.noProof);
			rPr.noProof  = resolveToggle(rPr.noProof, style.rPr.noProof);
			rPr.rtl      = resolveToggle(rPr.rtl, style.rPr.rtl);
			rPr.shadow   = resolveToggle(rPr.shadow, style.rPr.shadow);
			rPr.smallCaps    = resolveToggle(rPr.smallCaps, style.rPr.smallCaps);
			rPr.snapToGrid   = resolveToggle(rPr.snapToGrid, style.rPr.snapToGrid);
			rPr.specVanish   = resolveToggle(rPr.specVanish, style.rPr.specVanish);
			rPr.strike   = resolveToggle(rPr.strike, style.rPr.strike);
			rPr.vanish   = resolveToggle(rPr.vanish, style.rPr.vanish);
			rPr.webHidden   = resolveToggle(rPr.webHidden, style.rPr.webHidden);
			
			// When the run has no border, the style's border object itself is taken over rather
			// than copied. Otherwise each unset border field is filled one by one from the style.
			if (rPr.bdr == null)
				rPr.bdr = style.rPr.bdr;
			else
			{
				if (style.rPr.bdr != null)
				{
					if (rPr.bdr.color == null)
					{
						if (style.rPr.bdr.color != null)
							rPr.bdr.color = style.rPr.bdr.color;
					}
					if (rPr.bdr.frame == null)
					{
						if (style.rPr.bdr.frame != null)
							rPr.bdr.frame = style.rPr.bdr.frame;
					}
					if (rPr.bdr.shadow == null)
					{
						if (style.rPr.bdr.shadow != null)
							rPr.bdr.shadow = style.rPr.bdr.shadow;
					}
					if (rPr.bdr.space == null)
					{
						if (style.rPr.bdr.space != null)
							rPr.bdr.space = style.rPr.bdr.space;
					}
					if (rPr.bdr.sz == null)
					{
						if (style.rPr.bdr.sz != null)
							rPr.bdr.sz = style.rPr.bdr.sz;
					}
					if (rPr.bdr.themeColor == null)
					{
						if (style.rPr.bdr.themeColor != null)
							rPr.bdr.themeColor = style.rPr.bdr.themeColor;
					}
					if (rPr.bdr.themeShade == null)
					{
						if (style.rPr.bdr.themeShade != null)
							rPr.bdr.themeShade = style.rPr.bdr.themeShade;
					}
					if (rPr.bdr.themeTint == null)
					{
						if (style.rPr.bdr.themeTint != null)
							rPr.bdr.themeTint = style.rPr.bdr.themeTint;
					}
					if (rPr.bdr.val == null)
					{
						if (style.rPr.bdr.val != null)
							rPr.bdr.val = style.rPr.bdr.val;
					}
				}
			}
			
			// Once a TOC field is active and a style in the chain has a name containing Hyperlink,
			// the flag stays set for the rest of the walk. That style's own color and those of the
			// styles below it are then not applied. Example: chain [TOC Hyperlink, Base] leaves
			// color unset even if Base has one.
			if(ParagraphProperties.gotFldTOC && style.name != null && style.name.val != null
					&& style.name.val.contains("Hyperlink"))
				hyperLinkResolved = true; // A Paragraph TOC field is coded in the paragraph
			if (hyperLinkResolved == false)                  // do not resolve style color
			{
				if (rPr.color == null)
				{
					if (style.rPr.color != null)
						rPr.color = style.rPr.color;
				}
			}
			// The remaining scalar properties take the style's object whenever the run has none.
			if (rPr.eastAsianLayout == null)
			{
				if (style.rPr.eastAsianLayout != null)
					rPr.eastAsianLayout = style.rPr.eastAsianLayout;
			}
			if (rPr.effect == null)
			{
				if (style.rPr.effect != null)
					rPr.effect = style.rPr.effect;
			}
			if (rPr.em == null)
			{
				if (style.rPr.em != null)
					rPr.em = style.rPr.em;
			}
			if (rPr.fitText == null)
			{
				if (style.rPr.fitText != null)
					rPr.fitText = style.rPr.fitText;
			}
			if (rPr.highlight == null)
			{
				if (style.rPr.highlight != null)
					rPr.highlight = style.rPr.highlight;
			}
			if (rPr.kern == null)
			{
				if (style.rPr.kern != null)
					rPr.kern = style.rPr.kern;
			}
			if (rPr.lang == null)
			{
				if (style.rPr.lang != null)
					rPr.lang = style.rPr.lang;
			}
			if (rPr.position == null)
			{
				if (style.rPr.position != null)
					rPr.position = style.rPr.position;
			}
			// Fonts follow the border pattern: take the whole object if the run has none,
			// otherwise fill each unset font slot.
			if (rPr.rFonts == null)
				rPr.rFonts = style.rPr.rFonts;
			else
			{
				if (style.rPr.rFonts != null)
				{
					if (rPr.rFonts.ascii == null)
					{
						if (style.rPr.rFonts.ascii != null)
							rPr.rFonts.ascii = style.rPr.rFonts.ascii;
					}
					if (rPr.rFonts.asciiTheme == null)
					{
						if (style.rPr.rFonts.asciiTheme != null)
							rPr.rFonts.asciiTheme = style.rPr.rFonts.asciiTheme;
					}
					if (rPr.rFonts.cs == null)
					{
						if (style.rPr.rFonts.cs != null)
							rPr.rFonts.cs = style.rPr.rFonts.cs;
					}
					if (rPr.rFonts.cstheme == null)
					{
						if (style.rPr.rFonts.cstheme != null)
							rPr.rFonts.cstheme = style.rPr.rFonts.cstheme;
					}
					if (rPr.rFonts.eastAsia == null)
					{
						if (style.rPr.rFonts.eastAsia != null)
							rPr.rFonts.eastAsia = style.rPr.rFonts.eastAsia;
					}
					if (rPr.rFonts.eastAsiaTheme == null)
					{
						if (style.rPr.rFonts.eastAsiaTheme != null)
							rPr.rFonts.eastAsiaTheme = style.rPr.rFonts.eastAsiaTheme;
					}
					if (rPr.rFonts.hAnsi == null)
					{
						if (style.rPr.rFonts.hAnsi != null)
							rPr.rFonts.hAnsi = style.rPr.rFonts.hAnsi;
					}
					if (rPr.rFonts.hAnsiTheme == null)
					{
						if (style.rPr.rFonts.hAnsiTheme != null)
							rPr.rFonts.hAnsiTheme = style.rPr.rFonts.hAnsiTheme;
					}
					if (rPr.rFonts.hint == null)
					{
						if (style.rPr.rFonts.hint != null)
							rPr.rFonts.hint = style.rPr.rFonts.hint;
					}
				}
			}
			// Shading follows the same whole-object or per-field fill as the border and fonts.
			if (rPr.shd == null)
				rPr.shd = style.rPr.shd;
			else
			{
				if (style.rPr.shd != null)
				{
					if (rPr.shd.color == null)
					{
						if (style.rPr.shd.color != null)
							rPr.shd.color = style.rPr.shd.color;
					}
					if (rPr.shd.fill == null)
					{
						if (style.rPr.shd.fill != null)
							rPr.shd.fill = style.rPr.shd.fill;
					}
					if (rPr.shd.themeColor == null)
					{
						if (style.rPr.shd.themeColor != null)
							rPr.shd.themeColor = style.rPr.shd.themeColor;
					}
					if (rPr.shd.themeFill == null)
					{
						if (style.rPr.shd.themeFill != null)
							rPr.shd.themeFill = style.rPr.shd.themeFill;
					}
					if (rPr.shd.themeFillShade == null)
					{
						if (style.rPr.shd.themeFillShade != null)
							rPr.shd.themeFillShade = style.rPr.shd.themeFillShade;
					}
					if (rPr.shd.themeFillTint == null)
					{
						if (style.rPr.shd.themeFillTint != null)
							rPr.shd.themeFillTint = style.rPr.shd.themeFillTint;
					}
					if (rPr.shd.themeShade == null)
					{
						if (style.rPr.shd.themeShade != null)
							rPr.shd.themeShade = style.rPr.shd.themeShade;
					}
					if (rPr.shd.themeTint == null)
					{
						if (style.rPr.shd.themeTint != null)
							rPr.shd.themeTint = style.rPr.shd.themeTint;
					}
					if (rPr.shd.val == null)
					{
						if (style.rPr.shd.val != null)
							rPr.shd.val = style.rPr.shd.val;
					}
				}
			}
			if (rPr.spacing == null)
			{
				if (style.rPr.spacing != null)
					rPr.spacing = style.rPr.spacing;
			}
			if (rPr.sz == null)
			{
				if (style.rPr.sz != null)
					rPr.sz = style.rPr.sz;
			}
			if (rPr.szCs == null)
			{
				if (style.rPr.szCs != null)
					rPr.szCs = style.rPr.szCs;
			}				
			// Underline is skipped under the same hyperlink condition as color, so a TOC hyperlink
			// style adds no underline of its own or from its bases.
			if (rPr.u == null)
			{
				if (style.rPr.u != null)
				{
					if(hyperLinkResolved == false)   // do not resolve style caused underline
						rPr.u = style.rPr.u;
				}
			}
			if (rPr.vertAlign == null)
			{
				if (style.rPr.vertAlign != null)
					rPr.vertAlign = style.rPr.vertAlign;
			}
			if (rPr.w == null)
			{
				if (style.rPr.w != null)
					rPr.w = style.rPr.w;
			}
		}
		
		return(rPr);
	}

	/**
	 * Only the styles root matters here. Registering as child listener is what routes its
	 * children's end events to endElement, and the root needs to be seen first for the lists and
	 * defaults to fill.
	 */
	@Override
	public void startElement(SAXContentHandler sch) 
	{
		Log.logPrintf(2,"Start event received in "+getClass().getName()+"\n");		
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch(ehTracker.elementId.ordinal()) {
			case ElementNames.ID_styles:  			 // receive the events of this element's children
				sch.setChildListener(this);
				break;		
			default:
			}		
	}		
}
