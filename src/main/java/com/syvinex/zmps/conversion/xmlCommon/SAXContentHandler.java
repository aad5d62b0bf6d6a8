package com.syvinex.zmps.conversion.xmlCommon;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontFamily;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STFontFamily;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 *  
 * class used to convert xml with SAX parser<br>
 * This class is designed to be used with <p><code> 
<br> saxparser.setContentHandler(MSaxContentHandler), and<br> 
XMLReader reader = XMLReaderFactory.createXMLReader(); <br> 
reader.setContentHandler(saxcontenthandler);</code><br>
<code>InputSource inputSource = new 
InputSource(p.getPartInputStream()); </code><br> 
<code>reader.parse(inputSource);
 *  
 * The idea is to create a tree of classes which represent all of the 
 * elements in with their common communication with SAX, simplifying 
 * the process of converting them. The interface to these classes are 
 * determined using IElementHandler. The framework does not support a 
 * class that doesn't conform to the interface, IElementHandler. 
 * 
 */
public class SAXContentHandler extends DefaultHandler {
	/**
	 * One entry per open mc:AlternateContent; true once a Choice or the Fallback has been taken,
	 * so later siblings are skipped.
	 */
	private Stack<Boolean>	acChoiceSelected = new Stack<Boolean>();
	private static boolean	alwaysUseFallback = false;
	private boolean					debug=false;
	private SAXChildListener childListener;
	private Stack<EHTracker>ehStack = new Stack<EHTracker>();
	private List<EventListener> 
		listenerEndElement = new ArrayList<EventListener>();
	private List<EventListener>
		listenerStartElement = new ArrayList<EventListener>();
	private IOpcPart part;
	private ArrayList<PrefixMap> prefixMappings;
	/**
	 * Count of open elements being skipped. While above zero, every start increments it, every end
	 * decrements it, and characters are dropped, so the whole subtree is swallowed.
	 */
	private int unsupportedDepth = 0;
	private boolean unsupportedIgnore=false;

	private static class AliasMap{
		public String f_name;
		public String f_uri;
		public String t_name;
		public String t_uri;
		
		AliasMap(String fromURI, String fromName, String toURI, String toName){
			f_name = fromName;
			f_uri = fromURI;
			t_name = toName;
			t_uri = toURI;
		}
	}
	/**
	 * Element names that are renamed before lookup. Matching is case-insensitive, and a null
	 * source URI matches any namespace.
	 */
	private static AliasMap[] aliases = {
		new AliasMap("http://schemas.openxmlformats.org/drawingml/2006/main", 
				"relIds", "http://schemas.openxmlformats.org/drawingml/2006/diagram",
				"relIds"),
		new AliasMap(null, "saveInvalidXML", null, "saveInvalidXml"),
		new AliasMap(null, "bordersDontSurroundFooter", null, 
				"bordersDoNotSurroundFooter"),
		new AliasMap(null, "bordersDontSurroundHeader", null, 
				"bordersDoNotSurroundHeader")};
	
	
	/**
	 * Keys are namespace URIs named by a Choice's Requires attribute; a Choice requiring one of
	 * them is never taken. The constructor fills this on every instance, so the puts repeat but
	 * the content stays the same.
	 */
	private static HashMap<String,String>	
		forceFallbackList = new HashMap<String, String>();
	private static long	instanceCounter = 0;
	
	private static final String[] ignoredLocalNames = {
		"xml", "uiCompat97To2003",};

	private static class PrefixMap{
		String prefix;
		String uri;
		
		public PrefixMap(String prefix, String uri){
			this.prefix = prefix;
			this.uri = uri;
		}
	}
	private static class UnsupportedElement{
		ElementNames elementId;
		int namespaceId;
		String message;
		
		public UnsupportedElement(int namespaceId, ElementNames elementId, 
				String message){
			this.namespaceId = namespaceId;
			this.elementId = elementId;
			this.message = message;
		}
	}
	
	private static final UnsupportedElement[] unsupportedElements = {
	};
	//And to allow dynamic adjustment of errors we store and 
	//reference the counts.
	private static int[] missingCounts = null;
	private static String[] missingMessages = null;
	private static final int missingUnsupportedXML = 0;
	private static final int missingMCEFallbackForced = 1;
	private static final 
	String[] missingNames = {
		"UF-XX12 Unsupported XML schema namespace, elements or extensions",
		"Markup Compatibility Fallback used"};
	/**
	 * Index into missingCounts where the per-entry counters for unsupportedElements begin; it
	 * equals missingNames.length.
	 */
	private static int unsupportedElementsBase;

