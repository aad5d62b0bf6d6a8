/*
 * Captures the page's current point and many DocLayout flow fields: tabs, obstructions,
 * compression, line counts, drop cap and Latin-run data. restore writes them back so the layout
 * returns to the state it had at construction. Calls must come in order: the constructor
 * snapshots, and restore can be called afterward.
 */
package com.syvinex.zmps.conversion.layout;

public class FlowState {

	private double saveX;
	private double saveY;
	private float savePrevMaxDescender;
	private boolean saveTabPending;
	private double saveLastTabStop;
	private int saveTabCount;
	private ParagraphProperties savePrevPara;
	private LayoutBox saveObstruction;
	private LayoutBox saveNextPointObstruction;
	private double saveCompression;
	private PageContent saveLineState;
	private boolean saveUndoCompression;
	private int saveParaLineCount;
	private int saveSectionLineCount;
	private ParagraphProperties saveDropCapPara;
	/**
	 * Filled only when a drop-cap paragraph with a handler existed at capture; otherwise they keep
	 * their default of 0.
	 */
	private int saveDropCapHandlerLineCount;
	private double saveDropCapCurPointY;
	private TextLayout saveLatinRunfirstTextLayout;
	private double saveCurrentLatinRunTextWidth;

	FlowState(DocLayout dLayout) {

		PageLayout page = dLayout.page;
		saveX = page.CurrentX;
		saveY = page.CurrentY;
		saveDropCapPara = dLayout.dropCapPara;

		savePrevMaxDescender = dLayout.prevMaxDescender;
		saveTabPending = dLayout.tabPending;
		savePrevPara = dLayout.prevParagraph;
		saveLastTabStop = dLayout.lastTabStop;
		saveTabCount = dLayout.tabCount;
		saveObstruction = dLayout.horObstruction;
		saveNextPointObstruction = dLayout.vertObstruction;
		saveCompression = dLayout.getAsianCompressionAdjust();
		saveLineState = dLayout.getLineStartState();
		saveUndoCompression = dLayout.undoCompression;
		saveParaLineCount = dLayout.paragraph.lineCount;
		saveSectionLineCount = dLayout.page.sectionLineCount;
		saveLatinRunfirstTextLayout  = dLayout.getLatinRunfirstTextLayout();
		saveCurrentLatinRunTextWidth = dLayout.getCurrentLatinRunTextWidth();
		if (dLayout.dropCapPara != null && dLayout.dropCapPara.dropCapHandler != null) {
			saveDropCapHandlerLineCount = dLayout.dropCapPara.dropCapHandler.lineCount;
			saveDropCapCurPointY = dLayout.dropCapPara.dropCapHandler.curPoint.y;
		}
		
	}

	/**
	 * With inLine true, the tab fields and both obstructions keep their current values. Everything
	 * else is written back.
	 */
	public void restore(DocLayout dLayout, boolean inLine) {
		dLayout.page.setCurrentPoint(dLayout, new Coords(saveX, saveY));
		dLayout.prevMaxDescender = savePrevMaxDescender;
		dLayout.prevParagraph = savePrevPara;
		// The drop-cap paragraph is restored first, so the saved handler values go to the handler
		// of that restored paragraph.
		dLayout.dropCapPara = saveDropCapPara;
		if (dLayout.dropCapPara != null && dLayout.dropCapPara.dropCapHandler != null) {
			dLayout.dropCapPara.dropCapHandler.lineCount = saveDropCapHandlerLineCount;
			dLayout.dropCapPara.dropCapHandler.curPoint.y = saveDropCapCurPointY;
		}

		// If restoring state for an inline equation, then we DO NOT
		// want to reset the tab position and obstruction parameters.
		if (inLine == false) {
			dLayout.tabPending = saveTabPending;
			dLayout.lastTabStop = saveLastTabStop;
			dLayout.tabCount = saveTabCount;
			dLayout.horObstruction = saveObstruction;
			dLayout.vertObstruction = saveNextPointObstruction;
		}

		dLayout.setLineStartState(saveLineState);

		dLayout.setAsianCompressionAdjust(saveCompression);
		dLayout.undoCompression = saveUndoCompression;
		// The count is written to the paragraph that DocLayout holds now, which is not necessarily
		// the paragraph present at capture.
		dLayout.paragraph.lineCount = saveParaLineCount;
		dLayout.page.sectionLineCount = saveSectionLineCount;
		dLayout.setLatinRunfirstTextLayout(saveLatinRunfirstTextLayout);
		dLayout.setCurrentLatinRunTextWidth(saveCurrentLatinRunTextWidth);
	}

}
