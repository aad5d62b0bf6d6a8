/*
 * Collects a graphic-data element. Its uri attribute is copied into the uri field before the base
 * startElement runs. Every attached child handler, whatever its namespace or element, is appended
 * to the any list in arrival order instead of being passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Purpose: Graphical object data.
public class CTGraphicalObjectData extends ElementHandlerDefault {

    public List<ElementHandlerDefault> any;
    
    public String uri;
    
    public CTGraphicalObjectData(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAny(ElementHandlerDefault val) {
        // The list is created lazily, so any stays null until the first child arrives and readers
        // must treat null as no children.
        if (any == null) {
            any = new ArrayList<ElementHandlerDefault>();
        }
        any.add(val);
    }

    public void setUri(String val) {
        uri = val;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "uri");
        if (attrVal != null) {
            setUri(attrVal);
        }
        // The uri parameter is the element's namespace URI, handed on to super; it shadows the
        // field and is unrelated to the uri attribute stored above.
        super.startElement(uri, localName, qName, atts);
    }
    
    @Override
    public void attachChild(IElementHandler eh) {
        setAny((ElementHandlerDefault) eh);
    }
    
}
