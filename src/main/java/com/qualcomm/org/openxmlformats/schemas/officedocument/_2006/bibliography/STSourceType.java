/*
 * Pairs each constant with its exact attribute text. fromValue scans all constants in declaration
 * order and compares with a case-sensitive equals. An unknown string throws an
 * IllegalArgumentException. So does null, because c.value.equals(null) is false for every
 * constant.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.bibliography;

public enum STSourceType {

	ARTICLE_IN_A_PERIODICAL("ArticleInAPeriodical"),

	BOOK("Book"),

	BOOK_SECTION("BookSection"),

	JOURNAL_ARTICLE("JournalArticle"),

	CONFERENCE_PROCEEDINGS("ConferenceProceedings"),

	REPORT("Report"),

	SOUND_RECORDING("SoundRecording"),

	PERFORMANCE("Performance"),

	ART("Art"),

	DOCUMENT_FROM_INTERNET_SITE("DocumentFromInternetSite"),

	INTERNET_SITE("InternetSite"),

	FILM("Film"),

	INTERVIEW("Interview"),

	PATENT("Patent"),

	ELECTRONIC_SOURCE("ElectronicSource"),

	CASE("Case"),

	MISC("Misc");
	private final String value;

	STSourceType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static STSourceType fromValue(String v) {
		for (STSourceType c : values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
