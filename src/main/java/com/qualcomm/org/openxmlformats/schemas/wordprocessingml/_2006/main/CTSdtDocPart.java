/*
 * Stores three single-valued children of an element. attachChild routes namespace 35 ordinals 1061
 * and 1062 to CTString fields and 1066 to a CTOnOff field, passing any other child to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTSdtDocPart extends ElementHandlerDefault {
    /**
     * All three fields stay null unless a matching child is attached, and a repeated child
     * overwrites the previous value.
     */
    public CTString docPartCategory;
    public CTString docPartGallery;
    public CTOnOff docPartUnique;
    public CTSdtDocPart(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    public void setDocPartCategory(CTString val) {docPartCategory=val;}
    public void setDocPartGallery(CTString val) {docPartGallery=val;}
    public void setDocPartUnique(CTOnOff val) {docPartUnique=val;}


    /**
     * The casts tie each ordinal to one type, so a handler of any other class arriving with one of
     * these ordinals throws ClassCastException.
     */
    @Override public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId==35) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 1061 :
                setDocPartCategory((CTString)eh);
                return;
            case 1062 :
                setDocPartGallery((CTString)eh);
                return;
            case 1066 :
                setDocPartUnique((CTOnOff)eh);
                return;
        }
        super.attachChild(eh);
    }
}
