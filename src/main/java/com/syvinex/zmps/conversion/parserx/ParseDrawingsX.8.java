package com.syvinex.zmps.conversion.parserx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOuterShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GODrawingItem;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.GOTextRun;
import com.syvinex.zmps.conversion.excelchart.GraphicObject;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.text.ParseException;
import java.util.Vector;

public class ParseDrawingsX implements ISAXEventListener 
{
	private IOpcPart part; // which part we process (slide)
	CTOfficeStyleSheet theme; 
	CTColorMapping clrMap;
	ContentBuffer cb;
	public ShapePropertiesX myShape;
	XParseSheet sheet;
	private String latinFontName;
	private CTColorSchemeMapping colorMap;
	
	
	
	
	/**
	 * Draws one user shape from a chart drawing: fill and line from its properties, then a
	 * picture, a text box, or an empty styled shape.
	 */
	private void drawUserShape(CTShapeStyle uStyle, CTShapeProperties mysppr, IOpcPart uPart, com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chartdrawing.CTPicture uPic, CTTextBody uText) throws ParseException {

		boolean line=false; boolean fill=false; boolean draw=true;
		GOPos upos=new GOPos(); // this is the default
		checkParseStyle(uStyle); // get the style
		// Line and fill are only taken from the style when the style references them.
		if(uStyle!=null && uStyle.lnRef!=null) line=true;
		if(uStyle!=null && uStyle.fillRef!=null) fill=true;
		if(uPart==null) uPart=part; // this sometimes does not come in chart part...
		myShape.drawing.fillProps.setFillEnabled(false); 
		checkParseSpPr(mysppr,uPart, sheet, true,null,null,null,line,false,fill,null); // parse and draw fill...
		// THIS NEEDS CAREFUL TESTING WHICH VALUES TO USE. I SAW ONLY APPROXIMATE VALUES IN SOME CASE
		if(mysppr!=null && mysppr.xfrm!=null) { // recalculate locations
			if(mysppr.xfrm.off!=null) {
				// Offsets are EMU and divided by 635 to twips, e.g. 914400 EMU becomes 1440.
				// Integer division drops any remainder.
				upos.x1=Integer.parseInt(mysppr.xfrm.off.x.trim())/635; // EMU to twips
				upos.y1=Integer.parseInt(mysppr.xfrm.off.y.trim())/635;
			}
			if(mysppr.xfrm.ext!=null) {
			    // A zero by zero extent marks the shape as not drawn; its text body is then
			    // skipped, and the right and bottom stay at their defaults.
			    if (mysppr.xfrm.ext.cx == 0 && mysppr.xfrm.ext.cy == 0) {
					if (mysppr.xfrm.ext.cx == 0 && mysppr.xfrm.ext.cy == 0) draw=false; // invalid shape...
			    } else {
				    upos.x2=(int)(upos.x1+mysppr.xfrm.ext.cx/635);
				    upos.y2=(int)(upos.y1+mysppr.xfrm.ext.cy/635);
				}
			}
			if(mysppr.xfrm.rot!=null) { // there is rotation: apply to the drawingItemProperties. Should be only drawn shapes I think
				// Rotation is in 60000ths of a degree, e.g. 5400000 gives 90, and is stored
				// shifted left 16 bits.
				int degrees=ZMath.roundFirstDigit(mysppr.xfrm.rot.doubleValue()/60000.0); // rotation is in 60000ths of a degree
				myShape.drawing.setRotation(degrees<<16);
				if ((upos.x1<0 && upos.x2<0) || (upos.y1 < 0 && upos.y1<2)) { 
					// excel found this shape invisible. Assume it is rotated text
					int px1=myShape.drawing.getLeft();
					int px2=myShape.drawing.getRight();
					int py1=myShape.drawing.getTop();
					int py2=myShape.drawing.getBottom();
					int ch=py2-py1;
					int cw=px2-px1;
					int cx=px1+cw/2;
					int cy=py1+ch/2;				
					// For 90 or 270 degrees the box keeps its centre and swaps width and height,
					// e.g. a 200 by 100 box centred at 150,50 becomes 100 by 200 at left 100, top
					// -50.
					if ((degrees/90)%2 != 0) { // 90 or 270
						upos.x1=cx-ch/2;
						upos.y1=cy-cw/2;
						upos.x2=upos.x1+ch;
						upos.y2=upos.y1+cw;
					} else {
						upos.x1=px1;
						upos.y1=py1;
						upos.x2=upos.x1+cw;
						upos.y2=upos.y1+ch;					
					}
				} 	
				// Position is written back only for rotated shapes; unrotated shapes keep the
				// positions already in the drawing.
				myShape.drawing.setLeft(upos.x1); // well, this may be incorrect too ...
				myShape.drawing.setTop(upos.y1);
				myShape.drawing.setRight(upos.x2);
				myShape.drawing.setBottom(upos.y2);
			}
		}
		if(uPic!=null) { // here we have a picture to draw
			if(uPic.blipFill!=null) {
				IImageDataReader dataReader=checkParseBlipFill(uPic.blipFill,uPart, false,true,true,null,myShape.drawing.fillProps,myShape.drawing); 
				if (dataReader != null) {
					Blip myBlip = new Blip(dataReader,cb);
					myBlip.convert(myShape.drawing, null, null); // should use txBox? Or assume no text here?
				}
			}
		} else if(uText!=null) { // user text box. We may set fill and line here !!!!!!!!!!!!!
			// NEED TO TEST STYLE TO KNOW HOW TO DEFINE THIS !!
			if (draw && uText != null) { // do not draw shapes not visible in excel
				// Text insets are 91440 EMU left and right and 45720 EMU top and bottom.
				myShape.drawing.dxTextLeft=91440; myShape.drawing.dxTextRight=91440;
				myShape.drawing.dyTextBottom=45720; myShape.drawing.dyTextTop=45720;
				convertTxBody(null, uText, new DrawingItem(myShape.drawing),null,null,true,null,-1,latinFontName,false,-1,null,null,-1,null,null,null, true, false);
			}
		} else {
			// we may have styled shape with no text... Draw it. 
			myShape.drawing.fillProps.setFillEnabled(false); // this seems default, but it is not
		    DrawingItem item=new DrawingItem(myShape.drawing);
			Log.logPrintf(2,">Drawing Item type=%d [cxn] ",myShape.drawing.shapeType);
			Log.logPrintf(2,"LTRB=%d/%d/%d/%d\n",myShape.drawing.getLeft(),myShape.drawing.getTop(),myShape.drawing.getRight(),myShape.drawing.getBottom());
			cb.drawingItemStart(item);
			Log.logPrintf(2,"Drawing Item Start\n");
			cb.drawingItemEnd();
			Log.logPrintf(2,"Drawing Item End\n");
		}
		
	}
	
	
private void drawGOItem(ParseChart parseChart, Vector<GODrawingItem> itemList, DrawingProperties dp, IOpcPart childPart, boolean legendFlag ) {
	
	if(itemList!=null) {
		for(int j=0;j<itemList.size();j++) {
			GODrawingItem gdi=itemList.get(j);
			dp=gdi.gdp;
			boolean chartFrame=false;		// if the chart graphic fill or line are drawn, set this flag, such that the plotFrame fill and line doesn't get done
			boolean plotFrame=false;		// same deal for the plotFrame.
			boolean dispatched=false;		// will remember "fill" of graphic object
			Log.logPrintf(2,">Drawing Item [chart]\n");
			Log.logPrintf(2,"  drawxml: draw item, left = %d, top = %d, right = %d, bottom = %d\n",dp.getLeft(),dp.getTop(),dp.getRight(),dp.getBottom());
			Log.logPrintf(2,"  drawxml: draw item, type = %d, number = %d\n",dp.shapeType,j);
			if(!legendFlag) {
				if(gdi.GOID==1) { // chart frame: holds figure fill. Apply
					if(parseChart.go.chartFrame.area.roundedCorners) {
						dp.shapeType=2; // anything else happening there ???
						parseChart.go.chartFrame.fillFrame.isPic=false; // and solid fill default ???
					}
					if(parseChart.go.chartFrame.area.blipFill!=null) { // parse and convert here
						// Blip fill parsing may overwrite shapeType; the saved type is restored
						// only when the resulting fill type is 2, so rounded corners survive a
						// tiled or stretched picture fill.
						int type=dp.shapeType; // prevent resetting shapeType
						IImageDataReader dataReader=checkParseBlipFill(parseChart.go.chartFrame.area.blipFill,childPart, false,parseChart.go.chartFrame.fillFrame.isPic,true,null,dp.fillProps,dp); 
						if(dp.fillProps.fillType==2) dp.shapeType=type;
						// When a blip fill was converted here the item counts as dispatched, and
						// the generic empty drawing item below is not emitted for it.
						Blip myBlip = new Blip(dataReader,cb);
						myBlip.convert(dp, null, null);
						dispatched=true;
					}
					if(parseChart.go.chartFrame.area.gradFill!=null) {
						checkParseGradFill(parseChart.go.chartFrame.area.gradFill,false,null,null,-1,dp.fillProps,null); // convert
					}
					chartFrame=true;
				}
				// PLOT FRAME MEMBERS - TO DO THESE, we need a chart to be present to draw them in
				if(gdi.GOID==3 ||
						(gdi.GOID==2 && parseChart.go.currentChart!=null 
						&& parseChart.go.currentChart.gocType!=null && !parseChart.go.currentChart.gocType.is3D)) {
					if(parseChart.go.plotFrame.area.blipFill!=null) { // parse and convert here
						IImageDataReader dataReader=checkParseBlipFill(parseChart.go.plotFrame.area.blipFill,childPart, false,parseChart.go.chartFrame.fillFrame.isPic,true,null,dp.fillProps,dp); 
						Blip myBlip = new Blip(dataReader,cb);
						myBlip.convert(dp, null, null);
						dispatched=true;
					}
					if(parseChart.go.plotFrame.area.gradFill!=null) {
						checkParseGradFill(parseChart.go.plotFrame.area.gradFill,false,null,null,-1,dp.fillProps,null); // convert
					}
					plotFrame=true;
				}
				// Item 2 is marked as plot frame even when the fill branch above was skipped, so
				// it never gets the line shadow below.
				if(gdi.GOID==2) {
					plotFrame=true;
				}
			}
			// Items whose rectangle falls outside the chart frame are logged and dropped, nothing
			// is emitted for them.
			if(parseChart.go.insideChartFrame(dp)) {
				if(!chartFrame && !plotFrame && gdi.GOID==5) { // process line shadow
					CTOuterShadowEffect shadowEffect = null;
					// first come general data
					if (parseChart.go.currentChart != null && parseChart.go.currentChart.gocGeneralData != null 
							&& parseChart.go.currentChart.gocGeneralData.area != null
							&& parseChart.go.currentChart.gocGeneralData.area.shadowEffect != null)
						shadowEffect = parseChart.go.currentChart.gocGeneralData.area.shadowEffect; // maybe will need more tinkering here 
					// then series data - may come as an overwrite
					if (parseChart.go.currentChart != null && parseChart.go.currentChart.currentSeries != null && parseChart.go.currentChart.currentSeries.goData != null 
						&& parseChart.go.currentChart.currentSeries.goData.area != null
						&& parseChart.go.currentChart.currentSeries.goData.area.shadowEffect != null)
						shadowEffect = parseChart.go.currentChart.currentSeries.goData.area.shadowEffect; // this may need some logic when to apply. In areas applies
					if (shadowEffect != null) {
						setShadowEffect(null, null, shadowEffect, dp.getEffect(true)); // get assigned properly
					} 
				}
				if(!dispatched) {	// means, we have not processed fill members
					cb.drawingItemStart(new DrawingItem(dp));
					Log.logPrintf(2,"Drawing Item Start\n");
					cb.drawingItemEnd(); // stub
					Log.logPrintf(2,"Drawing Item End\n");
				}
			} else {
				Log.logPrintf(2,"!!! Skipping invalid chart item TLBR=%d/%d/%d/%d\n",dp.getTop(),dp.getLeft(),dp.getBottom(),dp.getRight());
			}
		}
	}
}

private void drawGOText(ParseChart parseChart, Vector<GOText> textList, DrawingProperties dp) throws ParseException {

	boolean eroffsets;
	if(textList!=null) {
		int prevLeft=0,prevRight=0,prevTop=0,prevBottom=0;
	
		for(int j=0;j<textList.size();j++) {
			GOText got=textList.get(j);		// get text back
			dp=parseChart.go.getTextDP(got);
			Log.logPrintf(debug(2),"drawGOText: draw text, left = %d, top = %d, right = %d, bottom = %d\n",dp.getLeft(),dp.getTop(),dp.getRight(),dp.getBottom());
			Log.logPrintf(debug(2),"text = %s\n",got.textString);
			if(!parseChart.go.insideChartFrame(dp)) dp.enableTextOverflow=false;	// for text boxes out of chart frame
			// The vertical text type must be set before exchangeRotatedOffsets is forced on below,
			// since the flag changes how the rotated offsets are read.
			dp.setTextVerticalType(got.textFlow); // set before exchangeRotatedOffsets is changed
			// we need width as adjusted for rotation to be the y dimension
			eroffsets=cb.dl.exchangeRotatedOffsets;
			cb.dl.exchangeRotatedOffsets=true; 
			// A text box with exactly the same rectangle as the previous one is skipped entirely.
			// The first box is skipped too if its rectangle is all zeros, because prev values
			// start at 0.
			if((prevLeft!=dp.getLeft()) || (prevRight!=dp.getRight()) || (prevTop!=dp.getTop()) || (prevBottom!=dp.getBottom())) {
				// skip boxes at the same position as the previous one, to prevent multiple empty boxes
				if(!got.tf.wordart) {
					cb.drawingItemStart(new DrawingItem(dp));
					Log.logPrintf(2,"Drawing Item Start\n");
				}
				if(got.tf.txBody!=null) {
					// The shape copy lets convertTxBody work on this text's drawing properties
					// without changing dp.
					if(myShape!=null) myShape.drawing=dp.copy(); // set drawingProps clone used. 
					try {
						convertTxBody(null, got.tf.txBody, new DrawingItem(dp), null, null, true, null, -1, latinFontName, true, -1, null, null, -1, null, null, null, true,false);
					} catch(Exception e) { 
						cb.dl.exchangeRotatedOffsets=eroffsets;} 
				} else {
					ParagraphProperties ctp=new ParagraphProperties();
					ctp.justification=got.at;
					ctp.variableLineHeight=true;  // this is set it does not to set the line height to parsed values
					Log.logPrintf(debug(2),">Para [drawGO]\n");
					Log.shiftIndent(2,4);
					cb.paragraphStart(ctp);
					Log.logPrintf(debug(2),"[%s]\n", got.textString);
					if(got.multiRun!=null && got.multiRun.size()>1) { // charAttributes spanning more lines
						for(int ind=0;ind<got.multiRun.size();ind++) {
							GOTextRun tr=got.multiRun.get(ind);
							TextProperties textProps=tr.theProps;
							// A run without its own properties falls back to a copy of the chart
							// default font, so scaling below never changes the shared default.
							if(textProps==null) {
								textProps=(TextProperties)parseChart.go.getDefaultFont().copy();
							}
							// Font size is scaled by the sheet scale and truncated, e.g. 20 half
							// points at scale 0.9 gives 18.
							if(sheet!=null) textProps.halfPoints=(int)(textProps.halfPoints*sheet.iscale);
							else textProps.halfPoints*=1; //SHOULD NOT BE NEEDED
							cb.processText(tr.theText,textProps);
							Log.logPrintf(2,"Process text "+tr.theText+"\n");
						}
					} else {
						TextProperties textProps=null;
						if(got.getFont()!=null) textProps=(TextProperties)got.getFont().copy(); 
						if(textProps==null) {
							textProps=(TextProperties)parseChart.go.getDefaultFont().copy();
						}
						if(sheet!=null) textProps.halfPoints=(int)(textProps.halfPoints*sheet.iscale);
						else textProps.halfPoints*=1; // SHOULD NOT BE NEEDED
						cb.processText(got.textString, textProps);
						Log.logPrintf(2,"ProcessText "+got.textString+"\n");
					}
					cb.paragraphEnd();
					Log.logPrintf(2,"Paragraph End\n");
				}
				Log.shiftIndent(2,-4);
				if(!got.tf.wordart) {
					cb.drawingItemEnd();
					Log.logPrintf(2,"Drawing Item End\n");
				}
			}
			cb.dl.exchangeRotatedOffsets=eroffsets;
			prevLeft=dp.getLeft(); prevRight=dp.getRight(); prevTop=dp.getTop(); prevBottom=dp.getBottom();
		}
	}
}

/**
 * Writes a control's caption as a paragraph at the shape's top edge. Does nothing unless both the
 * shape and the sheet are present.
 */
void drawControl(String addText, int leftMargin,int topMargin,ShapePropertiesX myShape) {
	
	if(myShape!=null && sheet!=null) {
		ParagraphProperties ctp=new ParagraphProperties();
		// saveY is moved to the shape top for this paragraph only and restored at the end, so
		// sheet layout continues where it was.
		double saveYRestore=sheet.pl.saveY;
		ctp.variableLineHeight=true;  // this is set it does not to set the line height to parsed values
		sheet.pl.saveY=myShape.drawing.getTop();		// reset the vertical position (ParaLayout)
		// The indent is a delta from the current x position: scaled left margin plus page left
		// margin minus saveX.
		int controlLeftIndent=(int)(leftMargin*sheet.iscale+sheet.pl.getLeftMargin(TextFlow.HOR_LTR)-sheet.pl.saveX);
		TextProperties tp=new TextProperties();
		tp.setRequestedTargetFontName("Tahoma"); tp.multiMaster=null; tp.rgb=0; tp.underline=0; tp.bold=false;tp.italic=false; tp.setParsedSpaceAfter(0);
		tp.halfPoints=16;
		ctp.justification=0;
		ctp.setLeftIndent(controlLeftIndent); // this is delta. Not sure why we need factor2 and factor 3 here !!! SOME PROBLEM
		cb.paragraphStart(ctp);
		cb.processText(addText,tp);
		Log.logPrintf(2,"ProcessText \n");
		cb.paragraphEnd();	
		Log.logPrintf(2,"Paragraph End\n");
		sheet.pl.saveY=saveYRestore;
	}
}

/**
 * Maps the chart frame area fill style into dp.fillProps: 0 disables fill, 1 solid colour with
 * transparency, 2 gradient, pattern or picture. Other values leave an enabled default fill.
 * Nothing changes when the area is null.
 */
private void GOArea2DrawingProps(GraphicObject myGO,IOpcPart chartPart, DrawingProperties dp) {
	
	FillProperties myfill=new FillProperties();myfill.setFillEnabled(true); 
	GOArea theArea=myGO.chartFrame.area;
	if(theArea!=null) {
		switch(theArea.fls) {
			case 0: // no fill
				myfill.setFillEnabled(false); // but suggest fill with white to test, need to adjust
				break;
			case 1: // solid fill
				myfill.foregroundColor=myGO.setForegroundColor(2,theArea,0,null,0);	
				myfill.foregroundOpacity=theArea.transparency;
				break;
			case 2: // found the fill set. Now need to check system ways to have the gradient...
				myfill.setFillEnabled(true);myfill.fillType=1;
				this.use(part, dp, theme, clrMap, null, false, colorMap);
				if(theArea.gradFill!=null) {
					// A first gradient stop using the phClr placeholder colour is resolved to the
					// area's rgbF; otherwise -1 is passed.
					int phClr=-1;
					if(theArea.gradFill.gsLst!=null && theArea.gradFill.gsLst.gs!=null && theArea.gradFill.gsLst.gs.size()>=1) {
						CTGradientStop gs=theArea.gradFill.gsLst.gs.get(0);
						if(gs!=null && gs.schemeClr!=null && gs.schemeClr.val.value().equalsIgnoreCase("phClr")) phClr=theArea.rgbF;
					}
					checkParseGradFill(theArea.gradFill,false,null,null,phClr,dp.fillProps,null); // convert
				}
				if(theArea.patternFill!=null) {
					IImageDataReader dataReader=checkParsePattFill(theArea.patternFill,false,myfill,null,-1);	// for now...
					dp.fillProps=myfill;
					if(dataReader!=null) {
						if(dp.iProps==null) dp.iProps=new ImageProperties(dp);
						dp.iProps.dataReader=dataReader; // will be ok
					}
				}
				if(theArea.blipFill!=null) { // definitions. How about theme values?
					IImageDataReader dataReader=checkParseBlipFill(theArea.blipFill,chartPart, false,true,true,null,myfill,dp); 
					if (dataReader != null) {// SHOULD GET THE RETURN INTO IMAGE DUE IMAGE PIPELINE?
						Blip myBlip = new Blip(dataReader,cb);
						myBlip.convert(dp, null, null); // should use txBox? Or assume no text here?
						myfill.fillType=3; 
						dp.fillProps=myfill;
						if(dp.iProps==null) dp.iProps=new ImageProperties(dp);
						dp.iProps.dataReader=dataReader; // will be ok		
					}
				}
				// The local fill is replaced by the parser's current fill properties, so what the
				// pattern and blip steps set on myfill does not survive into the final copy.
				myfill=getFillProps(); // map back to fill...
				break;
		}
		// A copy is stored so later changes to the parser's fill do not reach dp.
		dp.fillProps=myfill.copy();
	}
	
}

/**
 * Draws a rectangle over the chart object, or over the current shape when myGO is null. Normally
 * it carries the chart frame line and fill; with the debug flag or an error message it becomes an
 * outlined box with an explanatory text, optionally crossed out.
 */
private void drawBoundingRectangle(GraphicObject myGO,IOpcPart chartPart,String errMessage,boolean fPrintX) {
	DrawingProperties dp=new DrawingProperties();
	dp.shapeType=1;
	if(myGO!=null) {
		dp.setLeft(myGO.goLeft); dp.setRight(myGO.goRight); dp.setTop(myGO.goTop); dp.setBottom(myGO.goBottom);
	} else {
		dp.setLeft(myShape.drawing.getLeft()); dp.setRight(myShape.drawing.getRight()); dp.setTop(myShape.drawing.getTop()); dp.setBottom(myShape.drawing.getBottom());
	}
	Log.logPrintf(debug(2),"drawBoundingRectangle: draw item, left = %d, top = %d, right = %d, bottom = %d\n",dp.getLeft(),dp.getTop(),dp.getRight(),dp.getBottom());
	if (!DOSettings.showMissingBox && errMessage == null) { // don't show the box (debug flag)
		if(myGO!=null) {
			dp.line=myGO.GOSetLine(2,myGO.chartFrame.line,0);
			GOArea2DrawingProps(myGO,chartPart,dp); // add fill
		} else { // false all for now
			// Without a chart object the box is drawn with no line and no fill.
			dp.line.noLine=true;
			if(dp.fillProps!=null) dp.fillProps.fillEnabled=false;
		}
		cb.drawingItemStart(new DrawingItem(dp));
		Log.logPrintf(2,"Drawing Item Start\n");
	} else {
		dp.line.noLine=false;
		cb.drawingItemStart(new DrawingItem(dp));
		Log.logPrintf(2,"Drawing Item Start\n");
		ParagraphProperties ctp=new ParagraphProperties();
		ctp.variableLineHeight=true;
		ctp.height=200;
		cb.paragraphStart(ctp);
		TextProperties textProps=new TextProperties();
		textProps.setRequestedTargetFontName("Arial");
		String text="";
		if(myGO!=null) {
			textProps.halfPoints=20;
			textProps.rgb=255; 
			String errMegg;
			// Assumes gocType is set whenever a current chart exists; the chart type is named in
			// red 10 point text.
			if(myGO.currentChart==null) errMegg="(no current chart)"; else errMegg=myGO.currentChart.gocType.chartType.toString();
			text="Chart type: "+errMegg+" is not supported.";
		}
		else {
			textProps.halfPoints=10;
			textProps.rgb=0; 
			if(errMessage!=null) text=errMessage;
		}
		cb.processText(text,textProps);
		Log.logPrintf(2,"ProcessText "+text+"\n");
		cb.paragraphEnd();
		Log.logPrintf(2,"Paragraph End\n");
		cb.drawingItemEnd();
		Log.logPrintf(2,"Drawing Item End\n");	
		if(fPrintX) { // cross the box out
			// The cross is two diagonal line shapes built from copies of the box, the second
			// flipped vertically. The second is closed by the final drawingItemEnd shared with the
			// normal branch.
			dp=new DrawingProperties(dp); dp.shapeType=20;
			cb.drawingItemStart(new DrawingItem(dp));
			Log.logPrintf(2,"Drawing Item Start\n");
			cb.drawingItemEnd();
			Log.logPrintf(2,"Drawing Item End\n");	
			dp=new DrawingProperties(dp); dp.flipV=true;
			cb.drawingItemStart(new DrawingItem(dp));
			Log.logPrintf(2,"Drawing Item Start\n");
		}
	}
	// Closes the item opened in the normal branch, or the last diagonal when fPrintX is set.
	// Without fPrintX on the message branch the item was already closed above, so this emits one
	// more end.
	cb.drawingItemEnd();
	Log.logPrintf(2,"Drawing Item End\n");
}

}
