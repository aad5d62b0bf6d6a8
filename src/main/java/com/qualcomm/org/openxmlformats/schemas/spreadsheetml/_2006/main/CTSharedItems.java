/*
 * Gathers the type flags, count, value and date bounds, and item children of a shared-items
 * element during a SAX parse. startElement maps each of the fourteen attributes that is present
 * onto a field and then calls the base handler. createChild builds a CTBoolean itself for ordinal
 * 488 and leaves the other child kinds to the base factory. Once a child is complete, attachChild
 * files any of six ordinals into the single mixed list mOrNOrB, and everything else goes to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSharedItems extends ElementHandlerDefault {
	/**
	 * Every field here is a reference type, so null means the attribute was absent, which keeps
	 * that case distinct from false or 0.
	 */
	public Boolean containsBlank;
	public Boolean containsDate;
	public Boolean containsInteger;
	public Boolean containsMixedTypes;
	public Boolean containsNonDate;
	public Boolean containsNumber;
	public Boolean containsSemiMixedTypes;
	public Boolean containsString;
	public Long count;
	public Boolean longText;
	public DateTime maxDate;
	public Double maxValue;
	public DateTime minDate;
	public Double minValue;
	/**
	 * One list holds all six accepted child kinds in arrival order; because there is no per-kind
	 * list, readers must tell the kinds apart by runtime class or elementId.
	 */
	public List<ElementHandlerDefault> mOrNOrB;
	
	public CTSharedItems (int namespaceId, ElementNames elementId) {
		super (namespaceId, elementId);
	}	
	
	/**
	 * The list is created on first use, so an element with no matching children leaves mOrNOrB
	 * null rather than empty.
	 */
	public void setMOrNOrB (ElementHandlerDefault val) { 
		if (mOrNOrB == null)
			mOrNOrB = new ArrayList<ElementHandlerDefault>();
		mOrNOrB.add (val);		
	}
	
	public void setContainsBlank (Boolean val) { containsBlank = val; }
	public void setContainsDate (Boolean val) { containsDate = val; }
	public void setContainsInteger (Boolean val) { containsInteger = val; }
	public void setContainsMixedTypes (Boolean val) { containsMixedTypes = val; }
	public void setContainsNonDate (Boolean val) { containsNonDate = val; }
	public void setContainsNumber (Boolean val) { containsNumber = val; }
	public void setContainsSemiMixedTypes (Boolean val) { containsSemiMixedTypes = val; }
	public void setContainsString (Boolean val) { containsString = val; }
	public void setCount (Long val) { count = val; }
	public void setLongText (Boolean val) { longText = val; }
	public void setMaxDate (DateTime val) { maxDate = val; }
	public void setMaxValue (Double val) { maxValue = val; }
	public void setMinDate (DateTime val) { minDate = val; }
	public void setMinValue (Double val) { minValue = val; }
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		attrVal = getValue(atts,"containsBlank");
		if (attrVal!=null) 
			setContainsBlank(getBoolean(attrVal));
		attrVal = getValue(atts,"containsDate");
		if (attrVal!=null) 
			setContainsDate(getBoolean(attrVal));
		attrVal = getValue(atts,"containsInteger");
		if (attrVal!=null) 
			setContainsInteger(getBoolean(attrVal));
		attrVal = getValue(atts,"containsMixedTypes");
		if (attrVal!=null) 
			setContainsMixedTypes(getBoolean(attrVal));
		attrVal = getValue(atts,"containsNonDate");
		if (attrVal!=null) 
			setContainsNonDate(getBoolean(attrVal));
		attrVal = getValue(atts,"containsNumber");
		if (attrVal!=null) 
			setContainsNumber(getBoolean(attrVal));
		attrVal = getValue(atts,"containsSemiMixedTypes");
		if (attrVal!=null) 
			setContainsSemiMixedTypes(getBoolean(attrVal));
		attrVal = getValue(atts,"containsString");
		if (attrVal!=null) 
			setContainsString(getBoolean(attrVal));
		attrVal = getValue(atts,"count");
		if (attrVal!=null) 
			setCount(getLong(attrVal));
		attrVal = getValue(atts,"longText");
		if (attrVal!=null) 
			setLongText(getBoolean(attrVal));
		attrVal = getValue(atts,"maxDate");
		if (attrVal!=null) 
			setMaxDate(new DateTime(attrVal));
		// maxValue and minValue are stored as Double, so an integral bound written as 5 is held as
		// 5.0.
		attrVal = getValue(atts,"maxValue");
		if (attrVal!=null) 
			setMaxValue(getDouble(attrVal));
		attrVal = getValue(atts,"minDate");
		if (attrVal!=null) 
			setMinDate(new DateTime(attrVal));
		attrVal = getValue(atts,"minValue");
		if (attrVal!=null) 
			setMinValue(getDouble(attrVal));
		super.startElement(uri, localName, qName, atts);
	}
	
	/** Stores known spreadsheetml child elements; others go to the default handler. */
	@Override
	public void attachChild(IElementHandler eh) {
		// All six ordinals take the same path; a child outside namespace 28, or with any other
		// ordinal, falls through the switch to the base handler.
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {					
				// Only the ElementHandlerDefault cast applies here, so any handler type the
				// factory returns for these ordinals is accepted into the list.
				case 488: 
					setMOrNOrB ((ElementHandlerDefault) eh);
					return;					
				case 904: 
					setMOrNOrB ((ElementHandlerDefault) eh);
					return;					
				case 1104: 
					setMOrNOrB ((ElementHandlerDefault) eh);
					return;					
				case 1627: 
					setMOrNOrB ((ElementHandlerDefault) eh);
					return;					
				case 1726: 
					setMOrNOrB ((ElementHandlerDefault) eh);
					return;					
				case 2169: 
					setMOrNOrB ((ElementHandlerDefault) eh);
					return;					
			}
		} 
		super.attachChild(eh);
	}
	
	@Override
	public IElementHandler createChild (int namespaceId, ElementNames elementId)  {
		// Only ordinal 488 is built here, as a CTBoolean; the other five ordinals that attachChild
		// accepts get whatever handler the base factory produces.
		if (namespaceId == 28) {
			switch (elementId.ordinal()) {					
				case 488:
					return new CTBoolean (28, elementId);
			}
		} 
		return super.createChild (namespaceId, elementId);
	}
}
