/*
 * Collects a chosen set of child element handlers into one shared list while a handler tree is
 * built. The parent receives each child through attachChild. A child whose namespace id is 10 and
 * whose element ordinal is in a fixed set is appended to the list, and the method returns. Every
 * other child falls through to the superclass attachChild. The list is created on the first
 * append, so it stays null when no child matches.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSourceType extends ElementHandlerDefault {
	 /**
	  * Keeps the namespace id and element id in the base handler; attachChild methods in this
	  * package read those two fields on a child to decide where to store it.
	  */
	 public CTSourceType(int namespaceId, ElementNames elementId) {
		    super(namespaceId, elementId);
		  }
	/**
	 * Stays null until the first matching child arrives. After that it holds every matched child
	 * in the order attachChild received them. The entries are of mixed element kinds, so a reader
	 * must check each entry's elementId to tell them apart.
	 */
	public List<ElementHandlerDefault> abbreviatedCaseNumberOrAlbumTitleOrAuthor;

	/**
	 * Despite its name, this appends rather than replaces. Two calls with the same handler store
	 * it twice, and a null argument is appended as it is.
	 */
	public void setAbbreviatedCaseNumberOrAlbumTitleOrAuthor(
			ElementHandlerDefault val) {
		if (abbreviatedCaseNumberOrAlbumTitleOrAuthor == null) {
			abbreviatedCaseNumberOrAlbumTitleOrAuthor = new ArrayList<ElementHandlerDefault>();
		}
		abbreviatedCaseNumberOrAlbumTitleOrAuthor.add(val);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Assumes every handler passed in is an ElementHandlerDefault. Any other IElementHandler
		// implementation fails this cast with a ClassCastException before any check runs.
		if (((ElementHandlerDefault) eh).namespaceId == 10) {
			// every listed child element of a source goes into the same list
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			    // These numbers are positions in the ElementNames enum, because ordinal() follows
			    // declaration order. Inserting or reordering constants there silently changes
			    // which elements match. For example, a child with ordinal 238 is not listed here,
			    // so it reaches the default branch and then super.attachChild.
			    case 0:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       // Returning here skips super.attachChild, so a matched child is kept only in
			       // this list and never gets the base class handling.
			       return; 
			    case 3:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 8:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 14:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 15:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 16:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 20:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 21:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 25:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 30:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 35:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 38:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 39:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 42:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 43:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 46:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 51:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 56:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 68:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 77:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 78:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 82:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 83:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 85:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 101:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 104:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 105:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 113:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 117:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 119:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 121:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 210:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 212:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 213:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 215:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 216:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 221:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 234:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 239:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 241:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 242:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 243:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 304:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 308:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 309:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 310:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 314:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 317:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 323:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 325:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 329:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    case 330:
			    	setAbbreviatedCaseNumberOrAlbumTitleOrAuthor((ElementHandlerDefault)eh);
			       return; 
			    // Unlisted ordinals leave the switch and continue to the superclass call below,
			    // just like children from any namespace other than 10.
			    default:
			       break;
			}
		}
		// Receives every child that was not stored above.
		super.attachChild(eh);
	}
}
