/*
 * Maps each allowed chart-build-step attribute token, written in camel case, to an enum constant,
 * with value() returning the original token.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

public enum STChartBuildStep {
	CATEGORY("category"), 
	PT_IN_CATEGORY("ptInCategory"), 
	SERIES("series"), 
	PT_IN_SERIES("ptInSeries"), 
	ALL_PTS("allPts"), 
	GRID_LEGEND("gridLegend");
	
	private final String value;

	STChartBuildStep(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is case-sensitive, so "ptInCategory" gives PT_IN_CATEGORY but "ptincategory" or
	 * null throws IllegalArgumentException.
	 */
	public static STChartBuildStep fromValue(String v) {
		for (STChartBuildStep stp : STChartBuildStep.values()) {
			if (stp.value.equals(v)) {
				return stp;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
