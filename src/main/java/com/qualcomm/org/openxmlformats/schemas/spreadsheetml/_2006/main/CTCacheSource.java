/*
 * Reads a connection id and a type attribute from one element and stores whichever of three
 * recognised child handlers are attached. startElement fills the attribute fields before deferring
 * to the base class. attachChild stores matching children, overwriting any earlier child of the
 * same kind.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheSource extends ElementHandlerDefault {

    public CTCacheSource(final int nsId, final ElementNames eId) {
        super(nsId, eId);
    }

    public void setConsolidation(final CTConsolidation consolidation) {
        this.consolidation = consolidation;
    }

    public void setExtLst(final CTExtensionList extLst) {
        this.extLst = extLst;
    }

    public void setWorksheetSource(final CTWorksheetSource worksheetSource) {
        this.worksheetSource = worksheetSource;
    }

    public void setConnectionId(final Long connectionId) {
        this.connectionId = connectionId;
    }

    public void setType(final STSourceType type) {
        this.type = type;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName,
            final Attributes atts) throws SAXException {
        String val;
        val = getValue(atts, "connectionId");
        if (val != null) {
            setConnectionId(getLong(val));
        }
        val = getValue(atts, "type");
        if (val != null) {
            // The raw text is converted through STSourceType.fromValue; the field stays null when
            // the attribute is absent.
            setType(STSourceType.fromValue(val));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // Only namespace 28 children with one of the three ordinals below are kept; all others
        // reach the base handler.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Each case must match the ElementNames declaration order and the concrete handler
            // class created for that element, since the cast depends on both.
            case 820:
                setConsolidation((CTConsolidation) eh);
                return;
            case 1170:
                setExtLst((CTExtensionList) eh);
                return;
            case 2821:
                setWorksheetSource((CTWorksheetSource) eh);
                return;
            default:
                break;
            }
        }
        super.attachChild(eh);
    }

    public CTConsolidation consolidation;

    public CTExtensionList extLst;

    public CTWorksheetSource worksheetSource;

    public Long connectionId;

    public STSourceType type;

}
