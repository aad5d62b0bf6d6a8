/*
 * Adapts the shared drawing parser to PowerPoint input by forwarding shape callbacks to a Ppt2PS
 * converter and reading or changing its state. hostLocation scales a shape's anchor into its
 * drawing bounds and makes it the current shape. hostData parses nested records and keeps the
 * placeholder index that the parse sets. hostText parses text records and, while master objects
 * are replayed, stores the text and its paragraph and character runs into placeholders 7 to 10.
 * prepareActivePlaceholder later uses the kept index and resets it to -1.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.util.Vector;

public class DrawingHostPowerpoint extends DrawingHost {
	private Ppt2PS ppt;
	private DrawingProperties pageBG;
	/**
	 * Placeholder index found by the last hostData parse, or -1. It is reset by hostLocation and
	 * by a successful prepareActivePlaceholder.
	 */
	private int currentPHindex;
	
	DrawingHostPowerpoint(Ppt2PS ppt){this.ppt=ppt;}
	
	void convertTextBox(ShapeProperties props) {
		Log.logPrintf(2,"Printing to the child or host defined location TLBR=%d,%d,%d,%d\n", 
				props.drawing.getTop(), props.drawing.getLeft(), props.drawing.getBottom(), props.drawing.getRight());
		ppt.flushText(props);
	}
	
	void hostText(WBFStream stream, int p, int lim, ShapeProperties props) {
		// while replaying master objects only placeholders 7..10 carry host text
		if (ppt.replayingMasterObjects && ppt.currentPlaceholder != null) {
			int cph=ppt.currentPlaceholder.type;
			// Other placeholder types are dropped before any records are parsed, so their text is
			// never collected.
			if (cph<7 || cph >10) {ppt.currentPlaceholder=null; return;}
		}
		Log.logPrintf(2,"Parsing host PPT text records\n");
		int indent=Log.indents[2];
		Log.indent(2,indent+4);
		// Clears the current shape's text so that only text from the following dumpRecords call is
		// seen. Hyperlinks also start from an empty list.
		ppt.myShape.text=null;
        ppt.inHostText=true;
		ppt.pptl.hlinkList=new Vector<>();
		Log.logPrintf(5,"$$ dumping records on hostText\n");
		Log.shiftIndent(8,4);
		ppt.dumpRecords(stream,p,lim,props);
		Log.shiftIndent(8,-4);
		// The nested records may have set a placeholder, so the type check is repeated after
		// parsing.
		if (ppt.replayingMasterObjects && ppt.currentPlaceholder != null) {
			int cph = ppt.currentPlaceholder.type;
			if (cph < 7 || cph > 10) {
				ppt.currentPlaceholder = null;
			} else {
				// Creates the slot on first use. The next null check also covers newPlaceholder
				// returning null.
				if (ppt.placeholders[cph] == null)
					ppt.placeholders[cph] = ppt.newPlaceholder();
				if (ppt.placeholders[cph] != null) {
					// New vectors are filled from the layout's current run lists, so later
					// additions to those lists don't reach the placeholder. The run objects
					// themselves are shared.
					ppt.placeholders[cph].PFlist = new Vector<PptLayout.PFProperties>();
					ppt.placeholders[cph].PFlist.addAll(ppt.pptl.PFPropsList);
					ppt.placeholders[cph].CFlist = new Vector<PptLayout.CFProperties>();
					ppt.placeholders[cph].CFlist.addAll(ppt.pptl.CFPropsList);
					ppt.placeholders[cph].textType=ppt.pptl.currentTextType;
					// Text already stored in the placeholder's shape takes precedence over what
					// was just parsed.
					if (ppt.placeholders[cph].shape!=null && ppt.placeholders[cph].shape.text!=null) ppt.myShape.text=ppt.placeholders[cph].shape.text;
					if (ppt.myShape.text!=null) {
						// A shape gets a role from its placeholder type only if it has none yet: 7
						// date/time, 8 slide number, 9 footer, 10 header.
						if (!ppt.myShape.isDatetime && !ppt.myShape.isSlidenumber && !ppt.myShape.isFooter && !ppt.myShape.isHeader) {
							if (cph == 8)
								ppt.myShape.isSlidenumber = true;
							if (cph == 7)
								ppt.myShape.isDatetime = true;
							if (cph == 9)
								ppt.myShape.isFooter = true;
							if (cph == 10)
								ppt.myShape.isHeader = true;
						}
						// A shape already marked as slide number but held in another placeholder
						// sets the converter-wide slide number flag.
						if (ppt.myShape.isSlidenumber && cph != 8)
							ppt.isSlideNumber=true;
						
						// Stores a new ShapeProperties built from myShape, not myShape itself.
						ppt.placeholders[cph].shape = new ShapeProperties(ppt.myShape);
						Log.logPrintf(2,"["+ppt.myShape.text+"] from myShape is placed into PH%d.\n", cph);
					}
				}
			}
		}
		// Cleared on every path, so a placeholder never carries over to the next host text.
		ppt.currentPlaceholder=null;
		Log.indent(2,indent);
		// Hands the ruler gathered on the current shape back to the caller's properties.
		props.ruler=ppt.myShape.ruler;
		ppt.inHostText=false;
	}
	
	void initDrawingProperties(DrawingProperties dp) {
		dp.enableTextOverflow = true; // allow text overflow for PPT text boxes
	}
	
	/**
	 * Ignores num and returns the current shape's box number, or -1 when no shape is current.
	 */
	int getTextBoxNum(int num) {
		return (ppt.myShape!=null) ? ppt.myShape.textBoxNum : -1;
	}
	
	void childLocation(ShapeProperties props) {
		ppt.myShape=props;
	}
	
	void hostLocation(WBFStream stream, int p, int lim, ShapeProperties props) {
		// The anchor size picks the layout. 8 bytes hold four 16-bit values in top, left, right,
		// bottom order; 16 bytes hold four 32-bit values in left, top, right, bottom order. Any
		// other size leaves the bounds unchanged but still makes the shape current.
		int sz = lim - p;
		if (sz == 8) // short coordinates
		{
			props.drawing.setTop( ppt.scale(signMe(stream.getShort(p))));
			props.drawing.setLeft( ppt.scale(signMe(stream.getShort(p+2))));
			props.drawing.setRight( ppt.scale(signMe(stream.getShort(p+4))));
			props.drawing.setBottom(ppt.scale(signMe(stream.getShort(p+6))));
		} 
			else if (sz == 16) // int coordinates
		{
				props.drawing.setLeft(ppt.scale(stream.getInt(p)));
				props.drawing.setTop(ppt.scale(stream.getInt(p+4)));
				props.drawing.setRight(ppt.scale(stream.getInt(p+8)));
				props.drawing.setBottom(ppt.scale(stream.getInt(p+12)));
		}
		ppt.myShape=props;
		Log.logPrintf(2,"Host-defined location for shape type=%d ", props.drawing.shapeType);
		Log.logPrintf(2,"scaled with TLBR:%d/%d/%d/%d into myShape\n", 
				props.drawing.getTop(),props.drawing.getLeft(),props.drawing.getBottom(),props.drawing.getRight());
		// A new location starts with no active placeholder until hostData finds one.
		currentPHindex = -1;
	}

	/**
	 * Keeps the low 16 bits as a signed value, so a raw 0xFFFF becomes -1 and negative coordinates
	 * survive.
	 */
	private int signMe(int v){
        short ans=(short)v;
        return(ans);
	}

	void hostData(WBFStream stream, int p, int lim, ShapeProperties props) {
		Log.logPrintf(2,"Parsing host PPT data records\n");
		int indent=Log.indents[2];
		Log.indent(2,indent+4);
		// Cleared before parsing, so the index read afterwards comes only from records in this
		// range.
		ppt.currentPlaceholder = null;
		ppt.convertedShapeID = false;
		Log.logPrintf(5,"$$ dumping records on hostData\n");
		Log.shiftIndent(5,4);
		ppt.dumpRecords(stream,p,lim,props);	
		Log.shiftIndent(5,-4);	
		currentPHindex = (ppt.currentPlaceholder != null) 
			? ppt.currentPlaceholder.index : -1;
		Log.indent(2,indent);
	}

	Rect getPageSize() {
		Rect r=new Rect();
		r.top=0;
		r.left=0;
		r.right=ppt.pptl.dl.page.Width;
		r.bottom=ppt.pptl.dl.page.Height;
		return(r);
	}

	boolean convertBlip(WBFStream stream, ShapeProperties sp) {
		return(ppt.parseBlips.convertFBSE(sp));
	}

	public int getDrawingColor(int val) {
		int rgb = val;
		int[] scheme = ppt.pptl.useMasterColors ? ppt.pptl.masterColorSchemeRGB : ppt.pptl.colorSchemeRGB;
		// Bit 0x08000000 marks a scheme index and the low four bits pick the entry, e.g.
		// 0x08000003 yields scheme[3]. Other values are returned unchanged as RGB.
		if ((val & 0x08000000) != 0) {
			rgb = scheme[val & 0x0f];
		}	
		return rgb;
	}
	public void modifyFontColors(TextProperties textProps) {
		int[] scheme = ppt.pptl.useMasterColors ? ppt.pptl.masterColorSchemeRGB : ppt.pptl.colorSchemeRGB;
		String schemeName=ppt.pptl.useMasterColors? "master" : "local";
		// The top byte of valueC decides how the color is read. 0xFE keeps the low 24 bits as
		// direct RGB; 0x08 uses the low three bits as the scheme index; 1 to 7 uses the top byte
		// itself as the index; anything else keeps valueC. For example, 0x08000005 gives scheme[5]
		// and 0x03123456 gives scheme[3].
		int findex = (textProps.valueC >> 24) & 0xff;
		int fvalue = (textProps.valueC & 7);
		Log.logPrintf(2,"Font color (%s)= ",schemeName);
		Log.logPrintf(2,"0x%X ->",textProps.valueC);
		textProps.rgb = textProps.valueC;  // In case it is not an indexed color.
		if (findex == 0xfe)
			textProps.rgb &= 0x00ffffff;
		if (findex == 0x08)
			textProps.rgb = scheme[fvalue];
		if (findex > 0 && findex < 0x08)
			textProps.rgb = scheme[findex];
		// The underline always takes the resolved text color.
		textProps.rgbUnderline = textProps.rgb;
		Log.logPrintf(2," 0x%X\n",textProps.rgb);
	}
	public boolean useMasterBG(){return(ppt.useMasterBG);}
	/**
	 * Keeps the result of bg.copy() rather than the caller's object.
	 */
	void savePageBG(DrawingProperties bg){pageBG=bg.copy();}
	public DrawingProperties getPageBG(){return(pageBG);}
	public boolean printedPageBG(){return(ppt.pptl.printedPageBG);}
	public void emitPageBG(){ppt.pptl.printedPageBG=true;}
	boolean useMasterObjects(){return(ppt.useMasterObjects);}
	boolean replayingMasterObjects(){return(ppt.replayingMasterObjects);}
	boolean replayingMasterSlides(){return(ppt.replayingMasterSlides);}
	boolean collectPlaceholders(){return(ppt.collectPlaceholders);}
	boolean inPrinting(ShapeProperties sp){return(ppt.inPrintingPhase);}
	void replayMasterObjects(){ppt.replayMasterObjects();}
	void addMasterShape(int id,DrawingProperties dp){ppt.addMasterShape(id,dp);}
	DrawingProperties getMasterShape(int id){return(ppt.getMasterShape(id));}
	int getActivePlaceholder(){return(currentPHindex);}
	void setActivePlaceholder(int ph){currentPHindex=ph;}
	ShapeProperties getPlaceholder(int ind){
		ShapeProperties ans=null;
		// Only indexes 0 to 19 are read. Other indexes and empty slots return null.
		if (ind>=0 && ind<20 && ppt.placeholders[ind]!=null)
			ans=ppt.placeholders[ind].shape;
		return(ans);
	}
	
	/**
	 * currentPHindex must index placeholders when this is called, because it is read before the 7
	 * to 10 check. Only those types can succeed, and success clears the index so it is used once.
	 */
	boolean prepareActivePlaceholder(ContentBuffer cb, ShapeProperties sp){
		int cph=currentPHindex;
		Ppt2PS.Placeholder ph = ppt.placeholders[cph];
		if (ph == null)
			return false;
		if (ph.shape == null)
			return false;
		if (sp == null)
			return false;
		if (cph >= 7  && cph<= 10) {
			sp.textBoxNum=cph; // needed for nested text
			// On a title slide these placeholders are suppressed when the converter is set to omit
			// them.
			if (ppt.omitTitlePagePlaceholders && ppt.inTitleSlide) {
				Log.logPrintf(2,"Do not print placeholder %d on title page.\n", cph);
				return false;
			} 
			
			Ppt2PS.Placeholder phdr=ppt.placeholders[cph];
			ppt.placeholders[cph].shape.drawing.enableTextOverflow = true;
			// strip a leading "*" marker unless it is resolved as date/time or slide number
			if (ph.shape.text!=null && ph.shape.text.startsWith("*") && 
					((!ppt.isDateTime || !ph.shape.isDatetime || ppt.formattedDateTime==null) &&
							(!ppt.isSlideNumber || !ph.shape.isSlidenumber))) {
				// Removing the leading character shortens the first character run and the first
				// paragraph run by one, keeping run lengths equal to the text length. For example,
				// "*Footer" becomes "Footer" and a first run of 7 becomes 6.
				phdr.shape.text=phdr.shape.text.substring(1);
				if (phdr.CFlist!=null && phdr.CFlist.size()>0)
					((PptLayout.CFProperties) phdr.CFlist.elementAt(0)).runLength--;
				if (phdr.PFlist!=null && phdr.PFlist.size()>0)
					((PptLayout.PFProperties) phdr.PFlist.elementAt(0)).runLength--;
			}
		} else {
			return false;
		}
		currentPHindex = -1;
		return true;
	}
	int convertHostControl(ShapeProperties sp) {
		// The returned shape type depends only on whether a blip number is set.
		return (sp.blipNum!=0)? 75 : 201;
	}		
}
