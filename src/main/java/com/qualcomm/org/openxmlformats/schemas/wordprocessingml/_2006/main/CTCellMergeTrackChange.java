package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Specifies one or more cell merge operations which have been tracked.
 */
public class CTCellMergeTrackChange extends CTTrackChange   {


	public STAnnotationVMerge	vMerge;
	public STAnnotationVMerge	vMergeOrig;

	public CTCellMergeTrackChange(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param vMerge the vMerge to set
	 */
	public void setVMerge(STAnnotationVMerge vMerge) {
		this.vMerge = vMerge;
	}

	/**
	 * @param vMergeOrig the vMergeOrig to set
	 */
	public void setVMergeOrig(STAnnotationVMerge vMergeOrig) {
		this.vMergeOrig = vMergeOrig;
	}


	/**
	 * The merge attributes are read before super.startElement, which handles the attributes
	 * inherited from CTTrackChange.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "vMerge"))!=null){
			setVMerge(STAnnotationVMerge.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "vMergeOrig"))!=null){
			// vMergeOrig uses the same STAnnotationVMerge mapping as vMerge.
			setVMergeOrig(STAnnotationVMerge.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}



}
