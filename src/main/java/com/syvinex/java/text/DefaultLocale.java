/*
 * Locale format that falls back to the US format list: the no-argument constructor uses Locale.US,
 * and an empty list argument is replaced by the US list.
 */
package com.syvinex.java.text;

import java.util.Locale;

public class DefaultLocale extends AbstractLocaleFormat  {
		
		public DefaultLocale()
		{
			lName = Locale.US;
			setList(FormatListLib.getUSList());
		}
		
		public DefaultLocale( Locale theName )
		{
			super( theName );
			setAbstractLocaleFormat( theName, FormatListLib.getUSList() );		
		}
		
		public DefaultLocale(Locale theName, String[] thelist )
		{
			super(theName);	
			if(thelist.length==0)
				setAbstractLocaleFormat(theName,FormatListLib.getUSList() );
			else
				setAbstractLocaleFormat(theName,thelist);
		}
}
