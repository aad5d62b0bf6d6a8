/*
 * Builds an object from one SAX element. startElement copies the optional "id" attribute into a
 * field. attachChild receives finished child handlers, keeps an extension-list child and passes
 * every other child to ElementHandlerDefault.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDatastoreItem extends ElementHandlerDefault {
    public String id;
    public CTExtensionList extLst;

    public CTDatastoreItem(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }

    public void setId(String val) {
        this.id = val;

    }

    /**
     * When "id" is absent, setId is not called, so the field stays null. The attribute is read
     * before the base handler runs its own start logic.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val = getValue(attributes, "id");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setId(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public void attachChild(IElementHandler eh) {
        // Children are matched by namespace id and by the ordinal of their ElementNames value, so
        // reordering that enum would change which case fires. The cast requires every child to be
        // an ElementHandlerDefault.
        if (((ElementHandlerDefault) eh).namespaceId == 60) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {        // Initialize the correct variable depending on the child
                case 1170: // extLst
                    setExtLst((CTExtensionList) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
