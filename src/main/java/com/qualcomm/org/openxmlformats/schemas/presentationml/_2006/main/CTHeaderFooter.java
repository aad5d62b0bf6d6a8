/*
 * Reads four on/off attributes, dt, ftr, hdr and sldNum, from the header-footer start tag through
 * getBoolean. It also keeps an extLst child, which createChild builds as CTExtensionListModify.
 * Each attribute is read independently, so any subset may appear. attachChild handles only extLst
 * under namespace id 24 and passes everything else to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTHeaderFooter extends ElementHandlerDefault
{
	public CTExtensionListModify extLst;
	public Boolean dt;
	public Boolean ftr;
	public Boolean hdr;
	/**
	 * Boxed Booleans have three states: null when the attribute is absent, otherwise getBoolean's
	 * result. Unboxing without a null check throws NullPointerException.
	 */
	public Boolean sldNum;

	public CTHeaderFooter(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setExtLst(CTExtensionListModify val)
	{
		extLst = val;
	}
	public void setDt(Boolean val)
	{
		dt = val;
	}
	public void setFtr(Boolean val)
	{
		ftr = val;
	}
	public void setHdr(Boolean val)
	{
		hdr = val;
	}
	public void setSldNum(Boolean val)
	{
		sldNum = val;
	}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) throws SAXException
	{
		// All four attributes are copied into fields before the base class's startElement sees the
		// tag.
		final String dt_val = getValue(attributes, "dt");
		if (dt_val !=null) setDt(getBoolean(dt_val));
		final String ftr_val = getValue(attributes, "ftr");
		if (ftr_val !=null) setFtr(getBoolean(ftr_val));
		final String hdr_val = getValue(attributes, "hdr");
		if (hdr_val !=null) setHdr(getBoolean(hdr_val));
		final String sldnum_val = getValue(attributes, "sldNum");
		if (sldnum_val !=null) setSldNum(getBoolean(sldnum_val));
		super.startElement(uri, name, qname, attributes);
	}

@Override
public void attachChild(IElementHandler eh)
{
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_extLst: setExtLst((CTExtensionListModify)eh); return;
		
	}

	super.attachChild(eh);
}

@Override
public IElementHandler createChild(int namespace, ElementNames id)
{
	if (namespace == 24)
	{
		switch (id.ordinal())
		{
			// Only extLst is created here; every other child comes from the base class.
			case ElementNames.ID_extLst: return new CTExtensionListModify(24, id);
			
		}
	}

	return  super.createChild(namespace, id);
}


}
