/*
 * RFC4646 only forwards construction to SimpleLiteral and inherits its text and lang collection.
 */
package com.qualcomm.org.purl.dc.terms;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class RFC4646 
	extends SimpleLiteral
{
	/**
	 * Constructor
	 */
	public RFC4646(int namespaceId, ElementNames name)
	{
		super(namespaceId, name);
	}
}
