package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Declaration of a Specific Caption Type
 */
public class CTCaption  extends ElementHandlerDefault {


		public ST_OnOff	chapNum;
		public BigInteger	heading;
		public String	name;
		public ST_OnOff	noLabel;
		public STNumberFormat	numFmt;
		public STCaptionPos	pos;
		public STChapterSep	sep;

	public CTCaption(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}



	/**
	 * @param chapNum the chapNum to set
	 */
	public void setChapNum(ST_OnOff chapNum) {
		this.chapNum = chapNum;
	}



	/**
	 * @param heading the heading to set
	 */
	public void setHeading(BigInteger heading) {
		this.heading = heading;
	}



	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}



	/**
	 * @param noLabel the noLabel to set
	 */
	public void setNoLabel(ST_OnOff noLabel) {
		this.noLabel = noLabel;
	}



	/**
	 * @param numFmt the numFmt to set
	 */
	public void setNumFmt(STNumberFormat numFmt) {
		this.numFmt = numFmt;
	}



	/**
	 * @param pos the pos to set
	 */
	public void setPos(STCaptionPos pos) {
		this.pos = pos;
	}



	/**
	 * @param sep the sep to set
	 */
	public void setSep(STChapterSep sep) {
		this.sep = sep;
	}

	/**
	 * Each caption attribute is optional, and a missing one leaves its field null.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,Attributes atts) throws SAXException {
		String attrVal=null;
		if((attrVal=getValue(atts, "chapNum"))!=null){
			setChapNum(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "heading"))!=null){
			// heading is parsed as a BigInteger, so values of any size are stored.
			setHeading(getBigInteger(attrVal));
		}
		if((attrVal=getValue(atts, "name"))!=null){
			// name is kept as raw text, with no conversion.
			setName(attrVal);
		}
		if((attrVal=getValue(atts, "noLabel"))!=null){
			setNoLabel(ST_OnOff.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "numFmt"))!=null){
			setNumFmt(STNumberFormat.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "pos"))!=null){
			setPos(STCaptionPos.fromValue(attrVal));
		}
		if((attrVal=getValue(atts, "sep"))!=null){
			setSep(STChapterSep.fromValue(attrVal));
		}
		// The base handler runs only after all seven attributes have been processed.
		super.startElement(uri, localName, qName, atts);
	}

}
