/*
 * Holds a document's settings element as one public field per child setting, each filled in from
 * child handlers produced while XML is parsed. createChild builds the endnote and footnote
 * property handlers itself and hands every other child back to ElementHandlerDefault. attachChild
 * looks at a finished child's namespace id and the ordinal of its ElementNames constant, then
 * calls the matching setter. Most setters overwrite a single field, while three of them append to
 * a list that is created on first use. Children that match no case go on to the base class's
 * attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math.CTMathPr;
import com.qualcomm.org.openxmlformats.schemas.schemalibrary._2006.main.CTSchemaLibrary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *           This element represents the collection of document setting elements
 *           which apply to the contents of the document. Examples of these
 *           settings are the default tab width, set of document compatibility
 *           options, and document category.
 *
 */
public class CTSettings extends ElementHandlerDefault
{
    /**
     * One of exactly three List fields, with attachedSchema and smartTagType, that collect
     * repeated children in the order they are attached. It stays null, not empty, until the first
     * element arrives, so readers must check for null before iterating.
     */
    public List<CTWritingStyle> activeWritingStyle;
    /**
     * Each non-list field holds at most one child handler and is null when no matching child was
     * attached. A second child with the same ordinal replaces the first, so the last one attached
     * wins.
     */
    public CTOnOff alignBordersAndEdges;
    public CTOnOff alwaysMergeEmptyNamespace;
    public CTOnOff alwaysShowPlaceholderText;
    /**
     * Filled by setAttachedSchema, which attachChild calls for namespace 35 ordinal 454; each such
     * child adds an entry instead of replacing one.
     */
    public List<CTString> attachedSchema;
    public CTRel attachedTemplate;
    public CTOnOff autoFormatOverride;
    public CTOnOff autoHyphenation;
    public CTOnOff bookFoldPrinting;
    public CTDecimalNumber bookFoldPrintingSheets;
    public CTOnOff bookFoldRevPrinting;
    public CTOnOff bordersDoNotSurroundFooter;
    public CTOnOff bordersDoNotSurroundHeader;
    public CTCaptions captions;
    public CTCharacterSpacing characterSpacingControl;
    public CTString clickAndTypeStyle;
    public CTColorSchemeMapping clrSchemeMapping;
    public CTCompat compat;
    public CTDecimalNumber consecutiveHyphenLimit;
    public CTString decimalSymbol;
    public CTString defaultTableStyle;
    public CTTwipsMeasure defaultTabStop;
    public CTOnOff displayBackgroundShape;
    public CTDecimalNumber displayHorizontalDrawingGridEvery;
    public CTDecimalNumber displayVerticalDrawingGridEvery;
    public CTDocProtect documentProtection;
    public CTDocType documentType;
    public CTDocVars docVars;
    public CTOnOff doNotAutoCompressPictures;
    public CTOnOff doNotDemarcateInvalidXml;
    public CTOnOff doNotDisplayPageBoundaries;
    public CTOnOff doNotEmbedSmartTags;
    public CTOnOff doNotHyphenateCaps;
    public CTOnOff doNotIncludeSubdocsInStats;
    public CTOnOff doNotShadeFormData;
    public CTOnOff doNotTrackFormatting;
    public CTOnOff doNotTrackMoves;
    public CTOnOff doNotUseMarginsForDrawingGridOrigin;
    public CTOnOff doNotValidateAgainstSchema;
    public CTTwipsMeasure drawingGridHorizontalOrigin;
    public CTTwipsMeasure drawingGridHorizontalSpacing;
    public CTTwipsMeasure drawingGridVerticalOrigin;
    public CTTwipsMeasure drawingGridVerticalSpacing;
    public CTOnOff embedSystemFonts;
    public CTOnOff embedTrueTypeFonts;
    /**
     * This field and footnotePr are the only settings whose handlers this class builds itself in
     * createChild; every other field receives whatever object the base class's createChild
     * produced.
     */
    public CTEdnDocProps endnotePr;
    public CTOnOff evenAndOddHeaders;
    public CTFtnDocProps footnotePr;
    public CTEmpty forceUpgrade;
    public CTOnOff formsDesign;
    public CTOnOff gutterAtTop;
    /**
     * Shares its type with shapeDefaults, so the two are told apart only by ordinal, 1381 for this
     * field and 2244 for shapeDefaults.
     */
    public CTShapeDefaults hdrShapeDefaults;
    public CTOnOff hideGrammaticalErrors;
    public CTOnOff hideSpellingErrors;
    public CTTwipsMeasure hyphenationZone;
    public CTOnOff ignoreMixedContent;
    public CTOnOff linkStyles;
    public CTString listSeparator;
    public CTMailMerge mailMerge;
    /**
     * This field and schemaLibrary are filled from namespace ids 16 and 27; every other setting in
     * this class is matched under namespace id 35.
     */
    public CTMathPr mathPr;
    public CTOnOff mirrorMargins;
    /**
     * Shares the CTKinsoku type with noLineBreaksBefore; ordinal 1749 routes here and 1750 routes
     * to the other field.
     */
    public CTKinsoku noLineBreaksAfter;
    public CTKinsoku noLineBreaksBefore;
    public CTOnOff noPunctuationKerning;
    public CTOnOff printFormsData;
    public CTOnOff printFractionalCharacterWidth;
    public CTOnOff printPostScriptOverText;
    public CTOnOff printTwoOnOne;
    public CTProof proofState;
    public CTReadingModeInkLockDown readModeInkLockDown;
    public CTOnOff removeDateAndTime;
    public CTOnOff removePersonalInformation;
    public CTTrackChangesView revisionView;
    public CTDocRsids rsids;
    public CTOnOff saveFormsData;
    public CTOnOff saveInvalidXml;
    public CTOnOff savePreviewPicture;
    public CTOnOff saveSubsetFonts;
    public CTSaveThroughXslt saveThroughXslt;
    public CTOnOff saveXmlDataOnly;
    public CTSchemaLibrary schemaLibrary;
    public CTShapeDefaults shapeDefaults;
    public CTOnOff showEnvelope;
    public CTOnOff showXMLTags;
    /**
     * The third lazily created list, appended to once for each child with namespace 35 ordinal
     * 2339.
     */
    public List<CTSmartTagType> smartTagType;
    public CTOnOff strictFirstAndLastChars;
    public CTOnOff styleLockQFSet;
    public CTOnOff styleLockTheme;
    public CTStylePaneFilter stylePaneFormatFilter;
    public CTStyleSort stylePaneSortMethod;
    public CTDecimalNumberOrPrecent summaryLength;
    public CTLanguage themeFontLang;
    public CTOnOff trackRevisions;
    public CTOnOff updateFields;
    public CTOnOff useXSLTWhenSaving;
    public CTView view;
    public CTWriteProtection writeProtection;
    public CTZoom zoom;

