/*
 * Reads the twelve color-mapping attributes of one element into public fields when the element
 * starts. startElement looks up each attribute by name and converts any value present through
 * STWmlColorSchemeIndex.fromValue. It stores the result with the matching setter, then hands
 * control to the superclass's startElement. An absent attribute leaves its field untouched, so for
 * a fresh handler that field stays null.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorSchemeMapping extends ElementHandlerDefault {
	/**
	 * Each field holds the converted value of the attribute with the same name, and stays null
	 * when that attribute was not on the element.
	 */
	public STWmlColorSchemeIndex accent1;
	public STWmlColorSchemeIndex accent2;
	public STWmlColorSchemeIndex accent3;
	public STWmlColorSchemeIndex accent4;
	public STWmlColorSchemeIndex accent5;
	public STWmlColorSchemeIndex accent6;
	public STWmlColorSchemeIndex bg1;
	public STWmlColorSchemeIndex bg2;
	public STWmlColorSchemeIndex followedHyperlink;
	public STWmlColorSchemeIndex hyperlink;
	public STWmlColorSchemeIndex t1;
	public STWmlColorSchemeIndex t2;

	public CTColorSchemeMapping(int inId, ElementNames inElementId) {
		super(inId, inElementId);
	}

	/**
	 * The setters only assign, so a later call replaces an earlier value; startElement calls each
	 * setter at most once per element.
	 */
	public void setAccent1(STWmlColorSchemeIndex val) {
		this.accent1 = val;
	}

	public void setAccent2(STWmlColorSchemeIndex val) {
		this.accent2 = val;
	}

	public void setAccent3(STWmlColorSchemeIndex val) {
		this.accent3 = val;
	}

	public void setAccent4(STWmlColorSchemeIndex val) {
		this.accent4 = val;
	}

	public void setAccent5(STWmlColorSchemeIndex val) {
		this.accent5 = val;
	}

	public void setAccent6(STWmlColorSchemeIndex val) {
		this.accent6 = val;
	}

	public void setBg1(STWmlColorSchemeIndex val) {
		this.bg1 = val;
	}

	public void setBg2(STWmlColorSchemeIndex val) {
		this.bg2 = val;
	}

	public void setFollowedHyperlink(STWmlColorSchemeIndex val) {
		this.followedHyperlink = val;
	}

	public void setHyperlink(STWmlColorSchemeIndex val) {
		this.hyperlink = val;
	}

	public void setT1(STWmlColorSchemeIndex val) {
		this.t1 = val;
	}

	public void setT2(STWmlColorSchemeIndex val) {
		this.t2 = val;
	}

	public void startElement(String inNamespace, String inName,
			String inRawName, Attributes inAttrs) throws SAXException {
		// A null result means the attribute is absent. Every block below follows this same pattern
		// and converts only when a value exists, so fromValue is never called with null.
		String attrVal = getValue(inAttrs, "accent1");
		if (attrVal != null) {
			setAccent1(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "accent2");
		if (attrVal != null) {
			setAccent2(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "accent3");
		if (attrVal != null) {
			setAccent3(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "accent4");
		if (attrVal != null) {
			setAccent4(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "accent5");
		if (attrVal != null) {
			setAccent5(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "accent6");
		if (attrVal != null) {
			setAccent6(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "bg1");
		if (attrVal != null) {
			setBg1(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "bg2");
		if (attrVal != null) {
			setBg2(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "followedHyperlink");
		if (attrVal != null) {
			setFollowedHyperlink(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "hyperlink");
		if (attrVal != null) {
			setHyperlink(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "t1");
		if (attrVal != null) {
			setT1(STWmlColorSchemeIndex.fromValue(attrVal));
		}

		attrVal = getValue(inAttrs, "t2");
		if (attrVal != null) {
			setT2(STWmlColorSchemeIndex.fromValue(attrVal));
		}
		// The superclass runs only after all twelve attributes are stored, so whatever it does for
		// this element happens with the fields already set.
		super.startElement(inNamespace, inName, inRawName, inAttrs);
	}
}
