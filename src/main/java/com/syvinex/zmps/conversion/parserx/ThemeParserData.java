package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;

/**
 * ThemeParserData holds all the data that may be necessary for translating an item
 * into a PS fragment.  This includes not only the theme and theme
 * settings, but other inherited scheme data.
 */
public class ThemeParserData {
	
	/** The theme that the slide uses. */
	public CTOfficeStyleSheet theme;

	public CTColorMapping clrMap;
	/**
	 * Held alongside clrMap; both color mappings are kept because items may carry either kind.
	 */
	public CTColorSchemeMapping colorMap;
	
	/**
	 * An optional override of the color scheme from the theme.
	 * If present it contains a ClrScheme that should override the
	 * ClrScheme of the theme element (theme.themeElements.clrScheme)
	 */
    public CTBaseStylesOverride clrSchemeOverride;
    
    /** indicates if the current font or color scheme is from the
     *  theme's scheme, or is an override */
    public boolean overrideFlag = false;

	/**
	 * Every argument is stored as given, so any of them may be null; callers reading clrMap,
	 * colorMap or clrSchemeOverride must allow for that.
	 */
	public ThemeParserData(CTOfficeStyleSheet theme, CTColorMapping clrMap, CTColorSchemeMapping colorMap,
		CTBaseStylesOverride clrOverride, boolean inOverrideFlag)
	{
		this.theme = theme;
		this.clrMap = clrMap;
		this.colorMap = colorMap;
		this.clrSchemeOverride = clrOverride;
		this.overrideFlag = inOverrideFlag;
	}
}
