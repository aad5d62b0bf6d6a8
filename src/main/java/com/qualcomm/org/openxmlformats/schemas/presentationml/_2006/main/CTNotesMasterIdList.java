package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * <p style="white-space:normal">
 * ECMA 376 - Office Open XML File Formats DRAFT 
 * </p>
 *  
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_NotesMasterIdList" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This element specifies the notes master ID list for the presentation. Each notes master associated with the presentation shall have its ID stored within this list. A presentation may have multiple notes masters so long as they are each associated with an individual slide master and referenced to via a slide layout within this document.
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:sequence&gt;
 *           &lt;xsd:element name="notesMasterId" type="CT_NotesMasterIdListEntry" minOccurs="1" maxOccurs="1"/&gt;
 *       &lt;/xsd:sequence&gt;
 *   &lt;/xsd:complexType&gt;</pre>
 *   <pre class="schema-annotation">&lt;notesMasterIdLst xmlns="schemas.microsoft.com.../presentationml/2006/main"
 * xmlns:r="schemas.openxmlformats.org.../relationships"&gt;
 *  &lt;notesMasterId r:id="rId5"/&gt;
 * &lt;/notesMasterIdLst&gt;</pre>
 *  <p> Java class for CT_NotesMasterIdList complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_NotesMasterIdList">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="notesMasterId" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_NotesMasterIdListEntry" minOccurs="0" />
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTNotesMasterIdList extends ElementHandlerDefault {

	public CTNotesMasterIdList(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	/**
	 * A single field holds the entry, so when several notesMasterId children occur, only the last
	 * attached one is kept. It stays null when the list has no entry.
	 */
	public CTNotesMasterIdListEntry notesMasterId;
	public void setNotesMasterId(CTNotesMasterIdListEntry val) {
		this.notesMasterId = val;
	}
	@Override
	public void attachChild(IElementHandler eh) {
		// Handlers outside namespace 24 or with another ordinal go to the base attachChild. The
		// child is cast to CTNotesMasterIdListEntry, so the base createChild must build that type
		// for ordinal 1770.
		if(((ElementHandlerDefault) eh).namespaceId == 24) {
			// cases are ElementNames ordinals of the child element
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1770:
				this.setNotesMasterId((CTNotesMasterIdListEntry) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
