/*
 * Builds an in-memory record of one element from a SAX parse: startElement copies each recognised
 * attribute into a typed public field, and attachChild files each finished child handler by its
 * namespace id and element ordinal. Attribute text becomes one of three things: a String as is, an
 * enum through the matching type's fromValue, or a number through the inherited getBigInteger or
 * getFloat. Matched children go either into the single complex slot or, in arrival order, into the
 * egShapeElements list. Anything the class does not recognise is passed on to
 * ElementHandlerDefault.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.CTComplex;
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
 * Every field starts as null and is filled only by startElement or attachChild. A null field
 * therefore means the attribute or child never appeared, not that it held a default. For example,
 * an element carrying only id and coordsize sets just those two fields.
 */
public class CTShapetype extends ElementHandlerDefault {
	// ======================
	// Member variables
	// ======================
	public String adj;
	/**
	 * The STTrueFalse fields have three states: null when the attribute is absent, otherwise
	 * whatever STTrueFalse.fromValue returned. A null here must not be read as false.
	 */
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
	 * Holds the "class" attribute under another name, because class is a reserved word in Java and
	 * cannot be a field name.
	 */
	public String clazz;
	public STTrueFalse clip;
	public STTrueFalse cliptowrap;
	public STConnectorType connectortype;
	public String coordorigin;
	public String coordsize;
	/**
	 * These BigInteger fields come from getBigInteger, so an attribute with a large integer value
	 * is not cut down to the int or long range.
	 */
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
	/**
	 * Boxed Float, so that an absent attribute stays null rather than becoming 0.0f; the value
	 * comes from getFloat, as for spt.
	 */
	public Float hrpct;
	public STTrueFalse hrstd;
	public String id;
	public STInsetMode insetmode;
	public STTrueFalse insetpen;
	public String master;
	/**
	 * Unlike the other flag fields, ole is parsed with STTrueFalseBlank.fromValue rather than
	 * STTrueFalse.fromValue.
	 */
	public STTrueFalseBlank ole;
	public STTrueFalse oleicon;
	public STTrueFalse oned;
	public String opacity;
	public String path;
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
	 * Collects every matched child except the complex one, in the order attachChild receives them,
	 * duplicates included. It stays null when no such child arrives, so readers must check for
	 * null before iterating.
	 */
	public List<ElementHandlerDefault> egShapeElements;
	/**
	 * Holds only one child: a second matching child replaces the first, so the last one attached
	 * wins.
	 */
	public CTComplex complex;

	// ======================
	// Constructors
	// ======================
	public CTShapetype(int namespaceId, ElementNames elementId) {
		// The base class stores these two ids; a parent's attachChild later compares this
		// handler's namespaceId and elementId.ordinal() to decide where to file it.
		super(namespaceId, elementId);
	}

	// ======================
	// Setters
	// ======================
	public void setComplex(CTComplex val){ complex = val; }
	/**
	 * Despite its name, this appends rather than replaces, so each call grows the list by one
	 * element.
	 */
	public void setEgShapeElements(ElementHandlerDefault val){
		// The list is created on first use, which is why egShapeElements remains null for an
		// element with no matching children.
		if(egShapeElements == null)
			egShapeElements = new ArrayList<ElementHandlerDefault>();
		egShapeElements.add(val);
	}
	public void setAdj(String val){ adj = val; }
	public void setAllowincell(STTrueFalse val){ allowincell = val; }
	public void setAllowoverlap(STTrueFalse val){ allowoverlap = val; }
	public void setAlt(String val){ alt = val; }
	public void setBorderbottomcolor(String val){ borderbottomcolor = val; }
	public void setBorderleftcolor(String val){ borderleftcolor = val; }
	public void setBorderrightcolor(String val){ borderrightcolor = val; }
	public void setBordertopcolor(String val){ bordertopcolor = val; }
	public void setBullet(STTrueFalse val){ bullet = val; }
	public void setButton(STTrueFalse val){ button = val; }
	public void setBwmode(STBWMode val){ bwmode = val; }
	public void setBwnormal(STBWMode val){ bwnormal = val; }
	public void setBwpure(STBWMode val){ bwpure = val; }
	public void setChromakey(String val){ chromakey = val; }
	public void setClazz(String val){ clazz = val; }
	public void setClip(STTrueFalse val){ clip = val; }
	public void setCliptowrap(STTrueFalse val){ cliptowrap = val; }
	public void setConnectortype(STConnectorType val){ connectortype = val; }
	public void setCoordorigin(String val){ coordorigin = val; }
	public void setCoordsize(String val){ coordsize = val; }
	public void setDgmlayout(BigInteger val){ dgmlayout = val; }
	public void setDgmlayoutmru(BigInteger val){ dgmlayoutmru = val; }
	public void setDgmnodekind(BigInteger val){ dgmnodekind = val; }
	public void setDoubleclicknotify(STTrueFalse val){ doubleclicknotify = val; }
	public void setFillcolor(String val){ fillcolor = val; }
	public void setFilled(STTrueFalse val){ filled = val; }
	public void setForcedash(STTrueFalse val){ forcedash = val; }
	public void setHr(STTrueFalse val){ hr = val; }
	public void setHralign(STHrAlign val){ hralign = val; }
	public void setHref(String val){ href = val; }
	public void setHrnoshade(STTrueFalse val){ hrnoshade = val; }
	public void setHrpct(Float val){ hrpct = val; }
	public void setHrstd(STTrueFalse val){ hrstd = val; }
	public void setId(String val){ id = val; }
	public void setInsetmode(STInsetMode val){ insetmode = val; }
	public void setInsetpen(STTrueFalse val){ insetpen = val; }
	public void setMaster(String val){ master = val; }
	public void setOle(STTrueFalseBlank val){ ole = val; }
	public void setOleicon(STTrueFalse val){ oleicon = val; }
	public void setOned(STTrueFalse val){ oned = val; }
	public void setOpacity(String val){ opacity = val; }
	public void setPath(String val){ path = val; }
	public void setPreferrelative(STTrueFalse val){ preferrelative = val; }
	public void setPrint(STTrueFalse val){ print = val; }
	public void setRegroupid(BigInteger val){ regroupid = val; }
	public void setSpid(String val){ spid = val; }
	public void setSpt(Float val){ spt = val; }
	public void setStrokecolor(String val){ strokecolor = val; }
	public void setStroked(STTrueFalse val){ stroked = val; }
	public void setStrokeweight(String val){ strokeweight = val; }
	public void setStyle(String val){ style = val; }
	public void setTarget(String val){ target = val; }
	public void setTitle(String val){ title = val; }
	public void setUserdrawn(STTrueFalse val){ userdrawn = val; }
	public void setUserhidden(STTrueFalse val){ userhidden = val; }
	public void setWrapcoords(String val){ wrapcoords = val; }

