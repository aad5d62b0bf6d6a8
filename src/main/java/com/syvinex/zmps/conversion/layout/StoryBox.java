/*
 * Presents a story as a LayoutBox: the text list, table list, text flow and content id come from
 * the wrapped StoryProperties. Margins come from the page of its DocLayout. When the page's text
 * flow is vertical, several methods switch to page margins, vertical type 2 and a rotation of 270;
 * otherwise they return -1 or 0 as sentinels.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class StoryBox extends LayoutBox {
    StoryProperties storyBox;

    public StoryBox(StoryProperties newBox) {
        storyBox = newBox;
    }

    public boolean isStoryBox() {
        return true;
    }

    public Vector textList() {
        return storyBox.textList;
    }

    /**
     * Returns -1 unless dl is set and the page flow is vertical; in that case it returns the
     * page's right margin measured in horizontal left-to-right terms.
     */
    public double rightMargin(TextFlow txtFlow) {
        int maxX = -1;
        if ((storyBox.dl != null) && (storyBox.dl.page.getTextFlow().isVertical())) {
            maxX = storyBox.dl.page.getRightMargin(TextFlow.HOR_LTR);
        }
        return maxX;
    }

    /**
     * Requires storyBox.dl to be set, as it is read without a null check and the value is taken
     * from the page's top margin.
     */
    public double bottomMargin() {
        int maxX = storyBox.dl.page.getTopMargin(TextFlow.HOR_LTR);
        return maxX;
    }

    public double topMargin() {
        int maxX = -1;
        return 0.0D;
    }

    /**
     * Uses the passed flow, not the page's flow. With a vertical flow the result is the page width
     * minus the left margin, e.g. 12240 - 1440 = 10800; otherwise it is -1.
     */
    public double leftMargin(TextFlow txtFlow) {
        int x = -1;
        if (txtFlow.isVertical()) {
            x = storyBox.dl.page.getParsedPageWidth() - storyBox.dl.page.getLeftMargin(TextFlow.HOR_LTR);
        }

        return x;
    }

    /**
     * A new (-1, -1) point on each call; it marks that a story box has no fixed origin.
     */
    public Coords origin() {
        Coords point = new Coords(-1.0D, -1.0D);

        return point;
    }

    public Vector tableList() {
        return storyBox.tableList;
    }

    public TextFlow getTextFlow() {
        return storyBox.getTextFlow();
    }

    /**
     * Returns 2 for a vertical page flow and 0 otherwise, using the same dl check as rightMargin.
     */
    public int getTextVerticalType() {
        if ((storyBox.dl != null) && (storyBox.dl.page.getTextFlow().isVertical())) {
            return 2;
        }
        return 0;
    }


    public int textRotBasedOnTxtFlow() {
        if ((storyBox.dl != null) && (storyBox.dl.page.getTextFlow().isVertical())) {
            return 270;
        }
        return 0;
    }


    public boolean usePageMargins() {
        return true;
    }


    /**
     * Obstructions inside the box are ignored only when the application version is below 2016.
     */
    public boolean ignoreObstructionInBox() {
        if (ApplicationInfo.version < 2016) {
            return true;
        }

        return false;
    }


    public boolean ignoreThisObstruction(LayoutBox ignoreThisBox) {
        return true;
    }

    int contentID() {
        return storyBox.contentID;
    }


    /**
     * Detaches the story from the stories list of the given layout, passing resetState through.
     */
    public void remove(boolean resetState, DocLayout dl) {
        storyBox.remove(dl.storiesList, resetState);
    }
}
