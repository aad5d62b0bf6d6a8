/*
 * Accumulates child handlers with ordinal 2166 in namespace 4 into the rule list in the order they
 * arrive; other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRules extends ElementHandlerDefault {
    /**
     * Created lazily by setRule, so it is null when no matching child was attached.
     */
    public List<CTNumericRule> rule;
    /* constructors */
    public CTRules(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setRule(CTNumericRule val) {
        if(null == rule) rule = new ArrayList<CTNumericRule>();
        rule.add( val);
    }

    @Override
    public void attachChild( IElementHandler eh) {
        if ( ((ElementHandlerDefault)eh).namespaceId == 4) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2166:
                    // The cast requires that the handler attached under this ordinal is a
                    // CTNumericRule.
                    setRule( (CTNumericRule)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh); // make sure to call base
    }
}
