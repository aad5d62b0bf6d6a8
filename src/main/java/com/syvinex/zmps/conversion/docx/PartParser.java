/*
 * Parses one package part with a SAX handler and chooses the listener for it from the part's root
 * element. parse registers this object as the handler's child listener. The first start event then
 * creates the matching listener (comments, notes, fonts, headers/footers, document, numbering,
 * settings or styles) and forwards the event to it. parse returns that listener so the caller can
 * query what it collected. A theme root is not given a listener; its element object is stored on
 * the converter when it ends.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

public class PartParser implements ISAXEventListener {
	private SAXContentHandler contentHandler;
	private Docx2PS docx2PS;
	private IOpcPart opcPart;

	ISAXEventListener eventListener;

	public PartParser() {

	}
	
	public PartParser(Docx2PS _docx2PS) {
		this.docx2PS = _docx2PS;
	}

	/**
	 * Builds a fresh handler for every call and returns whichever listener startElement chose; if
	 * the root was not recognised, the previous value of eventListener is returned, null for a new
	 * instance.
	 */
	public ISAXEventListener parse(IOpcPart _opcPart) {
		this.opcPart = _opcPart;
		contentHandler = new SAXContentHandler();
		this.contentHandler.enableUnsupportedIgnore();
		contentHandler.setChildListener(this);
		contentHandler.parse(_opcPart);
		return eventListener;
	}

	/**
	 * The theme is stored at its end event, after its element has been parsed.
	 */
	public void endElement(SAXContentHandler _sch) {
		SAXContentHandler.EHTracker ehTracker = _sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		case ElementNames.ID_theme:
			this.docx2PS.theme = (CTOfficeStyleSheet)ehTracker.elementHandler;
			break;
		default:
			break;
		}
	}

	/**
	 * Each start event seen here replaces eventListener with a new listener for that root element.
	 */
	public void startElement(SAXContentHandler _sch) {
		Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");

		SAXContentHandler.EHTracker ehTracker = _sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		case ElementNames.ID_comments:
			this.eventListener = new CommentListener(this.docx2PS);
			break;
		case ElementNames.ID_commentsEx:
			this.eventListener = new CommentExListener();
			break;
		case ElementNames.ID_endnotes:
			// The second argument selects the note type: 0 for endnotes, 1 for footnotes.
			this.eventListener = new EndNtFootNtListener(this.docx2PS, 0);
			break;
		case ElementNames.ID_fonts:
			this.eventListener = new FontTableListener(this.docx2PS, this.opcPart);
			break;
		case ElementNames.ID_footnotes:
			this.eventListener = new EndNtFootNtListener(this.docx2PS, 1);
			break;
		case ElementNames.ID_hdr:
		case ElementNames.ID_ftr:
			this.eventListener = new ContentListener(this.docx2PS);
			break;
		case ElementNames.ID_document:
			this.eventListener = new DocumentListener(this.docx2PS);
			break;
		case ElementNames.ID_numbering:
			this.eventListener = new NumberingListener(this.docx2PS);
			break;
		case ElementNames.ID_settings:
			this.eventListener = new SettingsListener(this.docx2PS);
			break;
		case ElementNames.ID_styles:
			this.eventListener = new StylesListener(this.docx2PS);
			break;
		default:
			Log.logPrintf(2, "Unknown root element <" + ehTracker.elementId.name() + "> encountered\n");
			break;
		}
		// Forwarding the root start event lets the new listener register itself, as
		// NumberingListener does for the numbering element.
		if (this.eventListener != null) {
			this.eventListener.startElement(_sch);
		}
	}
}
