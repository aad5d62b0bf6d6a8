/*
 * Converts a parsed chart style into the GOStyle objects held in go.goChartStyle, the chart object
 * inherited from ParseChart. parseChartStyle makes a new GOStyle for each chart element, fills it
 * through parseStyleEntry and stores it with the matching setter. parseStyleEntry resolves the
 * line, fill and font reference colors, passes the line and fill colors on as placeholders to the
 * shape and line property conversion, then applies default run properties to the font. Colors come
 * from go.goColorStyle when it is set, otherwise from the theme data given to the constructor or
 * setter. Order matters inside parseChartStyle: the category axis and major gridline styles must
 * be stored before the value axis and leader line read them.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTChartStyle;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTFontReference;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTMarkerLayout;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTStyleEntry;
import com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle.CTStyleReference;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.java.util.Color;
import com.syvinex.java.util.ColorVariation;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.excelchart.GOArea;
import com.syvinex.zmps.conversion.excelchart.GOColorStyle;
import com.syvinex.zmps.conversion.excelchart.GODataMarker;
import com.syvinex.zmps.conversion.excelchart.GOEffects;
import com.syvinex.zmps.conversion.excelchart.GOFrame;
import com.syvinex.zmps.conversion.excelchart.GOLine;
import com.syvinex.zmps.conversion.excelchart.GOStyle;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.List;

/*
 * This class parses a chart style into the chart style objects of the chart
 */
public class ParseChartStyle extends ParseChart { 
 
    /**
     * Holds the theme, color map and scheme override used for scheme colors when go.goColorStyle
     * is null; it is also passed to the shape and line conversions.
     */
    private ThemeParserData themeData;
   
    public ParseChartStyle(ThemeParserData themeData)
    {
        this.themeData = themeData;
    }
       
