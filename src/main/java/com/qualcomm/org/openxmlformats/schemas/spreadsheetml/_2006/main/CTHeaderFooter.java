/*
 * Collects a header/footer element's settings while a SAX parse walks it: startElement reads four
 * boolean attributes into boxed fields, then attachChild receives each finished child handler and
 * stores its character data in one of six string fields, picked by namespace id and ordinal. Every
 * field stays null until its attribute or child is seen, so null means absent rather than false or
 * empty. Children that match no case are passed to the base class unchanged.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHeaderFooter extends ElementHandlerDefault  {

    /**
     * The six String fields hold character data of child elements and are filled in attachChild;
     * the four Boolean fields come from attributes in startElement.
     */
    public String evenFooter;
    public String evenHeader;
    public String firstFooter;
    public String firstHeader;
    public String oddFooter;
    public String oddHeader;
    public Boolean alignWithMargins;
    public Boolean differentFirst;
    public Boolean differentOddEven;
    public Boolean scaleWithDoc;
    
    public CTHeaderFooter(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setEvenFooter( String val) {
        evenFooter = val;
    }

    public void setEvenHeader( String val) {
        evenHeader = val;
    }

    public void setFirstFooter( String val) {
        firstFooter = val;
    }

    public void setFirstHeader( String val) {
        firstHeader = val;
    }

    public void setOddFooter( String val) {
        oddFooter = val;
    }

    public void setOddHeader( String val) {
        oddHeader = val;
    }

    public void setAlignWithMargins( Boolean val) {
        alignWithMargins = val;
    }

    public void setDifferentFirst( Boolean val) {
        differentFirst = val;
    }

    public void setDifferentOddEven( Boolean val) {
        differentOddEven = val;
    }

    public void setScaleWithDoc( Boolean val) {
        scaleWithDoc = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        // An attribute is applied only when getValue returns non-null, so a missing one leaves its
        // field as it was (null on a fresh handler); the text is converted by the base class's
        // getBoolean.
        String attrVal = getValue( atts, "alignWithMargins" );
        if ( attrVal != null ) setAlignWithMargins(getBoolean( attrVal ) );

        attrVal = getValue( atts, "differentFirst" );
        if ( attrVal != null ) setDifferentFirst(getBoolean( attrVal ) );

        attrVal = getValue( atts, "differentOddEven" );
        if ( attrVal != null ) setDifferentOddEven(getBoolean( attrVal ) );

        attrVal = getValue( atts, "scaleWithDoc" );
        if ( attrVal != null ) setScaleWithDoc(getBoolean( attrVal ) );

        // The base handler's startElement runs only after this element's own attributes are
        // stored.
        super.startElement( uri, localName, qName, atts );
    }

    @Override
    public void attachChild( IElementHandler eh ) {
        // children are matched by namespace id and element ordinal
        switch( ( (ElementHandlerDefault) eh).namespaceId ) {
        // Only namespace id 28 is examined further; a child in any other namespace goes to the
        // base class.
        case 28:
            switch( ( (ElementHandlerDefault) eh).elementId.ordinal() ) {
                // Each listed ordinal sends a child's getCDATA text to one field by plain
                // assignment, so if two children share an ordinal the later one overwrites the
                // earlier.
                case 1164:
                    setEvenFooter( ( (ElementHandlerDefault ) eh).getCDATA() );
                    break;
                case 1165:
                    setEvenHeader( ( (ElementHandlerDefault ) eh).getCDATA() );
                    break;
                case 1224:
                    setFirstFooter( ( (ElementHandlerDefault ) eh).getCDATA() );
                    break;
                case 1225:
                    setFirstHeader( ( (ElementHandlerDefault ) eh).getCDATA() );
                    break;
                case 1817:
                    setOddFooter( ( (ElementHandlerDefault ) eh).getCDATA() );
                    break;
                case 1818:
                    setOddHeader( ( (ElementHandlerDefault ) eh).getCDATA() );
                    break;
                // Same namespace but an unlisted ordinal: handled by the base class, as in the
                // outer default.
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
