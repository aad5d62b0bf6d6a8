/*
 * Records the print settings of a presentation while a SAX parse runs. startElement reads up to
 * five optional attributes into boxed or enum fields, using enum fromValue for the two mode
 * attributes and getBoolean for the three flags. attachChild keeps only the child with namespace
 * id 24 and ordinal 1170 in extLst and passes every other child to ElementHandlerDefault.
 * createChild is not overridden, so the base class supplies the handler that attachChild casts to
 * CTExtensionList. Each field stays null unless its attribute or child appears.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Printing Properties.
 *
 * This element contains the various print settings associated with a presentation document.
 *
 */
@SuppressWarnings("unused")
public class CTPrintProperties extends ElementHandlerDefault
{

    public CTExtensionList extLst;
    /**
     * Attribute fields, set only in startElement; null means the attribute was absent.
     */
    public STPrintColorMode clrMode;
    public Boolean frameSlides;
    public Boolean hiddenSlides;
    public STPrintWhat prnWhat;
    public Boolean scaleToFitPaper;

    public CTPrintProperties( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    public void setClrMode(STPrintColorMode val) {
        clrMode = val;
    }
    public void setFrameSlides(Boolean val) {
        frameSlides = val;
    }
    public void setHiddenSlides(Boolean val) {
        hiddenSlides = val;
    }
    public void setPrnWhat(STPrintWhat val) {
        prnWhat = val;
    }
    public void setScaleToFitPaper(Boolean val) {
        scaleToFitPaper = val;
    }

    @Override
    public void startElement( String namespaceURI, String sName, String qName, Attributes attrs ) throws SAXException
    {
        String propValue;

        // A null from getValue means the attribute is absent; its setter is then skipped and the
        // field keeps its earlier value.
        propValue = getValue(attrs,"clrMode");
        if( propValue != null ) {
            // STPrintColorMode.fromValue turns the raw text into the enum.
            setClrMode(STPrintColorMode.fromValue(propValue));
        }
        propValue = getValue(attrs,"frameSlides");
        if( propValue != null ) {
            setFrameSlides(getBoolean(propValue));
        }
        propValue = getValue(attrs,"hiddenSlides");
        if( propValue != null ) {
            setHiddenSlides(getBoolean(propValue));
        }
        propValue = getValue(attrs,"prnWhat");
        if( propValue != null ) {
            // STPrintWhat.fromValue turns the raw text into the enum.
            setPrnWhat(STPrintWhat.fromValue(propValue));
        }
        propValue = getValue(attrs,"scaleToFitPaper");
        if( propValue != null ) {
            setScaleToFitPaper(getBoolean(propValue));
        }
        // The base startElement is called only after all five attributes have been handled.
        super.startElement( namespaceURI,sName, qName, attrs);
    }

    @Override
    public void attachChild(IElementHandler child)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault) child).namespaceId == 24)
        {
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            case 1170:
                setExtLst((CTExtensionList) child);
                return;
            default:
                break;
            }
        }
        super.attachChild(child);
    }
}
