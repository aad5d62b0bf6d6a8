/*
 * Parses an element that carries a type attribute and up to five nested property children.
 * startElement converts type into an STTblStyleOverrideType. attachChild then stores the pPr, rPr,
 * tblPr, tcPr and trPr children by their ordinal in namespace 35, and anything else goes to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTblStylePr extends ElementHandlerDefault
{
    public CTPPrGeneral pPr;
    public CTRPr rPr;
    public CTTblPrBase tblPr;
    public CTTcPr tcPr;
    public CTTrPr trPr;
    /**
     * Set only from the type attribute in startElement, so it stays null when that attribute is
     * absent.
     */
    public STTblStyleOverrideType type;

    public CTTblStylePr(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    public void setPPr(CTPPrGeneral val) {
        this.pPr = val;
    }

    public void setRPr(CTRPr val) {
        this.rPr = val;
    }

    public void setTblPr(CTTblPrBase val) {
        this.tblPr = val;
    }

    public void setTcPr(CTTcPr val) {
        this.tcPr = val;
    }

    public void setTrPr(CTTrPr val) {
        this.trPr = val;
    }

    public void setType(STTblStyleOverrideType val) {
        this.type = val;
    }

    /**
     * The attribute is converted before super.startElement runs, so type is already set during the
     * base handling. Whatever STTblStyleOverrideType.fromValue returns is stored as is.
     */
    @Override
    public void startElement(String uri, String localName, String eltName, Attributes attList) throws SAXException {
        String str = getValue(attList, "type");
        if (str != null) {
            setType(STTblStyleOverrideType.fromValue(str));
        }
        super.startElement(uri, localName, eltName, attList);
    }

    /**
     * tblPr is read here as a CTTblPrBase under ordinal 2531, the same ordinal CTTblPrChange uses
     * for its tblPr; a child of another class under that ordinal makes the cast throw.
     */
    @Override
    public void attachChild(IElementHandler elt)
    {
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 1858:
                    setPPr((CTPPrGeneral)elt);
                    return;
                case 2050:
                    setRPr((CTRPr)elt);
                    return;
                case 2531:
                    setTblPr((CTTblPrBase)elt);
                    return;
                case 2547:
                    setTcPr((CTTcPr)elt);
                    return;
                case 2662:
                    setTrPr((CTTrPr)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        super.attachChild(elt);
    }
}
