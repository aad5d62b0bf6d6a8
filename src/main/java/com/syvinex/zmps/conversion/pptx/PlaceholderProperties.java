/*
 * Collects the geometry, text-body settings, style results and drawing properties of one
 * placeholder, shape, picture, connector or background read from PresentationML XML. The
 * constructor creates a DrawingProperties with the line switched off and the fill disabled, so
 * only values that are actually parsed take effect. Layout entries get their paragraph list from
 * initLayoutPPTPPL. A slide shape calls lookup to get a copy of the matching layout entry, whose
 * referencePpl points at that entry's paragraph list, and then parses its own elements over the
 * inherited values. Each parse method first binds pptx.parseDrawings to this object's dp with
 * use(...), and the parser then writes its results into dp. initSlidePPTPP finally builds the
 * paragraph property chain for one indent level.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineStyleList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShape3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextAnchoringType;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTBackground;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTConnector;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPicture;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShape;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.TileProperties;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;

import java.util.Iterator;
import java.util.List;

/**
 * A set of properties for one placeholder.
 */
public class PlaceholderProperties {

	/** The ID attribute of the placeholder shape. */
	public long id;

	/** The placeholder type attribute; optional. */
	public String type;

	/** The Idx attribute is optional; -1 when not present. */
	public long idx = -1;

	/**
	 * Position (phx, phy) and extent (cx, cy). parseSpPr passes them to dp as left/top and right =
	 * phx+cx, bottom = phy+cy, then reads them back from dp.
	 */
	public int phx, phy, cx, cy;

	/**
	 * -1 means the inset is unset. When bodyPr is present, parseShape replaces -1 with 91440 for
	 * left/right and 45720 for top/bottom, which are the DrawingML schema defaults for lIns/rIns
	 * and tIns/bIns.
	 */
	public int dxTextLeft = -1, dyTextTop = -1, dxTextRight = -1, dyTextBottom = -1;

	/**
	 * Copied into dp.shapeType before spPr parsing and read back afterwards, so a preset geometry
	 * found in spPr ends up here.
	 */
	public int shapeTypeNum = 1;

	/** typically from bodyPr anchor */
	public int verticalAlign = 0;

	/**
	 * This placeholder's own paragraph property list, built over a reference list by
	 * initMasterPPTPPL, initLayoutPPTPPL or initSlidePPTPP; each of these calls replaces it.
	 */
	PPTParagraphPropertiesList ppl;

	/**
	 * The list that ppl chains onto. lookup sets it on the copy to the matched entry's ppl, and
	 * initSlidePPTPP chooses one only while it is still null.
	 */
	PPTParagraphPropertiesList referencePpl;

	/**
	 * The paragraph property set last returned by initSlidePPTPP.
	 */
	PPTParagraphProperties pp;

	/** from bodyPr prstTxWarp */
	public String prstTxWarp;

	/**
	 * Refers to the shape's own txBody paragraph list; copies share the same list.
	 */
	public List<CTTextParagraph> paragraphList;

	/**
	 * Set to true whenever bodyPr has spAutoFit; nothing in this code resets it to false.
	 */
	public boolean autoFit = false;

	/**
	 * Parsed from normAutofit attribute strings with Float.parseFloat; both stay 0 when absent,
	 * and a non-numeric string throws NumberFormatException.
	 */
	public float fontScale;
	public float lineSpaceRed;

	/**
	 * numCols comes straight from bodyPr.numCol. spaceCols is bodyPr.spcCol divided by 635 with
	 * integer division, e.g. 12700 gives 20.
	 */
	public Integer numCols;
	public Integer spaceCols;

	public String wrap;

	public boolean wordart = false;

	/**
	 * Vertical text code set from bodyPr.vert: 0 horz, 1 eaVert, 2 vert270, 3 vert, 4
	 * wordArtVertRtl, 5 wordArtVert. Any other value leaves the previous code in place.
	 */
	public int vertical = 0;
	/** This is set to differentiate TextArt from a VertText box */
	public boolean wordArtVertical = false;

	/**
	 * -1 means no font colour; checkParseStyle overwrites it with the parser's style result.
	 */
	public int fontColor = -1;

	/**
	 * Whole degrees, taken from bodyPr.rot only when some paragraph has runs; shapeRotation is
	 * kept in step with dp.rotation by parseSpPr.
	 */
	public int textRotation;
	public int shapeRotation;

	public boolean anchorCenter;

	public boolean rotateText;

	/**
	 * These three style fields are read from pptx.parseDrawings after it has parsed a shape style
	 * in checkParseStyle.
	 */
	public CTEffectList styleEffectList;

	public CTScene3D styleScene3D;

	public CTShape3D styleSp3D;

	public String fontRef = null;

	/**
	 * keepTextFlat is true whenever flatTx is present, whatever its value. prstTxWarpAvLst holds
	 * the adjust values of prstTxWarp.
	 */
	public boolean keepTextFlat;
	public CTGeomGuideList prstTxWarpAvLst;

