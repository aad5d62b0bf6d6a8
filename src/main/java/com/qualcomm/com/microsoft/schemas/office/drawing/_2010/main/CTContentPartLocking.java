/*
 * Records which editing locks a content part declares. startElement reads ten optional boolean
 * attributes, each through getBoolean into its own nullable Boolean field, before calling the
 * superclass. attachChild stores only a child with namespace id 41 and the extLst ordinal; any
 * other child goes on to super.attachChild. A CTNonVisualInkContentPartProperties stores an
 * instance of this class as cpLocks.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTContentPartLocking extends ElementHandlerDefault
{
    /**
     * Set only through attachChild; null when the element has no such child.
     */
    public CTOfficeArtExtensionList extLst = null;
    /**
     * This flag and the nine below use Boolean rather than boolean, so null marks an attribute
     * that was not present, distinct from an explicit false.
     */
    public Boolean noAdjustHandles = null;
    public Boolean noChangeArrowheads = null;
    public Boolean noChangeAspect = null;
    public Boolean noChangeShapeType = null;
    public Boolean noEditPoints = null;
    public Boolean noGrp = null;
    public Boolean noMove = null;
    public Boolean noResize = null;
    public Boolean noRot = null;
    public Boolean noSelect = null;

    public CTContentPartLocking(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList extLst)
    {
        this.extLst = extLst;
    }

    public void setNoAdjustHandles(Boolean noAdjustHandles)
    {
        this.noAdjustHandles = noAdjustHandles;
    }

    public void setNoChangeArrowheads(Boolean noChangeArrowheads)
    {
        this.noChangeArrowheads = noChangeArrowheads;
    }

    public void setNoChangeAspect(Boolean noChangeAspect)
    {
        this.noChangeAspect = noChangeAspect;
    }

    public void setNoChangeShapeType(Boolean noChangeShapeType)
    {
        this.noChangeShapeType = noChangeShapeType;
    }

    public void setNoEditPoints(Boolean noEditPoints)
    {
        this.noEditPoints = noEditPoints;
    }

    public void setNoGrp(Boolean noGrp)
    {
        this.noGrp = noGrp;
    }

    public void setNoMove(Boolean noMove)
    {
        this.noMove = noMove;
    }

    public void setNoResize(Boolean noResize)
    {
        this.noResize = noResize;
    }

    public void setNoRot(Boolean noRot)
    {
        this.noRot = noRot;
    }

    public void setNoSelect(Boolean noSelect)
    {
        this.noSelect = noSelect;
    }

    /**
     * The ten attributes are read independently in a fixed order, each behind its own null check,
     * so any subset may be present. For example, an element carrying only noMove and noRot sets
     * those two from getBoolean and leaves the other eight fields null. The superclass call comes
     * last, after every field is filled.
     */
    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String noAdjustHandles = this.getValue(attrs, "noAdjustHandles");
        if (noAdjustHandles != null)
            this.setNoAdjustHandles(getBoolean(noAdjustHandles));
        String noChangeArrowheads = this.getValue(attrs, "noChangeArrowheads");
        if (noChangeArrowheads != null)
            this.setNoChangeArrowheads(getBoolean(noChangeArrowheads));
        String noChangeAspect = this.getValue(attrs, "noChangeAspect");
        if (noChangeAspect != null)
            this.setNoChangeAspect(getBoolean(noChangeAspect));
        String noChangeShapeType = this.getValue(attrs, "noChangeShapeType");
        if (noChangeShapeType != null)
            this.setNoChangeShapeType(getBoolean(noChangeShapeType));
        String noEditPoints = this.getValue(attrs, "noEditPoints");
        if (noEditPoints != null)
            this.setNoEditPoints(getBoolean(noEditPoints));
        String noGrp = this.getValue(attrs, "noGrp");
        if (noGrp != null)
            this.setNoGrp(getBoolean(noGrp));
        String noMove = this.getValue(attrs, "noMove");
        if (noMove != null)
            this.setNoMove(getBoolean(noMove));
        String noResize = this.getValue(attrs, "noResize");
        if (noResize != null)
            this.setNoResize(getBoolean(noResize));
        String noRot = this.getValue(attrs, "noRot");
        if (noRot != null)
            this.setNoRot(getBoolean(noRot));
        String noSelect = this.getValue(attrs, "noSelect");
        if (noSelect != null)
            this.setNoSelect(getBoolean(noSelect));
        super.startElement(uri, localName, name, attrs);
    }

    /**
     * The child must be an ElementHandlerDefault for the namespace test. A child with namespace id
     * 41 and ordinal 1170 is cast to CTOfficeArtExtensionList and stored, and it is not passed
     * upward. The same ordinal under any other namespace id falls through to the superclass.
     */
    public void attachChild(IElementHandler elementHandler)
    {
        if (((ElementHandlerDefault) elementHandler).namespaceId == 41)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) elementHandler).elementId.ordinal())
            {
            case 1170:
                this.setExtLst((CTOfficeArtExtensionList) elementHandler);
                return;
            }

        }
        super.attachChild(elementHandler);
    }

}
