/*
 * Collects the preset style child handlers of one parent element, storing each in its own public
 * field. During parsing, attachChild receives each child handler and checks its namespace id and
 * the ordinal of its ElementNames value. A recognised child is cast to CTPresetTableStyle and
 * passed through the matching setter into its field, and any other child is passed on to
 * ElementHandlerDefault.attachChild. The fields are the only state: they start out null and are
 * filled in whatever order the children arrive, so a reader must treat any of them as possibly
 * null. The switch and the field list have to be kept in step by hand, because nothing else links
 * a case number to a field.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/***********************************************************************
 *
 * Class for <presetTableStyles> tag
 *
 */
public class CTPresetTableStyles extends ElementHandlerDefault{

	/**
	 * The first 84 fields hold pivot styles in three blocks of 28: Dark, Light and Medium. Each
	 * block is ordered by the text sort of the name, so pivotStyleDark10 through pivotStyleDark19
	 * sit between pivotStyleDark1 and pivotStyleDark2. Each field stays null until attachChild
	 * sees a child with the matching ordinal. The ordinals 123 through 206 in attachChild walk
	 * this same order, one step per field.
	 */
	public CTPresetTableStyle pivotStyleDark1;
	public CTPresetTableStyle pivotStyleDark10;
	public CTPresetTableStyle pivotStyleDark11;
	public CTPresetTableStyle pivotStyleDark12;
	public CTPresetTableStyle pivotStyleDark13;
	public CTPresetTableStyle pivotStyleDark14;
	public CTPresetTableStyle pivotStyleDark15;
	public CTPresetTableStyle pivotStyleDark16;
	public CTPresetTableStyle pivotStyleDark17;
	public CTPresetTableStyle pivotStyleDark18;
	public CTPresetTableStyle pivotStyleDark19;
	public CTPresetTableStyle pivotStyleDark2;
	public CTPresetTableStyle pivotStyleDark20;
	public CTPresetTableStyle pivotStyleDark21;
	public CTPresetTableStyle pivotStyleDark22;
	public CTPresetTableStyle pivotStyleDark23;
	public CTPresetTableStyle pivotStyleDark24;
	public CTPresetTableStyle pivotStyleDark25;
	public CTPresetTableStyle pivotStyleDark26;
	public CTPresetTableStyle pivotStyleDark27;
	public CTPresetTableStyle pivotStyleDark28;
	public CTPresetTableStyle pivotStyleDark3;
	public CTPresetTableStyle pivotStyleDark4;
	public CTPresetTableStyle pivotStyleDark5;
	public CTPresetTableStyle pivotStyleDark6;
	public CTPresetTableStyle pivotStyleDark7;
	public CTPresetTableStyle pivotStyleDark8;
	public CTPresetTableStyle pivotStyleDark9;
	public CTPresetTableStyle pivotStyleLight1;
	public CTPresetTableStyle pivotStyleLight10;
	public CTPresetTableStyle pivotStyleLight11;
	public CTPresetTableStyle pivotStyleLight12;
	public CTPresetTableStyle pivotStyleLight13;
	public CTPresetTableStyle pivotStyleLight14;
	public CTPresetTableStyle pivotStyleLight15;
	public CTPresetTableStyle pivotStyleLight16;
	public CTPresetTableStyle pivotStyleLight17;
	public CTPresetTableStyle pivotStyleLight18;
	public CTPresetTableStyle pivotStyleLight19;
	public CTPresetTableStyle pivotStyleLight2;
	public CTPresetTableStyle pivotStyleLight20;
	public CTPresetTableStyle pivotStyleLight21;
	public CTPresetTableStyle pivotStyleLight22;
	public CTPresetTableStyle pivotStyleLight23;
	public CTPresetTableStyle pivotStyleLight24;
	public CTPresetTableStyle pivotStyleLight25;
	public CTPresetTableStyle pivotStyleLight26;
	public CTPresetTableStyle pivotStyleLight27;
	public CTPresetTableStyle pivotStyleLight28;
	public CTPresetTableStyle pivotStyleLight3;
	public CTPresetTableStyle pivotStyleLight4;
	public CTPresetTableStyle pivotStyleLight5;
	public CTPresetTableStyle pivotStyleLight6;
	public CTPresetTableStyle pivotStyleLight7;
	public CTPresetTableStyle pivotStyleLight8;
	public CTPresetTableStyle pivotStyleLight9;
	public CTPresetTableStyle pivotStyleMedium1;
	public CTPresetTableStyle pivotStyleMedium10;
	public CTPresetTableStyle pivotStyleMedium11;
	public CTPresetTableStyle pivotStyleMedium12;
	public CTPresetTableStyle pivotStyleMedium13;
	public CTPresetTableStyle pivotStyleMedium14;
	public CTPresetTableStyle pivotStyleMedium15;
	public CTPresetTableStyle pivotStyleMedium16;
	public CTPresetTableStyle pivotStyleMedium17;
	public CTPresetTableStyle pivotStyleMedium18;
	public CTPresetTableStyle pivotStyleMedium19;
	public CTPresetTableStyle pivotStyleMedium2;
	public CTPresetTableStyle pivotStyleMedium20;
	public CTPresetTableStyle pivotStyleMedium21;
	public CTPresetTableStyle pivotStyleMedium22;
	public CTPresetTableStyle pivotStyleMedium23;
	public CTPresetTableStyle pivotStyleMedium24;
	public CTPresetTableStyle pivotStyleMedium25;
	public CTPresetTableStyle pivotStyleMedium26;
	public CTPresetTableStyle pivotStyleMedium27;
	public CTPresetTableStyle pivotStyleMedium28;
	public CTPresetTableStyle pivotStyleMedium3;
	public CTPresetTableStyle pivotStyleMedium4;
	public CTPresetTableStyle pivotStyleMedium5;
	public CTPresetTableStyle pivotStyleMedium6;
	public CTPresetTableStyle pivotStyleMedium7;
	public CTPresetTableStyle pivotStyleMedium8;
	public CTPresetTableStyle pivotStyleMedium9;
	/**
	 * The remaining 60 fields hold table styles: 11 Dark, 21 Light and 28 Medium, again in text
	 * sort order. The Dark and Light blocks differ in size from the pivot blocks, so the table
	 * ordinals (244 through 303) are not a fixed offset from the pivot ones. Each case has to be
	 * checked against its own field.
	 */
	public CTPresetTableStyle tableStyleDark1;
	public CTPresetTableStyle tableStyleDark10;
	public CTPresetTableStyle tableStyleDark11;
	public CTPresetTableStyle tableStyleDark2;
	public CTPresetTableStyle tableStyleDark3;
	public CTPresetTableStyle tableStyleDark4;
	public CTPresetTableStyle tableStyleDark5;
	public CTPresetTableStyle tableStyleDark6;
	public CTPresetTableStyle tableStyleDark7;
	public CTPresetTableStyle tableStyleDark8;
	public CTPresetTableStyle tableStyleDark9;
	public CTPresetTableStyle tableStyleLight1;
	public CTPresetTableStyle tableStyleLight10;
	public CTPresetTableStyle tableStyleLight11;
	public CTPresetTableStyle tableStyleLight12;
	public CTPresetTableStyle tableStyleLight13;
	public CTPresetTableStyle tableStyleLight14;
	public CTPresetTableStyle tableStyleLight15;
	public CTPresetTableStyle tableStyleLight16;
	public CTPresetTableStyle tableStyleLight17;
	public CTPresetTableStyle tableStyleLight18;
	public CTPresetTableStyle tableStyleLight19;
	public CTPresetTableStyle tableStyleLight2;
	public CTPresetTableStyle tableStyleLight20;
	public CTPresetTableStyle tableStyleLight21;
	public CTPresetTableStyle tableStyleLight3;
	public CTPresetTableStyle tableStyleLight4;
	public CTPresetTableStyle tableStyleLight5;
	public CTPresetTableStyle tableStyleLight6;
	public CTPresetTableStyle tableStyleLight7;
	public CTPresetTableStyle tableStyleLight8;
	public CTPresetTableStyle tableStyleLight9;
	public CTPresetTableStyle tableStyleMedium1;
	public CTPresetTableStyle tableStyleMedium10;
	public CTPresetTableStyle tableStyleMedium11;
	public CTPresetTableStyle tableStyleMedium12;
	public CTPresetTableStyle tableStyleMedium13;
	public CTPresetTableStyle tableStyleMedium14;
	public CTPresetTableStyle tableStyleMedium15;
	public CTPresetTableStyle tableStyleMedium16;
	public CTPresetTableStyle tableStyleMedium17;
	public CTPresetTableStyle tableStyleMedium18;
	public CTPresetTableStyle tableStyleMedium19;
	public CTPresetTableStyle tableStyleMedium2;
	public CTPresetTableStyle tableStyleMedium20;
	public CTPresetTableStyle tableStyleMedium21;
	public CTPresetTableStyle tableStyleMedium22;
	public CTPresetTableStyle tableStyleMedium23;
	public CTPresetTableStyle tableStyleMedium24;
	public CTPresetTableStyle tableStyleMedium25;
	public CTPresetTableStyle tableStyleMedium26;
	public CTPresetTableStyle tableStyleMedium27;
	public CTPresetTableStyle tableStyleMedium28;
	public CTPresetTableStyle tableStyleMedium3;
	public CTPresetTableStyle tableStyleMedium4;
	public CTPresetTableStyle tableStyleMedium5;
	public CTPresetTableStyle tableStyleMedium6;
	public CTPresetTableStyle tableStyleMedium7;
	public CTPresetTableStyle tableStyleMedium8;
	public CTPresetTableStyle tableStyleMedium9;
	
