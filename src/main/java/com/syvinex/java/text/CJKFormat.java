/*
 * Renders numbers, years and days of the month as CJK text for a number format. isValidFormat
 * scans lfList for "[DB" and "[$-" codes, and checkFormat and checkLocale store the matched
 * indexes in formatID and localeID. getNumberText, insertUnit, getYearText and getNativeDateText
 * later read those indexes when they ask locCountry for digit and unit text. The constructor fills
 * a static era table once per class, from the JapaneseReignEra.txt resource or a built-in
 * fallback, and getJapanYearText looks up in it the era that covers a day count.
 */
package com.syvinex.java.text;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

public class CJKFormat {
	
	/**
	 * Supplies the text for each digit and place unit, chosen by localeID and formatID.
	 */
	private CJKCountry locCountry = new CJKCountry();   
    /**
     * Set by the caller before isValidFormat runs; a null list matches nothing, and every entry
     * must be non-null because its length is read.
     */
    public String[] lfList ;

	/**
	 * A code's position in this array becomes formatID.
	 */
	private static String[] formatText = {		"DBNum1", "DBNum2", 
													"DBNum3"};	
	
	/**
	 * A code's position here becomes localeID, so "$-804" gives 0, "$-411" gives 1 and "$-412"
	 * gives 2.
	 */
	private static String[] localeText = {		"$-804", "$-411", 
													"$-412"};

	/**
	 * Both indexes stay 0 when no entry matches, so the first format and first locale are used.
	 */
	private int formatID = 0;
	private int localeID = 0;
	
	/**
	 * initJapaneseEra returns at once when the static table already exists, so only the first
	 * construction loads it.
	 */
	public CJKFormat()
	{
		initJapaneseEra();
	}

