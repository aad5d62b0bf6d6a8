/*
 * Keeps an element's content in one of two fields, chosen in attachChild by the child's ordinal
 * within namespace 69. Ordinal 2119 stores a CTTextBody as rich, and ordinal 2685 stores a
 * CTTextData as txData.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTText extends ElementHandlerDefault {
	public CTText(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
    public CTTextBody rich;
    public void setRich( CTTextBody val ){
        this.rich=val;
    }

    public CTTextData txData;
    public void setTxData( CTTextData val ){
        this.txData=val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Both fields may end up set if both children appear, since nothing here requires only one
        // of them. Unmatched children go to the base class.
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 2119:
                    setRich((CTTextBody)eh);
                    return;
                case 2685:
                    setTxData((CTTextData)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
