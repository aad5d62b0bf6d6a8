/*
 * Abstract point that stores float x and y and lets subclasses report their encoded size, float
 * preference and int or float coordinates; toString always uses the float form.
 */
package com.syvinex.zmps.conversion.parser.emfp;

public abstract class IEmfPlusPoint
{
    float x = 0;
    float y = 0;

    public abstract int sizeOf ();

    public abstract boolean prefersFloat ();

    public abstract int getIntX ();

    public abstract int getIntY ();

    public abstract float getFloatX ();

    public abstract float getFloatY ();

    @Override
    public String toString ()
    {
        return "(" + getFloatX () + "," + getFloatY () + ")";
    }
}