	public boolean rtlCol;

	/**
	 * Owns all drawing state (fill, line, geometry, image, crop); the parser fills it after each
	 * use(...) call.
	 */
	DrawingProperties dp;
	byte[] imageData = null;
	int imageNBytes = 0;

	/**
	 * Bit mask tested by debug(); it starts at 0, so debug() returns 0 unless the mask is changed.
	 */
	private int debugFlags = 0;

	/**
	 * Created lazily the first time bodyPr carries scene3D or sp3D, so it stays null for plain
	 * text.
	 */
	public DrawingEffects textEffects;

	List ptrProps;

	/**
	 * Set by initSlidePPTPP: true when the presentation list became the fallback reference,
	 * cleared again for a single-paragraph body that gets a master list on top.
	 */
	private boolean styleFromPres;

	/** Some fields are set after the constructor call. */
	PlaceholderProperties(){
		// A fresh DrawingProperties per instance, so copies never share fill or line state with
		// the original.
		dp = new DrawingProperties();

		/* dp.fillProps is enabled by default.  We want it to not apply
		 * unless it is parsed in, so we set it off here.  */
		dp.line.noLine = true;
		dp.fillProps.setFillEnabled(false);

		// Image properties are bound back to this dp, so image data found while parsing lands on
		// the same drawing.
		dp.iProps = new ImageProperties(dp);

	}

	/** Make a copy. */
	private PlaceholderProperties copy(){

		// Builds the copy through the constructor, so its dp starts with the line off and the fill
		// disabled before the values below are carried over. ppl and pp stay null in the copy, and
		// lookup sets referencePpl itself.
		PlaceholderProperties ans = new PlaceholderProperties();

		ans.type = type;
		ans.idx = idx;

		ans.id = id;
		ans.type = type;

		ans.phx = phx;
		ans.phy = phy;

		ans.cx = cx;
		ans.cy = cy;

		ans.dxTextLeft = dxTextLeft;
		ans.dyTextTop = dyTextTop;
		ans.dxTextRight = dxTextRight;
		ans.dyTextBottom = dyTextBottom;
		ans.shapeTypeNum = shapeTypeNum;
		ans.verticalAlign = verticalAlign;

		ans.paragraphList = paragraphList;

		ans.ptrProps = ptrProps;

		ans.wrap = wrap;
		ans.fontScale = fontScale;
		ans.lineSpaceRed = lineSpaceRed;

		ans.numCols = numCols;
		ans.prstTxWarp = prstTxWarp;
		ans.autoFit = autoFit;
		ans.wordart = wordart;
		ans.vertical = vertical;
		ans.wordArtVertical = wordArtVertical;
		ans.fontColor = fontColor;
		ans.fontRef = fontRef;

		ans.textRotation = textRotation;
		ans.shapeRotation = shapeRotation;
		ans.anchorCenter = anchorCenter;
		ans.rotateText = rotateText;

		ans.keepTextFlat = keepTextFlat;
		ans.prstTxWarpAvLst = prstTxWarpAvLst;

		ans.styleEffectList = styleEffectList;
		ans.styleScene3D = styleScene3D;
		ans.styleSp3D = styleSp3D;

		ans.rtlCol = rtlCol;

		// Fill settings are copied value by value into the copy's fill object rather than sharing
		// the original's fill reference.
		ans.dp.fillProps.foregroundColor = dp.fillProps.foregroundColor;
		ans.dp.fillProps.backgroundColor = dp.fillProps.backgroundColor;
		ans.dp.fillProps.fillType = dp.fillProps.fillType;
		ans.dp.fillProps.fillAngle = dp.fillProps.fillAngle;
		ans.dp.fillProps.setFillEnabled(dp.fillProps.isFillEnabled());

		ans.dp.fillProps.fillToBottom = dp.fillProps.fillToBottom;
		ans.dp.fillProps.fillToLeft = dp.fillProps.fillToLeft;
		ans.dp.fillProps.fillToRight = dp.fillProps.fillToRight;
		ans.dp.fillProps.fillToTop = dp.fillProps.fillToTop;
		ans.dp.fillProps.fillFocus = dp.fillProps.fillFocus;
		// Built with the TileProperties constructor that takes the original's tile settings.
		ans.dp.fillProps.tileProps = new TileProperties(dp.fillProps.tileProps);

		// The path counts and the arrays they index are carried over together, so the counts keep
		// matching the arrays.
		ans.dp.geo.nPathCommands = dp.geo.nPathCommands;
		ans.dp.geo.nPathParams = dp.geo.nPathParams;
		ans.dp.geo.nInscribe = dp.geo.nInscribe;
		ans.dp.geo.inscribeX = dp.geo.inscribeX;
		ans.dp.geo.inscribeY = dp.geo.inscribeY;
		ans.dp.geo.pathCommands = dp.geo.pathCommands;
		ans.dp.geo.pathParams = dp.geo.pathParams;
		ans.dp.geo.pathSteps = dp.geo.pathSteps;
		ans.dp.geo.boxBottom = dp.geo.boxBottom;
		ans.dp.geo.boxLeft = dp.geo.boxLeft;
		ans.dp.geo.boxRight = dp.geo.boxRight;
		ans.dp.geo.boxTop = dp.geo.boxTop;
		ans.dp.geo.geoBottom = dp.geo.geoBottom;
		ans.dp.geo.geoRight = dp.geo.geoRight;

		ans.dp.shapeType = dp.shapeType;
		// The line is copied, so parsing a shape's own outline into the copy leaves the original's
		// line as it was.
		ans.dp.line = dp.line.copy();
		// The image reader and its data are assigned by reference, so both property sets point at
		// the same image source.
		ans.dp.iProps.dataReader= dp.iProps.dataReader;
		ans.dp.iProps.data = dp.iProps.data;

		ans.dp.cropFromTop = dp.cropFromTop;
		ans.dp.cropFromBottom = dp.cropFromBottom;
		ans.dp.cropFromLeft = dp.cropFromLeft;
		ans.dp.cropFromRight = dp.cropFromRight;

		return ans;

	}

