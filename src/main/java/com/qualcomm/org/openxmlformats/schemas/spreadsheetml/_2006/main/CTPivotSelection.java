/*
 * Collects the attributes and the pivot area child of one pivot selection element as it is parsed
 * through SAX callbacks. The constructor nulls every field, and startElement converts each
 * attribute that is present into its typed field before deferring to the base class. attachChild
 * keeps a namespace 28 child whose ElementNames ordinal is 1925 as pivotArea and passes everything
 * else on. Numeric attributes become Long, flags become Boolean, axis and pane become enum values
 * through their fromValue methods, and id stays a string; a null field means the attribute or
 * child never appeared.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotSelection extends ElementHandlerDefault
{

    public CTPivotSelection(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);

        // All eighteen fields start null, so a later read can tell a missing attribute from one
        // that was given as zero or false.
        pivotArea = null;
        activeCol = null;
        activeRow = null;
        axis = null;
        click = null;
        count = null;
        data = null;
        dimension = null;
        extendable = null;
        id = null;
        label = null;
        max = null;
        min = null;
        pane = null;
        previousCol = null;
        previousRow = null;
        showHeader = null;
        start = null;
    }

    public void setPivotArea(final CTPivotArea pivotArea)
    {
        this.pivotArea = pivotArea;
    }

    public void setActiveCol(final Long activeCol)
    {
        this.activeCol = activeCol;
    }

    public void setActiveRow(final Long activeRow)
    {
        this.activeRow = activeRow;
    }

    public void setAxis(final STAxis axis)
    {
        this.axis = axis;
    }

    public void setClick(final Long click)
    {
        this.click = click;
    }

    public void setCount(final Long count)
    {
        this.count = count;
    }

    public void setData(final Boolean data)
    {
        this.data = data;
    }

    public void setDimension(final Long dimension)
    {
        this.dimension = dimension;
    }

    public void setExtendable(final Boolean extendable)
    {
        this.extendable = extendable;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setLabel(final Boolean label)
    {
        this.label = label;
    }

    public void setMax(final Long max)
    {
        this.max = max;
    }

    public void setMin(final Long min)
    {
        this.min = min;
    }

    public void setPane(final STPane pane)
    {
        this.pane = pane;
    }

    public void setPreviousCol(final Long previousCol)
    {
        this.previousCol = previousCol;
    }

    public void setPreviousRow(final Long previousRow)
    {
        this.previousRow = previousRow;
    }

    public void setShowHeader(final Boolean showHeader)
    {
        this.showHeader = showHeader;
    }

    public void setStart(final Long start)
    {
        this.start = start;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes atts) throws SAXException
    {
        // The value variable is reused for every attribute; each block calls its setter only when
        // getValue returns non-null, so absent attributes leave the constructor's null in place.
        String value;

        value = getValue(atts, "activeCol");
        if (value != null)
        {
            // Numeric attributes are converted with the inherited getLong, so every one of them is
            // held as a boxed Long.
            setActiveCol(getLong(value));
        }

        value = getValue(atts, "activeRow");
        if (value != null)
        {
            setActiveRow(getLong(value));
        }

        value = getValue(atts, "axis");
        if (value != null)
        {
            // axis is mapped to an STAxis constant by STAxis.fromValue; pane below is mapped the
            // same way with STPane.fromValue.
            setAxis(STAxis.fromValue(value));
        }

        value = getValue(atts, "click");
        if (value != null)
        {
            setClick(getLong(value));
        }

        value = getValue(atts, "count");
        if (value != null)
        {
            setCount(getLong(value));
        }

        value = getValue(atts, "data");
        if (value != null)
        {
            setData(getBoolean(value));
        }

        value = getValue(atts, "dimension");
        if (value != null)
        {
            setDimension(getLong(value));
        }

        value = getValue(atts, "extendable");
        if (value != null)
        {
            setExtendable(getBoolean(value));
        }

        value = getValue(atts, "id");
        if (value != null)
        {
            // id is the only attribute stored as raw text with no conversion.
            setId(value);
        }

        value = getValue(atts, "label");
        if (value != null)
        {
            setLabel(getBoolean(value));
        }

        value = getValue(atts, "max");
        if (value != null)
        {
            // max and min are stored independently of each other; nothing here compares the two
            // values.
            setMax(getLong(value));
        }

        value = getValue(atts, "min");
        if (value != null)
        {
            setMin(getLong(value));
        }

        value = getValue(atts, "pane");
        if (value != null)
        {
            setPane(STPane.fromValue(value));
        }

        value = getValue(atts, "previousCol");
        if (value != null)
        {
            setPreviousCol(getLong(value));
        }

        value = getValue(atts, "previousRow");
        if (value != null)
        {
            setPreviousRow(getLong(value));
        }

        value = getValue(atts, "showHeader");
        if (value != null)
        {
            setShowHeader(getBoolean(value));
        }

        value = getValue(atts, "start");
        if (value != null)
        {
            setStart(getLong(value));
        }

        // The base class is called last, after all attributes have been captured on this object.
        super.startElement(namespaceURI, localName, qName, atts);
    }

    @Override
    public void attachChild(final IElementHandler child)
    {
        // The casts require every child to be an ElementHandlerDefault; any other IElementHandler
        // implementation would raise ClassCastException.
        if (((ElementHandlerDefault) child).namespaceId == 28)
        {
            // Cases are ordinals of ElementNames
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case 1925:
                    // Only this one child type is kept here, and a repeated pivotArea child
                    // replaces the earlier one.
                    setPivotArea((CTPivotArea) child);
                    return;
                default:
                    break;
            }
        }

        // Every unmatched child, from any namespace, goes to the base class.
        super.attachChild(child);
    }

    public CTPivotArea pivotArea;
    public Long activeCol;
    public Long activeRow;
    public STAxis axis;
    public Long click;
    public Long count;
    public Boolean data;
    public Long dimension;
    public Boolean extendable;
    public String id;
    public Boolean label;
    public Long max;
    public Long min;
    public STPane pane;
    public Long previousCol;
    public Long previousRow;
    public Boolean showHeader;
    public Long start;

}
