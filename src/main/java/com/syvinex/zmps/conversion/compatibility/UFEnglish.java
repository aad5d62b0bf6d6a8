package com.syvinex.zmps.conversion.compatibility;

/*
 * Technical to English translation.
 */
public class UFEnglish
{
// Each entry is a feature id followed by its description and its impact.
// Features whose description and impact are both text strings
// are displayed in the compatibility notice, at the end of the document.
static String data[] = {
	// Feature id, e.g. the Word UF#                MUST be unique!
	"UF-10", 
	
		//	Descriptive text
	"Track Changes", 
	
		//	Impact
	"Text is diplayed as if \"Accept Final\" was selected",


	
	// Feature id,            Descriptive text			Impact
	"UF-XX1",                            "PowerPoint comment(s)",                               "Comment(s) are not displayed",
	"UF-XX2",		    	             "PowerPoint Notes",                                    "Notes page(s) are not printed",
	"UF-XX3",                            "External linked image(s)",                            "Image(s) may not print",
	"UF-XX4",                            "Obsolete image format (update to Word 2003 or later)","Image(s) will not print",
	"UF-XX5",                            "Obsolete image format (probably ZLIB); update document to Word 2003 or later","Image(s) will not print",
	"UF-XX6",		    	             "Embossed Font",                                       "Font will print without emboss effect",
	"UF-XX7",		    	             "Engraved Font",                                       "Font will print without engrave effect",
	"UF-XX8",                            "Font Scaling (horizontal)",                           "Characters will print at full width",
	"UF-XX9",                            "Unrecogonized image format",                          "Image(s) will not print",
	"UF-XX10",                           "Windows DIB image format",                            "Image(s) will not print",
	"UF-XX11",		    	             "Right-to-left text",                                  "Text will print left to right",
	"UF-XX12",                           "XML document incompatibility",                        "Document objects and/or components may be missing", 
	"UF-XX13",							 "Pre-Service Pack 2 SmartArt",							"Output may be distorted"
			
};

 
// This function takes a UF id and returns its English description, or null if the id is unknown.
//   The id is typically the first word of a name registered through
//   MissingFeatures.registerUnimplemented(), e.g. "UF-10" from "UF-10 xxxx".
static String getDescription(String ucid)
{
	int i;
	
	// Steps by 3 because data is stored as triples of id, description and impact. The array length
	// must stay a multiple of 3, or data[i+1] or data[i+2] can go past the end.
	for (i=0; i<data.length; i+=3) {
		// The first match wins, so a duplicate id would hide any later entry with the same id. A
		// null ucid never matches and gives null.
		if (data[i].equals(ucid)) {
			return data[i+1];
		}
	}						
	return null;
}


// Returns the English impact text for a UF id, or null if the id is unknown.
static String getImpact(String ucid)
{
	int i;
	
	for (i=0; i<data.length; i+=3) {
		if (data[i].equals(ucid)) {
			// Must stay in step with getDescription(). The report shows a feature only when both
			// lookups return non-null.
			return data[i+2];
		}
	}						
	return null;
}

}