	public static class EHTracker {
		public IElementHandler elementHandler;
		public ElementNames elementId;
		/** input namespace ID */
		public  int namespaceId;
		public EHTracker(IElementHandler eh, int namespaceId, 
				ElementNames elementId){
			elementHandler = eh;
			this.elementId = elementId;
			this.namespaceId = namespaceId;
		}
	}

	public static class EventListener {
		ElementNames	elementId;
		boolean enabled;
		ISAXEventListener listener;
		int namespaceId;

		public EventListener(ISAXEventListener listener, int namespaceID,
				ElementNames elementID) {
			elementId = elementID;
			this.listener = listener;
			this.namespaceId = namespaceID;
			enabled = true;
		}

		// ---------------------------------------------------------------------
		// Add this listener to a list of EventListeners.
		// Existing entries are never removed here, since there may be other
		// matches that are still wanted. The list is only searched to avoid
		// adding duplicates and to set the "enabled vs disabled" states
		// depending on whether the listener objects match or not.
		// ---------------------------------------------------------------------
		public void add(List<EventListener> listeners) {
			boolean alreadyRegistered = false;
			// For each preexisting listener of the same class, check whether
			// it is the same object
			for (int i = 0; i < listeners.size(); i++) {
				EventListener eListener = listeners.get(i);
				if (eListener.listener.getClass() == listener.getClass()) {
					// Only the entry holding this same object stays enabled
					eListener.enabled = eListener.listener == listener;
					// The 'original' is officially listed if things 100% match
					alreadyRegistered = (eListener.listener == listener)
							&& eListener.namespaceId == namespaceId
							&& eListener.elementId == elementId;
				}
			}
			if (!alreadyRegistered) // If no exact match was found
				listeners.add(this); // Add as a new element
		} // End add(), method
//----------------------------------------------------------------------
//  See if this item exists in a list.
//----------------------------------------------------------------------
		public int indexOf(List<EventListener> listeners) {
			return indexOf(listeners, 0);
		} // End indexOf( List listeners ) method
//----------------------------------------------------------------------
//  See if this item exists within the rest of the list.
//----------------------------------------------------------------------
		public int indexOf(List<EventListener> listeners, int startIndex) {
			// A null element or negative namespace acts as a wildcard
			for (int i = startIndex; i < listeners.size(); i++) {
				EventListener candidate = listeners.get(i);
				if (candidate.listener == listener
						&& (candidate.elementId == elementId || elementId == null)
						&& (candidate.namespaceId == namespaceId || namespaceId < 0)) {
					return (i);
				}
			}
			return (-1);
		} // End indexOf( List listeners, int startOffset ) method
//----------------------------------------------------------------------
//  Remove this item from a list.
//----------------------------------------------------------------------
		public void remove(List<EventListener> listeners) {
			int listenerIndex = 0;
			// See if such objects exist anywhere in the list, and remove
			// them if they do...
			while ((listenerIndex = indexOf(listeners, listenerIndex)) >= 0)
				listeners.remove(listenerIndex);
			// Find the last remaining listener of the same class; if it is
			// a different object, enable it again.
			for (int i = listeners.size(); --i >= 0;) {
				EventListener eListener = listeners.get(i);
				if (eListener.listener.getClass() == listener.getClass()) {
					if (eListener.listener != listener)
						eListener.enabled = true;
					break; // regardless of whether it is same object
				}
			}
		} // End remove() method
	} // End of internal EventListener class instance definition

	/** 
	 * Constructor that initialize static variables
	*/
	public SAXContentHandler(){
		forceFallbackList.put(
				"http://schemas.microsoft.com/office/powerpoint/2010/main", 
				"We don't support XML Ink, so we can't support this choice yet.");
		forceFallbackList.put(
				"http://schemas.microsoft.com/office/excel/2010/spreadsheetDrawing",
				"We don't support XML Ink, so we can't support this choice yet.");
		
		// Registers the message list with MissingFeatures once. Later instances reuse the same
		// counters.
		if ( missingCounts == null && missingNames.length > 0 ) {
			missingMessages = 
					new String[unsupportedElements.length + missingNames.length];
			// The first set of fields will be used always
			int mmIndex = 0;
			for (; mmIndex < missingNames.length; mmIndex++)
				missingMessages[mmIndex] = missingNames[mmIndex];
			// Reference the offset for adding unsupportedElementChecks
			// or other errors.
			unsupportedElementsBase = mmIndex;
			for (int i = 0; i < unsupportedElements.length; i++)
				missingMessages[mmIndex++] = unsupportedElements[i].message;
			// Register the list of Missing features and establish a field
			// for the list
			missingCounts = MissingFeatures.registerUnimplemented( missingMessages );
		} // End if missing Counts not initialized.
	} // End Public constructor

