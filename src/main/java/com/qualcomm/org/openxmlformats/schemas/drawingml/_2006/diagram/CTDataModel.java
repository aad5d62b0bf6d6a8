/*
 * Assembles a data model from its child handlers. The point list, connection list, background
 * formatting, whole formatting and extension list each go into their own field. It reads no
 * attributes, so start tags are handled entirely by the base class. attachChild receives each
 * child handler and files it by element ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBackgroundFormatting;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTWholeE2OFormatting;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTDataModel extends ElementHandlerDefault {

	public CTDataModel(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTBackgroundFormatting bg;
	public CTCxnList cxnLst;
	public CTOfficeArtExtensionList extLst;
	public CTPtList ptLst;
	public CTWholeE2OFormatting whole;

	public void setBg(CTBackgroundFormatting val) {
		this.bg = val;

	}

	public void setCxnLst(CTCxnList val) {
		this.cxnLst = val;

	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;

	}

	public void setPtLst(CTPtList val) {
		this.ptLst = val;

	}

	public void setWhole(CTWholeE2OFormatting val) {
		this.whole = val;

	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		// All five cases are single-valued. A repeated child, for example a second ordinal 900
		// connection list, replaces the earlier one rather than merging with it.
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				// Cases 527, 1170 and 2809 cast to types from the main drawing package, while 900
				// and 2018 cast to this package's list handlers.
				case 527: 
					setBg((CTBackgroundFormatting) completedChild); 
					return; 
				case 900: 
					setCxnLst((CTCxnList) completedChild); 
					return; 
				case 1170: 
					setExtLst((CTOfficeArtExtensionList) completedChild); 
					return; 
				case 2018: 
					setPtLst((CTPtList) completedChild); 
					return; 
				case 2809: 
					setWhole((CTWholeE2OFormatting) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