    /**
     * Passes both ids to the base class, which keeps them as the namespaceId and elementId fields
     * that a parent's attachChild later reads to route this object.
     */
    public CTSettings(int namespaceId, ElementNames elementId)
    {
        super( namespaceId, elementId);
    }

    /**
     * Appends instead of assigning, so repeated children accumulate. For example, two such
     * children attached in a row leave a list of size 2 in attach order. The list is created on
     * the first call only, and a null argument is added as an entry rather than ignored.
     */
    public void setActiveWritingStyle(CTWritingStyle val)
    { 
        if (activeWritingStyle == null)
            activeWritingStyle = new ArrayList<CTWritingStyle>();
        activeWritingStyle.add(val);
    }

    /**
     * Plain assignment, the same pattern as every scalar setter below. If it is called with A and
     * then B, the field ends as B and A is dropped without notice.
     */
    public void setAlignBordersAndEdges(CTOnOff val)
    { 
        alignBordersAndEdges = val;
    }

    public void setAlwaysMergeEmptyNamespace(CTOnOff val)
    { 
        alwaysMergeEmptyNamespace = val;
    }

    public void setAlwaysShowPlaceholderText(CTOnOff val)
    { 
        alwaysShowPlaceholderText = val;
    }

    /**
     * Same lazy-create-then-append pattern as setActiveWritingStyle; earlier entries are never
     * removed or replaced.
     */
    public void setAttachedSchema(CTString val)
    { 
        if (attachedSchema == null)
            attachedSchema = new ArrayList<CTString>();
        attachedSchema.add(val);
    }

