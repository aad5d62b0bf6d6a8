/*
 * Holds one parsed style definition built up by SAX callbacks. startElement copies the
 * customStyle, default, styleId and type attributes into fields, and attachChild stores each
 * finished child handler in the field chosen by its namespace id and ElementNames ordinal.
 * createChild builds a handler itself only for ordinal 1727 in namespace 35, a CTString. Every
 * other child handler comes from the base createChild. Children that attachChild does not match go
 * on to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyle extends ElementHandlerDefault {

	/**
	 * Both come from attributes, not child elements, and each stays null when its attribute is
	 * absent.
	 */
	public ST_OnOff _default, customStyle;
	public CTDecimalNumber uiPriority;
	public STStyleType type;
	/**
	 * Each of these is filled from a child element in attachChild; since the setters just assign,
	 * a repeated child replaces the earlier one.
	 */
	public CTOnOff qFormat, unhideWhenUsed, personal, personalReply, personalCompose, hidden, semiHidden, locked, autoRedefine;

	public CTTcPr tcPr;
	public CTTrPr trPr;
	public CTTblPrBase tblPr;

	public CTString name, aliases, basedOn, link, next;

	public CTPPrGeneral pPr;
	public CTRPr rPr;

	public CTLongHexNumber rsid;
	/**
	 * The styleId attribute text, kept without any conversion.
	 */
	public String styleId;

	/**
	 * Stays null until the first tblStylePr child arrives, then keeps every such child in the
	 * order they were attached.
	 */
	public List<CTTblStylePr> tblStylePr;

	public void setAliases(final CTString value) {
		aliases = value;
	}

	public void setAutoRedefine(final CTOnOff value) {
		autoRedefine = value;
	}

	public void setBasedOn(final CTString value) {
		basedOn = value;
	}

	public void setHidden(final CTOnOff value) {
		hidden = value;
	}

	public void setLink(final CTString value) {
		link = value;
	}

	public void setLocked(final CTOnOff value) {
		locked = value;
	}

	public void setName(final CTString value) {
		name = value;
	}

	public void setNext(final CTString value) {
		next = value;
	}

	public void setPersonal(final CTOnOff value) {
		personal = value;
	}

	public void setPersonalCompose(final CTOnOff value) {
		personalCompose = value;
	}

	public void setPersonalReply(final CTOnOff value) {
		personalReply = value;
	}

	public void setPPr(final CTPPrGeneral value) {
		pPr = value;
	}

	public void setQFormat(final CTOnOff value) {
		qFormat = value;
	}

	public void setRPr(final CTRPr r) {
		rPr = r;
	}

	public void setRsid(final CTLongHexNumber value) {
		rsid = value;
	}

	public void setSemiHidden(final CTOnOff value) {
		semiHidden = value;
	}

	public void setTblPr(final CTTblPrBase value) {
		tblPr = value;
	}

	/**
	 * Appends instead of assigning, so several table style property children all survive; the list
	 * is created on the first call.
	 */
	public void setTblStylePr(final CTTblStylePr value) {
		if (tblStylePr == null)
			tblStylePr = new ArrayList<CTTblStylePr>();
		tblStylePr.add(value);
	}

	public void setTcPr(final CTTcPr value) {
		tcPr = value;
	}

	public void setTrPr(final CTTrPr value) {
		trPr = value;
	}

	public void setUiPriority(final CTDecimalNumber value) {
		uiPriority = value;
	}

	public void setUnhideWhenUsed(final CTOnOff value) {
		unhideWhenUsed = value;
	}

	public void setCustomStyle(final ST_OnOff value) {
		customStyle = value;
	}

	public void set_default(final ST_OnOff value) {
		_default = value;
	}

	public void setStyleId(final String value) {
		styleId = value;
	}

	public void setType(final STStyleType value) {
		type = value;
	}


	public CTStyle(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}



	/**
	 * Routes a finished child to its field by ordinal. Each case casts to the type its setter
	 * takes, so the handler made for that ordinal must be of that type or a ClassCastException is
	 * thrown. A matched case returns, so the base attachChild only sees unmatched ordinals or
	 * other namespaces.
	 */
	@Override
	public void attachChild(final IElementHandler child) {
		switch (((ElementHandlerDefault) child).namespaceId) {
		// This case block has no break, so an unmatched ordinal falls into the outer default and
		// then on to the base call.
		case 35: {
			// cases are ElementNames ordinals of the child element
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {

			case 383:
				setAliases((CTString)child);
				return;
			case 472:
				setAutoRedefine((CTOnOff)child);
				return;
			case 511:
				setBasedOn((CTString)child);
				return;
			case 1395:
				setHidden((CTOnOff)child);
				return;
			case 1574:
				setLink((CTString)child);
				return;
			case 1599:
				setLocked((CTOnOff)child);
				return;
			case 1727:
				setName((CTString)child);
				return;
			case 1737:
				setNext((CTString)child);
				return;
			case 1899:
				setPersonal((CTOnOff)child);
				return;
			case 1900:
				setPersonalCompose((CTOnOff)child);
				return;
			case 1901:
				setPersonalReply((CTOnOff)child);
				return;
			case 1858:
				setPPr((CTPPrGeneral)child);
				return;
			case 2025:
				setQFormat((CTOnOff)child);
				return;
			case 2050:
				setRPr((CTRPr)child);
				return;
			case 2153:
				setRsid((CTLongHexNumber)child);
				return;
			case 2223:
				setSemiHidden((CTOnOff)child);
				return;
			case 2531:
				setTblPr((CTTblPrBase)child);
				return;
			// Unlike the other cases, this one appends to a list instead of overwriting a field.
			case 2538:
				setTblStylePr((CTTblStylePr)child);
				return;
			case 2547:
				setTcPr((CTTcPr)child);
				return;
			case 2662:
				setTrPr((CTTrPr)child);
				return;
			case 2710:
				setUiPriority((CTDecimalNumber)child);
				return;
			case 2716:
				setUnhideWhenUsed((CTOnOff)child);
				return;
			default:
				break;
			}
		}
		default:
			break;
		}
		super.attachChild(child);
	}

	/**
	 * Only ordinal 1727 in namespace 35 gets a handler here, the CTString that attachChild passes
	 * to setName. The handlers cast to CTOnOff, the property types and the other CTString fields
	 * are all created by the base createChild.
	 */
	@Override
	public IElementHandler createChild(final int namespaceId, final ElementNames elementId) {
		switch (namespaceId) {
		case 35: {
			switch (elementId.ordinal()) {

			case 1727:
				return new CTString(35, elementId);


			default:
				break;
			}
		}
		default:
			break;
		}
		return super.createChild(namespaceId, elementId);
	}



	/**
	 * Four attributes are read before the base startElement runs. An absent attribute leaves its
	 * field unchanged, which is null on a new instance. The enum-like values go through fromValue,
	 * and styleId is stored as text.
	 */
	@Override
	public void startElement(final String uri, final String localname, final String qname,
			final Attributes attributes) throws SAXException {
		String value;
		value = getValue(attributes, "customStyle");
		if (value != null)
			setCustomStyle(ST_OnOff.fromValue(value));
		value = getValue(attributes, "default");
		if (value != null)
			set_default(ST_OnOff.fromValue(value));
		value = getValue(attributes, "styleId");
		if (value != null)
			setStyleId(value);
		value = getValue(attributes, "type");
		if (value != null)
			setType(STStyleType.fromValue(value));
		super.startElement(uri, localname, qname, attributes);
	}


}
