/*
 * Reads a slide layout part into the state that slides built on it look up: whether master shapes
 * show, the layout type, the colour map override, backgrounds and placeholders. The constructor
 * first builds the slide master, which supplies placeholders and a shape tree, and then parses the
 * layout part. endElement handles the layout root once it is complete. Each layout shape is
 * matched to a master placeholder in scanShape, refined from the layout shape and added to
 * placeholders, which getPlaceholder searches.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTBackground;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShape;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideLayout;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ParseSlideLayout implements ISAXEventListener {

	private Pptx2PS pptx;
	private IOpcPart slideLayoutPart;
	private final IOpcPart themePart;
	/**
	 * True when the layout supplies its own colour mapping; clrMap then holds that mapping, and
	 * otherwise the presentation's mapping.
	 */
	public boolean override;
	public CTColorMapping clrMap;

	ParseSlideMaster slideMaster;

	List<PlaceholderProperties> placeholders = new ArrayList<PlaceholderProperties>();
	List backgrounds = new ArrayList(5);

	public boolean showMaster = true;

	List slideMasterSpTree;
	List slideLayoutSpTree;

	public String slideLayoutType;

	ParseSlideLayout(Pptx2PS pptx, IOpcPart slideLayoutPart, IOpcPart slideMasterPart, IOpcPart themePart) {

		this.pptx = pptx;
		this.slideLayoutPart = slideLayoutPart;
		this.themePart = themePart;

		// The master is built before the layout is parsed because scanShape resolves each layout
		// shape against the master's placeholders.
		slideMaster = new ParseSlideMaster(pptx, slideMasterPart, themePart);
		slideMasterSpTree = slideMaster.slideMasterSpTree;

		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler
				.setListenerEndElement(this, 24, ElementNames.fromInt(2310));
		saxHandler.parse(slideLayoutPart);
	}

	@Override
	public void startElement(SAXContentHandler sch) {

		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		default:
			break;
		}

	}

	@Override
	public void endElement(SAXContentHandler sch) {

		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		case ElementNames.ID_sldLayout: {
			CTSlideLayout slideLayout = (CTSlideLayout) ehTracker.elementHandler;
			if (slideLayout.showMasterSp != null) {
				showMaster = slideLayout.showMasterSp;
			}
			if (slideLayout.type != null) {
				slideLayoutType = slideLayout.type.value();
			}
			// When both the master and the override mapping are present, the override check runs
			// second and wins.
			if (slideLayout.clrMapOvr != null && slideLayout.clrMapOvr.masterClrMapping != null) {
				override = false;
				clrMap = pptx.clrMap;
			}
			if (slideLayout.clrMapOvr != null && slideLayout.clrMapOvr.overrideClrMapping != null) {
				override = true;
				clrMap = slideLayout.clrMapOvr.overrideClrMapping;
				if (clrMap == null) {
					clrMap = pptx.clrMap;
				}
			}
			if (slideLayout.cSld != null && slideLayout.cSld.bg != null) {
				CTBackground background = slideLayout.cSld.bg;
				scanBackground(background);
			}
			if (slideLayout.cSld != null && slideLayout.cSld.spTree != null
					&& slideLayout.cSld.spTree.spOrGrpSpOrGraphicFrame != null) {
				slideLayoutSpTree = (ArrayList) slideLayout.cSld.spTree.spOrGrpSpOrGraphicFrame;
				scanFrameList(slideLayoutSpTree);
			}
			break;
		}
		}

	}

	/**
	 * Only plain shapes become placeholders. Connectors, graphic frames, groups and pictures are
	 * skipped, and any other element is logged.
	 */
	private void scanFrameList(List frames) {

		Iterator i = frames.iterator();
		while (i.hasNext()) {
			ElementHandlerDefault frame = (ElementHandlerDefault) i.next();
			switch (frame.elementId.ordinal()) {
			case ElementNames.ID_sp: // shape
				scanShape((CTShape) frame);
				break;
			case ElementNames.ID_cxnSp:
			case ElementNames.ID_graphicFrame:
			case ElementNames.ID_grpSp:
			case ElementNames.ID_pic:
				break;
			default:
				Log.logPrintf(2, "ParseSlideMaster: Unknown Element\n");
				break;
			}
		}

	}

	private void scanShape(CTShape cTShape) {

		CTShape cts = cTShape;

		// A value of -1 stands for no id or no index. Name and txBox are read only for placeholder
		// shapes, so other shapes keep an empty name and false.
		int id = -1;
		int idx = -1;
		String placeholderType = null;
		boolean txBox = false;
		String name = "";
		if (cts.nvSpPr.cNvPr != null) {
			id = (int) cts.nvSpPr.cNvPr.id;
		}
		if (cts.nvSpPr.nvPr.ph != null) {
			if (cts.nvSpPr.nvPr.ph.idx != null) {
				idx = (int) cts.nvSpPr.nvPr.ph.idx.longValue();
			}
			if (cts.nvSpPr.nvPr.ph.type != null) {
				placeholderType = cts.nvSpPr.nvPr.ph.type.value();
			}
			if (cts.nvSpPr.cNvPr != null && cts.nvSpPr.cNvPr.name != null) {
				name = cts.nvSpPr.cNvPr.name;
			}
			if (cts.nvSpPr.cNvSpPr != null && cts.nvSpPr.cNvSpPr.txBox != null) {
				txBox = cts.nvSpPr.cNvSpPr.txBox;
			}
		}

		Log.logPrintf(debug(1), "Adding layout placeholder name=\"" + name + "\" type=" + placeholderType);
		Log.logPrintf(debug(1), " idx/id=%d/%d\n", idx, id);

		// Lookup order: first the master's placeholder matching this shape, then, for ctrTitle,
		// the master's title placeholder, and otherwise a new placeholder carrying the layout's
		// type and index.
		PlaceholderProperties ph = slideMaster.getPlaceholder(idx, id, placeholderType, txBox);
		if (ph == null && placeholderType != null && placeholderType.equalsIgnoreCase("ctrTitle")){
			String type = "title";
			ph = slideMaster.getPlaceholder(idx, id, type, txBox);
		}
		if (ph == null){
			ph = new PlaceholderProperties();
			ph.type = placeholderType;
			ph.idx = idx;
		}
		if (idx >= 0) {
			ph.idx = idx;
		}
		ph.parseShape(cts, pptx, slideLayoutPart, null, null, false);
		// ctrTitle and subTitle are set again after parseShape, so the layout's type stays on the
		// result even when a master title placeholder was used.
		if (placeholderType != null
				&& (placeholderType.equals("ctrTitle")
                || placeholderType.equals("subTitle"))) {
			ph.type = placeholderType;
		}
		// An untyped shape whose name contains "Content Placeholder" is treated as a body
		// placeholder.
		if (placeholderType == null && ph.type == null && name.contains("Content Placeholder")){
			ph.type = "body";
		}
		ph.initLayoutPPTPPL(cts, pptx);

		placeholders.add(ph);
	}

	private void scanBackground(CTBackground background) {
		backgrounds.add(background);
	}

	public PlaceholderProperties getPlaceholder(long idx, long id, String t, boolean txBox) {
		return PlaceholderProperties.lookup(placeholders, idx, id, t, txBox);
	}

	private int debugFlags = 0x00;
	/**
	 * Returns log level 2 when any requested flag is set in debugFlags, and 0 otherwise. With
	 * debugFlags 0x00, every call returns 0.
	 */
	private int debug(int flags) {
		if ((flags & this.debugFlags) != 0) {
			return 2;
		}
		return 0;
	}
}
