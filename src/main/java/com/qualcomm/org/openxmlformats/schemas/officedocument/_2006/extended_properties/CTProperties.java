/*
 * Collects child elements into typed public fields. Each child handler is passed to attachChild,
 * which, for children in namespace 14, picks a setter by the child's element ordinal. Text-valued
 * children are converted on the spot with the child's getCDATA, getInteger or getBoolean.
 * Structured children (CTDigSigBlob, CTVectorVariant, CTVectorLpstr) are kept as the handler
 * objects themselves, whose own attachChild fills them. Any child the switch does not claim goes
 * to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Every field starts null, so null means the child never appeared; unboxing an Integer or Boolean
 * field into a primitive without a null check throws NullPointerException.
 */
public class CTProperties extends ElementHandlerDefault
{
	public String application;	
	public String appVersion;	
	public Integer characters;	
	public Integer charactersWithSpaces;	
	public String company;	
	/**
	 * Holds the child handler reference given to setDigSig; its blob is set separately, when that
	 * CTDigSigBlob receives its own child.
	 */
	public CTDigSigBlob digSig;	
	public Integer docSecurity;	
	public CTVectorVariant headingPairs;	
	public Integer hiddenSlides;	
	public CTVectorVariant hLinks;	
	public String hyperlinkBase;	
	public Boolean hyperlinksChanged;	
	public Integer lines;	
	public Boolean linksUpToDate;	
	public String manager;	
	public Integer mmClips;	
	public Integer notes;	
	public Integer pages;	
	public Integer paragraphs;	
	public String presentationFormat;	
	public Boolean scaleCrop;	
	public Boolean sharedDoc;	
	public Integer slides;	
	public String _template;	
	public CTVectorLpstr titlesOfParts;	
	public Integer totalTime;	
	public Integer words;	

	public CTProperties(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	/**
	 * Like every setter here, it assigns without checks, so if a child repeats, the last one wins.
	 */
	public void setApplication(String val)
	{
		this.application = val;
	}	

	public void setAppVersion(String val)
	{
		this.appVersion = val;
	}	

	public void setCharacters(Integer val)
	{
		this.characters = val;
	}	

	public void setCharactersWithSpaces(Integer val)
	{
		this.charactersWithSpaces = val;
	}	

	public void setCompany(String val)
	{
		this.company = val;
	}	

	public void setDigSig(CTDigSigBlob val)
	{
		this.digSig = val;
	}	

	public void setDocSecurity(Integer val)
	{
		this.docSecurity = val;
	}	

	public void setHeadingPairs(CTVectorVariant val)
	{
		this.headingPairs = val;
	}	

	public void setHiddenSlides(Integer val)
	{
		this.hiddenSlides = val;
	}	

	public void setHLinks(CTVectorVariant val)
	{
		this.hLinks = val;
	}	

	public void setHyperlinkBase(String val)
	{
		this.hyperlinkBase = val;
	}	

	public void setHyperlinksChanged(Boolean val)
	{
		this.hyperlinksChanged = val;
	}	

	public void setLines(Integer val)
	{
		this.lines = val;
	}	

	public void setLinksUpToDate(Boolean val)
	{
		this.linksUpToDate = val;
	}	

	public void setManager(String val)
	{
		this.manager = val;
	}	

	public void setMmClips(Integer val)
	{
		this.mmClips = val;
	}	

	public void setNotes(Integer val)
	{
		this.notes = val;
	}	

	public void setPages(Integer val)
	{
		this.pages = val;
	}	

	public void setParagraphs(Integer val)
	{
		this.paragraphs = val;
	}	

	public void setPresentationFormat(String val)
	{
		this.presentationFormat = val;
	}	

	public void setScaleCrop(Boolean val)
	{
		this.scaleCrop = val;
	}	

	public void setSharedDoc(Boolean val)
	{
		this.sharedDoc = val;
	}	

	public void setSlides(Integer val)
	{
		this.slides = val;
	}	

	public void setTemplate(String val)
	{
		this._template = val;
	}	

	public void setTitlesOfParts(CTVectorLpstr val)
	{
		this.titlesOfParts = val;
	}	

	public void setTotalTime(Integer val)
	{
		this.totalTime = val;
	}	

	public void setWords(Integer val)
	{
		this.words = val;
	}	

	/**
	 * Receives a child handler and stores it, or a value read from it, in the matching field. eh
	 * must be an ElementHandlerDefault, because it is cast before its namespace is checked. The
	 * ordinals are positions in the ElementNames enum, so adding or reordering constants ahead of
	 * one of them shifts it and routes the child to the wrong setter or to the base class.
	 */
	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 14)
		{		
			// Example: a child with namespaceId 14 and ordinal 22 is read with getInteger and
			// stored in characters, while a child with the same ordinal under namespace 16 never
			// reaches this switch.
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				case 6:
					setApplication(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 5:
					setAppVersion(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 22:
					setCharacters(((ElementHandlerDefault) eh).getInteger());
					return;
				case 23:
					setCharactersWithSpaces(((ElementHandlerDefault) eh).getInteger());
					return;
				case 31:
					setCompany(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 47:
					// The cast requires the ordinal-47 child to be a CTDigSigBlob instance; any
					// other type throws ClassCastException here.
					setDigSig((CTDigSigBlob) eh);
					return;
				case 52:
					setDocSecurity(((ElementHandlerDefault) eh).getInteger());
					return;
				case 70:
					// Ordinals 70 and 69 both deliver CTVectorVariant handlers, so only the
					// ordinal decides whether one becomes headingPairs or hLinks.
					setHeadingPairs((CTVectorVariant) eh);
					return;
				case 72:
					setHiddenSlides(((ElementHandlerDefault) eh).getInteger());
					return;
				case 69:
					setHLinks((CTVectorVariant) eh);
					return;
				case 74:
					setHyperlinkBase(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 75:
					setHyperlinksChanged(((ElementHandlerDefault) eh).getBoolean());
					return;
				case 88:
					setLines(((ElementHandlerDefault) eh).getInteger());
					return;
				case 90:
					setLinksUpToDate(((ElementHandlerDefault) eh).getBoolean());
					return;
				case 96:
					setManager(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 95:
					setMmClips(((ElementHandlerDefault) eh).getInteger());
					return;
				case 112:
					setNotes(((ElementHandlerDefault) eh).getInteger());
					return;
				case 117:
					setPages(((ElementHandlerDefault) eh).getInteger());
					return;
				case 118:
					setParagraphs(((ElementHandlerDefault) eh).getInteger());
					return;
				case 207:
					setPresentationFormat(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 224:
					setScaleCrop(((ElementHandlerDefault) eh).getBoolean());
					return;
				case 233:
					setSharedDoc(((ElementHandlerDefault) eh).getBoolean());
					return;
				case 237:
					setSlides(((ElementHandlerDefault) eh).getInteger());
					return;
				case 305:
					setTemplate(((ElementHandlerDefault) eh).getCDATA());
					return;
				case 311:
					setTitlesOfParts((CTVectorLpstr) eh);
					return;
				case 312:
					setTotalTime(((ElementHandlerDefault) eh).getInteger());
					return;
				case 327:
					setWords(((ElementHandlerDefault) eh).getInteger());
					return;				
			}
		}
		// Reached for unmatched ordinals and for every child outside namespace 14; the return in
		// each case keeps matched children from also reaching the base class.
		super.attachChild(eh);
	}	
}