    /**
     * A null style returns at once and leaves every entry of go.goChartStyle as it was; otherwise
     * each element listed below is replaced.
     */
    public void parseChartStyle(CTChartStyle ctChartStyle)
    {
        if(ctChartStyle == null)
            return;
        
        // Each element gets its own new GOStyle, so no two entries share mutable state. When the
        // style has no entry for an element, parseStyleEntry returns early and the setter still
        // stores this empty GOStyle.
        GOStyle goStyle = null;
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.axisTitle,                 goStyle   );
        go.goChartStyle.setGoAxisTitle(goStyle);
         
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.categoryAxis,                 goStyle   );
        go.goChartStyle.setGoCategoryAxis(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.chartArea,                 goStyle   );
        go.goChartStyle.setGoChartArea(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataLabel,                 goStyle   );
        go.goChartStyle.setGoDataLabel(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataLabelCallout,                 goStyle   );
        go.goChartStyle.setGoDataLabelCallout(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataPoint,                 goStyle   );
        go.goChartStyle.setGoDataPoint(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataPoint3D,                 goStyle   );
        go.goChartStyle.setGoDataPoint3D(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataPointLine,                 goStyle   );
        go.goChartStyle.setGoDataPointLine(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataPointMarker,                 goStyle   );
        go.goChartStyle.setGoDataPointMarker(goStyle);
         
        // parseMarkerLayout returns null when the style has no marker layout, so the stored layout
        // may be null.
        GODataMarker dm = parseMarkerLayout (ctChartStyle.dataPointMarkerLayout);
        go.goChartStyle.setGoDataPointMarkerLayout(dm);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataPointWireframe,                 goStyle   );
        go.goChartStyle.setGoDataPointWireframe(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dataTable,                 goStyle   );
        go.goChartStyle.setGoDataTable(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.downBar,                 goStyle   );
        go.goChartStyle.setGoDownBar(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.dropLine,                 goStyle   );
        go.goChartStyle.setGoDropLine(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.errorBar,                 goStyle   );
        go.goChartStyle.setGoErrorBar(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.floor,                 goStyle   );
        go.goChartStyle.setGoFloor(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.gridlineMajor,                 goStyle   );
        go.goChartStyle.setGoGridlineMajor(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.gridlineMinor,                 goStyle   );
        go.goChartStyle.setGoGridlineMinor(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.hiLoLine,                 goStyle   );
        go.goChartStyle.setGoHiLoLine(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.leaderLine,                 goStyle   );
        // without a line color of its own, the leader line takes the major gridline's line
        if(goStyle.lineRef.getColorState()== Color.ColorState.NOCOLOR && go.goChartStyle.getGoGridlineMajor()!= null){
            // This assigns a reference, not a copy, so the leader line and the major gridline then
            // share one GOLine and a change to either shows in both.
            goStyle.goLine = go.goChartStyle.getGoGridlineMajor().goLine;
        }
        go.goChartStyle.setGoLeaderLine(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.legend,                 goStyle   );
        go.goChartStyle.setGoLegend(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.legend,                 goStyle   );
        go.goChartStyle.setGoLegend(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.plotArea,                 goStyle   );
        go.goChartStyle.setGoPlotArea(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.plotArea3D,                 goStyle   );
        go.goChartStyle.setGoPlotArea3D(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.seriesAxis,                 goStyle   );
        go.goChartStyle.setGoSeriesAxis(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.seriesLine,                 goStyle   );
        go.goChartStyle.setGoSeriesLine(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.title,                 goStyle   );
        go.goChartStyle.setGoTitle(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.trendline,                 goStyle   );
        go.goChartStyle.setGoTrendline(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.trendlineLabel,                 goStyle   );
        go.goChartStyle.setGoTrendlineLabel(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.upBar,                 goStyle   );
        go.goChartStyle.setGoUpBar(goStyle);
        
        // the value axis starts from the category axis style when there is one
        if(ctChartStyle.categoryAxis!= null){
            // The copy is taken from the category axis style stored earlier in this method, which
            // is why the value axis comes after it. When the style has no valueAxis entry,
            // parseStyleEntry returns at once and the value axis keeps this copy unchanged.
            goStyle = new GOStyle(go.goChartStyle.getGoCategoryAxis());
        }else{
            goStyle = new GOStyle();
        }
        
        parseStyleEntry(ctChartStyle.valueAxis,                 goStyle   );
        go.goChartStyle.setGoValueAxis(goStyle);
        
        goStyle = new GOStyle();
        parseStyleEntry(ctChartStyle.wall,                 goStyle   );
        go.goChartStyle.setGoWall(goStyle);
        
    }
       
    /**
     * Steps run in a fixed order: the line and fill reference colors are resolved first, because
     * the shape property step receives them as placeholder colors; the font color follows, and
     * default run properties come last and may replace the font. A null entry leaves goStyle
     * untouched. Missing area, line and font objects are created first so the later steps always
     * have something to write into.
     */
    private void parseStyleEntry(CTStyleEntry ctStyleEntry, GOStyle goStyle)
    {
        if(ctStyleEntry == null)
            return;
          
        if (goStyle == null) goStyle = new GOStyle();
        if (goStyle.goArea == null) goStyle.goArea = new GOArea();
        if (goStyle.goLine == null) goStyle.goLine = new GOLine();
        if (goStyle.goFont == null) goStyle.goFont = new TextProperties (go.dl);
        if (ctStyleEntry.lineWidthScale != null) {}
            
               
        // With no lnRef, CTStyleRef2Color returns a freshly constructed Color, and that is what
        // the line takes.
        goStyle.lineRef = CTStyleRef2Color(ctStyleEntry.lnRef, go.goColorStyle);
        goStyle.goLine.setSolidFillByHeirarchy(goStyle.lineRef);
        goStyle.goLine.lineColor = goStyle.lineRef.getColor();
        
        
        // The single fill color is written to both foreground and background, in the icv and rgb
        // fields alike.
        goStyle.fillRef = CTStyleRef2Color(ctStyleEntry.fillRef, go.goColorStyle);
        goStyle.goArea.setForegroundSolidFill(goStyle.fillRef);
        goStyle.goArea.icvF = goStyle.fillRef.getColor();
        goStyle.goArea.icvB = goStyle.fillRef.getColor();
        goStyle.goArea.rgbF = goStyle.fillRef.getColor();
        goStyle.goArea.rgbB = goStyle.fillRef.getColor();
        
        
        
        // This runs after the reference colors have been written, so the area and line already
        // hold them when the explicit shape properties are applied. No frame is passed.
        parseShapeProperties(ctStyleEntry.spPr, null, goStyle, goStyle.goArea, goStyle.goLine, goStyle.goEffects);
        
        // The font reference uses CTFontReference2Color, which checks its color kinds in a
        // different order from the line and fill references.
        goStyle.fontRef = CTFontReference2Color(ctStyleEntry.fontRef, go.goColorStyle);
        goStyle.goFont.rgb = goStyle.fontRef.getColor();
        
        if(ctStyleEntry.bodyPr != null) {}
        if(ctStyleEntry.defRPr != null) {
            // setCTText returns the TextProperties to use, which replaces goFont rather than being
            // merged into it.
            goStyle.goFont = setCTText (ctStyleEntry.defRPr, goStyle.goFont, 0, false, false);
           
        }
    }
    
    /**
     * Maps the symbol enum to an imk code; symbols not listed take 8, and a missing symbol leaves
     * imk at the GODataMarker default. The size is multiplied by 20, so a size of 7 gives miSize
     * 140.
     */
    private GODataMarker parseMarkerLayout(CTMarkerLayout ctMarkerLayout)
    {
        GODataMarker rvalue = new GODataMarker();
        if(ctMarkerLayout == null)
            return null;

        if(ctMarkerLayout.symbol != null){
            switch(ctMarkerLayout.symbol)
            {
                case CIRCLE: rvalue.imk = 10; break;
                case DIAMOND: rvalue.imk = 2; break;
                case PICTURE: rvalue.imk = 12; break;
                case PLUS:	rvalue.imk = 13; break;
                case SQUARE:rvalue.imk = 1; break; 
                case STAR:	rvalue.imk = 14; break;
                case TRIANGLE :	rvalue.imk = 3; break;
                case X:	rvalue.imk = 4; break;
                default: rvalue.imk = 8; break;
               
            }
        }
        if(ctMarkerLayout.size != null){
            rvalue.miSize = ctMarkerLayout.size.intValue() * 20;
        }
        return rvalue;   
    }
    
    /**
     * Checks the color kinds in this order: scheme, sRGB, style, system. Each kind that is present
     * overwrites the result of the one before, so when several are set the system color wins over
     * the style color, which wins over sRGB, which wins over scheme. HSL, preset and scRGB colors
     * have no effect, and a null reference gives a new default Color.
     */
    private Color CTStyleRef2Color(CTStyleReference ctStyRef, GOColorStyle goColorStyle)
    {
    	
        Color c = new Color();

        if(ctStyRef != null)
        {
          
            if (ctStyRef.hslClr != null) {}
            if (ctStyRef.prstClr != null) {}
            if (ctStyRef.schemeClr != null){
                if(goColorStyle != null)
                {
                    // With a color style, the scheme color comes from it and any color transforms
                    // listed on the scheme color are then applied as variations; the branch below
                    // reads the theme data fields directly instead.
                    c = goColorStyle.getThemeColor(ctStyRef.schemeClr,null);
                    if(ctStyRef.schemeClr.egColorTransform !=null){
                        List<ColorVariation> lcv = new ArrayList<ColorVariation>();
                        Ct2Go.listOf_ElementHandlerDefault2ColorVariation(ctStyRef.schemeClr.egColorTransform, lcv);
                        c = c.changeColorByVariation(lcv);
                    }
                 }
                else{
                   int rgb = ParseThemeX.getSchemeClr (ctStyRef.schemeClr, themeData.theme, themeData.clrMap, themeData.clrSchemeOverride, themeData.overrideFlag, themeData.colorMap, null).getRgb();
                   c.setColor(rgb);
                }
            }
            if (ctStyRef.scrgbClr != null) {}
            if (ctStyRef.srgbClr != null) {
            	int rgb = Ct2Go.CTSRgbColor2RGB(ctStyRef.srgbClr);
                c.setColor(rgb);
               }
            // A style color is used only when a color style exists, and it replaces c with a new
            // object instead of setting the color on the existing one.
            if (ctStyRef.styleClr != null && goColorStyle != null) {
                c = Ct2Go.CTStyleColor2RGB (ctStyRef.styleClr, goColorStyle);
               }
            if (ctStyRef.sysClr != null) {
               int rgb = Ct2Go.CTSystemColor2RGB(ctStyRef.sysClr);
                c.setColor(rgb);
            }
        }

        return c;
    }
   
    /**
     * Works like CTStyleRef2Color, but the system color is checked before the style color. So when
     * both are present, the style color wins here, while the reverse holds for line and fill
     * references.
     */
    private Color CTFontReference2Color(CTFontReference oCTfr, GOColorStyle goColorStyle)
    {
        Color c = new Color();
        if(oCTfr != null)
        {
        	
          
            if (oCTfr.hslClr != null) {}
            if (oCTfr.prstClr != null) {}
            if (oCTfr.schemeClr != null){
                if(goColorStyle != null)
                {
                    c = goColorStyle.getThemeColor(oCTfr.schemeClr,null);
                    if(oCTfr.schemeClr.egColorTransform !=null){
                        List<ColorVariation> lcv = new ArrayList<ColorVariation>();
                        Ct2Go.listOf_ElementHandlerDefault2ColorVariation(oCTfr.schemeClr.egColorTransform, lcv);
                        c = c.changeColorByVariation(lcv);
                    }
                }
                else{
               	int rgb = ParseThemeX.getSchemeClr (oCTfr.schemeClr, themeData.theme, themeData.clrMap, themeData.clrSchemeOverride, themeData.overrideFlag, themeData.colorMap, null).getRgb();
                c.setColor(rgb);
                }
            }
            if (oCTfr.scrgbClr != null) {}
            if (oCTfr.srgbClr != null) {
            	int rgb = Ct2Go.CTSRgbColor2RGB(oCTfr.srgbClr);
                c.setColor(rgb);
                }
            if (oCTfr.sysClr != null) {
            	int rgb = Ct2Go.CTSystemColor2RGB(oCTfr.sysClr);
                c.setColor(rgb);
             }
            if (oCTfr.styleClr != null && goColorStyle != null) {
                c = Ct2Go.CTStyleColor2RGB (oCTfr.styleClr, goColorStyle);
               }
            
                
        }
        return c;
    }
    
    /**
     * Fills the area from the shape properties, with the fill reference as the placeholder color,
     * then fills the line from the shape's ln element, with the line reference as the placeholder.
     * A null ctSpPr returns, leaving the area and line with their reference colors.
     */
    private void parseShapeProperties(CTShapeProperties ctSpPr, GOFrame goFrame, GOStyle goStyle, GOArea goArea, GOLine goLine, GOEffects goEffects)
    {
        if(ctSpPr == null)
            return;

        if (goArea == null) {
        	goArea = new GOArea();
        }
        
        
        Color placeholderColor = null;
        if (goStyle != null) placeholderColor = goStyle.fillRef;
        
        Ct2Go.CTShapeProps2GOArea (ctSpPr, goFrame, placeholderColor, goArea, themeData, go.goColorStyle);
       
        
        placeholderColor = null;
        if (goStyle != null) placeholderColor = goStyle.lineRef;
        parseLineProperties (ctSpPr.ln, placeholderColor, goLine);
        placeholderColor = null;
          
        
    }
    
    /**
     * The line element may be null; it is passed on unchanged, together with the inherited
     * contentBuf, to Ct2Go.CTLineProps2GOLine.
     */
    private void parseLineProperties(CTLineProperties ctLnPr, Color placeholderColor, GOLine goline)
    {   
        if (goline == null) goline = new GOLine();
        Ct2Go.CTLineProps2GOLine(ctLnPr, placeholderColor, goline, contentBuf,themeData, go.goColorStyle);
    }

	/**
	 * These three overrides have empty bodies, so this class reads a style only through
	 * parseChartStyle.
	 */
	@Override
	public void endElement(SAXContentHandler sch) {
		
	}

	@Override
	public void startElement(SAXContentHandler sch) {
		
	}

	@Override
	public void convert(IOpcPart chartPart) {
		
	}

	public ThemeParserData getThemeParserData(){
		return this.themeData;
	}
	/**
	 * Replacing the theme data affects only scheme colors resolved afterwards, and only those
	 * resolved while go.goColorStyle is null.
	 */
	public void setThemeParserData(ThemeParserData themeParserData){
		this.themeData = themeParserData;
	}
	
}
