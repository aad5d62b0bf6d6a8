/*
 * Represents a named style label in a color-transform definition. The name attribute is read at
 * element start. Six color-list children and an extension list are routed into separate fields.
 * All six color lists share the CTColors handler type, so only the element ordinal tells the fill,
 * line and effect lists and their text variants apart.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCTStyleLabel extends ElementHandlerDefault 
{
    public CTCTStyleLabel(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
    
    /**
     * Each color-list field holds the last matching child attached. A repeated element replaces
     * the earlier handler, and an element that never appears leaves the field null.
     */
    public CTColors effectClrLst;

    public CTOfficeArtExtensionList extLst;

    public CTColors fillClrLst;

    public CTColors linClrLst;

    public CTColors txEffectClrLst;

    public CTColors txFillClrLst;

    public CTColors txLinClrLst;

    public String name;

    public void setEffectClrLst(CTColors val) {
        this.effectClrLst = val;
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        this.extLst = val;
    }

    public void setFillClrLst(CTColors val) {
        this.fillClrLst = val;
    }

    public void setLinClrLst(CTColors val) {
        this.linClrLst = val;
    }

    public void setTxEffectClrLst(CTColors val) {
        this.txEffectClrLst = val;
    }

    public void setTxFillClrLst(CTColors val) {
        this.txFillClrLst = val;
    }

    public void setTxLinClrLst(CTColors val) {
        this.txLinClrLst = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		// The name is kept verbatim and stays null when absent.
		String attrVal = getValue(atts, "name");
        if (attrVal != null) {
            setName(attrVal);
        }
	
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh)
	{
		// Dispatch requires namespace 4 and one of seven known ordinals. Each cast requires the
		// handler built for that element to be a CTColors, or a CTOfficeArtExtensionList for
		// extLst; otherwise a ClassCastException is thrown. Any other child goes to the base
		// class.
		switch (((ElementHandlerDefault) eh).namespaceId)
		{
		case 4:  // dgm
			switch (((ElementHandlerDefault) eh).elementId.ordinal())
			{
			case ElementNames.ID_extLst :
				this.setExtLst((CTOfficeArtExtensionList)eh);
				return ;
			case ElementNames.ID_effectClrLst :
				this.setEffectClrLst((CTColors)eh);
				return ;
			case ElementNames.ID_fillClrLst :
				this.setFillClrLst((CTColors)eh);
				return ;
			case ElementNames.ID_linClrLst :
				this.setLinClrLst((CTColors)eh);
				return ;
			case ElementNames.ID_txEffectClrLst :
				this.setTxEffectClrLst((CTColors)eh);
				return ;
			case ElementNames.ID_txFillClrLst :
				this.setTxFillClrLst((CTColors)eh);
				return ;
			case ElementNames.ID_txLinClrLst :
				this.setTxLinClrLst((CTColors)eh);
				return ;
			}
		}
		super.attachChild(eh);
	}

}
