/*
 * Captures the author and date attributes of a tracked-change element when the SAX parser opens
 * it, then passes the same attributes on to the CTMarkup handling. Subclasses read their own
 * attributes first and then call this startElement, so all levels of the chain are filled from one
 * start event.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTrackChange extends CTMarkup {

    /**
     * Stays null unless the element carries an author attribute; the text is stored exactly as
     * read.
     */
    public String author;
    public DateTime date;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTTrackChange(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setAuthor(String val) {
        this.author = val;
    }  

    public void setDate(DateTime val) {
        this.date = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "author");
        if (attrVal != null) {
            setAuthor(attrVal);
        }
        // The date text is wrapped in a DateTime as given; when the attribute is absent, date
        // stays null and no default is set.
        attrVal = getValue(atts, "date");
        if (attrVal != null) {
            setDate(new DateTime(attrVal));
        }
    
        // Runs after both attributes are stored, so the CTMarkup handling sees this element's
        // author and date already set.
        super.startElement(uri, localName, qName, atts);
    }  
}
