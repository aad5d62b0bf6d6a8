/*
 * Collects the attributes and selected child elements of one pivot hierarchy element as it is
 * parsed through SAX callbacks. The constructor nulls every field. startElement copies each
 * attribute that is present into its field, then hands off to the base class. attachChild files
 * child handlers from namespace 28 into extLst, members or mps and passes all other children to
 * the base class. Because absent attributes are never written, a null field tells a missing
 * attribute apart from an explicit false, and callers read the results straight from the public
 * fields.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotHierarchy extends ElementHandlerDefault
{

    public CTPivotHierarchy(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);

        // Null marks an attribute or child that never appeared; nothing in startElement or
        // attachChild writes a field unless its attribute or child is present.
        extLst = null;
        members = null;
        mps = null;
        caption = null;
        dragOff = null;
        dragToCol = null;
        dragToData = null;
        dragToPage = null;
        dragToRow = null;
        includeNewItemsInFilter = null;
        multipleItemSelectionAllowed = null;
        outline = null;
        showInFieldList = null;
        subtotalTop = null;
    }

    public void setExtLst(final CTExtensionList extLst)
    {
        this.extLst = extLst;
    }

    public void setMembers(final CTMembers members)
    {
        // The list is created only when the first members child arrives, so a hierarchy without
        // one keeps null rather than an empty list, and readers must check for null.
        if (this.members == null)
        {
            this.members = new ArrayList<>();
        }

        // Unlike the other setters, this one appends instead of replacing, so two members children
        // leave a list of size two in the order they were attached.
        this.members.add(members);
    }

    public void setMps(final CTMemberProperties mps)
    {
        this.mps = mps;
    }

    public void setCaption(final String caption)
    {
        this.caption = caption;
    }

    public void setDragOff(final Boolean dragOff)
    {
        this.dragOff = dragOff;
    }

    public void setDragToCol(final Boolean dragToCol)
    {
        this.dragToCol = dragToCol;
    }

    public void setDragToData(final Boolean dragToData)
    {
        this.dragToData = dragToData;
    }

    public void setDragToPage(final Boolean dragToPage)
    {
        this.dragToPage = dragToPage;
    }

    public void setDragToRow(final Boolean dragToRow)
    {
        this.dragToRow = dragToRow;
    }

    public void setIncludeNewItemsInFilter(final Boolean includeNewItemsInFilter)
    {
        this.includeNewItemsInFilter = includeNewItemsInFilter;
    }

    public void setMultipleItemSelectionAllowed(final Boolean multipleItemSelectionAllowed)
    {
        this.multipleItemSelectionAllowed = multipleItemSelectionAllowed;
    }

    public void setOutline(final Boolean outline)
    {
        this.outline = outline;
    }

    public void setShowInFieldList(final Boolean showInFieldList)
    {
        this.showInFieldList = showInFieldList;
    }

    public void setSubtotalTop(final Boolean subtotalTop)
    {
        this.subtotalTop = subtotalTop;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes atts) throws SAXException
    {
        String value;

        // Each attribute is handled the same way: a null from getValue means the attribute is
        // absent, and the field keeps its current value.
        value = getValue(atts, "caption");
        if (value != null)
        {
            setCaption(value);
        }

        value = getValue(atts, "dragOff");
        if (value != null)
        {
            // Flag attributes are converted with the inherited getBoolean, while caption above is
            // stored as the raw string.
            setDragOff(getBoolean(value));
        }

        value = getValue(atts, "dragToCol");
        if (value != null)
        {
            setDragToCol(getBoolean(value));
        }

        value = getValue(atts, "dragToData");
        if (value != null)
        {
            setDragToData(getBoolean(value));
        }

        value = getValue(atts, "dragToPage");
        if (value != null)
        {
            setDragToPage(getBoolean(value));
        }

        value = getValue(atts, "dragToRow");
        if (value != null)
        {
            setDragToRow(getBoolean(value));
        }

        value = getValue(atts, "includeNewItemsInFilter");
        if (value != null)
        {
            setIncludeNewItemsInFilter(getBoolean(value));
        }

        value = getValue(atts, "multipleItemSelectionAllowed");
        if (value != null)
        {
            setMultipleItemSelectionAllowed(getBoolean(value));
        }

        value = getValue(atts, "outline");
        if (value != null)
        {
            setOutline(getBoolean(value));
        }

        value = getValue(atts, "showInFieldList");
        if (value != null)
        {
            setShowInFieldList(getBoolean(value));
        }

        value = getValue(atts, "subtotalTop");
        if (value != null)
        {
            setSubtotalTop(getBoolean(value));
        }

        // The base class runs only after every attribute has been stored, so by then this object's
        // fields already reflect the element's attributes.
        super.startElement(namespaceURI, localName, qName, atts);
    }

    @Override
    public void attachChild(final IElementHandler child)
    {
        // Both casts assume every child is an ElementHandlerDefault; any other IElementHandler
        // implementation would raise ClassCastException here.
        if (((ElementHandlerDefault) child).namespaceId == 28)
        {
            // Cases are ordinals of ElementNames
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            // A second extLst or mps child simply overwrites the first, because these setters
            // replace rather than append.
            case 1170:
                setExtLst((CTExtensionList) child);
                return;
            case 1676:
                setMembers((CTMembers) child);
                return;
            case 1717:
                setMps((CTMemberProperties) child);
                return;
            default:
                break;
            }
        }

        // Children from other namespaces, or with ordinals not matched above, are handed to the
        // base class instead.
        super.attachChild(child);
    }

    public CTExtensionList extLst;
    public List<CTMembers> members;
    public CTMemberProperties mps;
    public String caption;
    public Boolean dragOff;
    public Boolean dragToCol;
    public Boolean dragToData;
    public Boolean dragToPage;
    public Boolean dragToRow;
    public Boolean includeNewItemsInFilter;
    public Boolean multipleItemSelectionAllowed;
    public Boolean outline;
    public Boolean showInFieldList;
    public Boolean subtotalTop;

}
