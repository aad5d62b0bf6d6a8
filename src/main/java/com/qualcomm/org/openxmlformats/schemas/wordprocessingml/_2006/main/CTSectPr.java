/*
 * Gathers the parsed settings of one element. startElement reads four hex-decoded attributes, and
 * attachChild stores twenty single-valued child parts plus a list of references. Children are
 * matched by element ordinal only in namespace 35, and everything else goes to the inherited
 * handling. createChild builds only ordinal 2698, as a CTSectType, and attachChild casts that
 * child back for setType, so both switches must agree on that ordinal. The dispatch covers every
 * ordinal CTSectPrBase handles, plus 1385, 1277 and 2214.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSectPr extends ElementHandlerDefault {
	public CTSectPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * Null until a child with ordinal 1385 or 1277 is attached. Both ordinals feed this one list
	 * in arrival order, so only each entry's own elementId tells which ordinal it came from.
	 */
	public List<CTHdrFtrRef> egHdrFtrReferences;
	public CTTextDirection textDirection;
	/**
	 * rtlGutter, formProt, noEndnote, titlePg and bidi all hold CTOnOff. Only the ordinal in
	 * attachChild decides which of them a given child fills.
	 */
	public CTOnOff rtlGutter;
	public CTColumns cols;
	public CTOnOff formProt;
	public CTVerticalJc vAlign;
	public CTOnOff noEndnote;
	public CTOnOff titlePg;
	public CTSectType type;
	public CTPageSz pgSz;
	public CTPageMar pgMar;
	public CTRel printerSettings;
	public CTPageBorders pgBorders;
	public CTLineNumber lnNumType;
	public CTPageNumber pgNumType;
	public CTEdnProps endnotePr;
	public CTFtnProps footnotePr;
	public CTPaperSource paperSrc;
	public CTOnOff bidi;
	public CTDocGrid docGrid;
	public CTSectPrChange sectPrChange;
	/**
	 * The four rsid fields hold the bytes the inherited getHexBinary returns for the attribute
	 * text. Each stays null when its attribute is missing.
	 */
	public byte[] rsidRPr;
	public byte[] rsidR;
	public byte[] rsidSect;
	public byte[] rsidDel;

	public void setEgHdrFtrReferences(CTHdrFtrRef val) {
		if (egHdrFtrReferences == null) {
			egHdrFtrReferences = new ArrayList<CTHdrFtrRef>();
		}
		egHdrFtrReferences.add(val);
	}

	public void setTextDirection(CTTextDirection val) {
		textDirection = val;
	}

	public void setRtlGutter(CTOnOff val) {
		rtlGutter = val;
	}

	public void setCols(CTColumns val) {
		cols = val;
	}

	public void setFormProt(CTOnOff val) {
		formProt = val;
	}

	public void setVAlign(CTVerticalJc val) {
		vAlign = val;
	}

	public void setNoEndnote(CTOnOff val) {
		noEndnote = val;
	}

	public void setTitlePg(CTOnOff val) {
		titlePg = val;
	}

	public void setType(CTSectType val) {
		type = val;
	}

	public void setPgSz(CTPageSz val) {
		pgSz = val;
	}

	public void setPgMar(CTPageMar val) {
		pgMar = val;
	}

	public void setPrinterSettings(CTRel val) {
		printerSettings = val;
	}

	public void setPgBorders(CTPageBorders val) {
		pgBorders = val;
	}

	public void setLnNumType(CTLineNumber val) {
		lnNumType = val;
	}

	public void setPgNumType(CTPageNumber val) {
		pgNumType = val;
	}

	public void setEndnotePr(CTEdnProps val) {
		endnotePr = val;
	}

	public void setFootnotePr(CTFtnProps val) {
		footnotePr = val;
	}

	public void setPaperSrc(CTPaperSource val) {
		paperSrc = val;
	}

	public void setBidi(CTOnOff val) {
		bidi = val;
	}

	public void setDocGrid(CTDocGrid val) {
		docGrid = val;
	}

	public void setSectPrChange(CTSectPrChange val) {
		sectPrChange = val;
	}

	public void setRsidRPr(byte[] val) {
		rsidRPr = val;
	}

	public void setRsidR(byte[] val) {
		rsidR = val;
	}

	public void setRsidSect(byte[] val) {
		rsidSect = val;
	}

	public void setRsidDel(byte[] val) {
		rsidDel = val;
	}

	/**
	 * All four attributes are stored before super.startElement runs, so the fields are already set
	 * when the inherited handling continues. Each lookup writes its own field, so their order does
	 * not matter.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "rsidDel");
		if (attrVal != null) {
			setRsidDel(this.getHexBinary(attrVal));
		}
		attrVal = getValue(atts, "rsidR");
		if (attrVal != null) {
			setRsidR(this.getHexBinary(attrVal));
		}
		attrVal = getValue(atts, "rsidRPr");
		if (attrVal != null) {
			setRsidRPr(this.getHexBinary(attrVal));
		}
		attrVal = getValue(atts, "rsidSect");
		if (attrVal != null) {
			setRsidSect(this.getHexBinary(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {
		// The single-valued setters overwrite. For example, two children with ordinal 1907 leave
		// only the second in pgSz.
		if (((ElementHandlerDefault) eh).namespaceId == 35) {
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1385:
				setEgHdrFtrReferences((CTHdrFtrRef) eh);
				break;
			case 1277:
				setEgHdrFtrReferences((CTHdrFtrRef) eh);
				break;
			case 2578:
				setTextDirection((CTTextDirection) eh);
				break;
			case 2160:
				setRtlGutter((CTOnOff) eh);
				break;
			case 788:
				setCols((CTColumns) eh);
				break;
			case 1290:
				setFormProt((CTOnOff) eh);
				break;
			case 2749:
				setVAlign((CTVerticalJc) eh);
				break;
			case 1745:
				setNoEndnote((CTOnOff) eh);
				break;
			case 2641:
				setTitlePg((CTOnOff) eh);
				break;
			case 2698:
				setType((CTSectType) eh);
				break;
			case 1907:
				setPgSz((CTPageSz) eh);
				break;
			case 1904:
				setPgMar((CTPageMar) eh);
				break;
			case 1997:
				setPrinterSettings((CTRel) eh);
				break;
			case 1903:
				setPgBorders((CTPageBorders) eh);
				break;
			case 1589:
				setLnNumType((CTLineNumber) eh);
				break;
			case 1906:
				setPgNumType((CTPageNumber) eh);
				break;
			case 1145:
				setEndnotePr((CTEdnProps) eh);
				break;
			case 1281:
				setFootnotePr((CTFtnProps) eh);
				break;
			case 1875:
				setPaperSrc((CTPaperSource) eh);
				break;
			case 536:
				setBidi((CTOnOff) eh);
				break;
			case 1057:
				setDocGrid((CTDocGrid) eh);
				break;
			// The change child carries its own nested settings as a CTSectPrBase, not as another
			// CTSectPr.
			case 2214:
				setSectPrChange((CTSectPrChange) eh);
				break;
			default:
				super.attachChild(eh);
			}
		} else {
			super.attachChild(eh);
		}
	}

	/**
	 * Only ordinal 2698 is constructed here. Every other child that attachChild casts to a
	 * specific type comes from the inherited createChild.
	 */
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 35) {
			switch(elementId.ordinal()) {
			case 2698:
				return new CTSectType(35, elementId);
			default:
				return super.createChild(namespaceId, elementId);
			}
		} else {
			return super.createChild(namespaceId, elementId);
		}
	}
}
