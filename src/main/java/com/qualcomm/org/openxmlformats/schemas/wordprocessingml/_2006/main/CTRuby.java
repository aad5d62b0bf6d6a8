package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTRuby extends ElementHandlerDefault {

    /*

        Elements handled by this class:

        rt CT_RubyContent
        rubyBase CT_RubyContent
        rubyPr CT_RubyPr

    */

    public CTRubyContent rt;
    public CTRubyContent rubyBase;
    public CTRubyPr rubyPr;

    public CTRuby(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    public void setRt(CTRubyContent val) {
        rt = val;
    }

    public void setRubyBase(CTRubyContent val) {
        rubyBase = val;
    }

    public void setRubyPr(CTRubyPr val) {
        rubyPr = val;
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2157:
                    // The cast requires the handler for this ordinal to be a CTRubyContent; any
                    // other type would throw ClassCastException.
                    setRt((CTRubyContent) eh);
                    break;
                case 2164:
                    setRubyBase((CTRubyContent) eh);
                    break;
                case 2165:
                    setRubyPr((CTRubyPr) eh);
                    break;
                default:
                    super.attachChild(eh);
            }
            // Returning prevents the namespace 35 child from reaching the superclass call below a
            // second time.
            return;
        }
        super.attachChild(eh);
    }
}
