package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStopList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.image.GradientProperties;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.List;

public class ParseDrawingsX implements ISAXEventListener {
	private IOpcPart part;
	CTOfficeStyleSheet theme;
	CTColorMapping clrMap;
	ContentBuffer cb;
	public ShapePropertiesX myShape;
	CTBaseStylesOverride clrSchemeOverride;
	boolean override = false;
	private CTColorSchemeMapping colorMap;

	/**
	 * Returns null only when fillProps is null; otherwise fills fillProps in place and returns the
	 * same object. Nothing beyond rotWithShape and fillType is set when neither source has a stop
	 * list.
	 */
	public FillProperties checkParseGradFill(CTGradientFillProperties gradFill, boolean override, CTBaseStylesOverride clrSchemeOverride, CTSchemeColor mySchemeClr, int myRgb, FillProperties fillProps, com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientFillProperties word2010GradientFill){
		java.util.List<Object> gss =null;
		if(fillProps == null)
			return null;

		int rotation =0;
		String toLeft = null ;
		String toRight = null;
		String toTop = null;
		String toBottom = null;
		int toLeftI = 0;
		int toRightI = 0;
		int toTopI = 0;
		int toBottomI = 0;
		String fillType = "linear";
		int gradFillRotAngle = 0;
		String gradFillPath = null;
		boolean rotateWithShapeFlag = false;
		boolean fillToRect = false;
		boolean rotateWithShape = false;
		if(gradFill != null){
			if(gradFill.lin != null &&gradFill.lin.ang != null){
				gradFillRotAngle = gradFill.lin.ang;
			}
			if(gradFill.path != null &&gradFill.path.path != null){
				gradFillPath  = gradFill.path.path.value();
			}
			if(gradFill.rotWithShape != null ){
				rotateWithShapeFlag = true;
				rotateWithShape = gradFill.rotWithShape;
			}
			if(gradFill.path != null && gradFill.path.fillToRect != null){
				fillToRect  = true;
				if(gradFill.path.fillToRect.l != null ){
					toLeft = gradFill.path.fillToRect.l;
				}
				if(gradFill.path.fillToRect.t != null ){
					toTop  = gradFill.path.fillToRect.t;
				}
				if(gradFill.path.fillToRect.r != null ){
					toRight  = gradFill.path.fillToRect.r;
				}
				if(gradFill.path.fillToRect.b != null ){
					toBottom  = gradFill.path.fillToRect.b;
				}
			}

			if(gradFill.gsLst != null){
				gss = (List)gradFill.gsLst.gs;
			}
		}
		// Runs after the drawingml fill, so any angle, path, fill-to-rect or stop list set by the
		// Word 2010 fill replaces the value taken from gradFill.
		if(word2010GradientFill != null){
			if(word2010GradientFill.lin != null &&word2010GradientFill.lin.ang != null){
				gradFillRotAngle = word2010GradientFill.lin.ang;
			}
			if(word2010GradientFill.path != null &&word2010GradientFill.path.path != null){
				gradFillPath  = word2010GradientFill.path.path.value();
			}

			if(word2010GradientFill.path != null && word2010GradientFill.path.fillToRect != null){
				fillToRect  = true;
				if(word2010GradientFill.path.fillToRect.l != null ){
					toLeft = word2010GradientFill.path.fillToRect.l;
				}
				if(word2010GradientFill.path.fillToRect.t != null ){
					toTop  = word2010GradientFill.path.fillToRect.t;
				}
				if(word2010GradientFill.path.fillToRect.r != null ){
					toRight  = word2010GradientFill.path.fillToRect.r;
				}
				if(word2010GradientFill.path.fillToRect.b != null ){
					toBottom  = word2010GradientFill.path.fillToRect.b;
				}
			}

			if(word2010GradientFill.gsLst != null){
				gss =(List)word2010GradientFill.gsLst.gs;
			}
		}
		// Angles arrive in 60000ths of a degree and integer division truncates: 5400000 gives 90,
		// 5430000 also gives 90.
		rotation = gradFillRotAngle /60000;

		if(gradFillPath != null){
			if(gradFillPath.equalsIgnoreCase("shape")){
				fillType = "shape";
			}else if(gradFillPath.equalsIgnoreCase("rect")){
				fillType = "rect";
			}else if(gradFillPath.equalsIgnoreCase("circle")){
				fillType = "circle";
			}
		}
		// Defaults to rotating with the shape; only an explicit rotWithShape on the drawingml fill
		// changes that, since the Word 2010 branch never reads it.
		fillProps.rotWithShape = true;
		if(rotateWithShapeFlag){
			fillProps.rotWithShape =rotateWithShape ;
		}
		if(fillToRect){
			if(toLeft != null )
				toLeftI  = (int) ((Float.parseFloat(toLeft)/100000f) * 65536f);
			if(toRight != null )
				toRightI  = (int) ((Float.parseFloat(toRight)/100000f) * 65536f);
			if(toTop != null )
				toTopI  = (int) ((Float.parseFloat(toTop)/100000f) * 65536f);
			if(toBottom != null )
				toBottomI  = (int) ((Float.parseFloat(toBottom)/100000f) * 65536f);
		}
		// Four corner-aligned rectangles are rewritten to fixed sentinel values; any other
		// rectangle passes through unchanged. Circle fills keep the rectangle as given.
		if(!fillType.equalsIgnoreCase("circle")){
			if(toLeftI  == 0 && toRightI == 65536 && toTopI  == 0 && toBottomI== 65536 ){
				toLeftI =0;
				toTopI =0;
				toRightI=0;
				toBottomI= 0;
			}
			else
				if(toLeftI  ==65536&& toRightI  == 0 && toTopI  == 0 && toBottomI== 65536  ){
					toLeftI =65536;
					toTopI =0;
					toRightI=65536;
					toBottomI= 0;
				}
				else
					if(toLeftI  == 0 && toRightI == 65536 && toTopI  == 65536 && toBottomI== 0 ){
						toLeftI =0;
						toTopI =65536;
						toRightI=0;
						toBottomI= 65536;;
					}
					else
						if(toLeftI  == 65536  && toRightI  == 0  && toTopI  == 65536 && toBottomI== 0 ){
							toLeftI =65536;
							toTopI =65536;
							toRightI=65536;
							toBottomI= 65536;
						}
		}

		// Stays 0 unless a stop list exists; a path value other than shape, rect or circle keeps
		// the linear type 7.
		fillProps.fillType = 0;
		if(gss != null   ){	

			if(fillType.equalsIgnoreCase("circle")){
				fillProps.fillType = 8; 					  
			}
			else if(fillType.equalsIgnoreCase("linear")){
				fillProps.fillType = 7;
			}
			else 	if(fillType.equalsIgnoreCase("shape")){
				fillProps.fillType =   6 ; 
			}
			else 	if(fillType.equalsIgnoreCase("rect")){
				fillProps.fillType =   5 ; 
			}
			fillProps.setFillEnabled(true);				
			fillProps.fillFocus  = 100;
			fillProps.fillToBottom = toBottomI;
			fillProps.fillToLeft = toLeftI;
			fillProps.fillToRight= toRightI;
			fillProps.fillToTop= toTopI;
			// The whole-degree angle is stored in 16.16 fixed point: 90 becomes 5898240.
			fillProps.fillAngle = rotation << 16;
			// Stops are sorted before arrays are sized, so index i of colors, positions and
			// opacities all refer to the same sorted stop.
			gss = sortGSList(gss);
			int listSize = gss.size();

			fillProps.fillColors = new int[listSize];
			fillProps.fillPositions = new int[listSize];
			fillProps.fillOpacities = new int[listSize];

			fillProps.nFillColors = listSize;
			CTGradientStop gs = null;
			com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop gs2 = null;
			// rgb, alpha, gs and gs2 are not reset per stop, so a null entry in the list leaves
			// its slot at 0, and a stop of neither type reuses the previous stop's color and
			// alpha.
			int rgb = -1;
			int alpha = 65536;
			for(int i=0;i<listSize; i++){
				Object o = gss.get(i);
				if(o instanceof CTGradientStop)
					gs = (CTGradientStop)o;
				else if(o instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop)
					gs2 = (com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTGradientStop)o;

				if(o != null){

					int pos = 0;

					if( gs != null){
						if(gs.pos != null)
							pos = Integer.parseInt(gs.pos);
						TransparentRGB aRgb = parseColors(gs.srgbClr, gs.scrgbClr, gs.prstClr, gs.sysClr, gs.schemeClr, mySchemeClr, myRgb, false, override, clrSchemeOverride,null,null);
						rgb = aRgb.getRgb();
						alpha = aRgb.getOpacity();
					}else if(gs2 != null){
						if(gs2.pos != null)
							pos = Integer.parseInt(gs2.pos);

						TransparentRGB aRgb = parseColors(null,null,null,null,null, mySchemeClr, myRgb, false, override, clrSchemeOverride,gs2.srgbClr,gs2.schemeClr);						
						rgb = aRgb.getRgb();
						alpha = aRgb.getOpacity();
					}

					fillProps.fillColors[i] = rgb; 
					// Stop positions use the same scale as fill-to-rect: pos 100000 gives 65536.
					fillProps.fillPositions[i]= (int) ((pos/100000.0)* 65536.0);

					fillProps.fillOpacities[i] = alpha;

					// Recomputed for every stop, so the last assignment wins and the first check
					// is always overridden by the white-pair test below.
					if(fillProps.fillOpacities[0] == 0)
						fillProps.setFillEnabled(false);
					else
						fillProps.setFillEnabled(true);

					// Index 1 is read on the first pass, so a list with only one stop throws
					// ArrayIndexOutOfBoundsException here. Two fully transparent-ended white stops
					// disable the fill.
					if(fillProps.fillColors[0] == 16777215 && fillProps.fillColors[1] == 16777215 && fillProps.fillOpacities[1] == 0)
						fillProps.setFillEnabled(false);
					else
						fillProps.setFillEnabled(true);
				}

			}

			if(fillType.equalsIgnoreCase("circle")){

				int[] transparency = new int[fillProps.fillOpacities.length]; 
				for (int i=0; i<fillProps.fillOpacities.length;i++){
					// Transparency is the complement of opacity with an extra 1 subtracted:
					// opacity 0 gives 65535, opacity 65536 gives -1, clamped to 0.
					transparency[i] = 65536-fillProps.fillOpacities[i]-1;
					if(transparency[i] < 0)
						transparency[i] = 0;
				}
				fillProps.gradFillProps = new GradientProperties(fillType, rotation,fillProps.fillColors,fillProps.fillPositions,transparency, fillProps.rotWithShape,fillProps.fillToLeft,fillProps.fillToTop);
			}
		}
		return fillProps;
	}

