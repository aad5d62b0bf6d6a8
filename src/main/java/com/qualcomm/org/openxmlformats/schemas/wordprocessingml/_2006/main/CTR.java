/*
 * Builds a run from parsed XML. startElement decodes three hex-binary rsid attributes into byte
 * arrays. As children finish, attachChild files them either into rPr or, for a fixed set of
 * namespace-35 ordinals, into the ordered egRunInnerContent list. createChild supplies CTText
 * handlers for four ordinals only; other child construction and unmatched children fall through to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTR extends ElementHandlerDefault {
	
	public byte[] rsidR;
	public byte[] rsidRPr;
	public byte[] rsidDel;
	public CTRPr rPr;
	/**
	 * Created lazily by setEgRunInnerContent, so it is null for a run with no matched inner
	 * content; entries keep document order.
	 */
	public List<ElementHandlerDefault> egRunInnerContent;

	public CTR(int namespace, ElementNames element) {
		super(namespace, element);
	}

	public void setEgRunInnerContent(ElementHandlerDefault val) {
		if (egRunInnerContent == null) {
			egRunInnerContent = new ArrayList<ElementHandlerDefault>();
		}
		egRunInnerContent.add(val);
	}

	public void setRPr(CTRPr val) {
		rPr = val;
	}

	public void setRsidDel(byte[] val) {
		rsidDel = val;
	}

	public void setRsidR(byte[] val) {
		rsidR = val;
	}

	public void setRsidRPr(byte[] val) {
		rsidRPr = val;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
String val;
		// Each missing attribute leaves its field null; present ones pass through getHexBinary
		// before they are stored.
		val = getValue(attributes, "rsidDel");
		if (val != null) {
			setRsidDel(getHexBinary(val));
		}
		val = getValue(attributes, "rsidR");
		if (val != null) {
			setRsidR(getHexBinary(val));
		}
		val = getValue(attributes, "rsidRPr");
		if (val != null) {
			setRsidRPr(getHexBinary(val));
		}
		super.startElement(uri, localName, name, attributes);
	}

	@Override
	public void attachChild(IElementHandler child) {
		if (((ElementHandlerDefault)child).namespaceId == 35) {
			// Cases compare ElementNames ordinals, so they depend on that enum's declaration
			// order; inserting or moving a constant there changes where children land.
			switch(((ElementHandlerDefault)child).elementId.ordinal()) {
			case 2050:
				// A second child with ordinal 2050 replaces the first, unlike inner content, which
				// accumulates.
				setRPr((CTRPr)child);
				return;

			case 418:
			case 596:
			case 798:
			case 825:
			case 829:
			case 844:
			case 951:
			case 952:
			case 977:
			case 978:
			case 1083:
			case 1146:
			case 1147:
			case 1233:
			case 1282:
			case 1283:
			case 1464:
			case 1516:
			case 1704:
			case 1705:
			case 1742:
			case 1809:
			case 1905:
			case 1915:
			case 2019:
			case 2162:
			case 2225:
			case 2353:
			case 2484:
			case 2490:
			case 2491:
			case 2850:
			case 2851:
				setEgRunInnerContent((ElementHandlerDefault)child);
				return;
			}
		}
		super.attachChild(child);
	}

	@Override
	public IElementHandler createChild(int namespace, ElementNames element) {
		if (namespace == 35) {
			switch(element.ordinal()) {
			case 977:
			case 978:
			case 1464:
			case 2490:
				return new CTText(namespace, element);
			}
		}
		return super.createChild(namespace, element);
	}
}
