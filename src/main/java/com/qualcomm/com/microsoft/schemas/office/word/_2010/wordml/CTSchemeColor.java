/*
 * Mirrors CTSRgbColor but parses "val" with STSchemeColorVal.fromValue. startElement stores the
 * parsed value, and attachChild collects namespace-53 children whose ordinal is one of the same
 * ten values into egColorTransform, in the order they are attached. Anything else, including a
 * child from another namespace, is delegated to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSchemeColor extends ElementHandlerDefault {

    public List < ElementHandlerDefault > egColorTransform;
    public STSchemeColorVal val;

    public CTSchemeColor(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setEgColorTransform(ElementHandlerDefault egColorTransform) {
        if (this.egColorTransform == null) {
            this.egColorTransform = new ArrayList<>();
        }
        this.egColorTransform.add(egColorTransform);
    }

    public void  setVal(STSchemeColorVal val) {
        this.val = val;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        // Only a present attribute is converted, so val remains null when the element omits it.
        if ((value = getValue(atts, "val")) != null) {
            setVal(STSchemeColorVal.fromValue(value));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void  attachChild(IElementHandler eh) {
        // Every child is cast to ElementHandlerDefault before the namespace test, so this code
        // expects every attached IElementHandler to extend that class.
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