    public void setAttachedTemplate(CTRel val)
    { 
        attachedTemplate = val;
    }

    public void setAutoFormatOverride(CTOnOff val)
    { 
        autoFormatOverride = val;
    }

    public void setAutoHyphenation(CTOnOff val)
    { 
        autoHyphenation = val;
    }

    public void setBookFoldPrinting(CTOnOff val)
    { 
        bookFoldPrinting = val;
    }

    public void setBookFoldPrintingSheets(CTDecimalNumber val)
    { 
        bookFoldPrintingSheets = val;
    }

    public void setBookFoldRevPrinting(CTOnOff val)
    { 
        bookFoldRevPrinting = val;
    }

    public void setBordersDoNotSurroundFooter(CTOnOff val)
    { 
        bordersDoNotSurroundFooter = val;
    }

    public void setBordersDoNotSurroundHeader(CTOnOff val)
    { 
        bordersDoNotSurroundHeader = val;
    }

    public void setCaptions(CTCaptions val)
    { 
        captions = val;
    }

    public void setCharacterSpacingControl(CTCharacterSpacing val)
    { 
        characterSpacingControl = val;
    }

    public void setClickAndTypeStyle(CTString val)
    { 
        clickAndTypeStyle = val;
    }

    public void setClrSchemeMapping(CTColorSchemeMapping val)
    { 
        clrSchemeMapping = val;
    }

    public void setCompat(CTCompat val)
    { 
        compat = val;
    }

    public void setConsecutiveHyphenLimit(CTDecimalNumber val)
    { 
        consecutiveHyphenLimit = val;
    }

    public void setDecimalSymbol(CTString val)
    { 
        decimalSymbol = val;
    }

    public void setDefaultTableStyle(CTString val)
    { 
        defaultTableStyle = val;
    }

    /**
     * The handler is stored exactly as given, with no check on its value; any range rules are left
     * to CTTwipsMeasure or to whoever reads the field.
     */
    public void setDefaultTabStop(CTTwipsMeasure val)
    { 
        defaultTabStop = val;
    }

    public void setDisplayBackgroundShape(CTOnOff val)
    { 
        displayBackgroundShape = val;
    }

    public void setDisplayHorizontalDrawingGridEvery(CTDecimalNumber val)
    { 
        displayHorizontalDrawingGridEvery = val;
    }

    public void setDisplayVerticalDrawingGridEvery(CTDecimalNumber val)
    { 
        displayVerticalDrawingGridEvery = val;
    }

    public void setDocumentProtection(CTDocProtect val)
    { 
        documentProtection = val;
    }

    public void setDocumentType(CTDocType val)
    { 
        documentType = val;
    }

    public void setDocVars(CTDocVars val)
    { 
        docVars = val;
    }

    public void setDoNotAutoCompressPictures(CTOnOff val)
    { 
        doNotAutoCompressPictures = val;
    }

    public void setDoNotDemarcateInvalidXml(CTOnOff val)
    { 
        doNotDemarcateInvalidXml = val;
    }

    public void setDoNotDisplayPageBoundaries(CTOnOff val)
    { 
        doNotDisplayPageBoundaries = val;
    }

    public void setDoNotEmbedSmartTags(CTOnOff val)
    { 
        doNotEmbedSmartTags = val;
    }

    public void setDoNotHyphenateCaps(CTOnOff val)
    { 
        doNotHyphenateCaps = val;
    }

    public void setDoNotIncludeSubdocsInStats(CTOnOff val)
    { 
        doNotIncludeSubdocsInStats = val;
    }

    public void setDoNotShadeFormData(CTOnOff val)
    { 
        doNotShadeFormData = val;
    }

    public void setDoNotTrackFormatting(CTOnOff val)
    { 
        doNotTrackFormatting = val;
    }

    public void setDoNotTrackMoves(CTOnOff val)
    { 
        doNotTrackMoves = val;
    }

