/*
 * ISO6392 is a SimpleLiteral under its own type, with no fields or overrides of its own.
 */
package com.qualcomm.org.purl.dc.terms;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class ISO6392
	extends SimpleLiteral
{
	/**
	 * Constructor
	 */
	public ISO6392(int namespaceId, ElementNames name)
	{
		super(namespaceId, name);
	}
}
