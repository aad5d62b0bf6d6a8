package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ICallbacker;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Document conversion interface.
 */

public interface IConvert extends ICallbacker{
	/**
	 * Conversion of an input stream.
	 */
	public abstract void toAFormat(InputStream is, OutputStream ps_os, OutputStream tgt_format_os)
			throws InvalidFormatException, ConversionException;

	/**
	 * Conversion parameterized by the document type found by the Sniffer.
	 * @exception ConversionException
	 */
	public abstract void toAFormat(String name, InputStream is, IEmitter ps_os,
			OutputStream tgt_format_os, int docType)
			throws InvalidFormatException, ConversionException;
}
