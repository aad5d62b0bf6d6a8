/*
 * Captures the page-setup attributes of a SAX start tag into typed public fields. Counts and sizes
 * go through getLong, flags through getBoolean, and enumerated values through each type's
 * fromValue, while the paper dimensions and id are kept as raw strings. startElement tests each
 * attribute by name, independently of the others, and calls a setter only when the attribute is
 * present. Any field whose attribute is absent keeps its previous value, which is null for a fresh
 * handler. Once all fields are filled, the tag is passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPageSetup
	extends ElementHandlerDefault
{
	public Long paperSize;
	/**
	 * Kept as the raw attribute text with no parsing, unlike the numeric fields around it.
	 */
	public String paperHeight;
	public String paperWidth;
	public Long scale;
	public Long firstPageNumber;
	public Long fitToWidth;
	public Long fitToHeight;
	public STPageOrder pageOrder;
	public STOrientation orientation;
	public Boolean usePrinterDefaults;
	public Boolean blackAndWhite;
	public Boolean draft;
	public STCellComments cellComments;
	public Boolean useFirstPageNumber;
	public STPrintError errors;
	public Long horizontalDpi;
	public Long verticalDpi;
	public Long copies;
	/**
	 * Stored verbatim and not resolved here.
	 */
	public String id;
	
	public CTPageSetup(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	 public void setBlackAndWhite(Boolean val)
		{blackAndWhite = val;}
	 public void setCellComments(STCellComments val)
		{cellComments = val;}
	 public void setCopies(Long val)
		{copies = val;}
	 public void setDraft(Boolean val)
		{draft = val;}
	 public void setErrors(STPrintError val)
		{errors = val;}
	 public void setFirstPageNumber(Long val)
		{firstPageNumber = val;	}
	 public void setFitToHeight(Long val)
		{fitToHeight = val;	}
	 public void setFitToWidth(Long val)
		{fitToWidth = val;	}
	 public void setHorizontalDpi(Long val)
		{horizontalDpi = val;}
	 public void setId(String val)
		{id = val;}
	 public void setOrientation(STOrientation val)
		{orientation = val;}
	 public void setPageOrder(STPageOrder val)
		{pageOrder = val;}
	 public void setPaperHeight(String val)
		{paperHeight = val;}
	 public void setPaperSize(Long val)
		{paperSize = val;}
	 public void setPaperWidth(String val)
		{paperWidth = val;}
	 public void setScale(Long val)
		{scale = val;}

	 public void setUseFirstPageNumber(Boolean val)
		{useFirstPageNumber = val;}
	 public void setUsePrinterDefaults(Boolean val)
		{usePrinterDefaults = val;}
	 public void setVerticalDpi(Long val)
		{verticalDpi = val;}

	
	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		// Reused for every lookup; each if assigns it and tests the result in one expression, so a
		// missing attribute skips only its own setter.
		String str;
		if( (str=getValue(atts,"blackAndWhite")) != null)
		{
			setBlackAndWhite(getBoolean(str));
		}
		if( (str=getValue(atts,"cellComments")) != null)
		{
			// The textual value is converted through the STCellComments fromValue factory; the
			// same pattern serves errors, orientation and pageOrder below.
			setCellComments(STCellComments.fromValue(str));
		}
		if( (str=getValue(atts,"copies")) != null)
		{
			setCopies(getLong(str));
		}
		if( (str=getValue(atts,"draft")) != null)
		{
			setDraft(getBoolean(str));
		}
		if( (str=getValue(atts,"errors")) != null)
		{
			setErrors(STPrintError.fromValue(str));
		}
		if( (str=getValue(atts,"firstPageNumber")) != null)
		{
			setFirstPageNumber(getLong(str));
		}
		if( (str=getValue(atts,"fitToHeight")) != null)
		{
			setFitToHeight(getLong(str));
		}
		if( (str=getValue(atts,"fitToWidth")) != null)
		{
			setFitToWidth(getLong(str));
		}
		if( (str=getValue(atts,"horizontalDpi")) != null)
		{
			setHorizontalDpi(getLong(str));
		}
		// The id is copied as the string read, with no conversion.
		if( (str=getValue(atts,"id")) != null)
		{
			setId(str);
		}
		if( (str=getValue(atts,"orientation")) != null)
		{
			setOrientation(STOrientation.fromValue(str));
		}
		if( (str=getValue(atts,"pageOrder")) != null)
		{
			setPageOrder(STPageOrder.fromValue(str));
		}
		// Unlike paperSize, which goes through getLong, paperHeight and paperWidth are stored
		// exactly as read.
		if( (str=getValue(atts,"paperHeight")) != null)
		{
			setPaperHeight(str);
		}
		if( (str=getValue(atts,"paperSize")) != null)
		{
			setPaperSize(getLong(str));
		}
		if( (str=getValue(atts,"paperWidth")) != null)
		{
			setPaperWidth(str);
		}
		if( (str=getValue(atts,"scale")) != null)
		{
			setScale(getLong(str));
		}
		if( (str=getValue(atts,"useFirstPageNumber")) != null)
		{
			setUseFirstPageNumber(getBoolean(str));
		}
		if( (str=getValue(atts,"usePrinterDefaults")) != null)
		{
			setUsePrinterDefaults(getBoolean(str));
		}
		if( (str=getValue(atts,"verticalDpi")) != null)
		{
			setVerticalDpi(getLong(str));
		}  		
  	  	// Runs last, so every field read from this tag is already set when the base handler
  	  	// processes it.
  	  	super.startElement(uri, localName, qName, atts);
	}
}
