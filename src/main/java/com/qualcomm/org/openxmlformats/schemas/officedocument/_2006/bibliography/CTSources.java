/*
 * Reads three string attributes from the start tag and collects child source handlers into a list.
 * startElement copies whichever of SelectedStyle, StyleName and URI are present, then delegates to
 * the superclass. attachChild stores only namespace-10 children with element ordinal 238 in the
 * list. All other children go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSources extends ElementHandlerDefault {
	 public CTSources(int namespaceId, ElementNames elementId) {
		    super(namespaceId, elementId);
		  }
	public List<CTSourceType> source;
	public String selectedStyle;
	public String styleName;
	public String uri;

	public void setSource(CTSourceType val) {
		if (source == null) {
			source = new ArrayList<CTSourceType>();
		}
		source.add(val);
	}

	public void setSelectedStyle(String val) {
		selectedStyle = val;
	}

	public void setStyleName(String val) {
		styleName = val;
	}

	public void setUri(String val) {
		uri = val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException  {
		String attrVal;
		// If an attribute is absent, its field keeps its earlier value, which is null unless a
		// setter was called.
		attrVal = getValue(atts, "SelectedStyle");
		if (attrVal != null) {
			this.setSelectedStyle(attrVal);
		}
		attrVal = getValue(atts, "StyleName");
		if (attrVal != null) {
			this.setStyleName(attrVal);
		}
		attrVal = getValue(atts, "URI");
		if (attrVal != null) {
			this.setUri(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 10) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			    case 238:
			       // Any handler that arrives with this namespace and ordinal must be a
			       // CTSourceType, or the cast throws a ClassCastException.
			       setSource((CTSourceType)eh);
			      return; 
			    default:
			      break;
			}
		}
		super.attachChild(eh);
	}
	

}
