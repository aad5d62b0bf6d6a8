/*
 * Declares an empty class with no fields or methods.
 */
package com.syvinex.zmps.conversion;

public class MSO3652PS {
}
