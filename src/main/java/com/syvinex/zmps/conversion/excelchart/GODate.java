/*
 * Converts a spreadsheet-style serial date (whole days plus a fraction of a day) into calendar
 * fields, and does date arithmetic on those serials for chart axes. The constructor splits the
 * serial into year, month, day, hour, minute and second, and keeps the whole-day serial in oday.
 * update() returns the serial reached after a count of days, months or years. getCount() returns
 * how many such units a min/max pair spans. updateminDate() and updateMaxDate() move a pair's oday
 * onto unit boundaries before counting.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;

/*
 to calculate yearCount,monthcount..
*/
public class GODate {
	final static int day_year = 365;
	/**
	 * Day counts per block: 1461 days for four years with one leap day, 36524 for a century that
	 * starts with a non-leap year, and 146097 for 400 years.
	 */
	final static int day_cycle4 = day_year * 4 + 1;
	final static int day_cycle100 = day_cycle4 * 25 - 1;
	final static int day_cycle400 = day_cycle100 * 4 + 1;
	/**
	 * 36526 is the serial of 1 January 2000, which is where the second decoding branch starts.
	 */
	final static int day2000 = 1 + day_cycle4 * 25;
	private int[] msize = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	int year;
	int month;
	int day;
	int hour;
	int minute;
	int second;
	/**
	 * oday and osecond keep the serial day and rounded seconds, because day and second are later
	 * reduced to calendar fields.
	 */
	int oday;// original;
	int osecond;// original

	public GODate() {

	}

	public GODate(double dval) {
		boolean leap;
		int base;

		// A zero serial is read as day 1, so it decodes as the first day of the range.
		if (dval == 0)
			dval = 1.0;
		oday = day = (int) dval;

		// The fraction of a day becomes whole seconds. For example, 1.5 gives 43200 seconds, which
		// later splits into 12:00:00 on 1 Jan 1900.
		osecond = second = ZMath.round((dval - (double) day) * (24.0 * 60.0 * 60.0));
		if (day < day2000) {
			base = 1;// 1JAN1900
			int cycle4 = (day - base) / day_cycle4;

			year = 1900 + 4 * cycle4;
			base += cycle4 * day_cycle4;
			// In this branch the first year of each four-year block is counted as leap, 1900
			// included, and later years in the block are not.
			leap = true;

			if (day - base >= day_year + 1) {
				base += day_year + 1;
				year += 1;
				int yrs = (day - base) / day_year;
				base += yrs * day_year;
				year += yrs;

				leap = false;

			}

		} else {
			base = day2000;// 1JAN2000
			year = 2000;
			leap = true;
			int cycle400 = (day - base) / day_cycle400;
			year += 400 * cycle400;
			base += cycle400 * day_cycle400;

			// The first century of each 400-year block is 36525 days and starts with a leap year.
			// Later centuries are 36524 days and start with a non-leap year.
			if (day - base >= day_cycle100 + 1) {
				base += day_cycle100 + 1;
				year += 100;
				leap = false;

				int cycle100 = (day - base) / day_cycle100;
				base += cycle100 * day_cycle100;
				year += cycle100 * 100;

			}

			int base_leap = base;
			// After a non-leap century start, the base is moved back one day so that the 1461-day
			// four-year step lines up with the blocks after it.
			if (!leap) {
				base_leap--;
			}
			{
				int cycle4 = (day - base_leap) / day_cycle4;
				if (cycle4 > 0) {
					year += 4 * cycle4;
					base = base_leap + cycle4 * day_cycle4;

					base_leap = base;
					leap = true;
				}

			}

			int base_nl = base;
			// A leap year at the base is 366 days long, so the 365-day year step starts one day
			// later.
			if (leap) {
				base_nl += 1;

			}
			{
				int yrs = (day - base_nl) / day_year;
				if (yrs > 0) {
					base = base_nl + yrs * day_year;
					year += yrs;
					leap = false;
				}

			}

		}

		// From here, day is the zero-based offset within the decoded year.
		day -= base;

		Log.logPrintf(2, "year=%d day=%d sec=%d\n", year, day, second);

		{
			// Get MONTH
			int msz;
			month = 0;
			int tdays = 0;
			// The loop subtracts whole months until the next month would go past the offset.
			// February gets 29 days in a leap year, and month ends as a zero-based index.
			for (month = 0; month < (12); month++) {
				msz = msize[month];
				if ((month == 1) && (leap == true)) {
					msz += 1;
				}
				if ((tdays + msz) > day) {
					break;
				}
				tdays += msz;
			}
			day -= tdays;

		}

		hour = second / 3600;
		minute = (second - (hour * 60 * 60)) / 60;
		second = second - (minute * 60) - (hour * 60 * 60);

		// Month and day are turned into 1-based calendar values.
		month++;
		day++;

	}