    public void setDoNotUseMarginsForDrawingGridOrigin(CTOnOff val)
    { 
        doNotUseMarginsForDrawingGridOrigin = val;
    }

    public void setDoNotValidateAgainstSchema(CTOnOff val)
    { 
        doNotValidateAgainstSchema = val;
    }

    public void setDrawingGridHorizontalOrigin(CTTwipsMeasure val)
    { 
        drawingGridHorizontalOrigin = val;
    }

    public void setDrawingGridHorizontalSpacing(CTTwipsMeasure val)
    { 
        drawingGridHorizontalSpacing = val;
    }

    public void setDrawingGridVerticalOrigin(CTTwipsMeasure val)
    { 
        drawingGridVerticalOrigin = val;
    }

    public void setDrawingGridVerticalSpacing(CTTwipsMeasure val)
    { 
        drawingGridVerticalSpacing = val;
    }

    public void setEmbedSystemFonts(CTOnOff val)
    { 
        embedSystemFonts = val;
    }

    public void setEmbedTrueTypeFonts(CTOnOff val)
    { 
        embedTrueTypeFonts = val;
    }

    /**
     * Reached from attachChild case 1145, the same ordinal for which createChild builds a
     * CTEdnDocProps. That match is what makes the cast in attachChild succeed for this child.
     */
    public void setEndnotePr(CTEdnDocProps val)
    { 
        endnotePr = val;
    }

    public void setEvenAndOddHeaders(CTOnOff val)
    { 
        evenAndOddHeaders = val;
    }

    /**
     * Counterpart of setEndnotePr for ordinal 1281, paired with the CTFtnDocProps that createChild
     * builds for that ordinal.
     */
    public void setFootnotePr(CTFtnDocProps val)
    { 
        footnotePr = val;
    }

    public void setForceUpgrade(CTEmpty val)
    { 
        forceUpgrade = val;
    }

    public void setFormsDesign(CTOnOff val)
    { 
        formsDesign = val;
    }

    public void setGutterAtTop(CTOnOff val)
    { 
        gutterAtTop = val;
    }

    /**
     * Stores the CTShapeDefaults routed by ordinal 1381. setShapeDefaults takes the same type for
     * ordinal 2244, so swapping the two cases would silently exchange the fields.
     */
    public void setHdrShapeDefaults(CTShapeDefaults val)
    { 
        hdrShapeDefaults = val;
    }

    public void setHideGrammaticalErrors(CTOnOff val)
    { 
        hideGrammaticalErrors = val;
    }

    public void setHideSpellingErrors(CTOnOff val)
    { 
        hideSpellingErrors = val;
    }

    public void setHyphenationZone(CTTwipsMeasure val)
    { 
        hyphenationZone = val;
    }

    public void setIgnoreMixedContent(CTOnOff val)
    { 
        ignoreMixedContent = val;
    }

    public void setLinkStyles(CTOnOff val)
    { 
        linkStyles = val;
    }

    public void setListSeparator(CTString val)
    { 
        listSeparator = val;
    }

    public void setMailMerge(CTMailMerge val)
    { 
        mailMerge = val;
    }

    /**
     * Called only from the namespace 16 branch of attachChild, which is checked before the
     * namespace 35 branch.
     */
    public void setMathPr(CTMathPr val)
    { 
        mathPr = val;
    }

    public void setMirrorMargins(CTOnOff val)
    { 
        mirrorMargins = val;
    }

    public void setNoLineBreaksAfter(CTKinsoku val)
    { 
        noLineBreaksAfter = val;
    }

    public void setNoLineBreaksBefore(CTKinsoku val)
    { 
        noLineBreaksBefore = val;
    }

    public void setNoPunctuationKerning(CTOnOff val)
    { 
        noPunctuationKerning = val;
    }

    public void setPrintFormsData(CTOnOff val)
    { 
        printFormsData = val;
    }

    public void setPrintFractionalCharacterWidth(CTOnOff val)
    { 
        printFractionalCharacterWidth = val;
    }

    public void setPrintPostScriptOverText(CTOnOff val)
    { 
        printPostScriptOverText = val;
    }

