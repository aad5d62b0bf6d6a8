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
 * <pre class="schema-annotation">&lt;xsd:complexType name="CT_NormalViewProperties" xmlns:xsd="www.w3.org/2001/XMLSchema"&gt;
 *       &lt;xsd:annotation id="1"&gt;
 *           &lt;xsd:documentation xml:lang="EN" id="1"&gt;
 *               This element represents the set of properties specific to the Normal View mode. This is a UI state-based property. 
 *           &lt;/xsd:documentation&gt;
 *       &lt;/xsd:annotation&gt;
 *       &lt;xsd:sequence&gt;
 *           &lt;xsd:element name="restoredLeft" type="CT_NormalViewPortion" minOccurs="0"/&gt;
 *           &lt;xsd:element name="restoredTop" type="CT_NormalViewPortion" minOccurs="0"/&gt;
 *           &lt;xsd:element name="extLst" type="CT_ExtensionList" minOccurs="0"/&gt;
 *       &lt;/xsd:sequence&gt;
 *       &lt;xsd:attribute name="horzBarState" type="ST_SplitterBarState" use="optional"/&gt;
 *       &lt;xsd:attribute name="preferSingleView" type="xsd:boolean" use="optional" default="false"/&gt;
 *       &lt;xsd:attribute name="showOutlineIcons" type="xsd:boolean" use="optional" default="true"/&gt;
 *       &lt;xsd:attribute name="snapVertSplitter" type="xsd:boolean" use="optional" default="false"/&gt;
 *       &lt;xsd:attribute name="vertBarState" type="ST_SplitterBarState" use="optional"/&gt;
 * &lt;/xsd:complexType&gt;</pre>
 *  <p> Java class for CT_NormalViewProperties complex type.
 * <p>The following schema fragment specifies the expected content contained within this class. <pre>{@code
 * &lt;complexType name="CT_NormalViewProperties">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="restoredLeft" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_NormalViewPortion" minOccurs="0" />
 * &lt;element name="restoredTop" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_NormalViewPortion" minOccurs="0" />
 * &lt;element name="extLst" type="{schemas.openxmlformats.org.../presentationml/2006/main}CT_ExtensionList" minOccurs="0" />
 * &lt;/sequence>
 * &lt;attribute name="horzBarState" type="{schemas.openxmlformats.org.../presentationml/2006/main}ST_SplitterBarState" />
 * &lt;attribute name="preferSingleView" type="{http://www.w3.org/2001/XMLSchema}boolean" default="0" />
 * &lt;attribute name="showOutlineIcons" type="{http://www.w3.org/2001/XMLSchema}boolean" default="1" />
 * &lt;attribute name="snapVertSplitter" type="{http://www.w3.org/2001/XMLSchema}boolean" default="0" />
 * &lt;attribute name="vertBarState" type="{schemas.openxmlformats.org.../presentationml/2006/main}ST_SplitterBarState" />
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * }</pre>
 * 
 */
public class CTNormalViewProperties extends ElementHandlerDefault{

	public CTNormalViewProperties(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	 /**
	  * Boolean attributes are null when absent, so callers must map null to the schema defaults:
	  * preferSingleView false, showOutlineIcons true, snapVertSplitter false. The two bar states
	  * also stay null when absent.
	  */
	 public CTExtensionList extLst;
	 public CTNormalViewPortion restoredLeft;
	 public CTNormalViewPortion restoredTop;
	 public STSplitterBarState horzBarState;
	 public Boolean preferSingleView;
	 public Boolean showOutlineIcons;
	 public Boolean snapVertSplitter;
	 public STSplitterBarState vertBarState;
	 
	public void setExtLst(CTExtensionList val) {
		this.extLst = val;
	}
	public void setRestoredLeft(CTNormalViewPortion val) {
		this.restoredLeft = val;
	}
	public void setRestoredTop(CTNormalViewPortion val) {
		this.restoredTop = val;
	}
	public void setHorzBarState(STSplitterBarState val) {
		this.horzBarState = val;
	}
	public void setPreferSingleView(Boolean val) {
		this.preferSingleView = val;
	}
	public void setShowOutlineIcons(Boolean val) {
		this.showOutlineIcons = val;
	}
	public void setSnapVertSplitter(Boolean val) {
		this.snapVertSplitter = val;
	}
	public void setVertBarState(STSplitterBarState val) {
		this.vertBarState = val;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
	// Each attribute is independent and converted only when present. Both splitter states go
	// through the same STSplitterBarState.fromValue conversion.
	String attrVal = null;
	attrVal = getValue(atts, "horzBarState");
	if(attrVal != null) {
		setHorzBarState(STSplitterBarState.fromValue(attrVal));
	}
	attrVal = getValue(atts, "preferSingleView");
	if(attrVal != null) {
		setPreferSingleView(getBoolean(attrVal));
	}
	attrVal = getValue(atts, "showOutlineIcons");
	if(attrVal != null) {
		setShowOutlineIcons(getBoolean(attrVal));
	}
	attrVal = getValue(atts, "snapVertSplitter");
	if(attrVal != null) {
		setSnapVertSplitter(getBoolean(attrVal));
	}
	attrVal = getValue(atts, "vertBarState");
	if(attrVal != null) {
		setVertBarState(STSplitterBarState.fromValue(attrVal));
	}
	super.startElement(uri, localName, qName, atts);
	}
	/**
	 * There is no createChild override, so the base handler must build CTExtensionList and
	 * CTNormalViewPortion for these ordinals. Otherwise the casts below throw ClassCastException.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// Children are accepted in any order, not only the schema sequence, and a repeated child
		// overwrites the previous one. Anything outside namespace 24 or these ordinals goes to the
		// base attachChild.
		if(((ElementHandlerDefault) eh).namespaceId == 24) {
			// cases are ElementNames ordinals of the child element
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 1170:
				this.setExtLst((CTExtensionList)eh);
				return;
			// restoredLeft and restoredTop share the CTNormalViewPortion type and differ only by
			// ordinal. Each ordinal must stay paired with its own setter, since a swap would still
			// cast cleanly.
			case 2104:
				this.setRestoredLeft((CTNormalViewPortion) eh);
				return;
			case 2105:
				this.setRestoredTop((CTNormalViewPortion) eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
