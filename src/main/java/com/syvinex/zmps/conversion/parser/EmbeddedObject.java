package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;

public class EmbeddedObject {
	private WBFStream stream;

	EmbeddedObject(WBFDoc wbfd,int id){
		String path="ObjectPool/_"+id+"/\u0003META";
		stream=wbfd.openStream(path);
		if (stream!=null) return;
		path="ObjectPool/_"+id+"/\u0003PRINT";
		stream=wbfd.openStream(path);
		if (stream!=null) return;
		throw new ConversionException("Can't open embedded object id "+id);
	}
	
}
