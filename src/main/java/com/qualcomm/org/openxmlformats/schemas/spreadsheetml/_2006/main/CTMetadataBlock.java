/*
 * Gathers the rc record children of a metadata block. attachChild appends each namespace 28 rc
 * child handler to the rc list in document order and passes every other child to the base class.
 * The list stays null until the first record arrives.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMetadataBlock extends ElementHandlerDefault{
 	public java.util.List<CTMetadataRecord> rc;
	public void setRc(CTMetadataRecord v) {if(rc ==null)rc = new java.util.ArrayList<CTMetadataRecord>();rc.add(v);}
	public CTMetadataBlock(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
	public void attachChild(IElementHandler v)
	{
	switch(((ElementHandlerDefault)v).namespaceId)
	{
	case 28:
	switch(((ElementHandlerDefault)v).elementId.ordinal())
	{
	case  ElementNames.ID_rc:		setRc((CTMetadataRecord)v);	return;
	}//switch
	break;
	}//switch
	super.attachChild(v);
	}//attachChild
}//CTMetadataBlock
