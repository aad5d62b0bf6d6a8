/*
 * Parses one control element. startElement copies six attributes into fields, converting imgH and
 * imgW to Integer and showAsIcon to Boolean, and attachChild later keeps its picture and extension
 * list children. Attributes are read before the base startElement runs, and fields for absent
 * attributes stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTControl extends ElementHandlerDefault {

	public CTControl(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * pic and extLst are filled only by attachChild; the remaining fields come from attributes in
	 * startElement.
	 */
	public CTPicture pic;
	public CTExtensionList extLst;
	public String id;
	public Integer imgH;
	public Integer imgW;
	public String name;
	public Boolean showAsIcon;
	public String spid;

	public void setExtLst(CTExtensionList val) { extLst = val; }
	public void setPic(CTPicture val) { pic = val; }
	public void setId(String val) { id = val; }
	public void setImgH(Integer val) { imgH = val; }
	public void setImgW(Integer val) { imgW = val; }
	public void setName(String val) { name = val; }
	public void setShowAsIcon(Boolean val) { showAsIcon = val; }
	public void setSpid(String val) { spid = val; }
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "id");
		if(attrVal!=null) {
			setId(attrVal);
		}
		attrVal = getValue(atts, "imgH");
		// getInteger turns the text into an Integer, and the width below is read the same way.
		if(attrVal!=null) {
			setImgH(getInteger(attrVal));
		}
		attrVal = getValue(atts, "imgW");
		if(attrVal!=null) {
			setImgW(getInteger(attrVal));
		}
		attrVal = getValue(atts, "name");
		if(attrVal!=null) {
			setName(attrVal);
		}
		attrVal = getValue(atts, "showAsIcon");
		if(attrVal!=null) {
			setShowAsIcon(getBoolean(attrVal));
		}
		attrVal = getValue(atts, "spid");
		if(attrVal!=null) {
			setSpid(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			// Ordinal 1170 is kept as extLst and 1913 as pic. A later duplicate overwrites the
			// earlier one, and other children fall through to the base class.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1170: {
				setExtLst((CTExtensionList) eh);
				return;
			}
			case 1913: {
				setPic((CTPicture) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
