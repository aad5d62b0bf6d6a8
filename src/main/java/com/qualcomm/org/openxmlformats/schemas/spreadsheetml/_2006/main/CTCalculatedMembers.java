/*
 * Collects the repeated CTCalculatedMember children of one element into a list and records its
 * count attribute. startElement reads count and then delegates to the base handler. attachChild
 * appends each child with ordinal 657 in namespace 28 and forwards all others to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalculatedMembers extends ElementHandlerDefault {
    public List<CTCalculatedMember> calculatedMember;
    /**
     * count is kept as read and is not checked against the number of collected members.
     */
    public Long count;
    public CTCalculatedMembers( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    /**
     * The list is created on first use, so it remains null for an element with no matching
     * children. Members are appended in attachment order, and duplicates are kept.
     */
    public void setCalculatedMember(CTCalculatedMember val) {
        if(calculatedMember == null){
           calculatedMember = new ArrayList<>();
        }
        calculatedMember.add( val ); }
    public void setCount(Long val) {count = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            attrVal = getValue(atts, "count");
            if(attrVal != null ){
                setCount( getLong(attrVal) );
            }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler p) {
        // cases are ElementNames ordinals of children in namespace 28
        if (((ElementHandlerDefault) p).namespaceId == 28) switch ( ((ElementHandlerDefault) p).elementId.ordinal() ) {
            case 657:
                setCalculatedMember((CTCalculatedMember) p);
                return;
            default: break;
        }
        // Any child the switch does not match goes to the base class.
        super.attachChild(p);
    }

}
