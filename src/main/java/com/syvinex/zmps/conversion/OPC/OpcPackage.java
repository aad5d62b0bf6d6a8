package com.syvinex.zmps.conversion.OPC;

import com.syvinex.zmps.conversion.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Class OpcPackage describes the Open Packaging Convention for the Microsoft Office Open Format
 * (MS OOXML). DOCX, PPTX, and XLSX are the target package formats of this package implementation.
 *
 */
public class OpcPackage implements IOpcPackage {

// ===== >Member var Section
    private OpcContentTypes contentTypes;		// The OPC Content-Type part
    private OpcParts parts;				// Hashtable of parts
    private OpcRelationships relationships;		// Hashtable of relationships, generally the package relationships part
    private ZipFile zipFile;				// The open .zip file when package is already on disk
    private ZipInputStream zipStream;			// The zip stream when package is not already on disk
    private String zipFileName;				// The name of the .docx, .pptx, or .xlsx file, or NoName
    private HashSet<ZipBlob> zipEntriesList;		// Cached zip entries (with data when read from a stream)
// ===== <Member var Section

// ===== >Constructor Section
    /**
     * This constructor initializes a package given a zip file path.
     *
     * @param sZipFileName
     * @throws IOException
     * @throws URISyntaxException 
     */
    public OpcPackage ( String sZipFileName ) throws IOException, URISyntaxException {
	// Initialize the package member vars.
	this.zipFileName = (sZipFileName == null) ? "NoName" : sZipFileName;
	// The ZipFile opens the name as passed, not the NoName fallback.
	this.zipFile = new ZipFile( sZipFileName );

	// Create empty containers for Content-Types and parts.
	this.contentTypes = new OpcContentTypes();
	this.parts = new OpcParts( this );

	// Add all parts to this package, and set the contents of the
	// Content-Types member object.
	this.addParts();

    }

    /**
     * This constructor initializes a package given a java.io.File pointer.
     *
     * @param file
     * @throws IOException
     * @throws URISyntaxException 
     */
    public OpcPackage ( File file ) throws IOException, URISyntaxException {
	// Initialize the package member vars.
	// For the zipFileName, use the file name, or NoName.
	if (file == null || file.getName() == null) {
	    this.zipFileName = "NoName";
	} else {
	    this.zipFileName = file.getName();
	}
	this.zipFile = new ZipFile( file );

	// Create empty containers for Content-Types and parts.
	contentTypes = new OpcContentTypes();
	parts = new OpcParts( this );

	// Add all parts to this package, and set the contents of the
	// Content-Types member object.
	this.addParts();
    }

    /**
     * This constructor initializes a package given a zip stream.
     *
     * @param k_sZipFileName
     * @param k_sourceStream
     * @throws IOException
     * @throws URISyntaxException 
     */
    public OpcPackage ( String k_sZipFileName, InputStream k_sourceStream ) throws IOException, URISyntaxException {
	// Initialize the package member vars.
	// For the zipFileName, use the passed-in name, or NoName.
	if (k_sZipFileName == null) {
	    this.zipFileName = "NoName";
	} else {
	    this.zipFileName = k_sZipFileName;
	}
        // In stream mode zipFile stays null. Every method branches on zipStream being non-null.
        this.zipStream = new ZipInputStream(k_sourceStream);

	// Create empty containers for Content-Types and parts.
	contentTypes = new OpcContentTypes();
	parts = new OpcParts( this );

	// Add all parts to this package, and set the contents of the
	// Content-Types member object.
	this.addParts();
    }

// ===== <Constructor Section


// ===== >Private inner class; Zip Blob
    // Blob of zip file data including a zipEntry descriptor of the type that
    // can be created from an open zip stream.
    private class ZipBlob {
	ZipEntry zipEntry;
	byte[] data;

	/**
	 *
	 * @param zipEntry
	 */
	ZipBlob ( ZipEntry zipEntry ) {
	    this.zipEntry = zipEntry;
	    // In ZipFile mode no bytes are cached. They are read from zipFile when asked for.
	    this.data = null;
	}

	/**
	 *
	 * @param zipEntry
	 * @param buf
	 */
	ZipBlob ( ZipEntry zipEntry, byte [] buf ) {
	    this.zipEntry = zipEntry;
	    this.data = buf;
	}

