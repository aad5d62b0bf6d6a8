/*
 * Collects the attributes and child headers of a SpreadsheetML revision-headers element while a
 * SAX parse runs. startElement turns each present attribute into a Boolean, Long, Integer or
 * String field, then hands control to the base handler. attachChild adds the children it claims,
 * cast to CTRevisionHeader, to the header list in the order the calls arrive, and passes
 * everything else upward. Every field is a wrapper or reference type, so null marks an attribute
 * or child that never appeared.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTRevisionHeaders extends ElementHandlerDefault {

	public Boolean diskRevisions;
	public Boolean exclusive;
	public String guid;
	public Boolean history;
	public Boolean keepChangeHistory;
	public String lastGuid;
	public Long preserveHistory;
	public Boolean _protected;
	public Long revisionId;
	public Boolean shared;
	public Boolean trackRevisions;
	public Integer version;
	/**
	 * Stays null until the first matching child is attached, so readers must check for null before
	 * iterating. An element without headers never creates the list.
	 */
	public List<CTRevisionHeader> header;
	
	/**
	 * Appends rather than replaces, despite its name. The list is created on the first call, so
	 * two attached headers give a list of size 2 in call order.
	 */
	public void setHeader(CTRevisionHeader header) {
	  if (this.header == null)
	    this.header = new ArrayList<CTRevisionHeader>();
		this.header.add(header);
	}

	public void setDiskRevisions(Boolean diskRevisions) {
		this.diskRevisions = diskRevisions;
	}

	public void setExclusive(Boolean exclusive) {
		this.exclusive = exclusive;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setHistory(Boolean history) {
		this.history = history;
	}

	public void setKeepChangeHistory(Boolean keepChangeHistory) {
		this.keepChangeHistory = keepChangeHistory;
	}

	public void setLastGuid(String lastGuid) {
		this.lastGuid = lastGuid;
	}

	public void setPreserveHistory(Long preserveHistory) {
		this.preserveHistory = preserveHistory;
	}

	public void set_protected(Boolean _protected) {
		this._protected = _protected;
	}

	public void setRevisionId(Long revisionId) {
		this.revisionId = revisionId;
	}

	public void setShared(Boolean shared) {
		this.shared = shared;
	}

	public void setTrackRevisions(Boolean trackRevisions) {
		this.trackRevisions = trackRevisions;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public CTRevisionHeaders(int thisNamespaceId, ElementNames thisElementId) {
		super(thisNamespaceId, thisElementId);
	}

  public void startElement(String uri, String localName, String qName,
      Attributes atts) throws SAXException {
  	
		String value = getValue(atts, "diskRevisions");
		if (value != null)
			setDiskRevisions(getBoolean(value));
		value = getValue(atts, "exclusive");
		if (value != null)
			setExclusive(getBoolean(value));
		value = getValue(atts, "guid");
		if (value != null)
			setGuid(value);
		value = getValue(atts, "history");
		if (value != null)
			setHistory(getBoolean(value));
		value = getValue(atts, "keepChangeHistory");
		if (value != null)
			setKeepChangeHistory(getBoolean(value));
		value = getValue(atts, "lastGuid");
		if (value != null)
			setLastGuid(value);
		value = getValue(atts, "preserveHistory");
		if (value != null)
			setPreserveHistory(getLong(value));
		// The XML attribute is named protected, a Java reserved word, so its value is stored in
		// the field _protected.
		value = getValue(atts, "protected");
		if (value != null)
			set_protected(getBoolean(value));
		value = getValue(atts, "revisionId");
		if (value != null)
			setRevisionId(getLong(value));
		value = getValue(atts, "shared");
		if (value != null)
			setShared(getBoolean(value));
		value = getValue(atts, "trackRevisions");
		if (value != null)
			setTrackRevisions(getBoolean(value));
		value = getValue(atts, "version");
		if (value != null)
			setVersion(getInteger(value));

		super.startElement(uri, localName, qName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler child) {
		// Only one ordinal in namespace 28 is claimed. The cast that follows requires the handler
		// for that ordinal to be a CTRevisionHeader.
		boolean handled = false;

		// cases are ElementNames ordinals
		switch (((ElementHandlerDefault) child).namespaceId) {
			case 28:
				switch (((ElementHandlerDefault) child).elementId.ordinal()) {
	
					case 1383:
						setHeader((CTRevisionHeader)child);
						handled = true;
						break;			
	
					default: break; } } // namespace switch & inner switch
		// Unclaimed children fall through to the base class's attachChild.
		if (handled == false)
			super.attachChild(child);
	}
};
