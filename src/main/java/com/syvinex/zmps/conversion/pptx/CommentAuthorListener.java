/*
 * Parses a comment author list part with a SAX handler and collects each author's name and
 * initials into a map keyed by author id. The constructor does all the work: it registers this
 * listener for end-element events and runs the parse, so the map is filled by the time
 * construction returns. endElement handles only the author list element, reading the author
 * objects already built for it. Any other element only logs a message.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommentAuthor;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTCommentAuthorList;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Parse the Comment Author List XML file into the HashMap
 * Takes an IOPCPart and parses it to create a map containing 
 * a String array (name, initials) indexed by the comment author id.
 */

public class CommentAuthorListener implements ISAXEventListener {
	
	private Pptx2PS pptx2PS;
	private HashMap<Long, String[]> authorMap = new HashMap<Long, String[]>();

	public CommentAuthorListener(Pptx2PS pptx2PS, IOpcPart opcPart) {
		this.pptx2PS = pptx2PS;		
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerEndElement(this, 24, ElementNames.fromInt(754));
		saxHandler.parse(opcPart);
	}
	/**
	 * Returns the map itself rather than a copy, so changes made by callers affect it. It is empty
	 * when the list has no authors.
	 */
	public HashMap get() {
		return authorMap;
	}

	@Override
	public void endElement(SAXContentHandler sCH) {
		SAXContentHandler.EHTracker eHTracker = sCH.getAncestor(0);

		switch (eHTracker.elementId.ordinal()) {
		case ElementNames.ID_cmAuthorLst: // comment author list
			CTCommentAuthorList commentAuthorList_eh = (CTCommentAuthorList) eHTracker.elementHandler;
			// An author whose id repeats replaces the earlier entry, so the last author with a
			// given id wins.
			if ((commentAuthorList_eh.cmAuthor != null) && (commentAuthorList_eh.cmAuthor.size() > 0)) {
				List<CTCommentAuthor> authorList = new ArrayList<CTCommentAuthor>();
				authorList = commentAuthorList_eh.cmAuthor;
				int authorListsize= authorList.size();
				for (int i=0; i<authorListsize;i++){
					// Index 0 holds the name and index 1 holds the initials.
					String[] authorDetails = new String[2];
					CTCommentAuthor cmAuthor = authorList.get(i);
					Long id_eh = cmAuthor.id;
					authorDetails[0] = cmAuthor.name;
					authorDetails[1] = cmAuthor.initials;
					authorMap.put(id_eh, authorDetails);
				}
			}
			
			break;
		default:
			Log.logPrintf(2, "ParseComment: Unknown Element\n");
			break;
		}
		
	}

	@Override
	public void startElement(SAXContentHandler sCH) {
		SAXContentHandler.EHTracker eHTracker = sCH.getAncestor(0);

		// No case is handled at start, so every start event falls to the default and logs.
		switch (eHTracker.elementId.ordinal()) {
		
		default:
			Log.logPrintf(2, "ParseComment: Unknown Element\n");
			break;
		}
		
	}


}
