/*
 * Pairs a point with a type byte and a flags byte; sizeOf and toString both tolerate a null point.
 */
package com.syvinex.zmps.conversion.parser.emfp;

public class EmfPlusTypedPoint
{
    public IEmfPlusPoint pnt;
    public byte                type;
    public byte                flags;

    EmfPlusTypedPoint (IEmfPlusPoint p)
    {
        this.pnt = p;
    }

    EmfPlusTypedPoint (IEmfPlusPoint p, int type)
    {
        this.pnt = p;
        // Only the low 8 bits of type are kept, so 0x181 becomes 0x81, which reads as -127 in the
        // signed byte.
        this.type = (byte) (type & 0xff);
    }

    EmfPlusTypedPoint (float x, float y, int type)
    {
        this.pnt = new EmfPlusPointF (x, y);
        this.type = (byte) (type & 0xff);

    }

    int sizeOf ()
    {
        // The size comes from the point subclass, so integer and float points report different
        // sizes.
        return pnt == null ? 0 : pnt.sizeOf (); // short + short
                                                         //  or float + float
    }

    void setTypeAndFlags (byte type, byte flags)
    {
        this.type = type;
        this.flags = flags;
    }

    @Override
    public String toString ()
    {
        return pnt == null ? "<null point>" : pnt.toString ();
    }


}
