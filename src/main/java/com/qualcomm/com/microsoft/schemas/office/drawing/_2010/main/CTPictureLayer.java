/*
 * Parses a layer element: startElement stores the embed attribute, and attachChild gathers one
 * kind of child effect handler into imgEffect while passing every other child to the base class.
 * The list is created lazily, so it stays null for a layer with no collected effects.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPictureLayer extends ElementHandlerDefault {

    public String embed;
    public List<CTPictureEffect> imgEffect;

    public CTPictureLayer(int namespaceId, ElementNames elemId) {
        super(namespaceId, elemId);

    }

    /**
     * Appends instead of replacing, so duplicate effects are kept and the list order follows the
     * order in which children are attached.
     */
    public void setImgEffect(CTPictureEffect v) {
        if (imgEffect == null) {
            imgEffect = new ArrayList<CTPictureEffect>();
        }
        imgEffect.add(v);
    }

    public void setEmbed(String v) {
        embed = v;
    }

    /**
     * Receive Attribute Value
     */
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
        String val = getValue(atts, "embed");
        if (val != null) {
            setEmbed(val);
        }
        super.startElement(uri, localName, qName, atts);

    }

    /* attach Child Node */
    @Override
    public void attachChild(IElementHandler child) {

        // Both casts assume the child is an ElementHandlerDefault and, for the matched ordinal, a
        // CTPictureEffect; a child of any other type makes the cast throw ClassCastException.
        int id = ((ElementHandlerDefault) child).namespaceId;
        if (id == 41) {

            // image effect children are collected, anything else goes to the default handling
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 1450:
                setImgEffect((CTPictureEffect) child);
                break;
            default:
                super.attachChild(child);
                break;
            }

        } else {
            super.attachChild(child);
        }

    }
}
