/*
 * Holds an icon set definition: startElement reads iconSet through STIconSetType.fromValue and
 * three flags through getBoolean, and attachChild appends each CTCfvo child to the cfvo list.
 * Because each child is appended as it is attached, position in cfvo follows the order attachChild
 * receives them. Attribute fields stay null when absent, letting callers tell a missing flag from
 * an explicit false.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIconSet extends ElementHandlerDefault  {

    public List<CTCfvo> cfvo;
    public STIconSetType iconSet;
    public Boolean percent;
    public Boolean reverse;
    public Boolean showValue;
    
    public CTIconSet(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    /**
     * Lazily creates the list, then appends; repeated calls accumulate and never replace.
     */
    public void setCfvo( CTCfvo val) {
        if ( cfvo == null )
            cfvo = new ArrayList<CTCfvo>();
        cfvo.add( val );
    }

    public void setIconSet( STIconSetType val) {
        iconSet = val;
    }

    public void setPercent( Boolean val) {
        percent = val;
    }

    public void setReverse( Boolean val) {
        reverse = val;
    }

    public void setShowValue( Boolean val) {
        showValue = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "iconSet" );
        if ( attrVal != null ) setIconSet(STIconSetType.fromValue( attrVal ) );

        attrVal = getValue( atts, "percent" );
        if ( attrVal != null ) setPercent(getBoolean( attrVal ) );

        attrVal = getValue( atts, "reverse" );
        if ( attrVal != null ) setReverse(getBoolean( attrVal ) );

        attrVal = getValue( atts, "showValue" );
        if ( attrVal != null ) setShowValue(getBoolean( attrVal ) );

        // The base startElement runs last, after all four attributes are stored.
        super.startElement( uri, localName, qName, atts );
    }

    @Override
    public void attachChild( IElementHandler eh ) {
        // children are matched by namespace id and element ordinal
        switch( ( (ElementHandlerDefault) eh).namespaceId ) {
        case 28:
            switch( ( (ElementHandlerDefault) eh).elementId.ordinal() ) {
                // Children with this ordinal in namespace 28 must be CTCfvo handlers; they are
                // cast and appended, while other children fall to the base class.
                case 697:
                    setCfvo( (CTCfvo) eh );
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