	/**
	 *
	 * @param zipEntry
	 * @param is
	 */
	ZipBlob ( ZipEntry zipEntry, InputStream is ) {
	    this.zipEntry = zipEntry;

	    // Read the entry data as it actually arrives in the stream; the
	    // size recorded in the entry header is not relied upon for allocation.
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    byte[] buf = new byte[8192];
	    long totalBytes = 0;
	    try {
		int bytesRead;
		// ZipInputStream.read returns -1 at the end of the current entry, not of the whole stream,
		// so this reads exactly one entry.
		while ((bytesRead = is.read(buf, 0, buf.length)) >= 0) {
		    bos.write(buf, 0, bytesRead);
		    totalBytes += bytesRead;
		}
		Log.logPrintf( 2, "*read " + totalBytes + "bytes from " +
		    (zipEntry != null ? zipEntry.getName() : "<unknown>") + "\n");
	    } catch (IOException ex) {
		Log.logPrintf( 1, "**Failed to read ZipInputStream for entry " +
		    (zipEntry != null?zipEntry.getName() : "<unknown>") + "\n");
	    }
	    this.data = bos.toByteArray();
	}

        /**
         *
         * @return
         */
        @Override
	public int hashCode() {
	    return this.zipEntry.hashCode();
	}

        /**
         * 
         * @param obj
         * @return
         */
        @Override
	public boolean equals ( Object obj ) {
	    if (obj == null) {
		return false;
	    }
	    if (getClass() != obj.getClass()) {
		return false;
	    }
	    final ZipBlob other = (ZipBlob) obj;
	    if (this.zipEntry != other.zipEntry
		    && (this.zipEntry == null
			|| !this.zipEntry.equals( other.zipEntry )))
	    {
		return false;
	    }
	    return true;
	}

    }

// ===== <Private inner class; Zip Blob


// ===== >Private method Section
    /**
     *
     * @param zipEntry
     * @return
     */
    private ZipBlob findBlob ( ZipEntry zipEntry ) {
	Iterator it;
	ZipBlob zb;

	if (zipEntriesList != null) {
	    for (it = zipEntriesList.iterator(); it.hasNext();) {
		zb = (ZipBlob) it.next();
		// This matches by identity, so only ZipEntry objects taken from this list are found. A
		// ZipEntry built elsewhere with the same name, such as a piece's generic entry, is not
		// found.
		if (zb.zipEntry == zipEntry) {
		    return zb;
		}
	    }
	}

	return null;
    }
// ===== <Private method Section


// ===== >Package method Section
    /**
     *
     * @param newPart
     */
    protected void addPart ( OpcPart newPart ) {

	// Add the part to the table of parts.
	parts.put( newPart );

    }


    /**
     *
     * @throws IOException
     * @throws URISyntaxException
     */
    private void addParts ()
	    throws IOException, URISyntaxException
    {
	// Add all of the parts; piece numbers are handled. The piece
	// number is removed from the name, so that part names with
	// piece numbers are accepted.

	// Get an enumerator for the zip file (or zip stream) entries.
	Enumeration partEntries = this.entries();

	// Iterate through all of the zip entries.
	for (; partEntries.hasMoreElements();) {
	    // Get the next entry and if it is part, treat it according to whether
	    // it is a piece and whether it has been previously recorded.
	    OpcPart nextPart = (OpcPart) partEntries.nextElement();
	    // nextElement returns null when an OpcPart cannot be built for an entry, and that entry is
	    // skipped.
	    if (nextPart == null) {
		continue;
	    }
	    if (nextPart.isPart()) {

		// Create a new basic (named) part...
		String partName = nextPart.getName();
		// A pieceNumber of -1 gives 0 here and means the entry is not a piece. Any other value,
		// for example 0, gives 1 and takes the branch below.
		int pieces = OpcPart.pieceNumber( partName ) + 1;
		partName = OpcPart.partNameNormalize( partName );
		if (pieces != 0) {
		    // For a piece, create a part with a generic ZipEntry
		    // of the normalized name.
		    ZipEntry zipEntry = new ZipEntry( partName );
		    nextPart = new OpcPart( this, zipEntry );
		}

		// And add this part - if it hasn't yet been described...
		OpcPart newPart = (OpcPart)this.parts.getPart( partName );
		if (newPart == null) {
		    newPart = nextPart;
		    this.addPart( newPart );
		}

		// This runs once per entry with this name. Entries come from a HashSet, so the order is
		// not the zip order.
		newPart.setPieces( pieces );

	    } else if (nextPart.getName().equals( "[Content_Types].xml" )) {
		// Parse the Content-Types part now, and populate the
		// content-types with the result.
		nextPart.parseContentTypes( this.contentTypes );
	    }

	}

    }

