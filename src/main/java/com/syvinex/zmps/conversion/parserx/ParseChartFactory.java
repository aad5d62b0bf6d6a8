package com.syvinex.zmps.conversion.parserx;

/*
 * This returns the correct type of chart parser
 */

public class ParseChartFactory {

    /**
     * True gives the parser for the 2016 chart format, false the older chart parser.
     */
    public static ParseChart getChartParser(boolean isChart2016) {
        if (isChart2016) {
            return new ParseChartX2016();
        }
        return new ParseChartX();
    }
}
