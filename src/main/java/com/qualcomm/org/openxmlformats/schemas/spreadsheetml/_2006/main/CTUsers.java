/*
 * Collects CTSharedUser children into userInfo and stores the count attribute. attachChild appends
 * each handler with namespace id 28 and ordinal 2743 in arrival order and sends all others to the
 * superclass; count is not compared with the list.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTUsers extends ElementHandlerDefault
{
	public List<CTSharedUser> userInfo;//CT_SharedUser
	public Long count;//UI32

	public CTUsers(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}

	public void setUserInfo(CTSharedUser val){
		// Appends on each call and creates the list lazily, so userInfo is null for an element
		// with no matching children.
		if (userInfo == null) userInfo = new ArrayList<CTSharedUser>(); userInfo.add(val);
	}

	public void setCount(Long val){
		count = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
		String attrVal;
		attrVal = getValue(atts, "count");
		if (attrVal != null){
			setCount(getLong(attrVal));
		}

		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler eh){
		// The cast to ElementHandlerDefault expects every child handler to have that type.
		if (((ElementHandlerDefault) eh).namespaceId != 28){
			super.attachChild(eh);
			return;
		}

		switch(((ElementHandlerDefault) eh).elementId.ordinal()){
			case 2743: setUserInfo((CTSharedUser)eh); break;
			default: super.attachChild(eh); break;
		}
	}

}
