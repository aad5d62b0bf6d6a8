/*
 * Builds one conditional-formatting rule from an element. startElement converts up to fourteen
 * optional attributes into fields, using getBoolean, getInteger, getLong or an enum's fromValue
 * according to the field type, and leaves absent ones null before passing the event to super.
 * attachChild sorts attached child handlers by namespace id and ElementNames ordinal. Formula text
 * from namespace 48 is appended to f, while colour scale, data bar, dxf, extension list and icon
 * set children from namespace 60 are stored whole. Anything else goes to the default attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STCfType;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STConditionalFormattingOperator;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STTimePeriod;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCfRule extends ElementHandlerDefault {

	/**
	 * Holds one entry per formula child, in the order the children are attached. It stays null
	 * until the first one arrives.
	 */
	public List<String> f;

	public Boolean aboveAverage;

	public Boolean activePresent;

	public Boolean bottom;

	public Boolean equalAverage;

	public CTColorScale colorScale;

	public CTDataBar dataBar;

	public CTDxf dxf;

	public CTExtensionList extLst;

	public CTIconSet iconSet;

	public String id;

	public STConditionalFormattingOperator _operator;

	public Boolean percent;

	public Integer priority;

	public Long rank;

	public Integer stdDev;

	public Boolean stopIfTrue;

	public String text;

	public STTimePeriod timePeriod;

	public STCfType type;


	public CTCfRule(int namespaceId, ElementNames elementId) {

		super(namespaceId, elementId);

	}


	public void setColorScale(CTColorScale val) {
		colorScale = val;
	}

	public void setDataBar(CTDataBar val) {
		dataBar = val;
	}

	public void setDxf(CTDxf val) {
		dxf = val;
	}

	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	/**
	 * Unlike the other setters, this one accumulates. The list is created on first use and each
	 * call appends, so two formula children give a two-element list.
	 */
	public void setF(String val) {
		if(f == null)
			f = new ArrayList<String>();
		f.add(val);
	}

	public void setIconSet(CTIconSet val) {
		iconSet = val;
	}

	public void setAboveAverage(Boolean val) {
		aboveAverage = val;
	}

	public void setActivePresent(Boolean val) {
		activePresent = val;
	}

	public void setBottom(Boolean val) {
		bottom = val;
	}

	public void setEqualAverage(Boolean val) {
		equalAverage = val;
	}

	public void setId(String val) {
		id = val;
	}

	public void setOperator(STConditionalFormattingOperator val) {
		_operator = val;
	}

	public void setPercent(Boolean val) {
		percent = val;
	}

	public void setPriority(Integer val) {
		priority = val;
	}

	public void setRank(Long val) {
		rank = val;
	}

	public void setStdDev(Integer val) {
		stdDev = val;
	}

	public void setStopIfTrue(Boolean val) {
		stopIfTrue = val;
	}

	public void setText(String val) {
		text = val;
	}

	public void setTimePeriod(STTimePeriod val) {
		timePeriod = val;
	}

	public void setType(STCfType val) {
		type = val;
	}


	@Override
 public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	 String attrVal = null;
	    	
	    	attrVal = getValue(atts, "aboveAverage");
		    if (attrVal != null){
		    	setAboveAverage(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "activePresent");
		    if (attrVal != null){
		    	setActivePresent(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "bottom");
		    if (attrVal != null){
		    	setBottom(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "equalAverage");
		    if (attrVal != null){
		    	setEqualAverage(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "id");
		    if (attrVal != null){
		    	setId(attrVal);
		    }
		    attrVal = getValue(atts, "operator");
		    if (attrVal != null){
		    	// Enum attributes go through each type's fromValue, so the accepted strings are
		    	// whatever those methods recognise.
		    	setOperator(STConditionalFormattingOperator.fromValue(attrVal));
		    }
		    attrVal = getValue(atts, "percent");
		    if (attrVal != null){
		    	setPercent(getBoolean(attrVal));
		    }
		    // priority and stdDev become Integer but rank becomes Long, so the three numeric
		    // attributes go through different converters.
		    attrVal = getValue(atts, "priority");
		    if (attrVal != null){
		    	setPriority(getInteger(attrVal));
		    }
		    attrVal = getValue(atts, "rank");
		    if (attrVal != null){
		    	setRank(getLong(attrVal));
		    }
		    attrVal = getValue(atts, "stdDev");
		    if (attrVal != null){
		    	setStdDev(getInteger(attrVal));
		    }
		    attrVal = getValue(atts, "stopIfTrue");
		    if (attrVal != null){
		    	setStopIfTrue(getBoolean(attrVal));
		    }
		    attrVal = getValue(atts, "text");
		    if (attrVal != null){
		    	setText(attrVal);
		    }
		    attrVal = getValue(atts, "timePeriod");
		    if (attrVal != null){
		    	setTimePeriod(STTimePeriod.fromValue(attrVal));
		    }
		    attrVal = getValue(atts, "type");
		    if (attrVal != null){
		    	setType(STCfType.fromValue(attrVal));
		    }
		    
		    super.startElement(uri, localName, qName, atts);
		    
		}


	/**
	 * The namespace-48 check runs first. A namespace-48 child with any other ordinal fails it and
	 * also fails the namespace-60 test, so it reaches super. Every matched case returns at once,
	 * which keeps the child from also being handed to the default attachChild.
	 */
	@Override
 public void attachChild(IElementHandler eh) {

		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)eh).namespaceId == 48){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		case 1182:
			// Only the child's CDATA text is kept, not the handler itself.
			setF(((ElementHandlerDefault) eh).getCDATA());
			return;
		default:
			break;
			}
		}
		if(((ElementHandlerDefault)eh).namespaceId == 60){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
		// Each of these object children overwrites its field, so if a rule carried two colour
		// scales, only the later one would remain.
		case 778:
			setColorScale((CTColorScale) eh);
			return;
		case 912:
			setDataBar((CTDataBar) eh);
			return;
		case 1100:
			setDxf((CTDxf) eh);
			return;
		case 1170:
			setExtLst((CTExtensionList) eh);
			return;
		case 1438:
			setIconSet((CTIconSet) eh);
			return;
		default:
			break;
			}
		}
		super.attachChild(eh);
	 }


}
