/*
 * Feeds the Japanese list to the base class and rewrites the spreadsheet tokens ggge and aaa into
 * Java era, year and weekday letters.
 */
package com.syvinex.java.text;

import java.util.Locale;

public class JapaneseLocale extends AbstractLocaleFormat {

	public JapaneseLocale(Locale theName) {
		super(theName);
		setAbstractLocaleFormat(theName,FormatListLib.getJapanList());

	}
	@Override
	public void setFormatString(String format){
		String news=format;
		if (news.contains("ggge"))
		{
			news=news.replace("ggge", "GGGGyyyy");
		}
		if (news.contains("aaa"))
		{
			news=news.replace("aaa","E");
		}
		formatString=news;
	}



	@Override
	public void setLocale() {
		// The JP variant selects Java's Japanese imperial calendar, so G resolves to Japanese
		// eras.
		lName=new Locale("ja","JP","JP");

	}

}