	/**
	 * Returns the serial day that is count units of duUnit after oday: 0 means days, 1 months and
	 * 2 years. When majoru is above 1, the count is scaled by it and truncated. Any other unit
	 * returns 0.
	 */
	public int update(int duUnit, int count, double majoru) {
		int rvalue = 0;
		int add = 0;

		switch (duUnit) {
		case 0: { // day base
			int cc = count;
			if (majoru > 1)
				cc = (int) (cc * majoru);

			rvalue = oday + cc;
			break;

		}

		case 1: { // month base
			int yy = year;
			int ycount = 0;
			int total;
			total = (month - 1 + count);
			if (majoru > 1)
				total = (int) ((month - 1) + count * majoru);

			// Month lengths are summed from the current month onward. For example, January 2024
			// with count 2 adds 31, then 28 + 1, which is 60.
			for (int i = (month - 1); i < total; i++) {
				int j = i;
				// Once the month index runs past December, yy moves to the next year, and each
				// year divisible by 4 adds a day when its February is passed.
				while (j - (12 * ycount) >= msize.length) {
					yy += 1;
					ycount += 1;

				}

				j -= (12 * ycount);

				if (j == 1) {
					if (yy % 4 == 0) {
						add++;
					}
				}

				add += msize[j];

			}
			
			rvalue = oday + add;

			break;

		}

		case 2: { // year base

			for (int i = year; i < (year + count); i++) {

				add += (day_year);
				// Each year adds 365 days. A year divisible by 4 adds one more, unless it is the
				// start year and its February is already past.
				if (i % 4 == 0 && !(i == year && month > 2)) {
					add++;
				}
			}

			// If the target year is divisible by 4 and the date is after February, or is 29
			// February, that year's leap day is added too.
			if ((year + count) % 4 == 0) {

				if (month > 2) {
					add++;
				}

				else if (month == 2) {
					if (day == 29)
						add++;
				}

			}

			rvalue = oday + add;
			break;

		}
		}

		return rvalue;
	}

	/**
	 * Returns the span from minDate to maxDate in the given unit. The span is raised to at least 1
	 * and then incremented, so equal dates give 2.
	 */
	public static int getCount(int duUnit, GODate maxDate, GODate minDate) {

		int rvalue = 0;

		switch (duUnit) {
		case 0: { // day base
			rvalue = maxDate.oday - minDate.oday;

			if (rvalue <= 0)
				rvalue = 1;

			break;

		}

		case 1: { // month base
			rvalue = monthCount(maxDate, minDate);
			if (rvalue <= 0)
				rvalue = 1;
			break;

		}

		case 2: { // year base
			rvalue = yearCount(maxDate, minDate);

			if (rvalue <= 0)
				rvalue = 1;
			break;

		}
		}

		rvalue++;

		return rvalue;

	}

	/**
	 * Moves oday forward to day 1 of the next month, or back to 1 January of the same year. For
	 * example, 15 January moves by 31 - 15 + 1 = 17 days to 1 February.
	 */
	public void updateMaxDate(int duUnit) {

		switch (duUnit) {

		case 1: { // month base

			int newday = msize[month - 1];
			// February of a year divisible by 4 gets its extra day.
			if ((month == 2) && (year % 4 == 0))
				newday++;
			oday = oday + (newday - day + 1);
			day = 1;

			break;

		}

		case 2: { // year base
			oday = getODay(year, 1, 1);
			month = 1;
			day = 1;
			break;

		}
		}

	}

	/**
	 * Moves oday back to day 1 of the current month, or to 1 January of the current year.
	 */
	public void updateminDate(int duUnit) {

		switch (duUnit) {

		case 1: { // month base
			oday = oday - (day - 1);
			day = 1;
			break;

		}

		case 2: { // year base
			oday = getODay(year, 1, 1);
			month = 1;
			day = 1;
			break;

		}
		}
	}

	/**
	 * Twelve months per whole-year difference, plus or minus the difference in month numbers.
	 */
	private static int monthCount(GODate maxt, GODate mint) {
		int rvalue = 1;
		int yy = 0;

		yy = yearCount(maxt, mint);

		rvalue = yy * 12;

		if (maxt.month > mint.month) {

			rvalue += (maxt.month - mint.month);

		} else if (maxt.month < mint.month) {

			rvalue -= (mint.month - maxt.month);

		}

		return rvalue;

	}

	/**
	 * Returns 0 unless maxt's year is later than mint's.
	 */
	private static int yearCount(GODate maxt, GODate mint) {
		int rvalue = 0;

		if (maxt.year > mint.year) {

			rvalue = maxt.year - mint.year;

		}

		return rvalue;

	}

	/**
	 * Builds a serial from 365 days per year since 1900, plus one per four-year block, plus month
	 * lengths and the day. For 1 January 2000 this gives 36500 + 25 + 0 + 1 = 36526, which matches
	 * day2000. Years before 1900 return 0.
	 */
	private int getODay(int tyear, int tmonth, int tday) {
		int cy4;
		int rval = oday;

		if (tyear < 1900)
			return 0;

		if (tyear > 1900) {

			cy4 = ((tyear - 1901) / 4) + 1;

			rval = (365 * (tyear - 1900)) + cy4;

		}

		int mcount = getTotalDayfromMonth(1, tmonth);
		rval += (mcount + tday);

		return rval;

	}

	/**
	 * Sums the non-leap lengths of the months from starM up to, but not including, endM. Months
	 * outside 1 to 12 give 0.
	 */
	private int getTotalDayfromMonth(int starM, int endM) {
		int rval = 0;

		if ((starM < 1) || (starM > 12) || (endM < 1) || (endM > 12))
			return 0;

		for (int i = (starM - 1); i < (endM - 1); i++) {
			int j = i;

			rval += msize[j];

		}
		return rval;

	}

}
