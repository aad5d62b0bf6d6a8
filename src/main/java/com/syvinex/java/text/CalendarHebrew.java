/*
 * Converts a serial day into a Hebrew year, month, day, leap flag and weekday name. GBASE moves
 * the serial day into an absolute count. converttohebrew searches years upward from an estimate,
 * then searches months, using getdaycount, which is built from getdaycountinyear and
 * getdaycountinmonth. Month numbers are 1-based inside the class; the stored month counts from 0
 * at month 7.
 */
package com.syvinex.java.text;

public class CalendarHebrew extends AbstractCalendar
		{
			private static final int GBASE = 693593;
			// Hirsch Intermediate to Julian and Hebrew
			private static final int DAYSELAPSEDBEFOREDATE1 = 1373429;
		
			CalendarHebrew( int indd )
			{
				int td = GBASE + indd;
				converttohebrew( td );
				fisLeapyear = isLeapYear( year );
				dayofweek = getWeekdayString(td);
			}

			public String getWeekdayString(int td)
			{
				String rval = null;
				rval = HebrewNameDayOfWeek[td%7];
				return rval;
			}
			
			/**
			 * A year is leap when (7y + 1) mod 19 is below 7: year 3 gives 22 mod 19 = 3, so it is
			 * leap, while year 1 gives 8, so it is not.
			 */
			public boolean isLeapYear( int ty )
			{
				if ( (((7*ty)+1) % 19) < 7 )
					return true;
				return false;
			}

			/* returns number of months in a given year */
			private int getmonthcount( int ty )
			{
				if ( isLeapYear( ty ) )
					return 13;
				return 12;
			}

			/**
			 * The year length is the next year's start minus this year's start. Month 8 has 30
			 * days only when the length ends in 5, and month 9 has 29 when it ends in 3. A 353-day
			 * year gives 29 and 29; a 355-day year gives 30 and 30.
			 */
			private int getdaycountinmonth( int tm,int ty )
			{
				int rval = 30;
				int daysinhyear = getdaycountinyear( ty+1 ) - getdaycountinyear( ty );

				switch ( tm )
				{

				case 1:
				case 3:
				case 5:
				case 7:
				case 11:
				break;
				case 2:
				case 4:
				case 6:
				case 10:
				case 13:
				 rval = 29;
				break;
				case 8: if ( daysinhyear % 10 != 5 )
				 rval = 29;
				break;
				case 9:if ( daysinhyear % 10 == 3 )
				 rval = 29;
				break;
				case 12: if ( !isLeapYear( ty ) )
				 rval = 29;
				 break;
				}

				return rval;
			}

			//  returns the day count at the start of a given year
			// from day 1 (biblical creation)
			private int getdaycountinyear( int ty ) 
			{
				// Months elapsed are 235 for each full 19-year cycle, plus 12 for each year
				// already in the cycle, plus the leap months among them.
				int value = (ty-1)/19;
				int monthsElapsed = 235*value;
				value = (ty-1)%19;
				monthsElapsed += 12*value;
				value = (ty-1)%19*7+1;
				monthsElapsed += value/19;

				int partsElapsed = 204 + 793*(monthsElapsed%1080);
				int hoursElapsed =5+12*monthsElapsed+
				793*(monthsElapsed/1080)+ partsElapsed/1080;
				int tempval = 1 + 29*monthsElapsed + hoursElapsed/24;
				int parts = 1080* (hoursElapsed % 24) + (partsElapsed%1080);
				int rval = tempval;

				// These conditions move the start forward by one day; the weekday check below can
				// add one more.
				if ( parts >= 19440 || (tempval%7 == 2 && parts >= 9924 &&
									!isLeapYear( ty )) || ( tempval%7 == 1 &&
									 parts >= 16789 && isLeapYear( ty-1 )) )
				{
					rval = tempval +1;
				}
				if ( (rval%7) == 0 || (rval%7) == 3 || (rval%7) == 5 )
					rval = rval+1;
				return rval;
			}

			//returns number of days elapsed from the biblical creation date
			//to the given day, month and year, shifted by DAYSELAPSEDBEFOREDATE1
			private int getdaycount( int ty, int tm,int td )
			{
				// Months 7 through the last month come before months 1 to 6 in the count, so a
				// month below 7 needs the whole of months 7 onward added first.
				int returnValue = td;

				if( tm < 7 )
				{
					for ( int m = 7; m <= getmonthcount( ty ); m++)
						returnValue += getdaycountinmonth( m,ty );

					for( int m = 1; m < tm; m++ )
						returnValue += getdaycountinmonth( m,ty );
				}
				else
				{
					for( int m = 7; m < tm; m++ )
						returnValue += getdaycountinmonth(  m, ty );
				}
		
				returnValue += getdaycountinyear( ty ) - DAYSELAPSEDBEFOREDATE1;  

				return returnValue;
			}

			// absolute date: serial date offset by GBASE
			private void converttohebrew( int absDate )
			{

				// Dividing by 366 gives a year at or below the true one, and the loop then steps y
				// up until the next year's month 7 start is past absDate.
				int value = ( absDate + DAYSELAPSEDBEFOREDATE1) / 366;
				
				int y = value;
				int t1;
				int temp;
				
				while( true )
				{
					t1 = getdaycount( y+1, 7, 1 );
					if (  absDate <  t1 )
					{
						year = y;
		
						int start = 1;
						temp = getdaycount( year,1,1 );
						// A date before month 1 day 1 falls in months 7 onward, so the month
						// search starts at 7.
						if ( absDate < temp )
							start = 7;     
						for ( int m = start; ; m++ )
						{
							temp = getdaycount(year, m ,getdaycountinmonth( m,year ) );
							if ( absDate <= temp )
							{
								month = m;
								temp = getdaycount(year, month, 1 );
								day = absDate - temp + 1;
								// Month 7 becomes 0; month 1 in a 12-month year becomes 1 + 12 - 7
								// = 6.
								if ( month >= 7 )
									month -= 7;
								else
									month += getmonthcount( year ) - 7;
								return ;
							}
						}
					}
					y++;
				}  // while(true)
			}          
		}
