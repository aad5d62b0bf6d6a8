/*
 * Wraps one text string, assigned once by the package-private constructor.
 */
package com.syvinex.zmps.conversion.diagram;

public class PointNode 
{
    String text;

    PointNode(String text)
    {
        this.text = text;
    }

}
