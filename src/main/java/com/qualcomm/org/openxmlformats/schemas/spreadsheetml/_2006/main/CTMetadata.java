/*
 * Builds the metadata element from its finished child handlers and reads no attributes of its own.
 * attachChild routes each namespace 28 child by element id to a typed field. futureMetadata
 * children build up a list. Every other kind is stored singly, so a repeated element replaces the
 * earlier one. Anything that does not match goes to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMetadata extends ElementHandlerDefault{
 	public CTMetadataTypes metadataTypes;
        public void setMetadataTypes(CTMetadataTypes v) {metadataTypes=v; }
        
        public CTMetadataStrings	metadataStrings;
	public void setMetadataStrings(CTMetadataStrings v) {metadataStrings = v; }
	public CTMdxMetadata mdxMetadata;
	public void setMdxMetadata(CTMdxMetadata v) {mdxMetadata = v; }
	public java.util.List<CTFutureMetadata> futureMetadata;
	/**
	 * The list is created lazily and stays null when no futureMetadata child appears.
	 */
	public void setFutureMetadata(CTFutureMetadata v) {if(futureMetadata ==null)futureMetadata = new java.util.ArrayList<CTFutureMetadata>();futureMetadata.add(v);}
	/**
	 * cellMetadata and valueMetadata share the CTMetadataBlocks type and are told apart only by
	 * the child's element id in attachChild.
	 */
	public CTMetadataBlocks	cellMetadata;
	public void setCellMetadata(CTMetadataBlocks v) {cellMetadata = v; }
	public CTMetadataBlocks	valueMetadata;
	public void setValueMetadata(CTMetadataBlocks v) {valueMetadata = v; }
	public CTExtensionList	extLst;
	public void setExtLst(CTExtensionList v) {extLst = v; }
	public CTMetadata(int namespaceId,ElementNames elementId)
	{super(namespaceId,elementId);}
	@Override
	public void attachChild(IElementHandler v)
	{
	switch(((ElementHandlerDefault)v).namespaceId)
	{
	case 28:
	switch(((ElementHandlerDefault)v).elementId.ordinal())
	{
	case  ElementNames.ID_mdxMetadata:		setMdxMetadata((CTMdxMetadata)v);	return;
	case  ElementNames.ID_futureMetadata:		setFutureMetadata((CTFutureMetadata)v);	return;
	case  ElementNames.ID_cellMetadata:		setCellMetadata((CTMetadataBlocks)v);	return;
	case  ElementNames.ID_valueMetadata:		setValueMetadata((CTMetadataBlocks)v);	return;
	case  ElementNames.ID_extLst:		setExtLst((CTExtensionList)v);	return;
        case ElementNames.ID_metadataTypes:                setMetadataTypes((CTMetadataTypes)v); return;
        case ElementNames.ID_metadataStrings:                setMetadataStrings((CTMetadataStrings)v); return;
	}//switch
	break;
	}//switch
	super.attachChild(v);
	}//attachChild
}//CTMetadata
