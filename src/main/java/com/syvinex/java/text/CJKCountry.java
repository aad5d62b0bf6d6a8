/*
 * Turns single decimal digits and digit positions into Chinese, Japanese or Korean numeral
 * characters, each in a lower and an upper form chosen by a flag equal to 1. Callers pass country
 * id 0, 1 or 2. getCountry builds a shared static map of three CJKInnerCountry tables on first use
 * and returns null for any other id. getUnicode gives the numeral for one digit character, and
 * getUnitText gives the place unit for a digit position.
 */
package com.syvinex.java.text;

import java.util.HashMap;

public class CJKCountry {
	/**
	 * Built lazily by init() on the first getCountry call, then shared by all instances.
	 */
	private static HashMap<Integer, CJKInnerCountry>	cjkCountryList	= null;

	public static final int LocaleChinese = 0;
	public static final int LocaleJapanese = 1;
	public static final int LocaleKorean = 2;

    /**
     * Digit tables hold eleven entries, indexed by a digit's numeric value from 0 to 10; unit
     * tables hold seven, indexed as computed in getUnitText, with entry 0 empty.
     */
    static String[] LowerCJKNum = new String[] { "〇","一","二","三","四","五","六","七","八","九","十"
    };
    static String[] UpperChineseNum = new String[] { "零","壹","贰","叁","肆","伍","陆","柒","捌","玖","拾"

    };
    static String[] UpperJapaneseNum = new String[] { "壱","壹","弐","参","四","伍","六","七","八","九","拾"

    };
    static String[] UpperKoreanNum = new String[] { "零","壹","貳","\uf96b","四","伍","六","七","八","九","拾"

    };
    static String[] LowerChineseUnit = new String[] { "","十","百","千","万","亿","兆"
    };
    static String[] UpperChineseUnit = new String[] { "","拾","佰","仟","万","亿","兆"

    };
    static String[] LowerJKUnit = new String[] { "","十","百","千","万","億","兆"

    };
    static String[] UpperJKUnit = new String[] { "","拾","百","阡","萬","億","兆"

    };

    /**
     * ind counts digit positions from 0 at the ones place. Position 0 and an unknown country give
     * an empty string. Within a group of four, ind % 4 is the index, and the first position of
     * each later group uses 3 + ind / 4. Example: ind 5 gives index 1, ind 4 gives 4 and ind 8
     * gives 5. ind 16 gives 7, which, like any negative ind, falls outside 0 to 6 and yields an
     * empty string.
     */
    public String getUnitText(int cid, int ind, int ulID) {
        CJKInnerCountry cc = getCountry(cid);
        String rval = "";

        if (ind == 0 || cc == null)
            return rval;

        int uu1 = ind % 4;
        int uu2 = ind / 4;

        int index = uu1;
        if (uu1 == 0 && uu2 != 0) {
            index = 3 + uu2;
        }

        if (0 <= index && index <= 6) {
            if (ulID == 1) //upper
                rval = cc.unitUText[index];
            else
                rval = cc.unitLText[index];
        }

        return rval;
    }

    /**
     * An unknown country returns the character unchanged. Otherwise Character.getNumericValue
     * indexes the digit table, so '0' to '9' map to entries 0 to 9, and any character whose value
     * falls outside 0 to 10 makes the array access throw.
     */
    public String getUnicode(int cid, char i, int ilID) {// 1 or 0
        CJKInnerCountry cc = getCountry(cid);
        if (cc == null) {
            return Character.toString(i);
        }
        String rstring = null;
        int ind = Character.getNumericValue(i);
        if (ilID == 1) //upper
            rstring = cc.numberUText[ind];
        else
            rstring = cc.numberLText[ind];

        return rstring;
    }

	private void init()
	{
		cjkCountryList = new HashMap<Integer, CJKInnerCountry>();
		// All three countries use LowerCJKNum. Japanese and Korean also share both unit tables and
		// differ only in the upper digit table.
		CJKInnerCountry cjkCountry = new CJKInnerCountry(LowerCJKNum, LowerChineseUnit, UpperChineseNum,
                UpperChineseUnit);
		cjkCountryList.put(new Integer(LocaleChinese), cjkCountry);

		cjkCountry = new CJKInnerCountry(LowerCJKNum, LowerJKUnit, UpperJapaneseNum, UpperJKUnit);
		cjkCountryList.put(new Integer(LocaleJapanese), cjkCountry);

		cjkCountry = new CJKInnerCountry(LowerCJKNum, LowerJKUnit, UpperKoreanNum, UpperJKUnit);
		cjkCountryList.put(new Integer(LocaleKorean), cjkCountry);
	}

	private CJKInnerCountry getCountry(int countryID) {
		if (cjkCountryList == null)
			init();
		Integer countryKey = new Integer(countryID);
		if (cjkCountryList.containsKey(countryKey)) {
			return cjkCountryList.get(countryKey);
		}
		return null;
	}//end getCountry()

	/**
	 * Holds per-country copies of the four tables, so later writes to the static arrays do not
	 * reach it; a null argument leaves its field null.
	 */
	private class CJKInnerCountry {
		String[] numberLText;
		String[] unitLText;
		String[] numberUText;
		String[] unitUText;

		private CJKInnerCountry(String[] nlt, String[] ult, String[] nut, String[] uut) {
			if (nlt != null) {
				numberLText = new String[nlt.length];
				System.arraycopy(nlt, 0, numberLText, 0, nlt.length);
			}
			if (ult != null) {
				unitLText = new String[ult.length];
				System.arraycopy(ult, 0, unitLText, 0, ult.length);
			}
			if (nut != null) {
				numberUText = new String[nut.length];
				System.arraycopy(nut, 0, numberUText, 0, nut.length);
			}
			if (uut != null) {
				unitUText = new String[uut.length];
				System.arraycopy(uut, 0, unitUText, 0, uut.length);
			}
		}// end ctor
	}// end innerClass
}
