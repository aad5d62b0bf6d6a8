/*
 * Holds the parsed content of one VML oval element for a SAX-driven converter. When the parser
 * reaches the element's start tag, startElement copies each recognised attribute into a public
 * field. True/false flags and other enumerated values become typed values, numbers are converted,
 * and the rest stay as raw strings; the base handler then continues. As child handlers are handed
 * back, attachChild puts those whose namespace id and element ordinal appear in its tables into
 * one shared list, in arrival order, and passes every other child to the base class. Any attribute
 * the tag does not carry leaves its field null.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STBWMode;
import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.office.STHrAlign;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The parser creates instances with a namespace id and an element id and then fills them in. Every
 * attribute field is public and the class has no getters, so callers read the fields directly once
 * parsing is done.
 */
public class CTOval extends ElementHandlerDefault
{
	// Child Elements  
	public List<ElementHandlerDefault> pathOrFormulasOrHandles;	
	// Attributes
	public STTrueFalse allowincell;
	public STTrueFalse allowoverlap;
	public String alt;
	public String borderbottomcolor;
	public String borderleftcolor;
	public String borderrightcolor;
	public String bordertopcolor;
	public STTrueFalse bullet;
	public STTrueFalse button;
	public STBWMode bwmode;
	public STBWMode bwnormal;
	public STBWMode bwpure;
	public String chromakey;
	/**
	 * Receives the XML attribute named class, which cannot be used as a Java field name because
	 * class is a reserved word.
	 */
	public String clazz;
	public STTrueFalse clip;
	public STTrueFalse cliptowrap;
	public STConnectorType connectortype;
	public String coordorigin;
	public String coordsize;
	public BigInteger dgmlayout;
	public BigInteger dgmlayoutmru;
	public BigInteger dgmnodekind;
	public STTrueFalse doubleclicknotify;
	public String fillcolor;
	public STTrueFalse filled;
	public STTrueFalse forcedash;
	public STTrueFalse hr;
	public STHrAlign hralign;
	public String href;
	public STTrueFalse hrnoshade;
	public Float hrpct;
	public STTrueFalse hrstd;
	public String id;
	public STInsetMode insetmode;
	public STTrueFalse insetpen;
	public STTrueFalseBlank ole;
	public STTrueFalse oleicon;
	public STTrueFalse oned;
	public String opacity;
	public STTrueFalse preferrelative;
	public STTrueFalse print;
	public BigInteger regroupid;
	public String spid;
	public Float spt;
	public String strokecolor;
	public STTrueFalse stroked;
	public String strokeweight;
	public String style;
	public String target;
	public String title;
	public STTrueFalse userdrawn;
	public STTrueFalse userhidden;
	public String wrapcoords;

