/*
 * Holds a set of slicer styles together with the defaultSlicerStyle attribute. The attribute is
 * read when the element starts. Each slicer style child, ordinal 2329 in namespace id 60, is
 * appended to a list as the parser attaches it, and other children go to the inherited
 * attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * slicerStyles 
 * 
 * Container for Set of Slicer Style Definitions
 */
public class CTSlicerStyles extends ElementHandlerDefault 
{
    /**
     * Stays null until the first style is attached. The list follows attach order, and styles with
     * the same name are not merged.
     */
    public List<CTSlicerStyle> slicerStyle;
    /**
     * Kept as raw text; nothing here checks that it names a style in the list.
     */
    public String defaultSlicerStyle;


    public CTSlicerStyles(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }
    
    public void setSlicerStyle(CTSlicerStyle val)
    {
        if(slicerStyle == null)
                slicerStyle = new ArrayList<>();
        
        slicerStyle.add(val);
    } 
        
    public void setDefaultSlicerStyle(String val)
    {
        defaultSlicerStyle = val;
    } 
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        attrVal= getValue(atts, "defaultSlicerStyle");
        if(attrVal != null)
            setDefaultSlicerStyle(attrVal);
        
        super.startElement(uri, localName, qName, atts);
    }        
    
    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault)eh).namespaceId == 60)
        {
            switch(((ElementHandlerDefault)eh).elementId.ordinal())
            {
                case 2329: setSlicerStyle((CTSlicerStyle)eh);return;
                default:break;
            }
        }
        super.attachChild(eh);
    } 
}
