/*
 * Handler that collects a line's settings during a SAX parse. startElement maps algn, cap and cmpd
 * through their enums' fromValue and parses w as an Integer, then delegates to the base class.
 * attachChild routes each namespace-0 child handler by element name into a typed field, covering
 * fill, join, end, dash and extension children. createChild builds the bevel handler itself and
 * leaves every other child to the base class, whose handlers must still be of the classes
 * attachChild casts to.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLineProperties extends ElementHandlerDefault {


	public CTLineProperties(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	/**
	 * Each attribute field stays null when its attribute is missing.
	 */
	public STPenAlignment algn;
	public STLineCap cap;
	public STCompoundLine cmpd;
	public Integer w;
	
	/**
	 * The four fill fields and the three join fields are independent; nothing here clears one when
	 * another is set, so a line with both noFill and solidFill children keeps both.
	 */
	public CTGradientFillProperties gradFill;
	public CTLineJoinBevel bevel;
	public CTLineJoinMiterProperties miter;
	public CTLineJoinRound round;
	/**
	 * headEnd and tailEnd share CTLineEndProperties and are told apart only by the element name
	 * matched in attachChild.
	 */
	public CTLineEndProperties headEnd;
	public CTLineEndProperties tailEnd;
	public CTNoFillProperties noFill;
	public CTPatternFillProperties pattFill;
	public CTSolidColorFillProperties solidFill;
	public CTDashStopList custDash;
	public CTPresetLineDashProperties prstDash;
	public CTOfficeArtExtensionList extLst;
	
	public void setGradFill(CTGradientFillProperties val) {
		gradFill = ((CTGradientFillProperties)val);
	}
	
	public void setBevel(CTLineJoinBevel val) {
		bevel = ((CTLineJoinBevel)val);
	}
	
	public void setMiter(CTLineJoinMiterProperties val) {
		miter = ((CTLineJoinMiterProperties)val);
	}
	
	public void setRound(CTLineJoinRound val) {
		round = ((CTLineJoinRound)val);
	}
	
	public void setHeadEnd(CTLineEndProperties val) {
		headEnd = ((CTLineEndProperties)val);
	}
	
	public void setTailEnd(CTLineEndProperties val) {
		tailEnd = ((CTLineEndProperties)val);
	}
	
	public void setNoFill(CTNoFillProperties val) {
		noFill = ((CTNoFillProperties)val);
	}
	
	public void setPattFill(CTPatternFillProperties val) {
		pattFill = ((CTPatternFillProperties)val);
	}
	
	public void setSolidFill(CTSolidColorFillProperties val) {
		solidFill = ((CTSolidColorFillProperties)val);
	}
	
	public void setCustDash(CTDashStopList val) {
		custDash = ((CTDashStopList)val);
	}
	
	public void setPrstDash(CTPresetLineDashProperties val) {
		prstDash = ((CTPresetLineDashProperties)val);
	}
	
	public void setExtLst(CTOfficeArtExtensionList val) {
		extLst = ((CTOfficeArtExtensionList)val);
	}
	
	public void setAlgn(STPenAlignment val) {
		algn = ((STPenAlignment)val);
		}
	
	public void setCap(STLineCap val) {
		cap = ((STLineCap)val);
		}
	
	public void setCmpd(STCompoundLine val) {
		cmpd = ((STCompoundLine)val);
		}
	
	public void setW(Integer val) {
		w = ((Integer)val);
		}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		attrVal = getValue(atts,"algn");
		if (attrVal != null) {
			setAlgn(STPenAlignment.fromValue(attrVal));
			}


		attrVal = getValue(atts,"cap");
		if (attrVal != null) {
			setCap(STLineCap.fromValue(attrVal));
			}


		attrVal = getValue(atts,"cmpd");
		if (attrVal != null) {
			setCmpd(STCompoundLine.fromValue(attrVal));
			}


		attrVal = getValue(atts,"w");
		if (attrVal != null) {
			setW(getInteger(attrVal));
			}

		super.startElement(uri,localName,qName,atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// Children outside namespace 0 skip the switch and go straight to the base class.
		if(((ElementHandlerDefault)eh).namespaceId == 0) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			// Each case casts the handler to its field's class, so the handler created for that
			// name must be of that class or a ClassCastException is thrown. A repeated child
			// replaces the earlier one.
			case ElementNames.ID_gradFill:
				setGradFill((CTGradientFillProperties)eh);
				return;
			case ElementNames.ID_bevel:
				setBevel((CTLineJoinBevel)eh);
				return;
			case ElementNames.ID_miter:
				setMiter((CTLineJoinMiterProperties)eh);
				return;
			case ElementNames.ID_round:
				setRound((CTLineJoinRound)eh);
				return;
			case ElementNames.ID_headEnd:
				setHeadEnd((CTLineEndProperties)eh);
				return;
			case ElementNames.ID_tailEnd:
				setTailEnd((CTLineEndProperties)eh);
				return;
			case ElementNames.ID_noFill:
				setNoFill((CTNoFillProperties)eh);
				return;
			case ElementNames.ID_pattFill:
				setPattFill((CTPatternFillProperties)eh);
				return;
			case ElementNames.ID_solidFill:
				setSolidFill((CTSolidColorFillProperties)eh);
				return;
			case ElementNames.ID_custDash:
				setCustDash((CTDashStopList)eh);
				return;
			case ElementNames.ID_prstDash:
				setPrstDash((CTPresetLineDashProperties)eh);
				return;
			case ElementNames.ID_extLst:
				setExtLst((CTOfficeArtExtensionList)eh);
				return;
			default:
			}
		}
		super.attachChild(eh);
	}

	@Override
	public IElementHandler createChild(int namespaceId,ElementNames elementId) {
		// Only a namespace-0 bevel is built here, as a CTLineJoinBevel, so the ID_bevel case in
		// attachChild can cast it. A miter child, for example, is created by the base class and
		// must already be a CTLineJoinMiterProperties for its cast to succeed.
		if(namespaceId == 0) {
			switch (elementId.ordinal()) {
			case ElementNames.ID_bevel:
				return new CTLineJoinBevel(namespaceId,elementId);
			default:
			}
		}
		return super.createChild(namespaceId,elementId);
	}

}
