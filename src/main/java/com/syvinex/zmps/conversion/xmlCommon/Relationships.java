/*
 * Holds the relationship type URIs of the Open Packaging Conventions as used by Office Open XML.
 * Code that reads or writes a `.rels` part compares or fills the `Type` attribute of each
 * `Relationship` element with one of these strings. Most of them share the
 * `officeDocument/2006/relationships/` base. A few use the package-level path or another host. The
 * last block gives extra names for values already defined above.
 */
package com.syvinex.zmps.conversion.xmlCommon;

/**
 * Every field is a `static final String` set from a constant expression, so the compiler inlines
 * these values into the classes that use them. If a value is changed here, those classes must be
 * recompiled to pick it up. Compare them with `equals` against strings read from XML, because
 * parsed strings are not the interned constants.
 */
public class Relationships {
	/**
	 * A relationship type matches only when the whole string is equal, including case. A `Type` of
	 * `.../relationships/Image` would match none of these fields.
	 */
	public static final String AlternateFormat				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/aFChunk";
	public static final String Audio						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio"; 
	public static final String CalculationChain				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain"; 
	public static final String Chart						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart";
	public static final String ChartDrawing					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes"; 
	public static final String ChartSheet					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet"; 
	public static final String CommentAuthors				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors"; 
	public static final String Comments						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments"; 
	/**
	 * This value has a different host and a dated path, unlike the `openxmlformats.org` entries
	 * around it. A check that only tests for the common `officeDocument/2006/relationships/`
	 * prefix will miss it, so it should be compared whole.
	 */
	public static final String CommentsExtended				= "http://schemas.microsoft.com/office/2011/relationships/commentsExtended";
	public static final String Connections					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections";
	public static final String Control						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/control";  
	/**
	 * The core properties relationship sits under `package/2006/relationships/metadata/`, not
	 * under `officeDocument`. In OPC it normally comes from the package root relationships part
	 * rather than from a document part.
	 */
	public static final String CoreProperties				= "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
	public static final String CustomProperties				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties"; 
	public static final String CustomProperty				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customProperty";
	public static final String CustomXML					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml";
	public static final String CustomXMLMapping				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/xmlMaps"; 
	public static final String DiagramColors				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors";
	public static final String DiagramData					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData";
	public static final String DiagramLayout				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout"; 
	public static final String DiagramStyle					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle"; 
	public static final String DialogSheet					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet"; 
	/**
	 * Both signature types use the package-level `digital-signature` path. The origin type links
	 * the package to a signature origin part, and the signature type links from there to each
	 * signature part. A reader following signatures therefore resolves `DigitalSignatureOrigin`
	 * first.
	 */
	public static final String DigitalSignature				= "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/signature"; 
	public static final String DigitalSignatureOrigin		= "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin";
	public static final String DocumentSettings				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings";
	public static final String DocumentTemplate				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/attachedTemplate";
	public static final String Drawing						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing"; 
	public static final String EndNotes						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/endnotes"; 
	public static final String ExtendedProperties			= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties";
	public static final String ExternalLink					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink"; 
	public static final String ExternalLinkPath				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLinkPath"; 
	public static final String Font							= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font";
	public static final String FontTable					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable"; 
	public static final String Footer						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer"; 
	public static final String FootNotes					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footnotes"; 
	public static final String Framesets					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/frame"; 
	public static final String Glossary						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/glossaryDocument"; 
	public static final String HandoutMaster				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster"; 
	public static final String Header						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header"; 
	public static final String HTMLPublishLocation			= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/ htmlPubSaveAs"; 
	/**
	 * In OPC a hyperlink relationship usually carries `TargetMode="External"`, so its target is a
	 * URI outside the package. Code that resolves targets as part names has to check the target
	 * mode before using it.
	 */
	public static final String Hyperlink					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
	public static final String Image						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"; 
	public static final String MailMergeHeaderSource		= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/mailMergeHeaderSource"; 
	public static final String MailMergeSource				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/mailMergeSource"; 
	public static final String NotesMaster					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster"; 
	public static final String NotesSlide					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide"; 
	public static final String Numbering					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering";
	/**
	 * `OfficeDocument` is the type on the root relationship that leads to the main part of a
	 * word-processing, presentation or spreadsheet package. The aliases at the end of the class
	 * all resolve to this same string.
	 */
	public static final String OfficeDocument				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";
		
	public static final String OLEObject					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject";
	public static final String Package						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";
	public static final String PivotCacheDefinition			= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition"; 
	public static final String PivotCacheRecords			= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords"; 
	public static final String PivotTable					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable";
	public static final String PresentationProperties		= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps"; 
	public static final String PrinterSettings				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/printerSettings";
	public static final String QueryTable					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable"; 
	public static final String RevisionHeaders				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders";
	public static final String RevisionLog					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog"; 
	public static final String SharedString					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings"; 
	public static final String SheetMetaData				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata";
	public static final String Slide						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide"; 
	public static final String SlideLayout					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout"; 
	public static final String SlideMaster					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster"; 
	public static final String SlideUpdateInfo				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideUpdateInfo";
	public static final String SlideUpdateURL				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideUpdateUrl";
	public static final String Styles						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles"; 
	public static final String Subdocument					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/subDocument";
	public static final String TableDefinition				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table"; 
	public static final String TableSingleCells				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells";
	public static final String TableStyles					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles";
	public static final String Tags							= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags";
	public static final String Theme						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme";
	public static final String ThemeOverride				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride";
	/**
	 * Like core properties, the thumbnail type uses the package `metadata` path rather than the
	 * `officeDocument` base.
	 */
	public static final String Thumbnail					= "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail";
	public static final String UserNames					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames";
	public static final String Video						= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video";
	public static final String ViewProperties				= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps";
	public static final String VolatileDependencies			= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies"; 
	public static final String WebSettings					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings";
	public static final String Worksheet					= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet"; 
	public static final String XSLTransformation			= "http://schemas.openxmlformats.org/officeDocument/2006/relationships/transform";	

	/**
	 * `Bibliography` and `Content` are the same string as `CustomXML`, so the relationship type
	 * alone cannot tell these parts apart. Telling them apart needs the content of the target
	 * part.
	 */
	public static final String Bibliography = CustomXML;
	public static final String Content = CustomXML;
	
	/**
	 * `MainDocument`, `Presentation`, `Word` and `Workbook` are four names for `OfficeDocument`. A
	 * `switch` that lists two of them as case labels will not compile, since they are the same
	 * constant. Telling a document from a presentation or a workbook has to rely on the content
	 * type of the target part.
	 */
	public static final String MainDocument  = OfficeDocument;
	public static final String Presentation  = OfficeDocument;
	public static final String Word  = OfficeDocument;
	public static final String Workbook  = OfficeDocument;	
}
