/*
 * TGN is a SimpleLiteral under its own name, with construction passed straight to the parent.
 */
package com.qualcomm.org.purl.dc.terms;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

public class TGN 
	extends SimpleLiteral
{
	/**
	 * Constructor
	 */
	public TGN(int namespaceId, ElementNames name)
	{
		super(namespaceId, name);
	}
}
