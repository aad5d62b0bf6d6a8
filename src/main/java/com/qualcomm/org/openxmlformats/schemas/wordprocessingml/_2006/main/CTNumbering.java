package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Specifies a numbering definition part within WordprocessingML processing. This numbering part acts as a placeholder
 * for all non-bullet list definitions within this WordprocessingML document. The definitions contain the mechanism used
 * to display visual text representation of any automatically numbered paragraph. The element contains two separate
 * pieces of information. The first set of definitions specified via the abstractNum tag describes the chosen start of
 * numbering, suffix, justification, visual look of such text, and subordinate values. The second set of definitions
 * specified via the num tag describes instances of these definitions. Both sets of elements are represented separately
 * to allow reuse and sharing of commonly used numbering formulations between different num instances. This specification
 * is used whether the list is single level or multi-level. Each definition contains various levels of information about
 * the representation on top of some basic information about the definition itself.
 */
public class CTNumbering extends ElementHandlerDefault {
	/**
	 * abstractNum
	 */
	public List<CTAbstractNum> abstractNum;
	/**
	 * num
	 */
	public List<CTNum> num;
	/**
	 * numIdMacAtCleanup
	 */
	public CTDecimalNumber numIdMacAtCleanup;
	/**
	 * numPicBullet
	 */
	public List<CTNumPicBullet> numPicBullet;

	public CTNumbering(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * abstractNum
	 * 
	 */
	public void setAbstractNum(CTAbstractNum val) {
		// The abstractNum, num and numPicBullet lists are created lazily, so each is null, not
		// empty, until its first child is attached. Each call appends and nothing is replaced.
		if(abstractNum == null) {
			abstractNum = new ArrayList<CTAbstractNum>();
		}
		abstractNum.add(val);
	}
	/**
	 * num
	 */
	public void setNum(CTNum val) {
		if(num == null) {
			num = new ArrayList<CTNum>();
		}
		num.add(val);
	}
	/**
	 * numIdMacAtCleanup
	 */
	public void setNumIdMacAtCleanup(CTDecimalNumber val) {
		// Unlike the three lists, numIdMacAtCleanup keeps only one value, and a later one
		// overwrites the earlier.
		numIdMacAtCleanup = val;
	}
	/**
	 * numPicBullet
	 */
	public void setNumPicBullet(CTNumPicBullet val) {
		if(numPicBullet == null) {
			numPicBullet = new ArrayList<CTNumPicBullet>();
		}
		numPicBullet.add(val);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Children with namespace id 35 and one of these four names are stored here; any other
		// child is handed to the base handler. A child that is not an ElementHandlerDefault fails
		// the cast.
		if(((ElementHandlerDefault)eh).namespaceId == 35) {
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_abstractNum:
					setAbstractNum((CTAbstractNum) eh);
					return;
				case ElementNames.ID_num:
					setNum((CTNum) eh);
					return;
				case ElementNames.ID_numIdMacAtCleanup:
					setNumIdMacAtCleanup((CTDecimalNumber) eh);
					return;
				case ElementNames.ID_numPicBullet:
					setNumPicBullet((CTNumPicBullet) eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
