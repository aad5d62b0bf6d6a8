/*
 * Builds a ten-slot table of paragraph properties by laying a CTTextListStyle over a reference
 * table, with slot 0 for defPPr and slots 1 to 9 for lvl1PPr to lvl9PPr; a null reference means
 * ten built-in default slots.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraphProperties;

public class PPTParagraphPropertiesList {
	private PPTParagraphProperties[] list = new PPTParagraphProperties[10];

	PPTParagraphPropertiesList(CTTextListStyle override,
			PPTParagraphPropertiesList refProps, String part) {
		if (refProps == null)
			refProps = new PPTParagraphPropertiesList();

		if (override == null) {
			// With no override, the reference's array itself is shared rather than copied.
			list = refProps.list;
			return;
		}

		applyOverride(0, override.defPPr, refProps, part);
		applyOverride(1, override.lvl1PPr, refProps, part);
		applyOverride(2, override.lvl2PPr, refProps, part);
		applyOverride(3, override.lvl3PPr, refProps, part);
		applyOverride(4, override.lvl4PPr, refProps, part);
		applyOverride(5, override.lvl5PPr, refProps, part);
		applyOverride(6, override.lvl6PPr, refProps, part);
		applyOverride(7, override.lvl7PPr, refProps, part);
		applyOverride(8, override.lvl8PPr, refProps, part);
		applyOverride(9, override.lvl9PPr, refProps, part);
	}

	PPTParagraphProperties getPara(int indentLevel) {
		// Level 0 maps to slot 1 and -1 to slot 0; other levels are clamped, so -5 gives 0 and 12
		// gives 9.
		int index = indentLevel + 1;
		if (index < 0)
			index = 0;
		else if (index >= list.length)
			index = list.length - 1;
		return list[index];
	}

	private PPTParagraphPropertiesList() {
		for (int i = 0; i < 10; i++) {
			list[i] = new PPTParagraphProperties();
		}
	}

	private void applyOverride(int indentLevel,
			CTTextParagraphProperties override,
			PPTParagraphPropertiesList refProps, String part) {
		PPTParagraphProperties ans;
		if (override != null) {
			ans = new PPTParagraphProperties(override, refProps.list[indentLevel], part);
		} else {
			// An absent level reuses the reference's object for the same slot; each slot inherits
			// only from that slot of the reference.
			ans = refProps.list[indentLevel];
		}
		list[indentLevel] = ans;
	}

}
