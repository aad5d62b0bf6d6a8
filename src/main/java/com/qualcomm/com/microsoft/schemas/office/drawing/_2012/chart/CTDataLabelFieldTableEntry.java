/*
 * Fills one entry from its namespace-44 children. Ordinal 1023 is kept as a string-data handler,
 * while ordinals 1182 and 2697 supply only their character data, as the f and txfldGUID strings.
 * Unmatched children are handed to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrData;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDataLabelFieldTableEntry extends ElementHandlerDefault {

    /**
     * f and txfldGUID hold text, not handlers. Each stays null until its child is attached, and a
     * repeated child overwrites the earlier text.
     */
    public String f;
    public CTStrData dlblFieldTableCache;
    public String txfldGUID;

    public CTDataLabelFieldTableEntry(final int namespaceIndex, final ElementNames elementName) {
        super(namespaceIndex, elementName);
    }

    public void setDlblFieldTableCache(final CTStrData value) {
        dlblFieldTableCache = value;
    }

    public void setF(final String value) {
        f = value;
    }

    public void setTxfldGUID(final String value) {
        txfldGUID = value;
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 44) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1023:
                    setDlblFieldTableCache((CTStrData)eh);
                    return;
                case 1182:
                    // The text is taken when the child is attached, and the child handler itself
                    // is not kept.
                    setF(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 2697:
                    setTxfldGUID(((ElementHandlerDefault) eh).getCDATA());
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