	/**
	 * The ids are passed to the base class, whose namespaceId and elementId fields are what a
	 * parent handler's attachChild switches on when deciding where this handler belongs.
	 */
	public CTOval(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	/**
	 * Despite the name, this appends rather than replaces. The list is created on the first call,
	 * so it stays null until at least one matching child arrives, and readers must check for null
	 * before iterating. Repeated children are all kept, in the order attachChild delivers them.
	 */
	public void setPathOrFormulasOrHandles(ElementHandlerDefault val)
	{
		if(pathOrFormulasOrHandles == null) pathOrFormulasOrHandles = new ArrayList<>();
		pathOrFormulasOrHandles.add(val);		
	}
	/**
	 * Each setter from here on overwrites its field with the given value, null included;
	 * startElement only calls them with a non-null attribute value.
	 */
	public void setAllowincell(STTrueFalse val)
	{
		allowincell = val;
	}
	public void setAllowoverlap(STTrueFalse val)
	{
		allowoverlap = val;
	}
	public void setAlt(String val)
	{
		alt = val;
	}
	public void setBorderbottomcolor(String val)
	{
		borderbottomcolor = val;
	}
	public void setBorderleftcolor(String val)
	{
		borderleftcolor = val;
	}
	public void setBorderrightcolor(String val)
	{
		borderrightcolor = val;
	}
	public void setBordertopcolor(String val)
	{
		bordertopcolor = val;
	}
	public void setBullet(STTrueFalse val)
	{
		bullet = val;
	}
	public void setButton(STTrueFalse val)
	{
		button = val;
	}
	public void setBwmode(STBWMode val)
	{
		bwmode = val;
	}
	public void setBwnormal(STBWMode val)
	{
		bwnormal = val;
	}
	public void setBwpure(STBWMode val)
	{
		bwpure = val;
	}
	public void setChromakey(String val)
	{
		chromakey = val;
	}
	public void setClazz(String val)
	{
		clazz = val;
	}
	public void setClip(STTrueFalse val)
	{
		clip = val;
	}
	public void setCliptowrap(STTrueFalse val)
	{
		cliptowrap = val;
	}
	public void setConnectortype(STConnectorType val)
	{
		connectortype = val;
	}
	public void setCoordorigin(String val)
	{
		coordorigin = val;
	}
	public void setCoordsize(String val)
	{
		coordsize = val;
	}
	public void setDgmlayout(BigInteger val)
	{
		dgmlayout = val;
	}
	public void setDgmlayoutmru(BigInteger val)
	{
		dgmlayoutmru = val;
	}
	public void setDgmnodekind(BigInteger val)
	{
		dgmnodekind = val;
	}
	public void setDoubleclicknotify(STTrueFalse val)
	{
		doubleclicknotify = val;
	}
	public void setFillcolor(String val)
	{
		fillcolor = val;
	}
	public void setFilled(STTrueFalse val)
	{
		filled = val;
	}
	public void setForcedash(STTrueFalse val)
	{
		forcedash = val;
	}
	public void setHr(STTrueFalse val)
	{
		hr = val;
	}
	public void setHralign(STHrAlign val)
	{
		hralign = val;
	}
	public void setHref(String val)
	{
		href = val;
	}
	public void setHrnoshade(STTrueFalse val)
	{
		hrnoshade = val;
	}
	public void setHrpct(Float val)
	{
		hrpct = val;
	}
	public void setHrstd(STTrueFalse val)
	{
		hrstd = val;
	}
	public void setId(String val)
	{
		id = val;
	}
	public void setInsetmode(STInsetMode val)
	{
		insetmode = val;
	}
	public void setInsetpen(STTrueFalse val)
	{
		insetpen = val;
	}
	public void setOle(STTrueFalseBlank val)
	{
		ole = val;
	}
	public void setOleicon(STTrueFalse val)
	{
		oleicon = val;
	}
	public void setOned(STTrueFalse val)
	{
		oned = val;
	}
	public void setOpacity(String val)
	{
		opacity = val;
	}
	public void setPreferrelative(STTrueFalse val)
	{
		preferrelative = val;
	}
	public void setPrint(STTrueFalse val)
	{
		print = val;
	}
	public void setRegroupid(BigInteger val)
	{
		regroupid = val;
	}
	public void setSpid(String val)
	{
		spid = val;
	}
	public void setSpt(Float val)
	{
		spt = val;
	}
	public void setStrokecolor(String val)
	{
		strokecolor = val;
	}
	public void setStroked(STTrueFalse val)
	{
		stroked = val;
	}
	public void setStrokeweight(String val)
	{
		strokeweight = val;
	}
	public void setStyle(String val)
	{
		style = val;
	}
	public void setTarget(String val)
	{
		target = val;
	}
	public void setTitle(String val)
	{
		title = val;
	}
	public void setUserdrawn(STTrueFalse val)
	{
		userdrawn = val;
	}
	public void setUserhidden(STTrueFalse val)
	{
		userhidden = val;
	}
	public void setWrapcoords(String val)
	{
		wrapcoords = val;
	}

	/**
	 * Attributes are looked up one by one by name. When getValue yields null the setter is
	 * skipped, so the field keeps its earlier value, which is null on a fresh handler. Enum-typed
	 * fields go through their type's fromValue. The diagram and regroup numbers go through
	 * getBigInteger, and hrpct and spt through getFloat. Colours, coordinates, style, ids and
	 * similar values are stored as the raw string.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		String attrValue;
		
		// Attributes
		attrValue = getValue(attributes, "allowincell");
		if(attrValue != null)
			setAllowincell(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "allowoverlap");
		if(attrValue != null)
			setAllowoverlap(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "alt");
		if(attrValue != null)
			setAlt(attrValue);
		attrValue = getValue(attributes, "borderbottomcolor");
		if(attrValue != null)
			setBorderbottomcolor(attrValue);
		attrValue = getValue(attributes, "borderleftcolor");
		if(attrValue != null)
			setBorderleftcolor(attrValue);
		attrValue = getValue(attributes, "borderrightcolor");
		if(attrValue != null)
			setBorderrightcolor(attrValue);
		attrValue = getValue(attributes, "bordertopcolor");
		if(attrValue != null)
			setBordertopcolor(attrValue);
		attrValue = getValue(attributes, "bullet");
		if(attrValue != null)
			setBullet(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "button");
		if(attrValue != null)
			setButton(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "bwmode");
		if(attrValue != null)
			setBwmode(STBWMode.fromValue(attrValue));
		attrValue = getValue(attributes, "bwnormal");
		if(attrValue != null)
			setBwnormal(STBWMode.fromValue(attrValue));
		attrValue = getValue(attributes, "bwpure");
		if(attrValue != null)
			setBwpure(STBWMode.fromValue(attrValue));
		attrValue = getValue(attributes, "chromakey");
		if(attrValue != null)
			setChromakey(attrValue);
		attrValue = getValue(attributes, "class");
		if(attrValue != null)
			setClazz(attrValue);
		attrValue = getValue(attributes, "clip");
		if(attrValue != null)
			setClip(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "cliptowrap");
		if(attrValue != null)
			setCliptowrap(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "connectortype");
		if(attrValue != null)
			setConnectortype(STConnectorType.fromValue(attrValue));
		attrValue = getValue(attributes, "coordorigin");
		if(attrValue != null)
			setCoordorigin(attrValue);
		attrValue = getValue(attributes, "coordsize");
		if(attrValue != null)
			setCoordsize(attrValue);
		attrValue = getValue(attributes, "dgmlayout");
		if(attrValue != null)
			setDgmlayout(getBigInteger(attrValue));
		attrValue = getValue(attributes, "dgmlayoutmru");
		if(attrValue != null)
			setDgmlayoutmru(getBigInteger(attrValue));
		attrValue = getValue(attributes, "dgmnodekind");
		if(attrValue != null)
			setDgmnodekind(getBigInteger(attrValue));
		attrValue = getValue(attributes, "doubleclicknotify");
		if(attrValue != null)
			setDoubleclicknotify(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "fillcolor");
		if(attrValue != null)
			setFillcolor(attrValue);
		attrValue = getValue(attributes, "filled");
		if(attrValue != null)
			setFilled(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "forcedash");
		if(attrValue != null)
			setForcedash(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "hr");
		if(attrValue != null)
			setHr(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "hralign");
		if(attrValue != null)
			setHralign(STHrAlign.fromValue(attrValue));
		attrValue = getValue(attributes, "href");
		if(attrValue != null)
			setHref(attrValue);
		attrValue = getValue(attributes, "hrnoshade");
		if(attrValue != null)
			setHrnoshade(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "hrpct");
		if(attrValue != null)
			setHrpct(getFloat(attrValue));
		attrValue = getValue(attributes, "hrstd");
		if(attrValue != null)
			setHrstd(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "id");
		if(attrValue != null)
			setId(attrValue);
		attrValue = getValue(attributes, "insetmode");
		if(attrValue != null)
			setInsetmode(STInsetMode.fromValue(attrValue));
		attrValue = getValue(attributes, "insetpen");
		if(attrValue != null)
			setInsetpen(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "ole");
		if(attrValue != null)
			setOle(STTrueFalseBlank.fromValue(attrValue));
		attrValue = getValue(attributes, "oleicon");
		if(attrValue != null)
			setOleicon(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "oned");
		if(attrValue != null)
			setOned(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "opacity");
		if(attrValue != null)
			setOpacity(attrValue);
		attrValue = getValue(attributes, "preferrelative");
		if(attrValue != null)
			setPreferrelative(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "print");
		if(attrValue != null)
			setPrint(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "regroupid");
		if(attrValue != null)
			setRegroupid(getBigInteger(attrValue));
		attrValue = getValue(attributes, "spid");
		if(attrValue != null)
			setSpid(attrValue);
		attrValue = getValue(attributes, "spt");
		if(attrValue != null)
			setSpt(getFloat(attrValue));
		attrValue = getValue(attributes, "strokecolor");
		if(attrValue != null)
			setStrokecolor(attrValue);
		attrValue = getValue(attributes, "stroked");
		if(attrValue != null)
			setStroked(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "strokeweight");
		if(attrValue != null)
			setStrokeweight(attrValue);
		attrValue = getValue(attributes, "style");
		if(attrValue != null)
			setStyle(attrValue);
		attrValue = getValue(attributes, "target");
		if(attrValue != null)
			setTarget(attrValue);
		attrValue = getValue(attributes, "title");
		if(attrValue != null)
			setTitle(attrValue);
		attrValue = getValue(attributes, "userdrawn");
		if(attrValue != null)
			setUserdrawn(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "userhidden");
		if(attrValue != null)
			setUserhidden(STTrueFalse.fromValue(attrValue));
		attrValue = getValue(attributes, "wrapcoords");
		if(attrValue != null)
			setWrapcoords(attrValue);
		// Called last, so the base handler's start-tag processing runs only after every attribute
		// field above has been stored.
		super.startElement(uri, localName, qName, attributes);
	}

	/**
	 * Receives a finished child handler. The cast to ElementHandlerDefault throws
	 * ClassCastException for any other IElementHandler. A child is kept in pathOrFormulasOrHandles
	 * only when both its namespaceId and the ordinal of its elementId match a case below. For
	 * example, namespace 31 with ordinal 2606 is added and returns at once, while the same ordinal
	 * under namespace 29 matches nothing there and falls through to super.attachChild.
	 */
	public void attachChild(IElementHandler eh)
	{
		// Child elements are matched by namespace and ElementNames ordinal
		switch(((ElementHandlerDefault) eh).namespaceId)
		{
			case 29:
				// Matching relies on enum ordinals. Inserting, removing or reordering constants in
				// ElementNames shifts these numbers and silently changes which children are kept
				// here rather than passed on.
				switch(((ElementHandlerDefault) eh).elementId.ordinal())
				{
					case 1201:
					case 1300:
					case 1373:
					case 1449:
					case 1883:
					case 2241:
					case 2435:
					case 2604:
					case 2607:
						setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
						return;
				}
				// When the namespace matches but the ordinal does not, this break leaves the outer
				// switch, and the child still reaches the base class below.
				break;
			case 30:
				switch(((ElementHandlerDefault) eh).elementId.ordinal())
				{
					case 661:
					case 735:
					case 1180:
					case 1598:
					case 2295:
					case 2304:
						setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
						return;
				}
				break;
			case 31:
				switch(((ElementHandlerDefault) eh).elementId.ordinal())
				{
					case 2606:
						setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
						return;
				}
				break;
			case 32:
				switch(((ElementHandlerDefault) eh).elementId.ordinal())
				{
					case 26:
						setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
						return;
				}
				break;
			case 33:
				switch(((ElementHandlerDefault) eh).elementId.ordinal())
				{
					case 409:
					case 585:
					case 586:
					case 587:
					case 591:
					case 2825:
						setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
						return;
				}
				break;
		}
		// Reached for every child not kept above, including any child whose namespace is outside
		// 29 to 33.
		super.attachChild(eh);// Base class will handle
	}
}
