package com.syvinex.zmps.conversion.emitterapi;

/**
 * Text flow directions.
 */
public enum TextFlow {

  /**
   * Names give line direction first and paragraph direction after, for example TB_LTR_RTL.
   */
  HOR_LTR,
  TB_RTL,
  BT_LTR,
  TB_LTR,
  HOR_RTL,
  TB_RTL_RTL,
  TB_LTR_RTL,
  BT_LTR_RTL;

  public boolean isHorizontal() {
    return this==HOR_LTR || this==HOR_RTL;
  }
  public boolean isHorLeftToRight() {
    return this==HOR_LTR;
  }
  public boolean isHorRightToLeft() {
    return this==HOR_RTL;
  }
  
  public boolean isVertical() {
    // Every flow except the two horizontal ones counts as vertical.
    return this!=HOR_LTR && this!=HOR_RTL;
  }
  
  /** Bottom to top text flow, optionally taking the paragraph direction into account. */
  public boolean isTxtFlowBotToTop(boolean useParaDir) {
    // With the paragraph direction counted, an RTL paragraph flips the flow: TB_*_RTL reads bottom
    // to top and BT_LTR_RTL reads top to bottom.
    if(useParaDir)
      return this==BT_LTR||this==TB_RTL_RTL||this==TB_LTR_RTL;
    else
      return this==BT_LTR||this==BT_LTR_RTL;
  }
  
  /** Top to bottom text flow, optionally taking the paragraph direction into account. */
  public boolean isTxtFlowTopToBot(boolean useParaDir) {
    // This is the mirror of isTxtFlowBotToTop, so for any vertical flow with a given flag exactly
    // one of the two is true.
    if(useParaDir)
      return this==TB_LTR||this==TB_RTL||this==BT_LTR_RTL;
    else
      return this==TB_LTR||this==TB_RTL||this==TB_RTL_RTL||this==TB_LTR_RTL;
  }

  /** Lines flow right to left. */
  public boolean isLineFlowRightToLeft() {
    // Only TB_RTL and TB_RTL_RTL have their lines progress right to left.
    return this==TB_RTL||this==TB_RTL_RTL;
  }

  /**
   * Unlike isParaRTL, this holds only for horizontal right-to-left flow.
   */
  public boolean isTxtFlowRightToLeft() {
    return this==HOR_RTL;
  }
  
  /** The paragraph direction is right to left. */
  public boolean isParaRTL() {
    return this==HOR_RTL||this==TB_RTL_RTL||this==TB_LTR_RTL||this==BT_LTR_RTL;
  }
  
  /** Whether the line is moving from Max to Min. */
  public boolean isMovingMaxtoMin() {
    // Only RTL paragraphs can move from max to min; this is true for HOR_RTL, TB_RTL_RTL and
    // TB_LTR_RTL, and false for BT_LTR_RTL.
    if(isParaRTL()) {
      if(isHorizontal())
        return true;
      if (isTxtFlowBotToTop(true))
        return true;
    }
    return false;
  }

}
