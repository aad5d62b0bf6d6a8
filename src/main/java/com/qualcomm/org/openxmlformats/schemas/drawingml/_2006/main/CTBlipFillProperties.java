/*
 * Builds the in-memory form of one parsed element during SAX parsing. startElement reads the
 * optional dpi and rotWithShape attributes into boxed fields, then passes the event to the base
 * handler. attachChild receives each child handler and stores it in one of four typed fields,
 * chosen by the child's ElementNames ordinal. A field stays null when its attribute or child never
 * appears, so readers must null-check every field.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBlipFillProperties extends ElementHandlerDefault {

    public CTBlip blip;
    public CTRelativeRect srcRect;
    public CTStretchInfoProperties stretch;
    public CTTileInfoProperties tile;
    /**
     * Boxed so that null means the dpi attribute was absent; only startElement fills it, using the
     * inherited getLong conversion.
     */
    public java.lang.Long dpi;
    public java.lang.Boolean rotWithShape;


    public CTBlipFillProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBlip(CTBlip val) {
        this.blip = val;
    }

    public void setSrcRect(CTRelativeRect val) {
        this.srcRect = val;
    }

    public void setStretch(CTStretchInfoProperties val) {
        this.stretch = val;
    }

    public void setTile(CTTileInfoProperties val) {
        this.tile = val;
    }

    public void setDpi(java.lang.Long val) {
        this.dpi = val;
    }

    public void setRotWithShape(java.lang.Boolean val) {
        this.rotWithShape = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String v = getValue(atts, "dpi");
        if (v != null) {
            setDpi(getLong(v));
        }
        v = getValue(atts, "rotWithShape");
        if (v != null) {
            setRotWithShape(getBoolean(v));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only children whose namespaceId is 0 are matched. The case labels are ElementNames
        // ordinals, so they shift if that enum's constants are reordered. A child that reaches a
        // case but has a different handler class fails its cast with ClassCastException.
        if (((ElementHandlerDefault) eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 552:
                    setBlip((CTBlip) eh);
                    return;

                case 2391:
                    setSrcRect((CTRelativeRect) eh);
                    return;

                case 2426:
                    setStretch((CTStretchInfoProperties) eh);
                    return;

                case 2621:
                    setTile((CTTileInfoProperties) eh);
                    return;

            }
        }
        // Children from other namespaces, or with ordinals not listed above, are handed to the
        // base class unchanged.
        super.attachChild(eh);
    }
}