	/**
	 * Writes into fillProps only when a color resolves; an unresolved drawingml color falls back
	 * to the given scheme color, but the Word 2010 fill has no such fallback. The Word 2010 fill
	 * runs second and wins when both resolve.
	 */
	public void checkParseSolidFill(CTSolidColorFillProperties solidFill, boolean override, CTBaseStylesOverride clrSchemeOverride, CTSchemeColor mySchemeClr, int myRgb, FillProperties fillProps, com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSolidColorFillProperties word2010SolidFill){
		int fillColor;
		int alpha;
		if(solidFill != null){
			TransparentRGB aRgb = parseColors(solidFill.srgbClr, solidFill.scrgbClr, solidFill.prstClr, solidFill.sysClr, solidFill.schemeClr, mySchemeClr, myRgb, true, override, clrSchemeOverride,null,null);
			fillColor = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			if(fillColor != -1){
				fillProps.foregroundColor = fillColor;
				fillProps.foregroundOpacity = alpha;
				fillProps.setFillEnabled(true);
			}else if(mySchemeClr != null){
				fillProps.foregroundColor = ParseThemeX.getSchemeClr(mySchemeClr, theme, clrMap, clrSchemeOverride, override, colorMap,null).getRgb();
				fillProps.foregroundOpacity = alpha;
				fillProps.setFillEnabled(true);
			}
		}
		if(word2010SolidFill!= null){			
			TransparentRGB aRgb = parseColors(null,null,null,null, null, mySchemeClr, myRgb, true, override, clrSchemeOverride,word2010SolidFill.srgbClr,word2010SolidFill.schemeClr);
			
			fillColor = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			if(fillColor != -1){
				fillProps.foregroundColor = fillColor;
				fillProps.foregroundOpacity = alpha;
				fillProps.setFillEnabled(true);
			}		
		}
	}
	
