package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMappingOverride;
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
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_NotesSlide" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This element specifies a notes slide. Just as a slide is comprised of the various sub-shapes of the slide, a notes slide is comprised of a set of shapes that define a drawing to be included as part of a notes slide. The shapes on a notes slide are made up of a subset of shape types recognized within the shape tree on a slide including autoshapes, group shapes, connection shapes, picture shapes, and graphic frame shapes.  
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:sequence&gt;
 *           &lt;xsd:element name="cSld" type="CT_CommonSlideData" minOccurs="1" maxOccurs="1"/&gt;
 *           &lt;xsd:element name="clrMapOvr" type="a:CT_ColorMappingOverride" minOccurs="0" maxOccurs="1"/&gt;
 *           &lt;xsd:element name="extLst" type="CT_ExtensionListModify" minOccurs="0" maxOccurs="1"/&gt;
 *       &lt;/xsd:sequence&gt;
 *       &lt;xsd:attribute name="showMasterPhAnim" type="xsd:boolean" use="optional" default="true"/&gt;
 *       &lt;xsd:attribute name="showMasterSp" type="xsd:boolean" use="optional" default="true"/&gt;
 *   &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_NotesSlide complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_NotesSlide">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="cSld" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_CommonSlideData" />
 * &lt;element name="clrMapOvr" type="{schemas.openxmlformats.org.../drawingml/2006/main}CT_ColorMappingOverride" minOccurs="0" />
 * &lt;element name="extLst" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_ExtensionListModify" minOccurs="0" />
 * &lt;/sequence>
 * &lt;attribute name="showMasterPhAnim" type="{http://www.w3.org/2001/XMLSchema}boolean" default="1" />
 * &lt;attribute name="showMasterSp" type="{http://www.w3.org/2001/XMLSchema}boolean" default="1" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTNotesSlide extends ElementHandlerDefault {

	public CTNotesSlide(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * showMasterPhAnim and showMasterSp are null when absent, so callers must treat null as the
	 * schema default of true. cSld is required by the schema but stays null if missing.
	 */
	public CTCommonSlideData cSld;
	public CTColorMappingOverride clrMapOvr;
	public CTExtensionListModify extLst;
	public Boolean showMasterPhAnim;
	public Boolean showMasterSp;
	public void setClrMapOvr(CTColorMappingOverride val) {
		this.clrMapOvr = val;
	}
	public void setCSld(CTCommonSlideData val) {
		this.cSld = val;
	}
	public void setExtLst(CTExtensionListModify val) {
		this.extLst = val;
	}
	public void setShowMasterPhAnim(Boolean val) {
		this.showMasterPhAnim = val;
	}
	public void setShowMasterSp(Boolean val) {
		this.showMasterSp = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName,
		Attributes atts) throws SAXException {
	// The two attributes are independent, so their order does not matter. Each is set only when
	// present, so a missing one never overwrites an earlier value.
	String attrVal = null;
	attrVal = getValue(atts, "showMasterPhAnim");
	if(attrVal != null) {
		setShowMasterPhAnim(getBoolean(attrVal));
	}
	attrVal = getValue(atts, "showMasterSp");
	if(attrVal != null) {
		setShowMasterSp(getBoolean(attrVal));
	}
	super.startElement(uri, localName, qName, atts);
}
	@Override
	public void attachChild(IElementHandler eh) {
		// Ordinals 638 and 1170 fill the same fields as in CTNotesMaster. Ordinal 744 here holds a
		// CTColorMappingOverride rather than a mapping. Children are accepted in any order, and a
		// repeat replaces the earlier one.
		if(((ElementHandlerDefault) eh).namespaceId == 24) {
			// cases are ElementNames ordinals of the child element
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 638:
				this.setCSld((CTCommonSlideData) eh);
				return;
			case 744:
				this.setClrMapOvr((CTColorMappingOverride) eh);
				return;
			case 1170:
				this.setExtLst((CTExtensionListModify) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		// Ordinal 1170 is built as CTExtensionListModify so that the cast in attachChild succeeds.
		// The other children rely on the base createChild producing the types cast above.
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
