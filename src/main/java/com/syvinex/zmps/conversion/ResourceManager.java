package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * This class serves as a single point for file access operations when
 * retrieving resources, either registered dynamically as byte arrays or
 * looked up along the configured resource paths.
 */

public class ResourceManager 
{
	/**
	 * Resources registered at run time, keyed by name; they take precedence over path lookups and
	 * are dropped at jobEnd.
	 */
	private static Hashtable<String, byte[]> list = new Hashtable<String, byte[]>();
	
	public static void jobEnd()
	{	
		list = new Hashtable<String, byte[]>();
	}
	
	/**
	 * @param resourceName The name of the required file, or resource (not identifier), 
	 * returns the input stream associated with this resource.  throws a ConversionException
	 * if the file is not found and is required
	 * @param required Whether or not we should throw an error on missing files
	 * @return Input stream representing the retrieved file or byte[]
	 */
	public static InputStream getResourceAsStream(String resourceName, boolean required)
	{
		
		InputStream ans = null;
		// Registered data is checked first, so a dynamic resource hides a file of the same name.
		byte[] data = list.get(resourceName);
		
		if (data!=null)
		{
			ans = new ByteArrayInputStream(data);
			return ans;
		}
		
		String fileName = ResourceManager.getPathToResource(resourceName);
		
		if (fileName != null)
		{
			if (DOSettings.USE_FILE_RESOURCES)
			{
				// A missing file is treated as not found; only the required flag decides whether
				// that is an error.
				try {
					ans = new FileInputStream(fileName);
				} catch (FileNotFoundException e) {}
			}
			else
				ans = DOSettings.class.getResourceAsStream(fileName);
		}
			
		
		if (required && ans == null)
		{
			throw new ConversionException("Missing required resource \""+resourceName+"\"");
		}
		
		return ans;
		
	}
    
	/**
	 * This will resolve the requested file against each resource path, the last one first,
	 * and return the first candidate that exists
	 * @param desiredResource - Requested resource file, aka the filename
	 * @return - A string representation of the complete path to the resource, null if it was not found
	 */
	public static String getPathToResource(String desiredResource)
	{
		String returnPath = null;
		
		if (DOSettings.RESOURCE_PATHS!=null) 
        {
            int i = DOSettings.RESOURCE_PATHS.size();

        	// Paths are searched from last to first, so later paths override earlier ones.
        	while (i-- > 0)
            {
                String candidatePath = DOSettings.RESOURCE_PATHS.get(i);
                //Supports control object access to resources outside of the jars
                File candidate = new File (candidatePath, desiredResource);
                candidatePath = candidate.getPath ();
            
                // Backslashes become forward slashes because class path lookups use "/"
                // separators.
                candidatePath = candidatePath.replace('\\','/');
                if (DOSettings.USE_FILE_RESOURCES) 
                {
                    if (candidate.exists()) 
                    {
                        returnPath = candidatePath;
                    	break;
                    }
                }
                else 
                {
                 	if (DOSettings.class.getResource(candidatePath) != null) 
                    {
	 	                returnPath = candidatePath;
	 	                break;
 	                }
                }
            }
        }    
		
		return returnPath;
	}
	
	public static void addDynamicResource(String name, byte[] data)
	{
		list.put(name, data);
	}

}
