/*
 * Collects the Map and Schema children of a map info element into two lists and records its
 * SelectionNamespaces attribute. startElement stores the attribute before the base handler runs,
 * and attachChild appends child handlers by element id.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMapInfo extends ElementHandlerDefault {

    public List<CTMap> map ;
    public List<CTSchema> schema ;
    public String selectionNamespaces ;

    public CTMapInfo(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Both list setters create their list on first use. A map info with two Map children and no
     * Schema child ends with map of size 2 and schema null.
     */
    public void setMap(CTMap val) {
        if (this.map == null)
            map = new ArrayList<CTMap>();

        this.map.add(val);
    }

    public void setSchema(CTSchema val) {
        if (this.schema == null)
            schema = new ArrayList<CTSchema>();

        this.schema.add(val);
    }

    public void setSelectionNamespaces(String val) {
        selectionNamespaces = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "SelectionNamespaces");
        if (attrVal != null) {
            setSelectionNamespaces(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
        return;
    }

    public void attachChild(IElementHandler eh) {
        // Element ids are matched by ordinal in namespace 28, and anything else falls through to
        // the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case ElementNames.ID_Map:
                    setMap((CTMap) eh);
                    return;
                case ElementNames.ID_Schema:
                    setSchema((CTSchema) eh);
                    return;
            }

        }
        super.attachChild(eh);
    }

}
