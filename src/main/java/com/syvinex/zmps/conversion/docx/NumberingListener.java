/*
 * Collects abstractNum, num and numPicBullet elements from the numbering part as their SAX end
 * events arrive, then answers list queries by numId. Each num becomes a NumData bound to its
 * abstract definition and to a counter record shared by every num with the same abstractNumId, so
 * numbering continues across those nums. Counters are allocated and start overrides applied lazily
 * in findNum on first lookup. formatLvlText advances the counters, so it must be called once per
 * numbered paragraph in document order. Level definitions are resolved through numStyleLink chains
 * and merged with lvlOverride entries.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTAbstractNum;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLvl;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNum;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumLvl;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTNumPicBullet;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPPrBase;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STLevelSuffix;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STNumberFormat;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.fontspec.FormatNumber;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;

public class NumberingListener extends BaseListener {
	private ArrayList<CTAbstractNum> abstractNumList;
	/**
	 * One counter record per abstractNumId, shared by every NumData that refers to it.
	 */
	private ArrayList<AbstractNumData> abstractNumDataList;
	private ArrayList<NumData> numList;
	/**
	 * Stays null until the first numPicBullet ends; getPictureBullet indexes it by arrival
	 * position.
	 */
	private ArrayList<CTNumPicBullet> picBulletList;
	/**
	 * Side result of the last formatLvlText call: true when the requested level's effective format
	 * is BULLET.
	 */
	boolean isBullet;

	/**
	 * val is the number to show next; inc is 0 right after a (re)start so the first use shows the
	 * start value unchanged, and 1 once the level has been used.
	 */
	private class Level {
		private int inc;
		private int val;
	}

	/**
	 * levels stays null until findNum calls allocateLevels.
	 */
	private class AbstractNumData {
		private int abstractNumId;
		private Level levels[];

		private AbstractNumData() {
			abstractNumId = -1;
			levels = null;
		}
	}
	
	private class NumData {
		private NumberingListener parent;
		private CTNum ctNum;
		private CTAbstractNum ctAbstractNum;
		private AbstractNumData abstractNumData;

		private int numId;
		private int abstractNumId;
		private boolean overrideApplied;

		private NumData(NumberingListener _parent, CTNum _ctNum) {
			parent = null;
			ctNum = null;
			ctAbstractNum = null;
			abstractNumData = null;

			numId = 0;
			abstractNumId = -1;
			overrideApplied = false;

			this.parent = _parent;
			this.ctNum = _ctNum;

			this.numId = _ctNum.numId.intValue();
			this.abstractNumId = _ctNum.abstractNumId.val.intValue();

			// The abstractNum must already be in abstractNumList, that is, it must have ended
			// before this num; otherwise ctAbstractNum stays null and formatLvlText returns the
			// spec unformatted.
			this.ctAbstractNum = parent.getAbstractNum(_ctNum.abstractNumId.val.intValue());

			// Reuses an existing counter record for the same abstractNumId so that nums sharing a
			// definition share counters.
			for (int i = 0; i < parent.abstractNumDataList.size(); i++) {
				AbstractNumData anData = parent.abstractNumDataList.get(i);
				if (anData.abstractNumId == this.abstractNumId) {
					this.abstractNumData = anData;
					break;
				}
			}
			if (this.abstractNumData == null) {
				this.abstractNumData = new AbstractNumData();
				this.abstractNumData.abstractNumId = this.abstractNumId; 
				_parent.abstractNumDataList.add(this.abstractNumData);
			}
		}
		
		/**
		 * Sizes the counters from the longest lvl list along the numStyleLink chain and seeds each
		 * with its start value, 0 if start is absent; an undefined level keeps val 0 and inc 0.
		 */
		private void allocateLevels() {
			int levelCnt = this.parent.abstractNumLevels(this.ctAbstractNum);
			this.abstractNumData.levels = new Level[levelCnt];
			for (int i = 0; i < this.abstractNumData.levels.length; i++) {
				this.abstractNumData.levels[i] = new Level();
				CTLvl ctLvl = this.getAbstractLvl(i);
				if (ctLvl != null) {
					int val = 0;
					if (ctLvl.start != null) {
						val = ctLvl.start.val.intValue();
					}
					this.abstractNumData.levels[i].inc = 0;
					this.abstractNumData.levels[i].val = val;
				}
			}
		}

		/**
		 * Example with start 1 everywhere: using level 0 shows 1, then level 1 shows 1 and 2 on
		 * two uses, then level 0 shows 2 and resets level 1 to 1 with inc 0. Out-of-range levels
		 * change nothing.
		 */
		private void adjustLevels(int level) {
			if ((level < 0) || (level >= this.abstractNumData.levels.length)) {
				return;
			}
			// Marks all shallower levels as used so their next own use increments instead of
			// repeating the start value.
			for (int i = 0; i < level; i++) {
				this.abstractNumData.levels[i].inc = 1;
			}
			this.abstractNumData.levels[level].val += this.abstractNumData.levels[level].inc; 
			this.abstractNumData.levels[level].inc = 1;
			// Deeper levels go back to their start value unless lvlRestart names a level not
			// greater than this one, e.g. lvlRestart 0 never restarts; undefined levels are left
			// alone.
			for (int i = level + 1; i < this.abstractNumData.levels.length; i++) {
				CTLvl ctLvl = getAbstractLvl(i);
				boolean restart = true;
				if (ctLvl != null) {
					if (ctLvl.lvlRestart != null) {
						int restartLevel = ctLvl.lvlRestart.val.intValue();
						restart = (restartLevel > level);
					}
					if (restart) {
						int val = 0;
						if (ctLvl.start != null) {
							val = ctLvl.start.val.intValue();
						}
						this.abstractNumData.levels[i].inc = 0;
						this.abstractNumData.levels[i].val = val;
					}
				}
			}
		}

		/**
		 * Sets each overridden level to its startOverride and marks it unused; because the
		 * counters are shared, this also affects other nums of the same abstract definition.
		 */
		private void overrideLevels() {
			for (int i = 0; i < this.abstractNumData.levels.length; i++) {
				CTNumLvl ctNumLvl = this.getOverrideCTNumLvl(i);
				if ((ctNumLvl != null) && ctNumLvl.startOverride != null) {
					this.abstractNumData.levels[i].val = ctNumLvl.startOverride.val.intValue();
					this.abstractNumData.levels[i].inc = 0;
				}
			}
			
		}
		
	    /**
	     * Returns the override's level or the abstract level as-is when only one exists, or null
	     * when neither does.
	     */
	    private CTLvl getEffectiveLvl(int ilvl) {

			CTLvl ctLvl = null;
			CTLvl ctLvlAbstract = null;
			CTLvl ctLvlOverride = null;
			CTNumLvl ctNumLvl = null;

			{
				ctNumLvl = this.getOverrideCTNumLvl(ilvl);
				if (ctNumLvl != null) {
					ctLvlOverride = ctNumLvl.lvl;
				}
	
				ctLvlAbstract = this.getAbstractLvl(ilvl);
				
				if (ctLvlAbstract == null) {
					ctLvl = ctLvlOverride;
				}
				else if (ctLvlOverride == null) {
					ctLvl = ctLvlAbstract;
				}
				else if (ctLvlAbstract != null && ctLvlOverride != null) {
					// The merged level is a new object pointing at the same sub-elements; abstract
					// values are copied first so the override only replaces fields it sets.
					ctLvl = new CTLvl(ctLvlAbstract.namespaceId, ctLvlAbstract.elementId);
					ctLvl.ilvl = ctLvlAbstract.ilvl;
					ctLvl.isLgl = ctLvlAbstract.isLgl;
					ctLvl.legacy = ctLvlAbstract.legacy;
					ctLvl.lvlJc = ctLvlAbstract.lvlJc;
					ctLvl.lvlPicBulletId = ctLvlAbstract.lvlPicBulletId;
					ctLvl.lvlRestart = ctLvlAbstract.lvlRestart;
					ctLvl.lvlText = ctLvlAbstract.lvlText;
					ctLvl.numFmt = ctLvlAbstract.numFmt;
					ctLvl.pPr = ctLvlAbstract.pPr;
					ctLvl.pStyle = ctLvlAbstract.pStyle;
					ctLvl.rPr = ctLvlAbstract.rPr;
					ctLvl.start = ctLvlAbstract.start;
					ctLvl.suff = ctLvlAbstract.suff;
					ctLvl.tentative = ctLvlAbstract.tentative;
					ctLvl.tplc = ctLvlAbstract.tplc;
	
					if (ctNumLvl.ilvl != null) {
						ctLvl.ilvl = ctNumLvl.ilvl;
					}
					if (ctLvlOverride.isLgl != null) {
						ctLvl.isLgl = ctLvlOverride.isLgl;
					}
					if (ctLvlOverride.legacy != null) {
						ctLvl.legacy = ctLvlOverride.legacy;
					}
					if (ctLvlOverride.lvlJc != null) {
						ctLvl.lvlJc = ctLvlOverride.lvlJc;
					}
					if (ctLvlOverride.lvlPicBulletId != null) {
						ctLvl.lvlPicBulletId = ctLvlOverride.lvlPicBulletId;
					}
					if (ctLvlOverride.lvlRestart != null) {
						ctLvl.lvlRestart = ctLvlOverride.lvlRestart;
					}
					if (ctLvlOverride.lvlText != null) {
						ctLvl.lvlText = ctLvlOverride.lvlText;
					}
					if (ctLvlOverride.numFmt != null) {
						ctLvl.numFmt = ctLvlOverride.numFmt;
					}
					if (ctLvlOverride.pPr != null) {
						ctLvl.pPr = ctLvlOverride.pPr;
					}
					if (ctLvlOverride.pStyle != null) {
						ctLvl.pStyle = ctLvlOverride.pStyle;
					}
					if (ctLvlOverride.rPr != null) {
						ctLvl.rPr = ctLvlOverride.rPr;
					}
					if (ctLvlOverride.start != null) {
						ctLvl.start = ctLvlOverride.start;
					}
					// Checked after the override's own start, so a num-level startOverride wins
					// over both start values.
					if (ctNumLvl.startOverride != null) {
						ctLvl.start = ctNumLvl.startOverride;
					}
					if (ctLvlOverride.suff != null) {
						ctLvl.suff = ctLvlOverride.suff;
					}
					if (ctLvlOverride.tentative != null) {
						ctLvl.tentative = ctLvlOverride.tentative;
					}
					if (ctLvlOverride.tplc != null) {
						ctLvl.tplc = ctLvlOverride.tplc;
					}
				}
			}
			
	    	return ctLvl;
	    }
	    /**
	     * Searches the bound abstractNum for the level, then follows numStyleLink to the
	     * abstractNum whose styleLink has that name, stopping when no link remains or the name
	     * matches nothing.
	     */
	    private CTLvl getAbstractLvl(int ilvl) {

			CTAbstractNum currentAbstractNum = ctAbstractNum;
	    	CTLvl ctLvl = null;
	    	while (currentAbstractNum != null) {
				if (currentAbstractNum.lvl != null) {
					for (int i = 0; i < currentAbstractNum.lvl.size(); i++) {
						ctLvl = currentAbstractNum.lvl.get(i);
						if (ctLvl.ilvl.intValue() == ilvl) {
							return ctLvl;
						}
					}
				}
		    	
				if (currentAbstractNum.numStyleLink != null) {
					currentAbstractNum = parent.getAbstractNum(currentAbstractNum.numStyleLink.val);
				}
				else {
					break;
				}
	    	}
	    	return null;
	    }
	    
	    /**
	     * Returns the first lvlOverride whose ilvl matches, or null.
	     */
	    private CTNumLvl getOverrideCTNumLvl(int ilvl) {
			
	    	if (this.ctNum.lvlOverride != null) {
				for (int i = 0; i < this.ctNum.lvlOverride.size(); i++) {
					CTNumLvl numLvl = this.ctNum.lvlOverride.get(i);
					if (numLvl.ilvl.intValue() == ilvl) {
						return numLvl;
					}
				}
	    	}
	    	return null;
	    }
	}

	public NumberingListener(Docx2PS _docx2PS) {
		super(_docx2PS);
		abstractNumList = new ArrayList<CTAbstractNum>();
		abstractNumDataList = new ArrayList<AbstractNumData>();
		numList = new ArrayList<NumData>();
		picBulletList = null;
	}
	
	/**
	 * Only the numbering root registers this listener for child events; the other elements are
	 * handled when they end.
	 */
	public void startElement(SAXContentHandler _sch) {
		Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");

		SAXContentHandler.EHTracker ehTracker = _sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		case ElementNames.ID_abstractNum:
			break;
		case ElementNames.ID_num:
			break;
		case ElementNames.ID_numbering:
			_sch.setChildListener(this);
			break;
		case ElementNames.ID_numPicBullet:
			break;
		default:
			break;
		}
	}

	/**
	 * A num becomes NumData at once, which looks up its abstractNum immediately; this is why
	 * abstractNum elements must end first.
	 */
	public void endElement(SAXContentHandler _sch) {
		Log.logPrintf(2, "End event received in " + getClass().getName() + "\n");

		SAXContentHandler.EHTracker ehTracker = _sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		case ElementNames.ID_abstractNum:
			{
				CTAbstractNum ctAbstractNum= (CTAbstractNum)ehTracker.elementHandler;
				abstractNumList.add(ctAbstractNum);
			}
			break;
		case ElementNames.ID_num:
			this.numList.add(new NumData(this, (CTNum)ehTracker.elementHandler));
			break;
		case ElementNames.ID_numbering:
			break;
		case ElementNames.ID_numPicBullet:
			if (this.picBulletList == null) {
				this.picBulletList = new ArrayList<CTNumPicBullet>();
			}
			this.picBulletList.add((CTNumPicBullet)ehTracker.elementHandler);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns the formatted number text and the suffix (tab by default, space, or null for none).
	 * An unknown numId, missing abstract definition or negative level returns fmtSpec unchanged
	 * with a tab.
	 */
	public String[] formatLvlText(String fmtSpec, int numId, int level) {
		String lvlText[] = new String[2];

		lvlText[0] = fmtSpec;
		char[] ca = new char[1];
		ca[0] = 0x09;
		lvlText[1] = new String(ca);

		NumData numData = this.findNum(numId);
		if (numData == null) {
			return lvlText;
		}
		CTAbstractNum ctAbstractNum = numData.ctAbstractNum;
		if (ctAbstractNum == null) {
			return lvlText;
		}
		if (level < 0) {
			return lvlText;
		}
		// Advances the counters before reading them, so each call counts as one more item at this
		// level.
		numData.adjustLevels(level);
		CTLvl ctLvls[] = new CTLvl[level + 1];
		STNumberFormat numFmts[] = new STNumberFormat[level + 1];

		boolean isLgl = false;
		this.isBullet = true;
		// Walks from the requested level up to level 0; once a level with isLgl is seen, all
		// shallower levels print as DECIMAL, while the isLgl level keeps its own format. An isLgl
		// with no val counts as true.
		for (int i = level; i >= 0; i --) {
			CTLvl ctLvl = numData.getEffectiveLvl(i);
			ctLvls[i] = ctLvl;
			if (ctLvl != null) {
				numFmts[i] = (!isLgl && (ctLvl.numFmt != null)) ? ctLvl.numFmt.val : STNumberFormat.DECIMAL;
				if (!isLgl && (ctLvl.isLgl != null)) {
					isLgl = (ctLvl.isLgl.val == null) || ctLvl.isLgl.val.booleanValue();
				}
			}
			// numFmts[level] is fixed on the first pass, so isBullet ends up as that level's
			// format being BULLET; an undefined level gives false.
			if (numFmts[level] != STNumberFormat.BULLET) {
				this.isBullet = false;
			}
		}
		// Copies literal text, turns "%x" with a non-digit x into x (so "%%" gives "%"), and drops
		// a trailing "%". "%N" prints level N-1's counter; e.g. "%1.%2." with counters 3 and 2 in
		// decimal gives "3.2.".
		lvlText[0] = new String();
		int j = 0;
		while (true) {
			if (j >= fmtSpec.length()) {
				break;
			}
			int i = fmtSpec.indexOf('%', j);
			if (i < 0) {
				lvlText[0] = lvlText[0] + fmtSpec.substring(j, fmtSpec.length());
				break;
			}
			lvlText[0] = lvlText[0] + fmtSpec.substring(j, i);
			j = i + 1;
			if (j >= fmtSpec.length()) {
				break;
			}
			char c = fmtSpec.charAt(j);
			if (!Character.isDigit(c)) {
				lvlText[0] = lvlText[0] + c;
				j++;
			}
			else {
				i = c - 0x30;
				while (true) {
					j++;
					if (j >= fmtSpec.length()) {
						break;
					}
					c = fmtSpec.charAt(j);
					if (!Character.isDigit(c)) {
						break;
					}
					i *= 10;
					i += c - 0x30;
				}
				i--;
				// Placeholders for levels deeper than requested or beyond the counter array are
				// dropped.
				if ((i < 0) || (i > level) || (i >= numData.abstractNumData.levels.length)) {
					continue;
				}
				String s = FormatNumber.getFormattedString(numFmts[i], numData.abstractNumData.levels[i].val, 0, -1);
				lvlText[0] = lvlText[0] + s;
			}
		}
		// The suffix comes from the requested level's effective definition; without suff the tab
		// default stays.
		CTLvl ctLvl = ctLvls[ctLvls.length - 1];
		if ((ctLvl != null) && (ctLvl.suff != null)) {
			switch(ctLvl.suff.val) {
			case NOTHING:
				lvlText[1] = null;
				break;
			case SPACE:
				ca[0] = 0x20;
				lvlText[1] = new String(ca);
				break;
			case TAB:
				ca[0] = 0x09;
				lvlText[1] = new String(ca);
				break;
			}
		}
		return lvlText;
	}

	/**
	 * Uses only the abstract level, not lvlOverride, and treats lvlPicBulletId as a position in
	 * picBulletList; an index past the list returns null.
	 */
	public CTNumPicBullet getPictureBullet(int numId, int level) {
		CTNumPicBullet numPicBullet = null;
		
		NumData numData = this.findNum(numId);
		if (numData == null) {
			return null;
		}
		CTLvl ctLvl = numData.getAbstractLvl(level);
		if (ctLvl == null) {
			Log.logPrintf(2, "No level " + level + " found for numId = " + numId + "\n");
			return null;
		}
		if (ctLvl.lvlPicBulletId != null) {
			int i = ctLvl.lvlPicBulletId.val.intValue();
			if ((this.picBulletList != null) && (i < this.picBulletList.size())) {
				numPicBullet = this.picBulletList.get(i);
			}
		}
		return numPicBullet;
	}

	public CTLvl getEffectiveLvl(int numId, int level) {
		NumData numData = this.findNum(numId);
		if (numData != null) {
			return numData.getEffectiveLvl(level);
		}
		return null;
	}
	
	/**
	 * Takes the whole level from lvlOverride when it has one, otherwise from the abstract chain,
	 * and returns that level's pPr even if null, without field-by-field merging.
	 */
	public CTPPrBase getEffectivePPr(int numId, int level) {
		NumData numData = this.findNum(numId);
		if (numData == null) {
			return null;
		}
		CTLvl ctLvl = null;
		CTNumLvl ctNumLvl = numData.getOverrideCTNumLvl(level);
		if (ctNumLvl != null) {
			ctLvl = ctNumLvl.lvl;
		}
		if (ctLvl == null) {
			ctLvl = numData.getAbstractLvl(level);
		}
		if (ctLvl != null) {
			return ctLvl.pPr;
		}
		Log.logPrintf(2, "No level " + level + " found for numId = " + numId + "\n");
    	return null;
    }

    /**
     * Returns the largest lvl count along the numStyleLink chain, 0 for a null definition.
     */
    private int abstractNumLevels(CTAbstractNum _ctAbstractNum) {
    	CTAbstractNum ctAbstractNum = _ctAbstractNum;
    	int levelNum = 0;
    	while (ctAbstractNum != null) {
    		if (ctAbstractNum.lvl != null) {
    			levelNum = Math.max(levelNum, ctAbstractNum.lvl.size());
			}
    		if (ctAbstractNum.numStyleLink == null) {
    			break;
    		}
			ctAbstractNum = this.getAbstractNum(ctAbstractNum.numStyleLink.val);
    	}
    	return levelNum;
    }
    private CTAbstractNum getAbstractNum(int abstractId) {
		if (this.abstractNumList != null) {
			for (int i = 0; i < this.abstractNumList.size(); i++) {
				CTAbstractNum ctAbstractNum = abstractNumList.get(i);
				if (abstractId == ctAbstractNum.abstractNumId.intValue()) {
					return ctAbstractNum;
				}
			}
		}
    	return null;
    }
    /**
     * Matches on styleLink, which is how numStyleLink names are resolved.
     */
    private CTAbstractNum getAbstractNum(String styleName) {
		if (this.abstractNumList != null) {
			for (int i = 0; i < this.abstractNumList.size(); i++) {
				CTAbstractNum ctAbstractNum = this.abstractNumList.get(i);
				if (ctAbstractNum.styleLink != null) {
					if (ctAbstractNum.styleLink.val.equals(styleName)) {
						return ctAbstractNum;
					}
				}
			}
		}
    	return null;
    }
    /**
     * Looks up a num and, on first access, allocates its counters and applies start overrides
     * once.
     */
    private NumData findNum(int numId) {
		if (this.numList == null) {
			return null;
		}
		for (int i = 0; i < this.numList.size(); i++) {
			NumData numData = this.numList.get(i);
			if (numData.numId == numId) {
				if (numData.abstractNumData.levels == null) {
					numData.allocateLevels();
				}
				if (!numData.overrideApplied) {
					numData.overrideLevels();
					numData.overrideApplied = true;
				}
				return numData;
			}
		}
		return null;
    }
}
