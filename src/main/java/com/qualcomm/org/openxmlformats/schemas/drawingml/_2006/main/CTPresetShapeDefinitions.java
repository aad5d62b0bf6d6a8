/*
 * Gathers preset shape definition handlers that arrive as children of one element and keeps one
 * public slot per preset shape name. Each handler reaches this object through attachChild, which
 * reads the child's namespace id and element-name ordinal, routes it through the matching setter
 * into its field, and passes anything it does not recognise to the base ElementHandlerDefault.
 * createChild builds a new CTPresetShapeDefinition itself only for the bevel and rect names in
 * namespace 0 and hands every other request to the base class. The fields are the only state: each
 * starts null, callers read it directly because there are no getters, and a later child with the
 * same name overwrites an earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Extends ElementHandlerDefault and overrides only attachChild and createChild; everything else
 * comes from the base class, including the constructor's storage of the two ids and the
 * namespaceId and elementId fields that attachChild reads on incoming children. An instance is
 * usable as the base type anywhere, and children it does not handle are passed to the base
 * behaviour unchanged.
 */
public class CTPresetShapeDefinitions extends ElementHandlerDefault {

    /**
     * Every field from here down to wedgeRoundRectCallout holds at most one
     * CTPresetShapeDefinition. Each stays null until attachChild files a child of the same name,
     * and each is public, so code elsewhere reads it directly. The 187 fields, the 187 setters and
     * the 187 named cases in attachChild line up one to one by name, so adding a shape means
     * adding all three.
     */
    public CTPresetShapeDefinition accentBorderCallout1;
    public CTPresetShapeDefinition accentBorderCallout2;
    public CTPresetShapeDefinition accentBorderCallout3;
    /**
     * Three numbered accent callout slots, each filled only by its own case in attachChild. A
     * document with only accentCallout2 leaves accentCallout1 and accentCallout3 null, so a reader
     * must test each slot for null separately.
     */
    public CTPresetShapeDefinition accentCallout1;
    public CTPresetShapeDefinition accentCallout2;
    public CTPresetShapeDefinition accentCallout3;
    /**
     * Twelve action-button slots, from actionButtonBackPrevious to actionButtonSound. They keep
     * the same alphabetical order as their setters and their attachChild cases, which makes it
     * easy to check that the three lists still match after an edit.
     */
    public CTPresetShapeDefinition actionButtonBackPrevious;
    public CTPresetShapeDefinition actionButtonBeginning;
    public CTPresetShapeDefinition actionButtonBlank;
    public CTPresetShapeDefinition actionButtonDocument;
    public CTPresetShapeDefinition actionButtonEnd;
    public CTPresetShapeDefinition actionButtonForwardNext;
    public CTPresetShapeDefinition actionButtonHelp;
    public CTPresetShapeDefinition actionButtonHome;
    public CTPresetShapeDefinition actionButtonInformation;
    public CTPresetShapeDefinition actionButtonMovie;
    public CTPresetShapeDefinition actionButtonReturn;
    public CTPresetShapeDefinition actionButtonSound;
    /**
     * Like most slots, arc is filled only when attachChild receives a namespace 0 child whose
     * ordinal equals ID_arc. createChild does not build this name itself, so the handler comes
     * from the base class's createChild.
     */
    public CTPresetShapeDefinition arc;
    public CTPresetShapeDefinition bentArrow;
    /**
     * Four bent connector slots, numbered 2 to 5 with no 1. The numbers are part of the element
     * names, and each has its own setter and case, not an index into an array.
     */
    public CTPresetShapeDefinition bentConnector2;
    public CTPresetShapeDefinition bentConnector3;
    public CTPresetShapeDefinition bentConnector4;
    public CTPresetShapeDefinition bentConnector5;
    public CTPresetShapeDefinition bentUpArrow;
    /**
     * One of only two names that createChild builds itself. A bevel request in namespace 0 yields
     * a new CTPresetShapeDefinition created with namespace 0 and the bevel element name, and
     * attachChild then stores that kind of object here.
     */
    public CTPresetShapeDefinition bevel;
    public CTPresetShapeDefinition blockArc;
    /**
     * Three numbered border callout slots. They are independent of the accent border callouts
     * above: distinct names, distinct ID_ constants and distinct cases in attachChild.
     */
    public CTPresetShapeDefinition borderCallout1;
    public CTPresetShapeDefinition borderCallout2;
    public CTPresetShapeDefinition borderCallout3;
    public CTPresetShapeDefinition bracePair;
    public CTPresetShapeDefinition bracketPair;
    /**
     * Three plain callout slots, numbered 1 to 3 like the accent and border variants. Each is set
     * independently, and an absent one stays null.
     */
    public CTPresetShapeDefinition callout1;
    public CTPresetShapeDefinition callout2;
    public CTPresetShapeDefinition callout3;
    public CTPresetShapeDefinition can;
    /**
     * Three chart slots. Like every slot here, each holds the whole CTPresetShapeDefinition
     * handler object rather than any value taken from it.
     */
    public CTPresetShapeDefinition chartPlus;
    public CTPresetShapeDefinition chartStar;
    public CTPresetShapeDefinition chartX;
    public CTPresetShapeDefinition chevron;
    public CTPresetShapeDefinition chord;
    public CTPresetShapeDefinition circularArrow;
    public CTPresetShapeDefinition cloud;
    public CTPresetShapeDefinition cloudCallout;
    public CTPresetShapeDefinition corner;
    public CTPresetShapeDefinition cornerTabs;
    public CTPresetShapeDefinition cube;
    /**
     * Four curved connector slots, numbered 2 to 5 to mirror the bent connectors. Each is routed
     * by its own ID_ constant in attachChild.
     */
    public CTPresetShapeDefinition curvedConnector2;
    public CTPresetShapeDefinition curvedConnector3;
    public CTPresetShapeDefinition curvedConnector4;
    public CTPresetShapeDefinition curvedConnector5;
    /**
     * Four curved arrow slots, one per direction, each filled by its own case.
     */
    public CTPresetShapeDefinition curvedDownArrow;
    public CTPresetShapeDefinition curvedLeftArrow;
    public CTPresetShapeDefinition curvedRightArrow;
    public CTPresetShapeDefinition curvedUpArrow;
    public CTPresetShapeDefinition decagon;
    public CTPresetShapeDefinition diagStripe;
    public CTPresetShapeDefinition diamond;
    public CTPresetShapeDefinition dodecagon;
    public CTPresetShapeDefinition donut;
    public CTPresetShapeDefinition doubleWave;
    public CTPresetShapeDefinition downArrow;
    public CTPresetShapeDefinition downArrowCallout;
    public CTPresetShapeDefinition ellipse;
    public CTPresetShapeDefinition ellipseRibbon;
    public CTPresetShapeDefinition ellipseRibbon2;
    /**
     * Twenty-nine flowchart slots run from flowChartAlternateProcess to flowChartTerminator. None
     * of them is built by createChild here, so all of their handlers come from the base class
     * before attachChild casts them to CTPresetShapeDefinition.
     */
    public CTPresetShapeDefinition flowChartAlternateProcess;
    public CTPresetShapeDefinition flowChartCollate;
    public CTPresetShapeDefinition flowChartConnector;
    public CTPresetShapeDefinition flowChartDecision;
    public CTPresetShapeDefinition flowChartDelay;
    public CTPresetShapeDefinition flowChartDisplay;
    public CTPresetShapeDefinition flowChartDocument;
    public CTPresetShapeDefinition flowChartExtract;
    public CTPresetShapeDefinition flowChartInputOutput;
    public CTPresetShapeDefinition flowChartInternalStorage;
    public CTPresetShapeDefinition flowChartMagneticDisk;
    public CTPresetShapeDefinition flowChartMagneticDrum;
    public CTPresetShapeDefinition flowChartMagneticTape;
    public CTPresetShapeDefinition flowChartManualInput;
    public CTPresetShapeDefinition flowChartManualOperation;
    public CTPresetShapeDefinition flowChartMerge;
    public CTPresetShapeDefinition flowChartMultidocument;
    public CTPresetShapeDefinition flowChartOfflineStorage;
    public CTPresetShapeDefinition flowChartOffpageConnector;
    public CTPresetShapeDefinition flowChartOnlineStorage;
    public CTPresetShapeDefinition flowChartOr;
    public CTPresetShapeDefinition flowChartPredefinedProcess;
    public CTPresetShapeDefinition flowChartPreparation;
    public CTPresetShapeDefinition flowChartProcess;
    public CTPresetShapeDefinition flowChartPunchedCard;
    public CTPresetShapeDefinition flowChartPunchedTape;
    public CTPresetShapeDefinition flowChartSort;
    public CTPresetShapeDefinition flowChartSummingJunction;
    public CTPresetShapeDefinition flowChartTerminator;
    public CTPresetShapeDefinition foldedCorner;
    public CTPresetShapeDefinition frame;
    public CTPresetShapeDefinition funnel;
    /**
     * The gear slots carry their numbers in their names, gear6 and gear9. They are separate
     * fields, not an indexed collection.
     */
    public CTPresetShapeDefinition gear6;
    public CTPresetShapeDefinition gear9;
    public CTPresetShapeDefinition halfFrame;
    public CTPresetShapeDefinition heart;
    public CTPresetShapeDefinition heptagon;
    public CTPresetShapeDefinition hexagon;
    public CTPresetShapeDefinition homePlate;
    public CTPresetShapeDefinition horizontalScroll;
    /**
     * Two irregular seal slots, numbered in their names and filled by separate cases.
     */
    public CTPresetShapeDefinition irregularSeal1;
    public CTPresetShapeDefinition irregularSeal2;
    /**
     * The left-direction slots, from leftArrow down to leftUpArrow, are eleven independent fields.
     * Compound names such as leftRightUpArrow have their own constant and case and do not set the
     * simpler slots.
     */
    public CTPresetShapeDefinition leftArrow;
    public CTPresetShapeDefinition leftArrowCallout;
    public CTPresetShapeDefinition leftBrace;
    public CTPresetShapeDefinition leftBracket;
    public CTPresetShapeDefinition leftCircularArrow;
    public CTPresetShapeDefinition leftRightArrow;
    public CTPresetShapeDefinition leftRightArrowCallout;
    public CTPresetShapeDefinition leftRightCircularArrow;
    public CTPresetShapeDefinition leftRightRibbon;
    public CTPresetShapeDefinition leftRightUpArrow;
    public CTPresetShapeDefinition leftUpArrow;
    public CTPresetShapeDefinition lightningBolt;
    /**
     * line and lineInv are separate slots. Storing one never touches the other, because each has
     * its own case in attachChild.
     */
    public CTPresetShapeDefinition line;
    public CTPresetShapeDefinition lineInv;
    /**
     * Six math symbol slots, each routed by its own ID_ constant.
     */
    public CTPresetShapeDefinition mathDivide;
    public CTPresetShapeDefinition mathEqual;
    public CTPresetShapeDefinition mathMinus;
    public CTPresetShapeDefinition mathMultiply;
    public CTPresetShapeDefinition mathNotEqual;
    public CTPresetShapeDefinition mathPlus;
    public CTPresetShapeDefinition moon;
    public CTPresetShapeDefinition nonIsoscelesTrapezoid;
    public CTPresetShapeDefinition noSmoking;
    public CTPresetShapeDefinition notchedRightArrow;
    public CTPresetShapeDefinition octagon;
    public CTPresetShapeDefinition parallelogram;
    public CTPresetShapeDefinition pentagon;
    public CTPresetShapeDefinition pie;
    public CTPresetShapeDefinition pieWedge;
    public CTPresetShapeDefinition plaque;
    public CTPresetShapeDefinition plaqueTabs;
    public CTPresetShapeDefinition plus;
    public CTPresetShapeDefinition quadArrow;
    public CTPresetShapeDefinition quadArrowCallout;
    /**
     * The second name that createChild builds itself. A rect request in namespace 0 gets a new
     * CTPresetShapeDefinition, and attachChild later files the finished object in this field.
     */
    public CTPresetShapeDefinition rect;
    public CTPresetShapeDefinition ribbon;
    public CTPresetShapeDefinition ribbon2;
    public CTPresetShapeDefinition rightArrow;
    public CTPresetShapeDefinition rightArrowCallout;
    public CTPresetShapeDefinition rightBrace;
    public CTPresetShapeDefinition rightBracket;
    /**
     * Four rounded-rectangle slots. round1Rect, round2DiagRect, round2SameRect and roundRect are
     * distinct names, each with its own setter and case.
     */
    public CTPresetShapeDefinition round1Rect;
    public CTPresetShapeDefinition round2DiagRect;
    public CTPresetShapeDefinition round2SameRect;
    public CTPresetShapeDefinition roundRect;
    public CTPresetShapeDefinition rtTriangle;
    public CTPresetShapeDefinition smileyFace;
    /**
     * Four snipped-rectangle slots, independent of the rounded ones above even though
     * snipRoundRect combines both words.
     */
    public CTPresetShapeDefinition snip1Rect;
    public CTPresetShapeDefinition snip2DiagRect;
    public CTPresetShapeDefinition snip2SameRect;
    public CTPresetShapeDefinition snipRoundRect;
    public CTPresetShapeDefinition squareTabs;
    /**
     * Ten star slots, listed in name order (star10 before star4) rather than by point count. The
     * switch in attachChild uses the same order; order has no effect on matching there, because
     * each case compares one exact constant.
     */
    public CTPresetShapeDefinition star10;
    public CTPresetShapeDefinition star12;
    public CTPresetShapeDefinition star16;
    public CTPresetShapeDefinition star24;
    public CTPresetShapeDefinition star32;
    public CTPresetShapeDefinition star4;
    public CTPresetShapeDefinition star5;
    public CTPresetShapeDefinition star6;
    public CTPresetShapeDefinition star7;
    public CTPresetShapeDefinition star8;
    /**
     * straightConnector1 is the only straight connector slot, unlike the bent and curved families,
     * which have four numbered slots each.
     */
    public CTPresetShapeDefinition straightConnector1;
    public CTPresetShapeDefinition stripedRightArrow;
    public CTPresetShapeDefinition sun;
    public CTPresetShapeDefinition swooshArrow;
    public CTPresetShapeDefinition teardrop;
    public CTPresetShapeDefinition trapezoid;
    public CTPresetShapeDefinition triangle;
    /**
     * Four vertical-arrow slots; the callout variants are separate fields from the plain arrows.
     */
    public CTPresetShapeDefinition upArrow;
    public CTPresetShapeDefinition upArrowCallout;
    public CTPresetShapeDefinition upDownArrow;
    public CTPresetShapeDefinition upDownArrowCallout;
    public CTPresetShapeDefinition uturnArrow;
    public CTPresetShapeDefinition verticalScroll;
    public CTPresetShapeDefinition wave;
    /**
     * The last three slots, the wedge callouts. wedgeRoundRectCallout is the final field, so it is
     * also the final setter and the final named case in attachChild.
     */
    public CTPresetShapeDefinition wedgeEllipseCallout;
    public CTPresetShapeDefinition wedgeRectCallout;
    public CTPresetShapeDefinition wedgeRoundRectCallout;

