/*
 * Parses an OLE object element in two stages: startElement copies the element's seven attributes
 * into nullable public fields, turning the two image sizes into Integer and showAsIcon into
 * Boolean, then delegates to the base handler. Later, attachChild stores the embed, link and pic
 * child handlers, each in its own field. A field whose attribute or child never appears stays
 * null, so a consumer can tell an unset value from false or zero.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOleObject extends ElementHandlerDefault {
	public CTOleObjectEmbed embed;
	public CTOleObjectLink link;
	public CTPicture pic;
	public String id;
	public Integer imgH;
	public Integer imgW;
	public String name;
	public String progId;
	public Boolean showAsIcon;
	public String spid;

	public CTOleObject(int nsid, ElementNames eid) {
		super(nsid, eid);
	}

	public void setEmbed(CTOleObjectEmbed embed) {
		this.embed = embed;
	}

	public void setLink(CTOleObjectLink link) {
		this.link = link;
	}

	public void setPic(CTPicture pic) {
		this.pic = pic;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgH(Integer imgH) {
		this.imgH = imgH;
	}

	public void setImgW(Integer imgW) {
		this.imgW = imgW;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProgId(String progId) {
		this.progId = progId;
	}

	public void setShowAsIcon(Boolean showAsIcon) {
		this.showAsIcon = showAsIcon;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attr;
		//id
		attr = getValue(atts, "id");
		if (null != attr) {
			setId(attr);
		}
		//imgH
		attr = getValue(atts, "imgH");
		if (null != attr) {
			setImgH(getInteger(attr));
		}
		//imgW
		attr = getValue(atts, "imgW");
		if (null != attr) {
			setImgW(getInteger(attr));
		}
		//name
		attr = getValue(atts, "name");
		if (null != attr) {
			setName(attr);
		}
		//progId
		attr = getValue(atts, "progId");
		if (null != attr) {
			setProgId(attr);
		}
		//showAsIcon
		attr = getValue(atts, "showAsIcon");
		if (null != attr) {
			setShowAsIcon(getBoolean(attr));
		}
		//spid
		attr = getValue(atts, "spid");
		if (null != attr) {
			setSpid(attr);
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		final int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		final ElementNames elementId = ((ElementHandlerDefault)child).elementId;
		// 24 is the presentationml namespace; cases are element ordinals
		if (namespaceId == 24) {
			// Only embed, link and pic are kept here; each cast assumes the handler created for
			// that ordinal has the matching class, otherwise a ClassCastException is thrown, and a
			// repeated child of the same name overwrites the earlier one.
			switch (elementId.ordinal()) {
				case 1122: // embed
					setEmbed((CTOleObjectEmbed)child);
					return;
				case 1574: // link
					setLink((CTOleObjectLink)child);
					return;
				case 1913: // pic
					setPic((CTPicture)child);
					return;
			}
		}
		super.attachChild(child);
	}
}
