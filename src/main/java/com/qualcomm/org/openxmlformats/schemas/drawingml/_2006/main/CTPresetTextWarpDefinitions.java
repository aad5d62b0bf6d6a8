/*
 * Stores each preset text-warp definition child of one parsed element in its own public field, one
 * CTPresetTextWarpDefinition per named preset. Child handlers arrive through attachChild. It
 * checks that the child is in namespace 0, matches the child's ElementNames ordinal against a
 * fixed table of cases and calls the matching setter. Any child that matches no case goes to the
 * base class's attachChild. Callers read the fields directly, and a field stays null when its
 * child never appeared.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPresetTextWarpDefinitions extends ElementHandlerDefault
{
    /**
     * Each field holds the whole child handler object, not a copy of its data. It is null until
     * attachChild stores a child with the matching ordinal, and a second child with the same
     * ordinal replaces the first.
     */
    public CTPresetTextWarpDefinition textArchDown ;
    public CTPresetTextWarpDefinition textArchDownPour ;
    public CTPresetTextWarpDefinition textArchUp ;
    public CTPresetTextWarpDefinition textArchUpPour ;
    public CTPresetTextWarpDefinition textButton ;
    public CTPresetTextWarpDefinition textButtonPour ;
    public CTPresetTextWarpDefinition textCanDown ;
    public CTPresetTextWarpDefinition textCanUp ;
    public CTPresetTextWarpDefinition textCascadeDown ;
    public CTPresetTextWarpDefinition textCascadeUp ;
    public CTPresetTextWarpDefinition textChevron ;
    public CTPresetTextWarpDefinition textChevronInverted ;
    public CTPresetTextWarpDefinition textCircle ;
    public CTPresetTextWarpDefinition textCirclePour ;
    public CTPresetTextWarpDefinition textCurveDown ;
    public CTPresetTextWarpDefinition textCurveUp ;
    public CTPresetTextWarpDefinition textDeflate ;
    public CTPresetTextWarpDefinition textDeflateBottom ;
    public CTPresetTextWarpDefinition textDeflateInflate ;
    public CTPresetTextWarpDefinition textDeflateInflateDeflate ;
    public CTPresetTextWarpDefinition textDeflateTop ;
    public CTPresetTextWarpDefinition textDoubleWave1 ;
    public CTPresetTextWarpDefinition textFadeDown ;
    public CTPresetTextWarpDefinition textFadeLeft ;
    public CTPresetTextWarpDefinition textFadeRight ;
    public CTPresetTextWarpDefinition textFadeUp ;
    public CTPresetTextWarpDefinition textInflate ;
    public CTPresetTextWarpDefinition textInflateBottom ;
    public CTPresetTextWarpDefinition textInflateTop ;
    public CTPresetTextWarpDefinition textPlain ;
    public CTPresetTextWarpDefinition textRingInside ;
    public CTPresetTextWarpDefinition textRingOutside ;
    public CTPresetTextWarpDefinition textSlantDown ;
    public CTPresetTextWarpDefinition textSlantUp ;
    public CTPresetTextWarpDefinition textStop ;
    public CTPresetTextWarpDefinition textTriangle ;
    public CTPresetTextWarpDefinition textTriangleInverted ;
    public CTPresetTextWarpDefinition textWave1 ;
    public CTPresetTextWarpDefinition textWave2 ;
    public CTPresetTextWarpDefinition textWave4 ;


    /**
     * Both ids go straight to the ElementHandlerDefault constructor and nothing else is set, so
     * every preset field starts out null.
     */
    public CTPresetTextWarpDefinitions(int namespaceId, ElementNames elementId)
    {
         super(namespaceId, elementId);
    }


    /**
     * Each setter only assigns its field, with no null check and no copy. Passing null clears the
     * preset, and a later call overwrites an earlier one; attachChild is the only caller in this
     * class.
     */
    public void setTextArchDown(CTPresetTextWarpDefinition val)
    {
        textArchDown = val ;
    }

    public void setTextArchDownPour(CTPresetTextWarpDefinition val)
    {
        textArchDownPour = val ;
    }

    public void setTextArchUp(CTPresetTextWarpDefinition val)
    {
        textArchUp = val ;
    }

    public void setTextArchUpPour(CTPresetTextWarpDefinition val)
    {
        textArchUpPour = val ;
    }

    public void setTextButton(CTPresetTextWarpDefinition val)
    {
        textButton = val ;
    }

    public void setTextButtonPour(CTPresetTextWarpDefinition val)
    {
        textButtonPour = val ;
    }

    public void setTextCanDown(CTPresetTextWarpDefinition val)
    {
        textCanDown = val ;
    }

    public void setTextCanUp(CTPresetTextWarpDefinition val)
    {
        textCanUp = val ;
    }

    public void setTextCascadeDown(CTPresetTextWarpDefinition val)
    {
        textCascadeDown = val ;
    }

    public void setTextCascadeUp(CTPresetTextWarpDefinition val)
    {
        textCascadeUp = val ;
    }

    public void setTextChevron(CTPresetTextWarpDefinition val)
    {
        textChevron = val ;
    }

    public void setTextChevronInverted(CTPresetTextWarpDefinition val)
    {
        textChevronInverted = val ;
    }

    public void setTextCircle(CTPresetTextWarpDefinition val)
    {
        textCircle = val ;
    }

    public void setTextCirclePour(CTPresetTextWarpDefinition val)
    {
        textCirclePour = val ;
    }

    public void setTextCurveDown(CTPresetTextWarpDefinition val)
    {
        textCurveDown = val ;
    }

    public void setTextCurveUp(CTPresetTextWarpDefinition val)
    {
        textCurveUp = val ;
    }

    public void setTextDeflate(CTPresetTextWarpDefinition val)
    {
        textDeflate = val ;
    }

    public void setTextDeflateBottom(CTPresetTextWarpDefinition val)
    {
        textDeflateBottom = val ;
    }

    public void setTextDeflateInflate(CTPresetTextWarpDefinition val)
    {
        textDeflateInflate = val ;
    }

    public void setTextDeflateInflateDeflate(CTPresetTextWarpDefinition val)
    {
        textDeflateInflateDeflate = val ;
    }

    public void setTextDeflateTop(CTPresetTextWarpDefinition val)
    {
        textDeflateTop = val ;
    }

    public void setTextDoubleWave1(CTPresetTextWarpDefinition val)
    {
        textDoubleWave1 = val ;
    }

    public void setTextFadeDown(CTPresetTextWarpDefinition val)
    {
        textFadeDown = val ;
    }

    public void setTextFadeLeft(CTPresetTextWarpDefinition val)
    {
        textFadeLeft = val ;
    }

    public void setTextFadeRight(CTPresetTextWarpDefinition val)
    {
        textFadeRight = val ;
    }

    public void setTextFadeUp(CTPresetTextWarpDefinition val)
    {
        textFadeUp = val ;
    }

    public void setTextInflate(CTPresetTextWarpDefinition val)
    {
        textInflate = val ;
    }

    public void setTextInflateBottom(CTPresetTextWarpDefinition val)
    {
        textInflateBottom = val ;
    }

    public void setTextInflateTop(CTPresetTextWarpDefinition val)
    {
        textInflateTop = val ;
    }

    public void setTextPlain(CTPresetTextWarpDefinition val)
    {
        textPlain = val ;
    }

    public void setTextRingInside(CTPresetTextWarpDefinition val)
    {
        textRingInside = val ;
    }

    public void setTextRingOutside(CTPresetTextWarpDefinition val)
    {
        textRingOutside = val ;
    }

    public void setTextSlantDown(CTPresetTextWarpDefinition val)
    {
        textSlantDown = val ;
    }

    public void setTextSlantUp(CTPresetTextWarpDefinition val)
    {
        textSlantUp = val ;
    }

    public void setTextStop(CTPresetTextWarpDefinition val)
    {
        textStop = val ;
    }

    public void setTextTriangle(CTPresetTextWarpDefinition val)
    {
        textTriangle = val ;
    }

    public void setTextTriangleInverted(CTPresetTextWarpDefinition val)
    {
        textTriangleInverted = val ;
    }

    public void setTextWave1(CTPresetTextWarpDefinition val)
    {
        textWave1 = val ;
    }

    public void setTextWave2(CTPresetTextWarpDefinition val)
    {
        textWave2 = val ;
    }

    public void setTextWave4(CTPresetTextWarpDefinition val)
    {
        textWave4 = val ;
    }


    /**
     * The child must be an ElementHandlerDefault, because it is cast before any test and another
     * type throws ClassCastException. A child whose ordinal matches a case must also be a
     * CTPresetTextWarpDefinition, or the cast in that case throws. Each matched case returns right
     * after its setter, so a matched child is never passed on to super.attachChild.
     */
    public void attachChild(IElementHandler eh)
    {
        // A child with a listed ordinal but in any other namespace skips the switch entirely and
        // goes to super.attachChild.
        if (((ElementHandlerDefault) eh).namespaceId == 0)
        {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
            // Worked case: a namespace-0 child whose elementId.ordinal() is 2557 is cast and
            // stored in textArchDown, then the method returns. Ordinals 2557 to 2577 map in order
            // to the 21 setters from setTextArchDown to setTextDeflateTop.
            case 2557:
                // The cast runs before the setter, so a child of the wrong type fails before
                // textArchDown is touched.
                setTextArchDown((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2558:
                setTextArchDownPour((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2559:
                setTextArchUp((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2560:
                setTextArchUpPour((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2561:
                setTextButton((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2562:
                setTextButtonPour((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2563:
                setTextCanDown((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2564:
                setTextCanUp((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2565:
                setTextCascadeDown((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2566:
                setTextCascadeUp((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2567:
                setTextChevron((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2568:
                setTextChevronInverted((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2569:
                setTextCircle((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2570:
                setTextCirclePour((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2571:
                setTextCurveDown((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2572:
                setTextCurveUp((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2573:
                setTextDeflate((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2574:
                setTextDeflateBottom((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2575:
                setTextDeflateInflate((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2576:
                setTextDeflateInflateDeflate((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2577:
                setTextDeflateTop((CTPresetTextWarpDefinition) eh) ;
                return ;
            // Ordinal 2578 has no case, so a child with that ordinal falls through to
            // super.attachChild; matching resumes here at 2579.
            case 2579:
                setTextDoubleWave1((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2580:
                setTextFadeDown((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2581:
                setTextFadeLeft((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2582:
                setTextFadeRight((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2583:
                setTextFadeUp((CTPresetTextWarpDefinition) eh) ;
                return ;
            // Ordinals 2584 to 2586, between setTextFadeUp's 2583 and this 2587, are not matched
            // and go to the base class.
            case 2587:
                setTextInflate((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2588:
                setTextInflateBottom((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2589:
                setTextInflateTop((CTPresetTextWarpDefinition) eh) ;
                return ;
            // Ordinals 2590 and 2591 are also unmatched, as is 2593 just before
            // setTextRingInside's 2594.
            case 2592:
                setTextPlain((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2594:
                setTextRingInside((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2595:
                setTextRingOutside((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2596:
                setTextSlantDown((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2597:
                setTextSlantUp((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2598:
                setTextStop((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2599:
                setTextTriangle((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2600:
                setTextTriangleInverted((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2601:
                setTextWave1((CTPresetTextWarpDefinition) eh) ;
                return ;
            case 2602:
                setTextWave2((CTPresetTextWarpDefinition) eh) ;
                return ;
            // 2603 is the highest ordinal handled here. Every ordinal above it, and every one
            // below 2557, reaches the base class.
            case 2603:
                setTextWave4((CTPresetTextWarpDefinition) eh) ;
                return ;
            }
        }
        // Reached for any child outside namespace 0 or with an unlisted ordinal, which leaves it
        // to the default handling in ElementHandlerDefault; no preset field changes on this path.
        super.attachChild(eh) ;
    }
}
