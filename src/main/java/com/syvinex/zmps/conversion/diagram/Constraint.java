package com.syvinex.zmps.conversion.diagram;

/**
 * One active layout constraint of a layout node: the value named type is set from a literal val,
 * or from the value refType of refNode times fact; op (lte, gte, equ) says how it combines with a
 * value already set.
 */
class Constraint {
	String type;
	String op;
	String refType;
	LayoutNode refNode;
	/**
	 * fact and val are boxed so that null can mean the attribute was not given.
	 */
	Double fact;
	Double val;
}