	/**
	 * Passes both ids straight to ElementHandlerDefault and does nothing else, so every style
	 * field begins as null. When children arrive, attachChild reads the namespaceId and elementId
	 * fields declared on ElementHandlerDefault.
	 */
	public CTPresetTableStyles(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Each setter stores the reference it is given and replaces any earlier one, with no null
	 * check and no copy. A second pivotStyleDark1 child therefore overwrites the first, and
	 * passing null clears the field. attachChild is the only caller shown.
	 */
	public void setPivotStyleDark1(CTPresetTableStyle val) {
		this.pivotStyleDark1 = val;
	}

	public void setPivotStyleDark10(CTPresetTableStyle val) {
		this.pivotStyleDark10 = val;
	}

	/**
	 * Reached from ordinal 125, two steps after pivotStyleDark1 at 123. The ordinal follows the
	 * text order of the names, not the number in them.
	 */
	public void setPivotStyleDark11(CTPresetTableStyle val) {
		this.pivotStyleDark11 = val;
	}

	public void setPivotStyleDark12(CTPresetTableStyle val) {
		this.pivotStyleDark12 = val;
	}

	public void setPivotStyleDark13(CTPresetTableStyle val) {
		this.pivotStyleDark13 = val;
	}

	public void setPivotStyleDark14(CTPresetTableStyle val) {
		this.pivotStyleDark14 = val;
	}

	public void setPivotStyleDark15(CTPresetTableStyle val) {
		this.pivotStyleDark15 = val;
	}

	public void setPivotStyleDark16(CTPresetTableStyle val) {
		this.pivotStyleDark16 = val;
	}

	public void setPivotStyleDark17(CTPresetTableStyle val) {
		this.pivotStyleDark17 = val;
	}

	public void setPivotStyleDark18(CTPresetTableStyle val) {
		this.pivotStyleDark18 = val;
	}

	public void setPivotStyleDark19(CTPresetTableStyle val) {
		this.pivotStyleDark19 = val;
	}

	/**
	 * Comes after pivotStyleDark19 because the names are sorted as text. attachChild sends ordinal
	 * 134 here; ordinal 124 goes to setPivotStyleDark10 instead.
	 */
	public void setPivotStyleDark2(CTPresetTableStyle val) {
		this.pivotStyleDark2 = val;
	}

	public void setPivotStyleDark20(CTPresetTableStyle val) {
		this.pivotStyleDark20 = val;
	}

	public void setPivotStyleDark21(CTPresetTableStyle val) {
		this.pivotStyleDark21 = val;
	}

	public void setPivotStyleDark22(CTPresetTableStyle val) {
		this.pivotStyleDark22 = val;
	}

	public void setPivotStyleDark23(CTPresetTableStyle val) {
		this.pivotStyleDark23 = val;
	}

	public void setPivotStyleDark24(CTPresetTableStyle val) {
		this.pivotStyleDark24 = val;
	}

	public void setPivotStyleDark25(CTPresetTableStyle val) {
		this.pivotStyleDark25 = val;
	}

	public void setPivotStyleDark26(CTPresetTableStyle val) {
		this.pivotStyleDark26 = val;
	}

	public void setPivotStyleDark27(CTPresetTableStyle val) {
		this.pivotStyleDark27 = val;
	}

	/**
	 * pivotStyleDark28 is the highest-numbered Dark pivot style and is reached from ordinal 143.
	 * The single-digit Dark3 through Dark9 setters that follow take ordinals 144 through 150.
	 */
	public void setPivotStyleDark28(CTPresetTableStyle val) {
		this.pivotStyleDark28 = val;
	}

	public void setPivotStyleDark3(CTPresetTableStyle val) {
		this.pivotStyleDark3 = val;
	}

	public void setPivotStyleDark4(CTPresetTableStyle val) {
		this.pivotStyleDark4 = val;
	}

	public void setPivotStyleDark5(CTPresetTableStyle val) {
		this.pivotStyleDark5 = val;
	}

	public void setPivotStyleDark6(CTPresetTableStyle val) {
		this.pivotStyleDark6 = val;
	}

	public void setPivotStyleDark7(CTPresetTableStyle val) {
		this.pivotStyleDark7 = val;
	}

	public void setPivotStyleDark8(CTPresetTableStyle val) {
		this.pivotStyleDark8 = val;
	}

	public void setPivotStyleDark9(CTPresetTableStyle val) {
		this.pivotStyleDark9 = val;
	}

	/**
	 * Starts the 28 pivot Light setters, reached from ordinals 151 through 178. Like the Dark
	 * setters, they only assign and give no sign of whether a value was already present.
	 */
	public void setPivotStyleLight1(CTPresetTableStyle val) {
		this.pivotStyleLight1 = val;
	}

	public void setPivotStyleLight10(CTPresetTableStyle val) {
		this.pivotStyleLight10 = val;
	}

	public void setPivotStyleLight11(CTPresetTableStyle val) {
		this.pivotStyleLight11  = val;
	}

	public void setPivotStyleLight12(CTPresetTableStyle val) {
		this.pivotStyleLight12 = val;
	}

	public void setPivotStyleLight13(CTPresetTableStyle val) {
		this.pivotStyleLight13 = val;
	}

	public void setPivotStyleLight14(CTPresetTableStyle val) {
		this.pivotStyleLight14 = val;
	}

	public void setPivotStyleLight15(CTPresetTableStyle val) {
		this.pivotStyleLight15 = val;
	}

	public void setPivotStyleLight16(CTPresetTableStyle val) {
		this.pivotStyleLight16 = val;
	}

	public void setPivotStyleLight17(CTPresetTableStyle val) {
		this.pivotStyleLight17 = val;
	}

	public void setPivotStyleLight18(CTPresetTableStyle val) {
		this.pivotStyleLight18 = val;
	}

	public void setPivotStyleLight19(CTPresetTableStyle val) {
		this.pivotStyleLight19 = val;
	}

	public void setPivotStyleLight2(CTPresetTableStyle val) {
		this.pivotStyleLight2 = val;
	}

	public void setPivotStyleLight20(CTPresetTableStyle val) {
		this.pivotStyleLight20 = val;
	}

	public void setPivotStyleLight21(CTPresetTableStyle val) {
		this.pivotStyleLight21 = val;
	}

	public void setPivotStyleLight22(CTPresetTableStyle val) {
		this.pivotStyleLight22 = val;
	}

	public void setPivotStyleLight23(CTPresetTableStyle val) {
		this.pivotStyleLight23 = val;
	}

	public void setPivotStyleLight24(CTPresetTableStyle val) {
		this.pivotStyleLight24 = val;
	}

	public void setPivotStyleLight25(CTPresetTableStyle val) {
		this.pivotStyleLight25 = val;
	}

	public void setPivotStyleLight26(CTPresetTableStyle val) {
		this.pivotStyleLight26 = val;
	}

	public void setPivotStyleLight27(CTPresetTableStyle val) {
		this.pivotStyleLight27 = val;
	}

	/**
	 * Ordinal 171 lands here. It is 20 past pivotStyleLight1 at 151, because Light1 and Light10
	 * through Light28 take the first 20 slots of the block.
	 */
	public void setPivotStyleLight28(CTPresetTableStyle val) {
		this.pivotStyleLight28 = val;
	}

	public void setPivotStyleLight3(CTPresetTableStyle val) {
		this.pivotStyleLight3 = val;
	}

	public void setPivotStyleLight4(CTPresetTableStyle val) {
		this.pivotStyleLight4 = val;
	}

	public void setPivotStyleLight5(CTPresetTableStyle val) {
		this.pivotStyleLight5 = val;
	}

	public void setPivotStyleLight6(CTPresetTableStyle val) {
		this.pivotStyleLight6 = val;
	}

	public void setPivotStyleLight7(CTPresetTableStyle val) {
		this.pivotStyleLight7 = val;
	}

	public void setPivotStyleLight8(CTPresetTableStyle val) {
		this.pivotStyleLight8 = val;
	}

	public void setPivotStyleLight9(CTPresetTableStyle val) {
		this.pivotStyleLight9 = val;
	}

	/**
	 * Starts the 28 pivot Medium setters, reached from ordinals 179 through 206, which closes the
	 * pivot range.
	 */
	public void setPivotStyleMedium1(CTPresetTableStyle val) {
		this.pivotStyleMedium1 = val;
	}

	public void setPivotStyleMedium10(CTPresetTableStyle val) {
		this.pivotStyleMedium10 = val;
	}

	public void setPivotStyleMedium11(CTPresetTableStyle val) {
		this.pivotStyleMedium11 = val;
	}

	public void setPivotStyleMedium12(CTPresetTableStyle val) {
		this.pivotStyleMedium12 = val;
	}

	public void setPivotStyleMedium13(CTPresetTableStyle val) {
		this.pivotStyleMedium13 = val;
	}

	public void setPivotStyleMedium14(CTPresetTableStyle val) {
		this.pivotStyleMedium14 = val;
	}

	public void setPivotStyleMedium15(CTPresetTableStyle val) {
		this.pivotStyleMedium15 = val;
	}

	public void setPivotStyleMedium16(CTPresetTableStyle val) {
		this.pivotStyleMedium16 = val;
	}

	public void setPivotStyleMedium17(CTPresetTableStyle val) {
		this.pivotStyleMedium17 = val;
	}

	public void setPivotStyleMedium18(CTPresetTableStyle val) {
		this.pivotStyleMedium18 = val;
	}

	public void setPivotStyleMedium19(CTPresetTableStyle val) {
		this.pivotStyleMedium19 = val;
	}

	/**
	 * pivotStyleMedium2 is reached from ordinal 190, after Medium1 at 179 and the ten Medium10
	 * through Medium19 cases at 180 through 189.
	 */
	public void setPivotStyleMedium2(CTPresetTableStyle val) {
		this.pivotStyleMedium2 = val;
	}

	public void setPivotStyleMedium20(CTPresetTableStyle val) {
		this.pivotStyleMedium20 = val;
	}

	public void setPivotStyleMedium21(CTPresetTableStyle val) {
		this.pivotStyleMedium21 = val;
	}

	public void setPivotStyleMedium22(CTPresetTableStyle val) {
		this.pivotStyleMedium22 = val;
	}

	public void setPivotStyleMedium23(CTPresetTableStyle val) {
		this.pivotStyleMedium23 = val;
	}

	public void setPivotStyleMedium24(CTPresetTableStyle val) {
		this.pivotStyleMedium24 = val;
	}

	public void setPivotStyleMedium25(CTPresetTableStyle val) {
		this.pivotStyleMedium25 = val;
	}

	public void setPivotStyleMedium26(CTPresetTableStyle val) {
		this.pivotStyleMedium26 = val;
	}

	public void setPivotStyleMedium27(CTPresetTableStyle val) {
		this.pivotStyleMedium27 = val;
	}

	/**
	 * Ordinal 199 lands here. Only Medium3 through Medium9, at 200 through 206, follow it in the
	 * pivot range.
	 */
	public void setPivotStyleMedium28(CTPresetTableStyle val) {
		this.pivotStyleMedium28 = val;
	}

	public void setPivotStyleMedium3(CTPresetTableStyle val) {
		this.pivotStyleMedium3 = val;
	}

	public void setPivotStyleMedium4(CTPresetTableStyle val) {
		this.pivotStyleMedium4 = val;
	}

	public void setPivotStyleMedium5(CTPresetTableStyle val) {
		this.pivotStyleMedium5 = val;
	}

	public void setPivotStyleMedium6(CTPresetTableStyle val) {
		this.pivotStyleMedium6 = val;
	}

	public void setPivotStyleMedium7(CTPresetTableStyle val) {
		this.pivotStyleMedium7 = val;
	}

	public void setPivotStyleMedium8(CTPresetTableStyle val) {
		this.pivotStyleMedium8 = val;
	}

	public void setPivotStyleMedium9(CTPresetTableStyle val) {
		this.pivotStyleMedium9 = val;
	}

	/**
	 * Starts the table style setters. tableStyleDark1, tableStyleDark10, tableStyleDark11 and
	 * tableStyleDark2 through tableStyleDark9 are reached from ordinals 244 through 254.
	 */
	public void setTableStyleDark1(CTPresetTableStyle val) {
		this.tableStyleDark1 = val;
	}

	public void setTableStyleDark10(CTPresetTableStyle val) {
		this.tableStyleDark10 = val;
	}

	public void setTableStyleDark11(CTPresetTableStyle val) {
		this.tableStyleDark11 = val;
	}

	/**
	 * With only Dark10 and Dark11 sorting between them, tableStyleDark2 is three steps after
	 * tableStyleDark1, at ordinal 247.
	 */
	public void setTableStyleDark2(CTPresetTableStyle val) {
		this.tableStyleDark2 = val;
	}

	public void setTableStyleDark3(CTPresetTableStyle val) {
		this.tableStyleDark3 = val;
	}

	public void setTableStyleDark4(CTPresetTableStyle val) {
		this.tableStyleDark4 = val;
	}

	public void setTableStyleDark5(CTPresetTableStyle val) {
		this.tableStyleDark5 = val;
	}

	public void setTableStyleDark6(CTPresetTableStyle val) {
		this.tableStyleDark6 = val;
	}

	public void setTableStyleDark7(CTPresetTableStyle val) {
		this.tableStyleDark7 = val;
	}

	public void setTableStyleDark8(CTPresetTableStyle val) {
		this.tableStyleDark8 = val;
	}

	public void setTableStyleDark9(CTPresetTableStyle val) {
		this.tableStyleDark9 = val;
	}

	/**
	 * The 21 table Light setters are reached from ordinals 255 through 275, starting with this one
	 * at 255.
	 */
	public void setTableStyleLight1(CTPresetTableStyle val) {
		this.tableStyleLight1 = val;
	}

	public void setTableStyleLight10(CTPresetTableStyle val) {
		this.tableStyleLight10 = val;
	}

	public void setTableStyleLight11(CTPresetTableStyle val) {
		this.tableStyleLight11 = val;
	}

	public void setTableStyleLight12(CTPresetTableStyle val) {
		this.tableStyleLight12 = val;
	}

	public void setTableStyleLight13(CTPresetTableStyle val) {
		this.tableStyleLight13 = val;
	}

	public void setTableStyleLight14(CTPresetTableStyle val) {
		this.tableStyleLight14 = val;
	}

	public void setTableStyleLight15(CTPresetTableStyle val) {
		this.tableStyleLight15 = val;
	}

	public void setTableStyleLight16(CTPresetTableStyle val) {
		this.tableStyleLight16 = val;
	}

	public void setTableStyleLight17(CTPresetTableStyle val) {
		this.tableStyleLight17 = val;
	}

	public void setTableStyleLight18(CTPresetTableStyle val) {
		this.tableStyleLight18 = val;
	}

	public void setTableStyleLight19(CTPresetTableStyle val) {
		this.tableStyleLight19 = val;
	}

	/**
	 * tableStyleLight2 is at ordinal 266: Light1 at 255, then the ten Light10 through Light19
	 * cases at 256 through 265.
	 */
	public void setTableStyleLight2(CTPresetTableStyle val) {
		this.tableStyleLight2 = val;
	}

	public void setTableStyleLight20(CTPresetTableStyle val) {
		this.tableStyleLight20 = val;
	}

	/**
	 * tableStyleLight21 is the last double-digit Light name, at ordinal 268. Light3 through Light9
	 * follow at 269 through 275.
	 */
	public void setTableStyleLight21(CTPresetTableStyle val) {
		this.tableStyleLight21 = val;
	}

	public void setTableStyleLight3(CTPresetTableStyle val) {
		this.tableStyleLight3 = val;
	}

	public void setTableStyleLight4(CTPresetTableStyle val) {
		this.tableStyleLight4 = val;
	}

	public void setTableStyleLight5(CTPresetTableStyle val) {
		this.tableStyleLight5 = val;
	}

	public void setTableStyleLight6(CTPresetTableStyle val) {
		this.tableStyleLight6 = val;
	}

	public void setTableStyleLight7(CTPresetTableStyle val) {
		this.tableStyleLight7 = val;
	}

	public void setTableStyleLight8(CTPresetTableStyle val) {
		this.tableStyleLight8 = val;
	}

	public void setTableStyleLight9(CTPresetTableStyle val) {
		this.tableStyleLight9 = val;
	}

	/**
	 * The 28 table Medium setters are reached from ordinals 276 through 303, which ends the table
	 * range.
	 */
	public void setTableStyleMedium1(CTPresetTableStyle val) {
		this.tableStyleMedium1 = val;
	}

	public void setTableStyleMedium10(CTPresetTableStyle val) {
		this.tableStyleMedium10 = val;
	}

	public void setTableStyleMedium11(CTPresetTableStyle val) {
		this.tableStyleMedium11 = val;
	}

	public void setTableStyleMedium12(CTPresetTableStyle val) {
		this.tableStyleMedium12 = val;
	}

	public void setTableStyleMedium13(CTPresetTableStyle val) {
		this.tableStyleMedium13 = val;
	}

	public void setTableStyleMedium14(CTPresetTableStyle val) {
		this.tableStyleMedium14 = val;
	}

	public void setTableStyleMedium15(CTPresetTableStyle val) {
		this.tableStyleMedium15 = val;
	}

	public void setTableStyleMedium16(CTPresetTableStyle val) {
		this.tableStyleMedium16 = val;
	}

	public void setTableStyleMedium17(CTPresetTableStyle val) {
		this.tableStyleMedium17 = val;
	}

	public void setTableStyleMedium18(CTPresetTableStyle val) {
		this.tableStyleMedium18 = val;
	}

	public void setTableStyleMedium19(CTPresetTableStyle val) {
		this.tableStyleMedium19 = val;
	}

	/**
	 * tableStyleMedium2 is at ordinal 287, eleven steps after tableStyleMedium1 at 276. This is
	 * the same spacing as pivotStyleMedium2 at 190 is from pivotStyleMedium1 at 179.
	 */
	public void setTableStyleMedium2(CTPresetTableStyle val) {
		this.tableStyleMedium2 = val;
	}

	public void setTableStyleMedium20(CTPresetTableStyle val) {
		this.tableStyleMedium20 = val;
	}

	public void setTableStyleMedium21(CTPresetTableStyle val) {
		this.tableStyleMedium21 = val;
	}

	public void setTableStyleMedium22(CTPresetTableStyle val) {
		this.tableStyleMedium22 = val;
	}

	public void setTableStyleMedium23(CTPresetTableStyle val) {
		this.tableStyleMedium23 = val;
	}

	public void setTableStyleMedium24(CTPresetTableStyle val) {
		this.tableStyleMedium24 = val;
	}

	public void setTableStyleMedium25(CTPresetTableStyle val) {
		this.tableStyleMedium25 = val;
	}

	public void setTableStyleMedium26(CTPresetTableStyle val) {
		this.tableStyleMedium26 = val;
	}

	public void setTableStyleMedium27(CTPresetTableStyle val) {
		this.tableStyleMedium27 = val;
	}

	/**
	 * Ordinal 296 lands here. The Medium block has the same 28 names as the pivot Medium block, so
	 * its order matches exactly.
	 */
	public void setTableStyleMedium28(CTPresetTableStyle val) {
		this.tableStyleMedium28 = val;
	}

	public void setTableStyleMedium3(CTPresetTableStyle val) {
		this.tableStyleMedium3 = val;
	}

	public void setTableStyleMedium4(CTPresetTableStyle val) {
		this.tableStyleMedium4 = val;
	}

	public void setTableStyleMedium5(CTPresetTableStyle val) {
		this.tableStyleMedium5 = val;
	}

	public void setTableStyleMedium6(CTPresetTableStyle val) {
		this.tableStyleMedium6 = val;
	}

	public void setTableStyleMedium7(CTPresetTableStyle val) {
		this.tableStyleMedium7 = val;
	}

	public void setTableStyleMedium8(CTPresetTableStyle val) {
		this.tableStyleMedium8 = val;
	}

	/**
	 * The last setter, reached from ordinal 303, the highest value the switch handles.
	 */
	public void setTableStyleMedium9(CTPresetTableStyle val) {
		this.tableStyleMedium9 = val;
	}

	/***********************************************************************
	 *
	 * Attach to this parent element its specific child elements
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by namespace id and ElementNames ordinal;
		// anything not handled here goes to the default handler
		if(((ElementHandlerDefault)eh).namespaceId == 28)
		{
			// The switch is reached only when the child's namespace id is 28; a child from any
			// other namespace goes straight to super.attachChild. eh must not be null, since
			// reading namespaceId through it would throw NullPointerException. It must also be an
			// ElementHandlerDefault, or the cast throws ClassCastException.
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
		// Each case casts the child to CTPresetTableStyle, stores it through its setter and
		// returns at once, so a matched child is never also passed to super.attachChild. If a
		// handler with a matching ordinal is of another type, the cast throws ClassCastException
		// before anything is stored. For example, ordinal 123 lands in pivotStyleDark1.
		case 123:
			setPivotStyleDark1((CTPresetTableStyle)eh);
			return;
		case 124:
			setPivotStyleDark10((CTPresetTableStyle)eh);
			return;
		case 125:
			setPivotStyleDark11((CTPresetTableStyle)eh);
			return;
		case 126:
			setPivotStyleDark12((CTPresetTableStyle)eh);
			return;
		case 127:
			setPivotStyleDark13((CTPresetTableStyle)eh);
			return;
		case 128:
			setPivotStyleDark14((CTPresetTableStyle)eh);
			return;
		case 129:
			setPivotStyleDark15((CTPresetTableStyle)eh);
			return;
		case 130:
			setPivotStyleDark16((CTPresetTableStyle)eh);
			return;
		case 131:
			setPivotStyleDark17((CTPresetTableStyle)eh);
			return;
		case 132:
			setPivotStyleDark18((CTPresetTableStyle)eh);
			return;
		case 133:
			setPivotStyleDark19((CTPresetTableStyle)eh);
			return;
		// Ordinal 134 maps to pivotStyleDark2, after the ten cases 124 through 133 for Dark10 to
		// Dark19. The cases follow the text sort order of the field names, so adding a style means
		// finding its place in that order, not its numeric one.
		case 134:
			setPivotStyleDark2((CTPresetTableStyle)eh) ;
			return;
		case 135:
			setPivotStyleDark20((CTPresetTableStyle)eh);
			return;
		case 136:
			setPivotStyleDark21((CTPresetTableStyle)eh);
			return;
		case 137:
			setPivotStyleDark22((CTPresetTableStyle)eh);
			return;
		case 138:
			setPivotStyleDark23((CTPresetTableStyle)eh);
			return;
		case 139:
			setPivotStyleDark24((CTPresetTableStyle)eh);
			return;
		case 140:
			setPivotStyleDark25((CTPresetTableStyle)eh);
			return;
		case 141:
			setPivotStyleDark26((CTPresetTableStyle)eh);
			return;
		case 142:
			setPivotStyleDark27((CTPresetTableStyle)eh);
			return;
		case 143:
			// Ordinal 143, for pivotStyleDark28, is the 21st Dark case. The seven single-digit
			// Dark names from 3 to 9 fill the seven ordinals that remain up to 150.
			setPivotStyleDark28((CTPresetTableStyle)eh);
			return;
		case 144:
			setPivotStyleDark3((CTPresetTableStyle)eh);
			return;
		case 145:
			setPivotStyleDark4((CTPresetTableStyle)eh);
			return;
		case 146:
			setPivotStyleDark5((CTPresetTableStyle)eh);
			return;
		case 147:
			setPivotStyleDark6((CTPresetTableStyle)eh);
			return;
		case 148:
			setPivotStyleDark7((CTPresetTableStyle)eh);
			return;
		case 149:
			setPivotStyleDark8((CTPresetTableStyle)eh);
			return;
		case 150:
			setPivotStyleDark9((CTPresetTableStyle)eh);
			return;

		// Starts the pivot Light block. Ordinal 151 is pivotStyleLight1, 28 ordinals after
		// pivotStyleDark1 at 123, matching the 28 Dark fields before it.
		case 151:
			setPivotStyleLight1((CTPresetTableStyle)eh);
			return;
		case 152:
			setPivotStyleLight10((CTPresetTableStyle)eh);
			return;
		case 153:
			setPivotStyleLight11((CTPresetTableStyle)eh);
			return;
		case 154:
			setPivotStyleLight12((CTPresetTableStyle)eh);
			return;
		case 155:
			setPivotStyleLight13((CTPresetTableStyle)eh);
			return;
		case 156:
			setPivotStyleLight14((CTPresetTableStyle)eh);
			return;
		case 157:
			setPivotStyleLight15((CTPresetTableStyle)eh);
			return;
		case 158:
			setPivotStyleLight16((CTPresetTableStyle)eh);
			return;
		case 159:
			setPivotStyleLight17((CTPresetTableStyle)eh);
			return;
		case 160:
			setPivotStyleLight18((CTPresetTableStyle)eh) ;
			return;
		case 161:
			setPivotStyleLight19((CTPresetTableStyle)eh);
			return;
		case 162:
			setPivotStyleLight2((CTPresetTableStyle)eh);
			return;
		case 163:
			setPivotStyleLight20((CTPresetTableStyle)eh);
			return;
		case 164:
			setPivotStyleLight21((CTPresetTableStyle)eh);
			return;
		case 165:
			setPivotStyleLight22((CTPresetTableStyle)eh);
			return;
		case 166:
			setPivotStyleLight23((CTPresetTableStyle)eh);
			return;
		case 167:
			setPivotStyleLight24((CTPresetTableStyle)eh);
			return;
		case 168:
			setPivotStyleLight25((CTPresetTableStyle)eh);
			return;
		case 169:
			setPivotStyleLight26((CTPresetTableStyle)eh);
			return;
		case 170:
			setPivotStyleLight27((CTPresetTableStyle)eh);
			return;
		case 171:
			// Ordinal 171, for pivotStyleLight28, is 20 after pivotStyleLight1, the same position
			// that pivotStyleDark28 holds relative to pivotStyleDark1.
			setPivotStyleLight28((CTPresetTableStyle)eh);
			return;
		case 172:
			setPivotStyleLight3((CTPresetTableStyle)eh);
			return;
		case 173:
			setPivotStyleLight4((CTPresetTableStyle)eh);
			return;
		case 174:
			setPivotStyleLight5((CTPresetTableStyle)eh);
			return;
		case 175:
			setPivotStyleLight6((CTPresetTableStyle)eh);
			return;
		case 176:
			setPivotStyleLight7((CTPresetTableStyle)eh);
			return;
		case 177:
			setPivotStyleLight8((CTPresetTableStyle)eh);
			return;
		case 178:
			setPivotStyleLight9((CTPresetTableStyle)eh);
			return;

		// Starts the pivot Medium block at 179, another 28 after 151. It ends at 206 with
		// pivotStyleMedium9.
		case 179:
			setPivotStyleMedium1((CTPresetTableStyle)eh);
			return;
		case 180:
			setPivotStyleMedium10((CTPresetTableStyle)eh) ;
			return;
		case 181:
			setPivotStyleMedium11((CTPresetTableStyle)eh) ;
			return;
		case 182:
			setPivotStyleMedium12((CTPresetTableStyle)eh) ;
			return;
		case 183:
			setPivotStyleMedium13((CTPresetTableStyle)eh) ;
			return;
		case 184:
			setPivotStyleMedium14((CTPresetTableStyle)eh) ;
			return;
		case 185:
			setPivotStyleMedium15((CTPresetTableStyle)eh) ;
			return;
		case 186:
			setPivotStyleMedium16((CTPresetTableStyle)eh) ;
			return;
		case 187:
			setPivotStyleMedium17((CTPresetTableStyle)eh) ;
			return;
		case 188:
			setPivotStyleMedium18((CTPresetTableStyle)eh) ;
			return;
		case 189:
			setPivotStyleMedium19((CTPresetTableStyle)eh) ;
			return;
		case 190:
			setPivotStyleMedium2((CTPresetTableStyle)eh) ;
			return;
		case 191:
			setPivotStyleMedium20((CTPresetTableStyle)eh) ;
			return;
		case 192:
			setPivotStyleMedium21((CTPresetTableStyle)eh) ;
			return;
		case 193:
			setPivotStyleMedium22((CTPresetTableStyle)eh) ;
			return;
		case 194:
			setPivotStyleMedium23((CTPresetTableStyle)eh) ;
			return;
		case 195:
			setPivotStyleMedium24((CTPresetTableStyle)eh) ;
			return;
		case 196:
			setPivotStyleMedium25((CTPresetTableStyle)eh) ;
			return;
		case 197:
			setPivotStyleMedium26((CTPresetTableStyle)eh) ;
			return;
		case 198:
			setPivotStyleMedium27((CTPresetTableStyle)eh) ;
			return;
		case 199:
			setPivotStyleMedium28((CTPresetTableStyle)eh) ;
			return;
		case 200:
			setPivotStyleMedium3((CTPresetTableStyle)eh) ;
			return;
		case 201:
			setPivotStyleMedium4((CTPresetTableStyle)eh) ;
			return;
		case 202:
			setPivotStyleMedium5((CTPresetTableStyle)eh) ;
			return;
		case 203:
			setPivotStyleMedium6((CTPresetTableStyle)eh) ;
			return;
		case 204:
			setPivotStyleMedium7((CTPresetTableStyle)eh) ;
			return;
		case 205:
			setPivotStyleMedium8((CTPresetTableStyle)eh) ;
			return;
		case 206:
			setPivotStyleMedium9((CTPresetTableStyle)eh) ;
			return;
		// Ordinals 207 through 243 have no case, so children in this namespace with those ordinals
		// fall to the default branch and on to super.attachChild. The table range starts here at
		// 244 with tableStyleDark1.
		case 244:
			setTableStyleDark1((CTPresetTableStyle)eh) ;
			return;
		case 245:
			setTableStyleDark10((CTPresetTableStyle)eh) ;
			return;
		case 246:
			setTableStyleDark11((CTPresetTableStyle)eh) ;
			return;
		// Ordinal 247 maps to tableStyleDark2 after only two double-digit Dark cases, because the
		// table Dark set stops at 11.
		case 247:
			setTableStyleDark2((CTPresetTableStyle)eh) ;
			return;
		case 248:
			setTableStyleDark3((CTPresetTableStyle)eh) ;
			return;
		case 249:
			setTableStyleDark4((CTPresetTableStyle) eh);
			return;
		case 250:
			setTableStyleDark5((CTPresetTableStyle)eh) ;
			return;
		case 251:
			setTableStyleDark6((CTPresetTableStyle)eh) ;
			return;
		case 252:
			setTableStyleDark7((CTPresetTableStyle)eh) ;
			return;
		case 253:
			setTableStyleDark8((CTPresetTableStyle)eh) ;
			return;
		case 254:
			setTableStyleDark9((CTPresetTableStyle)eh) ;
			return;
		// Starts the table Light block. Ordinals 255 through 275 cover 21 fields, from
		// tableStyleLight1 to tableStyleLight9 in text order.
		case 255:
			setTableStyleLight1((CTPresetTableStyle)eh) ;
			return;
		case 256:
			setTableStyleLight10((CTPresetTableStyle)eh) ;
			return;
		case 257:
			setTableStyleLight11((CTPresetTableStyle)eh) ;
			return;
		case 258:
			setTableStyleLight12((CTPresetTableStyle)eh);
			return;
		case 259:
			setTableStyleLight13((CTPresetTableStyle)eh) ;
			return;
		case 260:
			setTableStyleLight14((CTPresetTableStyle)eh);
			return;
		case 261:
			setTableStyleLight15((CTPresetTableStyle)eh);
			return;
		case 262:
			setTableStyleLight16((CTPresetTableStyle)eh);
			return;
		case 263:
			setTableStyleLight17((CTPresetTableStyle)eh);
			return;
		case 264:
			setTableStyleLight18((CTPresetTableStyle)eh);
			return;
		case 265:
			setTableStyleLight19((CTPresetTableStyle)eh);
			return;
		case 266:
			setTableStyleLight2((CTPresetTableStyle)eh);
			return;
		case 267:
			setTableStyleLight20((CTPresetTableStyle)eh) ;
			return;
		case 268:
			// Ordinal 268 sets tableStyleLight21, the last double-digit Light case before the
			// single-digit names resume at 269.
			setTableStyleLight21((CTPresetTableStyle)eh);
			return;
		case 269:
			setTableStyleLight3((CTPresetTableStyle)eh);
			return;
		case 270:
			setTableStyleLight4((CTPresetTableStyle)eh);
			return;
		case 271:
			setTableStyleLight5((CTPresetTableStyle)eh);
			return;
		case 272:
			setTableStyleLight6((CTPresetTableStyle)eh);
			return;
		case 273:
			setTableStyleLight7((CTPresetTableStyle)eh);
			return;
		case 274:
			setTableStyleLight8((CTPresetTableStyle)eh) ;
			return;
		case 275:
			setTableStyleLight9((CTPresetTableStyle)eh);
			return;
		// Starts the table Medium block. Ordinals 276 through 303 cover 28 fields, in the same
		// size and order as the pivot Medium block but 97 ordinals later: 179 plus 97 is 276.
		case 276:
			setTableStyleMedium1((CTPresetTableStyle)eh);
			return;
		case 277:
			setTableStyleMedium10((CTPresetTableStyle)eh);
			return;
		case 278:
			setTableStyleMedium11((CTPresetTableStyle)eh);
			return;
		case 279:
			setTableStyleMedium12((CTPresetTableStyle)eh);
			return;
		case 280:
			setTableStyleMedium13((CTPresetTableStyle)eh);
			return;
		case 281:
			setTableStyleMedium14((CTPresetTableStyle)eh);
			return;
		case 282:
			setTableStyleMedium15((CTPresetTableStyle)eh);
			return;
		case 283:
			setTableStyleMedium16((CTPresetTableStyle)eh);
			return;
		case 284:
			setTableStyleMedium17((CTPresetTableStyle)eh);
			return;
		case 285:
			setTableStyleMedium18((CTPresetTableStyle)eh);
			return;
		case 286:
			setTableStyleMedium19((CTPresetTableStyle)eh);
			return;
		case 287:
			setTableStyleMedium2((CTPresetTableStyle)eh);
			return;
		case 288:
			setTableStyleMedium20((CTPresetTableStyle)eh);
			return;
		case 289:
			setTableStyleMedium21((CTPresetTableStyle)eh);
			return;
		case 290:
			setTableStyleMedium22((CTPresetTableStyle)eh);
			return;
		case 291:
			setTableStyleMedium23((CTPresetTableStyle)eh);
			return;
		case 292:
			setTableStyleMedium24((CTPresetTableStyle)eh);
			return;
		case 293:
			setTableStyleMedium25((CTPresetTableStyle)eh);
			return;
		case 294:
			setTableStyleMedium26((CTPresetTableStyle)eh);
			return;
		case 295:
			setTableStyleMedium27((CTPresetTableStyle)eh);
			return;
		case 296:
			// Ordinal 296 sets tableStyleMedium28, 97 after pivotStyleMedium28 at 199, which
			// confirms the constant spacing between the two Medium blocks.
			setTableStyleMedium28((CTPresetTableStyle)eh);
			return;
		case 297:
			setTableStyleMedium3((CTPresetTableStyle)eh);
			return;
		case 298:
			setTableStyleMedium4((CTPresetTableStyle)eh);
			return;
		case 299:
			setTableStyleMedium5((CTPresetTableStyle)eh);
			return;
		case 300:
			setTableStyleMedium6((CTPresetTableStyle)eh) ;
			return;
		case 301:
			setTableStyleMedium7((CTPresetTableStyle)eh);
			return;
		case 302:
			setTableStyleMedium8((CTPresetTableStyle)eh);
			return;
		// The final case, 303, sets tableStyleMedium9. Any higher ordinal in this namespace
		// reaches default.
		case 303:
			setTableStyleMedium9((CTPresetTableStyle)eh);
			return;
		// An unmatched ordinal only breaks out of the switch and does not return, so control goes
		// on to the super call below.
		default:
			break;
			}
		}
		// Reached for every child not stored above: children from other namespaces, and children
		// in this namespace with ordinals below 123, from 207 through 243, or above 303. How those
		// children are handled is left entirely to ElementHandlerDefault.
		super.attachChild(eh);
	}
}