    /**
     * Passes both ids straight to ElementHandlerDefault, which keeps them in the same namespaceId
     * and elementId fields that attachChild reads on incoming children. No shape field is touched
     * here, so a freshly built object has all 187 slots null until children are attached.
     */
    public CTPresetShapeDefinitions(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Each setter assigns its field with no null check and no merge. Passing null clears the slot,
     * and a second call replaces the first value, so with two accentBorderCallout1 children only
     * the later one stays referenced here. attachChild calls exactly one setter for each child it
     * recognises.
     */
    public void setAccentBorderCallout1(CTPresetShapeDefinition val){
        accentBorderCallout1 = val;
    }
    public void setAccentBorderCallout2(CTPresetShapeDefinition val){
        accentBorderCallout2 = val;
    }
    public void setAccentBorderCallout3(CTPresetShapeDefinition val){
        accentBorderCallout3 = val;
    }
    public void setAccentCallout1(CTPresetShapeDefinition val){
        accentCallout1 = val;
    }
    public void setAccentCallout2(CTPresetShapeDefinition val){
        accentCallout2 = val;
    }
    public void setAccentCallout3(CTPresetShapeDefinition val){
        accentCallout3 = val;
    }
    /**
     * The action-button setters are public like all the others, so code outside attachChild can
     * fill or clear a slot directly, bypassing the namespace and name checks.
     */
    public void setActionButtonBackPrevious(CTPresetShapeDefinition val){
        actionButtonBackPrevious = val;
    }
    public void setActionButtonBeginning(CTPresetShapeDefinition val){
        actionButtonBeginning = val;
    }
    public void setActionButtonBlank(CTPresetShapeDefinition val){
        actionButtonBlank = val;
    }
    public void setActionButtonDocument(CTPresetShapeDefinition val){
        actionButtonDocument = val;
    }
    public void setActionButtonEnd(CTPresetShapeDefinition val){
        actionButtonEnd = val;
    }
    public void setActionButtonForwardNext(CTPresetShapeDefinition val){
        actionButtonForwardNext = val;
    }
    public void setActionButtonHelp(CTPresetShapeDefinition val){
        actionButtonHelp = val;
    }
    public void setActionButtonHome(CTPresetShapeDefinition val){
        actionButtonHome = val;
    }
    public void setActionButtonInformation(CTPresetShapeDefinition val){
        actionButtonInformation = val;
    }
    public void setActionButtonMovie(CTPresetShapeDefinition val){
        actionButtonMovie = val;
    }
    public void setActionButtonReturn(CTPresetShapeDefinition val){
        actionButtonReturn = val;
    }
    public void setActionButtonSound(CTPresetShapeDefinition val){
        actionButtonSound = val;
    }
    /**
     * setArc stores whatever it is given. The name check happens only in attachChild, so a direct
     * caller can put a definition of any name into this slot.
     */
    public void setArc(CTPresetShapeDefinition val){
        arc = val;
    }
    public void setBentArrow(CTPresetShapeDefinition val){
        bentArrow = val;
    }
    /**
     * The bent connector setters follow the same pattern; a value set directly is still
     * overwritten if attachChild later receives a matching child.
     */
    public void setBentConnector2(CTPresetShapeDefinition val){
        bentConnector2 = val;
    }
    public void setBentConnector3(CTPresetShapeDefinition val){
        bentConnector3 = val;
    }
    public void setBentConnector4(CTPresetShapeDefinition val){
        bentConnector4 = val;
    }
    public void setBentConnector5(CTPresetShapeDefinition val){
        bentConnector5 = val;
    }
    public void setBentUpArrow(CTPresetShapeDefinition val){
        bentUpArrow = val;
    }
    /**
     * setBevel is reached through attachChild after createChild has built a bevel handler. It also
     * accepts any instance passed directly, including one not made by createChild.
     */
    public void setBevel(CTPresetShapeDefinition val){
        bevel = val;
    }
    public void setBlockArc(CTPresetShapeDefinition val){
        blockArc = val;
    }
    public void setBorderCallout1(CTPresetShapeDefinition val){
        borderCallout1 = val;
    }
    public void setBorderCallout2(CTPresetShapeDefinition val){
        borderCallout2 = val;
    }
    public void setBorderCallout3(CTPresetShapeDefinition val){
        borderCallout3 = val;
    }
    public void setBracePair(CTPresetShapeDefinition val){
        bracePair = val;
    }
    public void setBracketPair(CTPresetShapeDefinition val){
        bracketPair = val;
    }
    /**
     * Callout setters: assignment only, no validation of the handler's own elementId.
     */
    public void setCallout1(CTPresetShapeDefinition val){
        callout1 = val;
    }
    public void setCallout2(CTPresetShapeDefinition val){
        callout2 = val;
    }
    public void setCallout3(CTPresetShapeDefinition val){
        callout3 = val;
    }
    public void setCan(CTPresetShapeDefinition val){
        can = val;
    }
    public void setChartPlus(CTPresetShapeDefinition val){
        chartPlus = val;
    }
    public void setChartStar(CTPresetShapeDefinition val){
        chartStar = val;
    }
    public void setChartX(CTPresetShapeDefinition val){
        chartX = val;
    }
    public void setChevron(CTPresetShapeDefinition val){
        chevron = val;
    }
    public void setChord(CTPresetShapeDefinition val){
        chord = val;
    }
    public void setCircularArrow(CTPresetShapeDefinition val){
        circularArrow = val;
    }
    public void setCloud(CTPresetShapeDefinition val){
        cloud = val;
    }
    public void setCloudCallout(CTPresetShapeDefinition val){
        cloudCallout = val;
    }
    public void setCorner(CTPresetShapeDefinition val){
        corner = val;
    }
    public void setCornerTabs(CTPresetShapeDefinition val){
        cornerTabs = val;
    }
    public void setCube(CTPresetShapeDefinition val){
        cube = val;
    }
    /**
     * The curved connector setters mirror the bent connector ones; nothing links a numbered slot
     * to any other.
     */
    public void setCurvedConnector2(CTPresetShapeDefinition val){
        curvedConnector2 = val;
    }
    public void setCurvedConnector3(CTPresetShapeDefinition val){
        curvedConnector3 = val;
    }
    public void setCurvedConnector4(CTPresetShapeDefinition val){
        curvedConnector4 = val;
    }
    public void setCurvedConnector5(CTPresetShapeDefinition val){
        curvedConnector5 = val;
    }
    public void setCurvedDownArrow(CTPresetShapeDefinition val){
        curvedDownArrow = val;
    }
    public void setCurvedLeftArrow(CTPresetShapeDefinition val){
        curvedLeftArrow = val;
    }
    public void setCurvedRightArrow(CTPresetShapeDefinition val){
        curvedRightArrow = val;
    }
    public void setCurvedUpArrow(CTPresetShapeDefinition val){
        curvedUpArrow = val;
    }
    public void setDecagon(CTPresetShapeDefinition val){
        decagon = val;
    }
    public void setDiagStripe(CTPresetShapeDefinition val){
        diagStripe = val;
    }
    public void setDiamond(CTPresetShapeDefinition val){
        diamond = val;
    }
    public void setDodecagon(CTPresetShapeDefinition val){
        dodecagon = val;
    }
    public void setDonut(CTPresetShapeDefinition val){
        donut = val;
    }
    public void setDoubleWave(CTPresetShapeDefinition val){
        doubleWave = val;
    }
    public void setDownArrow(CTPresetShapeDefinition val){
        downArrow = val;
    }
    public void setDownArrowCallout(CTPresetShapeDefinition val){
        downArrowCallout = val;
    }
    public void setEllipse(CTPresetShapeDefinition val){
        ellipse = val;
    }
    public void setEllipseRibbon(CTPresetShapeDefinition val){
        ellipseRibbon = val;
    }
    public void setEllipseRibbon2(CTPresetShapeDefinition val){
        ellipseRibbon2 = val;
    }
    /**
     * The flowchart setters begin here and continue alphabetically down to setFlowChartTerminator,
     * matching the field order above and the case order in attachChild.
     */
    public void setFlowChartAlternateProcess(CTPresetShapeDefinition val){
        flowChartAlternateProcess = val;
    }
    public void setFlowChartCollate(CTPresetShapeDefinition val){
        flowChartCollate = val;
    }
    public void setFlowChartConnector(CTPresetShapeDefinition val){
        flowChartConnector = val;
    }
    public void setFlowChartDecision(CTPresetShapeDefinition val){
        flowChartDecision = val;
    }
    public void setFlowChartDelay(CTPresetShapeDefinition val){
        flowChartDelay = val;
    }
    public void setFlowChartDisplay(CTPresetShapeDefinition val){
        flowChartDisplay = val;
    }
    public void setFlowChartDocument(CTPresetShapeDefinition val){
        flowChartDocument = val;
    }
    public void setFlowChartExtract(CTPresetShapeDefinition val){
        flowChartExtract = val;
    }
    public void setFlowChartInputOutput(CTPresetShapeDefinition val){
        flowChartInputOutput = val;
    }
    public void setFlowChartInternalStorage(CTPresetShapeDefinition val){
        flowChartInternalStorage = val;
    }
    public void setFlowChartMagneticDisk(CTPresetShapeDefinition val){
        flowChartMagneticDisk = val;
    }
    public void setFlowChartMagneticDrum(CTPresetShapeDefinition val){
        flowChartMagneticDrum = val;
    }
    public void setFlowChartMagneticTape(CTPresetShapeDefinition val){
        flowChartMagneticTape = val;
    }
    public void setFlowChartManualInput(CTPresetShapeDefinition val){
        flowChartManualInput = val;
    }
    public void setFlowChartManualOperation(CTPresetShapeDefinition val){
        flowChartManualOperation = val;
    }
    public void setFlowChartMerge(CTPresetShapeDefinition val){
        flowChartMerge = val;
    }
    public void setFlowChartMultidocument(CTPresetShapeDefinition val){
        flowChartMultidocument = val;
    }
    public void setFlowChartOfflineStorage(CTPresetShapeDefinition val){
        flowChartOfflineStorage = val;
    }
    public void setFlowChartOffpageConnector(CTPresetShapeDefinition val){
        flowChartOffpageConnector = val;
    }
    public void setFlowChartOnlineStorage(CTPresetShapeDefinition val){
        flowChartOnlineStorage = val;
    }
    public void setFlowChartOr(CTPresetShapeDefinition val){
        flowChartOr = val;
    }
    public void setFlowChartPredefinedProcess(CTPresetShapeDefinition val){
        flowChartPredefinedProcess = val;
    }
    public void setFlowChartPreparation(CTPresetShapeDefinition val){
        flowChartPreparation = val;
    }
    public void setFlowChartProcess(CTPresetShapeDefinition val){
        flowChartProcess = val;
    }
    public void setFlowChartPunchedCard(CTPresetShapeDefinition val){
        flowChartPunchedCard = val;
    }
    public void setFlowChartPunchedTape(CTPresetShapeDefinition val){
        flowChartPunchedTape = val;
    }
    public void setFlowChartSort(CTPresetShapeDefinition val){
        flowChartSort = val;
    }
    public void setFlowChartSummingJunction(CTPresetShapeDefinition val){
        flowChartSummingJunction = val;
    }
    public void setFlowChartTerminator(CTPresetShapeDefinition val){
        flowChartTerminator = val;
    }
    public void setFoldedCorner(CTPresetShapeDefinition val){
        foldedCorner = val;
    }
    public void setFrame(CTPresetShapeDefinition val){
        frame = val;
    }
    public void setFunnel(CTPresetShapeDefinition val){
        funnel = val;
    }
    /**
     * setGear6 and setGear9 write separate fields; setting one leaves the other as it was.
     */
    public void setGear6(CTPresetShapeDefinition val){
        gear6 = val;
    }
    public void setGear9(CTPresetShapeDefinition val){
        gear9 = val;
    }
    public void setHalfFrame(CTPresetShapeDefinition val){
        halfFrame = val;
    }
    public void setHeart(CTPresetShapeDefinition val){
        heart = val;
    }
    public void setHeptagon(CTPresetShapeDefinition val){
        heptagon = val;
    }
    public void setHexagon(CTPresetShapeDefinition val){
        hexagon = val;
    }
    public void setHomePlate(CTPresetShapeDefinition val){
        homePlate = val;
    }
    public void setHorizontalScroll(CTPresetShapeDefinition val){
        horizontalScroll = val;
    }
    public void setIrregularSeal1(CTPresetShapeDefinition val){
        irregularSeal1 = val;
    }
    public void setIrregularSeal2(CTPresetShapeDefinition val){
        irregularSeal2 = val;
    }
    /**
     * The left-direction setters, like every setter here, return nothing and throw nothing
     * themselves.
     */
    public void setLeftArrow(CTPresetShapeDefinition val){
        leftArrow = val;
    }
    public void setLeftArrowCallout(CTPresetShapeDefinition val){
        leftArrowCallout = val;
    }
    public void setLeftBrace(CTPresetShapeDefinition val){
        leftBrace = val;
    }
    public void setLeftBracket(CTPresetShapeDefinition val){
        leftBracket = val;
    }
    public void setLeftCircularArrow(CTPresetShapeDefinition val){
        leftCircularArrow = val;
    }
    public void setLeftRightArrow(CTPresetShapeDefinition val){
        leftRightArrow = val;
    }
    public void setLeftRightArrowCallout(CTPresetShapeDefinition val){
        leftRightArrowCallout = val;
    }
    public void setLeftRightCircularArrow(CTPresetShapeDefinition val){
        leftRightCircularArrow = val;
    }
    public void setLeftRightRibbon(CTPresetShapeDefinition val){
        leftRightRibbon = val;
    }
    public void setLeftRightUpArrow(CTPresetShapeDefinition val){
        leftRightUpArrow = val;
    }
    public void setLeftUpArrow(CTPresetShapeDefinition val){
        leftUpArrow = val;
    }
    public void setLightningBolt(CTPresetShapeDefinition val){
        lightningBolt = val;
    }
    public void setLine(CTPresetShapeDefinition val){
        line = val;
    }
    public void setLineInv(CTPresetShapeDefinition val){
        lineInv = val;
    }
    /**
     * The math symbol setters are reached only from their own cases in attachChild or from outside
     * callers.
     */
    public void setMathDivide(CTPresetShapeDefinition val){
        mathDivide = val;
    }
    public void setMathEqual(CTPresetShapeDefinition val){
        mathEqual = val;
    }
    public void setMathMinus(CTPresetShapeDefinition val){
        mathMinus = val;
    }
    public void setMathMultiply(CTPresetShapeDefinition val){
        mathMultiply = val;
    }
    public void setMathNotEqual(CTPresetShapeDefinition val){
        mathNotEqual = val;
    }
    public void setMathPlus(CTPresetShapeDefinition val){
        mathPlus = val;
    }
    public void setMoon(CTPresetShapeDefinition val){
        moon = val;
    }
    public void setNonIsoscelesTrapezoid(CTPresetShapeDefinition val){
        nonIsoscelesTrapezoid = val;
    }
    public void setNoSmoking(CTPresetShapeDefinition val){
        noSmoking = val;
    }
    public void setNotchedRightArrow(CTPresetShapeDefinition val){
        notchedRightArrow = val;
    }
    public void setOctagon(CTPresetShapeDefinition val){
        octagon = val;
    }
    public void setParallelogram(CTPresetShapeDefinition val){
        parallelogram = val;
    }
    public void setPentagon(CTPresetShapeDefinition val){
        pentagon = val;
    }
    public void setPie(CTPresetShapeDefinition val){
        pie = val;
    }
    public void setPieWedge(CTPresetShapeDefinition val){
        pieWedge = val;
    }
    public void setPlaque(CTPresetShapeDefinition val){
        plaque = val;
    }
    public void setPlaqueTabs(CTPresetShapeDefinition val){
        plaqueTabs = val;
    }
    public void setPlus(CTPresetShapeDefinition val){
        plus = val;
    }
    public void setQuadArrow(CTPresetShapeDefinition val){
        quadArrow = val;
    }
    public void setQuadArrowCallout(CTPresetShapeDefinition val){
        quadArrowCallout = val;
    }
    /**
     * setRect is the setter that receives the rect handlers built by createChild, once attachChild
     * routes them by name.
     */
    public void setRect(CTPresetShapeDefinition val){
        rect = val;
    }
    public void setRibbon(CTPresetShapeDefinition val){
        ribbon = val;
    }
    public void setRibbon2(CTPresetShapeDefinition val){
        ribbon2 = val;
    }
    public void setRightArrow(CTPresetShapeDefinition val){
        rightArrow = val;
    }
    public void setRightArrowCallout(CTPresetShapeDefinition val){
        rightArrowCallout = val;
    }
    public void setRightBrace(CTPresetShapeDefinition val){
        rightBrace = val;
    }
    public void setRightBracket(CTPresetShapeDefinition val){
        rightBracket = val;
    }
    /**
     * The rounded-rectangle setters write only their own slot; setRoundRect does not affect the
     * numbered round variants.
     */
    public void setRound1Rect(CTPresetShapeDefinition val){
        round1Rect = val;
    }
    public void setRound2DiagRect(CTPresetShapeDefinition val){
        round2DiagRect = val;
    }
    public void setRound2SameRect(CTPresetShapeDefinition val){
        round2SameRect = val;
    }
    public void setRoundRect(CTPresetShapeDefinition val){
        roundRect = val;
    }
    public void setRtTriangle(CTPresetShapeDefinition val){
        rtTriangle = val;
    }
    public void setSmileyFace(CTPresetShapeDefinition val){
        smileyFace = val;
    }
    public void setSnip1Rect(CTPresetShapeDefinition val){
        snip1Rect = val;
    }
    public void setSnip2DiagRect(CTPresetShapeDefinition val){
        snip2DiagRect = val;
    }
    public void setSnip2SameRect(CTPresetShapeDefinition val){
        snip2SameRect = val;
    }
    public void setSnipRoundRect(CTPresetShapeDefinition val){
        snipRoundRect = val;
    }
    public void setSquareTabs(CTPresetShapeDefinition val){
        squareTabs = val;
    }
    /**
     * The star setters follow the field order, star10 to star8. There is no shared array behind
     * them, so each point count needs its own method.
     */
    public void setStar10(CTPresetShapeDefinition val){
        star10 = val;
    }
    public void setStar12(CTPresetShapeDefinition val){
        star12 = val;
    }
    public void setStar16(CTPresetShapeDefinition val){
        star16 = val;
    }
    public void setStar24(CTPresetShapeDefinition val){
        star24 = val;
    }
    public void setStar32(CTPresetShapeDefinition val){
        star32 = val;
    }
    public void setStar4(CTPresetShapeDefinition val){
        star4 = val;
    }
    public void setStar5(CTPresetShapeDefinition val){
        star5 = val;
    }
    public void setStar6(CTPresetShapeDefinition val){
        star6 = val;
    }
    public void setStar7(CTPresetShapeDefinition val){
        star7 = val;
    }
    public void setStar8(CTPresetShapeDefinition val){
        star8 = val;
    }
    public void setStraightConnector1(CTPresetShapeDefinition val){
        straightConnector1 = val;
    }
    public void setStripedRightArrow(CTPresetShapeDefinition val){
        stripedRightArrow = val;
    }
    public void setSun(CTPresetShapeDefinition val){
        sun = val;
    }
    public void setSwooshArrow(CTPresetShapeDefinition val){
        swooshArrow = val;
    }
    public void setTeardrop(CTPresetShapeDefinition val){
        teardrop = val;
    }
    public void setTrapezoid(CTPresetShapeDefinition val){
        trapezoid = val;
    }
    public void setTriangle(CTPresetShapeDefinition val){
        triangle = val;
    }
    /**
     * The vertical-arrow setters differ only in their target field.
     */
    public void setUpArrow(CTPresetShapeDefinition val){
        upArrow = val;
    }
    public void setUpArrowCallout(CTPresetShapeDefinition val){
        upArrowCallout = val;
    }
    public void setUpDownArrow(CTPresetShapeDefinition val){
        upDownArrow = val;
    }
    public void setUpDownArrowCallout(CTPresetShapeDefinition val){
        upDownArrowCallout = val;
    }
    public void setUturnArrow(CTPresetShapeDefinition val){
        uturnArrow = val;
    }
    public void setVerticalScroll(CTPresetShapeDefinition val){
        verticalScroll = val;
    }
    public void setWave(CTPresetShapeDefinition val){
        wave = val;
    }
    /**
     * The last three setters, for the wedge callouts, end the one-to-one run of setters that
     * attachChild depends on.
     */
    public void setWedgeEllipseCallout(CTPresetShapeDefinition val){
        wedgeEllipseCallout = val;
    }
    public void setWedgeRectCallout(CTPresetShapeDefinition val){
        wedgeRectCallout = val;
    }
    public void setWedgeRoundRectCallout(CTPresetShapeDefinition val){
        wedgeRoundRectCallout = val;
    }
    /**
     * Files one child handler. If its namespace id is 0 and its element ordinal matches one of the
     * 187 shape constants, the handler is cast to CTPresetShapeDefinition, passed to the matching
     * setter, and the method returns. Otherwise control drops to the base attachChild. For
     * example, a child with namespace 0 and the rect ordinal ends up in the rect field, while the
     * same name in namespace 1 goes to the base class.
     */
    @Override
    public void attachChild(IElementHandler eh) {
        // eh is cast to ElementHandlerDefault before anything else. A null eh throws
        // NullPointerException here, and an IElementHandler of any other class throws
        // ClassCastException before the base class is ever consulted.
        if(((ElementHandlerDefault) eh).namespaceId == 0){
            // The switch works on the int ordinal of the child's ElementNames value, so each case
            // label must be a compile-time int constant. A case matches only when its ID_ constant
            // equals that ordinal, which means the ID_ values and the order of ElementNames must
            // agree, or children land in the wrong field or fall through to the base class.
            switch(((ElementHandlerDefault) eh).elementId.ordinal()){
                // Worked example: a child with namespaceId 0 whose elementId ordinal equals
                // ID_accentBorderCallout1 is cast, passed to setAccentBorderCallout1, and the
                // method returns without calling the base class.
                case ElementNames.ID_accentBorderCallout1   :
                    // The cast to CTPresetShapeDefinition assumes that any child carrying this
                    // name is that type. A handler of another class under the same name throws
                    // ClassCastException here instead of reaching the base attachChild.
                    setAccentBorderCallout1((CTPresetShapeDefinition)eh);
                    // Returning at once is what keeps a recognised child out of super.attachChild.
                    // Without these returns, execution would fall into the next case and overwrite
                    // a second slot with the same object.
                    return;
                case ElementNames.ID_accentBorderCallout2   :
                    setAccentBorderCallout2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_accentBorderCallout3   :
                    setAccentBorderCallout3((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_accentCallout1   :
                    setAccentCallout1((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_accentCallout2   :
                    setAccentCallout2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_accentCallout3   :
                    setAccentCallout3((CTPresetShapeDefinition)eh);
                    return;
                // The twelve action-button cases follow, each pairing one ID_ constant with its
                // setter and a return.
                case ElementNames.ID_actionButtonBackPrevious   :
                    setActionButtonBackPrevious((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonBeginning   :
                    setActionButtonBeginning((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonBlank   :
                    setActionButtonBlank((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonDocument   :
                    setActionButtonDocument((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonEnd   :
                    setActionButtonEnd((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonForwardNext   :
                    setActionButtonForwardNext((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonHelp   :
                    setActionButtonHelp((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonHome   :
                    setActionButtonHome((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonInformation   :
                    setActionButtonInformation((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonMovie   :
                    setActionButtonMovie((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonReturn   :
                    setActionButtonReturn((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_actionButtonSound   :
                    setActionButtonSound((CTPresetShapeDefinition)eh);
                    return;
                // arc is matched like every other name; the handler reaching this case was built
                // by the base createChild, not by the override below.
                case ElementNames.ID_arc   :
                    setArc((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bentArrow   :
                    setBentArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bentConnector2   :
                    setBentConnector2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bentConnector3   :
                    setBentConnector3((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bentConnector4   :
                    setBentConnector4((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bentConnector5   :
                    setBentConnector5((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bentUpArrow   :
                    setBentUpArrow((CTPresetShapeDefinition)eh);
                    return;
                // bevel is one of the two names whose handler createChild builds here, so this
                // cast always succeeds for handlers that came from that path.
                case ElementNames.ID_bevel   :
                    setBevel((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_blockArc   :
                    setBlockArc((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_borderCallout1   :
                    setBorderCallout1((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_borderCallout2   :
                    setBorderCallout2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_borderCallout3   :
                    setBorderCallout3((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bracePair   :
                    setBracePair((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_bracketPair   :
                    setBracketPair((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_callout1   :
                    setCallout1((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_callout2   :
                    setCallout2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_callout3   :
                    setCallout3((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_can   :
                    setCan((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_chartPlus   :
                    setChartPlus((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_chartStar   :
                    setChartStar((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_chartX   :
                    setChartX((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_chevron   :
                    setChevron((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_chord   :
                    setChord((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_circularArrow   :
                    setCircularArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_cloud   :
                    setCloud((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_cloudCallout   :
                    setCloudCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_corner   :
                    setCorner((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_cornerTabs   :
                    setCornerTabs((CTPresetShapeDefinition)eh);
                    return;
                // Java requires case labels within one switch to be distinct, so two shapes can
                // never share an ID_ value without the code failing to compile.
                case ElementNames.ID_cube   :
                    setCube((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedConnector2   :
                    setCurvedConnector2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedConnector3   :
                    setCurvedConnector3((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedConnector4   :
                    setCurvedConnector4((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedConnector5   :
                    setCurvedConnector5((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedDownArrow   :
                    setCurvedDownArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedLeftArrow   :
                    setCurvedLeftArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedRightArrow   :
                    setCurvedRightArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_curvedUpArrow   :
                    setCurvedUpArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_decagon   :
                    setDecagon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_diagStripe   :
                    setDiagStripe((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_diamond   :
                    setDiamond((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_dodecagon   :
                    setDodecagon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_donut   :
                    setDonut((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_doubleWave   :
                    setDoubleWave((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_downArrow   :
                    setDownArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_downArrowCallout   :
                    setDownArrowCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_ellipse   :
                    setEllipse((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_ellipseRibbon   :
                    setEllipseRibbon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_ellipseRibbon2   :
                    setEllipseRibbon2((CTPresetShapeDefinition)eh);
                    return;
                // The twenty-nine flowchart cases run from here to ID_flowChartTerminator. Each
                // depends on its child being a CTPresetShapeDefinition, as the shared cast shows.
                case ElementNames.ID_flowChartAlternateProcess   :
                    setFlowChartAlternateProcess((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartCollate   :
                    setFlowChartCollate((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartConnector   :
                    setFlowChartConnector((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartDecision   :
                    setFlowChartDecision((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartDelay   :
                    setFlowChartDelay((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartDisplay   :
                    setFlowChartDisplay((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartDocument   :
                    setFlowChartDocument((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartExtract   :
                    setFlowChartExtract((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartInputOutput   :
                    setFlowChartInputOutput((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartInternalStorage   :
                    setFlowChartInternalStorage((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartMagneticDisk   :
                    setFlowChartMagneticDisk((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartMagneticDrum   :
                    setFlowChartMagneticDrum((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartMagneticTape   :
                    setFlowChartMagneticTape((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartManualInput   :
                    setFlowChartManualInput((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartManualOperation   :
                    setFlowChartManualOperation((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartMerge   :
                    setFlowChartMerge((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartMultidocument   :
                    setFlowChartMultidocument((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartOfflineStorage   :
                    setFlowChartOfflineStorage((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartOffpageConnector   :
                    setFlowChartOffpageConnector((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartOnlineStorage   :
                    setFlowChartOnlineStorage((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartOr   :
                    setFlowChartOr((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartPredefinedProcess   :
                    setFlowChartPredefinedProcess((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartPreparation   :
                    setFlowChartPreparation((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartProcess   :
                    setFlowChartProcess((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartPunchedCard   :
                    setFlowChartPunchedCard((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartPunchedTape   :
                    setFlowChartPunchedTape((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartSort   :
                    setFlowChartSort((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartSummingJunction   :
                    setFlowChartSummingJunction((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_flowChartTerminator   :
                    setFlowChartTerminator((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_foldedCorner   :
                    setFoldedCorner((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_frame   :
                    setFrame((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_funnel   :
                    setFunnel((CTPresetShapeDefinition)eh);
                    return;
                // The gear cases match by exact ordinal; nothing parses the number from the name.
                case ElementNames.ID_gear6   :
                    setGear6((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_gear9   :
                    setGear9((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_halfFrame   :
                    setHalfFrame((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_heart   :
                    setHeart((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_heptagon   :
                    setHeptagon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_hexagon   :
                    setHexagon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_homePlate   :
                    setHomePlate((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_horizontalScroll   :
                    setHorizontalScroll((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_irregularSeal1   :
                    setIrregularSeal1((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_irregularSeal2   :
                    setIrregularSeal2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftArrow   :
                    setLeftArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftArrowCallout   :
                    setLeftArrowCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftBrace   :
                    setLeftBrace((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftBracket   :
                    setLeftBracket((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftCircularArrow   :
                    setLeftCircularArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftRightArrow   :
                    setLeftRightArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftRightArrowCallout   :
                    setLeftRightArrowCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftRightCircularArrow   :
                    setLeftRightCircularArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftRightRibbon   :
                    setLeftRightRibbon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftRightUpArrow   :
                    setLeftRightUpArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_leftUpArrow   :
                    setLeftUpArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_lightningBolt   :
                    setLightningBolt((CTPresetShapeDefinition)eh);
                    return;
                // line and lineInv each have a case, so a lineInv child never reaches setLine.
                case ElementNames.ID_line   :
                    setLine((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_lineInv   :
                    setLineInv((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_mathDivide   :
                    setMathDivide((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_mathEqual   :
                    setMathEqual((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_mathMinus   :
                    setMathMinus((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_mathMultiply   :
                    setMathMultiply((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_mathNotEqual   :
                    setMathNotEqual((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_mathPlus   :
                    setMathPlus((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_moon   :
                    setMoon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_nonIsoscelesTrapezoid   :
                    setNonIsoscelesTrapezoid((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_noSmoking   :
                    setNoSmoking((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_notchedRightArrow   :
                    setNotchedRightArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_octagon   :
                    setOctagon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_parallelogram   :
                    setParallelogram((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_pentagon   :
                    setPentagon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_pie   :
                    setPie((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_pieWedge   :
                    setPieWedge((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_plaque   :
                    setPlaque((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_plaqueTabs   :
                    setPlaqueTabs((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_plus   :
                    setPlus((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_quadArrow   :
                    setQuadArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_quadArrowCallout   :
                    setQuadArrowCallout((CTPresetShapeDefinition)eh);
                    return;
                // The rect case receives the handlers that createChild builds for rect in
                // namespace 0. Worked example: createChild(0, rect) makes the object, and
                // attachChild with that object lands here and sets the rect field.
                case ElementNames.ID_rect   :
                    setRect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_ribbon   :
                    setRibbon((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_ribbon2   :
                    setRibbon2((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_rightArrow   :
                    setRightArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_rightArrowCallout   :
                    setRightArrowCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_rightBrace   :
                    setRightBrace((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_rightBracket   :
                    setRightBracket((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_round1Rect   :
                    setRound1Rect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_round2DiagRect   :
                    setRound2DiagRect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_round2SameRect   :
                    setRound2SameRect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_roundRect   :
                    setRoundRect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_rtTriangle   :
                    setRtTriangle((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_smileyFace   :
                    setSmileyFace((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_snip1Rect   :
                    setSnip1Rect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_snip2DiagRect   :
                    setSnip2DiagRect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_snip2SameRect   :
                    setSnip2SameRect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_snipRoundRect   :
                    setSnipRoundRect((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_squareTabs   :
                    setSquareTabs((CTPresetShapeDefinition)eh);
                    return;
                // The star cases come in name order, star10 before star4. Switch matching is by
                // value, so this order has no effect on which case runs.
                case ElementNames.ID_star10   :
                    setStar10((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star12   :
                    setStar12((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star16   :
                    setStar16((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star24   :
                    setStar24((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star32   :
                    setStar32((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star4   :
                    setStar4((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star5   :
                    setStar5((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star6   :
                    setStar6((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star7   :
                    setStar7((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_star8   :
                    setStar8((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_straightConnector1   :
                    setStraightConnector1((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_stripedRightArrow   :
                    setStripedRightArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_sun   :
                    setSun((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_swooshArrow   :
                    setSwooshArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_teardrop   :
                    setTeardrop((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_trapezoid   :
                    setTrapezoid((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_triangle   :
                    setTriangle((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_upArrow   :
                    setUpArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_upArrowCallout   :
                    setUpArrowCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_upDownArrow   :
                    setUpDownArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_upDownArrowCallout   :
                    setUpDownArrowCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_uturnArrow   :
                    setUturnArrow((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_verticalScroll   :
                    setVerticalScroll((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_wave   :
                    setWave((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_wedgeEllipseCallout   :
                    setWedgeEllipseCallout((CTPresetShapeDefinition)eh);
                    return;
                case ElementNames.ID_wedgeRectCallout   :
                    setWedgeRectCallout((CTPresetShapeDefinition)eh);
                    return;
                // The last named case. A shape added after it needs a field, a setter and a case
                // like the others, or its children will go to the base class.
                case ElementNames.ID_wedgeRoundRectCallout   :
                    setWedgeRoundRectCallout((CTPresetShapeDefinition)eh);
                    return;
                // Any namespace 0 child whose ordinal matches none of the 187 constants breaks out
                // of the switch and continues to the base call below.
                default:
                    break;
            }
        }
        // Reached for every child outside namespace 0 and for namespace 0 names not listed above.
        // The base ElementHandlerDefault decides what happens to them, so they never occupy a
        // shape slot here.
        super.attachChild(eh);
    }
    
    /**
     * Returns a handler for a child element name. Only bevel and rect in namespace 0 get a
     * CTPresetShapeDefinition built here; every other name and namespace, including the other 185
     * shapes, is answered by the base class. attachChild's casts expect a CTPresetShapeDefinition
     * under every shape name, whichever of the two produced it.
     */
    @Override
    public IElementHandler createChild(int namespaceID, ElementNames elem){
        // Only namespace 0 is examined. createChild(2, rect), for example, skips the switch and
        // goes straight to the base class.
        if(namespaceID == 0){
            // The switch uses the same ordinal-to-ID_ matching as attachChild, so it depends on
            // the same agreement between the ID_ values and the order of ElementNames.
            switch(elem.ordinal()){
                // For bevel in namespace 0, a new handler is created on every call; nothing is
                // cached, so two bevel requests yield two distinct objects.
                case ElementNames.ID_bevel   :
                    // The literal 0 passed as namespace id equals namespaceID here because of the
                    // enclosing check, and elem is passed through, so the new handler carries the
                    // bevel name that attachChild later matches on.
                    return new CTPresetShapeDefinition (0, elem);
                // The rect case builds the same kind of object as bevel but as its own case with
                // its own return, so adding or removing either name is a one-case edit.
                case ElementNames.ID_rect   :
                    return new CTPresetShapeDefinition (0, elem);
                // Any other namespace 0 name, for example arc, breaks out here and is answered by
                // the base createChild.
                default:
                    break;
            }
        }
        // Base handling for everything not built above: namespaces other than 0 and all names
        // except bevel and rect.
        return super.createChild(namespaceID, elem);
    }

}