	/**
     * {@inheritDoc}.
     */
	@Override
	public void characters(char ch[], int start, int length) throws SAXException{
		if (unsupportedDepth > 0)
			return;
		try {
			EHTracker ehTracker = ehStack.peek();
			if (ehTracker == null) {
				String err = 
						"Failed to find an element handler in characters() event";
				Log.logPrintf(12, err+"\n");
				throw new SAXException(err);
			}
			char[] text = Arrays.copyOfRange(ch, start, start + length);
			unSupportedXMLTagsInVML(text, ehTracker);
			ehTracker.elementHandler.characters(text, 0, length);
		} catch (EmptyStackException ex) {// Ignore, sometimes we receive white
			// space after an element has flushed their last element (e.g. </t>
			//</r>). Therefore if this exception is raised, ignore this for now.
		} // end try catch stack exception
	}

	/**
	 * When both the VML and the PowerPoint namespaces are mapped and the current element has
	 * ordinal 2247, every "<...!...>" span in the given characters is blanked to spaces in place.
	 * A '!' is blanked only when a '<' before it and a '>' after it are both found.
	 */
	private void unSupportedXMLTagsInVML(char[] ch, EHTracker ehTracker) {
		boolean isVML = false;
		boolean isPPT = false;
		// check for the VML and PowerPoint namespaces
		if (prefixMappings != null) {
			for (int i = 0; i < prefixMappings.size(); i++) {
				PrefixMap pm = prefixMappings.get(i);
				if(pm.uri.equals("urn:schemas-microsoft-com:vml"))
				{
					switch(ehTracker.elementId.ordinal())
					{
						case 2247:
							isVML = true;
							break;
						default:
							break;
					}
				}
				if(pm.uri.equals("urn:schemas-microsoft-com:office:powerpoint"))
					isPPT = true;
			}
		}
		if(isVML && isPPT)
		{
			char[] ch2 = new char[1];
			ch2[0] = ' ';
			// instances where this control chars should be 
			// spaced out are in commented sections starting "   <!--   " ends with "-->   "
			// doesn't handle unescaped content in comments, e.g. <!-- <  	a </ -->
			final char StartEXCL = '!';
			final char StartOS = '<';
			final char EndOS = '>';
			int chSize = ch.length;
			int startReplace = 0;
			int endReplace = 0;
			for (int p = 0; p < chSize; p ++)
			{
				if(ch[p] == StartEXCL)
				{
					startReplace = -1;
					endReplace = -1;
					for(int c = p; c >= 0; c --)
					{
						if(ch[c] == StartOS)
						{
							startReplace = c;
							break;
						}
					}
					for(int c = p; c < chSize; c ++)
					{
						if(ch[c] == EndOS)
						{
							endReplace = c;
							break;
						}
					}
					if(startReplace >= 0 && endReplace >= 0)
						for(int n = startReplace; n <= endReplace; n ++)
							ch[n] = ch2[0];
				}
			}
		}
	}

	public void enableUnsupportedIgnore(){
		unsupportedIgnore = true;
	}

