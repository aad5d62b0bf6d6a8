/*
 * Turns one parsed element's attributes into typed fields. When the element opens, startElement
 * looks up seven attributes by name, converts each one and stores it through its setter, then
 * passes the event on to the base handler. Attributes that are absent leave their fields
 * untouched.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDateGroupItem extends ElementHandlerDefault
{
    public STDateTimeGrouping dateTimeGrouping;
    public Integer day;
    public Integer hour;
    public Integer minute;
    public Integer month;
    public Integer second;
    /**
     * Unlike the other numeric fields this is a primitive int, so it has no null state. It stays 0
     * until a year attribute is found, which means a caller cannot tell an absent year from a year
     * of 0.
     */
    public int year;

    public CTDateGroupItem(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setDateTimeGrouping(STDateTimeGrouping data)
    {
        dateTimeGrouping = data;
    }

    public void setDay(Integer data)
    {
        day = data;
    }

    public void setHour(Integer data)
    {
        hour = data;
    }

    public void setMinute(Integer data)
    {
        minute = data;
    }

    public void setMonth(Integer data)
    {
        month = data;
    }

    public void setSecond(Integer data)
    {
        second = data;
    }

    public void setYear(int data)
    {
        year = data;
    }

    public void startElement(String uri, String lName, String qName, Attributes attr) throws SAXException
    {
        // A field is converted and stored only when the lookup result is non-null, so a missing
        // attribute keeps whatever the field already held.
        String attStr = getValue(attr, "dateTimeGrouping");
        if (attStr != null)
        {
            setDateTimeGrouping(STDateTimeGrouping.fromValue(attStr));
        }
        attStr = getValue(attr, "day");
        if (attStr != null)
        {
            setDay(getInteger(attStr));
        }
        attStr = getValue(attr, "hour");
        if (attStr != null)
        {
            setHour(getInteger(attStr));
        }
        attStr = getValue(attr, "minute");
        if (attStr != null)
        {
            setMinute(getInteger(attStr));
        }
        attStr = getValue(attr, "month");
        if (attStr != null)
        {
            setMonth(getInteger(attStr));
        }
        attStr = getValue(attr, "second");
        if (attStr != null)
        {
            setSecond(getInteger(attStr));
        }
        attStr = getValue(attr, "year");
        if (attStr != null)
        {
            // This uses getInt rather than getInteger because the setter and the field take a
            // primitive int.
            setYear(getInt(attStr));
        }
        // The base handler runs only after every present attribute has been stored.
        super.startElement(uri, lName, qName, attr);
    }
}
