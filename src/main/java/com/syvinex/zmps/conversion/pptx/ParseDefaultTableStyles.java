/*
 * Loads the bundled default table styles when the object is constructed, so the result is ready as
 * soon as it exists. The constructor SAX-parses the "xml/tableStyles.xml" resource and listens
 * only for end-of-element events. When the table style list element closes, its handler object is
 * kept. `getTableStyleList` returns that object, or null if the resource could not be opened or
 * the element never appeared.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleList;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ParseDefaultTableStyles implements ISAXEventListener {
	int debugFlags = 0;
	String packageName = this.getClass().getPackage().getName() ;
	
	private CTTableStyleList tableStylesList;
	
	public ParseDefaultTableStyles() throws FileNotFoundException, IOException {
		InputStream is = null;
		String xmlFileName = "xml/tableStyles.xml";
		SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        // The second argument here is 0, while the comments parser passes 24.
        saxHandler.setListenerEndElement(this, 0, ElementNames.fromInt(2537));
        
        is = DOSettings.getResourceAsStream(xmlFileName, true);
        // A missing resource is logged instead of thrown, leaving `tableStylesList` null.
        if (is != null) {
            saxHandler.parse(is);
            is.close();
        } 
        else Log.logPrintf(2, "ParseSheet: Could not open %s\n", xmlFileName);
	}
	
	@Override
	public void startElement(SAXContentHandler sch)
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        // No cases are listed, so any start event only logs.
        switch(ehTracker.elementId.ordinal()) {
            default:
               Log.logPrintf(2, "ParseSheet: Unknown Element\n"); 
        }
    }
	
	@Override
	public void endElement(SAXContentHandler sch)
    {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch(ehTracker.elementId.ordinal()) 
        {
	        case ElementNames.ID_tblStyleLst:{
	        	tableStylesList = (CTTableStyleList) ehTracker.elementHandler;
	        	break;
	        }
	        default:
	            // The log level comes from `debug(1)`, which is 0 unless bit 1 is set in
	            // `debugFlags`.
	            Log.logPrintf(debug(1), "ParseSheet: Unknown Element\n");
        }
    }
	
	public CTTableStyleList getTableStyleList(){
		return this.tableStylesList;
	}
	
	/**
	 * Returns log level 2 when any bit of `f` is set in `debugFlags`, otherwise 0; with
	 * `debugFlags` at its initial 0, this always returns 0.
	 */
	private int debug(int f) {
        if ((f & debugFlags)!=0) return 2;
        return 0;
    }
}
