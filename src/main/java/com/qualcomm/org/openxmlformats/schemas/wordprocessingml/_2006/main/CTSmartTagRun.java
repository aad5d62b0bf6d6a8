/*
 * Collects one smart tag run during SAX parsing. startElement stores the element and uri
 * attributes as plain strings, and attachChild sorts each child handler by namespace id and
 * ElementNames ordinal. Ordinal 2338 under namespace 35 fills the single smartTagPr slot, and a
 * fixed set of ordinals under namespaces 16 and 35 is appended to egpContent in arrival order.
 * Every other child goes to the base class. The sorting matches CTSimpleField's except that there
 * is no fldData slot.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SmartTagRun
 */
public class CTSmartTagRun extends ElementHandlerDefault
{
    /** attribute element */
    public String element;

    /** attribute uri */
    public String uri;

    /** 
     * Element smartTagPr
     * <br>minoccurs 0
     * <br>schema type CT_SmartTagPr
     */
    public CTSmartTagPr smartTagPr;

    /** 
     * Element EG_PContent
     * <br>minoccurs 0
     * <br>maxoccurs unbounded
     * <br>schema type EG_PContent
     */
    public List<ElementHandlerDefault> egpContent;
    /**
     * Constructor for CTSmartTagRun
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTSmartTagRun(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /** 
     * Add an element to the list of sub-element values for <b>EG_PContent</b>
     */
    public void setEgpContent(ElementHandlerDefault val)
    {
        // egpContent stays null until the first content child arrives, so a run with no content
        // leaves it null rather than an empty list.
        if (null == egpContent)
            egpContent = new ArrayList<>();
        egpContent.add(val);
    }

    /**
     * A second smartTagPr child overwrites the first instead of being kept.
     */
    public void setSmartTagPr(CTSmartTagPr val)
    {
        this.smartTagPr = val;
    }

    public void setElement(String val)
    {
        this.element = val;
    }

    public void setUri(String val)
    {
        this.uri = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // The startElement parameter named uri shadows the uri field. The parameter is the
        // element's namespace URI and is passed to the base handler unchanged, while the uri
        // attribute value is stored into the field through setUri.
        String attrVal = getValue(atts, "element");
        if (null != attrVal)
        {
            setElement(attrVal);            
        }
        attrVal = getValue(atts, "uri");
        if (null != attrVal)
        {
            setUri(attrVal);            
        }
        // Base handling runs only after both attributes have been checked and stored, and it
        // receives the original parameter values.
        super.startElement(uri, localName, qName, atts);
    }

    /** Children are matched by namespace id and ElementNames ordinal; unmatched ones go to the default handler. */
    @Override
    public void attachChild(IElementHandler eh)
    {
        // Only the switch is governed by this if. Unmatched ordinals fall through to the namespace
        // 35 check and then to the base handler. Casting to ElementHandlerDefault throws
        // ClassCastException for a handler of another type.
        if (((ElementHandlerDefault)eh).namespaceId == 16)
        switch (((ElementHandlerDefault)eh).elementId.ordinal())
        {
        case 1805:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1806:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        default:
            {
                break;
            }
        }
        if (((ElementHandlerDefault)eh).namespaceId == 35)
        switch (((ElementHandlerDefault)eh).elementId.ordinal())
        {
        case 512:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 574:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 575:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 796:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 797:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 883:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 888:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 889:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 890:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 891:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 892:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 893:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 894:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 895:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 976:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 998:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        // Ordinal 1234 is not listed here, so a namespace 35 child with that ordinal, which
        // CTSimpleField keeps as fldData, falls to the default and reaches super.attachChild.
        case 1235:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1428:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1461:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1708:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1709:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1710:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1711:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1712:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1713:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1896:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 1897:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 2001:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 2041:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 2206:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 2337:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        case 2338:
            // The cast requires the handler for ordinal 2338 to be a CTSmartTagPr; any other type
            // throws ClassCastException before smartTagPr is changed.
            setSmartTagPr((CTSmartTagPr) eh);
            return;
        case 2454:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        default:
            {
                break;
            }
        }
        // Reached only when no case returned, so a child goes either into this object's fields or
        // to the base handler, never both.
        super.attachChild(eh);
    }
}