	/**
	 * fillType 1 means a pattern image reader was found and is attached to the drawing; 4 is used
	 * when no reader exists for the pattern name. A null dProps only returns the reader.
	 */
	public static IImageDataReader checkParsePattFill(String pattern, DrawingProperties dProps) {
		IImageDataReader patternReader = getPatternFillImageDataReader(pattern);
		if(patternReader != null && dProps != null){
			if(dProps.fillProps == null)
				dProps.fillProps = new FillProperties();
			dProps.fillProps.fillType =1;
			if(dProps.iProps == null)
				dProps.iProps = new ImageProperties(dProps);
			dProps.iProps.dataReader = patternReader;
		}else if(dProps != null){
			if(dProps.fillProps == null)
				dProps.fillProps = new FillProperties();
			dProps.fillProps.fillType =4;
		}
		return patternReader;
	}
	/**
	 * With fill null the shape's own fillProps receive the colors. foregroundOpacity is always
	 * written to the shape's fillProps, using the foreground color's opacity if present, else the
	 * background's.
	 */
	public IImageDataReader checkParsePattFill(CTPatternFillProperties pattFill, boolean line, FillProperties fill, CTSchemeColor mySchemeClr, int myRgb){
		int rgb;
		IImageDataReader patternReader = null;
		if(pattFill != null){
			String pattern = null;
			if(pattFill.prst !=null){
				pattern =  pattFill.prst.value();
				patternReader     = getPatternFillImageDataReader(pattern);

			}
			rgb = -1;
			TransparentRGB aRgb = new TransparentRGB();
			if(pattFill.bgClr != null){
				aRgb = parseColors(pattFill.bgClr.srgbClr, pattFill.bgClr.scrgbClr, pattFill.bgClr.prstClr, pattFill.bgClr.sysClr, pattFill.bgClr.schemeClr, mySchemeClr, myRgb, false, override, clrSchemeOverride, null, null);
				rgb = aRgb.getRgb();
				// For a line both bgClr and fgClr set the line color, so the foreground color wins
				// when both are present.
				if(line){
					myShape.drawing.line.lineColor = rgb;
					myShape.drawing.line.noLine = false;
				}
				if(fill != null){
					if(rgb > -1){
						fill.backgroundColor = rgb;
						if(patternReader!=null)
							fill.fillType =1;
						else
							fill.fillType =4;
						fill.setFillEnabled(true);
					}
				}else{
					if(patternReader!=null)
						myShape.drawing.fillProps.fillType =1;
					else
						myShape.drawing.fillProps.fillType =4;
					myShape.drawing.fillProps.backgroundColor = rgb;
					myShape.drawing.fillProps.setFillEnabled(true);
				}					
			}
			if(pattFill.fgClr != null){
				aRgb = parseColors(pattFill.fgClr.srgbClr, pattFill.fgClr.scrgbClr, pattFill.fgClr.prstClr, pattFill.fgClr.sysClr, pattFill.fgClr.schemeClr, mySchemeClr, myRgb, false, override, clrSchemeOverride, null, null);
				rgb = aRgb.getRgb();
				if(line){
					myShape.drawing.line.lineColor = rgb;
					myShape.drawing.line.noLine = false;
				}
				if(fill != null){
					if(rgb > -1){
						fill.foregroundColor = rgb;
						if(patternReader!=null)
							fill.fillType = 1;
						else
							fill.fillType = 4;					
						fill.setFillEnabled(true);
					}else{					
						fill.foregroundColor = myRgb;
						if(patternReader!=null)
							fill.fillType =1;
						else
							fill.fillType =4;
						fill.setFillEnabled(true);					
					}
				}else{
					if(patternReader!=null)
						myShape.drawing.fillProps.fillType =1;
					else
						myShape.drawing.fillProps.fillType =4;
					myShape.drawing.fillProps.foregroundColor = rgb;
					myShape.drawing.fillProps.setFillEnabled(true);
				}
			}			
			myShape.drawing.fillProps.foregroundOpacity  = aRgb.getOpacity();		
		}
		return patternReader;
	}	