    /**
     * Overrides the Super class.
     */
	@Override
	public void endElement(String uri, String localName, String qName)
	throws SAXException{
		if(unsupportedDepth > 0){
			unsupportedDepth --;
			return;
		}

		AliasMap aliasMap = getAliasMap(uri, localName);

		if(aliasMap != null){
			// a null target URI keeps the original one
			if(aliasMap.t_uri != null){ 
				uri = aliasMap.t_uri;
			}
			localName = aliasMap.t_name ;
		}
		int namespaceId = XMLNamespaces.getId(uri);
		// An unknown non-empty namespace throws here. startElement counts such a subtree through
		// unsupportedDepth, so this point is reached only for an element with no namespace.
		if (namespaceId < 0) {
			if (uri != null && uri.length() != 0) {
				String err = "Unable to map namespace URI \"" + uri
						+ "\" to a namespace identifier";
				Log.logPrintf(12, err+"\n");
				throw new SAXException(err);
			}
			// If this is a non-recognized element, ignore it.
			return;
		}
		if (namespaceId == 9) { // Markup Compatibility namespace
			endElementMCE(uri, localName, qName);
			return;
		}
		ElementNames elementId = ElementNames.enumByName(localName);
		if (elementId == null) {
			if(isIgnoredLocalName(localName)) {
				return;
			}
			String err = "Unable to map <" + localName
					+ "> to an element identifier";
			Log.logPrintf(12, err+"\n");
			throw new SAXException(err);
		}
		try {
			EHTracker ehChild = ehStack.peek();
			if (ehChild == null) {
				String err = "Failed"+" to get an element handler"+" in endElement() event"
						+" for <"+localName+">";
				Log.logPrintf(12, err+"\n");
				throw new SAXException(err);
			}
			ehChild.elementHandler.endElement(uri, localName, qName);
			// notify the listeners interested in this element
			{	
				int endIndex = listenerEndElement.size();
				for( int listenerIndex = 0; 	listenerIndex 
						< Math.min(endIndex,listenerEndElement.size()); 
						listenerIndex ++ ){
					EventListener eventListener = 
							listenerEndElement.get(listenerIndex);
					if( eventListener.enabled &&
							(eventListener.namespaceId < 0 
							|| eventListener.namespaceId == namespaceId)
							&& (eventListener.elementId == null
							|| eventListener.elementId == elementId) )
						eventListener.listener.endElement(this);
				} // End for each where the list of listener's may have changed.
			}
			// The handler is popped before attaching, so peek then returns its parent. A child
			// that claimed itself is not attached again.
			ehStack.pop();
			// attach to the parent if nobody else claimed it
			if ( !ehStack.isEmpty() && !ehChild.elementHandler.isClaimed() ) {
				EHTracker ehParent = ehStack.peek();
				ehParent.elementHandler
					.attachChild(ehChild.elementHandler);
			}// end if attach logic
		} catch (EmptyStackException ex) {
			String err = "EndElement event for \"" + localName
					+ "\" generates empty stack exception";
			Log.logPrintf(12, err+"\n");
			throw new SAXException( err );
		} // end catch empty stack inside processing block
	}

	/**
	 * Only AlternateContent pops. Choice and Fallback kept no state of their own, and rejected
	 * ones were skipped through unsupportedDepth.
	 */
	public void endElementMCE(String uri, String localName,	String qName){
		if (localName.equals("AlternateContent")) {
			acChoiceSelected.pop();
			return;
		} 
	}//end public void endElementMCE

    /**
     * Overrides the Super class.
     */
	@Override
	public void endPrefixMapping (String prefix) throws SAXException{
		if (prefixMappings != null) {
			int prefixIndex = prefixMappings.size();
			// Scans newest-first, so a redeclared prefix removes its innermost mapping. The prefix
			// comparison is case-insensitive.
			while( --prefixIndex >= 0 ){
				PrefixMap prefixMap = prefixMappings.get( prefixIndex );
				if ((prefix == null && prefixMap.prefix == null)
						||(prefixMap.prefix != null && prefixMap.prefix.equalsIgnoreCase(prefix))){ 
					if(prefix == null) {// if this creates a mess of nulls, MIGHT be wrong
						Log.logPrintf(1, "SAX Encountered null prefix; "
								+"removing first null match: "
								+(prefixMap.uri == null ? "<also null>" : prefixMap.uri)
								+"\n"
								);						
					}
					prefixMappings.remove(prefixIndex);
					break;
				}
			} // End while mapping not compares to the prefix & mappings
		} // End if there are mappings being managed.
	} 

	private AliasMap getAliasMap(String uri, String name){
		for(int i = 0; i < aliases.length; i++){
			if(aliases[i].f_name.equalsIgnoreCase(name)
					&& (aliases[i].f_uri == null || aliases[i].f_uri.equalsIgnoreCase(uri))){
				return(aliases[i]);
			}
		}
		return(null);
	}

