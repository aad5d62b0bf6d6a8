/*
 * Models one node of an equation layout tree and runs the recursive passes over it. Each node
 * keeps its children in equationList, a link to its parent, an origin, a width and height, and a
 * shared EquationProperties that holds the page layout, the active item stack, the descender stack
 * and the page-break flag. The passes center, draw, shift, justify and verticalStretch handle a
 * node and then its children in list order, and many small methods return fixed defaults that act
 * as hooks. setNextPoint is the layout step: it first emits the item's text through dumpText and
 * stops if that left a page break pending; otherwise it moves the page's current point and grows
 * the container on top of the active item stack. Numerator and denominator text push and pop the
 * descender stack in pairs, so nested stacked fractions reuse the right descender.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

/**  
Provides a description of a single entity within an equation

Use of this class and its member data is restricted to methods
within the equation hierarchy.

EquationItemProperties describes a single entity within an equation.
Entities may be defined components, individual characters, or calculated
equation elements (such as nodes in tree structures used to describe
the displayed equation).  The use of the member data to derive auxiliary
information depends on the components in use for a particular equation.

*/

public class EquationItemProperties
{
    /**
     * Copied by the copy constructor together with type and functionName.
     */
    public int contentID;

    /** equation component type:
    @see EquationI
    */
    public int type;


    /** true if the equation element describes a function,
    for instance,<br> <code>log(x + 2)</code> vs. <code>x log y</code> */
    public boolean  functionName = false;

    /**
     * Extent of the item. setNextPoint overwrites height with a non-zero dumped line height and
     * adds this item's size into its container's width and height.
     */
    double width = 0.0;
    double height = 0.0;

    // global properties for this equation
    EquationProperties equation;

    // the equation origin in points
    Coords origin;
    /**
     * Raw Vector of child EquationItemProperties. It stays null until the first addItem, so every
     * traversal treats null as zero children.
     */
    Vector equationList = null; //EquationItemProperties
    /**
     * Not set by addItem, so the tree is linked upward separately. The ancestor walks (depth,
     * root, getAncestor, parentInProgress) stop when this is null.
     */
    EquationItemProperties parent = null;
    boolean lineBreak = false;
    private int charPosition;
    /**
     * Starts as horizontal left-to-right until setTextFlow changes it.
     */
    private TextFlow textFlow = TextFlow.HOR_LTR;
    public boolean isRuby = false;
    /**

    @undocumented basic initialization
    */
    public EquationItemProperties() { }

    /**
     * Copies only the identity fields. Geometry, children, parent, origin and the shared equation
     * reference start empty or null, so the copy must be attached and laid out before it is drawn
     * or shifted.
     */
    public EquationItemProperties(EquationItemProperties itemProps)
    {
        contentID = itemProps.contentID;
        type = itemProps.type;
        functionName = itemProps.functionName;
    }


