/*
 * Holds the parsed form of one table column element. startElement copies its attributes into
 * public fields, and attachChild stores the formula, extension list and XML column property
 * children that attach to it. CTTableColumns.setTableColumn collects these objects into a list in
 * the order they are attached. Absent attributes and children stay null, except the primitive id.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableColumn extends ElementHandlerDefault
{
    public CTTableColumn(final int namespaceId, final ElementNames elementId)
    {
        super(namespaceId, elementId);
    } 

    /**
     * calculatedColumnFormula and totalsRowFormula share the CTTableFormula type and are told
     * apart only by the child's elementId ordinal in attachChild.
     */
    public CTTableFormula calculatedColumnFormula;
    public CTExtensionList extLst;
    public CTTableFormula totalsRowFormula;
    public CTXmlColumnPr xmlColumnPr;
    public String dataCellStyle;
    public Long dataDxfId;
    public String headerRowCellStyle;
    public Long headerRowDxfId;
    /**
     * Primitive, so a column element without an id attribute reads as 0.
     */
    public long id;
    public String name;
    public Long queryTableFieldId;
    public String totalsRowCellStyle;
    public Long totalsRowDxfId;
    /**
     * Set from STTotalsRowFunction.fromValue applied to the raw attribute text, and left null when
     * the attribute is absent.
     */
    public STTotalsRowFunction totalsRowFunction;
    public String totalsRowLabel;
    public String uniqueName;

    public void setCalculatedColumnFormula(CTTableFormula val)
    {
        this.calculatedColumnFormula = val;
    } 
    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    } 
    public void setTotalsRowFormula(CTTableFormula val)
    {
        this.totalsRowFormula = val;
    } 
    public void setXmlColumnPr(CTXmlColumnPr val)
    {
        this.xmlColumnPr = val;
    } 
    public void setDataCellStyle(String val)
    {
        this.dataCellStyle = val;
    } 
    public void setDataDxfId(Long val)
    {
        this.dataDxfId = val;
    } 
    public void setHeaderRowCellStyle(String val)
    {
        this.headerRowCellStyle = val;
    } 
    public void setHeaderRowDxfId(Long val)
    {
        this.headerRowDxfId = val;
    } 
    public void setId(long val)
    {
        this.id = val;
    } 
    public void setName(String val)
    {
        this.name = val;
    } 
    public void setQueryTableFieldId(Long val)
    {
        this.queryTableFieldId = val;
    } 
    public void setTotalsRowCellStyle(String val)
    {
        this.totalsRowCellStyle = val;
    } 
    public void setTotalsRowDxfId(Long val)
    {
        this.totalsRowDxfId = val;
    } 
    public void setTotalsRowFunction(STTotalsRowFunction val)
    {
        this.totalsRowFunction = val;
    } 
    public void setTotalsRowLabel(String val)
    {
        this.totalsRowLabel = val;
    } 
    public void setUniqueName(String val)
    {
        this.uniqueName = val;
    } 

    /**
     * Attributes are read one by one by name. Any that are missing leave their field unchanged,
     * and every present one is stored before the base startElement runs.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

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

        attrVal = getValue(atts, "headerRowCellStyle");
        if(attrVal != null)
        {
            setHeaderRowCellStyle(attrVal);
        }

        attrVal = getValue(atts, "headerRowDxfId");
        if(attrVal != null)
        {
            setHeaderRowDxfId(getLong(attrVal));
        }

        // id goes through getlong into a primitive field, while the other numeric attributes go
        // through getLong into boxed Longs.
        attrVal = getValue(atts, "id");
        if(attrVal != null)
        {
            setId(getlong(attrVal));
        }

        attrVal = getValue(atts, "name");
        if(attrVal != null)
        {
            setName(attrVal);
        }

        attrVal = getValue(atts, "queryTableFieldId");
        if(attrVal != null)
        {
            setQueryTableFieldId(getLong(attrVal));
        }

        attrVal = getValue(atts, "totalsRowCellStyle");
        if(attrVal != null)
        {
            setTotalsRowCellStyle(attrVal);
        }

        attrVal = getValue(atts, "totalsRowDxfId");
        if(attrVal != null)
        {
            setTotalsRowDxfId(getLong(attrVal));
        }

        // If fromValue throws on unexpected text, the exception ends startElement before the
        // remaining attributes and the base call are handled.
        attrVal = getValue(atts, "totalsRowFunction");
        if(attrVal != null)
        {
            setTotalsRowFunction(STTotalsRowFunction.fromValue(attrVal));
        }

        attrVal = getValue(atts, "totalsRowLabel");
        if(attrVal != null)
        {
            setTotalsRowLabel(attrVal);
        }

        attrVal = getValue(atts, "uniqueName");
        if(attrVal != null)
        {
            setUniqueName(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // children are matched by namespace id and ElementNames ordinal
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // Cases 654 and 2655 both cast to CTTableFormula but fill different fields, so the
            // ordinal, not the handler type, decides which formula slot is set.
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
            case 654:
                setCalculatedColumnFormula((CTTableFormula) eh);
                break;
            case 1170:
                setExtLst((CTExtensionList) eh);
                break;
            case 2655:
                setTotalsRowFormula((CTTableFormula) eh);
                break;
            case 2845:
                setXmlColumnPr((CTXmlColumnPr) eh);
                break;
            // Children in namespace 28 with any other ordinal go to the base class.
            default:
                super.attachChild(eh);
                break;
            }
        }
        else
        {
            // Children from other namespaces bypass the switch; every handler must still be an
            // ElementHandlerDefault for the cast to succeed.
            super.attachChild(eh);
        }
    }
}
