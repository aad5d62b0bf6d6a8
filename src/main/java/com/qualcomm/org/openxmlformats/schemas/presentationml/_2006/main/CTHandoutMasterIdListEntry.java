/*
 * Reads an entry's id attribute from its start tag and keeps an extLst child from namespace id 24
 * as a CTExtensionList. Unlike CTExtensionListModify, that type carries no mod attribute. Other
 * children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHandoutMasterIdListEntry extends ElementHandlerDefault
{
	public CTExtensionList extLst;
	/**
	 * This String holds the id attribute's text. It is separate from the constructor's
	 * ElementNames parameter of the same name, which goes to the base class.
	 */
	public String id;

	public CTHandoutMasterIdListEntry(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setExtLst(CTExtensionList val)
	{
		extLst = val;
	}
	public void setId(String val)
	{
		id = val;
	}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) throws SAXException
	{
		final String id_val =getValue(attributes, "id");

		// Set only when the attribute is present, so a missing id attribute leaves the field null.
		if (id_val !=null)setId(id_val);

		super.startElement(uri, name, qname, attributes);
	}

@Override
public void attachChild(IElementHandler eh)
{

	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_extLst: setExtLst((CTExtensionList)eh); return;
		
	}

	super.attachChild(eh);
}

}