	/** Look through the list of placeholder property sets found in the slideLayout,
	 *  for something that is compatible with "idx" and the full "t"ype.
	 *  Returns a copy of the match, or null.
	 */
	static PlaceholderProperties lookup(List placeholders, long idx, long id, String t, boolean txBox){
		// Example: the list holds body/idx 1 and body/idx 2. A request with idx 2 and no type
		// defaults to "body", passes the first entry and stops on the second. A request with idx 3
		// falls back to the last body entry seen.
		Iterator it = placeholders.iterator();
		PlaceholderProperties ans;
		// Keeps the caller's type before the defaulting below, so the untyped second pass runs
		// only when the caller gave no type.
		String tempT = t;

		PlaceholderProperties found_idx = null;
		PlaceholderProperties found_type = null;
		PlaceholderProperties ph = null;

		// Only a positive idx gets the "body" default; with idx 0 and no type, t stays null, no
		// typed entry can match, and the second pass searches by idx alone.
		if ( idx > 0 && t == null ){
			// provide default type
			t = "body";
		}
		// Go through all placeholders looking for a type match, preferring one with "idx"
		while(it.hasNext()){
			ph = (PlaceholderProperties) it.next();
			// Matching ignores case, and entries without a type are skipped. Without an idx hit,
			// found_type ends as the last typed match in list order.
			if ( ph.type == null ? false: ph.type.equalsIgnoreCase(t) ){
				// found a type match
				found_type = ph;
				// The idx >= 0 guard stops a request without idx (-1) from matching entries whose
				// idx is also -1.
				if ( idx >= 0 && ph.idx == idx ){
					found_idx = ph;
					break;
				}
			}

		}

		ans = null;
		if ( found_idx != null ){
			ans = found_idx;
		}
		else if (found_type != null){
			ans = found_type;
		}

		/* If we have an index, and haven't found a type, we will still look for
		 *  a match among the placeholders without a type.  */
		if ( ans == null && idx >= 0 && tempT == null ){
			// Second pass over the whole list, restricted to entries that have no type.
			Iterator itIdx = placeholders.iterator();

			{
				while(itIdx.hasNext()){
					ph = (PlaceholderProperties) itIdx.next();
					if ( idx >= 0 && ph.idx == idx && ph.type == null){
						found_idx = ph;
						break;
					}
				}
			}
		}
		// Resolved again because the second pass may have set found_idx; an idx match always wins
		// over a type-only match.
		if ( found_idx != null ){
			ans = found_idx;
		}
		else if (found_type != null){
			ans = found_type;
		}

		if ( ans == null ){
			return null;
		}
		// The caller receives a copy, so its parsing never changes the layout's entry. Lists and
		// geometry arrays are still shared by reference.
		PlaceholderProperties ansCopy = ans.copy();

		/* The referencePpl of the copy is the paragraph property list
		 * of the matching property set. */
		ansCopy.referencePpl = ans.ppl;

		return ansCopy;

	}

	/** Call on the masters, when we need to use the data structure but don't intend
	 * to have it link in with a layout. */
	void initMasterPPTPPL(CTShape shp, Pptx2PS pptx){
		// Chooses the presentation-level list by type: title/ctrTitle use titleProps,
		// body/subTitle use bodyProps, ftr/dt/sldNum use presProps, and any other type or no type
		// uses otherProps.
		String placeholderType = null;
		if(shp.nvSpPr.nvPr.ph != null  &&  shp.nvSpPr.nvPr.ph.type != null)
			placeholderType = shp.nvSpPr.nvPr.ph.type.value();

		CTTextListStyle cts = null;

		if(shp.txBody != null)
			cts = shp.txBody.lstStyle;

		PPTParagraphPropertiesList pptRef = pptx.otherProps;
		if(placeholderType != null){
			if(placeholderType.equals("title") ||  placeholderType.equals("ctrTitle"))
				pptRef = pptx.titleProps;
			else if(placeholderType.equals("body") ||  placeholderType.equals("subTitle"))
				pptRef = pptx.bodyProps;
			else if(placeholderType.equalsIgnoreCase("ftr")||
					placeholderType.equals("dt") ||  placeholderType.equals("sldNum"))
				pptRef = pptx.presProps;
		}


		// cts is null when the shape has no txBody, so the list then adds nothing of its own over
		// the reference.
		ppl = new PPTParagraphPropertiesList(cts, pptRef, "master");
	}

