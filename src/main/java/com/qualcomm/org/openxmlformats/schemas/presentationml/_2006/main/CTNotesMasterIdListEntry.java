package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p style="white-space:normal">
 * ECMA 376 - Office Open XML File Formats DRAFT 
 * </p>
 *  
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_NotesMasterIdListEntry" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This element corresponds to a notes master reference within this presentation. The ID specified in this element is an index to the location of the actual notes master within the document. In order to reduce the need to update these numbers for inserts and deletes, the ID is unique within a  presentation but not necessarily sequential.
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:sequence&gt;
 *           &lt;xsd:element name="extLst" type="CT_ExtensionList" minOccurs="0" maxOccurs="1"/&gt;
 *       &lt;/xsd:sequence&gt;
 *       &lt;xsd:attribute ref="r:id" use="required"/&gt;
 *   &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_NotesMasterIdListEntry complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_NotesMasterIdListEntry">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="extLst" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_ExtensionList" minOccurs="0" />
 * &lt;/sequence>
 * &lt;attribute ref="{schemas.openxmlformats.org.../officeDocument/2006/relationships}id" use="required"/>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTNotesMasterIdListEntry extends ElementHandlerDefault {

	public CTNotesMasterIdListEntry(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public CTExtensionList extLst;
	/**
	 * Holds the relationship reference text as written, such as rId5 in the schema example; it is
	 * not resolved to a part here. It stays null if the attribute is missing, even though the
	 * schema requires it.
	 */
	public String id;
	public void setExtLst(CTExtensionList val) {
		this.extLst = val;
	}
	public void setId(String val) {
		this.id = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes atts) throws SAXException {
	String attrVal = null;
	attrVal = getValue(atts, "id");
	if(attrVal != null) {
		setId(attrVal);
	}
	super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Only the optional extLst is recognised, and a second one replaces the first. Any other
		// child, or one outside namespace 24, is passed to the base attachChild.
		if(((ElementHandlerDefault) eh).namespaceId == 24) {
			// cases are ElementNames ordinals of the child element
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				this.setExtLst((CTExtensionList) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
	}
