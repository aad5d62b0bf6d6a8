/*
 * Reads the nine attributes of one element into typed fields when it starts, and has no child
 * handling of its own. Two enum attributes, horizontal and vertical, go through the fromValue
 * method of their own type. The others are converted with the base class's getLong, getInteger or
 * getBoolean helper. Every present attribute is stored through its setter, absent ones leave their
 * field null, and then the call is passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellAlignment extends ElementHandlerDefault {
    public STHorizontalAlignment horizontal;
    /**
     * indent, readingOrder and textRotation are Longs, while relativeIndent is the only Integer
     * field.
     */
    public Long indent;
    public Boolean justifyLastLine;
    public Long readingOrder;
    public Integer relativeIndent;
    public Boolean shrinkToFit;
    public Long textRotation;
    public STVerticalAlignment vertical;
    public Boolean wrapText;
    public CTCellAlignment( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    public void setHorizontal(STHorizontalAlignment val) {horizontal = val;}
    public void setIndent(Long val) {indent = val;}
    public void setJustifyLastLine(Boolean val) {justifyLastLine = val;}
    public void setReadingOrder(Long val) {readingOrder = val;}
    public void setRelativeIndent(Integer val) {relativeIndent = val;}
    public void setShrinkToFit(Boolean val) {shrinkToFit = val;}
    public void setTextRotation(Long val) {textRotation = val;}
    public void setVertical(STVerticalAlignment val) {vertical = val;}
    public void setWrapText(Boolean val) {wrapText = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            // Each block checks for null before converting, so a missing attribute never reaches a
            // conversion helper.
            attrVal = getValue(atts, "horizontal");
            if(attrVal != null ){
                // How text outside the enum is treated depends on STHorizontalAlignment.fromValue,
                // and the same holds for STVerticalAlignment.fromValue for vertical.
                setHorizontal( STHorizontalAlignment.fromValue(attrVal) );
            }
            attrVal = getValue(atts, "indent");
            if(attrVal != null ){
                setIndent( getLong(attrVal) );
            }
            attrVal = getValue(atts, "justifyLastLine");
            if(attrVal != null ){
                setJustifyLastLine( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "readingOrder");
            if(attrVal != null ){
                setReadingOrder( getLong(attrVal) );
            }
            attrVal = getValue(atts, "relativeIndent");
            if(attrVal != null ){
                setRelativeIndent( getInteger(attrVal) );
            }
            attrVal = getValue(atts, "shrinkToFit");
            if(attrVal != null ){
                setShrinkToFit( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "textRotation");
            if(attrVal != null ){
                setTextRotation( getLong(attrVal) );
            }
            attrVal = getValue(atts, "vertical");
            if(attrVal != null ){
                setVertical( STVerticalAlignment.fromValue(attrVal) );
            }
            // The Boolean flags justifyLastLine, shrinkToFit and wrapText all use getBoolean, so
            // they follow one parsing rule.
            attrVal = getValue(atts, "wrapText");
            if(attrVal != null ){
                setWrapText( getBoolean(attrVal) );
            }
        // The base handler is invoked last, after every present attribute has been stored.
        super.startElement(uri, localName, qName, atts);
    }

}