	/** Call on the slide layout*/
	void initLayoutPPTPPL(CTShape shp, Pptx2PS pptx){
		// Unlike the master version, this method writes referencePpl. A typed placeholder other
		// than title, ctrTitle, body or subTitle leaves referencePpl as it already was.
		String placeholderType = null;
		if(shp.nvSpPr.nvPr.ph != null  &&  shp.nvSpPr.nvPr.ph.type != null)
			placeholderType = shp.nvSpPr.nvPr.ph.type.value();
		if(shp.nvSpPr.nvPr.ph != null  &&  shp.nvSpPr.nvPr.ph.idx != null){

		}

		CTTextListStyle cts = null;

		if(shp.txBody != null)
			cts = shp.txBody.lstStyle;

		// title/ctrTitle use titleProps; an untyped placeholder with an idx, or body/subTitle,
		// uses bodyProps; an untyped placeholder without idx uses otherProps.
		if(placeholderType != null && (placeholderType.equals("ctrTitle") || placeholderType.equals("title"))){
			referencePpl = pptx.titleProps;
		}else
			if((placeholderType == null && idx != -1) ||
					(placeholderType != null && (placeholderType.equals("subTitle") || placeholderType.equalsIgnoreCase("body")))){
				referencePpl = pptx.bodyProps;
			} else if(placeholderType == null && idx == -1){
				referencePpl = pptx.otherProps;
			}

		ppl = new PPTParagraphPropertiesList(cts, referencePpl, "layout");
	}


	/** Called to set up parse-time paragraph properties.
	 * Returns the selected paragraph property (which is also the first entry in the chain.) */
	public PPTParagraphProperties initSlidePPTPP(Pptx2PS pptx, CTTextListStyle cts, int indentLevel, String partForPP,
			boolean table, String placeholderType, boolean txBox, int noOfPara){
		int level;
		PPTParagraphProperties refpp;

		// -2 is a sentinel for no paragraph properties: null is returned before any field changes.
		if ( indentLevel == -2 ){
			return null;
		}

		// Captured before referencePpl is reassigned, so every branch below tests whether a
		// reference existed on entry.
		boolean refPPLNullCheck = false;
		if(referencePpl == null)
			refPPLNullCheck = true;

		// Example: no reference, not a table, type "title". referencePpl first becomes presProps
		// with styleFromPres true, then slideMasterTitleProps is layered on top, and a single
		// paragraph clears styleFromPres.
		if(refPPLNullCheck && !table){
			referencePpl = pptx.presProps;
			styleFromPres = true;
		}
		if(refPPLNullCheck && placeholderType != null && (placeholderType.equals("ctrTitle") || placeholderType.equals("title"))){
			referencePpl = new PPTParagraphPropertiesList(pptx.slideMasterTitleProps, referencePpl, partForPP);
			if(noOfPara == 1)
				styleFromPres = false;
		}else if((refPPLNullCheck && placeholderType == null && idx != -1) ||
		(refPPLNullCheck && placeholderType != null &&(placeholderType.equals("subTitle") || placeholderType.equalsIgnoreCase("body")))){
			referencePpl = new PPTParagraphPropertiesList(pptx.slideMasterBodyProps, referencePpl, partForPP);
			if(noOfPara == 1)
				styleFromPres = false;
		}else if(refPPLNullCheck && placeholderType != null ){
			// && binds tighter than ||. sldNum, hdr, ftr and dt get the master list only when the
			// matching presentation flag is set; every other type always gets it.
			if(placeholderType.equalsIgnoreCase("sldNum") && pptx.sldNum || 
				placeholderType.equalsIgnoreCase("hdr") && pptx.hdr    ||
				placeholderType.equalsIgnoreCase("ftr") && pptx.ftr     ||
				placeholderType.equalsIgnoreCase("dt") && pptx.date   || 
				("sldNum".equalsIgnoreCase(placeholderType)==false && "hdr".equalsIgnoreCase(placeholderType)==false && "ftr".equalsIgnoreCase(placeholderType)==false && "dt".equalsIgnoreCase(placeholderType)==false)){	
				referencePpl = new PPTParagraphPropertiesList(pptx.slideMasterOtherProps, referencePpl, partForPP);
				if(noOfPara == 1)
					styleFromPres = false;
			}
		} else if(refPPLNullCheck && table){
			// Reached only when there is no reference, no type and idx is -1. Here referencePpl is
			// still null, because the presentation fallback above skips tables.
			referencePpl = new PPTParagraphPropertiesList(pptx.slideMasterOtherProps, referencePpl, partForPP);
			if(noOfPara == 1)
				styleFromPres = false;
		}

		// cts is the slide shape's own list style, layered over whichever reference was chosen.
		ppl = new PPTParagraphPropertiesList(cts, referencePpl, partForPP);
		level = indentLevel;

		// Takes the reference entry for this indent level and wraps it in a new
		// PPTParagraphProperties, so the caller works on a new object rather than the list's
		// entry.
		refpp = ppl.getPara(level);
		pp = new PPTParagraphProperties(refpp);
		pp.styleFromPres = styleFromPres;


		return pp;
	}

