package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRow extends ElementHandlerDefault {


    /*

        Attributes handled by this class:

        rsidDel
        rsidR
        rsidRPr
        rsidTr

        Elements handled by this class:

        cell content elements (collected in egContentCellContent)
        tblPrEx
        trPr

    */

    public List<ElementHandlerDefault> egContentCellContent;
    /**
     * Holds the most recent tblPrEx child; a repeat replaces the earlier one.
     */
    public CTTblPrEx tblPrEx;
    public CTTrPr trPr;
    /**
     * The rsid fields hold bytes from getHexBinary and stay null when their attribute is absent.
     */
    public byte rsidDel[];
    public byte rsidR[];
    public byte rsidRPr[];
    public byte rsidTr[];


    public CTRow(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    /**
     * Lazily creates the list and appends, so mixed kinds of cell content share one ordered list
     * of ElementHandlerDefault. Readers must check each entry's namespaceId and elementId.
     */
    public void setEgContentCellContent(ElementHandlerDefault val) {


        if (egContentCellContent == null)
            egContentCellContent = new ArrayList<ElementHandlerDefault>();

        egContentCellContent.add(val);
    }

    /**
     * Overwrites any earlier value instead of collecting it.
     */
    public void setTblPrEx(CTTblPrEx val) {
        tblPrEx = val;

    }

    public void setTrPr(CTTrPr val) {
        trPr = val;

    }

    public void setRsidDel(byte[] val) {
        rsidDel = val;
    }

    public void setRsidR(byte[] val) {
        rsidR = val;
    }

    public void setRsidRPr(byte[] val) {
        rsidRPr = val;
    }

    public void setRsidTr(byte[] val) {
        rsidTr = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Each attribute is decoded only when present, so an absent one never clears a field
        // already set.
        String attrVal = getValue(atts, "rsidDel");
        if (attrVal != null) {
            setRsidDel(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "rsidR");
        if (attrVal != null) {
            setRsidR(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "rsidRPr");
        if (attrVal != null) {
            setRsidRPr(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "rsidTr");
        if (attrVal != null) {
            setRsidTr(getHexBinary(attrVal));
        }
        // Runs after all four attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Namespace 16 is checked first, and its own return keeps those children out of the
        // namespace 35 switch and the final superclass call.
        if (((ElementHandlerDefault) eh).namespaceId == 16) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1805:
                    setEgContentCellContent((ElementHandlerDefault) eh);
                    break;
                case 1806:
                    setEgContentCellContent((ElementHandlerDefault) eh);
                    break;
                default:
                    super.attachChild(eh);
            }

            // Without this return, a namespace 16 child would also reach the superclass call at
            // the end and be attached twice.
            return;
        }
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Ordinal 574 has its own case, but the action is identical to the grouped cases
                // below.
                case 574:
                    setEgContentCellContent((ElementHandlerDefault) eh);
                    break;
                case 575:
                case 796:
                case 797:
                case 883:
                case 888:
                case 889:
                case 890:
                case 891:
                case 892:
                case 893:
                case 894:
                case 895:
                case 976:
                case 1461:
                case 1708:
                case 1709:
                case 1710:
                case 1711:
                case 1712:
                case 1713:
                case 1896:
                case 1897:
                case 2001:
                case 2206:
                case 2542:
                    // The grouped list includes 883 and 2206, so the handlers built by createChild
                    // end up in egContentCellContent.
                    setEgContentCellContent((ElementHandlerDefault) eh);
                    break;
                // The casts here and on 2662 require createChild, in this class or the superclass,
                // to have produced a CTTblPrEx or CTTrPr for these ordinals.
                case 2533:
                    setTblPrEx((CTTblPrEx) eh);
                    break;
                case 2662:
                    setTrPr((CTTrPr) eh);
                    break;
                default:
                    super.attachChild(eh);
            }

            return;
        }
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        IElementHandler ih;
        // Only two namespace 35 ordinals get a handler built here; every other element, in any
        // namespace, is created by the superclass.
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {
                case 883:
                    // The handler is tagged with namespace 35, so attachChild later routes it by
                    // ordinal 883 into the content list.
                    ih = new CTCustomXmlCell(35, elementId);
                    break;
                case 2206:
                    ih = new CTSdtCell(35, elementId);
                    break;
                default:
                    ih = super.createChild(namespaceId, elementId);
            }
        } else {
            ih = super.createChild(namespaceId, elementId);
        }
        return ih;
    }
}
