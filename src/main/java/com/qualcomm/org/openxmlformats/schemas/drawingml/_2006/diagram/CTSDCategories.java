/*
 * Builds and collects category children. createChild makes a CTSDCategory for ordinal 672 in
 * namespace 4, and once that child is finished attachChild appends it to cat. Both methods must
 * use the same ordinal, because attachChild's cast relies on createChild having built that type.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSDCategories extends ElementHandlerDefault {
    /**
     * Null until the first category is attached; duplicates are kept, in arrival order.
     */
    public List<CTSDCategory> cat;

    /* constructors */
    public CTSDCategories(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCat(CTSDCategory val) {
        if(null == cat) cat = new ArrayList<CTSDCategory>();
        cat.add( val);
    }

    @Override
    public void attachChild( IElementHandler eh) {
        if ( ((ElementHandlerDefault)eh).namespaceId == 4) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 672:
                    setCat( (CTSDCategory)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh); // make sure to call base
    }

    @Override
    public IElementHandler createChild( int namespaceId, ElementNames name) {
        if ( namespaceId == 4) {
            switch ( name.ordinal()) {
                case 672:
                    // The new handler is given namespace id 4, which is the value attachChild
                    // later checks before the cast.
                    return new CTSDCategory( 4, name);
                default:
                    break;
            }
        }
        return super.createChild( namespaceId, name);
    }
}
