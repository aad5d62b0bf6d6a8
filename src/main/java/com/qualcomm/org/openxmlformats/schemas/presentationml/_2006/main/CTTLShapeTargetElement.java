/*
 * Parses an element with an optional spid attribute and up to five kinds of namespace-24 children
 * into public fields, one per child kind. startElement copies the attribute before base handling.
 * createChild builds a CTEmpty handler for a bg child and defers every other child to the base
 * class. attachChild then stores each finished child handler by its element id. Each field stays
 * null until its attribute or child appears.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAnimationElementChoice;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLShapeTargetElement extends ElementHandlerDefault {

	/**
	 * Single-valued slots: a repeated child of the same name overwrites the earlier one, so the
	 * last occurrence wins.
	 */
	public CTEmpty bg;
	public CTAnimationElementChoice graphicEl;
	public CTTLOleChartTargetElement oleChartEl;
	public CTTLSubShapeId subSp;
	public CTTLTextTargetElement txEl;
	public String spid;

    public CTTLShapeTargetElement(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBg(CTEmpty val)
    {
        bg = val;
    }
    public void setGraphicEl(CTAnimationElementChoice val)
    {
        graphicEl = val;
    }
    public void setOleChartEl(CTTLOleChartTargetElement val)
    {
        oleChartEl = val;
    }
    public void setSubSp(CTTLSubShapeId val)
    {
        subSp = val;
    }
    public void setTxEl(CTTLTextTargetElement val)
    {
        txEl = val;
    }
    public void setSpid(String val)
    {
        spid = val;
    }


    /**
     * Reads spid as a raw string and stores it before the base class sees the element; the field
     * stays null when the attribute is absent.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "spid");
        if (attrVal != null)
        {
            setSpid(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }


    /**
     * The cast assumes every child handler extends ElementHandlerDefault. A child outside
     * namespace 24, or one whose id has no case below, goes to the base class unchanged. For
     * example, a namespace-24 subSp child lands in subSp and returns without reaching super.
     */
    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_bg:
                    setBg((CTEmpty)eh);
                    return;

                case ElementNames.ID_graphicEl:
                    setGraphicEl((CTAnimationElementChoice)eh);
                    return;

                case ElementNames.ID_oleChartEl:
                    setOleChartEl((CTTLOleChartTargetElement)eh);
                    return;

                case ElementNames.ID_subSp:
                    setSubSp((CTTLSubShapeId)eh);
                    return;

                case ElementNames.ID_txEl:
                    setTxEl((CTTLTextTargetElement)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }

    /**
     * Only bg gets a handler built here. The other ids still reach attachChild after the base
     * class creates them, so the casts there rely on it producing the matching types.
     */
    @Override
    public IElementHandler createChild(int namespace, ElementNames elementId)
    {
        if (namespace == 24)
        {
            switch (elementId.ordinal())
            {
                case ElementNames.ID_bg:
                    return new CTEmpty(24, elementId);

                default: 
                    break;
            }
        }
        return super.createChild(namespace, elementId);
    }




}
