/*
 * Reads the app, core and custom property parts of an OPC package with one SAX handler and stores
 * what it finds in the inherited ApplicationInfo fields. The constructor registers a listener for
 * each part that is present and parses it at once, so all values are set when construction
 * returns. The app root's end event sets the version, the Mac flag and the first heading pair, and
 * logs the application. The core root's end event copies the title, creator and three dates, and
 * custom properties go to ParseDocCustomProps, which only logs them.
 */
package com.syvinex.zmps.conversion;

import com.qualcomm.org.openxmlformats.schemas._package._2006.metadata.core_properties.CTCoreProperties;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTVariant;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties.CTProperties;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;

class ParseDocProps extends ApplicationInfo implements ISAXEventListener
{
    /**
     * Stays 2007 unless the app part's appVersion matches one of the checks in endElement.
     */
    private int version = 2007;
    
    ParseDocProps(IOpcPart appPropsPart, IOpcPart corePropsPart, IOpcPart customPropsPart)
	{
		super();

        //Create a new SAX object to handle the SGML
        SAXContentHandler saxHandler = new SAXContentHandler();

        saxHandler.enableUnsupportedIgnore();
        
        // Each part is optional, and a null part is skipped, leaving its fields at their defaults.
        // The one handler is reused, with a listener registered just before each parse; the custom
        // part gets ParseDocCustomProps as its listener.
        if (appPropsPart!=null)
        {	
	        saxHandler.setListenerEndElement(this,
	                                         14,
	                                         ElementNames.fromInt(211));
	        
	        saxHandler.parse(appPropsPart);
        }
        
        if (corePropsPart!=null)
        {	
	        saxHandler.setListenerEndElement(this,
	                21,
	                ElementNames.fromInt(837));
	        
	        saxHandler.parse(corePropsPart);	        
        }
        
        if (customPropsPart!=null)
        {
        	saxHandler.setListenerEndElement(new ParseDocCustomProps(),
	                12,
	                ElementNames.fromInt(211));
	        
	        saxHandler.parse(customPropsPart);
        }
	}
	
    public int getVersion()
    {
        return version;
    }
    
    @Override
    public void startElement(SAXContentHandler sch)
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        
        // The switch has only a default branch, so every start event this listener receives is
        // logged as unknown at level 11.
        switch (ehTracker.elementId.ordinal()) 
        {
            default:
                Log.logPrintf(11,"AppProps: Unknown Element\n");
        }
    }

    @Override
    public void endElement(SAXContentHandler sch) 
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        
        switch (ehTracker.elementId.ordinal()) 
        {
           	case 211: // extended (app) properties root element
        	{
                CTProperties eh = (CTProperties) ehTracker.elementHandler;
                
                // The checks run in the order 14, 15, 16, and a later match overwrites an earlier
                // one. For example, appVersion "16.0300" matches only the last check and gives
                // 2016.
                if (eh.appVersion!=null && eh.appVersion.contains("14"))
                    version = 2010;
    
                if (eh.appVersion!=null && eh.appVersion.contains("15"))
                    version = 2013;
    
                if (eh.appVersion!=null && eh.appVersion.contains("16"))
                    version = 2016;
                
                // setIsMac is called on the ApplicationInfo class, so the flag is static and not
                // stored on this instance.
                if (eh.application!=null && eh.application.contains("Macintosh"))
                    com.syvinex.java.util.ApplicationInfo.setIsMac(true);

                // If there are any headig pairs, grab the first one. Typically the version
                // numbers are located in the first (lpstr) as in
                // <vt:lpstr>Excel 4.0 Macro</vt:lpstr>;  <vt:lpstr>Sheet1</vt:lpstr>... 
                // when present this information can be useful for any further
                // Checks.
                
                if ((eh.headingPairs!=null) &&
                    (eh.headingPairs.vector!=null) &&
                    (eh.headingPairs.vector.variantOrI1OrI2!=null))
                {
                    ArrayList vList = (ArrayList)eh.headingPairs.vector.variantOrI1OrI2;
                    // Only the first element of the vector is used, cast to CTVariant, and its
                    // lpstr text is kept.
                    CTVariant variant = (CTVariant)vList.get(0);
                    setHeadingPairs_lpstr(variant.lpstr);
                }
                
                // Builds a log line such as "Application: App 2016 v. 16.0300". The application
                // name and appVersion are left out when missing, but the version number is always
                // written.
                String appVer = "Application:";
                if (eh.application!=null)
                    appVer+=" "+eh.application;
                appVer+=" "+version;
                if (eh.appVersion!=null)
                    appVer+=" v. "+eh.appVersion;
                Log.logPrintf(1,appVer+"\n");
               	break;
        	}
            case 837: // core properties root element
        	{
                // Each core field is copied only when present. Dates go through
                // convertStringToDateArr, so an unexpected format stores six zeros.
                CTCoreProperties eh = (CTCoreProperties) ehTracker.elementHandler;
               
                if (eh.title != null)
                    setTitle(eh.title.getCDATA());

                if (eh.creator != null)
                    setCreator(eh.creator.getCDATA());

                if (eh.created != null)
                    setCreated(convertStringToDateArr(eh.created.getCDATA()));
                
                if (eh.lastPrinted != null)
                    setLastPrinted(convertStringToDateArr(eh.lastPrinted.getCDATA()));
                
                if (eh.modified != null)
                    setLastSaved(convertStringToDateArr(eh.modified.getCDATA()));
                
                break;
        	}
            default:
                Log.logPrintf(1,"DocProps: Unknown Element\n");
        }   
    }
    /**
     * The input is in the format 2016-04-22T10:22:16Z
     * @param cdata
     * @return the six date/time fields, all zero if the format is not recognized
     */
    private int[] convertStringToDateArr(String cdata) 
    {
    	int[] dateArr = { 0, 0, 0, 0, 0, 0 };
    	int dIndex = 0;
    	if (cdata != null) 
    	{
    		// The character class also splits on commas. For "2016-04-22T10:22:16Z" the pieces are
    		// 2016, 04, 22, 10, 22 and 16, because split drops the trailing empty string after Z;
    		// Integer.valueOf then reads "04" as 4.
    		String formatStrings[] = cdata.split("[-,T,:,Z]");
    		if (formatStrings.length == 6)
    		{
    			for (int i = 0; i < 6; i++)
    			{
    				// A piece that is not a number leaves its slot at zero. dIndex has already
    				// advanced by then, so the later fields keep their positions.
    				try
    				{
    					dateArr[i] = Integer.valueOf(formatStrings[dIndex++]);
    				}
    				catch (NumberFormatException nfe)
    				{
    					Log.logPrintf(2,"Unrecognized format, skip\n");
    				}
				}
            }
            else
            {
            	Log.logPrintf(2,"Unrecognized DateTime format");
            }    
    	}
		return dateArr;
	}
}
