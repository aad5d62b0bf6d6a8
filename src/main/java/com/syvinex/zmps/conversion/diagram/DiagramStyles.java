/*
 * Reads a diagram style definition part and turns its style labels into line, fill, 3D and text
 * properties for diagram shapes. The constructor runs a SAX parse of the given part, and
 * endElement stores the parsed style definition and its 3D scene when the expected element closes.
 * The lookup and property methods read those stored fields, so they depend on that parse having
 * produced the element. The property methods resolve 1-based references into the owning Diagram's
 * theme style lists and take per-node scheme colors from diag.colors through a style atom. They
 * hand the actual parsing to a ParseDrawingsX set up with the diagram's slide part, theme and
 * color maps.
 */
package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleDefinition;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleLabel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFontReference;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientStopList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTStyleMatrixReference;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STFontCollectionIndex;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import java.util.ArrayList;
import java.util.List;

public class DiagramStyles implements ISAXEventListener {
    private Diagram diag;

    /**
     * Set by processStyles; it stays null until the parse has closed the style definition element.
     */
    private CTStyleDefinition styles;
    /**
     * The definition-level 3D scene, read later by getDiag3DScene.
     */
    private CTScene3D scene3D;

    /**
     * Parses the part at once, after enabling the handler's unsupported-element ignore mode, so
     * lookups can be made as soon as construction returns.
     */
    DiagramStyles(Diagram diag, IOpcPart layoutPart) {
        this.diag = diag;

        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        saxHandler.setListenerEndElement(this, 4, ElementNames.fromInt(2440));
        saxHandler.parse(layoutPart);

    }

