/*
 * Holds the resolved settings of one paragraph level in DrawingML text, covering alignment,
 * margins, spacing, bullets and the default run formatting taken from defRPr. The no-argument
 * constructor supplies built-in defaults, the copy constructor duplicates another instance field
 * by field, and the third constructor lays one CTTextParagraphProperties element over a reference
 * instance. In that constructor each value comes from the element when present and otherwise from
 * the reference. PPTParagraphPropertiesList builds one of these for each list level, so that one
 * style layer, such as the presentation defaultTextStyle that MainListener passes in, can inherit
 * from another.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraphProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextTabStopList;

public class PPTParagraphProperties {
	public String align;
	public int defTabSize;
	public Boolean eaLnBrk;
	public String fontAlign;
	public Boolean hangingPunct;
	public int indent;
	public Boolean latinLnBrk;
	public boolean kumimoji;
	public int marginLeft;
	public int marginRight;
	public int fontSize;
	public Boolean noBullet;
	public String bulletFont;
	public String bulletChar;
	public float spaceBeforePercentage;
	public int spaceBeforePoints;
	public float spaceAfterPercentage;
	public int spaceAfterPoints;
	public float lineSpacePercentage;
	public int lineSpacePoints;
	public String latinFontName;
	public int bulletSizePercentage;
	public int bulletSizePoints;
	public CTSchemeColor bulletColorScheme;
	public CTSchemeColor fontColorScheme;
	public CTSRgbColor bulletColorSrgb;
	public CTSRgbColor fontColorSrgb;
	public boolean textBold;
	public boolean italic;
	/**
	 * Set only by the override constructor when its own element supplies a scheme font color;
	 * fontSrgb does the same for an srgb color, and the pair decides which kind of inherited font
	 * color is cleared afterwards.
	 */
	private boolean fontScheme = false;
	private boolean fontSrgb = false;
	public int kern = -1;
	public String allCaps;
	public String buBlipId;
	public float spaceAfterText;
	public CTTextTabStopList tabLst;
	public String opcPart; // The details of the opcPart are referenced by the blipId.
	public CTLineProperties defRPrLineProps;
	public CTGradientFillProperties defRPrGradientFillProps;
	public String baseline;
	public String csFontName;
	public String eaFontName;
	public CTEffectList defRPrEffectList;
	public boolean rtl;
	public boolean styleFromPres;
	
	/**
	 * Built-in defaults, used when a list has no reference style. Lengths are in EMUs, so a
	 * defTabSize of 914400 is one inch, and an indent of -342900 is a hanging indent of 0.375 inch
	 * set against a left margin of 347663, about 0.38 inch.
	 */
	PPTParagraphProperties () {
		align = "l";
		defTabSize = 914400;
		eaLnBrk = new Boolean(true);
		fontAlign = "base";
		hangingPunct = new Boolean(false);
		kumimoji = false;
		indent = -342900;
		latinLnBrk = new Boolean(true);
		marginLeft = 347663;
		marginRight = 0;
		fontSize = 1800;
		noBullet = new Boolean(false);
		bulletFont = null;
		bulletChar = "";
		spaceBeforePercentage = 0;
		spaceBeforePoints = 0;
		spaceAfterPercentage = 0;
		spaceAfterPoints = 0;
		lineSpacePercentage = 0;
		lineSpacePoints = 0;
		bulletSizePercentage = 0;
		bulletSizePoints = 0;
		textBold = false;
		italic = false;
		kern = -1;
		allCaps = "none";
		buBlipId = null;
		spaceAfterText = 0;
		tabLst = null;
		defRPrLineProps = null;
		defRPrGradientFillProps = null;
		defRPrEffectList = null;
		baseline = null;
		styleFromPres = false;
	}

	/**
	 * The copy is shallow: the CT* objects, the Boolean wrappers and the tab list are shared with
	 * ref. The private fontScheme and fontSrgb flags and styleFromPres are not copied and keep
	 * their false defaults.
	 */
	PPTParagraphProperties (PPTParagraphProperties ref) {

		// Copies every value from the reference without null checks.
		align = ref.align;
		defTabSize = ref.defTabSize;
		eaLnBrk = ref.eaLnBrk;
		fontAlign = ref.fontAlign;
		hangingPunct = ref.hangingPunct;
		indent = ref.indent;
		latinLnBrk = ref.latinLnBrk;
		kumimoji = ref.kumimoji;
		marginLeft = ref.marginLeft;
		marginRight = ref.marginRight;
		fontSize = ref.fontSize;
		noBullet = ref.noBullet;
		bulletFont = ref.bulletFont;
		bulletChar = ref.bulletChar;
		spaceBeforePercentage = ref.spaceBeforePercentage;
		spaceBeforePoints = ref.spaceBeforePoints;
		spaceAfterPercentage = ref.spaceAfterPercentage;
		spaceAfterPoints = ref.spaceAfterPoints;
		lineSpacePercentage = ref.lineSpacePercentage;
		lineSpacePoints = ref.lineSpacePoints;
		latinFontName = ref.latinFontName;
		eaFontName = ref.eaFontName;
		csFontName = ref.csFontName;
		fontColorScheme = ref.fontColorScheme;
		fontColorSrgb = ref.fontColorSrgb;
		bulletColorScheme = ref.bulletColorScheme;
		bulletSizePercentage = ref.bulletSizePercentage;
		bulletSizePoints = ref.bulletSizePoints;
		textBold = ref.textBold;
		italic = ref.italic;
		bulletColorSrgb = ref.bulletColorSrgb;
		kern = ref.kern;
		allCaps = ref.allCaps;
		buBlipId = ref.buBlipId;
		spaceAfterText = ref.spaceAfterText;
		tabLst = ref.tabLst;
		opcPart = ref.opcPart;
		defRPrLineProps = ref.defRPrLineProps;
		defRPrGradientFillProps = ref.defRPrGradientFillProps;
		defRPrEffectList = ref.defRPrEffectList;
		baseline = ref.baseline;
		rtl = ref.rtl;
	}

	/**
	 * Each attribute is resolved on its own, with a present override value winning over the
	 * refProps value, so override and refProps must both be non-null. The part string is stored as
	 * opcPart for a bullet image, and when it equals "presentation", ignoring case, it changes the
	 * margin fallback below. The string defTabSz goes through Integer.parseInt and throws
	 * NumberFormatException if it is not a plain integer.
	 */
	PPTParagraphProperties (CTTextParagraphProperties override, PPTParagraphProperties refProps, String part) {

		// If overrride is not null use it otherwise use the reference value.
		if (override.algn != null)
			align = override.algn.value();
		else
			align = refProps.align;
		
		// If overrride is not null use it otherwise use the reference value.
		if (override.tabLst != null)
			tabLst = override.tabLst; //tab stop settings
		else
			tabLst = refProps.tabLst;
		
		// If overrride is not null use it otherwise use the reference value.
		if (override.defTabSz != null)
			defTabSize = Integer.parseInt(override.defTabSz);
		else
			defTabSize = refProps.defTabSize;

		if (override.eaLnBrk != null)
			eaLnBrk = override.eaLnBrk;
		else
			eaLnBrk = refProps.eaLnBrk;

		// kumimoji is a primitive, so the Boolean taken from defRPr is unboxed here; textBold,
		// italic and rtl below work the same way.
		if (override.defRPr != null && override.defRPr.kumimoji != null)
			kumimoji = override.defRPr.kumimoji;
		else
			kumimoji = refProps.kumimoji;

		if (override.fontAlgn != null)
			fontAlign = override.fontAlgn.value();
		else
			fontAlign = refProps.fontAlign;

		if (override.hangingPunct != null)
			hangingPunct = override.hangingPunct;
		else
			hangingPunct = refProps.hangingPunct;

		// The indent and the left margin are resolved as a pair. If the override gives one without
		// the other, the missing one is reset to 0 rather than inherited. Example: with refProps
		// at indent -342900 and marginLeft 347663, an override holding only marL 457200 gives
		// marginLeft 457200 and indent 0.
		if (override.indent != null && override.marL != null) {
			indent = override.indent;
			marginLeft = override.marL;
		} else if (override.indent != null && override.marL == null) {
			indent = override.indent;
			marginLeft = 0;
		} else if (override.marL != null && override.indent == null) {
			marginLeft = override.marL;
			indent = 0;
		} else if(override.marL == null && override.indent == null && part.equalsIgnoreCase("presentation")) {
			// When neither attribute is present at the presentation level, both become 0, so
			// presentation defaults do not carry the built-in hanging indent; for any other part
			// name the pair is inherited. part must be non-null to reach this test.
			marginLeft = 0;
			indent = 0;
		} else {		
			indent = refProps.indent;
			marginLeft = refProps.marginLeft;
		}

		if (override.marR != null)
			marginRight = override.marR;
		else
			marginRight = refProps.marginRight;

		if (override.latinLnBrk != null)
			latinLnBrk = override.latinLnBrk;
		else
			latinLnBrk = refProps.latinLnBrk;

		if (override.defRPr != null && override.defRPr.kern != null)
			kern = override.defRPr.kern;
		else
			kern = refProps.kern;

		if (override.defRPr != null && override.defRPr.cap != null)
			allCaps = override.defRPr.cap.value();
		else
			allCaps = refProps.allCaps;
		
		// fontSize keeps the units of defRPr.sz, and the built-in 1800 is a value in those same
		// units.
		if (override.defRPr != null && override.defRPr.sz != null)
			fontSize = override.defRPr.sz;
		else
			fontSize = refProps.fontSize;
		
		// Character spacing used on the text contained within
		if (override.defRPr != null && override.defRPr.spc != null)
			spaceAfterText = Float.parseFloat(override.defRPr.spc);
		else
			spaceAfterText = refProps.spaceAfterText;

		// An empty typeface string counts as absent, so the reference font name is kept; the ea
		// and cs names below follow the same rule.
		if (override.defRPr != null && override.defRPr.latin != null && override.defRPr.latin.typeface != null
				&& !override.defRPr.latin.typeface.equals("")) {
			latinFontName = override.defRPr.latin.typeface;
		} else
			latinFontName = refProps.latinFontName;
	
		if (override.defRPr != null && override.defRPr.ea != null && override.defRPr.ea.typeface != null
				&& !override.defRPr.ea.typeface.equals("")) {
			eaFontName = override.defRPr.ea.typeface;
		} else
			eaFontName = refProps.eaFontName;
		
		if (override.defRPr != null && override.defRPr.cs != null && override.defRPr.cs.typeface != null
				&& !override.defRPr.cs.typeface.equals("")) {
			csFontName = override.defRPr.cs.typeface;
		} else
			csFontName = refProps.csFontName;

		// The scheme and srgb font colors are first inherited separately; the two flags set here
		// and at fontSrgb record which kind the override itself supplied.
		if (override.defRPr != null && override.defRPr.solidFill != null && override.defRPr.solidFill.schemeClr != null) {
			fontColorScheme = override.defRPr.solidFill.schemeClr;
			fontScheme = true;
		} else {
			fontColorScheme = refProps.fontColorScheme;
		}

		if (override.defRPr != null && override.defRPr.solidFill != null && override.defRPr.solidFill.srgbClr != null) {
			fontColorSrgb = override.defRPr.solidFill.srgbClr;
			fontSrgb = true;
		} else {
			fontColorSrgb = refProps.fontColorSrgb;
		}
		
		// When the override gives a scheme color, an srgb color inherited from refProps is
		// dropped, and the next check does the reverse, so the color kind a layer sets replaces
		// the inherited kind. Example: ref has srgbClr and the override has schemeClr, which gives
		// fontColorScheme set and fontColorSrgb null.
		if (fontScheme) {
			fontColorSrgb = null;
		}
	
		if (fontSrgb) {
			fontColorScheme = null;
		}

		// buNone can only switch bullets off; an override never sets noBullet to false, so false
		// comes only from the reference chain or the default.
		if (override.buNone != null)
			noBullet = new Boolean(true);
		else
			noBullet = refProps.noBullet;

		if (override.buFont != null)
			bulletFont = override.buFont.typeface;
		else
			bulletFont = refProps.bulletFont;

		if (override.buChar != null)
			bulletChar = override.buChar._char;
		else
			bulletChar = refProps.bulletChar;

		// Unlike the font color, the bullet scheme and srgb colors are inherited independently, so
		// both can be non-null after these two steps.
		if (override.buClr != null && override.buClr.schemeClr != null) {
			bulletColorScheme = override.buClr.schemeClr;
		} else {
			bulletColorScheme = refProps.bulletColorScheme;
		}

		if (override.buClr != null && override.buClr.srgbClr != null) {
			bulletColorSrgb = override.buClr.srgbClr;
		} else {
			bulletColorSrgb = refProps.bulletColorSrgb;
		}

		// The percentage and point bullet sizes are resolved separately, so either or both may
		// hold a value; 0 is what the defaults leave when no layer set one.
		if (override.buSzPct != null && override.buSzPct.val != null) {
			bulletSizePercentage = override.buSzPct.val;
		} else {
			bulletSizePercentage = refProps.bulletSizePercentage;
		}

		if (override.buSzPts != null && override.buSzPts.val != null) {
			bulletSizePoints = override.buSzPts.val;
		} else {
			bulletSizePoints = refProps.bulletSizePoints;
		}

		// opcPart names the part the embed id is resolved against. It is set when the override
		// supplies an embed id, and inherited together with an inherited id.
		if (override.buBlip != null && override.buBlip.blip != null) {
			// A blip with no embed id sets buBlipId to null and leaves opcPart unassigned, so it
			// keeps its null default.
			buBlipId = override.buBlip.blip.embed;
			if (buBlipId != null)
				opcPart = part;
		} else {
			buBlipId = refProps.buBlipId;
			opcPart = refProps.opcPart;
		}

		// Spacing percentages arrive as strings and go through Float.parseFloat, which throws
		// NumberFormatException on malformed text, while point values are ints taken as they are.
		// Each of the six spacing fields is inherited on its own, so an override that gives spcBef
		// in points does not clear an inherited spcBef percentage.
		if (override.spcBef != null && override.spcBef.spcPct != null)
			spaceBeforePercentage = Float
					.parseFloat(override.spcBef.spcPct.val);
		else
			spaceBeforePercentage = refProps.spaceBeforePercentage;

		if (override.spcBef != null && override.spcBef.spcPts != null)
			spaceBeforePoints = override.spcBef.spcPts.val;
		else
			spaceBeforePoints = refProps.spaceBeforePoints;

		if (override.spcAft != null && override.spcAft.spcPct != null)
			spaceAfterPercentage = Float
					.parseFloat(override.spcAft.spcPct.val);
		else
			spaceAfterPercentage = refProps.spaceAfterPercentage;

		if (override.spcAft != null && override.spcAft.spcPts != null)
			spaceAfterPoints = override.spcAft.spcPts.val;
		else
			spaceAfterPoints = refProps.spaceAfterPoints;

		// Line spacing follows the same per-field rule, so a point-based override over a
		// percentage-based reference leaves both lineSpacePercentage and lineSpacePoints non-zero.
		if (override.lnSpc != null && override.lnSpc.spcPct != null)
			lineSpacePercentage = Float.parseFloat(override.lnSpc.spcPct.val);
		else
			lineSpacePercentage = refProps.lineSpacePercentage;

		if (override.lnSpc != null && override.lnSpc.spcPts != null)
			lineSpacePoints = override.lnSpc.spcPts.val;
		else
			lineSpacePoints = refProps.lineSpacePoints;
		
		if (override.defRPr != null && override.defRPr.b != null)
			textBold = override.defRPr.b;
		else
			textBold = refProps.textBold;

		if (override.defRPr != null && override.defRPr.i != null)
			italic = override.defRPr.i;
		else
			italic = refProps.italic;
		
		// baseline stays null unless some layer in the chain sets it, because the no-argument
		// constructor starts it at null.
		if (override.defRPr != null && override.defRPr.baseline != null)
			baseline = override.defRPr.baseline;
		else
			baseline = refProps.baseline;
		
		// lineProperties for flow text
		if (override.defRPr != null && override.defRPr.ln != null)
			defRPrLineProps = override.defRPr.ln;
		else
			defRPrLineProps = refProps.defRPrLineProps;
		
		// Gradient fill for flow text
		if (override.defRPr != null && override.defRPr.gradFill != null)
			defRPrGradientFillProps = override.defRPr.gradFill;
		else
			defRPrGradientFillProps = refProps.defRPrGradientFillProps;
		
		// effectList
		if (override.defRPr != null && override.defRPr.effectLst != null)
			defRPrEffectList = override.defRPr.effectLst;
		else
			defRPrEffectList = refProps.defRPrEffectList;

		if (override.rtl != null)
			rtl = override.rtl;
		else
			rtl = refProps.rtl;
	}

}