    /**
     * Entry point of the alignment pass. Whatever the scan below finds, the actual work is always
     * delegated to fitTextItem on this item.
     */
    void fitText()
    {
        int nItems = 0;
        EquationItemProperties eItem;

        EquationItemProperties maxItem = null;

        if (equationList != null)
            nItems = equationList.size();

        for (int i = 0; i < nItems; i++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);
            if (eItem.allChildrenLinear() == false)
            {
                if (maxItem == null)
                    maxItem = eItem;
                else
                if (eItem.height > maxItem.height)
                    maxItem = eItem;
            }
        }
        fitTextItem();
    }


    /**
    An equation element may include nested elements.
    The entire group is enclosed in a bounding box. The dimensions of this bounding box may be influenced
    by overlap from subscript, superscript, and delimiter characters given the advance width and line spacing
    of a particular font, among other factors.  fitTextItem provides the opportunity to produce a superior
    layout vs. independent layout of these nested items. The resulting improvement is visually more pleasing
    output.  The fitTextItem method is overridden for each element of the equation where enhanced layout is
    desired.
    */
    void fitTextItem()
    {
        int nItems = 0;
        EquationItemProperties eItem;

        EquationItemProperties maxItem;
        // The tallest child whose subtree holds a non-linear part is taken before any child is
        // refitted, and it becomes the reference the linear siblings are aligned to.
        maxItem = maxItem(true);

        if (equationList != null)
            nItems = equationList.size();


        for (int i = 0; i < nItems; i++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);
            // Children with non-linear content are fitted first, depth-first, so their own parts
            // are settled before the linear siblings are aligned around them.
            if (eItem.allChildrenLinear() == false)
                eItem.fitTextItem();
        }

        /*
        * shift the linear nodes to align with the maximum size item
        */

        double shiftY = 0.0;
        EquationItemProperties lastItem = null;

        // Fractions and arrays return here after their children have been fitted, so their linear
        // children are never base-aligned by this method.
        if (isFraction())
            return;

        if (isArray())
            return;

        for (int i = 0; i < nItems; i++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);

            /*
            * shift to align bases
            */
            if (maxItem != null && eItem.allChildrenLinear())
            {
                // A script that follows a non-delimiter sibling takes the same vertical shift as
                // the last aligned sibling, so it stays attached to its base. A script that
                // follows a delimiter, or comes first, is left in place.
                if (eItem.isSuperscript()  || eItem.isSubscript())
                {
                    if (lastItem != null && !lastItem.isDelimiter())
                    {
                        // shift the subscript or superscript item
                        Coords subSuperShift = new Coords(0.0, shiftY);
                        eItem.shift(subSuperShift);
                    }
                }
                else
                    shiftY = eItem.alignToItemRelative(maxItem);
            }
            // lastItem is updated for every child, linear or not, so the delimiter test always
            // looks at the immediately preceding sibling.
            lastItem = eItem;
        }
    }

    /**
    An equation element may include nested elements.
    The entire group is enclosed in a bounding box. The dimensions of this bounding box may be influenced
    by overlap from subscript, superscript, and delimiter characters given the advance width and line spacing
    of a particular font, among other factors.  fitText provides the opportunity to produce a superior
    layout vs. independent layout of these nested items. The resulting improvement is visually more pleasing
    output.  The fitText method is overridden for each element of the equation where enhanced layout is
    desired.
    */
    public void fitText(EquationItemProperties rootItem, double shiftY)
    {
        int eListSize = 0;
        EquationItemProperties eItem;

        // The hook decides whether this subtree moves at all. The default answers true; when it
        // answers false, neither this item nor any descendant is touched.
        boolean fit = fitTextItem(rootItem);

        if (!fit)
            return;

        // shift current item
        origin.y += shiftY;

        if (equationList != null)
            eListSize = equationList.size();


        for (int ind = 0; ind < eListSize; ind++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            eItem.fitText(rootItem, shiftY);
        }
    }


    boolean fitTextItem(EquationItemProperties rootItem)
    {
        return true;
    }


    void center()
    {
        int eListSize = 0;
        EquationItemProperties eItem;

        // Pre-order: the item centers itself through the hook before its children are centered, so
        // children see the parent's final position.
        centerItem();

        if (equationList != null)
            eListSize = equationList.size();


        for (int ind = 0; ind < eListSize; ind++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            eItem.center();
        }
    }


    void centerItem()
    {
    }


    void draw()
    {
        int size = 0;

        // Own text is drawn before any child, and the fraction line is drawn after all children.
        Vector txtList = getTextList();

        if (txtList != null)
            size = txtList.size();

        if (size > 0 && txtList != null)
        {
            equation.layoutsSetMoveTo(txtList);

            //
            // set char type
            //
            if (parent != null) {
                // Only the first layout of the list is tagged, with the parent's type rather than
                // this item's. A root item without a parent leaves the tag untouched.
                setEquationType(txtList, parent.type);
            }
            // Every item is placed with the whole equation's origin, width and height, not with
            // its own origin.
            equation.layout.dumpFittedText(txtList, -1.0, true, false, false, 0.0, this.equation.origin, this.equation.widthValue, this.equation.heightValue, null);
        }

        // draw the subitem
        int eListSize = 0;
        EquationItemProperties eItem;

        if (equationList != null)
            eListSize = equationList.size();

        for (int ind = 0; ind < eListSize; ind++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            eItem.draw();
        }

        if (isFraction())
            drawLine();
    }


    public void drawLine()
    {
    }


    /**
     * Precondition: lTextList is non-empty, because firstElement throws on an empty Vector. draw
     * only calls this after checking that the size is greater than zero.
     */
    private void setEquationType(Vector lTextList, int type)
    {
        TextLayout layout = null;
        if (lTextList != null) {
            layout = (TextLayout)lTextList.firstElement();
            layout.textProps.equType = type;
        }
    }


    /**
     * True only if this item's own hook and every descendant's hook report linear. The walk is
     * depth-first and stops at the first non-linear child. With no hooks overridden, any tree is
     * linear because fitItemIsLinear defaults to true.
     */
    boolean allChildrenLinear()
    {
        boolean linear = true;

        int eListSize = 0;
        int ind = 0;

        EquationItemProperties eItem;

        linear = fitItemIsLinear();

        if (linear == false)
            return false;

        if (equationList != null)
            eListSize = equationList.size();

        while (linear == true && ind < eListSize)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            linear = eItem.allChildrenLinear();
            ind++;
        }

        return linear;
    }


    boolean fitItemIsLinear()
    {
        boolean linear = true;

        return linear;
    }


    void shift(double x, double y)
    {
         Coords moveXY = new Coords(x, y);
         shift(moveXY);
    }


    /**
     * A zero move returns before anything is touched. Otherwise the origin and the item's laid-out
     * text on the page both move, and the same delta is applied recursively to every descendant,
     * so a whole subtree moves as one block.
     */
    void shift(Coords adjust)
    {
        Vector txtList = getTextList();

        if (adjust.x == 0.0 && adjust.y == 0.0)
            return;

        origin.x += adjust.x;
        origin.y += adjust.y;

        if (txtList != null && txtList.size() > 0)
            equation.layout.page.adjustText(txtList, adjust.x, adjust.y, -1, true);

        int eListSize = 0;
        EquationItemProperties eItem;

        if (equationList != null)
            eListSize = equationList.size();

        for (int ind = 0; ind < eListSize; ind++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            eItem.shift(adjust);
        }
    }


    public LineMetrics getLineMaxMetrics() {
        return null;
    }

    public int getCharPosition() {
        return charPosition;
    }

    /**
     * Text is emitted first because the next point depends on where the page cursor ends up. A
     * text run nested inside an active container does not dump its own text, since the container's
     * getTextRuns gathers it.
     */
    Coords setNextPoint()
    {
        double lineHeight = 0.0;
        boolean dumpTextFlag = false;

        /*
        * dump any text that might be associated with this equation item
        * before setting the next point
        */

        Coords point = origin.copy();

        if (isTextRun() == false)
            dumpTextFlag = true;

        else
        if (equation.activeItemStack.isEmpty())
            dumpTextFlag = true;

        if (dumpTextFlag)
        {
            lineHeight = dumpText();
            if (equation.pageBreakPending)
            {
                // do not set the point if there is a page advance pending
                return point;
            }
        }

        //
        // set the next point in the appropriate equation layout context
        // this is delimited by the advance from the last item
        //

        if (lineHeight != 0.0 || isTextRun())
        {
            // isTextRun() ensures that the text cursor
            // is left in appropriate location after text run dump

            point = equation.layout.page.getCurrentPoint();
        }

        // The container is whichever item is on top of the shared active item stack, so the caller
        // must push the enclosing item before laying out its parts.
        EquationItemProperties container = null;
        if(!equation.activeItemStack.empty()) {
            container = equation.activeItemStack.peek();
        }
        // set the current point
        switch (type)
        {
            // Numerator: x starts at the origin plus the container's advance (the default advance
            // is the width). For example, width 20 and height 12 in a container of size 15 by 0
            // give point.x = origin.x + 20, point.y moved down by 12, and a container of size 20
            // by 12.
            case 2: // numerator
            {
                point.x = origin.x;
                if (container != null) {
                    point.x += container.advanceWidth(width);
                }

                if (lineHeight != 0.0) {
                    height = lineHeight;
                }

                if (container != null)
                {
                    double newHeight = container.advanceHeight(2, height);
                    if (newHeight != 0.0) {
                        height = newHeight;
                    }

                    // The y move uses newHeight even when it is zero, while height keeps its
                    // earlier value in that case.
                    point.y += newHeight;
                }

                if (container != null)
                {
                    container.width = Math.max(width, container.width);
                    container.height += height;
                }
                break;
            }

            case 3: // denominator
            {
                // Denominator: the point is reset to this item's origin, discarding any cursor
                // position taken above.
                point = origin.copy();

                if (lineHeight != 0.0) {
                    height = lineHeight;
                }

                if (container != null)
                {
                    // Linear and skewed fractions place the parts side by side, so widths add.
                    // Stacked fractions take the wider part. For example, a 20 by 12 container
                    // after its numerator and a 25 by 10 denominator become 25 by 22 when stacked.
                    if (container.isSkewed() || container.isLinear()) {
                            container.width += width;
                    }
                    else
                        container.width = Math.max(width, container.width);

                    if (container.isLinear())
                    {
                        // For linear fractions the height is the larger of the two parts. Unlike
                        // the numerator case, the advance is asked of this item, not of the
                        // container.
                        container.height = Math.max(container.height,
                                                    advanceHeight(3, height));
                    }
                    else
                        container.height += height;
                }

                break;
            }

            // Subscript and superscript keep the origin's y. With a container, the container
            // absorbs the script through the two-argument setNextPoint, which by default leaves
            // the point unchanged.
            case 5: // subscript
            case 6: // superscript
            {
                point.y = origin.y;

                if (lineHeight != 0.0) {
                    height = lineHeight;
                }

                // super and sub scripts do not advance the line width of their container
                if (container != null) {
                    point = container.setNextPoint(point, this);
                }
                else
                {
                    // this deals with the weirdness inherent in spacing a log
                    if (equationList != null)
                    {
                        // Without a container, x moves past this item's width only when its first
                        // child has children of its own.
                        if (equationList.size() >= 1)
                        {
                            EquationItemProperties eItem =
                                (EquationItemProperties) equationList.elementAt(0);
                            if (eItem.isComposite())
                                point.x += width;
                        }
                    }
                }
                break;
            }

            default:
                break;
        }

        // Every path that does not stop for a page break ends by moving the page's current point
        // to the computed point.
        equation.layout.page.setCurrentPoint(equation.layout, point);
        return point;
    }

    /**
     * Default container behaviour for a script: the width grows by the script's width and the
     * height becomes the larger of the two. For example, a 20 by 12 container with a 6 by 8 script
     * becomes 26 by 12. The point is returned unchanged.
     */
    Coords setNextPoint(Coords pointIn, EquationItemProperties eqItem)
    {
        // do not change the y value for a superscript or subscript
        // based on the height change of the eqItem parameter

        width += eqItem.width;
        height = Math.max(eqItem.height, height);

        return pointIn;
    }

    /**
     * Largest depth below the baseline over the list, taken from font metrics. Layouts without
     * textProps are skipped, and an empty list gives 0.0.
     */
    double maxDescender(Vector txtList, int overlayType)
    {
        TextLayout layout;
        double descender = 0.0;
        float lnBottom;
        double loweredBy = 0.0;

        for (int i = 0; i < txtList.size(); i++)
        {
            layout = (TextLayout) txtList.elementAt(i);

            lnBottom = layout.lineBottom;

            // loweredBy keeps the last negative position met so far in the list. Subtracting it
            // makes lowered text reach further down.
            if (layout.textProps != null)
            {
                if (layout.textProps .getPosition() < 0)
                    loweredBy = (double) layout.textProps .getPosition();
            }

            if (layout.textProps != null)
            {
                double belowBaseLineMatrix = 0.0;

                // overlay types 2 and 3 use the plain descender
                if (overlayType == 2 ||
                    overlayType == 3)
                {
                    belowBaseLineMatrix = layout.textProps.maxDescender;
                }
                else
                {
                    // For example, maxDescender 4, lineGap 1 and a position of -3 give 4 + 1 + 3 =
                    // 8.
                    belowBaseLineMatrix = layout.textProps.maxDescender +
                        layout.textProps.lineGap;
                    belowBaseLineMatrix -= loweredBy;
                }
                descender = Math.max(descender, belowBaseLineMatrix);
            }
        }
        return descender;
    }


    /**
     * With matrixDesc false, depth is measured from the laid-out boxes; with true, from the font
     * metrics plus line gap. Either way the loweredBy rule of the other overload applies, and an
     * empty list gives 0.0.
     */
    double maxDescender(Vector txtList, boolean matrixDesc)
    {
        TextLayout layout;
        double descender = 0.0;
        float lnBottom;
        double loweredBy = 0.0;

        for (int i = 0; i < txtList.size(); i++)
        {
            layout = (TextLayout) txtList.elementAt(i);

            lnBottom = layout.lineBottom;

            if (layout.textProps != null)
            {
                if (layout.textProps.getPosition() < 0)
                    loweredBy = (double) layout.textProps.getPosition();
            }

            if (matrixDesc == false)
            {
                // Box form: for example, lineBottom 110, baseline y 100 and a position of -2 give
                // 112 - 100 = 12.
                lnBottom -= loweredBy;
                descender = Math.max(descender, (lnBottom - layout.point.y));
            }
            else
            if (layout.textProps != null)
            {
                double belowBaseLineMatrix = layout.textProps.maxDescender +
                    layout.textProps.lineGap;
                belowBaseLineMatrix -= loweredBy;
                descender = Math.max(descender, belowBaseLineMatrix);
            }
        }
        return descender;
    }


    /**
     * Largest line gap in the list, or 0.0 when the list is empty. Every layout must have
     * textProps, because it is read without a null check.
     */
    double maxLineGap(Vector txtList)
    {
        TextLayout layout;
        double descender = 0.0;

        for (int i = 0; i < txtList.size(); i++)
        {
            layout = (TextLayout) txtList.elementAt(i);
            descender = Math.max(descender, layout.textProps.lineGap);
        }
        return descender;
    }


    /**
     * Largest height above the baseline. With matrix false it is the distance from the baseline
     * point up to lineTop in page coordinates; with true it is the font ascender.
     */
    double maxAscender(Vector txtList, boolean matrix)
    {
        TextLayout layout;
        double ascender = 0.0;
        float lntop;

        for (int i = 0; i < txtList.size(); i++)
        {
            layout = (TextLayout) txtList.elementAt(i);

            lntop = layout.lineTop;

            if (matrix == false)
            {
                if (layout.textProps != null)
                {
                    if (layout.textProps.getPosition() > 0)
                        lntop -= layout.textProps.getPosition();
                }
                ascender = Math.max(ascender, (layout.point.y -
                                              layout.lineTop));
            }
            else
            if (layout.textProps != null)
            {
                double asc = layout.textProps.maxAscender;

                // Raised text adds its positive position. For example, ascender 9 and position 3
                // give 12.
                if (layout.textProps.getPosition() > 0)
                    asc += layout.textProps.getPosition();

                ascender = Math.max(ascender, asc);
            }
        }
        return ascender;
    }


    public void addItem(EquationItemProperties eItem)
    {
        // The list is created on first use. Duplicates are appended again, and the child's parent
        // link is not set here.
        if (equationList == null)
            equationList = new Vector();

        if (equationList != null)
            equationList.addElement(eItem);
    }


    /**
        get an entire equation possibly consisting of multiple text runs
        from this item
    */

    Vector getTextRuns()
    {
        int nItems = 0;
        // With no children, the item's own text list is returned, which may be null. With
        // children, only the children's text is collected and the item's own list is dropped.
        Vector newList = getTextList();
        int j;

        if (equationList != null)
        {
            nItems = equationList.size();
            newList = new Vector();
        }

        for (int i = 0; i < nItems; i ++)
        {
            EquationItemProperties eItem =
                (EquationItemProperties) equationList.elementAt(i);

            if (eItem != null)
            {
                // find out if it is a character object or equation object
                // characters objects may be children of accent or other some overlay nodes

                if (eItem.parent != null &&
                    (eItem.parent.isEqOverlay() ||
                     eItem.parent.isAccent() ||
                     eItem.parent.isEqPhonetic()) &&
                    eItem.equationList != null)
                {
                    eItem = (EquationItemProperties) eItem.equationList.elementAt(0);
                }

                if (eItem.isTextRun())
                {
                    for (j = 0; j < eItem.getTextList().size(); j++)
                        newList.addElement(eItem.getTextList().elementAt(j));
                }
            }
        }
        return newList;
    }


    /* complete the text array associated with a particular equation item and its children */
    void completeTextRun(Vector outList)
    {
        Vector txtList;
        TextLayout tLayout;
        int ind = 0;
        int i;

        EquationItemProperties eItem;
        int nItems = 0;

        txtList = getTextList();

        if (txtList != null && txtList.size() > 0)
        {
            for (i = 0; i < txtList.size(); i++)
            {
                tLayout = (TextLayout) txtList.elementAt(i);
                outList.addElement(tLayout);
            }
        }

        if (equationList != null)
            nItems = equationList.size();

        while (ind < nItems)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            eItem.completeTextRun(outList);
            ind++;
        }
    }


    /**
     * Horizontal counterpart of shift. There is no early return on zero: the origin is only
     * changed for a non-zero amount, but the text adjustment and the recursion into all
     * descendants still run.
     */
    void justify(double amount)
    {
        Vector txtList = getTextList();

        if (amount != 0.0)
            origin.x += amount;

        if (txtList != null && txtList.size() > 0)
            equation.layout.page.adjustText(txtList, amount, 0, -1, true);

        EquationItemProperties eItem;
        int nItems = 0;

        if (equationList != null)
            nItems = equationList.size();

        for (int ind = 0; ind < nItems; ind++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            eItem.justify(amount);
        }
    }


    double dumpText()
    {
        Coords pointCurrent = equation.layout.page.getCurrentPoint();
        Vector newTxtList = null;
        double lineHeight = 0.0;

        LayoutBox eqBox = equation.layout.currentLayoutBox();

        newTxtList = getTextRuns();

        /*** get line metrics for text items that may break across pages *****/

        if (newTxtList != null && newTxtList.size() > 0)
        {
            TextLayout layout = (TextLayout) newTxtList.elementAt(0);

            // The first layout's metrics and paragraph spacing decide the line height used for the
            // page-break test, before any text is written.
            lineHeight = layout.height();

            /**** compute the line height using the text extent, fonts and
                  current line spacing options *****/

            /* the line height may be smaller than the sum of the font metrics
               for a series of new lines as the last char on the new line may
               not descend below the baseline */

            lineHeight = layout.paragraph.computeSpacing((float) lineHeight,
                                        layout.textProps.maxAscender,
                                        layout.textProps.maxDescender,
                                        layout.textProps.lineGap,
                                        layout.getTxtEffectExtent());
        }


        /**** perform waterfall break if required ****/
        equation.pageBreakPending =
            equation.layout.page.pageBreak(pointCurrent.y, lineHeight, false);

        if (equation.pageBreakPending)
        {
            // do not dump text during waterfall cycle
            // this should not occur under normal circumstances
            // as pageBreak should reset screen point

            return 0.0;
        }

        if (newTxtList != null)
        {
            // The returned height of the text actually written replaces the estimate above. When
            // there are no runs, the result stays 0.0.
            lineHeight = equation.layout.dumpText(newTxtList, false);
        }

        if (isNumerator() || isDenominator())
        {
            int eqType = type;
            boolean descend = false;

            float maxDescender = equation.savedPrevDesc;

            EquationItemProperties container = null;

            // descend is true only when the enclosing container is a stacked fraction, neither
            // linear nor skewed. Only then do the parts feed the descender stack.
            if (equation.activeItemStack.size() > 0) {
             container = equation.activeItemStack.peek();
            if (container.isFraction()) {
                 if (!container.isLinear() && !container.isSkewed() ){
                   descend = true;
                 }
             }
            }

            // A numerator of a stacked fraction pushes a descender: the layout's last maximum if
            // it is non-zero, otherwise the font descender of the first layout in this item's full
            // text run.
            if (eqType == 2 && descend == true)
            {
                eqBox.updateLineCount();

                if (equation.layout.prevMaxDescender == 0.0)
                {
                    Vector allText = new Vector();
                    completeTextRun(allText);

                    if (!allText.isEmpty())
                    {
                        TextLayout txtLayout = (TextLayout) allText.firstElement();

                        if (txtLayout != null)
                            equation.descenderStack.push(new Double(txtLayout.textProps.maxDescender));
                    }
                }
                else
                    equation.descenderStack.push(new Double(equation.layout.prevMaxDescender));
            }


             Double value = new Double(0.0);

             // The matching denominator pops the entry, and lineCount becomes the number of
             // stacked fractions still open on the stack.
             if (eqType == 3 && descend == true) {
                        if (!equation.descenderStack.isEmpty()) {
                         value = equation.descenderStack.pop();
                         equation.lineCount = ((equation.descenderStack.size()));
                        }
             }
             // Whatever is left on top of the stack, pushed by an enclosing fraction, overrides
             // the saved value. With an empty stack, savedPrevDesc is used.
             if (!equation.descenderStack.empty())  {
                value = equation.descenderStack.peek();
                maxDescender = value.floatValue();
             }

             equation.layout.prevMaxDescender = maxDescender;

       }else  {
            float maxDescender = equation.savedPrevDesc;

            // Outside fraction parts, an open stacked fraction still fixes the descender through
            // the top of the stack.
            if (!equation.descenderStack.empty()) {
                Double value = equation.descenderStack.peek();
                maxDescender = value.floatValue();
            }
            else {
            EquationItemProperties parent = parentInProgress(1);
            if (parent != null) {
                if (!parent.isLinear() && !parent.isSkewed()) {
                }
            }
             // The nearest strict ancestor of type 19 is used below. With no textProps on the
             // equation, the saved descender is kept.
             parent = parentInProgress(19);
             TextProperties tp = equation.textProps;
             float tmaxd = 0.0f;
            if(tp != null){
                // For Asian languages, a language code containing "ja" keeps the saved descender,
                // while the East Asian hint uses the font descender. Otherwise tmaxd stays 0.
                if (tp.isAsianLang()) {
                     if (tp.getAsianLang().contains("ja")) {
                         tmaxd = maxDescender;
                     }
                     else if (tp.isHintEastAsia()) {
                         tmaxd = tp.maxDescender;
                     }
                }
                    // Under a phonetic ancestor in horizontal layout, ruby text reuses the
                    // layout's previous maximum descender. With vertical writing the saved
                    // descender is kept. A vertical page without vertical writing keeps the value
                    // chosen for the language.
                    if (parent != null && parent.isEqPhonetic()) {
                        if(!tp.verticalWriting && !(equation.layout.page.isVertical())){
                            EquationPhonetic epp = (EquationPhonetic) parent;
                            if (tp.isRuby) {
                                tmaxd = equation.layout.prevMaxDescender;
                            }
                        }
                        else if(tp.verticalWriting){
                            tmaxd = maxDescender;
                        }
                        maxDescender = tmaxd;
                    }
                    else if(parent == null && isEqPhonetic()){
                        if(!tp.verticalWriting && !(equation.layout.page.isVertical())){
                            EquationPhonetic epp = (EquationPhonetic) this;
                            if (tp.isHintEastAsia()) {
                                tmaxd = tp.maxDescender;
                            }
                            else {
                                tmaxd = 0.0f;
                            }
                        }
                        else if(tp.verticalWriting){
                            tmaxd = maxDescender;
                        }
                        maxDescender = tmaxd;
                    }
            }
            }
            equation.layout.prevMaxDescender  = maxDescender;
       }
       return lineHeight;
    }


    /**
     * Nearest strict ancestor with the given type code, or null. The item itself is never matched.
     */
    private EquationItemProperties parentInProgress(int eqType)
    {
        for(EquationItemProperties item = parent; item != null; item = item.parent) {
            if (item.type == eqType) {
                return item;
            }
        }
        return null;
    }


    /**
     * The item counts as level 1, so an item without a parent gives 1 and a grandchild of a top
     * item gives 3.
     */
    int depth()
    {
        EquationItemProperties ancestor = parent;
        int level = 1;
        while (ancestor != null)
        {
            level++;
            ancestor = ancestor.parent;
        }
        return level;
    }


    /**
     * Pre-order walk that records the deepest level seen into the shared maxEqDepth, with the
     * starting item at level 1.
     */
    private int maxDepth(int currentDepth)
    {
        int eSize = 0;
        EquationItemProperties eItem;
        currentDepth++;

        if (equationList != null)
            eSize = equationList.size();

        equation.maxEqDepth =
            Math.max(equation.maxEqDepth, currentDepth);

        for (int i = 0; i < eSize; i++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);
            eItem.maxDepth(currentDepth);
        }
        return equation.maxEqDepth;
    }


    int maxDepth()
    {
        // maxEqDepth is not reset here, so the result is the larger of any value already stored
        // and this subtree's depth. For an item with a child that has a child, it is at least 3.
        maxDepth(0);
        return equation.maxEqDepth;
    }


    /**
     * Tracing the loop: for a chain item, P, G with G at the top, ancestor becomes G (last = G)
     * and then null, so G is returned. For an item directly under the top, or without a parent,
     * the result is null.
     */
    EquationItemProperties root()
    {
        EquationItemProperties ancestor = parent;
        EquationItemProperties last = null;

        while (ancestor != null)
        {
            ancestor = ancestor.parent;
            if (ancestor != null)
                last = ancestor;
        }
        return last;
    }


    /**
     * True when every strict ancestor has the target type, and also when there is no parent at
     * all. The first mismatch returns false.
     */
    boolean ancestorsCommonType(int targetType)
    {
        EquationItemProperties ancestor = parent;
        while (ancestor != null)
        {
            if (ancestor.type != targetType)
                return false;

            ancestor = ancestor.parent;
        }
        return true;
    }


    /**
     * Same upward search as parentInProgress, but reachable from outside the class: the nearest
     * strict ancestor of the type, or null.
     */
    EquationItemProperties getAncestor(int targetType)
    {
        EquationItemProperties ancestor = parent;
        while (ancestor != null)
        {
            if (ancestor.type == targetType)
                return ancestor;

            ancestor = ancestor.parent;
        }
        return null;
    }


    /**
     * Pre-order: each item runs its stretch hook before its children are stretched.
     */
    void verticalStretch()
    {
        int eListSize = 0;
        EquationItemProperties eItem;

        stretch();

        if (equationList != null)
            eListSize = equationList.size();


        for (int ind = 0; ind < eListSize; ind++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(ind);
            eItem.verticalStretch();
        }
    }


    void stretch()
    {
    }


    /**
     * Rebuilds the flattened pre-order text run on every call. An index past the end gives null,
     * and ind must not be negative.
     */
    TextLayout textLayoutAt(int ind)
    {
        TextLayout txtLayout = null;

        Vector textRun = new Vector();
        completeTextRun(textRun);

        if (textRun.size() > 0 && ind < textRun.size())
            txtLayout = (TextLayout) textRun.elementAt(ind);

        return txtLayout;
    }


    /**
     * Vertical center of the box. For example, origin.y 100 and height 20 give 110; a fraction
     * with a reference ascender of 8 gives 114.
     */
    double midPointY()
    {
        double midPoint = origin.y + height/2.0;

        if (equation.lastLayoutRef != null && isFraction())
            midPoint += equation.lastLayoutRef.maxLineAscender/2.0f;

        return midPoint;
    }


    double itemMidPointY()
    {
        double midPoint = origin.y + height/2.0;
        return midPoint;
    }


    /**
     * Topmost lineTop over the whole subtree's text, or Double.MAX_VALUE when there is no text.
     */
    double minY()
    {
        double minY = Double.MAX_VALUE;
        Vector textRun = new Vector();
        completeTextRun(textRun);

        for (int i = 0; i < textRun.size(); i++)
        {
            TextLayout txtLayout = (TextLayout) textRun.elementAt(i);
            minY = Math.min(minY, txtLayout.lineTop);
        }
        return minY;
    }


    /**
     * Lowest lineBottom over the whole subtree's text, or 0.0 when there is no text.
     */
    double maxY()
    {
        double maxY = 0.0;
        Vector textRun = new Vector();
        completeTextRun(textRun);

        for (int i = 0; i < textRun.size(); i++)
        {
            TextLayout txtLayout = (TextLayout) textRun.elementAt(i);
            maxY = Math.max(maxY, txtLayout.lineBottom);
        }
        return maxY;
    }

    public TextFlow getTextFlow() {
        return textFlow;
    }
    public void setTextFlow(TextFlow txtFlow) {
        textFlow = txtFlow;
    }

    /**
    true if the item has children and all of them are of type 0
    */
    boolean allText()
    {
        int i;
        EquationItemProperties eItem;

        boolean allText = false;
        int count = 0;


        if (equationList != null)
         count = equationList.size();

        i = 0;
        while (i < count)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);

            if (eItem.type != 0) {
                allText = false;
                break;
            } else
                allText = true;
            i++;
        }

        return allText;
    }


    boolean itemIsLinear()
    {
        int eSize = 0;
        EquationItemProperties eItem;
        boolean linearCheck = false;

        // A stacked fraction is non-linear at once. Any other item is linear unless a descendant
        // is not, and the loop stops at the first non-linear child.
        if (isFraction() && isLinear() == false && isSkewed() == false)
            return false;

        else
            linearCheck = true;   // this is not really accurate to a fraction

        // check children
        if (equationList != null) 
            eSize = equationList.size();
        
        for (int i = 0; i < eSize; i++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);

            linearCheck = eItem.itemIsLinear();

            if (linearCheck == false)
                break;
        }

        return linearCheck;
    }


    Vector getTextList()
    {
        return null;
    }


    double advanceWidth(double width)
    {
        return width;
    }


    double advanceHeight(int type, double height)
    {
        return height;
    }


    boolean isLinear()
    {
        return false;
    }


    boolean isSkewed()
    {
        return false;
    }


    double getMaxDescender()
    {
        return 0.0;
    }


    double getPrevDescender()
    {
        return 0.0;
    }


    /**
     * True when the item has at least one child.
     */
    private boolean isComposite()
    {
        boolean composite = false;

        if (equationList != null)
            if (equationList.size() >= 1)
                composite = true;
        return composite;
    }


    /**
        Determination of the lowest vertical drawing position such that
        the resulting drawing exhibits balance about its center

    */
    double balancePoint(TextLayout txtLayout)
    {
        double bPoint = 0.0;

        // A subscript with a children list takes the balance point of its first child,
        // recursively. That list must be non-empty, since firstElement throws on an empty Vector.
        if (isSubscript() && equationList != null)
        {
            EquationItemProperties eItem;

            // get the point of balance for a single item
            eItem = (EquationItemProperties) equationList.firstElement();
            return eItem.balancePoint(txtLayout);
        }
        bPoint = origin.y + height/2.0;

        return bPoint;
    }


   /**
        Determination of the baseline adjustment required due to
        superscript or subscript elements

        Base line adjustment applies to a type only once per equation
    */
    double adjustBaseline(double baseLineHeight, TextLayout txtlayout)
    {
        // A phonetic item with children delegates to its first child. Every other item needs no
        // baseline shift and returns 0.0.
        if (isEqPhonetic() && equationList != null)
        {
            EquationItemProperties eItem;

            // delegate to the first child item
            eItem = (EquationItemProperties) equationList.firstElement();
            return eItem.adjustBaseline(baseLineHeight, txtlayout);
        }
        double shiftY = 0.0;

        // initial cut -- horizontal text only
        return shiftY;
    }


    double baseLine()
    {
        Vector txtList = new Vector();

        // A subscript with children reports its first child's baseline, recursively.
        if (isSubscript())
        {
            EquationItemProperties eItem = null;
            if (equationList != null)
            {
                if (equationList.size() > 0)
                {
                    eItem = (EquationItemProperties) equationList.firstElement();
                    return eItem.baseLine();
                }
            }
        }

        // Otherwise the baseline is the y of the first layout in the subtree's flattened text, or
        // -1.0 when there is none.
        completeTextRun(txtList);

        if (txtList.size() > 0)
        {
            TextLayout txtLayout = (TextLayout) txtList.elementAt(0);
            return txtLayout.point.y;
        }
        return -1.0;
    }


    boolean isAccent()
    {
        return false;
    }


    boolean isEqOverlay()
    {
        return false;
    }

    boolean isEqCombined() {
        return false;
    }

    boolean isEqEmphasisMark() {
        return false;
    }

    boolean isEqPhonetic() {
        return false;
    }


    boolean isTextRun()
    {
        return false;
    }


    boolean isFraction()
    {
        return false;
    }


    boolean isFunction()
    {
        return false;
    }


    /**
     * Type code 2 marks a numerator, matching the numerator case in setNextPoint.
     */
    boolean isNumerator()
    {
        if (type == 2)
            return true;

        return false;
    }


    /**
     * Type code 3 marks a denominator.
     */
    boolean isDenominator()
    {
        if (type == 3)
            return true;

        return false;
    }


    boolean isDelimiter()
    {
        return false;
    }


    /**
     * Type code 5 marks a subscript.
     */
    boolean isSubscript()
    {
        if (type == 5)
            return true;

        return false;
    }


    /**
     * Type code 6 marks a superscript.
     */
    boolean isSuperscript()
    {
        if (type == 6)
            return true;

        return false;
    }


    boolean isMatrix()
    {
        return false;
    }


    boolean isArray()
    {
        return false;
    }


    boolean isElement()
    {
        return false;
    }


    boolean isMatrixRow()
    {
        return false;
    }


    boolean isNaryOperator()
    {
        return false;
    }


    boolean isRadical()
    {
        return false;
    }


    boolean isLimit()
    {
        return false;
    }


    String getFractionType()
    {
        return null;
    }


    boolean isUnderOver()
    {
        return false;
    }


    boolean isGroupChar()
    {
        return false;
    }


    void setPrevMaxDescender(double maxDescender)
    {
    }


    EquationItemProperties denominator()
    {
        return null;
    }


    boolean hideSubscript()
    {
        return false;         // default sub scripts are shown
    }


    boolean hideSuperscript()
    {
        return false;    // default superscripts are shown
    }


    public int childCount()
    {
        int count = 0;

        if (equationList != null)
            count = equationList.size();

        return count;
    }


    /**
     * Returns the downward move that centers this item vertically against rootItem. For example,
     * rootItem height 30 and this height 10 give 10; a taller item gives a negative value, and
     * equal heights give 0.0.
     */
    double alignToItem(EquationItemProperties rootItem)
    {
        double eHeight = height;

        double shiftY = 0.0;

        // background elements do not reflect height based on
        // the actual text content
        if (isTextRun())
        {
            // A text run whose height is still zero uses the baseline height of its first layout
            // instead.
            if (eHeight == 0.0)
            {
                TextLayout txtLayout = textLayoutAt(0);
                if (txtLayout != null)
                    eHeight = txtLayout.baselineHeight;
            }
        }

        if (eHeight != rootItem.height) {
               shiftY = (rootItem.height - eHeight)/2.0;
        }
        return shiftY;
    }


    /**
     * Tallest child, keeping the first one on ties. With nonLinear set, only children whose
     * subtree has a non-linear part are considered. Returns null when no child qualifies.
     */
    EquationItemProperties maxItem(boolean nonLinear)
    {
        int nItems = 0;

        EquationItemProperties maxItem = null;
        EquationItemProperties eItem = null;

        if (equationList != null)
            nItems = equationList.size();

        for (int i = 0; i < nItems; i ++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);

            if (nonLinear)
            {
                if (eItem.allChildrenLinear() == false)
                {
                    if (maxItem == null)
                        maxItem = eItem;

                    if (eItem.height > maxItem.height)
                        maxItem = eItem;
                }
            }
            else            // largest character of any type relative to the line metrics
            {
                if (maxItem == null)
                    maxItem = eItem;

                if (eItem.height > maxItem.height)
                    maxItem = eItem;
            }
        }
        return maxItem;
    }


    double alignToItemRelative(EquationItemProperties alignItem)
    {
        int nItems = 0;
        EquationItemProperties eItem;
        Coords shiftY = new Coords(0.0, 0.0);

        if (alignItem == null)
            return 0.0;

        /*
        * shift the linear nodes to align with the maximum size item
        */

        if (equationList != null)
            nItems = equationList.size();
        // A text run first shifts itself, which also moves all its descendants, by its centering
        // offset.
        if (isTextRun())
        {
            shiftY.y = alignToItem(alignItem);
            shift(shiftY);
        }

        double lastY = 0.0;

        for (int i = 0; i < nItems; i++)
        {
            eItem = (EquationItemProperties) equationList.elementAt(i);

            // In a limit, children after the first reuse the previous child's shift, and the
            // second child's shift is cut to three quarters when aligning to a delimiter. For
            // example, a first shift of 8 gives 8, 6, 6 for three children.
            if (isLimit() && i > 0)
            {
                /*
                *   it is less than the case where a delimiter item is
                *   used as the align item
                */
                if (i == 1 && alignItem.isDelimiter())
                    lastY = lastY*0.75;

                shiftY.y = lastY;
            }
            else
                shiftY.y = eItem.alignToItem(alignItem);

            if (shiftY.y != 0.0)
                eItem.shift(shiftY);

            lastY = shiftY.y;
        }
        // Returns the last child's shift, or the item's own shift when it has no children. Zero
        // shifts are not applied but are still recorded.
        return shiftY.y;
    }


    double itemAlign(EquationItemProperties alignTo,
                     EquationItemProperties argument,
                     double shiftY)
    {
        // adjust the position of a superscript to allow the construction of a superscript
        // within a superscript outside the font bounding box

        double y = shiftY;

        // For a superscript, the shift is dropped when the argument has a non-linear child or is
        // itself non-linear, so nested superscripts are not pushed further. Otherwise shiftY
        // passes through unchanged.
        if (isSuperscript())
        {
            if (argument != null)
            {
                EquationItemProperties prevMaxChild = argument.maxItem(true);

                if (prevMaxChild != null || argument.fitItemIsLinear() == false)
                    y = 0.0;
            }
        }
        return y;
    }

    /**
     * True if this item or any descendant has its lineBreak flag set. The search stops at the
     * first hit.
     */
    boolean hasLineBreak()
    {
        int eSize = 0;

        if (lineBreak)
            return true;

        boolean eqlineBreak = false;
        // check children
        if (equationList != null)
            eSize = equationList.size();

        for (int i = 0; i < eSize; i++)
        {
            EquationItemProperties eItem = (EquationItemProperties) equationList.elementAt(i);

            eqlineBreak = eItem.hasLineBreak();

            if (eqlineBreak == true)
                break;
        }

        return eqlineBreak;
    }

    /**
     * Default shading extents return their input unchanged.
     */
    public double shadingMaxWidth(double inval) {
        return inval;
    }
    public double shadingBoxMaxHeight(double inval) {
        return inval;
    }
    double shadingBoxMinX(double invalue) {
        return invalue;
    }
    double shadingBMinY(double rval) {
        return rval;
    }
}
