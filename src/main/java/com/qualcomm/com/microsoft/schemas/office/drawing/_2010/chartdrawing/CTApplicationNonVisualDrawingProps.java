/*
 * Holds the optional fPublished and macro attributes of a parsed element. startElement fills them
 * from the SAX attributes, converting fPublished with getBoolean. A CTContentPart stores an
 * instance of this class as nvPr.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.chartdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTApplicationNonVisualDrawingProps extends ElementHandlerDefault
{
    public Boolean fPublished = null;
    public String macro = null;

    public CTApplicationNonVisualDrawingProps(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setFPublished(Boolean fPublished)
    {
        this.fPublished = fPublished;
    }

    public void setMacro(String macro)
    {
        this.macro = macro;
    }

    /**
     * Both attributes are applied before super.startElement runs. A null from getValue leaves the
     * field unchanged, which means null on a fresh handler.
     */
    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String fPublished = this.getValue(attrs, "fPublished");
        if (fPublished != null)
            this.setFPublished(getBoolean(fPublished));
        String macro = this.getValue(attrs, "macro");
        if (macro != null)
            this.setMacro(macro);
        super.startElement(uri, localName, name, attrs);
    }

}
