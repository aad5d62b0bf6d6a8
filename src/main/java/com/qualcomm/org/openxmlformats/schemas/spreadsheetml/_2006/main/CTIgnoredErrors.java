/*
 * Collects a container's children as the parser attaches them: one CTExtensionList kept in extLst
 * and any number of CTIgnoredError handlers appended to ignoredError in the order they arrive.
 * Both fields stay null until a matching child arrives, and no attributes are read here.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTIgnoredErrors extends ElementHandlerDefault  {

    public CTExtensionList extLst;
    public List<CTIgnoredError> ignoredError;
    
    public CTIgnoredErrors(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    /**
     * Plain assignment, so a second extension list child replaces the first.
     */
    public void setExtLst( CTExtensionList val) {
        extLst = val;
    }

    public void setIgnoredError( CTIgnoredError val) {
        if ( ignoredError == null )
            ignoredError = new ArrayList<CTIgnoredError>();
        ignoredError.add( val );
    }

    @Override
    public void attachChild( IElementHandler eh ) {
        // children are matched by namespace id and element ordinal
        switch( ( (ElementHandlerDefault) eh).namespaceId ) {
        case 28:
            switch( ( (ElementHandlerDefault) eh).elementId.ordinal() ) {
                // Ordinal 1170 expects a CTExtensionList and 1445 a CTIgnoredError; a handler of
                // another class at either ordinal fails the cast with ClassCastException.
                case 1170:
                    setExtLst( (CTExtensionList) eh );
                    break;
                case 1445:
                    setIgnoredError( (CTIgnoredError) eh );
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
