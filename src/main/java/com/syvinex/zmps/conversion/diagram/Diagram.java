package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackgroundFormatting;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTWholeE2OFormatting;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;

/**
 * Draws one SmartArt diagram into the content buffer. The colors, style and data parts are read
 * first; when the data names a drawing part (the shapes as last saved) that part is drawn, else
 * (or when the drawing holds no shapes) the diagram is laid out from its layout definition.
 * Position and size come in EMU; the layout works in millimetres.
 */
public class Diagram {
	IOpcPart slidePart;
	ContentBuffer cb;
	CTOfficeStyleSheet theme;
	CTColorMapping clrMap;
	CTColorSchemeMapping colorMap;
	IOpcPart dataPart;
	XParseSheet sheet;
	double offsetx, offsety, gwidth, gheight;
	boolean group;
	CTBaseStylesOverride clrSchemeOverride;
	boolean override;
	String defaultAsciiFont;
	String layoutName;

	DiagramColors colors;
	DiagramStyles styles;
	DiagramData data;
	DrawingEffects eff;
	CTBackgroundFormatting bg;
	CTWholeE2OFormatting whole;
	IOpcPart drawingPart;

	/**
	 * One millimetre is 36000 EMU (914400 EMU per inch divided by 25.4).
	 */
	private static final double EMU_PER_MM = 36000.0;

	public Diagram(IOpcPart part, ContentBuffer cb, CTOfficeStyleSheet theme, CTColorMapping clrMap,
			CTColorSchemeMapping colorMap, IOpcPart dataPart, IOpcPart layoutPart, IOpcPart stylePart,
			IOpcPart colorsPart, XParseSheet sheet, int x, int y, int cx, int cy, boolean group,
			CTBaseStylesOverride clrSchemeOverride, boolean override, String defaultAsciiFont) {
		this.slidePart = part;
		this.cb = cb;
		this.theme = theme;
		this.clrMap = clrMap;
		this.colorMap = colorMap;
		this.dataPart = dataPart;
		this.sheet = sheet;
		this.offsetx = x;
		this.offsety = y;
		this.gwidth = cx;
		this.gheight = cy;
		this.group = group;
		this.clrSchemeOverride = clrSchemeOverride;
		this.override = override;
		this.defaultAsciiFont = defaultAsciiFont;
		// Without a layout part the name is "" rather than null.
		this.layoutName = layoutPart != null ? layoutPart.getName() : "";

		// dataPart must not be null; it is used here before anything else.
		Log.logPrintf(11, "))Diagram %s\n", dataPart.getName());
		colors = new DiagramColors(this, colorsPart);
		styles = new DiagramStyles(this, stylePart);
		data = new DiagramData(this, dataPart, part);
		// drawingPart is read only after DiagramData has been built with this diagram, so the
		// order of these steps matters.
		if (drawingPart != null)
			new ParseDiagramDrawing(this, drawingPart);
		// This is tested again rather than with an else, so the layout still runs when drawingPart
		// is null after the drawing step.
		if (drawingPart == null && layoutPart != null) {
			// Only the layout path works in millimetres, so the EMU values are converted just
			// here; for example, 3600000 EMU becomes 100 mm.
			offsetx = x / EMU_PER_MM;
			offsety = y / EMU_PER_MM;
			gwidth = cx / EMU_PER_MM;
			gheight = cy / EMU_PER_MM;
			new DiagramLayout(this, layoutPart, dataPart, group);
		}
	}
}
