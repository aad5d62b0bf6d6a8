/*
 * Collects run formatting from child elements and reads no attributes. attachChild checks each
 * finished namespace-35 child's element ordinal and stores the child in the matching public field
 * through its setter. This class builds only the change-tracking child, ordinal 2051, as a
 * CTRPrChange, whose own createChild builds a CTRPrOriginal, so the chain CTRPr, CTRPrChange,
 * CTRPrOriginal holds the prior formatting. Every other child is created by ElementHandlerDefault,
 * and unmatched children are attached there too.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRPr extends ElementHandlerDefault {

	/**
	 * Each property field stays null until its child is attached, so null means no matching child
	 * arrived; a repeated element overwrites the earlier value.
	 */
	public CTFonts rFonts;
	public CTOnOff b;
	public CTOnOff bCs;
	public CTOnOff i;
	public CTOnOff iCs;
	public CTOnOff caps;
	public CTOnOff smallCaps;
	public CTOnOff strike;
	public CTOnOff dstrike;
	public CTOnOff outline;
	public CTOnOff shadow;
	public CTOnOff emboss;
	public CTOnOff imprint;
	public CTOnOff noProof;
	public CTOnOff snapToGrid;
	public CTOnOff vanish;
	public CTOnOff webHidden;
	public CTColor color;
	public CTSignedTwipsMeasure spacing;
	public CTTextScale w;
	public CTHpsMeasure kern;
	public CTSignedHpsMeasure position;
	public CTHpsMeasure sz;
	public CTHpsMeasure szCs;
	public CTHighlight highlight;
	public CTUnderline u;
	public CTTextEffect effect;
	public CTBorder bdr;
	public CTShd shd;
	public CTFitText fitText;
	public CTVerticalAlignRun vertAlign;
	public CTOnOff rtl;
	public CTOnOff cs;
	public CTOnOff specVanish;
	public CTOnOff oMath;
	public CTRPrChange rPrChange;
	public CTString rStyle;
	public CTLanguage lang;
	public CTEastAsianLayout eastAsianLayout;
	public CTEm em;

	public CTRPr(int namespace, ElementNames element) {
		super(namespace, element);
	}

	/**
	 * The setters only assign, with no validation or merging; attachChild calls them during
	 * parsing.
	 */
	public void setB(CTOnOff val) {
		b = val;
	}

	public void setBCs(CTOnOff val) {
		bCs = val;
	}

	public void setBdr(CTBorder val) {
		bdr = val;
	}

	public void setCaps(CTOnOff val) {
		caps = val;
	}

	public void setColor(CTColor val) {
		color = val;
	}

	public void setCs(CTOnOff val) {
		cs = val;
	}

	public void setDstrike(CTOnOff val) {
		dstrike = val;
	}

	public void setEastAsianLayout(CTEastAsianLayout val) {
		eastAsianLayout = val;
	}

	public void setEffect(CTTextEffect val) {
		effect = val;
	}

	public void setEm(CTEm val) {
		em = val;
	}

	public void setEmboss(CTOnOff val) {
		emboss = val;
	}

	public void setFitText(CTFitText val) {
		fitText = val;
	}

	public void setHighlight(CTHighlight val) {
		highlight = val;
	}

	public void setI(CTOnOff val) {
		i = val;
	}

	public void setICs(CTOnOff val) {
		iCs = val;
	}

	public void setImprint(CTOnOff val) {
		imprint = val;
	}

	public void setKern(CTHpsMeasure val) {
		kern = val;
	}

	public void setLang(CTLanguage val) {
		lang = val;
	}

	public void setNoProof(CTOnOff val) {
		noProof = val;
	}

	public void setOMath(CTOnOff val) {
		oMath = val;
	}

	public void setOutline(CTOnOff val) {
		outline = val;
	}

	public void setPosition(CTSignedHpsMeasure val) {
		position = val;
	}

	public void setRFonts(CTFonts val) {
		rFonts = val;
	}

	public void setRPrChange(CTRPrChange val) {
		rPrChange = val;
	}

	public void setRStyle(CTString val) {
		rStyle = val;
	}

	public void setRtl(CTOnOff val) {
		rtl = val;
	}

	public void setShadow(CTOnOff val) {
		shadow = val;
	}

	public void setShd(CTShd val) {
		shd = val;
	}

	public void setSmallCaps(CTOnOff val) {
		smallCaps = val;
	}

	public void setSnapToGrid(CTOnOff val) {
		snapToGrid = val;
	}

	public void setSpacing(CTSignedTwipsMeasure val) {
		spacing = val;
	}

	public void setSpecVanish(CTOnOff val) {
		specVanish = val;
	}

	public void setStrike(CTOnOff val) {
		strike = val;
	}

	public void setSz(CTHpsMeasure val) {
		sz = val;
	}

	public void setSzCs(CTHpsMeasure val) {
		szCs = val;
	}

	public void setU(CTUnderline val) {
		u = val;
	}

	public void setVanish(CTOnOff val) {
		vanish = val;
	}

	public void setVertAlign(CTVerticalAlignRun val) {
		vertAlign = val;
	}

	public void setW(CTTextScale val) {
		w = val;
	}

	public void setWebHidden(CTOnOff val) {
		webHidden = val;
	}

	@Override
	public void attachChild(IElementHandler child) {
		// Children from other namespaces skip the switch and go straight to the inherited
		// attachChild.
		if (((ElementHandlerDefault)child).namespaceId == 35) {
			// Case values are ElementNames ordinals, so they follow that enum's declaration order;
			// adding or moving a constant there changes these mappings and the one in createChild.
			switch(((ElementHandlerDefault)child).elementId.ordinal()) {
			case 2047:
				// These casts rely on the inherited createChild having built a child of the
				// matching class for each ordinal; any other class fails here with a
				// ClassCastException.
				setRFonts((CTFonts)child);
				return;

			// The on/off flags below all share the CTOnOff type, so only the ordinal decides the
			// target field: ordinal 488 fills b, while 489 fills bCs.
			case 488:
				setB((CTOnOff)child);
				return;
			case 489:
				setBCs((CTOnOff)child);
				return;
			case 669:
				setCaps((CTOnOff)child);
				return;
			case 852:
				setCs((CTOnOff)child);
				return;
			case 1098:
				setDstrike((CTOnOff)child);
				return;
			case 1131:
				setEmboss((CTOnOff)child);
				return;
			case 1431:
				setI((CTOnOff)child);
				return;
			case 1436:
				setICs((CTOnOff)child);
				return;
			case 1453:
				setImprint((CTOnOff)child);
				return;
			case 1752:
				setNoProof((CTOnOff)child);
				return;
			case 1805:
				setOMath((CTOnOff)child);
				return;
			case 1847:
				setOutline((CTOnOff)child);
				return;
			case 2159:
				setRtl((CTOnOff)child);
				return;
			case 2241:
				setShadow((CTOnOff)child);
				return;
			case 2335:
				setSmallCaps((CTOnOff)child);
				return;
			case 2344:
				setSnapToGrid((CTOnOff)child);
				return;
			case 2383:
				setSpecVanish((CTOnOff)child);
				return;
			case 2428:
				setStrike((CTOnOff)child);
				return;
			case 2759:
				setVanish((CTOnOff)child);
				return;
			case 2793:
				setWebHidden((CTOnOff)child);
				return;

			case 769:
				setColor((CTColor)child);
				return;

			case 2372:
				setSpacing((CTSignedTwipsMeasure)child);
				return;

			case 2781:
				setW((CTTextScale)child);
				return;

			// Three fields share CTHpsMeasure: ordinal 1498 fills kern, 2488 fills sz and 2489
			// fills szCs.
			case 1498:
				setKern((CTHpsMeasure)child);
				return;
			case 2488:
				setSz((CTHpsMeasure)child);
				return;
			case 2489:
				setSzCs((CTHpsMeasure)child);
				return;

			case 1972:
				setPosition((CTSignedHpsMeasure)child);
				return;

			case 1409:
				setHighlight((CTHighlight)child);
				return;

			case 2700:
				setU((CTUnderline)child);
				return;

			case 1109:
				setEffect((CTTextEffect)child);
				return;

			case 513:
				setBdr((CTBorder)child);
				return;

			case 2251:
				setShd((CTShd)child);
				return;

			case 1228:
				setFitText((CTFitText)child);
				return;

			case 2766:
				setVertAlign((CTVerticalAlignRun)child);
				return;

			// The CTRPrChange stored here is the one createChild built for the same ordinal, so
			// the cast matches.
			case 2051:
				setRPrChange((CTRPrChange)child);
				return;

			case 2055:
				setRStyle((CTString)child);
				return;

			case 1509:
				setLang((CTLanguage)child);
				return;

			case 1106:
				setEastAsianLayout((CTEastAsianLayout)child);
				return;

			case 1121:
				setEm((CTEm)child);
				return;
			}
		}
		// A namespace-35 ordinal not listed above also reaches the inherited attachChild rather
		// than being dropped here.
		super.attachChild(child);
	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames element) {
		if (namespace == 35) {
			switch(element.ordinal()) {
			// Built explicitly so that the nested handler's own createChild and attachChild
			// overrides apply to its children.
			case 2051:
				return new CTRPrChange(namespace, element);
			}
		}
		return super.createChild(namespace, element);
	}
}
