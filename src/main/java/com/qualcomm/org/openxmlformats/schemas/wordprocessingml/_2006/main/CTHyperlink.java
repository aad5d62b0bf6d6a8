/*
 * Handles a CT_Hyperlink element during SAX parsing. startElement copies six optional attributes
 * into fields, converting history through ST_OnOff and keeping the rest as raw strings.
 * attachChild collects accepted children into egpContent by namespace id and ElementNames ordinal,
 * and children outside both accepted sets go to the base class. With no createChild override, the
 * base class builds every child handler. The accepted ordinal set differs from the one in
 * CTHdrFtr, so edits to one do not carry over to the other.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// element CT_Hyperlink
public class CTHyperlink extends ElementHandlerDefault {
    /**
     * Null until the first accepted child arrives; it then holds mixed handler types in arrival
     * order, duplicates included.
     */
    public List<ElementHandlerDefault> egpContent;
    public String anchor;
    public String docLocation;
    /**
     * The only attribute converted to a typed value; null when history is absent.
     */
    public ST_OnOff history;
    /**
     * Raw id attribute text as read from the tag; nothing is resolved from it here.
     */
    public String id;
    public String tgtFrame;
    public String tooltip;

	public CTHyperlink(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    // element egpContent
    public void setEgpContent(ElementHandlerDefault val) { // element egpContent
        if (egpContent == null) {
            egpContent = new ArrayList<ElementHandlerDefault>();
        }
        egpContent.add(val);
    }

    // attribute anchor
    public void setAnchor(String val) {
        anchor = val;
    }

    // attribute docLocation
    public void setDocLocation(String val) {
        docLocation = val;
    }

    // attribute history
    public void setHistory(ST_OnOff val) {
        history = val;
    }

    // attribute id
    public void setId(String val) {
        id = val;
    }

    // attribute tgtFrame
    public void setTgtFrame(String val) {
        tgtFrame = val;
    }

    // attribute tooltip
    public void setTooltip(String val) {
        tooltip = val;
    }

    /**
     * Attributes are read in a fixed order but independently, and each absent one leaves its field
     * null. All are stored before the base class startElement runs, so the fields are already
     * filled when it executes.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;
		attrVal = getValue(atts, "anchor");
		if ( attrVal != null) {
			setAnchor(attrVal);
		}
		attrVal = getValue(atts, "docLocation");
		if ( attrVal != null) {
			setDocLocation(attrVal);
		}
		attrVal = getValue(atts, "history");
		if ( attrVal != null) {
			setHistory(ST_OnOff.fromValue(attrVal));
		}
		attrVal = getValue(atts, "id");
		if ( attrVal != null) {
			setId(attrVal);
		}
		attrVal = getValue(atts, "tgtFrame");
		if ( attrVal != null) {
			setTgtFrame(attrVal);
		}
		attrVal = getValue(atts, "tooltip");
		if ( attrVal != null) {
			setTooltip(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
    }

    // children are matched by namespace id and ElementNames ordinal
    public void attachChild(IElementHandler eh) {
        // Namespace 16 accepts only ordinals 1805 and 1806, the same pair CTHdrFtr accepts.
        if (((ElementHandlerDefault) eh).namespaceId == 16) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1805:
                case 1806:
                    setEgpContent((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 512:
                case 574:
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
                case 998:
                case 1235:
                case 1428:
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
                case 2041:
                case 2206:
                case 2337:
                case 2454:
                    setEgpContent((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
