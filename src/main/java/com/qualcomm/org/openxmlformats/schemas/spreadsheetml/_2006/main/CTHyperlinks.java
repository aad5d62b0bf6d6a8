/*
 * Gathers hyperlink child handlers into a list as the parser attaches them; it reads no attributes
 * of its own. The list is created on the first matching child, so null means no hyperlinks were
 * seen, and each child is appended in the order attachChild receives it.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTHyperlinks extends ElementHandlerDefault  {

    public List<CTHyperlink> hyperlink;
    
    public CTHyperlinks(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    /**
     * Appends rather than replaces; the list is allocated lazily on first use.
     */
    public void setHyperlink( CTHyperlink val) {
        if ( hyperlink == null )
            hyperlink = new ArrayList<CTHyperlink>();
        hyperlink.add( val );
    }

    @Override
    public void attachChild( IElementHandler eh ) {
        // children are matched by namespace id and element ordinal
        switch( ( (ElementHandlerDefault) eh).namespaceId ) {
        case 28:
            switch( ( (ElementHandlerDefault) eh).elementId.ordinal() ) {
                // The child at this ordinal must be a CTHyperlink handler, or the cast throws
                // ClassCastException.
                case 1428:
                    setHyperlink( (CTHyperlink) eh );
                    break;
                default:
                    super.attachChild( eh );
                    break;
            }
            break;
        default:
            super.attachChild( eh );
            break;
        }
    }
}
