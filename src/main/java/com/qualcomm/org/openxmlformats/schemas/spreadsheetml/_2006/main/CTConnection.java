package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler for a connection element. Each attribute is copied into a public field in
 * startElement, and the recognised child handlers are stored through attachChild.
 */
public class CTConnection extends ElementHandlerDefault {

	/**
	 * Boxed fields stay null when their attribute is absent, so null means "not given" rather than
	 * false or zero.
	 */
	public Boolean background;
	public STCredMethod credentials;
	public Boolean deleted;
	public String description;
	/**
	 * id and refreshedVersion are primitives, so an absent attribute leaves them at 0 and that
	 * cannot be told apart from an explicit 0.
	 */
	public long id;
	public Long interval;
	public Boolean keepAlive;
	public Short minRefreshableVersion;
	public String name;
	public Boolean _new;
	public String odcFile;
	public Boolean onlyUseConnectionFile;
	public Long reconnectionMethod;
	public short refreshedVersion;
	public Boolean refreshOnLoad;
	public Boolean saveData;
	public Boolean savePassword;
	public String singleSignOnId;
	public String sourceFile;
	public Long type;
	public CTDbPr dbPr;
	public CTExtensionList extLst;
	public CTOlapPr olapPr;
	public CTParameters parameters;
	public CTTextPr textPr;
	public CTWebPr webPr;

