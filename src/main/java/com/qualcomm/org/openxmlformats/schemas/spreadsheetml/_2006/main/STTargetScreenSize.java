/*
 * Maps screen-size labels of the form width x height to enum constants; value() and fromValue()
 * convert between them by exact string match.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

public enum STTargetScreenSize
{
    /**
     * The names are wrapped in underscores and use an uppercase X because an identifier cannot
     * start with a digit. The tokens keep a lowercase x, so fromValue("800X600") throws and
     * fromValue("800x600") returns _800X600_.
     */
    _544X376_( "544x376" ),
    _640X480_( "640x480" ),
    _720X512_( "720x512" ),
    _800X600_( "800x600" ),
    _1024X768_( "1024x768" ),
    _1152X882_( "1152x882" ),
    _1152X900_( "1152x900" ),
    _1280X1024_( "1280x1024" ),
    _1600X1200_( "1600x1200" ),
    _1800X1440_( "1800x1440" ),
    _1920X1200_( "1920x1200" );


    private final String value;

    STTargetScreenSize(String s)
    {
        value = s;
    }

    public String value()
    {
        return value;
    }

    public static STTargetScreenSize fromValue(String v)
    {
        for (STTargetScreenSize stTargetScreenSize : STTargetScreenSize.values())
        {
            if (stTargetScreenSize.value.equals(v))
            {
                return stTargetScreenSize;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
