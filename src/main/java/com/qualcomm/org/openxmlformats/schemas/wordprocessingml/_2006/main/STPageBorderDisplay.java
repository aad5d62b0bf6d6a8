package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

/**
 * Specifies which pages are affected by a page borders operation.
 */
public enum STPageBorderDisplay {

	// Apply page borders to all pages
	ALL_PAGES("allPages"),
	// Apply page borders to the first page only
	FIRST_PAGE("firstPage"),
	// Apply page borders to all pages, except the first page
	NOT_FIRST_PAGE("notFirstPage");

	private final String value;

	/**
	 * The stored string is the only link to the serialized form; keep it in step with the constant
	 * it belongs to.
	 */
	STPageBorderDisplay(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STPageBorderDisplay fromValue(String v) {
		STPageBorderDisplay[] e = STPageBorderDisplay.values();
		for (int i = 0; i < e.length; i++) {
			// A linear scan over three values; equals is case-sensitive, so "allpages" matches
			// nothing and null throws NullPointerException.
			if (e[i].value.equals(v)) {
				return e[i];
			}
		}
		// There is no fallback constant, so any unlisted page-border value fails here.
		throw new IllegalArgumentException(v);
	}
}
