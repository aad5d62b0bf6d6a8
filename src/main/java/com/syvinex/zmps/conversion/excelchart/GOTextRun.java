package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.layout.TextProperties;

/**
 * One run of text with its own properties. The props are copied on construction, and theProps
 * stays null with the no-arg constructor.
 */
public class GOTextRun
{
    public GOTextRun()
    {

    }

    public GOTextRun(String st, TextProperties tp)
    {
        this.theText = st;
        this.theProps = new TextProperties(tp);
    }

    public String theText = "";
    public TextProperties theProps = null;

}
