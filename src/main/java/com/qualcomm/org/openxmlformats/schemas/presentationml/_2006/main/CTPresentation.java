/*
 * Holds the root presentation element's settings while a SAX handler tree is built. startElement
 * converts twelve optional attributes into Boolean, Long, Integer, enum or String fields.
 * attachChild routes fifteen finished child handlers into typed fields by namespace id 24 and
 * element ordinal. This class does not override createChild, so the child handlers come from the
 * ElementHandlerDefault base, and the casts in attachChild rely on those handlers having the
 * matching types. Fields start null and are set only when an attribute or child is found; anything
 * unmatched is passed to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STConformanceClass;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Presentation.
 *
 * This element defines the presentation.
 *
 */
@SuppressWarnings("unused")
public class CTPresentation extends ElementHandlerDefault
{
    /**
     * Child-element fields, assigned only by attachChild; each holds the last matching child, so a
     * repeated element overwrites the earlier one.
     */
    public CTCustomerDataList custDataLst;
    public CTCustomShowList custShowLst;
    public CTTextListStyle defaultTextStyle;
    public CTEmbeddedFontList embeddedFontLst;
    public CTExtensionList extLst;
    public CTHandoutMasterIdList handoutMasterIdLst;
    public CTKinsoku kinsoku;
    public CTModifyVerifier modifyVerifier;
    public CTNotesMasterIdList notesMasterIdLst;
    public CTPositiveSize2D notesSz;
    public CTPhotoAlbum photoAlbum;
    public CTSlideIdList sldIdLst;
    public CTSlideMasterIdList sldMasterIdLst;
    public CTSlideSize sldSz;
    public CTSmartTags smartTags;
    /**
     * Attribute fields, assigned only by startElement; the boxed types let null stand for an
     * absent attribute.
     */
    public Boolean autoCompressPictures;
    public Long bookmarkIdSeed;
    public Boolean compatMode;
    public STConformanceClass conformance;
    public Boolean embedTrueTypeFonts;
    /**
     * Typed as Integer and filled through getInteger, while bookmarkIdSeed is a Long filled
     * through getLong.
     */
    public Integer firstSlideNum;
    public Boolean removePersonalInfoOnSave;
    public Boolean rtl;
    public Boolean saveSubsetFonts;
    /**
     * Kept as the attribute's raw text; no conversion is applied.
     */
    public String serverZoom;
    public Boolean showSpecialPlsOnTitleSld;
    public Boolean strictFirstAndLastChars;

    public CTPresentation(int nsId, ElementNames elementId )
    {
        super(nsId, elementId);
    }

    public void setCustDataLst(CTCustomerDataList val) {
        custDataLst = val;
    }
    public void setCustShowLst(CTCustomShowList val) {
        custShowLst = val;
    }
    public void setDefaultTextStyle(CTTextListStyle val) {
        defaultTextStyle = val;
    }
    public void setEmbeddedFontLst(CTEmbeddedFontList val) {
        embeddedFontLst = val;
    }
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    public void setHandoutMasterIdLst(CTHandoutMasterIdList val) {
        handoutMasterIdLst = val;
    }
    public void setKinsoku(CTKinsoku val) {
        kinsoku = val;
    }
    public void setModifyVerifier(CTModifyVerifier val) {
        modifyVerifier = val;
    }
    public void setNotesMasterIdLst(CTNotesMasterIdList val) {
        notesMasterIdLst = val;
    }
    public void setNotesSz(CTPositiveSize2D val) {
        notesSz = val;
    }
    public void setPhotoAlbum(CTPhotoAlbum val) {
        photoAlbum = val;
    }
    public void setSldIdLst(CTSlideIdList val) {
        sldIdLst = val;
    }
    public void setSldMasterIdLst(CTSlideMasterIdList val) {
        sldMasterIdLst = val;
    }
    public void setSldSz(CTSlideSize val) {
        sldSz = val;
    }
    public void setSmartTags(CTSmartTags val) {
        smartTags = val;
    }
    public void setAutoCompressPictures(Boolean val) {
        autoCompressPictures = val;
    }
    public void setBookmarkIdSeed(Long val) {
        bookmarkIdSeed = val;
    }
    public void setCompatMode(Boolean val) {
        compatMode = val;
    }
    public void setConformance(STConformanceClass val) {
        conformance = val;
    }
    public void setEmbedTrueTypeFonts(Boolean val) {
        embedTrueTypeFonts = val;
    }
    public void setFirstSlideNum(Integer val) {
        firstSlideNum = val;
    }
    public void setRemovePersonalInfoOnSave(Boolean val) {
        removePersonalInfoOnSave = val;
    }
    public void setRtl(Boolean val) {
        rtl = val;
    }
    public void setSaveSubsetFonts(Boolean val) {
        saveSubsetFonts = val;
    }
    public void setServerZoom(String val) {
        serverZoom = val;
    }
    public void setShowSpecialPlsOnTitleSld(Boolean val) {
        showSpecialPlsOnTitleSld = val;
    }
    public void setStrictFirstAndLastChars(Boolean val) {
        strictFirstAndLastChars = val;
    }

