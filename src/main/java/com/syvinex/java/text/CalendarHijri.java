/*
 * Gets the Gregorian date for the same serial day and turns it into a Julian day number. From that
 * it derives the Hijri year, month and day arithmetically, using a 30-year cycle of 10631 days.
 * Only year, zero-based month and day are set here.
 */
package com.syvinex.java.text;

public class CalendarHijri  extends AbstractCalendar
{

		CalendarHijri( int indd )
		{
			converttohijri( indd );
		}

	/** use internal gregorian date system as the core and convert it to hijri data */
	private void converttohijri( double tdval )
	{
		double GREGORIANMONTHINDAY = 29.5;
		double HIJRIMONTHINDAY= 28.5001;
		double GREGORIANYEARINDAY = 365.25;
		double HIJRICYCDAYS = 10631;
		double HIJRIYEARINDAY = HIJRICYCDAYS/30;
		double epochastro= 1948084; 
		
		CalendarGregorian tempc=  new CalendarGregorian((int)tdval );

		double m=tempc.month+1;   // 0 based converted into 1 based
		double y= tempc.year;     // 4 digit

		// January and February count as months 13 and 14 of the previous year for the Julian day
		// formula.
		if ( m < 3)
		{
			y = y - 1;
			m = m + 12;
		}
		
		double b= 2 - Math.floor(y/100) + Math.floor(y/400);
		
		// b is the Gregorian correction: 0 before 1583 and on October 1582 days 1 to 4, and -10
		// later in 1582.
		if ( y < 1583 ) b = 0;
		
		if( y == 1582 )
		{
			if (m > 10 ) b = -10;

			if( m == 10 )
			{
				b = 0;
				if( tempc.day > 4 ) b= -10;
			}
		}
		
		double jd = Math.floor(GREGORIANYEARINDAY*(y+4716)) + Math.floor(30.6001*(m+ 1)) + tempc.day + b - 1524;
		double z = jd - epochastro;
		// Reduces z to the day within the current 30-year cycle.
		z -= HIJRICYCDAYS*Math.floor(z/HIJRICYCDAYS);
		year = (int)(30*Math.floor((jd - epochastro)/HIJRICYCDAYS)+Math.floor((z - 0.1335)/HIJRIYEARINDAY));
		z -= Math.floor((Math.floor((z - 0.1335)/HIJRIYEARINDAY))*HIJRIYEARINDAY + 0.1335);
		double im = Math.floor((z + HIJRIMONTHINDAY)/GREGORIANMONTHINDAY);
		// The month estimate can reach 13, so it is capped at 12.
		if (im == 13) im = 12;
		day = (int)(z - Math.floor(29.5001*im-29));
		month = (int)(im -1);
	}
}