	void parseShape(CTShape shp, Pptx2PS pptx, IOpcPart part, FillProperties groupFill, DrawingEffects groupEff, boolean override){

		// Binds the shared parser to this dp before any parsing, because the calls below write
		// into whatever drawing use(...) last set.
		pptx.parseDrawings.use(part, dp, pptx.theme, pptx.clrMap, pptx.clrSchemeOverride, override, null);

		// The style is parsed before spPr, so spPr parsing runs after the style results are
		// already in place.
		if(shp.style != null)
			checkParseStyle(shp.style, pptx);

		if(shp.spPr != null)
			parseSpPr(shp.spPr, pptx, part, groupFill, groupEff, override);

		if(shp.txBody != null){

			if(shp.txBody.bodyPr != null){

				if(shp.txBody.bodyPr.numCol != null){
					numCols = shp.txBody.bodyPr.numCol;
					// When the static counter array exists, its second slot counts shapes that
					// declare column counts.
					if(ParseSlide.missingCounts != null)
						ParseSlide.missingCounts[1] ++;
				}

				if(shp.txBody.bodyPr.spcCol != null)
					spaceCols = new Integer(shp.txBody.bodyPr.spcCol.intValue() / 635);

				if(shp.txBody.bodyPr.rtlCol != null)
					rtlCol = shp.txBody.bodyPr.rtlCol;

				//check for vertical text
				if(shp.txBody.bodyPr.vert != null){
					// Separate if statements rather than else-ifs; at most one can match a given
					// value, and an unmatched value keeps the inherited code.
					if(shp.txBody.bodyPr.vert.value().equalsIgnoreCase("horz"))
						vertical = 0;
					if(shp.txBody.bodyPr.vert.value().equalsIgnoreCase("eaVert")){
						vertical = 1;

						// Check for word Art vertical text
						if(shp.txBody.bodyPr.fromWordArt != null && shp.txBody.bodyPr.fromWordArt){
							wordArtVertical = true;
						}
					}
					if(shp.txBody.bodyPr.vert.value().equalsIgnoreCase("vert"))
						vertical = 3; 	
					if(shp.txBody.bodyPr.vert.value().equalsIgnoreCase("vert270"))
						vertical = 2; 
					if(shp.txBody.bodyPr.vert.value().equalsIgnoreCase("wordArtVert") || shp.txBody.bodyPr.vert.value().equalsIgnoreCase("wordArtVertrtl")){
						if(shp.txBody.bodyPr.fromWordArt != null && shp.txBody.bodyPr.fromWordArt){
							wordArtVertical = true;
						}
						vertical = 5;
						if(shp.txBody.bodyPr.vert.value().equalsIgnoreCase("wordArtVertrtl"))		
							vertical = 4;
					}
				}

				// Left textbox inset
				if(shp.txBody.bodyPr.lIns != null)
					dxTextLeft = Integer.parseInt(shp.txBody.bodyPr.lIns);
				// An inset inherited from the layout copy is not -1, so it survives when this
				// bodyPr omits the attribute. Only a still-unset inset takes the default.
				if(dxTextLeft == -1)
					dxTextLeft = 91440;

				//Top textbox inset
				if(shp.txBody.bodyPr.tIns != null)
					dyTextTop = Integer.parseInt(shp.txBody.bodyPr.tIns);
				if(dyTextTop == -1)
					dyTextTop = 45720;

				// Right textbox inset
				if(shp.txBody.bodyPr.rIns != null)
					dxTextRight = Integer.parseInt(shp.txBody.bodyPr.rIns);
				if(dxTextRight == -1)
					dxTextRight = 91440;

				//Bottom textbox inset
				if(shp.txBody.bodyPr.bIns != null)
					dyTextBottom = Integer.parseInt(shp.txBody.bodyPr.bIns);
				if(dyTextBottom == -1)
					dyTextBottom = 45720;

				// Vertical alignment
				STTextAnchoringType anchor = shp.txBody.bodyPr.anchor;
				// T maps to 0, CTR to 1 and B to 2; every other anchor (justified, distributed)
				// falls back to top.
				if(anchor != null)
					switch(anchor){
					case T:
						verticalAlign = 0; break;
					case CTR:
						verticalAlign = 1; break;
					case B:
						verticalAlign = 2; break;
					default:
						verticalAlign = 0;
					}

				if(shp.txBody.bodyPr.anchorCtr != null)
					anchorCenter = shp.txBody.bodyPr.anchorCtr;

				if(shp.txBody.bodyPr.normAutofit != null){
					if(shp.txBody.bodyPr.normAutofit.fontScale != null)
						fontScale = Float.parseFloat(shp.txBody.bodyPr.normAutofit.fontScale);
					if(shp.txBody.bodyPr.normAutofit.lnSpcReduction != null)
						lineSpaceRed = Float.parseFloat(shp.txBody.bodyPr.normAutofit.lnSpcReduction);
				}

				if(shp.txBody.bodyPr.wrap != null)
					wrap = shp.txBody.bodyPr.wrap.value();

				if(shp.txBody.bodyPr.prstTxWarp != null){

					if(shp.txBody.bodyPr.prstTxWarp.prst != null){
						prstTxWarp = shp.txBody.bodyPr.prstTxWarp.prst.value();
					}

					if(shp.txBody.bodyPr.prstTxWarp.avLst != null){
						prstTxWarpAvLst = shp.txBody.bodyPr.prstTxWarp.avLst;
					}
				}

				if(shp.txBody.bodyPr.fromWordArt != null){
					wordart = shp.txBody.bodyPr.fromWordArt;
				}

				if(shp.txBody.bodyPr.spAutoFit != null){
					autoFit = true;
				}

				// Rotation of text based on angle and whether there is text in the object
				if(shp.txBody.bodyPr.rot != null){

					// A paragraph counts as having text when its run list is not null; an empty
					// list still counts.
					boolean containsText = false;

					if(shp.txBody.p != null){
						int p = 0;
						for(; p < shp.txBody.p.size(); p++){
							CTTextParagraph para = shp.txBody.p.get(p);

							if(para.egTextRun != null){
								containsText = true;
							}
						}
					}
					if(containsText)
						textRotation = shp.txBody.bodyPr.rot.intValue() / 60000;
				}

				if(shp.txBody.bodyPr.upright != null){
					rotateText = shp.txBody.bodyPr.upright;
				}

				if(shp.txBody.bodyPr.flatTx != null){
					keepTextFlat = true;
				}

				if(shp.txBody.bodyPr.scene3D != null){
					if(textEffects == null)
						textEffects = new DrawingEffects();
					// The true flag is passed the same way for scene3D here and for sp3D below,
					// both writing into textEffects rather than dp.
					pptx.parseDrawings.set3DEffect(shp.txBody.bodyPr.scene3D, textEffects, true, false);
				}
				if(shp.txBody.bodyPr.sp3D != null){
					if(textEffects == null)
						textEffects = new DrawingEffects();
					pptx.parseDrawings.setSP3D(shp.txBody.bodyPr.sp3D, textEffects, true);
				}

			}
			// Keeps a reference to the shape's list; without paragraphs, any inherited list
			// remains.
			if(shp.txBody.p != null)
				paragraphList = shp.txBody.p;
		}	
	}

