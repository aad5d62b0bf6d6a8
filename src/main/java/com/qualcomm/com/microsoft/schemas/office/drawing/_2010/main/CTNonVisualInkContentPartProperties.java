/*
 * Gathers the ink content-part properties of an element. startElement reads the optional isComment
 * flag, and attachChild stores a CTContentPartLocking child as cpLocks and an extension list as
 * extLst. Only children with namespace id 41 and ordinal 843 or 1170 are kept; the rest go to the
 * superclass. CTContentPartNonVisual and CTGvmlContentPartNonVisual each store an instance of this
 * class as cNvContentPartPr.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTNonVisualInkContentPartProperties extends ElementHandlerDefault
{
    public CTContentPartLocking cpLocks = null;
    public CTOfficeArtExtensionList extLst = null;
    /**
     * Null when no isComment attribute was present; otherwise it holds the result of getBoolean.
     */
    public Boolean isComment = null;

    public CTNonVisualInkContentPartProperties(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCpLocks(CTContentPartLocking cpLocks)
    {
        this.cpLocks = cpLocks;
    }

    public void setExtLst(CTOfficeArtExtensionList extLst)
    {
        this.extLst = extLst;
    }

    public void setIsComment(Boolean isComment)
    {
        this.isComment = isComment;
    }

    public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException
    {
        String isComment = this.getValue(attrs, "isComment");
        if (isComment != null)
            this.setIsComment(getBoolean(isComment));
        super.startElement(uri, localName, name, attrs);
    }

    /**
     * A namespace-41 child with ordinal 843 must be a CTContentPartLocking, or the cast fails.
     * Once stored, the method returns before super.attachChild.
     */
    public void attachChild(IElementHandler elementHandler)
    {
        if (((ElementHandlerDefault) elementHandler).namespaceId == 41)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) elementHandler).elementId.ordinal())
            {
            case 843:
                this.setCpLocks((CTContentPartLocking) elementHandler);
                return;
            case 1170:
                this.setExtLst((CTOfficeArtExtensionList) elementHandler);
                return;
            }

        }
        super.attachChild(elementHandler);
    }

}