    public void setPrintTwoOnOne(CTOnOff val)
    { 
        printTwoOnOne = val;
    }

    public void setProofState(CTProof val)
    { 
        proofState = val;
    }

    public void setReadModeInkLockDown(CTReadingModeInkLockDown val)
    { 
        readModeInkLockDown = val;
    }

    public void setRemoveDateAndTime(CTOnOff val)
    { 
        removeDateAndTime = val;
    }

    public void setRemovePersonalInformation(CTOnOff val)
    { 
        removePersonalInformation = val;
    }

    public void setRevisionView(CTTrackChangesView val)
    { 
        revisionView = val;
    }

    public void setRsids(CTDocRsids val)
    { 
        rsids = val;
    }

    public void setSaveFormsData(CTOnOff val)
    { 
        saveFormsData = val;
    }

    public void setSaveInvalidXml(CTOnOff val)
    { 
        saveInvalidXml = val;
    }

    public void setSavePreviewPicture(CTOnOff val)
    { 
        savePreviewPicture = val;
    }

    public void setSaveSubsetFonts(CTOnOff val)
    { 
        saveSubsetFonts = val;
    }

    public void setSaveThroughXslt(CTSaveThroughXslt val)
    { 
        saveThroughXslt = val;
    }

    public void setSaveXmlDataOnly(CTOnOff val)
    { 
        saveXmlDataOnly = val;
    }

    /**
     * Called from the namespace 27 branch of attachChild; the value's type comes from the
     * schemalibrary package rather than this one.
     */
    public void setSchemaLibrary(CTSchemaLibrary val)
    { 
        schemaLibrary = val;
    }

    public void setShapeDefaults(CTShapeDefaults val)
    { 
        shapeDefaults = val;
    }

    public void setShowEnvelope(CTOnOff val)
    { 
        showEnvelope = val;
    }

    public void setShowXMLTags(CTOnOff val)
    { 
        showXMLTags = val;
    }

    /**
     * Third list-backed setter; it follows the same rules as setActiveWritingStyle, including
     * adding a null argument to the list.
     */
    public void setSmartTagType(CTSmartTagType val)
    { 
        if (smartTagType == null)
            smartTagType = new ArrayList<CTSmartTagType>();
        smartTagType.add(val);
    }

    public void setStrictFirstAndLastChars(CTOnOff val)
    { 
        strictFirstAndLastChars = val;
    }

    public void setStyleLockQFSet(CTOnOff val)
    { 
        styleLockQFSet = val;
    }

    public void setStyleLockTheme(CTOnOff val)
    { 
        styleLockTheme = val;
    }

    public void setStylePaneFormatFilter(CTStylePaneFilter val)
    { 
        stylePaneFormatFilter = val;
    }

    public void setStylePaneSortMethod(CTStyleSort val)
    { 
        stylePaneSortMethod = val;
    }

    public void setSummaryLength(CTDecimalNumberOrPrecent val)
    { 
        summaryLength = val;
    }

    public void setThemeFontLang(CTLanguage val)
    { 
        themeFontLang = val;
    }

    public void setTrackRevisions(CTOnOff val)
    { 
        trackRevisions = val;
    }

    public void setUpdateFields(CTOnOff val)
    { 
        updateFields = val;
    }

    public void setUseXSLTWhenSaving(CTOnOff val)
    { 
        useXSLTWhenSaving = val;
    }

    public void setView(CTView val)
    { 
        view = val;
    }

    public void setWriteProtection(CTWriteProtection val)
    { 
        writeProtection = val;
    }

    public void setZoom(CTZoom val)
    { 
        // Last of the scalar setters. Adding a setting means adding a field, a setter and a case
        // in attachChild with the element's ordinal.
        zoom = val;
    }

