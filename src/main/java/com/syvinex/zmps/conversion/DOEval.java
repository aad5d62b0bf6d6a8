package com.syvinex.zmps.conversion;

/**
 * String for the evaluation DirectOffice version.
 */
public class DOEval {
	
	private static String ver = "2021.2";
	private static String cs = "296383";
	
	/**
	 * String to use for the evaluation DirectOffice version.
	 * <br>
	 * Example:
	 * <br><code>String evalText = DOEval.evalText();</code>
	 * <br>where the evalText is something like:
	 * <br>DirectOffice(tm) 2021.2@296383: For Evaluation Only
	 * 
	 */
	public static String evalText() {
		// Builds, for example, "DirectOffice(tm) 2021.2@296383: For Evaluation Only" from the two
		// fields above.
		return "DirectOffice(tm) " + ver + "@" + cs + ": For Evaluation Only";
	}

}