	/**
	 * this returns the element tracker for an ancestor 
	 * @param ancestor number of levels above the current element
	 * @return the element tracker, or null if out of range
	 */
	public EHTracker getAncestor(int ancestor){
		// An ancestor of 0 is the current element and 1 is its parent. For example, with a depth
		// of 5 and an ancestor of 1, the result is stack index 3.
		ancestor = ehStack.size()-1-ancestor;
		if(ancestor < 0 || ancestor >= ehStack.size() ){
			Log.logPrintf(12,
					"Invalid request for ancestor ( ancestor="+ancestor+") "
					+"to SAXContentHandler.getAncestor()"+"\n");
			return null;
		}
		return ehStack.get(ancestor);
	}

	/**
	 * Returns the size of the element stack. The size is the number of elements deep 
	 * that the SAX parser has progressed. 
	 * Getter for the length of the element stack
	 * @return the length of the element stack.
	 */
	public int getElementStackDepth(){
		return( ehStack.size() );
	}

	public IOpcPart getPart(){
		return part;
	}

	public boolean isDebug(){
		return debug;
	}

	public boolean isIgnoredLocalName(String localName) {
		for (int i = ignoredLocalNames.length; --i >= 0;) {
			if (localName.equals(ignoredLocalNames[i]))
				return true;
		} // End for each local Name
		return false; // If no match, not ignored
	} // End IsIgnoredLocalName() method

    /**
     * uses the SAX parser (xml reader) to parse the XML of a stream.
     * @param  inStream  stream containing XML
     */ 
	public void parse(InputStream inStream){
		String msg;
		try {
			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
			// Do not resolve external entities
			try {
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// the parser does not support these features
			}
			xmlReader.setContentHandler( this );
			InputSource inputSource = new InputSource( inStream );	
			xmlReader.parse(inputSource);

		} catch (SAXException e) {
			msg = this.getClass().getName()+" received "
					+"SAXException(\""+e.toString()+"\"";
			Log.logPrintf(12, msg+"\n");
			
			// A duplicate-attribute error is only logged. Parsing stops at that point, and
			// whatever was already built is kept.
			if ( msg.contains("already specified") 
					|| msg.contains("duplicate attribute") ) {
				Log.logPrintf(1, "!! Skipping invalid duplicate XML; "
						+"some content may be lost"+"\n") ;
			}
			else {
				throw new ConversionException(e.toString(), e);
			}
		} 
		catch (IOException e) {
			msg = this.getClass().getName()+" received "
					+"IOException(\""+e.toString()+"\"";
			Log.logPrintf(12, msg+"\n");
			throw new ConversionException(e.toString(), e);
		}		
	}
	/**
	 * parses the XML of an OPC part.
	 * @param  part  document part (any type, typically slide or masterslide)
	 */ 
	public void parse( IOpcPart part ) {
		String msg;
		// A null part is ignored. The part's stream is closed after parsing succeeds, but not if
		// parse throws.
		if (part != null) {
			InputStream partInputStream = null;
			partInputStream = part.getPartInputStream();
			this.part = part;
			parse(partInputStream);
			if (partInputStream != null) {
				try {
					partInputStream.close();
				} catch (IOException ex) {
					msg = this.getClass().getName()+" received "
							+"IOException(\""+ex.toString()+"\"";
					Log.logPrintf(12, msg+"\n");
					throw new ConversionException(ex.toString(), ex);
				}
			}
		}
	}

	public void setChildListener(ISAXEventListener listener) {
		if (childListener == null) {
			// Created once, with the current stack depth as its base level. It is registered for
			// all events, and later calls only replace its target.
			childListener = new SAXChildListener(ehStack.size());
			setListener(childListener); // Needed to get the endElement event
		}
		childListener.setListener(listener); // AUTO-override the listener.
	}

	//Turn debugging on or off
	public void setDebug(boolean debug){
		this.debug=debug;
	}

	/**
	 * Allow a stateful listener to listen to the SAX content handler
	 * for both start and end element events for a particular
	 * element name belonging to a particular prefix (namespace)
	 */
	public void setListener(ISAXEventListener listener,
			 int namespaceId, ElementNames elementId) {
		setListenerEndElement(listener, namespaceId, elementId);
		setListenerStartElement(listener, namespaceId, elementId);
	} // End SetListener for start and end tag, for a namespace and elementName

	/**
	 * Allow a stateful listener to listen to the SAX content handler
	 * for both start and end element events for all elements
	 * of a particular namespace
	 */
	public void setListener(ISAXEventListener listener, int namespaceId) {
		setListener(listener, namespaceId, null); // All elements.
	}