	void parsePicture(CTPicture pic, Pptx2PS pptx, IOpcPart part, IOpcPart themePart, boolean override){

		// The parser is bound with override false here, while the override argument is passed on
		// to parseSpPr below.
		pptx.parseDrawings.use(part, dp, pptx.theme, pptx.clrMap, pptx.clrSchemeOverride, false, null);

		if(pic.style != null){

			if(pic.style.fillRef != null){
				// The fillRef index selects an entry of the theme's fill list; parseFillList
				// resolves that index and applies the fill with the style's placeholder colour.
				int fillIdx = (int)pic.style.fillRef.idx;
				CTSchemeColor phClr = pic.style.fillRef.schemeClr;

				List fillList = ParseThemeX.getFillList(fillIdx, pptx.theme);

				if(fillList != null)
					this.parseFillList(fillList, part, pptx, false, null, phClr, fillIdx, themePart);
			}

			if(pic.style.lnRef != null){

				int lineIdx = (int)pic.style.lnRef.idx;
				CTSchemeColor phClr = pic.style.lnRef.schemeClr;
				CTLineStyleList lineList = ParseThemeX.getLineList(lineIdx, pptx.theme);

				if(lineList != null){
					if(lineList.ln != null){
						List<CTLineProperties> lineProps = lineList.ln;

						// lnRef indices are 1-based, so idx 2 reads ln.get(1); idx 0 also reads
						// the first entry.
						if(lineIdx > 0)
							lineIdx--;
						CTLineProperties get = lineProps.get(lineIdx);
						CTSchemeColor themeClr = null;

						if(get.solidFill != null && get.solidFill.schemeClr != null && get.solidFill.schemeClr.val.value().equalsIgnoreCase("phClr")){
							// This writes the placeholder colour into the theme's own line
							// properties object, not into a copy. The theme's colour is put
							// back once the line has been parsed.
							themeClr = get.solidFill.schemeClr;
							get.solidFill.schemeClr = phClr;
						}

						// Parsed into dp.line, the line object this instance owns; copy() gives
						// each copy its own line.
						pptx.parseDrawings.checkParseLine(get, false, true, phClr, -1, dp.line);	
						if(themeClr != null)
							get.solidFill.schemeClr = themeClr;
					}
				}
			}
		}
		if(pic.spPr != null)
			parseSpPr(pic.spPr, pptx, part, null, null, override);
		if(pic.blipFill != null){
			// A reader is stored only when one is returned, so an earlier reader on dp is not
			// cleared.
			IImageDataReader dataReader = pptx.parseDrawings.checkParseBlipFill(pic.blipFill, part, true, true,false, null, dp.fillProps, dp);

			if(dataReader != null)
				dp.iProps.dataReader = dataReader;

		}
	}