	/**
	 * Always returns null; results go into myShape.drawing. Fills are applied in order solid,
	 * blip, gradient, pattern, so a later kind overwrites fields set by an earlier one.
	 */
	public FillProperties checkParseFill(CTFillProperties fillPr, boolean xlsx, boolean diagram)
	{
		// A hidden fill is ignored entirely and leaves the shape's fill untouched.
		if(fillPr.elementId.name().equalsIgnoreCase("hiddenFill"))
		{
			return null;
		}

		if(fillPr.noFill != null){
			myShape.drawing.fillProps.foregroundOpacity = 0;
			myShape.drawing.fillProps.setFillEnabled(false);

		}
		int rgb;
		int alpha;

		if(fillPr.solidFill != null){
			TransparentRGB aRgb = parseColors(fillPr.solidFill.srgbClr, fillPr.solidFill.scrgbClr, fillPr.solidFill.prstClr, fillPr.solidFill.sysClr, fillPr.solidFill.schemeClr,null, -1, true, override, clrSchemeOverride,null,null);
			rgb = aRgb.getRgb();
			alpha = aRgb.getOpacity();
			if(rgb != -1){
				myShape.drawing.fillProps.foregroundColor = rgb;
				myShape.drawing.fillProps.fillType = 0;
				myShape.drawing.fillProps.setFillEnabled(true);
				myShape.drawing.fillProps.foregroundOpacity = alpha;
			}
		}


		if(fillPr.blipFill != null){
			myShape.drawing.iProps = new ImageProperties(myShape.drawing);
			IImageDataReader dataReader = null;
			dataReader =  checkParseBlipFill(fillPr.blipFill,part, true,false,xlsx,null, myShape.drawing.fillProps, myShape.drawing);
			if(diagram){
				if(myShape.drawing.iProps != null){
					// Diagram blip fills divide the bounds by 635 before converting the image; 635
					// EMU is one twip, so 6350 becomes 10.
					myShape.drawing.setLeft(   myShape.drawing.getLeft()/635);
					myShape.drawing.setTop ( myShape.drawing.getTop()   /635);
					myShape.drawing.setRight (  myShape.drawing.getRight()/635);
					myShape.drawing.setBottom ( myShape.drawing.getBottom()/635);

					Blip myBlip = new Blip(dataReader, cb);
					myBlip.convert(myShape.drawing,null, null);
				}
			}
			if(xlsx && !diagram ){
				Blip myBlip = new Blip(dataReader, cb);
				myBlip.convert(myShape.drawing,null,null);
			}
		}
		if(fillPr.gradFill != null){
			checkParseGradFill(fillPr.gradFill, override, clrSchemeOverride,null, -1, myShape.drawing.fillProps,null);
		}
		if(fillPr.pattFill != null){		
			checkParsePattFill(fillPr.pattFill, false, null,null, -1);		
		}

		return null;	
	}

