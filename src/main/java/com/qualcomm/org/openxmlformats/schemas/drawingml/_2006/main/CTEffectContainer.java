/*
 * Holds one effect-container element: its name and type attributes and an ordered list of effect
 * children. startElement copies the two attributes when the element opens. createChild picks a
 * concrete handler class for three child ordinals, and attachChild files thirty accepted ordinals
 * into egEffect and hands the rest to the base class. Ordinals 397, 1609 and 2639 are both created
 * here and accepted by attachChild, so a child built by createChild under those ordinals lands in
 * egEffect when it is attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTEffectContainer extends ElementHandlerDefault {
    /**
     * Null until the first accepted child is attached. Afterwards it keeps every accepted child in
     * arrival order, mixing effect kinds in one list, and duplicates are appended.
     */
    public List<ElementHandlerDefault> egEffect;
    /**
     * Null when the element carries no name attribute.
     */
    public String name;
    /**
     * Set from the type attribute through STEffectContainerType.fromValue; null when the attribute
     * is absent.
     */
    public STEffectContainerType type;

    public CTEffectContainer(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on the first call, then appends, so a container with no effect children
     * leaves egEffect null rather than empty.
     */
    public void setEgEffect(ElementHandlerDefault val) {
        if (this.egEffect == null) {
            this.egEffect = new ArrayList();
        }
        this.egEffect.add(val);
    }

    public void setName(String val) {
        this.name = val;
    }

    public void setType(STEffectContainerType val) {
        this.type = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // A missing attribute comes back as null and is not stored, so an absent attribute leaves
        // its field null.
        String attrVal = getValue(atts, "name");
        if (attrVal != null) {
            setName(attrVal);
        }
        // The raw attribute text is converted to the enum by fromValue before it is stored.
        String attrVal2 = getValue(atts, "type");
        if (attrVal2 != null) {
            setType(STEffectContainerType.fromValue(attrVal2));
        }
        // The base class receives the same arguments after both attributes have been captured.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Children outside namespace 0 skip the switch and go straight to the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            // cases are ElementNames ordinals of the accepted effect children
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 393:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 394:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 395:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 396:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 397:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 398:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 400:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 401:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 533:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 550:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 560:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 740:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 746:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 823:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1099:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1109:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1201:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1204:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1326:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1335:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1422:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1459:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1609:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 1846:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 2013:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 2087:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 2092:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 2352:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 2639:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
                case 2843:
                    setEgEffect((ElementHandlerDefault) eh);
                    return;
            }
        }
        // Reached for other namespaces and for namespace-0 ordinals outside the thirty accepted
        // ones.
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId != 0) {
            return super.createChild(namespaceId, elementId);
        }
        // Only three ordinals get a specific class here; every other namespace-0 child, including
        // the other accepted effect ordinals, is built by the base class.
        switch (elementId.ordinal()) {
            case 397:
                return new CTAlphaModulateEffect(0, elementId);
            case 1609:
                return new CTLuminanceEffect(0, elementId);
            case 2639:
                return new CTTintEffect(0, elementId);
            default:
                return super.createChild(namespaceId, elementId);
        }
    }
}