	void parseConnector(CTConnector conn, Pptx2PS pptx, IOpcPart part, boolean override){
		pptx.parseDrawings.use(part, dp, pptx.theme, pptx.clrMap, pptx.clrSchemeOverride, false, null);
		if(conn.style != null)
			checkParseStyle(conn.style, pptx);
		if(conn.spPr != null)
			parseSpPr(conn.spPr, pptx, part, null, null, override);
	}

	void parseSpPr(CTShapeProperties spPr, Pptx2PS pptx, IOpcPart part, FillProperties groupFill, DrawingEffects groupEff, boolean override){
		// Example: phx 100 and cx 50 give right 150. If spPr sets the left to 200 and the right to
		// 260, the lines after the parse store phx 200 and cx 60.
		dp.setLeft(phx);
		dp.setRight(phx+cx);
		dp.setTop(phy);
		dp.setBottom(phy+cy);
		dp.shapeType = shapeTypeNum;
		dp.rotation = shapeRotation;
		pptx.parseDrawings.use(part, dp, pptx.theme, pptx.clrMap, pptx.clrSchemeOverride, override, null);
		// Passes this instance so the parser can use the placeholder's own fields while it reads
		// spPr.
		pptx.parseDrawings.checkParseSpPr(spPr, part, null, false, null, groupFill, groupEff, override, false, false, this);
		phx = dp.getLeft();
		cx = dp.getRight()-dp.getLeft();
		phy = dp.getTop();
		cy = dp.getBottom()-dp.getTop();
		shapeTypeNum = dp.shapeType;
		shapeRotation = dp.rotation;
	}

	void checkParseStyle(CTShapeStyle style, Pptx2PS pptx){

		// First initialise the font colour			
		fontColor = -1;

		// The parser keeps the style results internally, so the getters must run after this call
		// and before the parser parses another style.
		pptx.parseDrawings.checkParseStyle(style);
		fontColor = pptx.parseDrawings.getFontColorFromStyle();
		fontRef = pptx.parseDrawings.getFontRefFromStyle();
		styleEffectList = pptx.parseDrawings.getStyleEffectList();
		styleScene3D = pptx.parseDrawings.getStyleScene3D();
		styleSp3D = pptx.parseDrawings.getStyleSp3D();

	}

	/**
	 * Packs red into the low byte, green into the middle byte and blue into the high byte; r 0x12,
	 * g 0x34, b 0x56 gives 0x563412. Masking keeps only the low 8 bits of each argument.
	 */
	static int rgb2i(int r, int g, int b){
		int ans;
		ans = ((0xFF & b)<<16)+
		((0xFF & g)<<8)+
		((0xFF & r));
		return ans;
	}

	/**
	 * Returns 2 when any bit of f is set in debugFlags, otherwise 0.
	 */
	private int debug(int f){
		return (f & debugFlags)!=0? 2 : 0;
	}

