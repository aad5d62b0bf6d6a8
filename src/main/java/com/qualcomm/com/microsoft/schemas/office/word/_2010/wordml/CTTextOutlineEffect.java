/*
 * Parses a text outline element in two phases. startElement turns the "algn", "cap", "cmpd" and
 * "w" attributes into enum and Integer fields, and attachChild later sorts children from namespace
 * 53 into seven fields by element ordinal. The fill children (solid, gradient or none), the dash
 * preset and the line-join children (round, bevel, miter) each have their own field, so several
 * can be set at once if the input contains them. Unmatched children are handed to the inherited
 * attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEmpty;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextOutlineEffect extends ElementHandlerDefault {

    /**
     * bevel, noFill and round share the CTEmpty type, and only the ordinal tells them apart. For
     * example, ordinal 524 fills bevel and 2134 fills round.
     */
    public CTEmpty   bevel;
    public CTGradientFillProperties gradFill;
    public CTLineJoinMiterProperties miter;
    public CTEmpty   noFill;
    public CTPresetLineDashProperties prstDash;
    public CTEmpty   round;
    public CTSolidColorFillProperties solidFill;
    public STPenAlignment algn;
    public STLineCap cap;
    public STCompoundLine cmpd;
    /**
     * Null when the "w" attribute is absent; otherwise it holds the value returned by getInteger.
     */
    public Integer w;

    public CTTextOutlineEffect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setBevel(CTEmpty bevel) {
        this.bevel = bevel;
    }

    public void  setGradFill(CTGradientFillProperties gradFill) {
        this.gradFill = gradFill;
    }

    public void  setMiter(CTLineJoinMiterProperties miter) {
        this.miter = miter;
    }

    public void  setNoFill(CTEmpty noFill) {
        this.noFill = noFill;
    }

    public void  setPrstDash(CTPresetLineDashProperties prstDash) {
        this.prstDash = prstDash;
    }

    public void  setRound(CTEmpty round) {
        this.round = round;
    }

    public void  setSolidFill(CTSolidColorFillProperties solidFill) {
        this.solidFill = solidFill;
    }

    public void  setAlgn(STPenAlignment algn) {
        this.algn = algn;
    }

    public void  setCap(STLineCap cap) {
        this.cap = cap;
    }

    public void  setCmpd(STCompoundLine cmpd) {
        this.cmpd = cmpd;
    }

    public void  setW(Integer w) {
        this.w = w;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        // Each enum attribute is converted with its own type's fromValue, and nothing is stored
        // when the attribute is missing.
        if ((value = getValue(atts, "algn")) != null) {
            setAlgn(STPenAlignment.fromValue(value));
        }
        if ((value = getValue(atts, "cap")) != null) {
            setCap(STLineCap.fromValue(value));
        }
        if ((value = getValue(atts, "cmpd")) != null) {
            setCmpd(STCompoundLine.fromValue(value));
        }
        if ((value = getValue(atts, "w")) != null) {
            setW(getInteger(value));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void  attachChild(IElementHandler eh) {
        // Like those in the colour handlers, these literal ordinals must be updated if
        // ElementNames is reordered. A mismatch would send a child to the wrong field or cast it
        // to the wrong type.
        if (((ElementHandlerDefault)eh).namespaceId == 53) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2134:{
                    setRound((CTEmpty) eh);
                    return;
                }
                case 2354:{
                    setSolidFill((CTSolidColorFillProperties) eh);
                    return;
                }
                case 1327:{
                    setGradFill((CTGradientFillProperties) eh);
                    return;
                }
                case 1747:{
                    setNoFill((CTEmpty) eh);
                    return;
                }
                case 2011:{
                    setPrstDash((CTPresetLineDashProperties) eh);
                    return;
                }
                case 1693:{
                    setMiter((CTLineJoinMiterProperties) eh);
                    return;
                }
                case 524:{
                    setBevel((CTEmpty) eh);
                    return;
                }
            }
        }
        super.attachChild(eh);
    }
}
