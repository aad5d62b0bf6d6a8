/*
 * Builds an in-memory record of a SpreadsheetML table element during SAX parsing. startElement
 * copies each recognised attribute of the opening tag into a public field: numbers go through
 * getLong or getlong, flags through getBoolean, and tableType through STTableType.fromValue.
 * attachChild later receives nested handlers and stores the autoFilter, extLst, sortState,
 * tableColumns and tableStyleInfo children in typed fields, passing any other child to the base
 * class. The fields are plain public state that later stages read directly. Attributes missing
 * from the tag leave their fields null, except the primitive id.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTable extends ElementHandlerDefault
{
    public CTTable(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    /**
     * Child handlers filled by attachChild. Each holds the last matching child received, so a
     * repeated element replaces the earlier one, and each stays null if the element never appears.
     */
    public CTAutoFilter autoFilter;
    public CTExtensionList extLst;
    public CTSortState sortState;
    public CTTableColumns tableColumns;
    public CTTableStyleInfo tableStyleInfo;
    /**
     * Attribute values set in startElement. The boxed types let null mean the attribute was
     * absent, so callers must null-check before unboxing.
     */
    public String comment;
    public Long connectionId;
    public String dataCellStyle;
    public Long dataDxfId;
    public String displayName;
    public Long headerRowBorderDxfId;
    public String headerRowCellStyle;
    public Long headerRowCount;
    public Long headerRowDxfId;
    /**
     * Unlike the other numeric attributes this one is primitive, so with no id attribute it keeps
     * Java's default of 0 and a missing id cannot be told apart from an explicit 0.
     */
    public long id;
    public Boolean insertRow;
    public Boolean insertRowShift;
    public String name;
    public Boolean published;
    public String ref;
    public Long tableBorderDxfId;
    /**
     * Set from the raw attribute text through STTableType.fromValue; if that conversion throws,
     * the field is not assigned and the exception leaves startElement.
     */
    public STTableType tableType;
    public Long totalsRowBorderDxfId;
    public String totalsRowCellStyle;
    public Long totalsRowCount;
    public Long totalsRowDxfId;
    public Boolean totalsRowShown;

    /**
     * The setters are plain assignments with no validation. startElement and attachChild both
     * store through them, so overriding one in a subclass changes what parsing keeps.
     */
    public void setAutoFilter(CTAutoFilter val)
    {
        this.autoFilter = val;
    } 
    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    } 
    public void setSortState(CTSortState val)
    {
        this.sortState = val;
    } 
    public void setTableColumns(CTTableColumns val)
    {
        this.tableColumns = val;
    } 
    public void setTableStyleInfo(CTTableStyleInfo val)
    {
        this.tableStyleInfo = val;
    } 
    public void setComment(String val)
    {
        this.comment = val;
    } 
    public void setConnectionId(Long val)
    {
        this.connectionId = val;
    } 
    public void setDataCellStyle(String val)
    {
        this.dataCellStyle = val;
    } 
    public void setDataDxfId(Long val)
    {
        this.dataDxfId = val;
    } 
    public void setDisplayName(String val)
    {
        this.displayName = val;
    } 
    public void setHeaderRowBorderDxfId(Long val)
    {
        this.headerRowBorderDxfId = val;
    } 
    public void setHeaderRowCellStyle(String val)
    {
        this.headerRowCellStyle = val;
    } 
    public void setHeaderRowCount(Long val)
    {
        this.headerRowCount = val;
    } 
    public void setHeaderRowDxfId(Long val)
    {
        this.headerRowDxfId = val;
    } 
    public void setId(long val)
    {
        this.id = val;
    } 
    public void setInsertRow(Boolean val)
    {
        this.insertRow = val;
    } 
    public void setInsertRowShift(Boolean val)
    {
        this.insertRowShift = val;
    } 
    public void setName(String val)
    {
        this.name = val;
    } 
    public void setPublished(Boolean val)
    {
        this.published = val;
    } 
    public void setRef(String val)
    {
        this.ref = val;
    } 
    public void setTableBorderDxfId(Long val)
    {
        this.tableBorderDxfId = val;
    } 
    public void setTableType(STTableType val)
    {
        this.tableType = val;
    } 
    public void setTotalsRowBorderDxfId(Long val)
    {
        this.totalsRowBorderDxfId = val;
    } 
    public void setTotalsRowCellStyle(String val)
    {
        this.totalsRowCellStyle = val;
    } 
    public void setTotalsRowCount(Long val)
    {
        this.totalsRowCount = val;
    } 
    public void setTotalsRowDxfId(Long val)
    {
        this.totalsRowDxfId = val;
    } 
    public void setTotalsRowShown(Boolean val)
    {
        this.totalsRowShown = val;
    } 

    /**
     * Each attribute is looked up by name, and a null result leaves its field untouched: null for
     * the boxed fields and 0 for id.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "comment");
        if(attrVal != null)
        {
            setComment(attrVal);
        }

        // Numeric attributes are converted with getLong and stored boxed; for example,
        // connectionId="3" ends up as the Long 3 in connectionId.
        attrVal = getValue(atts, "connectionId");
        if(attrVal != null)
        {
            setConnectionId(getLong(attrVal));
        }

        attrVal = getValue(atts, "dataCellStyle");
        if(attrVal != null)
        {
            setDataCellStyle(attrVal);
        }

        attrVal = getValue(atts, "dataDxfId");
        if(attrVal != null)
        {
            setDataDxfId(getLong(attrVal));
        }

        attrVal = getValue(atts, "displayName");
        if(attrVal != null)
        {
            setDisplayName(attrVal);
        }

        attrVal = getValue(atts, "headerRowBorderDxfId");
        if(attrVal != null)
        {
            setHeaderRowBorderDxfId(getLong(attrVal));
        }

        attrVal = getValue(atts, "headerRowCellStyle");
        if(attrVal != null)
        {
            setHeaderRowCellStyle(attrVal);
        }

        attrVal = getValue(atts, "headerRowCount");
        if(attrVal != null)
        {
            setHeaderRowCount(getLong(attrVal));
        }

        attrVal = getValue(atts, "headerRowDxfId");
        if(attrVal != null)
        {
            setHeaderRowDxfId(getLong(attrVal));
        }

        // Only id uses getlong, which matches the primitive parameter of setId(long).
        attrVal = getValue(atts, "id");
        if(attrVal != null)
        {
            setId(getlong(attrVal));
        }

        // Flag attributes are converted with getBoolean and kept as boxed Booleans, so an absent
        // flag stays null rather than false.
        attrVal = getValue(atts, "insertRow");
        if(attrVal != null)
        {
            setInsertRow(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "insertRowShift");
        if(attrVal != null)
        {
            setInsertRowShift(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "name");
        if(attrVal != null)
        {
            setName(attrVal);
        }

        attrVal = getValue(atts, "published");
        if(attrVal != null)
        {
            setPublished(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "ref");
        if(attrVal != null)
        {
            setRef(attrVal);
        }

        attrVal = getValue(atts, "tableBorderDxfId");
        if(attrVal != null)
        {
            setTableBorderDxfId(getLong(attrVal));
        }

        attrVal = getValue(atts, "tableType");
        if(attrVal != null)
        {
            setTableType(STTableType.fromValue(attrVal));
        }

        attrVal = getValue(atts, "totalsRowBorderDxfId");
        if(attrVal != null)
        {
            setTotalsRowBorderDxfId(getLong(attrVal));
        }

        attrVal = getValue(atts, "totalsRowCellStyle");
        if(attrVal != null)
        {
            setTotalsRowCellStyle(attrVal);
        }

        attrVal = getValue(atts, "totalsRowCount");
        if(attrVal != null)
        {
            setTotalsRowCount(getLong(attrVal));
        }

        attrVal = getValue(atts, "totalsRowDxfId");
        if(attrVal != null)
        {
            setTotalsRowDxfId(getLong(attrVal));
        }

        attrVal = getValue(atts, "totalsRowShown");
        if(attrVal != null)
        {
            setTotalsRowShown(getBoolean(attrVal));
        }
        // The base handler's startElement runs only after all attributes are copied, so an
        // exception from any conversion above stops it from running.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and ElementNames ordinal
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // The ordinals follow the declaration order of the ElementNames constants, so
            // reordering that enum would send children to the wrong setter or to the default
            // branch without any error.
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
            case 469:
                // The cast assumes the handler built for this ordinal is a CTAutoFilter; any other
                // handler type here throws ClassCastException.
                setAutoFilter((CTAutoFilter) eh);
                break;
            case 1170:
                setExtLst((CTExtensionList) eh);
                break;
            case 2357:
                setSortState((CTSortState) eh);
                break;
            case 2497:
                setTableColumns((CTTableColumns) eh);
                break;
            case 2505:
                setTableStyleInfo((CTTableStyleInfo) eh);
                break;
            // Unmatched children in namespace 28 fall back to the base class, the same way
            // children from other namespaces do.
            default:
                super.attachChild(eh);
                break;
            }
        }
        else
        {
            // Children with any namespace id other than 28 skip the switch entirely; every handler
            // passed in must still be an ElementHandlerDefault, or the cast above throws
            // ClassCastException.
            super.attachChild(eh);
        }
    }
}