	/** @param clrMap colour map to use; when null, pptx.clrMap is used.
	 */
	void parseBackground(CTBackground background,
			Pptx2PS pptx,
			IOpcPart part,
			boolean override,
			CTBaseStylesOverride clrSchemeOverride,
			IOpcPart themePart,
			CTColorMapping clrMap){

		// A caller-supplied colour map takes precedence over the presentation's map for this
		// background.
		CTColorMapping colorMap = null;
		if(clrMap != null){
			colorMap = clrMap;
		}else{
			colorMap = pptx.clrMap;
		}

		pptx.parseDrawings.use(part, dp, pptx.theme, colorMap, pptx.clrSchemeOverride, override, null);
		if(background != null){
			if(background.bgPr != null){

				// Gradient, picture, solid and pattern fills are applied in that order into the
				// same fillProps, so when several are present the later ones are parsed last.
				if(background.bgPr.gradFill != null){
					CTGradientFillProperties gradFill = background.bgPr.gradFill;
					pptx.parseDrawings.checkParseGradFill(gradFill, override, clrSchemeOverride, null, -1, dp.fillProps, null);
				}

				if(background.bgPr.blipFill != null){
					CTBlipFillProperties blipFill = background.bgPr.blipFill;
					pptx.parseDrawings.checkParseBlipFill(blipFill, part, true, false, false, null, dp.fillProps, dp);	
				}

				if(background.bgPr.solidFill != null){
					CTSolidColorFillProperties solidFill = background.bgPr.solidFill;
					pptx.parseDrawings.checkParseSolidFill(solidFill, override, clrSchemeOverride, null, -1, dp.fillProps, null);
				}

				if(background.bgPr.pattFill != null){
					CTPatternFillProperties pattFill = background.bgPr.pattFill;
					// Replaces the image reader with the pattern's reader, even when that reader
					// is null.
					dp.iProps.dataReader = pptx.parseDrawings.checkParsePattFill(pattFill, false, dp.fillProps, null, -1);	
				}
			}

			if(background.bgRef != null){
				CTSchemeColor mySchemeColor = null;
				if(background.bgRef.schemeClr != null)
					mySchemeColor = background.bgRef.schemeClr;
				if(background.bgRef.idx != 0 || background.bgRef.idx != 1000){
					int bgIdx = (int) background.bgRef.idx;

					// The theme list is fetched with the raw index. Only indices above 1000 are
					// used, and their last decimal digit picks a 1-based entry: 1002 reads
					// fillList.get(1).
					List fillList = ParseThemeX.getFillList(bgIdx, pptx.theme);
					if(bgIdx > 1000 && fillList != null){
						String index = String.valueOf(bgIdx);
						bgIdx = Integer.parseInt(index.substring(index.length() - 1));
						Object get = fillList.get(bgIdx - 1);

						if(get instanceof CTGradientFillProperties){
							CTGradientFillProperties gradFill = (CTGradientFillProperties)get;
							pptx.parseDrawings.checkParseGradFill(gradFill, override, clrSchemeOverride, mySchemeColor, -1, dp.fillProps, null);
						}

						if(get instanceof CTSolidColorFillProperties){
							CTSolidColorFillProperties solidFill = (CTSolidColorFillProperties)get;
							pptx.parseDrawings.checkParseSolidFill(solidFill, override, clrSchemeOverride, mySchemeColor, -1, dp.fillProps, null);
						}

						// Theme picture fills are read relative to themePart, not the slide part,
						// because the theme holds their relationships.
						if(get instanceof CTBlipFillProperties){
							CTBlipFillProperties blipFill = (CTBlipFillProperties)get;
							pptx.parseDrawings.checkParseBlipFill(blipFill, themePart, true, false, false, mySchemeColor, dp.fillProps, dp);	
						}
					}
				}
			}
		}	
	}

	/**
	 * Picks a theme fill by style index: above 1000 the last digit is used (1003 reads entry 3); 1
	 * to 998 is used directly as a 1-based index. Any other value leaves get null, so nothing is
	 * applied.
	 */
	private void parseFillList(List fillList, IOpcPart part, Pptx2PS pptx, boolean override, 
			CTBaseStylesOverride clrSchemeOverride, CTSchemeColor phClr, int fillOrBgIdx, IOpcPart themePart){
		Object get = null;

		if(fillOrBgIdx > 1000){
			String index = String.valueOf(fillOrBgIdx);
			fillOrBgIdx = Integer.parseInt(index.substring(index.length() - 1));
			get = fillList.get(fillOrBgIdx - 1);
		}else if (fillOrBgIdx > 0 && fillOrBgIdx < 999){
			get = fillList.get(fillOrBgIdx - 1);
		}

		if(get instanceof CTGradientFillProperties){
			CTGradientFillProperties gradFill = (CTGradientFillProperties)get;
			pptx.parseDrawings.checkParseGradFill(gradFill, override, clrSchemeOverride, null, -1, dp.fillProps, null);
		}

		if(get instanceof CTSolidColorFillProperties){
			CTSolidColorFillProperties solidFill = (CTSolidColorFillProperties)get;
			
			// A scheme colour other than phClr replaces the caller's placeholder colour; a phClr
			// entry keeps the colour the caller passed.
			if(solidFill != null)
				if(solidFill.schemeClr != null)
					if (!solidFill.schemeClr.val.value().equalsIgnoreCase("phClr")){
						phClr = solidFill.schemeClr;
					}
			
			pptx.parseDrawings.checkParseSolidFill(solidFill, override, clrSchemeOverride, phClr, -1, dp.fillProps, null);
			// The secondary fill flag is set only for solid theme fills.
			dp.blipSecondaryFill = true;
		}

		if(get instanceof CTBlipFillProperties){
			CTBlipFillProperties blipFill = (CTBlipFillProperties)get;
			// Uses themePart because the picture's relationships belong to the theme.
			pptx.parseDrawings.checkParseBlipFill(blipFill, themePart, false, false, false, null, dp.fillProps, dp);
		}

	}
}