    @Override
    public void startElement(SAXContentHandler sch) {
        // Only the innermost open element is inspected, and no start element has a case, so every
        // start only logs.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            default:
                Log.logPrintf(11, "DiagramData: Unknown Element\n");
                break;
        }
    }

    @Override
    public void endElement(SAXContentHandler sch) {
        // Ancestor 0 is the element that just closed, so its handler already holds the fully built
        // style definition when it is taken here.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {

            case 2440:
                processStyles((CTStyleDefinition) ehTracker.elementHandler);
                break;

            default:
                Log.logPrintf(11, "DiagramData: Unknown Element\n");
                break;

        }

    }

    private void processStyles(CTStyleDefinition styles) {
        Log.logPrintf(11, "Processing StyleDefinition\n");
        this.styles = styles;
        this.scene3D = styles.scene3D;
    }

    /**
     * Returns the first label whose name matches, or null. The argument is a regular expression
     * for String.matches, so the whole name must match the pattern, and a dot in the argument
     * matches any character.
     */
    CTStyleLabel getStyle(String name) {
        for (int i = 0; i < this.styles.styleLbl.size(); i++) {
            CTStyleLabel style = this.styles.styleLbl.get(i);
            if (style.name.matches(name)) {
                return style;
            }
        }
        return null;
    }
    /**
     * The first label in document order; the list must hold at least one label.
     */
    CTStyleLabel getDefStyle() {
        return this.styles.styleLbl.get(0);
    }

    /**
     * Resolves the shape style's line reference into dp.line. A missing reference means no line,
     * and an index below 1 gives either no line or a default line depending on the effect
     * reference. Otherwise the index picks an entry from the theme's line style list, which is
     * parsed with the node's scheme color unless that color carries a zero alpha.
     */
    void getLineProps( CTShapeStyle style  ,DiagramColors.StyleAtom ctStyleAtom ,DrawingProperties dp)
    {
        CTLineProperties lpx = null;
        List<CTLineProperties> al = null;
        CTStyleMatrixReference ref = style.lnRef;
        if ( ref== null ){
            dp.line.noLine = true;
            return;
            }
        if (ref.idx < 1) {
            // no theme line style: a black line is drawn when an effect style is referenced
            if (style.effectRef.idx != 0) {
                dp.line.lineColor = 0;
                dp.line.noLine = false;
            }
            else
                dp.line.noLine = true;
            return;
        }

        // Set before the theme lookup, so an index past the list end or a theme without line
        // styles leaves a visible line with whatever other line settings dp already has.
        dp.line.noLine = false;

        if (   diag.theme != null
                && diag.theme.themeElements != null
                && diag.theme.themeElements.fmtScheme != null)
            if (diag.theme.themeElements.fmtScheme.lnStyleLst != null &&
                    diag.theme.themeElements.fmtScheme.lnStyleLst.ln != null)
                al =diag.theme.themeElements.fmtScheme.lnStyleLst.ln;

            // The reference index is 1-based: idx 1 selects element 0, and idx 3 with a two-entry
            // list selects nothing.
            if (al != null) {
                if ( ref.idx <= al.size())
                    lpx = al.get((int) ref.idx - 1);
            }

        if (lpx != null) {
            ParseDrawingsX pdx = new ParseDrawingsX(diag.cb);
            pdx.use(diag.slidePart, dp, diag.theme, diag.clrMap, null, false, diag.colorMap);
            // The node's scheme color comes from the diagram colors part through the style atom
            // and is passed to checkParseLine along with the atom's RGB line color.
            CTSchemeColor mySchemeClr = diag.colors.getLinSchemeClr(ctStyleAtom);
            String sc = mySchemeClr==null? "null" :mySchemeClr.val.value();
            Log.logPrintf(11,"getLinSchemeClr " +ctStyleAtom.name+".ind=%d (nColors=%d nNodes=%d) ",ctStyleAtom.linClrInd,ctStyleAtom.linClrNum,ctStyleAtom.nodes);
            Log.logPrintf(11,"returned for FPX[%d] mySchemeClr="+sc+" myRgb=%x\n",((int)ref.idx)-1,ctStyleAtom.linClr);
            // a fully transparent alpha transform on the scheme color means no line
            if (mySchemeClr != null && mySchemeClr.egColorTransform != null){
                // Either the drawingml or the word 2010 percentage class can carry the value, so
                // each is tested and cast separately. The first match with the checked element id
                // and a value of 0 ends the scan.
                ArrayList transforms = (ArrayList) mySchemeClr.egColorTransform;
                for (int index = 0; index < transforms.size(); index++) {
                    ElementHandlerDefault get = (ElementHandlerDefault) transforms.get(index);
                    if ((get instanceof com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage)
                            || (get instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage)) {
                        String alphaVal = (get instanceof CTPositiveFixedPercentage) ?
                                ((com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage)get).val :
                                ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage)get).val;
                        int elementID = (get instanceof CTPositiveFixedPercentage) ?
                                ((com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage) get).elementId.ordinal() :
                                ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) get).elementId.ordinal();
                        if ((elementID == 392) && (Integer.parseInt(alphaVal) == 0)) {
                            dp.line.noLine = true;
                            Log.logPrintf(11, "Line is absolutely transparent -> noLine\n");
                            break;
                        }
                    }
                }
            }
            // Parsing is skipped once transparency is found, so dp.line keeps noLine. Otherwise
            // dp.line is replaced by the parser's line object.
            if (!dp.line.noLine) {
                pdx.checkParseLine(lpx, false, false, mySchemeClr, ctStyleAtom.linClr, dp.line);
                dp.line = pdx.getLineProps();
                }
            }
        }

    /**
     * Resolves the fill reference into dp.fillProps the same way getLineProps does, using the
     * theme fill style list instead. A missing reference or an index below 1 turns the fill off.
     */
    void getFillProps(CTShapeStyle style ,DiagramColors.StyleAtom ctStyleAtom ,DrawingProperties dp) {
        Object fpx = null;
        ArrayList al=null;
        CTStyleMatrixReference ref = style.fillRef;
        if ( ref== null || ref.idx < 1 ){
            dp.fillProps.fillEnabled = false;
            return;
            }

         if (   diag.theme != null
                && diag.theme.themeElements != null
                && diag.theme.themeElements.fmtScheme != null)
            if (diag.theme.themeElements.fmtScheme.fillStyleLst != null &&
                    diag.theme.themeElements.fmtScheme.fillStyleLst.egFillProperties != null)
                al = (ArrayList) diag.theme.themeElements.fmtScheme.fillStyleLst.egFillProperties;

            if (al != null) {
                if ( ref.idx <= al.size() )
                    fpx = al.get((int) ref.idx - 1);
            }

        if (fpx != null) {
            ParseDrawingsX pdx = new ParseDrawingsX(diag.cb);
            pdx.use(diag.slidePart, dp, diag.theme, diag.clrMap, null, false, diag.colorMap);
            CTSchemeColor mySchemeClr = diag.colors.getFillSchemeClr(ctStyleAtom);
            String sc = mySchemeClr==null? "null" :mySchemeClr.val.value();
            Log.logPrintf(11,"getFillSchemeClr " +ctStyleAtom.name+".ind=%d (nColors=%d nNodes=%d) ",ctStyleAtom.fillClrInd,ctStyleAtom.fillClrNum,ctStyleAtom.nodes);
            Log.logPrintf(11,"returned for FPX[%d] mySchemeClr="+sc+" myRgb=%x\n",((int)ref.idx)-1,ctStyleAtom.fillClr);

            // The branches dispatch on the concrete class of the theme entry. An entry of another
            // type reaches no branch, and dp.fillProps is still replaced by the parser's result
            // below.
            if (fpx instanceof CTGradientFillProperties){
                CTGradientFillProperties gfp = (CTGradientFillProperties) fpx;
                CTGradientStopList  gsl = gfp.gsLst;
                Log.logPrintf(11,"gradient fill with %d colors:\n",gsl.gs.size());
                pdx.checkParseGradFill( (CTGradientFillProperties)fpx, false, null, mySchemeClr, ctStyleAtom.fillClr, dp.fillProps, null );
            }
            if (fpx instanceof CTBlipFillProperties){
                Log.logPrintf(11,"blip fill\n");
                pdx.checkParseBlipFill( (CTBlipFillProperties)fpx, diag.slidePart, true, false, false, null, dp.fillProps,dp );
            }
            // Unlike the gradient and solid branches, the pattern fill call is not passed
            // dp.fillProps.
            if (fpx instanceof CTPatternFillProperties){
                Log.logPrintf(11,"pattern fill\n");
                pdx.checkParsePattFill( (CTPatternFillProperties)fpx, false, null, mySchemeClr, ctStyleAtom.fillClr);
            }
            if (fpx instanceof CTSolidColorFillProperties){
                Log.logPrintf(11,"solid color fill\n");
                pdx.checkParseSolidFill( (CTSolidColorFillProperties) fpx, false, null, mySchemeClr, ctStyleAtom.fillClr, dp.fillProps, null);
            }
            dp.fillProps = pdx.getFillProps();

        }
    }

    /**
     * Builds effects from the definition-level scene stored during the parse, so callers can test
     * is3D instead of every angle.
     */
    public DrawingEffects getDiag3DScene(ParseDrawingsX pdx) {
        DrawingEffects eff = new DrawingEffects();
        pdx.set3DEffect(scene3D, eff, false, true);
        // no rotation, no skew and a parallel projection: not a 3D scene
        if (eff.c3DRotationAngleX == 0 &&
                eff.c3DRotationAngleY == 0 &&
                eff.c3DRotationAngleZ == 0 &&
                eff.c3DSkewAngle == 0.0 &&
                eff.c3DSkewAmount == 0.0 &&
                eff.is3DProjParallel == true) {
            eff.is3D = false;
        }

        return eff;
    }

    /**
     * Layers a style label's scene and shape 3D settings onto dp.effect. When the diagram scene is
     * 3D, diag.eff.copy() becomes the base rather than diag.eff itself. set3DEffect runs before
     * setSP3D so both write to the same effect object.
     */
    public void get3DProps(CTStyleLabel styleLbl, DrawingProperties dp) {

        ParseDrawingsX pdx = new ParseDrawingsX(diag.cb);

        pdx.use(diag.slidePart, dp, diag.theme, diag.clrMap, null, false, diag.colorMap);

        // start from the diagram's 3D scene when it has one
        if( diag.eff != null && diag.eff.is3D == true ){
            dp.effect = diag.eff.copy();
        }
        // Reached when there is no 3D diagram scene and dp has no effect yet; an existing
        // dp.effect is kept.
        if( dp.effect == null )
            dp.effect = new DrawingEffects();

        pdx.set3DEffect(  styleLbl.scene3D, dp.effect, false, true);
        pdx.setSP3D    (  styleLbl.sp3D,    dp.effect, false );
    }

    /**
     * Sets the requested font name from the theme's major or minor latin typeface, and the text
     * and underline color from the reference. With no reference, index NONE or no font scheme, the
     * name falls back to the fixed default. With no reference or an unresolvable color, the color
     * is 0.
     */
    void getFontProps(CTFontReference ref, DiagramColors.StyleAtom ctStyleAtom, TextProperties textProps) {
        int color = 0;
        String name = new String("");

        if ( ref != null ) {

            if (ref.idx.equals( STFontCollectionIndex.NONE ) == false) {
                if ((diag.theme != null) && (diag.theme.themeElements != null) && (diag.theme.themeElements.fontScheme != null)) {
                    if (ref.idx.equals(STFontCollectionIndex.MAJOR))
                        name = diag.theme.themeElements.fontScheme.majorFont.latin.typeface;
                    if (ref.idx.equals(STFontCollectionIndex.MINOR))
                        name = diag.theme.themeElements.fontScheme.minorFont.latin.typeface;
                }
            }
        }
        if ( name.equals("")) name ="Times-New_Roman";

        textProps.setRequestedTargetFontName( name  );

        if (ref != null) {
                // copy of the reference with the scheme color taken from the diagram colors when present
                CTStyleMatrixReference colRef = new CTStyleMatrixReference(ref.namespaceId, ref.elementId);
                colRef.hslClr= ref.hslClr;
                colRef.prstClr = ref.prstClr;
                colRef.schemeClr = ref.schemeClr;
                CTSchemeColor mySchemeClr = diag.colors.getTxFillSchemeClr(ctStyleAtom);
            if ( mySchemeClr!= null)
                colRef.schemeClr = mySchemeClr ;

                colRef.scrgbClr = ref.scrgbClr;
                colRef.srgbClr  = ref.srgbClr;
                colRef.sysClr   = ref.sysClr;
                int c = getRefClr( colRef );
                if (c != -1) color = c;
        }
        textProps.rgbUnderline = color;
        textProps.rgb = color;

    }

    /**
     * Resolves the first color set on the reference, checked in the order sRGB, scRGB, scheme,
     * system, and applies that color's transforms. Returns -1 when none of these four is set;
     * preset and HSL colors are not read here.
     */
    int getRefClr(CTStyleMatrixReference ref) {
        int ans = -1;

        if (ref.srgbClr != null) {
            ST_HexColor cval = ref.srgbClr.val;
            ans = rgb2i(cval.r, cval.g, cval.b);
            if (ref.srgbClr.egColorTransform != null) {
                ArrayList transforms = (ArrayList)ref.srgbClr.egColorTransform;
                ans = ParseThemeX.transform(transforms, ans, null).getRgb();
            }
            return ans;

        }

        if (ref.scrgbClr != null) {
            CTScRgbColor    scrgb = ref.scrgbClr;
            // The scRGB components are parsed as integers and packed directly, so each must be an
            // integer string or parseInt throws.
            ans = rgb2i( Integer.parseInt(scrgb.r),
                         Integer.parseInt(scrgb.g),
                         Integer.parseInt(scrgb.b) );
            if (scrgb.egColorTransform != null) {
                ArrayList transforms = (ArrayList) scrgb.egColorTransform;
                ans = ParseThemeX.transform(transforms, ans, null).getRgb();
            }
            return ans;
        }

        if (ref.schemeClr != null) {
            ans = ParseThemeX.getSchemeClr(ref.schemeClr,diag.theme,diag.clrMap,null,false,diag.colorMap,null).getRgb();
            if (ref.schemeClr.egColorTransform != null) {
                ArrayList transforms = (ArrayList) ref.schemeClr.egColorTransform;
                ans = ParseThemeX.transform(transforms, ans, null).getRgb();
            }
            return ans;
        }

        if (ref.sysClr != null) {
            // System colors use their stored last color value.
            ST_HexColor cval = ref.sysClr.lastClr;
            ans = rgb2i(cval.r, cval.g, cval.b);
            if (ref.sysClr.egColorTransform != null) {
                ArrayList transforms = (ArrayList) ref.sysClr.egColorTransform;
                ans = ParseThemeX.transform(transforms, ans, null).getRgb();
            }
            return ans;
        }
        return ans;
    }

    /**
     * Masks each component to 8 bits, then packs red into the low byte and blue into the high
     * byte: r 0x12, g 0x34, b 0x56 gives 0x563412.
     */
    private int rgb2i(int r, int g, int b) {
        return ((0xff & b) << 16) + ((0xff & g) << 8) + (0xff & r);


    }
}
