/*
 * Collects the attributes of one parsed element into public fields and does not override
 * attachChild, so any children go through the base class. startElement looks up twenty-one named
 * attributes and converts each present one by its kind. Booleans go through getBoolean, and
 * hashValue and saltValue are wrapped in Base64Binary. password goes through getHexBinary into
 * bytes, and spinCount goes through getLong. Each value is stored through the matching setter
 * before the tag is passed to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSheetProtection extends ElementHandlerDefault
{
public	String	algorithmName;
public	Boolean	autoFilter;
/**
 * Holds the raw bytes that getHexBinary produced from the password attribute. hashValue and
 * saltValue instead keep a Base64Binary built from the attribute string.
 */
public	byte[]	password;
public	Boolean	deleteColumns;
public	Boolean	deleteRows;
public	Boolean	formatCells;
public	Boolean	formatColumns;
public	Boolean	formatRows;
public	Base64Binary	hashValue;
public	Boolean	insertColumns;
public	Boolean	insertHyperlinks;
public	Boolean	insertRows;
public	Boolean	objects;
public	Boolean	pivotTables;
public	Base64Binary	saltValue;
public	Boolean	scenarios;
public	Boolean	selectLockedCells;
public	Boolean	selectUnlockedCells;
public	Boolean	sheet;
public	Boolean	sort;
/**
 * A Long wrapper, so an absent spinCount stays null rather than reading as 0.
 */
public	Long	spinCount;

public CTSheetProtection(int namespaceId, ElementNames elementId)
{
	super(namespaceId,elementId);
}

public void setAlgorithmName(String value)
{
	algorithmName	=	value;
}

public void setAutoFilter(Boolean value)
{
	autoFilter	=	value;
}

public void setDeleteColumns(Boolean value)
{
	deleteColumns	=	value;
}

public void setDeleteRows(Boolean value)
{
	deleteRows	=	value;
}

public void setFormatCells(Boolean value)
{
	formatCells	=	value;
}

public void setFormatColumns(Boolean value)
{
	formatColumns	=	value;
}

public void setFormatRows(Boolean value)
{
	formatRows	=	value;
}

public void setHashValue(Base64Binary value)
{
	hashValue	=	value;
}

public void setInsertColumns(Boolean value)
{
	insertColumns	=	value;
}

public void setInsertHyperlinks(Boolean value)
{
	insertHyperlinks	=	value;
}

public void setInsertRows(Boolean value)
{
	insertRows	=	value;
}

public void setObjects(Boolean value)
{
	objects	=	value;
}

public void setPassword(byte[] value)
{
	password	=	value;
}

public void setPivotTables(Boolean value)
{
	pivotTables	=	value;
}

public void setSaltValue(Base64Binary value)
{
	saltValue	=	value;
}

public void setScenarios(Boolean value)
{
	scenarios	=	value;
}

public void setSelectLockedCells(Boolean value)
{
	selectLockedCells	=	value;
}

public void setSelectUnlockedCells(Boolean value)
{
	selectUnlockedCells	=	value;
}

public void setSheet(Boolean value)
{
	sheet	=	value;
}

public void setSort(Boolean value)
{
	sort	=	value;
}

public void setSpinCount(Long value)
{
	spinCount	=	value;
}




@Override
public void startElement(String namespaceURI,String localName,String qName,Attributes atts) throws SAXException
{
	// Every lookup is guarded by a null check, so a missing attribute leaves its field at its
	// previous value, which is null for a new instance.
	String strValue	=	getValue(atts,"algorithmName");
	if(strValue!=null)
	{
		setAlgorithmName(strValue);
	}
	strValue	=	getValue(atts,"autoFilter");
	if(strValue!=null)
	{
		setAutoFilter(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"deleteColumns");
	if(strValue!=null)
	{
		setDeleteColumns(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"deleteRows");
	if(strValue!=null)
	{
		setDeleteRows(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"formatCells");
	if(strValue!=null)
	{
		setFormatCells(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"formatColumns");
	if(strValue!=null)
	{
		setFormatColumns(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"formatRows");
	if(strValue!=null)
	{
		setFormatRows(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"hashValue");
	if(strValue!=null)
	{
		// The attribute text is handed to the Base64Binary constructor as is; this method does no
		// conversion of its own.
		setHashValue(new Base64Binary(strValue));
	}
	strValue	=	getValue(atts,"insertColumns");
	if(strValue!=null)
	{
		setInsertColumns(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"insertHyperlinks");
	if(strValue!=null)
	{
		setInsertHyperlinks(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"insertRows");
	if(strValue!=null)
	{
		setInsertRows(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"objects");
	if(strValue!=null)
	{
		setObjects(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"password");
	if(strValue!=null)
	{
		// password is the only attribute here that becomes a byte array while the tag is parsed.
		setPassword(getHexBinary(strValue));
	}
	strValue	=	getValue(atts,"pivotTables");
	if(strValue!=null)
	{
		setPivotTables(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"saltValue");
	if(strValue!=null)
	{
		setSaltValue(new Base64Binary(strValue));
	}
	strValue	=	getValue(atts,"scenarios");
	if(strValue!=null)
	{
		setScenarios(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"selectLockedCells");
	if(strValue!=null)
	{
		setSelectLockedCells(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"selectUnlockedCells");
	if(strValue!=null)
	{
		setSelectUnlockedCells(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"sheet");
	if(strValue!=null)
	{
		setSheet(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"sort");
	if(strValue!=null)
	{
		setSort(getBoolean(strValue));
	}
	strValue	=	getValue(atts,"spinCount");
	if(strValue!=null)
	{
		// getLong feeds the boxed setSpinCount, so the value keeps the same Long type as the
		// field.
		setSpinCount(getLong(strValue));
	}
	// The base handler is called last, after every present attribute has been stored.
	super.startElement(namespaceURI,localName,qName,atts);
}


}
