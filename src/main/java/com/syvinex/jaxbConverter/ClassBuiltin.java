/*
 * Registers builtin and xmlCommon value types in ClassBase's shared static registry, each knowing
 * how to turn a parsed attribute or element variable into Java source that yields that type. After
 * init, ClassBase.get and findClass return these objects, whose getSetterConversion replaces the
 * base class's simple/complex logic.
 */
package com.syvinex.jaxbConverter;

public class ClassBuiltin extends ClassBase {
	
	private String attributeMethod;
	private String elementMethod;
	
	private ClassBuiltin(String name, String packageName, String attributeMethod, String elementMethod) {
		// A type is simple exactly when it has no package, so xmlCommon types such as DateTime are
		// not simple.
		super(name, packageName, packageName==null);
		this.attributeMethod = attributeMethod;
		this.elementMethod = elementMethod;
	}
	
	
	/**
	 * For variable "v" and the "int" entry, an attribute yields "getInt(v)" and an element
	 * "v.getInt()"; a null method returns the variable unchanged.
	 */
	@Override
	public String getSetterConversion(String variableName, boolean forAttribute) {
		/*
		 * Based on whether its an attributes or elements, get the conversion
		 * for this attributes
		 */  
		if (forAttribute) {
			if (attributeMethod == null) {
				return variableName;
			} else {
				return attributeMethod + "(" + variableName + ")";
			}
		} else {
			if (elementMethod == null) {
				return variableName;
			} else {
				return variableName + "." + elementMethod + "()";
			}
		}
	}
	
	
	public static void init() {
		// The "new X" form makes the attribute conversion a constructor call, e.g. "new
		// DateTime(v)"; elements pass through unchanged.
		add(new ClassBuiltin("DateTime", ClassBase.XMLCOMMON_PACKAGE, "new DateTime", null));
		add(new ClassBuiltin("Measurement", ClassBase.XMLCOMMON_PACKAGE, "new Measurement", null));
		add(new ClassBuiltin("Base64Binary", ClassBase.XMLCOMMON_PACKAGE, "new Base64Binary", null));
		// Package-less entries are keyed by bare name, so get(null, "int") finds them.
		add(new ClassBuiltin("BigDecimal", null, "getBigDecimal", "getBigDecimal"));
		add(new ClassBuiltin("BigInteger", null, "getBigInteger", "getBigInteger"));
		add(new ClassBuiltin("boolean", null, "getboolean", "getboolean"));
		add(new ClassBuiltin("Boolean", null, "getBoolean", "getBoolean"));
		add(new ClassBuiltin("byte", null, "getbyte", "getbyte"));
		add(new ClassBuiltin("byte[]", null, "getHexBinary", "getHexBinary"));
		add(new ClassBuiltin("Byte", null, "getByte", "getByte"));
		add(new ClassBuiltin("decimal", null, "getBigDecimal", "getBigDecimal"));
		add(new ClassBuiltin("double", null, "getdouble", "getdouble"));
		add(new ClassBuiltin("Double", null, "getDouble", "getDouble"));
		add(new ClassBuiltin("float", null, "getfloat", "getfloat"));
		add(new ClassBuiltin("Float", null, "getFloat", "getFloat"));
		add(new ClassBuiltin("int", null, "getInt", "getInt"));
		add(new ClassBuiltin("integer", null, "getInteger", "getInteger"));
		add(new ClassBuiltin("Integer", null, "getInteger", "getInteger"));
		add(new ClassBuiltin("long", null, "getlong", "getlong"));
		add(new ClassBuiltin("Long", null, "getLong", "getLong"));
		add(new ClassBuiltin("nonNegativeInteger", null, "getInteger", "getInteger"));
		add(new ClassBuiltin("short", null, "getshort", "getshort"));
		add(new ClassBuiltin("Short", null, "getShort", "getShort"));
		add(new ClassBuiltin("Space", null, null, null));
		add(new ClassBuiltin("SpaceInner", null, null, null));
		add(new ClassBuiltin("string", null, null, null));
		// String attributes pass through unchanged; String elements read their text via getCDATA.
		add(new ClassBuiltin("String", null, null, "getCDATA"));
	}
}