    /**
     * This method is responsible for preparing to add the package relationships part.
     *
     * @return whether or not the relationships were actually added
     * @throws IOException
     * @throws URISyntaxException
     */
    protected boolean addRelationships ()
	    throws IOException, URISyntaxException
    {
	// Add the package relationships part.
	OpcPart relPart = new OpcPart( this, "_rels/.rels" );
	// The constructors leave relationships null, so setRelationships must run first.
	this.relationships.add( relPart );
	return true;
    }


    /**
     * This method closes the OPC package, no matter what reification of it,
     * whether an open File, or an InputStream.
     *
     * @throws IOException
     */
    @Override
    public void close() throws IOException {

	// Just close whichever stream variant we are using.
	if (this.zipStream != null) {
	    // Closing the ZipInputStream also closes the caller's source stream.
	    this.zipStream.close();
	} else {
	    this.zipFile.close();
	}

    }


    /**
     * Check to see if the parts for this package contain the referenced part.
     *
     * @param partName
     * @return status
     */
    protected boolean containsPart ( String partName ) {
	return this.parts.contains( partName );
    }


    /**
     * Get an enumerator of the parts - either from a defined zip stream parts list,
     * or from a ZipFile.
     *
     * @return enumerator of the parts
     */
    protected PartEnumerator entries () {
	return new PartEnumerator( this );
    }

    /**
     * This method returns the declared content type of a part in this package.
     *
     * @param part whose part ID and related content type are sought
     * @return content
     */
    protected OpcContentType getContentType ( OpcPart part ) {
	OpcContentType contentType = this.contentTypes.get( part );
	return contentType;
    }


    /**
     * This method returns the declared Content-Type of the indicated part in this
     * package.
     *
     * @param partName
     * @return
     */
    public OpcContentType getContentType ( String partName ) {

    	// Get this part's declared content type.
        OpcContentType contentType = this.contentTypes.get( partName );

	return contentType;
    }


    /**
     * Get a ZipEntry for the specified name - either from an existing ZipFile
     * or from a list of ZipEntries expanded from such a file.
     *
     * @param name
     * @return ZipEntry || null
     */
    protected ZipEntry getEntry (String name) {

	// If we are reading a zip stream then search the stored list of supposed
	// entries for the indicated name
	if (this.zipStream != null) {
	    
	    // This is a linear scan that returns the first name match in set order. It logs a failure
	    // when the list has not been built yet.
	    if (this.zipEntriesList != null) {
		ZipEntry ze = null;
		for (Iterator it = this.zipEntriesList.iterator(); it.hasNext();) {
		    ze = ((ZipBlob) it.next()).zipEntry;
		    if (name.equals( ze.getName() )) {
			return ze;
		    }
		}
	    }
	    Log.logPrintf(1, "***Failed to find entry " + name + "\n");
	    return null;

	} else { // ZipFile

	    // ZipFile.getEntry returns null when no entry has this name.
	    return this.zipFile.getEntry(name);
	}

    }


// ===== >Member function section
    /**
     * Get the zip file name corresponding to this package.
     *
     * @see IOpcPackage#getName()
     *
     * @return
     */
    @Override
    public String getName() {
	return this.zipFileName;
    }

    /**
     * This method returns an input stream for the indicated zip entry.
     *
     * @param zipEntry
     * @return stream
     * @throws IOException
     */
    protected InputStream getInputStream ( ZipEntry zipEntry )
	    throws IOException
    {
	InputStream is = null;
	if (this.zipStream != null) {

	    ZipBlob zb = this.findBlob(zipEntry);
	    // In stream mode this returns null when no blob holds this exact entry, so callers must
	    // handle null.
	    if (zb != null) {
		is = new ByteArrayInputStream( zb.data );
	    }

	} else {

		is = this.zipFile.getInputStream( zipEntry );
	}
	
	return is;
    }


