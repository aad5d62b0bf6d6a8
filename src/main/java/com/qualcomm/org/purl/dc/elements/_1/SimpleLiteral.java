/*
 * Holds the text and the optional lang attribute of one parsed element. startElement copies lang
 * before the base class sees the start tag. attachChild takes each child with namespace id 25 and
 * element ordinal 824, reads its CDATA string and appends it to content, and sends other children
 * to the inherited handler.
 */
package com.qualcomm.org.purl.dc.elements._1;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SimpleLiteral 
	extends ElementHandlerDefault
{
	public List<String> content;
	public String lang;

	/**
	 * Constructor
	 */
	public SimpleLiteral(int namespaceId, ElementNames name)
	{
		super(namespaceId, name);
	}

	public void setContent(String txt)
	{
		// Each piece stays a separate entry in arrival order, and content is null until the first
		// piece arrives.
		if (this.content == null)
		{
			this.content = new ArrayList<String>();
		}
		this.content.add( txt);
	}
	public void setLang(String val)
	{
		this.lang = val;
	}
	@Override
	public void startElement(String uri, String localName, String name, Attributes atts)
		throws SAXException
	{
		String attrVal = getValue( atts, "lang");
		
		if (attrVal != null)
		{
			setLang( attrVal);
		}

		super.startElement( uri, localName, name, atts);
	}

	@Override
	public void attachChild(IElementHandler eh)
	{
		if (((ElementHandlerDefault)eh).namespaceId == 25) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 824:
					setContent( ((ElementHandlerDefault)eh).getCDATA());
					return;
				default:
					break;
			}
		}
		super.attachChild( eh);
	}
}