	/**
	 * Allow a stateful listener to listen to the SAX content handler
	 * for both start and end element events for all elements
	 * of all namespaces
	 */
	public void setListener(ISAXEventListener listener) {
		setListener(listener, -1, null); // All namespaces / elements
	} // End SetListener(starting tag) for all

	public void setListenerEndElement(ISAXEventListener listener, 
			int namespaceId, ElementNames elementId) {
		EventListener eListener = new EventListener(
				listener, namespaceId, elementId);
		eListener.add(listenerEndElement);
	} // End SetListenerEndTag for a namespace and elementName

	public void setListenerEndElement(ISAXEventListener listener, int namespaceId) {
		setListenerEndElement(listener, namespaceId, null); // All elements.
	}

	public void setListenerEndElement(ISAXEventListener listener) {
		setListenerEndElement(listener, -1, null); // All namespaces / elements
	} // End SetListenerEndTag (for listener only)

	public void setListenerStartElement(ISAXEventListener listener, 
			int namespaceId, ElementNames elementId) {
		EventListener eListener = new EventListener(listener, namespaceId, elementId);
		eListener.add(listenerStartElement);
	} // End SetListener for start and  a namespace and element

	public void setListenerStartElement(ISAXEventListener listener, int namespaceId) {
		setListenerStartElement(listener, namespaceId, null); 
	} 

	public void setListenerStartElement(ISAXEventListener listener) {
		setListenerStartElement(listener, -1, null); 
	} // End SetListener(starting tag) for all

