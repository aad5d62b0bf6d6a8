/*
 * Collects a placeholder element's settings while a SAX parse walks the document. startElement
 * copies up to five optional attributes into the public fields. createChild builds a
 * CTExtensionListModify for namespace id 24 and ordinal 1170, and attachChild later stores that
 * finished child in extLst. Every other attribute, child or creation request is passed to the
 * ElementHandlerDefault base. Fields start null and are assigned only when a matching attribute or
 * child turns up, so readers must null-check them.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Placeholder Shape Type.
 *
 * This element specifies the type of placeholder shape that is used on a particular shape.
 *
 */
@SuppressWarnings("unused")
public class CTPlaceholder extends ElementHandlerDefault
{

    /**
     * Assigned only by attachChild; a second matching child replaces the first.
     */
    public CTExtensionListModify extLst;
    /**
     * Attribute fields use boxed types so that null can mean the attribute never appeared.
     */
    public Boolean hasCustomPrompt;
    public Long idx;
    public STDirection orient;
    public STPlaceholderSize sz;
    public STPlaceholderType type;

    public CTPlaceholder( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setExtLst(CTExtensionListModify val) {
        extLst = val;
    }
    public void setHasCustomPrompt(Boolean val) {
        hasCustomPrompt = val;
    }
    public void setIdx(Long val) {
        this.idx = val;
    }
    public void setOrient(STDirection val) {
        orient = val;
    }
    public void setSz(STPlaceholderSize val) {
        sz = val;
    }
    public void setType(STPlaceholderType val) {
        type = val;
    }

    @Override
    public void startElement( String namespaceURI, String sName, String qName, Attributes attrs ) throws SAXException
    {
        String propValue;

        // Each attribute is handled on its own: when getValue returns null the setter is skipped
        // and the field keeps its current value, which is null on a fresh handler.
        propValue = getValue( attrs, "hasCustomPrompt" );
        if( propValue != null ) {
            setHasCustomPrompt(getBoolean(propValue));
        }
        propValue = getValue( attrs,"idx" );
        if( propValue != null ) {
            setIdx(getLong(propValue));
        }
        propValue = getValue( attrs, "orient" );
        if( propValue != null ) {
            // The raw attribute text is turned into an STDirection by fromValue; what happens with
            // text it does not recognise depends on that enum.
            setOrient(STDirection.fromValue(propValue));
        }
        propValue = getValue( attrs, "sz" );
        if( propValue != null ) {
            setSz(STPlaceholderSize.fromValue(propValue));
        }
        propValue = getValue( attrs,"type");
        if( propValue != null ) {
            setType(STPlaceholderType.fromValue(propValue));
        }
        // The base handler's startElement runs only after every field above is set, so any work it
        // does can already read them.
        super.startElement( namespaceURI,sName, qName, attrs);
    }

    @Override
    public void attachChild(IElementHandler child)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault) child).namespaceId == 24) {
            switch( ((ElementHandlerDefault) child).elementId.ordinal() ) {
                case 1170: setExtLst((CTExtensionListModify)child); return;
                default: break;
            }
        }
        super.attachChild(child);
    }

    @Override
    public IElementHandler createChild( int nsId, ElementNames element)
    {
        if(nsId == 24) {
            switch( element.ordinal() ) {
            // This pairs with attachChild: the handler made here for ordinal 1170 is the one later
            // cast to CTExtensionListModify there, so both switches must change together.
            case 1170: return new CTExtensionListModify( 24, element );
            default: break;
            }
        }
        return super.createChild( nsId, element );
    }
}
