/*
 * Converts a serial day count into a Gregorian year, zero-based month, day of month and leap flag,
 * all stored in inherited fields by the constructor. Counts below DAY2000 step through 4-year
 * blocks starting in 1900. Later counts start from 2000 and step through 400-year, 100-year,
 * 4-year and single-year blocks.
 */
package com.syvinex.java.text;

import com.syvinex.java.util.ApplicationInfo;

public class CalendarGregorian extends AbstractCalendar
{

	public CalendarGregorian( int indd )
	{
		convertgregoriandatetime( indd );
	}
	
	/** use boolean leap year variable has flag to convert the date */
	private void convertgregoriandatetime(int tdval)
	{
		int DAY_YEAR = 365;
		int DAY_CYCLE4 = 1461;                       
		int DAY_CYCLE100 = 36524;
		int DAY_CYCLE400 = 146097;
		int DAY2000 = 36525; // 365 * 100 + 25
		int DAY2000_MAC = 35063;
		
		setTdval(tdval);
		
		day = tdval;
		int base;
		boolean leap;
		
		// The shorter offset is used only on Mac with isXml set and useWinDateYear off.
		if(ApplicationInfo.getIsMac() && ApplicationInfo.isXml && !AbstractCalendar.useWinDateYear){
			DAY2000 = DAY2000_MAC;
		} 
		
		// In this range the first year of each 4-year block is leap, 1900 included. For day 400:
		// block 0, 400 - 0 >= 366, so the year becomes 1901 with 34 days left, and the month loop
		// gives February 3.
		if (day < DAY2000)
		{
			base = 0;                 
			int cycle4 = (day - base)/DAY_CYCLE4;
			year = 1900 + 4* (cycle4);
			base += (cycle4)*DAY_CYCLE4;
			leap = true;  
			if( (day - base) >= (DAY_YEAR + 1))
			{
				base += DAY_YEAR + 1;
				year++;
				int yrs = (day - base)/DAY_YEAR;
				base+= (yrs)*DAY_YEAR;
				year += (yrs);
				leap = false;
			}
		}
		else
		{
			year = 2000;
			base = DAY2000;
			int cycle400 = (day - base)/DAY_CYCLE400;
			year += 400*(cycle400);
			base += (cycle400)*DAY_CYCLE400;
			leap = true;
			// The first century of each 400-year block has 36525 days; later centuries have 36524.
			if( (day - base) >= (DAY_CYCLE100 + 1))
			{
				base += DAY_CYCLE100 + 1;
				year += 100;
				int cycle100 = (day - base)/DAY_CYCLE100;
				base+= (cycle100)*DAY_CYCLE100;
				year += (cycle100)*100;
				leap = false;
			}
			int base_leap = base;
			// The first 4-year block of a century with no leap year is one day short, so the base
			// is moved back by one.
			if(!leap)
				base_leap--;
			int cycle4 = (day - base_leap)/DAY_CYCLE4;     
			if(cycle4 > 0)
			{   
				year += 4*(cycle4);
				base = base_leap + (cycle4)*DAY_CYCLE4;
				base_leap = base;
				leap = true;
			}
			int base_nl = base;
			if( leap )
				base_nl++;
			int yrs = (day - base_nl)/DAY_YEAR;
			if (yrs > 0) 
			{
				base = base_nl + (yrs)*DAY_YEAR;
				year+= yrs;
				leap = false;
			}
		}
		fisLeapyear = leap;
		day -= base;
	    month = 0;

		int tdays = 0;

		for ( month = 0; month < 12; month++ )
		{
			int msz = monthSize[month];

			if ( month == 1 && leap )
				msz++;

			// Stops at the first month whose running total reaches day, which leaves day 1-based
			// within that month.
			if ( (tdays + msz ) >= day )
				break;

			tdays += msz;
		}
		
		day -= tdays;

		// A remainder of 0 falls before January 1, so it is rolled back to December 31 of the
		// previous year.
		if ( tdval > 0 && month == 0 && day == 0) // day 0 of January is the last day of the previous year
		{
			year--;
			month = 11;
			day = 31;
		}
	}

}
