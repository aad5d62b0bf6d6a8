/*
 * Captures a system color element. In startElement its val and lastClr attributes become typed
 * values, and attachChild appends each color transform child to egColorTransform in arrival order.
 * The list is created on first use, so it stays null when no transform child arrives. Children
 * outside namespace 0, or with other ordinals, go to the base handler. Code reading the result
 * must handle a null list as well as a null val or lastClr.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public  class CTSystemColor extends ElementHandlerDefault
{
    /**
     * Typed as the common base class because many different transform element kinds share this one
     * list; readers tell the entries apart by each entry's elementId.
     */
    public List<ElementHandlerDefault> egColorTransform;

    public ST_HexColor lastClr; 
    public STSystemColorVal val; 

    public CTSystemColor(int namespaceID, ElementNames name)
    {
        super(namespaceID, name);
    }

    // Appends a color transform, creating the list on first use.
    public void setEgColorTransform(ElementHandlerDefault val)
    {
        // Until the first transform the list is null, not empty; three transforms attached in
        // order a, b, c give a list of size 3 in that same order, and duplicate kinds are all
        // kept.
        if (egColorTransform == null)
        {
            egColorTransform = new ArrayList<ElementHandlerDefault>();
        }
        egColorTransform.add(val);
    }

//========================================================================
//  METHOD:   setLastClr
//
//  Purpose:  This method sets the value of the lastClr member variable.
//========================================================================

    public void setLastClr(ST_HexColor lastClr)
    {
        this.lastClr = lastClr;
    }

//========================================================================
//  METHOD:   setVal
//
//  Purpose:  This method sets the value of the val member variable.
//========================================================================

    public void setVal(STSystemColorVal val)
    {
        this.val = val;
    }

    public void startElement(final String uri, final String localName,
        final String qName, final Attributes attributes) throws SAXException
    {
        // lastClr and val are read separately, and an absent attribute leaves its field null on a
        // new object; the accepted spellings are whatever each type's fromValue accepts.
        String value = getValue (attributes, "lastClr");
        if (value != null)
        {
            setLastClr(ST_HexColor.fromValue(value));
        }

        value = getValue (attributes, "val");
        if (value != null)
        {
            // Nothing here catches a failure from STSystemColorVal.fromValue, so any exception it
            // throws leaves startElement before the base handler runs.
            setVal(STSystemColorVal.fromValue(value));
        }


        super.startElement(uri, localName, qName, attributes);
    }


    public void attachChild(IElementHandler child)
    {
        // These casts assume every child extends ElementHandlerDefault; a child of another
        // IElementHandler type would throw ClassCastException here.
        int namespace = ((ElementHandlerDefault)child).namespaceId;
        ElementNames name = ((ElementHandlerDefault)child).elementId;
        // Only namespace 0 is matched, and each label is a fixed enum ordinal, so the labels stay
        // right only while ElementNames keeps its current order.
        if (namespace == 0)
        {
            // case labels are ElementNames ordinals of the color transform elements
            switch (name.ordinal())
            {
                // Every listed ordinal takes the same path into one shared list, so the kind of
                // transform is known only from the stored child itself; a new transform kind needs
                // its ordinal added here.
                case 392:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 397:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 399:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 557:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 558:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 559:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 801:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1317:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1334:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1336:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1337:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1338:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1425:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1426:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1427:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1472:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1473:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1609:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1610:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 1611:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2081:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2082:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2083:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2179:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2180:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2181:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2240:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
                case 2639:
                    setEgColorTransform((ElementHandlerDefault)child);
                    return;
            }
        }
        // Anything unmatched, including a child from a non-zero namespace, falls through to the
        // base handler and is not stored here.
        super.attachChild(child);
    }

}