	public CTConnection(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param val the db connection information
	 */
	public void setDbPr(CTDbPr val) {
		dbPr = val;
	}

	/**
	 * @param val is the list of extension
	 */
	public void setExtLst(CTExtensionList val) {
		extLst = val;
	}

	/**
	 * @param val the connection between olap source and the OLE DB connection
	 *            properties
	 */
	public void setOlapPr(CTOlapPr val) {
		olapPr = val;
	}

	/**
	 * @param val parameters associated with the connection
	 */
	public void setParameters(CTParameters val) {
		parameters = val;
	}

	/**
	 * @param val the properties associated to a text file.
	 */
	public void setTextPr(CTTextPr val) {
		textPr = val;
	}

	/**
	 * @param val is the web properties
	 */
	public void setWebPr(CTWebPr val) {
		webPr = val;
	}

	/**
	 * @param val is the background option
	 */
	public void setBackground(Boolean val) {
		background = val;
	}

	/**
	 * @param val the credential method
	 */
	public void setCredentials(STCredMethod val) {
		credentials = val;
	}

	/**
	 * @param val indicates if the connection is deleted
	 */
	public void setDeleted(Boolean val) {
		deleted = val;
	}

	/**
	 * @param val the description of the connection
	 */
	public void setDescription(String val) {
		description = val;
	}

	/**
	 * @param val is the identifier
	 */
	public void setId(long val) {
		id = val;
	}

	/**
	 * @param val indicates the interval at which the connection will be refreshed
	 */
	public void setInterval(Long val) {
		interval = val;
	}

	/**
	 * @param val is the status of the keepAlive bit
	 */
	public void setKeepAlive(Boolean val) {
		keepAlive = val;
	}

	/**
	 * @param val the minimum compatible version
	 */
	public void setMinRefreshableVersion(Short val) {
		minRefreshableVersion = val;
	}

	/**
	 * @param val is the connection’s name
	 */
	public void setName(String val) {
		name = val;
	}

	/**
	 * @param val is the new flag
	 */
	public void set_new(Boolean val) {
		_new = val;
	}

	/**
	 * @param val the data connection file
	 */
	public void setOdcFile(String val) {
		odcFile = val;
	}

	/**
	 * @param val whether only the connection file is used
	 */
	public void setOnlyUseConnectionFile(Boolean val) {
		onlyUseConnectionFile = val;
	}

	/**
	 * @param val is the reconnection method
	 */
	public void setReconnectionMethod(Long val) {
		reconnectionMethod = val;
	}

	/**
	 * @param val the latest version
	 */
	public void setRefreshedVersion(short val) {
		refreshedVersion = val;
	}	

	/**
	 * @param val
	 *            is the connection to be refreshed when it is loaded.
	 */
	public void setRefreshOnLoad(Boolean val) {
		refreshOnLoad = val;
	}

	/**
	 * @param val
	 *            is the flag to save data in the workbook
	 */
	public void setSaveData(Boolean val) {
		saveData = val;
	}

	/**
	 * @param val
	 *            is the flag to store the password in the connection string
	 */
	public void setSavePassword(Boolean val) {
		savePassword = val;
	}

	/**
	 * @param val
	 *            the single sign on id
	 */
	public void setSingleSignOnId(String val) {
		singleSignOnId = val;
	}

	/**
	 * @param val
	 *            the source connection file
	 */
	public void setSourceFile(String val) {
		sourceFile = val;
	}

	/**
	 * @param val
	 *            it's the data source type
	 */
	public void setType(Long val) {
		type = val;
	}
	
	/**
	 * Reads the attributes before delegating to the base handler. Only attributes whose value is
	 * non-null are applied, so a missing attribute keeps the field's previous value.
	 */
	@Override
	public void startElement(String uri, String name, String qName, Attributes atts)
			throws SAXException {
		String attrVal;
		if((attrVal = getValue(atts, "background")) != null) {
			setBackground(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "credentials")) != null) {
			setCredentials(STCredMethod.fromValue(attrVal));
		}
		if((attrVal = getValue(atts, "deleted")) != null) {
			setDeleted(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "description")) != null) {
			setDescription(attrVal);
		}
		if((attrVal = getValue(atts, "id")) != null) {
			// getlong fills the primitive id field, while getLong fills the boxed Long fields such
			// as interval.
			setId(getlong(attrVal));
		}
		if((attrVal = getValue(atts, "interval")) != null) {
			setInterval(getLong(attrVal));
		}
		if((attrVal = getValue(atts, "keepAlive")) != null) {
			setKeepAlive(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "minRefreshableVersion")) != null) {
			setMinRefreshableVersion(getShort(attrVal));
		}
		if((attrVal = getValue(atts, "name")) != null) {
			setName(attrVal);
		}
		// The XML attribute is "new", which is a Java keyword, so it is stored in the field _new.
		if((attrVal = getValue(atts, "new")) != null) {
			set_new(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "odcFile")) != null) {
			setOdcFile(attrVal);
		}
		if((attrVal = getValue(atts, "onlyUseConnectionFile")) != null) {
			setOnlyUseConnectionFile(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "reconnectionMethod")) != null) {
			setReconnectionMethod(getLong(attrVal));
		}
		if((attrVal = getValue(atts, "refreshedVersion")) != null) {
			// getshort fills the primitive refreshedVersion field, while getShort fills the boxed
			// minRefreshableVersion field.
			setRefreshedVersion(getshort(attrVal));
		}
		if((attrVal = getValue(atts, "refreshOnLoad")) != null) {
			setRefreshOnLoad(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "saveData")) != null) {
			setSaveData(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "savePassword")) != null) {
			setSavePassword(getBoolean(attrVal));
		}
		if((attrVal = getValue(atts, "singleSignOnId")) != null) {
			setSingleSignOnId(attrVal);
		}
		if((attrVal = getValue(atts, "sourceFile")) != null) {
			setSourceFile(attrVal);
		}
		if((attrVal = getValue(atts, "type")) != null) {
			setType(getLong(attrVal));
		}
		super.startElement(uri, name, qName, atts);
	}

	/**
	 * Dispatch depends on the ElementNames ordinal values. Reordering or inserting enum constants
	 * would send children to the wrong setter or make these casts throw ClassCastException.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children of namespace 28 are matched by their ElementNames ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			// Each matched child replaces any earlier one of the same kind, so only the last
			// occurrence is kept.
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 954:
				setDbPr ((CTDbPr)eh);
				return;
			case 1170:
				setExtLst ((CTExtensionList)eh);
				return;
			case 1825:
				setOlapPr ((CTOlapPr)eh);
				return;
			case 1880:
				setParameters ((CTParameters)eh);
				return;
			case 2593:
				setTextPr ((CTTextPr)eh);
				return;
			case 2794:
				setWebPr ((CTWebPr)eh);
				return;
			// Children that are unrecognised, or that come from another namespace, fall through to
			// the base handler.
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