    /*
     * Stores a parsed child element in the matching setting, keyed by
     * namespace id and element ordinal.
     */
    @Override
    public void attachChild(IElementHandler eh)
    {
        // The cast requires every child to extend ElementHandlerDefault, or a ClassCastException
        // is thrown. The namespace is tested before the ordinal, so a known ordinal under any
        // other namespace id is not matched here.
        if (((ElementHandlerDefault) eh).namespaceId == 16)
        {
            // ordinal() depends on the declaration order of ElementNames constants. Inserting or
            // reordering constants there shifts these numbers and can send children to the wrong
            // setter, or let them fall through to the base class.
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 1660:
                    setMathPr((CTMathPr) eh);
                    // Returning skips the super.attachChild call at the end, so a matched child is
                    // kept in its field and not passed to the base class.
                    return;
                // Breaking out leads to the next namespace test. That test cannot match because
                // the id is 16, so control reaches super.attachChild.
                default:
                    break;
            }
        }
        // Same one-case pattern for namespace id 27: ordinal 2198 is stored as the schema library
        // and anything else falls through.
        if (((ElementHandlerDefault) eh).namespaceId == 27)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 2198:
                    setSchemaLibrary((CTSchemaLibrary) eh);
                    return;
                default:
                    break;
            }
        }
        // Main dispatch: every remaining setting in this class is matched under namespace id 35.
        if (((ElementHandlerDefault) eh).namespaceId == 35)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                // Each case casts to its setter's parameter type, so the handler built for that
                // ordinal must be an instance of that class, or a ClassCastException is thrown.
                case 370:
                    setActiveWritingStyle((CTWritingStyle) eh);
                    return;
                case 385:
                    setAlignBordersAndEdges((CTOnOff) eh);
                    return;
                case 406:
                    setAlwaysMergeEmptyNamespace((CTOnOff) eh);
                    return;
                case 407:
                    setAlwaysShowPlaceholderText((CTOnOff) eh);
                    return;
                // Unlike most cases, this one adds to a list: three attachedSchema children
                // produce three entries, not one.
                case 454:
                    setAttachedSchema((CTString) eh);
                    return;
                case 455:
                    setAttachedTemplate((CTRel) eh);
                    return;
                case 470:
                    setAutoFormatOverride((CTOnOff) eh);
                    return;
                case 471:
                    setAutoHyphenation((CTOnOff) eh);
                    return;
                case 570:
                    setBookFoldPrinting((CTOnOff) eh);
                    return;
                case 571:
                    setBookFoldPrintingSheets((CTDecimalNumber) eh);
                    return;
                case 572:
                    setBookFoldRevPrinting((CTOnOff) eh);
                    return;
                case 589:
                    setBordersDoNotSurroundFooter((CTOnOff) eh);
                    return;
                case 590:
                    setBordersDoNotSurroundHeader((CTOnOff) eh);
                    return;
                case 671:
                    setCaptions((CTCaptions) eh);
                    return;
                case 703:
                    setCharacterSpacingControl((CTCharacterSpacing) eh);
                    return;
                case 733:
                    setClickAndTypeStyle((CTString) eh);
                    return;
                case 748:
                    setClrSchemeMapping((CTColorSchemeMapping) eh);
                    return;
                case 802:
                    setCompat((CTCompat) eh);
                    return;
                case 819:
                    setConsecutiveHyphenLimit((CTDecimalNumber) eh);
                    return;
                case 963:
                    setDecimalSymbol((CTString) eh);
                    return;
                // Cases run in ascending ordinal order, not in field order. Here 969 goes to
                // defaultTabStop and 970 to defaultTableStyle, although the fields are declared
                // the other way round.
                case 969:
                    setDefaultTabStop((CTTwipsMeasure) eh);
                    return;
                case 970:
                    setDefaultTableStyle((CTString) eh);
                    return;
                case 1009:
                    setDisplayBackgroundShape((CTOnOff) eh);
                    return;
                case 1011:
                    setDisplayHorizontalDrawingGridEvery((CTDecimalNumber) eh);
                    return;
                case 1012:
                    setDisplayVerticalDrawingGridEvery((CTDecimalNumber) eh);
                    return;
                case 1026:
                    setDoNotAutoCompressPictures((CTOnOff) eh);
                    return;
                case 1030:
                    setDoNotDemarcateInvalidXml((CTOnOff) eh);
                    return;
                case 1031:
                    setDoNotDisplayPageBoundaries((CTOnOff) eh);
                    return;
                case 1032:
                    setDoNotEmbedSmartTags((CTOnOff) eh);
                    return;
                case 1034:
                    setDoNotHyphenateCaps((CTOnOff) eh);
                    return;
                case 1035:
                    setDoNotIncludeSubdocsInStats((CTOnOff) eh);
                    return;
                case 1040:
                    setDoNotShadeFormData((CTOnOff) eh);
                    return;
                case 1045:
                    setDoNotTrackFormatting((CTOnOff) eh);
                    return;
                case 1046:
                    setDoNotTrackMoves((CTOnOff) eh);
                    return;
                case 1051:
                    setDoNotUseMarginsForDrawingGridOrigin((CTOnOff) eh);
                    return;
                case 1052:
                    setDoNotValidateAgainstSchema((CTOnOff) eh);
                    return;
                // Ordinal 1070 for docVars comes after the doNot ordinals, again following enum
                // order rather than the order of the setters.
                case 1070:
                    setDocVars((CTDocVars) eh);
                    return;
                case 1072:
                    setDocumentProtection((CTDocProtect) eh);
                    return;
                case 1073:
                    setDocumentType((CTDocType) eh);
                    return;
                case 1084:
                    setDrawingGridHorizontalOrigin((CTTwipsMeasure) eh);
                    return;
                case 1085:
                    setDrawingGridHorizontalSpacing((CTTwipsMeasure) eh);
                    return;
                case 1086:
                    setDrawingGridVerticalOrigin((CTTwipsMeasure) eh);
                    return;
                case 1087:
                    setDrawingGridVerticalSpacing((CTTwipsMeasure) eh);
                    return;
                case 1127:
                    setEmbedSystemFonts((CTOnOff) eh);
                    return;
                case 1128:
                    setEmbedTrueTypeFonts((CTOnOff) eh);
                    return;
                // Pairs with createChild: for namespace 35 ordinal 1145 it builds a CTEdnDocProps,
                // which this cast then accepts.
                case 1145:
                    setEndnotePr((CTEdnDocProps) eh);
                    return;
                case 1163:
                    setEvenAndOddHeaders((CTOnOff) eh);
                    return;
                // Pairs with createChild case 1281, which builds the CTFtnDocProps cast here.
                case 1281:
                    setFootnotePr((CTFtnDocProps) eh);
                    return;
                case 1286:
                    setForceUpgrade((CTEmpty) eh);
                    return;
                case 1295:
                    setFormsDesign((CTOnOff) eh);
                    return;
                case 1367:
                    setGutterAtTop((CTOnOff) eh);
                    return;
                case 1381:
                    setHdrShapeDefaults((CTShapeDefaults) eh);
                    return;
                case 1402:
                    setHideGrammaticalErrors((CTOnOff) eh);
                    return;
                case 1406:
                    setHideSpellingErrors((CTOnOff) eh);
                    return;
                case 1430:
                    setHyphenationZone((CTTwipsMeasure) eh);
                    return;
                case 1444:
                    setIgnoreMixedContent((CTOnOff) eh);
                    return;
                case 1575:
                    setLinkStyles((CTOnOff) eh);
                    return;
                case 1582:
                    setListSeparator((CTString) eh);
                    return;
                case 1630:
                    setMailMerge((CTMailMerge) eh);
                    return;
                case 1692:
                    setMirrorMargins((CTOnOff) eh);
                    return;
                // Two adjacent ordinals share one type: 1749 fills noLineBreaksAfter and 1750
                // fills noLineBreaksBefore.
                case 1749:
                    setNoLineBreaksAfter((CTKinsoku) eh);
                    return;
                case 1750:
                    setNoLineBreaksBefore((CTKinsoku) eh);
                    return;
                case 1753:
                    setNoPunctuationKerning((CTOnOff) eh);
                    return;
                case 1991:
                    setPrintFormsData((CTOnOff) eh);
                    return;
                case 1992:
                    setPrintFractionalCharacterWidth((CTOnOff) eh);
                    return;
                case 1994:
                    setPrintPostScriptOverText((CTOnOff) eh);
                    return;
                case 1996:
                    setPrintTwoOnOne((CTOnOff) eh);
                    return;
                case 2002:
                    setProofState((CTProof) eh);
                    return;
                case 2074:
                    setReadModeInkLockDown((CTReadingModeInkLockDown) eh);
                    return;
                case 2097:
                    setRemoveDateAndTime((CTOnOff) eh);
                    return;
                case 2098:
                    setRemovePersonalInformation((CTOnOff) eh);
                    return;
                case 2112:
                    setRevisionView((CTTrackChangesView) eh);
                    return;
                case 2155:
                    setRsids((CTDocRsids) eh);
                    return;
                case 2183:
                    setSaveFormsData((CTOnOff) eh);
                    return;
                case 2184:
                    setSaveInvalidXml((CTOnOff) eh);
                    return;
                case 2185:
                    setSavePreviewPicture((CTOnOff) eh);
                    return;
                case 2187:
                    setSaveSubsetFonts((CTOnOff) eh);
                    return;
                case 2188:
                    setSaveThroughXslt((CTSaveThroughXslt) eh);
                    return;
                case 2189:
                    setSaveXmlDataOnly((CTOnOff) eh);
                    return;
                // Same CTShapeDefaults type as case 1381; only the ordinal decides which field
                // receives the handler.
                case 2244:
                    setShapeDefaults((CTShapeDefaults) eh);
                    return;
                case 2272:
                    setShowEnvelope((CTOnOff) eh);
                    return;
                case 2287:
                    setShowXMLTags((CTOnOff) eh);
                    return;
                // List-backed like cases 370 and 454, so every smart tag type child is kept.
                case 2339:
                    setSmartTagType((CTSmartTagType) eh);
                    return;
                case 2427:
                    setStrictFirstAndLastChars((CTOnOff) eh);
                    return;
                case 2445:
                    setStyleLockQFSet((CTOnOff) eh);
                    return;
                case 2446:
                    setStyleLockTheme((CTOnOff) eh);
                    return;
                case 2447:
                    setStylePaneFormatFilter((CTStylePaneFilter) eh);
                    return;
                case 2448:
                    setStylePaneSortMethod((CTStyleSort) eh);
                    return;
                case 2462:
                    setSummaryLength((CTDecimalNumberOrPrecent) eh);
                    return;
                case 2612:
                    setThemeFontLang((CTLanguage) eh);
                    return;
                case 2666:
                    setTrackRevisions((CTOnOff) eh);
                    return;
                case 2730:
                    setUpdateFields((CTOnOff) eh);
                    return;
                case 2741:
                    setUseXSLTWhenSaving((CTOnOff) eh);
                    return;
                case 2772:
                    setView((CTView) eh);
                    return;
                case 2835:
                    setWriteProtection((CTWriteProtection) eh);
                    return;
                case 2855:
                    setZoom((CTZoom) eh);
                    return;
                // An unknown ordinal in namespace 35 breaks out to the base class rather than
                // being dropped here.
                default:
                    break;
            }
        }
        // Reached by every child with a namespace id other than 16, 27 or 35, and by any ordinal
        // not listed in the matching branch; what happens to it then is decided by
        // ElementHandlerDefault.
        super.attachChild(eh);
    }

    /**
     * Builds the handler for a child element before its content is parsed; attachChild later
     * receives what this returns. The two methods must agree on types for the casts there to
     * succeed.
     */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId)
    {
        // Only namespace id 35 is special-cased here; ids 16 and 27, which attachChild also
        // handles, get their handlers from the base class.
        if (namespaceId == 35)
        {
            switch (elementId.ordinal())
            {
                // For example, namespace 35 with ordinal 1145 yields a CTEdnDocProps tagged
                // 35/1145. attachChild then sends it to setEndnotePr.
                case 1145:
                    return new CTEdnDocProps(
                            35, elementId);
                case 1281:
                    return new CTFtnDocProps(
                            35, elementId);
                default:
                    break;
            }
        }
        // Every other element, including all settings not named above, gets whatever handler the
        // base class creates; its type must still match the cast in the attachChild case for that
        // ordinal.
        return super.createChild(namespaceId, elementId);
    }
    
}
