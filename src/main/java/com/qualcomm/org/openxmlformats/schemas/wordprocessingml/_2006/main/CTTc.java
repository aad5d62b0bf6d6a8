/*
 * Collects an element's id attribute, its tcPr child and an ordered list of content children.
 * startElement records id, and attachChild sorts each child handler either into tcPr or into
 * egBlockLevelElts. Thirty ordinals, two in namespace 16 and twenty-eight in namespace 35, all
 * feed that one list, so it holds mixed element kinds in arrival order and callers must check each
 * entry's type. createChild builds the handlers for ordinals 883 and 2206 itself and leaves every
 * other name to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTc extends ElementHandlerDefault
{
    /**
     * Created lazily, so it stays null rather than empty when no content child arrives. Entries
     * keep arrival order because each one is appended.
     */
    public List<ElementHandlerDefault> egBlockLevelElts;
    public CTTcPr tcPr;
    /**
     * Raw id attribute string, or null when the attribute is absent.
     */
    public String id;

    public CTTc(int namespaceID, ElementNames eltName)
    {
        super(namespaceID, eltName);
    }

    /**
     * Despite the set name, this appends: three content children attached in turn give a list of
     * size three with the first at index 0.
     */
    public void setEgBlockLevelElts(ElementHandlerDefault val) {
        if(egBlockLevelElts == null) {
            egBlockLevelElts = new ArrayList<ElementHandlerDefault>();
        }
        egBlockLevelElts.add(val);
    }

    public void setTcPr(CTTcPr val) {
        this.tcPr = val;
    }

    public void setId(String val) {
        this.id = val;
    }

    @Override
    public void startElement(String uri, String localName, String eltName, Attributes attList) throws SAXException {
        // Read before super.startElement, so id is in place for the base handling.
        String str = getValue(attList, "id");
        if (str != null) setId(str);

        super.startElement(uri, localName, eltName, attList);
    }

    /**
     * Checks namespace 16 first, then 35. A child in either namespace whose ordinal has no case
     * drops through both blocks to super.attachChild. The content cases differ only in their
     * label, and each one appends elt to egBlockLevelElts.
     */
    @Override
    public void attachChild(IElementHandler elt)
    {
        // Ordinal 1805 in namespace 16 becomes a list entry, but the same number in namespace 35
        // has no case, so the namespace check is what tells them apart.
        if (((ElementHandlerDefault) elt).namespaceId == 16)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 1805:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1806:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        // This is not an else: a namespace-16 child that falls through its default is tested here
        // too, and it cannot match because the namespace differs.
        if (((ElementHandlerDefault) elt).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) elt).elementId.ordinal())
            {
                case 402:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 574:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 575:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 796:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 797:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 883:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 888:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 889:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 890:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 891:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 892:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 893:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 894:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 895:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 976:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1461:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1708:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1709:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1710:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1711:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1712:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1713:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1856:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1896:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 1897:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 2001:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 2206:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                case 2517:
                    setEgBlockLevelElts((ElementHandlerDefault) elt);
                    return;
                // The only case that fills a single field; a second tcPr child replaces the first.
                case 2547:
                    setTcPr((CTTcPr)elt);
                    return;
                default:
                    // Fall through to default handler
            }
        }
        super.attachChild(elt);
    }

    /**
     * Ordinals 883 and 2206 in namespace 35 get CTCustomXmlBlock and CTSdtBlock handlers built
     * here. Both ordinals also appear among attachChild's list cases, so these handlers are stored
     * in egBlockLevelElts.
     */
    @Override
    public IElementHandler createChild(int nsId, ElementNames eltName)
    {
        if (nsId == 35)
        {
            switch (eltName.ordinal())
            {
                case 883:
                    return new CTCustomXmlBlock(35, eltName);
                case 2206:
                    return new CTSdtBlock(35, eltName);
                default:
                        // Fall through to default handler
            }
        }
        // Every other name, including the other content ordinals, is built by
        // ElementHandlerDefault.createChild.
        return super.createChild(nsId, eltName);
    }
}