    /**
     * This method returns the number of parts in the package.
     *
     * @return parts count
     */
    @Override
    public int getNumberOfParts() {
	int partCnt = 0;

	// This counts zip entries, so each piece counts separately. The parts table instead holds one
	// part per normalized name.
	Iterator<? extends ZipBlob> zipEntries = this.getZipEntries();
	while (zipEntries.hasNext()) {
	    ZipBlob zipBlob = zipEntries.next();
	    ZipEntry zipEntry = zipBlob.zipEntry;
	    if (OpcPart.isPart( zipEntry )) {
		partCnt++;
	    }
	}

	return partCnt;
    }

    /**
     * This method returns the part related to the passed-in content ID, most often
     * the Content Type ID.
     *
     * @see IOpcPackage#getPart(OpcContentTypeId)
     */
    @Override
    public IOpcPart getPart ( OpcContentTypeId contentId ) {
	// Get the content type target associated with this content id.
	OpcContentType contentType = this.contentTypes.getTarget( contentId );
	if (contentType == null) {
	    return null;	    }
	OpcContentTypeTarget contentTarget = contentType.getTarget();
	return (this.parts == null) ? null : this.parts.getPart( contentTarget.getTargetName() );
    }

    /**
     * This method returns a part having the passed-in name.
     *   
     * @param partName
     * @return
     */
    @Override
    public IOpcPart getPart ( String partName ) {
	return (this.parts == null) ? null : this.parts.getPart( partName );
    }


    /**
     * This method returns a part with the passed-in part name URI.
     *
     * @param partURI
     * @return
     */
    @Override
    public IOpcPart getPart ( URI partURI ) {
	String partName = partURI.toString();
	// This requires a non-empty URI string. For example, "/word/document.xml" becomes
	// "word/document.xml".
	if (partName.substring( 0, 1 ).equals( "/" )) {
	    partName = partName.substring( 1 );
	}
	return this.getPart( partName );
    }


    /**
     * This method returns the parts hashtable for this package.
     *
     * @return parts hashtable
     */
    public OpcParts getParts () {
	return this.parts;
    }


    /**
     * This method returns the related part, by this part's relationship with the
     * passed-in type attribute value string.
     *
     * @param type
     * @return the related part, or null
     */
    protected IOpcPart getRelatedPart ( String type ) {

	// Find in package relationships the name of a part related to this one.
	String partName = this.getRelatedPartName(type);
	if (partName != null) {
		return this.getPart(partName);
	}
	return null;
    }


    /**
     * This method returns the related part name, for the first part having a relationship
     * with the passed-in type attribute value string.
     *
     * @see IOpcPackage#getRelatedPartName(java.lang.String)
     *
     * @param type
     * @return the related part name, or null
     */
    @Override
    public String getRelatedPartName ( String type ) {
	// For each of the package relationships, match by type.
	Collection<OpcRelationship> relValues = this.relationships.values();
	Iterator<OpcRelationship> iterator = relValues.iterator();
	while (iterator.hasNext()) {
	    OpcRelationship relationship = iterator.next();
	    // This returns the first match in the collection's iteration order. A null type matches
	    // nothing.
	    if (relationship.getType().equals(type)) {
		    URI target = relationship.getTarget();
		    // Unlike getPart(URI), getRelatedPart does not strip a leading slash from this target.
		    return target.toString(); // Target name URIs are like part names.
	    }
	}
	return null;
    }


    /**
     * This method returns this package's relationships.
     *
     * @return relationships
     */
    public OpcRelationships getRelationships () {
	return this.relationships;
    }


    // ===== <Member function section

    /**
     * Returns whether the package has content of the indicated type or not.
     *
     * @param contentTypeId
     * @return has
     */
    protected boolean hasContent ( OpcContentTypeId contentTypeId ) {
	// If the parts are not yet set up, return false; otherwise see
	// whether the indicated content type has a target.
	if (this.parts != null) {
	    // parts and contentTypes are set together in every constructor, so a non-null parts means
	    // contentTypes is set as well.
	    return this.contentTypes.getTarget( contentTypeId ) != null;
	} else {
	    return false;
	}

    }


