/*
 * Deletes a file given as File or path, returning File.delete's result.
 */
package com.syvinex.java.util;

import java.io.File;

public class ZFile
{
	public static boolean deleteFile(File f)
	{
		return f.delete();
	}
	
	public static boolean deleteFile(String filePath)
	{
		File f = new File(filePath);
		return deleteFile(f);
	}
}
