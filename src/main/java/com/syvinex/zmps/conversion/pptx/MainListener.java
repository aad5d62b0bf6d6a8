package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPresentation;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideIdListEntry;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.fontspec.EmbeddedTTF;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.PageNumbering;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.Iterator;

/**
 * Reads presentation.xml, publishes page size, default text style and total slide count to pptx,
 * then parses every slide in slide-list order.
 */
public class MainListener implements ISAXEventListener {

	private Pptx2PS pptx; // This is used to access PPT state from handlers.
	private IOpcPart part;
	public static CTTextListStyle cts;
	public PPTParagraphPropertiesList presProps; // paragraph properties in
	// presentation.xml
	private DocLayout dl;
	private int slideNumber = 1; // To track what slide we are on.
	private IOpcPart slide;
	private IOpcPart layoutPart;
	private IOpcPart masterPart;
	private IOpcPart themePart;
	private IOpcPart themeOverridePart;
	private IOpcPart tableStylesPart;
	private IOpcPart commentsPart;
	private IOpcPart commentAuthor;
	private IOpcPart notesSlidePart;

	public MainListener() {
	}

	/**
	 * All parsing runs inside the constructor, so every slide has been converted by the time it
	 * returns.
	 */
	public MainListener(Pptx2PS pptx, IOpcPart part, DocLayout dl,
			IOpcPart tableStylesPart) {

		this.pptx = pptx;
		this.part = part;
		this.dl = dl;
		this.tableStylesPart = tableStylesPart;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		// Only the end of this element is listened for. endElement handles that id as
		// CTPresentation, and by then the whole slide list has been read.
		saxHandler.setListenerEndElement(this, 24,
				ElementNames.fromInt(1983));

		saxHandler.parse(part);
	}

	public void startElement(SAXContentHandler sch) {

		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		// No element has a case here, so every start event falls to the default branch and is
		// logged.
		switch (ehTracker.elementId.ordinal()) {
		default:
			Log.logPrintf(2, "MainListener: Unknown Element\n");
			break;
		}
	}

	public void endElement(SAXContentHandler sch) {

		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal()) {
		case ElementNames.ID_presentation:
			CTPresentation eh = (CTPresentation) ehTracker.elementHandler;

			// Process font data embedded in the PPTX file.
			EmbeddedTTF.setCTEmbeddedFontList(part, eh.embeddedFontLst);

			int length = eh.sldSz.cx;
			int width = eh.sldSz.cy;
			int firstSlideNumber = 1;

			String type = null;
			if (eh.sldSz.type != null)
				type = eh.sldSz.type.value();
			// PPT dims are in EMUs. 914400 EMUs == 1 inch, 72points == 1 inch,
			// so 12700 EMUs == 1PS point and 635 EMUs == 1/20 PS point.
			// Since all of our dims are in 1/20 PS points == 1 twip for
			// consistency, we'll just get twips for pages.
			length /= (635);
			width /= (635);

			// Both values are now twips. For example, a 9144000 EMU (10 inch) side becomes 9144000
			// / 635 = 14400. Integer division drops any remainder.
			Pptx2PS.PageDimensionsContainer pdc = new Pptx2PS.PageDimensionsContainer(length,
					width, type);

			pptx.pageProperties = pdc;

			// default text style, applied to all contained slides.
			if (eh.defaultTextStyle != null) {
				// cts is static, so each presentation parsed replaces the value for all instances.
				cts = eh.defaultTextStyle;
				presProps = new PPTParagraphPropertiesList(cts, null,
						"presentation");
				pptx.presProps = presProps;
			}

			if (eh.firstSlideNum != null) {
				// Numbering starts at firstSlideNum when it is present, otherwise at 1.
				slideNumber = eh.firstSlideNum;
				firstSlideNumber = slideNumber;
			}

			if (eh.sldIdLst != null) {
				// The total is set before any slide is parsed, so slide-number fields can use it.
				int totalSlides = eh.sldIdLst.sldId.size(); // getTotalSlides from presentation level
				//Set totalslides to this value to calculate for <a:fld type=slidenum>
				PageNumbering.setTotalPages(totalSlides);

				Iterator it = eh.sldIdLst.sldId.iterator();
				while (it.hasNext()) {
					CTSlideIdListEntry slideEntry = (CTSlideIdListEntry) it.next();
					int id = (int) slideEntry.id;
					Log.logPrintf(2, "$$Slide ID: %d relId="
							+ slideEntry.relId + "\n", id);

					OpcRelationshipId rid = new OpcRelationshipId(
							slideEntry.relId);
					slide = part.getRelatedPart(rid);

					// A slide whose relationship does not resolve is skipped, but it still uses up
					// a slide number.
					if (slide != null) {

						// Theme override for this slide if present.
						themeOverridePart = slide
								.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");

						// Layout Part
						layoutPart = slide
								.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");

						// These parts are fields. When a slide has no layout or master, the values
						// left from the previous slide remain in place. The slide's own theme
						// override takes precedence over the layout's.
						if (layoutPart != null) {
							// Master Part
							masterPart = layoutPart
									.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");

							if (masterPart != null) {
								// Theme Part
								themePart = masterPart
										.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
							}

							// Theme override for layout if present.
							if (themeOverridePart == null)
								themeOverridePart = layoutPart
										.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
						}

						// Table Styles
						if (tableStylesPart != null)
							new ParseTableStyles(pptx, tableStylesPart);

						// Apply master theme, overridden by the theme override if present.
						new ParseTheme(pptx, themePart, themeOverridePart);

						// Comment authors hang off the presentation part, so they are parsed again
						// for every slide.
						commentAuthor = part
								.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors");

						if (commentAuthor != null)
							pptx.commentAuthor = new CommentAuthorListener(
									pptx, commentAuthor);

						commentsPart = slide
								.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");

						if (commentsPart != null)
							pptx.commentListener = new ParseComments(pptx,
									commentsPart);

						// Find related notesSlides to parse first
						// before actual slide is called.
						notesSlidePart = slide
								.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
						// The notes slide is parsed before its slide and gets -1 in place of the
						// slide total.
						if (notesSlidePart != null) {
							new ParseSlide(pptx, notesSlidePart, dl,
									slideNumber, -1, layoutPart, masterPart,
									themePart, firstSlideNumber);
						}

						new ParseSlide(pptx, slide, dl, slideNumber,
								totalSlides, layoutPart, masterPart, themePart,
								firstSlideNumber);
					}

					// Incremented for unresolved slides too, so each number follows the slide's
					// position in the list.
					slideNumber++;
				}
			}

			break;

		default:
			break;
		}
	}

}