    /**
     * Debugging output function.
     */
    protected void print () {
	// Print all of the content types.
	if (this.contentTypes == null) {
	    System.out.println( "** No Content Types(!) **" );
	} else {
	    this.contentTypes.print();
	}
	System.out.println();

	// Print the package relationship(s).
	if (this.relationships == null) {
	    System.out.println( "** No package relationships **" );
	} else {
	    System.out.println( "** Package relationships: **" );
	    this.relationships.print(this);
	    System.out.println();
	}

	// Print dump of all parts.
	java.util.Enumeration<Object> partsEnumerator = this.parts.elements();
	while (partsEnumerator.hasMoreElements()) {
	    OpcPart opcPart = (OpcPart) partsEnumerator.nextElement();
	    opcPart.print();
	}

    }


    /**
     * Set the package relationships from the OpcPart relPart.
     * 
     * @param relPart
     */
    protected void setRelationships ( OpcPart relPart )
	    throws IOException
    {
	// Create the relationships by loading them from this special part.
	this.relationships = new OpcRelationships();
	this.relationships.add( relPart );
    }


    /**
     * Get the contents of the ZipEntry/ZipInputStream as a collection to iterate
     * through.
     *
     * @return iterator of ZipEntrys.
     *
     */
    private Iterator getZipEntries () {

	// The entry list is built once. A stream can be read only once, so in stream mode this cache
	// is the only copy of the entry data.
	if (this.zipEntriesList != null) {
            return this.zipEntriesList.iterator();
        }
        this.zipEntriesList = new HashSet<ZipBlob>();

	if (this.zipStream != null) {

	    try {

		ZipEntry ze = null;
                try {
                    // A ZipException on the first entry leaves ze null, so the list stays empty.
                    ze = this.zipStream.getNextEntry();
                } catch (ZipException ex) {
                    Log.logPrintf(1, "Encountered an exception closing the zip entry; beware of artifacts\n");
                }
		while (ze != null) {
		    this.zipEntriesList.add(new ZipBlob(ze, this.zipStream));

                    Log.logPrintf( 1, "ZipEntry " + ze.toString() + "; " + ze.getSize() + " bytes\n");

		    this.zipStream.available();
		    try {
                       // The entry was already read to its end by ZipBlob before it is closed
                       // here.
                       this.zipStream.closeEntry();
		    } catch (ZipException ex) {
                        Log.logPrintf(1, "Encountered an exception closing the zip entry for "+ze.getName()+"; beware of artifacts\n");
                    }
                    try {
                        ze = this.zipStream.getNextEntry();
                    } catch (ZipException ex) {
                        // Failure related to the zip stream and zip entry association.
                        Log.logPrintf(1, "Encountered an exception closing the zip entry; beware of artifacts\n");
                    }
		}
	    } catch (IOException ex) {
                // Any other IOException stops the scan. Entries read so far stay cached.
                Log.logPrintf( 2, "Error handling zipInputStream\n" );
            }

	} else {

	    // In ZipFile mode the list holds entries only, without data.
	    Enumeration<? extends ZipEntry> zipEntries = this.zipFile.entries();
	    while (zipEntries.hasMoreElements()) {
		this.zipEntriesList.add(new ZipBlob(zipEntries.nextElement()));
	    }

	}

	return this.zipEntriesList.iterator();
    }

    /**
     * Enumerator of the part entries of the package.
     */
    static class PartEnumerator implements Enumeration {

	private OpcPackage ownerPackage;
	private Iterator zipEntries;

        /**
         *
         * @param opcPackage
         */
        public PartEnumerator(OpcPackage opcPackage) {
            this.ownerPackage = opcPackage;
	    // Building the enumerator triggers the one-time scan of all entries.
	    this.zipEntries = opcPackage.getZipEntries();
        }

        @Override
	public boolean hasMoreElements() {
	    return this.zipEntries.hasNext();
	}

        @Override
	public Object nextElement() {
	    OpcPart nextPart = null;
	    ZipBlob zb = (ZipBlob) this.zipEntries.next();
	    ZipEntry zipEntry = zb.zipEntry;
            try {
                nextPart = new OpcPart(this.ownerPackage, zipEntry);
            } catch (IOException ex) {
                Log.logPrintf(1, "**Failed to create part for entry " + zipEntry.getName() + ": " + ex + "\n");
            } catch (URISyntaxException ex) {
                Log.logPrintf(1, "**Failed to create part for entry " + zipEntry.getName() + ": " + ex + "\n");
            }
	    // Returns null when the part cannot be created, after logging.
	    return nextPart;
	}

    }


}
