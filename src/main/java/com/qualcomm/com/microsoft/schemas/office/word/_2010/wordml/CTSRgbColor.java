/*
 * Handles a colour element whose "val" attribute is parsed into an ST_HexColor. Child handlers
 * from namespace 53 with one of ten element ordinals are gathered into one list in arrival order.
 * startElement reads the attribute before deferring to the base class. attachChild is called for
 * each finished child and either keeps it or passes it to the inherited attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSRgbColor extends ElementHandlerDefault {

    /**
     * Stays null until the first matching child arrives; repeated children are all kept.
     */
    public List < ElementHandlerDefault > egColorTransform;
    public ST_HexColor   val;

    public CTSRgbColor(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setEgColorTransform(ElementHandlerDefault egColorTransform) {
        if (this.egColorTransform == null) {
            this.egColorTransform = new ArrayList<>();
        }
        this.egColorTransform.add(egColorTransform);
    }

    public void  setVal(ST_HexColor val) {
        this.val = val;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        if ((value = getValue(atts, "val")) != null) {
            setVal(ST_HexColor.fromValue(value));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void  attachChild(IElementHandler eh) {
        // The switch compares enum ordinals, so the numbers below follow the declaration order of
        // ElementNames. Inserting or reordering constants there changes which children land in the
        // list.
        if (((ElementHandlerDefault)eh).namespaceId == 53) {
            // color transform children, matched by element ordinal
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 392:
                case 1426:
                case 1609:
                case 1610:
                case 1611:
                case 2179:
                case 2180:
                case 2181:
                case 2240:
                case 2639:{
                    setEgColorTransform((ElementHandlerDefault) eh);
                    return;
                }
            }
        }
        super.attachChild(eh);
    }
}
