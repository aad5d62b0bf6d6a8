/*
 * Builds a list of CTRgbColor child handlers, appending each matching child as it is attached, so
 * list position follows the order attachChild receives them. The list is null until the first one
 * arrives, and no attributes are read here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTIndexedColors extends ElementHandlerDefault  {

    public List<CTRgbColor> rgbColor;
    
    public CTIndexedColors(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setRgbColor( CTRgbColor val) {
        if ( rgbColor == null )
            rgbColor = new ArrayList<CTRgbColor>();
        rgbColor.add( val );
    }

    @Override
    public void attachChild( IElementHandler eh ) {
        // children are matched by namespace id and element ordinal
        switch( ( (ElementHandlerDefault) eh).namespaceId ) {
        case 28:
            switch( ( (ElementHandlerDefault) eh).elementId.ordinal() ) {
                // Only this ordinal in namespace 28 is collected; the child must be a CTRgbColor
                // or the cast throws ClassCastException.
                case 2116:
                    setRgbColor( (CTRgbColor) eh );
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
