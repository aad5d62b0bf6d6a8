/*
 * Builds one item record from its element: startElement parses attributes i and r as Long through
 * getLong and t through STItemType.fromValue, and attachChild appends every matching CTX child
 * handler to the list x in the order it receives them. The boxed fields and the list remain null
 * when their attribute or child is missing. Children that match neither the namespace nor the
 * ordinal go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTI extends ElementHandlerDefault  {

    /**
     * Created on the first CTX child; null means none arrived.
     */
    public List<CTX> x;
    public Long i;
    public Long r;
    public STItemType t;
    
    public CTI(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setX( CTX val) {
        if ( x == null )
            x = new ArrayList<CTX>();
        x.add( val );
    }

    public void setI( Long val) {
        i = val;
    }

    public void setR( Long val) {
        r = val;
    }

    public void setT( STItemType val) {
        t = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "i" );
        if ( attrVal != null ) setI(getLong( attrVal ) );

        attrVal = getValue( atts, "r" );
        if ( attrVal != null ) setR(getLong( attrVal ) );

        attrVal = getValue( atts, "t" );
        // Conversion of t is left entirely to STItemType.fromValue; its result is stored as
        // returned.
        if ( attrVal != null ) setT(STItemType.fromValue( attrVal ) );

        super.startElement( uri, localName, qName, atts );
    }

    @Override
    public void attachChild( IElementHandler eh ) {
        // children are matched by namespace id and element ordinal
        switch( ( (ElementHandlerDefault) eh).namespaceId ) {
        case 28:
            switch( ( (ElementHandlerDefault) eh).elementId.ordinal() ) {
                // Each child with this ordinal is cast to CTX and appended; a handler of another
                // class here throws ClassCastException.
                case 2838:
                    setX( (CTX) eh );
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