	/**
	 * Returns true when at least one entry matched either kind of code; a later match overwrites
	 * the index of its kind, so the last matching entry wins.
	 */
	public boolean isValidFormat()
	{
		boolean rval1 = false;
		boolean rval2 = false;
		if (lfList!= null)
		{
			for(int i = 0; i< lfList.length; i++)
			{
				String lft = lfList[i];
		
			 
				// Entries of three characters or fewer, such as "[DB" on its own, are skipped.
				if( lft.length() > 3)
				{
					if(  ( lft.substring(0,3) ).equalsIgnoreCase("[DB") )
					{
						// Only the leading bracket is dropped, so "[DBNum2" becomes "DBNum2" and
						// sets formatID to 1, while "[DBNum2]" matches nothing.
						if ( checkFormat( lft.substring(1) ) )
						{
							rval1 = true;
						}
					}
					if( (lft.substring(0,3) ).equalsIgnoreCase("[$-") )
					{
						if ( checkLocale( lft.substring(1) ) )
						{
							rval2 = true;
						}
					}
				}
			}
		}
		if (rval1 ||rval2)
		{
	       return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Sets formatID at the first match; on a miss formatID keeps its earlier value.
	 */
	private boolean checkFormat(String sf)
	{
		boolean rval = false;
		
		for( int i = 0; i < formatText.length; i ++)
		{
			if(sf.equalsIgnoreCase( formatText[i] ) )
			{	
				formatID = i;
				return true;
			}
		}
		return rval;
	}
	
	/**
	 * For example "$-411" matches the second entry and sets localeID to 1.
	 */
	private boolean checkLocale(String sf)  // sf "$-412"
	{
		boolean rval = false;
		
		for( int i = 0; i < localeText.length; i ++)
		{
			if(sf.equalsIgnoreCase( localeText[i] ) )
			{
				localeID = i;
				return true;
			}
		}
		return rval;
	}
	
	/** convert each character of the string to its locale and format specific text */
	private String getNumberText(String nums)
	{	
		int lencode ;
		int count;
		StringBuffer rstring = new StringBuffer();
		
		// A null input gives an empty string.
		if (nums != null)
		{
		
			lencode = nums.length();
			// Each character is looked up on its own; place units are added later by insertUnit.
			for ( count = 0; count < lencode; count++)
			{   
				//  locale, arabic, format
				rstring.append( locCountry.getUnicode(localeID, nums.charAt(count) , formatID ) );
			}
		}
		return rstring.toString();
	}
	
	/**
	 * Gives the same text whatever the locale or format.
	 */
	public String getDayOfWeek()
	{
		return "星期";
	}
	
	/**
	 * Returns as soon as it finds an era with start day <= days <= end day. fstring picks the
	 * output: "ggg" gives the long era name, "ee" gives a two-digit era year, "ggge" and "ge" give
	 * a name followed by the era year, and any other value gives the bare era year. When no era
	 * matches, the Gregorian year digits are returned.
	 */
	public String getJapanYearText(int year, int days, String fstring)
	{
		String nums = Integer.toString(year);
		if(JapaneseEraList==null)
			return nums;
		
		int newyear = year;
		Enumeration<Integer> keys = JapaneseEraList.keys();
		while(keys.hasMoreElements())
		{
			Integer key = keys.nextElement();

			// The table key is the era's last day, inclusive.
			if( days <= key )
			{
				JapaneseEra item =  JapaneseEraList.get(key);
				int sdayval = item.getStartdayval();  
				
				if( days < sdayval)
					continue;
				// The era's first year counts as 1. With the fallback table, year 1990 gives 1990
				// - 1989 + 1 = 2, so "ee" yields "02" and "ge" yields "H2".
				newyear = year - item.getStartyear()+1;
				if( fstring.equalsIgnoreCase( "ggg" ) )
				{
		 			nums = item.getLongEra();
				}
				else if( fstring.equalsIgnoreCase("ee"))
				{
					nums = Integer.toString(newyear);
					if (newyear<10)
						nums = "0"+nums;
				}
				else
				{
					if( fstring.equalsIgnoreCase( "ggge" ) )
					{
		 				nums = item.getLongEra() + Integer.toString( newyear );
					}
					else if( fstring.equalsIgnoreCase( "ge" ) )
					{
						nums = item.getShortEra() + Integer.toString( newyear );
					}
					else
						nums =  Integer.toString( newyear );
				}
				return nums;
				
			}
		}
		
		return nums;
	}
	
	/** get the year in Unicode or Arabic format depending on the locale */
	public String getYearText(int num)
	{
		String nums = Integer.toString(num);
		if(localeID ==3)
			return Integer.toString(num);
		return getNumberText(nums);
	}
	
	/** get number in native format */
	public String getNativeText(String nums)
	{
		// insertUnit pairs the converted text with the original digits by position, and uses the
		// original digits to find zeros.
		String nums1 = getNumberText(nums);
		String rval = insertUnit( nums1, nums);
		return rval;
	}
	
	/** get a String of number representing the day of the month */
	public String getNativeDateText(int num)
	{ 
		String nums = Integer.toString(num);
		// Only locale index 0 gets converted digits; every other locale gets plain Arabic digits.
		if(localeID !=0)
			return Integer.toString(num);
		return getNumberText(nums);
	}
	
	/**
	 * Walks from the rightmost character leftwards, with ind as the place counted from the right.
	 * Each digit except the last is skipped when it is zero, but its place is still counted. For
	 * "205", the last digit gets unit 0, the '0' is dropped, and '2' gets unit 2, giving 2, unit
	 * 2, 5, unit 0. A character that is not a digit fails parseInt and is kept with its unit.
	 */
	private String insertUnit( String nums , String ttnumber)
	{	
		// Empty input is returned unchanged.
		if (nums.length()<=0) return nums; 
		
		StringBuffer numstring = new StringBuffer(nums);
		StringBuffer rstring = new StringBuffer( nums.length()*2 );  
		
		int i;
		int tempchar;
		int ind = 0;
				
		for ( i=numstring.length()-1; i>=0; i--)
		{    
			if (i+1 < ttnumber.length() ) // We do not want unit on the last digit
				if (i>=0)
				{     
					try
					{
						String numbersf = ttnumber.substring(i, i+1);
						tempchar = Integer.parseInt( numbersf );
						
						if ( tempchar == 0) 
						{ 
							ind ++; 
							continue; 
						} // no unit on 0
					}
					catch(NumberFormatException nfe){}
				}
			
			rstring.insert(0, locCountry.getUnitText(localeID, ind, formatID));
			rstring.insert(0,numstring.charAt(i));
			ind ++;
		}
		return rstring.toString();
	}

	/**
	 * Fallback used when the resource is missing or a read fails. The arrays are parallel by
	 * index, and the last era ends at Integer.MAX_VALUE, so it has no upper bound.
	 */
	private static void backupJapaneseReignEraTable()
	{
		int[] daystartcount = {0, 4595, 9856, 32516};
		int[] dayendcount = {4594, 9855, 32515, Integer.MAX_VALUE };
		int[] JapaneseReignYear = {1868, 1912, 1926, 1989 };
		String[] JapanReignLongIndex = { "明治", "大正", "昭和", "平成" };
		String[] JapanReignShortIndex = { "M", "T", "S", "H" };
		
		
		for(int i=0; i<daystartcount.length; i++)
		{
			JapaneseEra jEra = new JapaneseEra();
			jEra.setJapaneseEra(daystartcount[i], JapaneseReignYear[i], JapanReignLongIndex[i], JapanReignShortIndex[i]);
			JapaneseEraList.put(new Integer(dayendcount[i]), jEra);
		}

		return ;
	}

	/**
	 * The table is created before reading, so a later call returns at once even if loading failed
	 * partway. Each data line needs at least five comma-separated fields: start day, end day,
	 * start year, long name and short name. When an IOException occurs, the fallback rows are
	 * added to the rows already read.
	 */
	private static void initJapaneseEra()
	{
		if(JapaneseEraList!=null)
			return;
		
		JapaneseEraList = new Hashtable<Integer, JapaneseEra>();
		
		String japanestEraTable = "JapaneseReignEra.txt";
					
		InputStream inStream = null;
		BufferedReader br = null;
 
		try
		{
			inStream = DOSettings.getResourceAsStream( japanestEraTable, false );
            if (inStream != null)
            {
            	Log.logPrintf(1,"Loading Japanese Regin Era: %s\n", japanestEraTable); 
            	br = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
            }
			if (inStream != null)
			{
        		String ln;
        
        		while ( (ln= br.readLine()) != null)
        		{
        			ln = ln.trim();
        			// Blank lines and lines starting with '#' are skipped.
        			if ( ln.length() == 0 || ln.charAt(0) == '#') continue;		// comment
        			 
        			String[] nameList = ln.split(",");
        					
        			int len = nameList.length;
        		
        			if ( len < 5 )
        			{
        				Log.logPrintf(1,"Problem reading Japanese Regin Era: %s\n", ln); 
        				continue;
        			}
        				
        			String ssdayval = nameList[0].trim();
        			String sedayval = nameList[1].trim();
					String syearval = nameList[2].trim();
					String longval = nameList[3].trim();
					String shortval = nameList[4].trim();
					int isdayval = 0;
					int iedayval = 0;
					int isyearval = 0;
    			
					try
					{
	       				isdayval = Integer.parseInt( ssdayval );
						iedayval = Integer.parseInt( sedayval );
						isyearval = Integer.parseInt( syearval );
					}
					catch (NumberFormatException nfe)
					{
						Log.logPrintf(1,"Problem reading Japanese Regin Era: %s\n", ln); 
						continue;
					}
					// An end day of -1 means the era has no upper bound.
					if( iedayval==-1)
						iedayval = Integer.MAX_VALUE;
					JapaneseEra japanEra = new JapaneseEra();
					japanEra.setJapaneseEra( isdayval, isyearval, longval, shortval );
					// A row with the same end day as an earlier one replaces it.
					JapaneseEraList.put( new Integer(iedayval), japanEra);
                }
            }
            else
            {
            	backupJapaneseReignEraTable();
            }
		}
		catch (IOException  e)
		{
			backupJapaneseReignEraTable();
			Log.logPrintf(1,"Problem loading/reading Japanese Regin Era %s, use backup table\n", japanestEraTable); 
		}	
		
		
		if (br != null)
		{
			try
			{
				br.close();
			}
			catch ( IOException  e)
			{
				Log.logPrintf(1,"Problem closing Japanese Regin Era buffered reader for %s\n", japanestEraTable); 
			}
		}
		if (inStream != null)
		{
			try
			{
				inStream.close();
			}
			catch ( IOException  e)
			{
				Log.logPrintf(1,"Problem closing Japanese Regin Era input stream for %s\n", japanestEraTable); 
			}
		}
		return;
	
	}
	
	public static final char cjkYuan = (char)0x00a5;

	/**
	 * The era's end day is not stored here; it exists only as its key in JapaneseEraList.
	 */
	private static class JapaneseEra
	{
		private void setJapaneseEra( int sval, int  syearval, String lera, String sera)
		{
			startdayval = sval;
			startyear = syearval;
			longEra = lera;
			shortEra = sera;
		}
		
		private int getStartdayval() 
		{
			return startdayval;
		}

		private int getStartyear() 
		{
			return startyear;
		}

		private String getLongEra() 
		{
			// The long name goes through convertUnicode, so the file can write it as backslash-u
			// hex escapes.
			return convertUnicode(longEra);
		}

		private String getShortEra() 
		{
			return shortEra;
		}
		
		private String convertUnicode( String inval )
		{
			String myString = inval;
			String str = myString.split(" ")[0];  // Use only the first part
			String text = "";
			if ( str.contains("\\") )
			{
				str= str.replace("\\", "");
				String [] arr= str.split("u");
				for(int i = 1; i < arr.length; i++)
				{
					int hexVal = Integer.parseInt(arr[i], 16);
					text += (char)hexVal;
				}
			}
			else
				text = inval;
			return text;
		}
		
		private int startdayval;
		private int startyear;
		private String longEra;
		private String shortEra;
	}
	
	/**
	 * Static and shared by every instance; keyed by each era's last day.
	 */
	private static Hashtable<Integer,JapaneseEra> JapaneseEraList = null;
	
}
