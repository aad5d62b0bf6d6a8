/*
 * Parses a slicer element. startElement reads ten optional attributes: cache, caption, name and
 * style as text; columnCount, level and startItem as boxed Long; lockedPosition and showCaption as
 * Boolean; and rowHeight as a primitive long. attachChild keeps only the extension list child from
 * namespace 60 and passes other children to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTSlicer extends ElementHandlerDefault {
    public CTExtensionList extLst;
    public String cache;
    public String caption;
    public Long columnCount;
    public Long level;
    public Boolean lockedPosition;
    public String name;
    /**
     * Unlike the other numeric fields, rowHeight is a primitive long, so it stays 0 instead of
     * null when the attribute is absent.
     */
    public long rowHeight;
    public Boolean showCaption;
    public Long startItem;
    public String style;

    public CTSlicer(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    public void setCache(String val) {
        cache = val;
    }

    public void setCaption(String val) {
        caption = val;
    }

    public void setColumnCount(Long val) {
        columnCount = val;
    }

    public void setLevel(Long val) {
        level = val;
    }

    public void setLockedPosition(Boolean val) {
        lockedPosition = val;
    }

    public void setName(String val) {
        name = val;
    }

    public void setRowHeight(long val) {
        rowHeight = val;
    }

    public void setShowCaption(Boolean val) {
        showCaption = val;
    }

    public void setStartItem(Long val) {
        startItem = val;
    }

    public void setStyle(String val) {
        style = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "cache");
        if (attrVal != null) setCache(attrVal);
        attrVal = getValue(atts, "caption");
        if (attrVal != null) setCaption(attrVal);
        attrVal = getValue(atts, "columnCount");
        // columnCount, level and startItem are read with getLong and stay null when their
        // attributes are missing, so callers must check them before unboxing.
        if (attrVal != null) setColumnCount(getLong(attrVal));
        attrVal = getValue(atts, "level");
        if (attrVal != null) setLevel(getLong(attrVal));
        attrVal = getValue(atts, "lockedPosition");
        if (attrVal != null) setLockedPosition(getBoolean(attrVal));
        attrVal = getValue(atts, "name");
        if (attrVal != null) setName(attrVal);
        attrVal = getValue(atts, "rowHeight");
        // rowHeight goes through getlong rather than getLong, to match its primitive setter.
        if (attrVal != null) setRowHeight(getlong(attrVal));
        attrVal = getValue(atts, "showCaption");
        if (attrVal != null) setShowCaption(getBoolean(attrVal));
        attrVal = getValue(atts, "startItem");
        if (attrVal != null) setStartItem(getLong(attrVal));
        attrVal = getValue(atts, "style");
        if (attrVal != null) setStyle(attrVal);
		super.startElement(uri, localName, qName, atts);
    }

    @Override
	public void attachChild(IElementHandler eh) {
        // Ordinal 1170 is the same extension-list case that CTPivotEdit handles. A repeated child
        // replaces the earlier list.
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 1170:
                setExtLst((CTExtensionList)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
