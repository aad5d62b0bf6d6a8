/*
 * Holds a shape id, a send-text-box flag and a slide number together as one record with public
 * fields.
 */
package com.syvinex.zmps.conversion.pptx;

public class SendTxBBoxArry 
{
	public int spid ;
	public boolean sendTB = false;
	public int slideNumber;
	public SendTxBBoxArry(int spid, boolean sendTB, int slideNumber)
	{
		this.spid = spid;
		this.sendTB = sendTB;
		this.slideNumber = slideNumber;
	}
	
}
