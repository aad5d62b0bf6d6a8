/*
 * Keeps only one kind of child. attachChild stores a namespace-69 child with ordinal 1170 in
 * extLst, with the last such child winning, and hands all other children to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTickLabels extends ElementHandlerDefault {
	public CTTickLabels(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    /**
     * Stays null when no matching child is attached.
     */
    public CTExtensionList extLst;
    public void setExtLst( CTExtensionList val ){
        this.extLst=val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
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
