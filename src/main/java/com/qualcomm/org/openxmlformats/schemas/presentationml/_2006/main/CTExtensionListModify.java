/*
 * Collects ext children into a list in the same way as CTExtensionList, and also keeps the mod
 * attribute from the element's start tag. startElement fills mod before the base class handles the
 * tag. attachChild appends ext children under namespace id 24 to a list it creates on first use
 * and passes every other child up unchanged. The parent handlers in this package build this type
 * for their extLst children, so their casts to CTExtensionListModify match.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExtensionListModify extends ElementHandlerDefault
{
	public List <CTExtension> ext;
	/**
	 * Null when the start tag has no mod attribute; otherwise whatever getBoolean makes of the
	 * attribute's text.
	 */
	public Boolean mod;

	public CTExtensionListModify(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setExt(CTExtension val)
	{
		// The list is created on first use and stays null when there are no ext children.
		if (ext == null) ext = new ArrayList <CTExtension>();
		ext.add(val);
	}
	public void setMod(Boolean val)
	{
		mod = val;
	}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) throws SAXException
	{
		final String mod_val = getValue(attributes, "mod");
		if (mod_val !=null) setMod(getBoolean(mod_val));
		super.startElement(uri, name, qname, attributes);
	}

@Override
public void attachChild(IElementHandler eh)
{
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		// The case labels are int constants compared with the enum's ordinal, so each must equal
		// the ordinal of the matching ElementNames value.
		case ElementNames.ID_ext: setExt((CTExtension)eh); return;
		
	}

	super.attachChild(eh);
}


}
