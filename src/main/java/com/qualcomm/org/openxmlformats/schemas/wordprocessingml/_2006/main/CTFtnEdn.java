/*
 * Parses one footnote or endnote element: startElement reads the id and type attributes, and the
 * block-level content children are gathered into one list. attachChild accepts two ordinals from
 * namespace 16 and a long set from namespace 35, all sent to the same egBlockLevelElts list, so
 * the list keeps children in attach order whatever their kind. createChild builds CTSdtBlock and
 * CTCustomXmlBlock for their ordinals and leaves the rest to ElementHandlerDefault. Unmatched
 * children go to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Footnote or Endnote.
 */
public class CTFtnEdn extends ElementHandlerDefault {

    /**
     * Mixed list of block-level child handlers; null until the first one is attached, so callers
     * must check for null before iterating.
     */
    public List<ElementHandlerDefault> egBlockLevelElts;
    /**
     * Held as a BigInteger, so the field has no fixed range; stays null when the id attribute is
     * absent.
     */
    public BigInteger id;
    /**
     * Stays null when the type attribute is absent; otherwise holds whatever STFtnEdn.fromValue
     * returns for the text.
     */
    public STFtnEdn type;

    /**
     * CTFtnEdn constructor.
     */
    public CTFtnEdn(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Adds EgBlockLevelElts.
     */
    public void setEgBlockLevelElts(ElementHandlerDefault val) {
        if (egBlockLevelElts == null) {
            egBlockLevelElts = new ArrayList<ElementHandlerDefault>();
        }
        egBlockLevelElts.add(val);
    }

    /**
     * Sets Id.
     */
    public void setId(BigInteger val) {
        id = val;
    }

    /**
     * Sets Type.
     */
    public void setType(STFtnEdn val) {
        type = val;
    }

    /**
     * Method is used to set attribute data.
     * 
     * @param uri Namespace of element
     * @param localName Local name of element
     * @param qName Qualified name of element
     * @param atts attributes of the element
     * @throws SAXException When value of attribute is not correct
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // Attributes are read before super.startElement runs, so id and type are already set when
        // the base class handles the element.
        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(getBigInteger(attrVal));
        }

        // Each attribute is checked separately, so an element may carry either, both or neither; a
        // missing one leaves its field untouched.
        attrVal = getValue(atts, "type");
        if (attrVal != null) {
            setType(STFtnEdn.fromValue(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Method is used to attach element handler of child element to current element handler object.
     */
    @Override
    public void attachChild(IElementHandler eh) {

        // child elements are matched by namespace id and ElementNames ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 16) {
            // Namespace 16 is tested first. A namespace-16 child whose ordinal is neither 1805 nor
            // 1806 also fails the namespace-35 test below, because its id cannot equal 35, and
            // reaches super.attachChild.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1805:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1806:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            // Every case in this switch makes the same call, so the ordinal only decides whether a
            // child joins egBlockLevelElts or falls through. For example, children with ordinals
            // 1708, 402 and 1708, attached in that order, give a list of three entries in that
            // same order.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 402:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 574:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 575:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 796:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 797:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 883:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 888:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 889:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 890:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 891:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 892:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 893:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 894:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 895:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 976:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1461:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1708:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1709:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1710:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1711:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1712:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1713:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1856:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1896:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 1897:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 2001:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 2206:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                case 2517:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;

                default:
                    break;
            }
        }
        // Children outside both case lists, including any in other namespaces, are handled by
        // ElementHandlerDefault.attachChild.
        super.attachChild(eh);
    }

    /** {@inheritDoc} */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {

                // Ordinals 2206 and 883 get specific handler classes here. Both also appear in
                // attachChild, so a CTSdtBlock or CTCustomXmlBlock, once attached, is appended to
                // egBlockLevelElts like the other block children.
                case 2206:
                    return new CTSdtBlock(35, elementId);

                case 883:
                    return new CTCustomXmlBlock(35, elementId);

                default:
                    break;
            }
        }
        // Other block-level ordinals and every namespace-16 child are created by the base class.
        return super.createChild(namespaceId, elementId);
    }
}
