/*
 * Records one workbook window's settings from its attributes. startElement reads thirteen
 * attributes and converts each to its field's type with getLong, getBoolean, getInteger or
 * STVisibility.fromValue. It stores each value through the matching setter, then calls the base
 * startElement. attachChild keeps a CTExtensionList child (namespaceId 28, ordinal 1170) as
 * extLst. CTBookViews gathers these objects into its workbookView list.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBookView extends ElementHandlerDefault
{
	public CTExtensionList extLst;
	/**
	 * Every attribute field uses a wrapper type, so null means the attribute was absent rather
	 * than holding a default such as false or zero.
	 */
	public Long activeTab;
	public Boolean autoFilterDateGrouping;
	public Long firstSheet;
	public Boolean minimized;
	public Boolean showHorizontalScroll;
	public Boolean showSheetTabs;
	public Boolean showVerticalScroll;
	public Long tabRatio;
	public STVisibility visibility;
	public Long windowHeight;
	public Long windowWidth;
	/**
	 * xWindow and yWindow are parsed with getInteger into Integer, unlike the size, index and
	 * ratio fields, which use getLong into Long.
	 */
	public Integer xWindow;
	public Integer yWindow;
	public CTBookView(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setExtLst(CTExtensionList val)
	{
		extLst=val;
	}
	public void setActiveTab(Long val)
	{
		activeTab=val;
	}
	public void setAutoFilterDateGrouping(Boolean val)
	{
		autoFilterDateGrouping=val;
	}
	public void setFirstSheet(Long val)
	{
		firstSheet=val;
	}
	public void setMinimized(Boolean val)
	{
		minimized=val;
	}
	public void setShowHorizontalScroll(Boolean val)
	{
		showHorizontalScroll=val;
	}
	public void setShowSheetTabs(Boolean val)
	{
		showSheetTabs=val;
	}
	public void setShowVerticalScroll(Boolean val)
	{
		showVerticalScroll=val;
	}
	public void setTabRatio(Long val)
	{
		tabRatio=val;
	}
	public void setVisibility(STVisibility val)
	{
		visibility=val;
	}
	public void setWindowHeight(Long val)
	{
		windowHeight=val;
	}
	public void setWindowWidth(Long val)
	{
		windowWidth=val;
	}
	public void setXWindow(Integer val)
	{
		xWindow=val;
	}
	public void setYWindow(Integer val)
	{
		yWindow=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		// Every block follows the same pattern: when getValue returns null the block is skipped
		// and the field keeps its null. Only the attributes present on the element are stored.
		String attrVal=getValue(atts,"activeTab");
		if(attrVal!=null)
		{
			this.setActiveTab(getLong(attrVal));
		}
		attrVal=getValue(atts,"autoFilterDateGrouping");
		if(attrVal!=null)
		{
			this.setAutoFilterDateGrouping(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"firstSheet");
		if(attrVal!=null)
		{
			this.setFirstSheet(getLong(attrVal));
		}
		attrVal=getValue(atts,"minimized");
		if(attrVal!=null)
		{
			this.setMinimized(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"showHorizontalScroll");
		if(attrVal!=null)
		{
			this.setShowHorizontalScroll(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"showSheetTabs");
		if(attrVal!=null)
		{
			this.setShowSheetTabs(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"showVerticalScroll");
		if(attrVal!=null)
		{
			this.setShowVerticalScroll(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"tabRatio");
		if(attrVal!=null)
		{
			this.setTabRatio(getLong(attrVal));
		}
		attrVal=getValue(atts,"visibility");
		if(attrVal!=null)
		{
			// The raw string is handed to STVisibility.fromValue unchanged. What happens for an
			// unrecognised value is up to that method.
			this.setVisibility(STVisibility.fromValue(attrVal));
		}
		attrVal=getValue(atts,"windowHeight");
		if(attrVal!=null)
		{
			this.setWindowHeight(getLong(attrVal));
		}
		attrVal=getValue(atts,"windowWidth");
		if(attrVal!=null)
		{
			this.setWindowWidth(getLong(attrVal));
		}
		attrVal=getValue(atts,"xWindow");
		if(attrVal!=null)
		{
			this.setXWindow(getInteger(attrVal));
		}
		attrVal=getValue(atts,"yWindow");
		if(attrVal!=null)
		{
			this.setYWindow(getInteger(attrVal));
		}
		// The fields are filled before the base handler's startElement runs, so they are already
		// in place for whatever it does next.
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==28)
		{
			// child elements are matched by their ElementNames ordinal
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 1170:
				{
					setExtLst((CTExtensionList)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
