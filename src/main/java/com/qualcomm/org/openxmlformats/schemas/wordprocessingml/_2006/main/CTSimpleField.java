/*
 * Collects one simple field during SAX parsing. startElement stores the dirty and fldLock flags as
 * ST_OnOff values and keeps the instr text as given. attachChild then sorts each finished child
 * handler by its namespace id and ElementNames ordinal. One ordinal goes to the single fldData
 * slot, a fixed set of others is appended to egpContent in arrival order, and anything unmatched
 * goes to the base class. The results stay in public fields for other code to read directly.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SimpleField
 *  This element contains a single text run, whose text contains
 *  the full text instructions for this field instead of requiring
 *  Begin, Separator, and End field marking run contents to denote
 *  the same information.
 */
public class CTSimpleField extends ElementHandlerDefault
{
    /** attribute dirty */
    public ST_OnOff dirty;

    /** attribute fldLock */
    public ST_OnOff fldLock;

    /** attribute instr */
    public String instr;

    /** 
     * Element fldData
     * <br>minoccurs 0
     * <br>schema type CT_Text
     */
    public CTText fldData;

    /** 
     * Element EG_PContent
     * <br>minoccurs 0
     * <br>maxoccurs unbounded
     * <br>schema type EG_PContent
     */
    public List<ElementHandlerDefault> egpContent;
    /**
     * Constructor for CTSimpleField
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTSimpleField(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /** 
     * Add an element to the list of sub-element values for <b>EG_PContent</b>
     */
    public void setEgpContent(ElementHandlerDefault val)
    {
        // The list is created lazily, so egpContent stays null, not empty, when no content child
        // is attached; readers must check for null.
        if (null == egpContent)
            egpContent = new ArrayList<>();
        egpContent.add(val);
    }

    /**
     * A later fldData child replaces the earlier one instead of being kept alongside it.
     */
    public void setFldData(CTText val)
    {
        this.fldData = val;
    }

    public void setDirty(ST_OnOff val)
    {
        this.dirty = val;
    }

    public void setFldLock(ST_OnOff val)
    {
        this.fldLock = val;
    }

    public void setInstr(String val)
    {
        this.instr = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // Only the three attributes named here are read. A missing one leaves its field unchanged,
        // and base handling runs after all three have been checked.
        String attrVal = getValue(atts, "dirty");
        if (null != attrVal)
        {
            setDirty(ST_OnOff.fromValue(attrVal));            
        }
        attrVal = getValue(atts, "fldLock");
        if (null != attrVal)
        {
            setFldLock(ST_OnOff.fromValue(attrVal));            
        }
        attrVal = getValue(atts, "instr");
        if (null != attrVal)
        {
            setInstr(attrVal);            
        }
        super.startElement(uri, localName, qName, atts);
    }

    /** Children are matched by namespace id and ElementNames ordinal; unmatched ones go to the default handler. */
    @Override
    public void attachChild(IElementHandler eh)
    {
        // The if guards only the switch that follows. A default break falls out to the namespace
        // 35 check, and a child matching neither reaches super.attachChild at the end. Casting eh
        // to ElementHandlerDefault throws ClassCastException for a handler of any other type.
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
        // Every ordinal listed under namespace 35 except 1234 adds to egpContent. For example, a
        // namespace 35 child with ordinal 512 is appended, while the same ordinal under namespace
        // 16 hits the first switch's default, fails the namespace 35 test, and goes to the base
        // handler.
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
        // Ordinal 1234 under namespace 35 is the one child stored as fldData. The cast requires
        // that child handler to be a CTText; otherwise ClassCastException is thrown before
        // anything is stored.
        case 1234:
            setFldData((CTText) eh);
            return;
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
        case 2454:
            setEgpContent((ElementHandlerDefault)eh);
            return;
        default:
            {
                break;
            }
        }
        // Reached only when no case above returned, so a child is handed either to a field of this
        // class or to the base handler, never both.
        super.attachChild(eh);
    }
}