    @Override
    public void startElement( String namespaceURI, String sName, String qName, Attributes attrs ) throws SAXException
    {
        // Attributes are read one after another, each independent of the rest. If a getter or
        // fromValue throws, the fields read before it stay set and the later ones are left
        // untouched.
        String propValue;

        propValue = getValue(attrs, "autoCompressPictures");
        if (propValue != null) {
            setAutoCompressPictures(getBoolean(propValue));
        }
        propValue = getValue(attrs, "bookmarkIdSeed");
        if (propValue != null) {
            setBookmarkIdSeed(getLong(propValue));
        }
        propValue = getValue(attrs, "compatMode");
        if (propValue != null) {
            setCompatMode(getBoolean(propValue));
        }
        propValue = getValue(attrs, "conformance");
        if (propValue != null) {
            // STConformanceClass.fromValue turns the text into the shared-types enum.
            setConformance(STConformanceClass.fromValue(propValue));
        }
        propValue = getValue(attrs, "embedTrueTypeFonts");
        if (propValue != null) {
            setEmbedTrueTypeFonts(getBoolean(propValue));
        }
        propValue = getValue(attrs, "firstSlideNum" );
        if (propValue != null) {
            setFirstSlideNum(getInteger(propValue));
        }
        propValue = getValue(attrs, "removePersonalInfoOnSave");
        if (propValue != null) {
            setRemovePersonalInfoOnSave(getBoolean(propValue));
        }
        propValue = getValue(attrs, "rtl");
        if (propValue != null) {
            setRtl(getBoolean(propValue));
        }
        propValue = getValue(attrs,"saveSubsetFonts");
        if (propValue != null) {
            setSaveSubsetFonts(getBoolean(propValue));
        }
        propValue = getValue(attrs,"serverZoom");
        if (propValue != null) {
            // serverZoom is stored exactly as read, unlike the other attributes, which all pass
            // through a converter.
            setServerZoom(propValue);
        }
        propValue = getValue(attrs, "showSpecialPlsOnTitleSld");
        if (propValue != null) {
            setShowSpecialPlsOnTitleSld(getBoolean(propValue));
        }
        propValue = getValue(attrs,"strictFirstAndLastChars");
        if (propValue != null) {
            setStrictFirstAndLastChars(getBoolean(propValue));
        }
        // The base startElement runs last, after all attribute fields are populated.
        super.startElement( namespaceURI,sName, qName, attrs);
    }

    @Override
    public void attachChild(IElementHandler child)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault) child).namespaceId == 24) {
            // ordinal() follows the declaration order of ElementNames, so inserting or reordering
            // constants there shifts these numbers and would misroute children without any compile
            // error.
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 869:
                setCustDataLst((CTCustomerDataList) child);
                return;
            case 872:
                setCustShowLst((CTCustomShowList) child);
                return;
            case 971:
                setDefaultTextStyle((CTTextListStyle) child);
                return;
            case 1130:
                setEmbeddedFontLst((CTEmbeddedFontList) child);
                return;
            case 1170:
                setExtLst((CTExtensionList) child);
                return;
            case 1376:
                setHandoutMasterIdLst((CTHandoutMasterIdList) child);
                return;
            case 1503:
                setKinsoku((CTKinsoku) child);
                return;
            case 1703:
                setModifyVerifier((CTModifyVerifier) child);
                return;
            case 1771:
                setNotesMasterIdLst((CTNotesMasterIdList) child);
                return;
            case 1773:
                // The notes size is held in the drawingml CTPositiveSize2D, whereas the slide size
                // at ordinal 2319 uses CTSlideSize.
                setNotesSz((CTPositiveSize2D) child);
                return;
            case 1912:
                setPhotoAlbum((CTPhotoAlbum) child);
                return;
            case 2309:
                setSldIdLst((CTSlideIdList) child);
                return;
            case 2316:
                setSldMasterIdLst((CTSlideMasterIdList) child);
                return;
            case 2319:
                setSldSz((CTSlideSize) child);
                return;
            case 2341:
                setSmartTags((CTSmartTags) child);
                return;
            // A namespace-24 child whose ordinal is not listed, for example 100, breaks out here
            // and is handed to the base class like any other child.
            default:
                break;
            }
        }
        super.attachChild(child);
    }
}
