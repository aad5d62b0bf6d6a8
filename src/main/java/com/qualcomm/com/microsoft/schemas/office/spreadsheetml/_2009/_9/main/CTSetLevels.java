/*
 * Parses a set levels element. startElement stores the optional count attribute, and attachChild
 * appends each set level child to a list. count is kept exactly as read; nothing here compares it
 * with the size of the list.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTSetLevels extends ElementHandlerDefault {
    public List<CTSetLevel> setLevel;
    /**
     * count is boxed and stays null when the attribute is absent.
     */
    public Long count;

    public CTSetLevels(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setSetLevel(CTSetLevel val) {
        // The list is created on the first child, so with no children setLevel stays null whatever
        // count says. For example, count 3 with two children leaves a two-entry list alongside
        // count 3.
        if (setLevel == null) setLevel = new ArrayList<CTSetLevel>();
        setLevel.add(val);
    }

    public void setCount(Long val) {
        count = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "count");
        if (attrVal != null) setCount(getLong(attrVal));
		super.startElement(uri, localName, qName, atts);
    }

    @Override
	public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 2236:
                setSetLevel((CTSetLevel)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
