package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * This elements numPr specifies that this paragraph has numbering properties associated with it. The numId element
 * specifies what numbering definition instance defines the numbering to be used. The ilvl element specifies the level
 * within that numbering definition instance that is applicable to this paragraph. Since this element that is part of a
 * set of paragraph properties, it is possible to change whether a paragraph is numbered as a part of a style change.
 * Due to the style hierarchy, if a style is later placed on a paragraph, and then a user strips all numbering from the
 * paragraph, this removal of numbering is stored on the numPr element of the paragraph with a numId of 0. This value is
 * a special value that specifies to remove the numbering from this paragraph.
 */
public class CTNumPr extends ElementHandlerDefault {
	/**
	 * ilvl
	 */
	public CTDecimalNumber ilvl;
	/**
	 * ins
	 */
	public CTTrackChange ins;
	/**
	 * numberingChange
	 */
	public CTTrackChangeNumbering numberingChange;
	/**
	 * numId
	 */
	public CTDecimalNumber numId;

	/**
	 * numId and ilvl are held as child elements rather than attributes, alongside the
	 * tracked-change children. No attributes are read, so startElement is left to the base class.
	 */
	public CTNumPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * ilvl
	 */
	public void setIlvl(CTDecimalNumber val) {
		ilvl = val;
	}
	/**
	 * ins
	 */
	public void setIns(CTTrackChange val) {
		ins = val;
	}
	/**
	 * numberingChange
	 */
	public void setNumberingChange(CTTrackChangeNumbering val) {
		numberingChange = val;
	}
	/**
	 * numId
	 */
	public void setNumId(CTDecimalNumber val) {
		numId = val;
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Each matched child overwrites its field, so only the last of each kind is kept. The
		// casts rely on each child having been created with the matching class.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_ilvl:
					setIlvl((CTDecimalNumber) eh);
					return;
				case ElementNames.ID_ins:
					setIns((CTTrackChange) eh);
					return;
				case ElementNames.ID_numberingChange:
					setNumberingChange((CTTrackChangeNumbering) eh);
					return;
				case ElementNames.ID_numId:
					setNumId((CTDecimalNumber) eh);
					return;
			}
		}
		super.attachChild(eh);
	}
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 35) {
			switch (elementId.ordinal()) {
			// ins is built here as a CTTrackChange, which is the class attachChild casts it to.
			// Other children come from the base factory.
			case ElementNames.ID_ins:
				return new 	CTTrackChange(35, elementId);
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