	// ======================
	// Methods
	// ======================
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// Each attribute is looked up by its exact local name and handled on its own. An attribute
		// missing from atts leaves its field unchanged, and the order of the checks has no effect
		// on the result.
		String attrVal = null;
		// Assigning inside the condition lets the lookup and the null test share one getValue call
		// per attribute.
		if((attrVal = getValue(atts, "adj")) != null)
			setAdj(attrVal);
		// Enum-typed attributes go through the target type's fromValue; what that does with text
		// outside the enum is decided in that type, not here.
		if((attrVal = getValue(atts, "allowincell")) != null)
			setAllowincell(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "allowoverlap")) != null)
			setAllowoverlap(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "alt")) != null)
			setAlt(attrVal);
		if((attrVal = getValue(atts, "borderbottomcolor")) != null)
			setBorderbottomcolor(attrVal);
		if((attrVal = getValue(atts, "borderleftcolor")) != null)
			setBorderleftcolor(attrVal);
		if((attrVal = getValue(atts, "borderrightcolor")) != null)
			setBorderrightcolor(attrVal);
		if((attrVal = getValue(atts, "bordertopcolor")) != null)
			setBordertopcolor(attrVal);
		if((attrVal = getValue(atts, "bullet")) != null)
			setBullet(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "button")) != null)
			setButton(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "bwmode")) != null)
			setBwmode(STBWMode.fromValue(attrVal));
		if((attrVal = getValue(atts, "bwnormal")) != null)
			setBwnormal(STBWMode.fromValue(attrVal));
		if((attrVal = getValue(atts, "bwpure")) != null)
			setBwpure(STBWMode.fromValue(attrVal));
		if((attrVal = getValue(atts, "chromakey")) != null)
			setChromakey(attrVal);
		// The XML name is "class" while the setter is setClazz; a search by attribute name will
		// not find the field.
		if((attrVal = getValue(atts, "class")) != null)
			setClazz(attrVal);
		if((attrVal = getValue(atts, "clip")) != null)
			setClip(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "cliptowrap")) != null)
			setCliptowrap(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "connectortype")) != null)
			setConnectortype(STConnectorType.fromValue(attrVal));
		if((attrVal = getValue(atts, "coordorigin")) != null)
			setCoordorigin(attrVal);
		if((attrVal = getValue(atts, "coordsize")) != null)
			setCoordsize(attrVal);
		// Integer attributes are converted by the inherited getBigInteger; dgmlayoutmru,
		// dgmnodekind and regroupid follow the same path.
		if((attrVal = getValue(atts, "dgmlayout")) != null)
			setDgmlayout(getBigInteger(attrVal));
		if((attrVal = getValue(atts, "dgmlayoutmru")) != null)
			setDgmlayoutmru(getBigInteger(attrVal));
		if((attrVal = getValue(atts, "dgmnodekind")) != null)
			setDgmnodekind(getBigInteger(attrVal));
		if((attrVal = getValue(atts, "doubleclicknotify")) != null)
			setDoubleclicknotify(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "fillcolor")) != null)
			setFillcolor(attrVal);
		if((attrVal = getValue(atts, "filled")) != null)
			setFilled(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "forcedash")) != null)
			setForcedash(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "hr")) != null)
			setHr(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "hralign")) != null)
			setHralign(STHrAlign.fromValue(attrVal));
		if((attrVal = getValue(atts, "href")) != null)
			setHref(attrVal);
		if((attrVal = getValue(atts, "hrnoshade")) != null)
			setHrnoshade(STTrueFalse.fromValue(attrVal));
		// Fractional attributes use the inherited getFloat; only hrpct and spt are parsed this
		// way.
		if((attrVal = getValue(atts, "hrpct")) != null)
			setHrpct(getFloat(attrVal));
		if((attrVal = getValue(atts, "hrstd")) != null)
			setHrstd(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "id")) != null)
			setId(attrVal);
		if((attrVal = getValue(atts, "insetmode")) != null)
			setInsetmode(STInsetMode.fromValue(attrVal));
		if((attrVal = getValue(atts, "insetpen")) != null)
			setInsetpen(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "master")) != null)
			setMaster(attrVal);
		// This is the only attribute converted with STTrueFalseBlank.
		if((attrVal = getValue(atts, "ole")) != null)
			setOle(STTrueFalseBlank.fromValue(attrVal));
		if((attrVal = getValue(atts, "oleicon")) != null)
			setOleicon(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "oned")) != null)
			setOned(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "opacity")) != null)
			setOpacity(attrVal);
		if((attrVal = getValue(atts, "path")) != null)
			setPath(attrVal);
		if((attrVal = getValue(atts, "preferrelative")) != null)
			setPreferrelative(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "print")) != null)
			setPrint(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "regroupid")) != null)
			setRegroupid(getBigInteger(attrVal));
		if((attrVal = getValue(atts, "spid")) != null)
			setSpid(attrVal);
		if((attrVal = getValue(atts, "spt")) != null)
			setSpt(getFloat(attrVal));
		if((attrVal = getValue(atts, "strokecolor")) != null)
			setStrokecolor(attrVal);
		if((attrVal = getValue(atts, "stroked")) != null)
			setStroked(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "strokeweight")) != null)
			setStrokeweight(attrVal);
		if((attrVal = getValue(atts, "style")) != null)
			setStyle(attrVal);
		if((attrVal = getValue(atts, "target")) != null)
			setTarget(attrVal);
		if((attrVal = getValue(atts, "title")) != null)
			setTitle(attrVal);
		if((attrVal = getValue(atts, "userdrawn")) != null)
			setUserdrawn(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "userhidden")) != null)
			setUserhidden(STTrueFalse.fromValue(attrVal));
		if((attrVal = getValue(atts, "wrapcoords")) != null)
			setWrapcoords(attrVal);

		// The base handling runs only after every attribute field above has been assigned.
		super.startElement(uri, localName, qName, atts);
	}

	// Children are matched by namespace id and the ordinal of their element name
	public void attachChild(IElementHandler eh) {
		// eh is cast to ElementHandlerDefault before any test, so an IElementHandler of another
		// type throws ClassCastException. The namespace ids tested below are all different, so at
		// most one block can match.
		if (((ElementHandlerDefault)eh).namespaceId == 29) {
			// Matching uses the position of the constant in the ElementNames enum. Inserting or
			// reordering constants there shifts the ordinals and silently sends children to the
			// wrong place or to super.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				// For example, a child with namespaceId 29 and ordinal 1201 is appended to
				// egShapeElements; with ordinal 1202 no case matches and control drops through to
				// the later checks.
				case 1201:
					setEgShapeElements((ElementHandlerDefault)eh);
					// Returning here keeps a matched child from also reaching super.attachChild at
					// the end.
					return;
				case 1300:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 1373:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 1449:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 1883:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 2241:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 2435:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 2604:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 2607:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
			}
		}
		if (((ElementHandlerDefault)eh).namespaceId == 30) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case 661:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 735:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 805:
					// The only route into complex. A handler reaching this case must actually be a
					// CTComplex, or the cast throws ClassCastException.
					setComplex((CTComplex)eh);
					return;
				case 1180:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 1598:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 2295:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 2304:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
			}
		}
		if (((ElementHandlerDefault)eh).namespaceId == 31) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				// Only this one ordinal is accepted from namespace 31; any other child from that
				// namespace goes to super.
				case 2606:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
			}
		}
		if (((ElementHandlerDefault)eh).namespaceId == 32) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				// Only ordinal 26 is accepted from namespace 32.
				case 26:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
			}
		}
		if (((ElementHandlerDefault)eh).namespaceId == 33) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				// Namespace 33 has six accepted ordinals, and all of them join the same list.
				case 409:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 585:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 586:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 587:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 591:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
				case 2825:
					setEgShapeElements((ElementHandlerDefault)eh);
					return;
			}
		}
		// Reached by any child whose namespace id is not 29 to 33, or whose ordinal is not listed
		// for its namespace. For example, namespaceId 30 with ordinal 806 fails every case, skips
		// the checks for 31 to 33, and ends here.
		super.attachChild(eh);
	}
}
