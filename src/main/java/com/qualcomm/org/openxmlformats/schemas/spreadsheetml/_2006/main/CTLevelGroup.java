/*
 * Parses a level group element. startElement copies five optional attributes into fields,
 * converting id to Integer via getInteger and keeping the rest as text, and then calls the base
 * handler. attachChild keeps one groupMembers child handler and passes every other child to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLevelGroup extends ElementHandlerDefault {

    /**
     * This is single-valued: a second groupMembers child attached to the same element replaces the
     * first.
     */
    public CTGroupMembers groupMembers;
    public String caption;
    public Integer id;
    public String name;
    public String uniqueName;
    public String uniqueParent;

    public CTLevelGroup(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setGroupMembers(CTGroupMembers val) {
        groupMembers = val;
    }

    public void setCaption(String val) {
        caption = val;
    }

    public void setId(Integer val) {
        id = val;
    }

    public void setName(String val) {
        name = val;
    }

    public void setUniqueName(String val) {
        uniqueName = val;
    }

    public void setUniqueParent(String val) {
        uniqueParent = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "caption");
        if (attrVal != null) {
            setCaption(attrVal);
        }
        // id is the one numeric attribute, and it is boxed so that null still marks it as absent.
        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(getInteger(attrVal));
        }
        attrVal = getValue(atts, "name");
        if (attrVal != null) {
            setName(attrVal);
        }
        attrVal = getValue(atts, "uniqueName");
        if (attrVal != null) {
            setUniqueName(attrVal);
        }
        attrVal = getValue(atts, "uniqueParent");
        if (attrVal != null) {
            setUniqueParent(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
        return;
    }

    public void attachChild(IElementHandler eh) {
        // Only a handler with namespace id 28 and element id groupMembers is kept here. The cast
        // assumes the handler built for that element is a CTGroupMembers.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case ElementNames.ID_groupMembers:
                    setGroupMembers((CTGroupMembers) eh);
                    return;
            }

        }
        super.attachChild(eh);
    }


}
