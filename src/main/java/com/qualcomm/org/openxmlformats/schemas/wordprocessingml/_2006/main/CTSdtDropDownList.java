/*
 * Records the lastValue attribute of a drop-down element and collects its list-item children in
 * order. startElement copies the raw attribute string, and attachChild appends every namespace 35
 * child with ordinal 1581 to listItem as a CTSdtListItem.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtDropDownList extends ElementHandlerDefault {
    /**
     * Null until the first item arrives, so an element with no items leaves it null rather than
     * empty; items stay in document order, duplicates included.
     */
    public List<CTSdtListItem> listItem;
    public String lastValue;
    public CTSdtDropDownList(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    public void setListItem(CTSdtListItem val) {
        if(listItem==null)listItem=new ArrayList<CTSdtListItem>();
        listItem.add(val);
    }
    /**
     * Stores the string exactly as read, without checking it against any item's value.
     */
    public void setLastValue(String val) {lastValue=val;}

    /**
     * lastValue is set only when the attribute is present, and before super.startElement runs.
     */
    @Override public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {String attrVal;
        if((attrVal=getValue(atts,"lastValue"))!=null)
        {
            setLastValue(attrVal);
        }
        super.startElement(uri,localName,qName,atts);}


    /**
     * Ordinal 1581 is cast to CTSdtListItem, so a handler of another type there throws
     * ClassCastException. All other children go to super.attachChild.
     */
    @Override public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId==35) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 1581 :
                setListItem((CTSdtListItem)eh);
                return;
        }
        super.attachChild(eh);
    }
}
