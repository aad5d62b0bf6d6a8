package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * <p style="white-space:normal">
 * ECMA 376 - Office Open XML File Formats DRAFT 
 * </p>
 *  
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_NotesMaster" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This element specifies the Notes Master for this presentation. A Notes Master saves shape information for shapes drawn on a given notes page. It controls the look of every Notes Slide. Multiple Notes Masters may not be associated with a single presentation. If one does not exist, then the default-defined Office theme shall be used.
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:sequence&gt;
 *           &lt;xsd:element name="cSld" type="CT_CommonSlideData" minOccurs="1" maxOccurs="1"/&gt;
 *           &lt;xsd:element name="clrMap" type="a:CT_ColorMapping" minOccurs="1" maxOccurs="1"/&gt;
 *           &lt;xsd:element name="hf" type="CT_HeaderFooter" minOccurs="0" maxOccurs="1"/&gt;
 *           &lt;xsd:element name="notesStyle" type="a:CT_TextListStyle" minOccurs="0" maxOccurs="1"/&gt;
 *           &lt;xsd:element name="extLst" type="CT_ExtensionListModify" minOccurs="0" maxOccurs="1"/&gt;
 *       &lt;/xsd:sequence&gt;
 *   &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_NotesMaster complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_NotesMaster">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="cSld" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_CommonSlideData" />
 * &lt;element name="clrMap" type="{schemas.openxmlformats.org.../drawingml/2006/main}CT_ColorMapping" />
 * &lt;element name="hf" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_HeaderFooter" minOccurs="0" />
 * &lt;element name="notesStyle" type="{schemas.openxmlformats.org.../drawingml/2006/main}CT_TextListStyle" minOccurs="0" />
 * &lt;element name="extLst" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_ExtensionListModify" minOccurs="0" />
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTNotesMaster extends ElementHandlerDefault {

	/**
	 * No attributes are read, so startElement is inherited unchanged and all content arrives
	 * through attachChild. cSld and clrMap are required by the schema but stay null if the
	 * document omits them.
	 */
	public CTCommonSlideData cSld;
	public CTColorMapping clrMap;
	public CTHeaderFooter hf;
	public CTTextListStyle notesStyle;
	public CTExtensionListModify extLst;
	
	public CTNotesMaster(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setClrMap(CTColorMapping val) {
		this.clrMap = val;
	}
	public void setCSld(CTCommonSlideData val) {
		this.cSld = val;
	}
	public void setExtLst(CTExtensionListModify val) {
		this.extLst = val;
	}
	public void setHf(CTHeaderFooter val) {
		this.hf = val;
	}
	public void setNotesStyle(CTTextListStyle val) {
		this.notesStyle = val;
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// The cast assumes every child handler extends ElementHandlerDefault. Unmatched namespaces
		// or ordinals go to the base attachChild, and a repeated child replaces the earlier one.
		if(((ElementHandlerDefault) eh).namespaceId == 24) {
			// cases are ElementNames ordinals of the child element
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 638:
				this.setCSld((CTCommonSlideData) eh);
				return;
			case 743:
				this.setClrMap((CTColorMapping) eh);
				return;
			case 1170:
				this.setExtLst((CTExtensionListModify) eh);
				return;
			case 1392:
				this.setHf((CTHeaderFooter) eh);
				return;
			case 1772:
				this.setNotesStyle((CTTextListStyle) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		// attachChild casts ordinal 1170 to CTExtensionListModify, so this override must build
		// that type for it. Every other child comes from the base createChild and must match its
		// cast above.
		if(namespaceId == 24) {
			switch(elementId.ordinal()) {
			case 1170:
				return new CTExtensionListModify(24, elementId);
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}

}