    /**
     * Overrides the Super class.
     */
	@Override
	public void startElement(String uri, String localName,
	                         String qName, Attributes attrs)
    throws SAXException{
		if (unsupportedDepth > 0) {
			unsupportedDepth++;
			return;
		}
		//  When scanning, custom geometry is skipped
        if ( DOSettings.isScanning() && localName.equals("custGeom") ){
            unsupportedDepth++;
        	return;
        }
        AliasMap aliasMap = getAliasMap(uri, localName);
        if(aliasMap != null){
        	if(aliasMap.t_uri != null){ // a null target URI keeps the original one
        		uri = aliasMap.t_uri;
        	}
        	localName = aliasMap.t_name;
        }
        int namespaceId = XMLNamespaces.getId(uri);
        // MCE is checked before the negative-id test, so AlternateContent, Choice and Fallback
        // never reach handler creation.
        if ( namespaceId == 9 ) { // Markup Compatibility namespace
			startElementMCE(uri, localName, qName, attrs);
			return;	
		}
        
        if (namespaceId < 0) {
        	String msg;
			// An element with an empty namespace is ignored without being pushed or counted. Its
			// end is ignored by endElement's matching branch.
			if (uri != null && uri.length() != 0) {
				missingCounts[missingUnsupportedXML]++;
				unsupportedDepth++;
				msg = "Unable to map to a namespace identifier"+" URI=\""+uri+"\"";
				if ( !unsupportedIgnore ) {
					throw new SAXNamespaceException(msg);
				}
				Log.logPrintf(12, msg+"\n");
				Log.logPrintf(12, " .. flushing to end of this element"+"\n");
			}
			return;
		}
        
		// The namespace is recognized; map the local name to an element
		// identifier.
		String throwMsg = null;
		ElementNames elementId = ElementNames.enumByName(localName);
		if (elementId == null) {
			if (isIgnoredLocalName(localName)) {
				return;
			}
			// An unknown name in a known namespace is only logged. Then eh stays null, and the
			// element is skipped below, or throws.
			Log.logPrintf(1, "Unable to map to an identifier"
					+" element <"+localName+">");
		}
		else if (UnsupportedElementCheck(namespaceId, elementId))
			throwMsg = "Unsupported element <" + localName + ">";

		if (throwMsg != null) {
			missingCounts[missingUnsupportedXML]++;
			// Without enableUnsupportedIgnore, any unsupported content aborts the whole parse.
			if (!unsupportedIgnore) { // we generate an exception and abort
				throw new SAXElementException(throwMsg); // translation entirely
			}
			Log.logPrintf(12, throwMsg+"\n");
			Log.logPrintf(12, " .. flushing to end of this element"+"\n");
			unsupportedDepth++;
			return;
		}

		// Create a new handler for this XML element.
		// number 1 if the first thing we push onto the stack, it references the parent object
		// - in this case, parent is a factory
		IElementHandler eh = null;
		if (elementId != null) {
			// The root handler comes from the factory, and each deeper handler is created by its
			// parent.
			if (ehStack.isEmpty()) {
				eh = ElementHandlerFactory.getClass(namespaceId, elementId);
			} else {
				EHTracker ehTracker = ehStack.peek();
				eh = ehTracker.elementHandler.createChild(namespaceId, elementId);
			}
		}
			
		ElementHandlerDefault ehd;
		
		if (eh == null) {
			missingCounts[missingUnsupportedXML]++;
			String throwMsg1 = "Cannot instantiate an element handler for"+
			" <"+(qName == null ? localName : qName)+">";
				if ( !unsupportedIgnore ){
					throw new SAXElementException( throwMsg1 );
				}
				unsupportedDepth++;
				return;
		} // Now guaranteed eh != null

		// Every handler must be an ElementHandlerDefault; iSeq numbers handlers in creation order
		// across all instances.
		ehd = (ElementHandlerDefault) eh;
		ehd.iSeq = ++instanceCounter;
		ehStack.push(new EHTracker(eh, namespaceId, elementId));
		

		//debugging code to record the attributes
		if(debug)
		{
			int attsIndex;
            for (attsIndex = 0; attsIndex < attrs.getLength(); attsIndex++) {
            	String aUri = attrs.getURI(attsIndex);
            	String aName = attrs.getLocalName(attsIndex);
            	if(aUri == null || aUri.length() == 0)
            		aUri = uri;
            	eh.attributeAdd(aUri,aName );
			}// end method for looping through all attributes
		}// end if need to debug
		
		// Apply schema defaults when enabled for this namespace and handler class
		if ( DOSettings.isXMLNamespaceDefaultsEnabled( namespaceId ) 
				&& DOSettings.isXMLClassDefaultsEnabled( eh.getClass() ) ) {
			eh.setDefaults();
		}
		
		// A startElement failure is swallowed so parsing can continue. Only for CTFontFamily on
		// <family> is the value then set to AUTO.
		try{
			eh.startElement(uri, localName, qName, attrs);
		}catch(Exception ex){
			if(eh instanceof CTFontFamily){
				if(localName.equals("family")){
					((CTFontFamily)eh).setVal(STFontFamily.AUTO);
				}
			}
		}
		
		int endIndex = listenerStartElement.size();
		for( int listenerIndex = 0;
				listenerIndex < Math.min(endIndex,listenerStartElement.size() ) ; listenerIndex ++ ){
			EventListener eventListener =  listenerStartElement.get( listenerIndex );
			if( eventListener.enabled &&  
			    (eventListener.namespaceId < 0
			   || eventListener.namespaceId == namespaceId )
	           			&&( eventListener.elementId== null 
	           		|| eventListener.elementId == elementId) ){
				eventListener.listener.startElement(this);
			}
		} // End for each where the list of listener's may have changed.
	}

	/**
	 * Handles the Markup Compatibility and Extensibility elements.
	*/
	private void startElementMCE(String uri, String localName,
			         String qName, Attributes attrs){
		if (localName.equals("AlternateContent")) {
  	      	acChoiceSelected.push(new Boolean(false));
  	      	return;
        } 
  	    if ( localName.equals("Choice") ) {
  	    	// Only the first acceptable Choice in an AlternateContent is used. Later Choices and
  	    	// the Fallback are skipped as whole subtrees.
  	    	if (acChoiceSelected.peek().booleanValue()){ //if some choice is good skip it
  	    		unsupportedDepth++;   				     	
  	    	}
  	    	else {
  	    		boolean chosen = false;
  	    		boolean forceFallback = false;
			    for (int attrIndex = 0; attrIndex < attrs.getLength(); attrIndex++){
    				String attrName = attrs.getLocalName(attrIndex);
    				// A prefix in Requires is resolved to its URI through the newest matching
    				// mapping. An unmapped value is used as it stands.
    				if (attrName.equalsIgnoreCase("Requires")){
    					String attrValue = attrs.getValue(attrIndex);  // no namespace qualification
    					if (prefixMappings != null) {
							int prefixIndex = prefixMappings.size();
							while( --prefixIndex >= 0 ){
								PrefixMap prefixMap = prefixMappings.get( prefixIndex );
								if ( prefixMap.prefix.equalsIgnoreCase(attrValue) ){
									attrValue = prefixMap.uri;
									break;
								}
							}
						}
    					
    					// Only the last Requires attribute decides the outcome. A chartex
    					// namespace is accepted only when running as Excel.
    					forceFallback = forceFallbackList.containsKey(attrValue);
				    	if(attrValue.contains("chartex") && !ApplicationInfo.isExcel())
				    		forceFallback = true;
					    
					    chosen = (XMLNamespaces.getId(attrValue) >= 0);
				    }
			    }// end loop through Attributes
  	    		// now we know something about whether to process it
  	    		if ( chosen && !alwaysUseFallback && !forceFallback ){
  	    			acChoiceSelected.pop();
  	    			acChoiceSelected.push(new Boolean(true));
			    }  	    		
			    else {
			    	unsupportedDepth++;
			    }
	    	}
	        return;
	    } 
  	    if (localName.equals("Fallback")){
  	    	if (acChoiceSelected.peek().booleanValue()){//if some choice is good skip it
  	    		unsupportedDepth++;    				     	
  	    	}
  	    	else {	
  	    	  	// The Fallback is used only when no Choice was taken, and it is counted as a
  	    	  	// missing feature.
  	    	  	acChoiceSelected.pop();
  	  	    	acChoiceSelected.push(new Boolean(true));
				missingCounts[missingMCEFallbackForced]++;
  	    	}
  	    	return;
  	    } 	     
	}	    
	