	/**
	 * With xlsx and no ln, a shape that is not a line gets noLine set; a line shape keeps
	 * lineProps unchanged.
	 */
	public LineProperties checkParseLine(CTLineProperties ln, boolean xlsx, boolean line, CTSchemeColor mySchemeClr, int myRgb, LineProperties lineProps){
		if(ln == null && xlsx){
			if(!line){
				lineProps.noLine = true;
				return lineProps;
			}
		}
		if(ln == null)
			return lineProps;

		if(ln.elementId.name().equalsIgnoreCase("hiddenLine"))
		{
			return lineProps;
		}

		int alpha;
		// Dash, width and similar attributes are applied before color, so the solid, gradient and
		// pattern steps below layer onto the parsed result.
		ParseLinePropertiesX plx = new ParseLinePropertiesX(lineProps);
		plx.setLineProperties(ln,null);
		lineProps = plx.getLineProperties();
		if(ln.solidFill != null)
		{								
			TransparentRGB aRgb = parseColors(ln.solidFill.srgbClr, ln.solidFill.scrgbClr, ln.solidFill.prstClr, ln.solidFill.sysClr, ln.solidFill.schemeClr,  mySchemeClr, myRgb, false, override, clrSchemeOverride,null,null);
			lineProps.lineColor = aRgb.getRgb();
			lineProps.noLine = false;

			alpha = aRgb.getOpacity();
			// A fully transparent solid line turns into no line, and lineOpacity keeps its earlier
			// value.
			if(alpha == 0){
				lineProps.noLine = true;
			}else{
				lineProps.lineOpacity = alpha;			
			}								
		}	
		if(ln.gradFill != null){
			CTGradientStopList gsList = ln.gradFill.gsLst;
			if(gsList != null){

				if(lineProps.lineFillProps == null)
					lineProps.lineFillProps  =new FillProperties();
				List<CTGradientStop> gradStops = gsList.gs;
				TransparentRGB aRgb = new TransparentRGB();
				if(gradStops != null){

					// A line gradient takes its visible color from the first stop only; an empty
					// stop list throws here. Scheme override is passed as false for the gradient
					// itself.
					CTGradientStop firstGradStop = (CTGradientStop) gradStops.get(0);
					if(firstGradStop != null){
						aRgb = parseColors(firstGradStop.srgbClr, firstGradStop.scrgbClr, firstGradStop.prstClr, firstGradStop.sysClr, firstGradStop.schemeClr,  mySchemeClr, myRgb, false, override, clrSchemeOverride,null,null);

					}
					lineProps.lineColor = aRgb.getRgb();
					lineProps.noLine = false;
					checkParseGradFill(ln.gradFill, false, clrSchemeOverride,  mySchemeClr, -1, lineProps.lineFillProps,null);					
				}
			}	

		}
		// Pattern line fills update myShape.drawing.line rather than the lineProps argument, so
		// they take effect only when both refer to the same object.
		if(ln.pattFill != null){
			if(myShape.drawing.line.lineFillProps ==  null)
				myShape.drawing.line.lineFillProps = new FillProperties();
			IImageDataReader dataReader = checkParsePattFill(ln.pattFill, true, myShape.drawing.line.lineFillProps, mySchemeClr, myRgb);
			if(dataReader != null){
				if(myShape.drawing.line.lineFillProps.iProps == null)
					myShape.drawing.line.lineFillProps.iProps = new ImageProperties(myShape.drawing);
				myShape.drawing.line.lineFillProps.iProps.dataReader = dataReader;
			}
		}	

		if(ln.solidFill == null && ln.gradFill == null && ln.pattFill == null){
			if(!line && xlsx)
				myShape.drawing.line.noLine = true;
		}
		return lineProps;
	}

}
