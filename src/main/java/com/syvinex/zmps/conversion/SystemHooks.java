package com.syvinex.zmps.conversion;

/**
 * This class should contain the hooks and callbacks we can plug into 
 * during conversion.
 */
public class SystemHooks 
{
	/**
	 * Logs a sheet name as it is processed.
	 */
	public static void logSheetName(String name)
	{
        Log.logPrintf(1,"HOOK logSheetName %s\n", name);
	}
}
