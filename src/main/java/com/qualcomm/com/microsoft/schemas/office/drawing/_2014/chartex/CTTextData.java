/*
 * Collects an element's mixed children. attachChild appends each namespace-69 child with ordinal
 * 1182 or 2748 to the shared content list in arrival order, and passes every other child to the
 * base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTTextData extends ElementHandlerDefault {
	public CTTextData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    /**
     * Entries of both kinds are mixed here, so read each entry's elementId to tell them apart. The
     * list is null until the first match.
     */
    public List<ElementHandlerDefault> content;
    public void setContent( ElementHandlerDefault val ){
        if(content==null) content=new ArrayList<ElementHandlerDefault>();
        content.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 1182:
                    setContent(((ElementHandlerDefault)eh));
                    return;
                case 2748:
                    setContent(((ElementHandlerDefault)eh));
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
