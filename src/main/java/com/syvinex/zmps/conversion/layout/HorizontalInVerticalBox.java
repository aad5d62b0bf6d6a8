/*
 * Presents a horizontal-in-vertical text block as a page-body layout box, reading its span,
 * origin, text list and wrap setting from the wrapped properties. The page margins are captured
 * once at construction, and the text flow, rotation and shift direction all depend on whether the
 * parent box's flow runs top to bottom.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class HorizontalInVerticalBox extends LayoutBox{
    DocLayout dLayout;
    private double lMargin,rMargin, tMargin, bMargin;
    public HorizontalinVertical horinVert;
    
    public HorizontalInVerticalBox(HorizontalinVertical horInVertProps, DocLayout docLayout){
        super();
        horinVert = horInVertProps;
        dLayout = docLayout;
        // Margins are read only here, so later page margin changes do not reach this box;
        // leftMargin ignores lMargin and returns 0.
        lMargin = docLayout.page.currentLeftMargin(docLayout);
        rMargin = docLayout.page.currentRightMargin(docLayout);
        tMargin = docLayout.page.currentTopMargin(docLayout);
        bMargin = docLayout.page.currentBottomMargin(docLayout);
    }
    
    double leftMargin(TextFlow txtFlow) {
        return 0;
    }
    
    double rightMargin(TextFlow txtFlow){
        return rMargin;
    }
    
    double bottomMargin() {
        return bMargin;
    }
    
    double topMargin() {
        return tMargin;
    }
    
    int contentID() { 
        return horinVert.contentID; 
    }
    
    public Vector textList() { 
        return horinVert.textList; 
    }
    
    /**
     * Returns the first text list entry cast to TextLayout, or null when the list is missing or
     * empty.
     */
    public TextLayout getTextLayoutForTextEffects(){
        if(horinVert.textList!=null && horinVert.textList.size()>0){
            return (TextLayout)horinVert.textList.elementAt(0);
        }return null;
    }
    
    public TextFlow getPgBodyBoxParentTextFlow(){
        if(horinVert.parentBox!=null){return horinVert.parentBox.getTextFlow();}
        // Without a parent box, a horizontal left-to-right flow is reported.
        return TextFlow.HOR_LTR;
    }
    
    public LayoutBox getPgBodyBoxParent(){
        return horinVert.parentBox;
    }
    
    boolean isHorInVertBox() { 
        return true; 
    }
    
    public double getTextAxisSpan(){
        return horinVert.getTxtAxisSpan();
    }
    
    /**
     * A top-to-bottom parent flow gives HOR_RTL, matching rotation 90 in textRotBasedOnTxtFlow;
     * any other parent flow, or no parent, gives BT_LTR_RTL with 270.
     */
    TextFlow getTextFlow(){
        if((horinVert!=null)&&(horinVert.parentBox!=null)){
            if(horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false)){
                return TextFlow.HOR_RTL;//VTTtoB
            }return TextFlow.BT_LTR_RTL;//VBTtoT
        }return TextFlow.BT_LTR_RTL;//VBTtoT
    }
    
    public int textRotBasedOnTxtFlow(){
        if((horinVert!=null)&&(horinVert.parentBox!=null)){
            if(horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false)){
                return 90;
            }return 270;
        }return 270;
    }
    
    public int getTextVerticalType(){
        return 2;
    }

    double width() {
        return horinVert.span; 
    }
    
    /**
     * With a top-to-bottom parent the negated adjustment goes to shift's first offset, otherwise
     * the adjustment goes to its second offset; a null horinVert makes this a no-op.
     */
    public void shiftVertically(double adjust, DocLayout docLayout){
        if(horinVert!=null){
            if((horinVert.parentBox!=null)&&(horinVert.parentBox.getTextFlow().isTxtFlowTopToBot(false))){
                horinVert.shift(docLayout,-adjust, 0);
            }else{
                horinVert.shift(docLayout,0, adjust);
            }
        }
    }
    
    boolean wrapText() { 
        return horinVert.wrapText; 
    }
    
    Coords origin() { 
        return horinVert.origin; 
    }
    
    public boolean isPageBodyBox(){
        return true;
    }
    
    public boolean ignoreObstructionInBox(){
        return true;
    }
}
