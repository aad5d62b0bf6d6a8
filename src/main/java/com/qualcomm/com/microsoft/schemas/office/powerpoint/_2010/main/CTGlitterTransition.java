/*
 * Handler that maps its dir and pattern attributes to enum constants through each enum's fromValue
 * when the element starts, then passes the event to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STTransitionSideDirectionType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGlitterTransition extends ElementHandlerDefault{

    /**
     * dir and pattern are set independently, and either one stays null when its attribute is
     * missing.
     */
    public STTransitionSideDirectionType dir;

    public void setDir(STTransitionSideDirectionType dir){
        this.dir = dir;
    }

    public STTransitionPattern pattern;

    public void setPattern(STTransitionPattern pattern){
        this.pattern = pattern;
    }

    public CTGlitterTransition(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"dir");
        if (attValue!=null) {
            setDir(STTransitionSideDirectionType.fromValue( attValue )); 
        }
        attValue = getValue(atts,"pattern");
        if (attValue!=null) {
            // STTransitionPattern is resolved from this class's own package, while the direction
            // enum is imported from another schema package.
            setPattern(STTransitionPattern.fromValue( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


}