    /**
     * Overrides the Super class.
     */
	@Override
	public void startPrefixMapping(String prefix, String uri)
	throws SAXException{

		if (prefixMappings == null) {
			prefixMappings = new ArrayList<PrefixMap>();
		}
		PrefixMap prefixMap = new PrefixMap(prefix, uri);
		prefixMappings.add(prefixMap);
	}

	private boolean UnsupportedElementCheck( int namespaceId, 
											 ElementNames elementId ){
		for (int i = 0; i < unsupportedElements.length; i++)
			if (unsupportedElements[i].namespaceId == namespaceId
					&& unsupportedElements[i].elementId == elementId) {
				(missingCounts[unsupportedElementsBase + i])++;
				return true;

			}
		return false;
	}

	public void unsetChildListener(ISAXEventListener listener) {
		if (childListener != null)
			childListener.unsetListener(listener);
	} // End unsetChildListener()
//----------------------------------------------------------------------
//  Remove listeners, since we know they exist, but not where they are, it
//  is difficult to simplify future searches unless we scan the list
//----------------------------------------------------------------------
	private void unsetListenerEndElement(EventListener listener) {
		int listenerIndex = 0; // Remove ALL listeners that match.
		while ((listenerIndex = listener.indexOf(listenerEndElement,
				listenerIndex)) >= 0)
			listenerEndElement.remove(listenerIndex);
	} // unsetListenerEndElement() method

	public void unsetListenerEndElement(ISAXEventListener listener, int namespaceId,
			ElementNames elementId) {
		unsetListenerEndElement(new EventListener(listener, namespaceId, elementId));
	} // UnsetListenerEndTag() method
//----------------------------------------------------------------------
//  Remove listeners, since we know they exist, but not where they are, it
//  is difficult to simplify future searches unless we scan the list
//----------------------------------------------------------------------
	private void unsetListenerStartElement(EventListener listener) {
		int listenerIndex = 0; // Remove ALL listeners that match.
		while ((listenerIndex = listener.indexOf(listenerStartElement,
				listenerIndex)) >= 0)
			listenerStartElement.remove(listenerIndex);
	} // unsetListenerStartElement() method

	public void unsetListenerStartElement(ISAXEventListener listener, int namespaceId,
			ElementNames elementId) {
		unsetListenerStartElement(new EventListener(listener, namespaceId, elementId));
	} // UnsetListenerStartTag() method
//----------------------------------------------------------------------
//  For the listener object provided, remove its specific match from
//  both End and Start listener lists.
//----------------------------------------------------------------------
	public void unsetListener( ISAXEventListener listener, int namespaceId,
				ElementNames elementId ) {
		EventListener eventListener = new EventListener( listener, namespaceId,
					elementId);
		unsetListenerEndElement( eventListener );
		unsetListenerStartElement( eventListener );
	}  // End the first unset Listener()  

	public void unsetListener(ISAXEventListener listener) {
		unsetListener(listener, -1, null);
	}


}
