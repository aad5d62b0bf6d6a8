package com.syvinex.jaxbConverter;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * One attribute or element of a converted class: its XML name, the Java member that holds it, the
 * class of its value and its namespace. The XML name may be null when the annotation gave none;
 * the member name then stands for it.
 */
public class ParsedEntity {

    /** Every element name met so far, sorted; the ElementNames constants are made from it. */
    private static final TreeSet<String> elements = new TreeSet<String>();

    /**
     * Uses getName, so an entity without an XML name sorts by its member name; a null result sorts
     * first.
     */
    public static final Comparator<ParsedEntity> ByName = new Comparator<ParsedEntity>() {
        @Override
        public int compare(ParsedEntity pe1, ParsedEntity pe2) {
            return compareStrings(pe1.getName(), pe2.getName());
        }
    };

    /** Orders by the class that handles the entity; simple types all count as the default handler. */
    public static final Comparator<ParsedEntity> ByType = new Comparator<ParsedEntity>() {
        @Override
        public int compare(ParsedEntity pe1, ParsedEntity pe2) {
            // Every simple type gets the same key and compares equal; an unknown class gives a
            // null key, which sorts first.
            return compareStrings(pe1.getTypeKey(), pe2.getTypeKey());
        }
    };

    public static final Comparator<ParsedEntity> ByNamespaceId = new Comparator<ParsedEntity>() {
        @Override
        public int compare(ParsedEntity pe1, ParsedEntity pe2) {
            // An entity whose namespace was never set keeps id -1 and sorts before ids of 0 and
            // above.
            return Integer.compare(pe1.getNamespaceId(), pe2.getNamespaceId());
        }
    };

    private final String name;
    private final boolean isAttribute;
    private String memberName;
    private String namespace;
    /**
     * -1 until a namespace is set; both setNamespace methods keep it in step with namespace.
     */
    private int namespaceId = -1;
    /**
     * maxOccurs and minOccurs both start at 1, one required occurrence.
     */
    private int maxOccurs = 1;
    private int minOccurs = 1;
    private ClassBase classInfo;
    private ParsedEntity memberOf;
    private String defaultValue;
    private boolean declared;
    private boolean duplicate;
    private boolean any;
    private boolean groupLeader;
    private boolean requiresPackagePrefix;
    private boolean explicitNamespace;

    /**
     * @param name        XML name of the attribute or element, also the member name until one is set
     * @param isAttribute true for an attribute, false for an element
     */
    public ParsedEntity(String name, boolean isAttribute) {
        this.name = name;
        this.isAttribute = isAttribute;
        // The member name starts equal to the XML name and is null when the name is.
        this.memberName = name;
    }

    /** Records an element name for ElementNames; null names are not recorded. */
    public static void addElement(String elementName) {
        // elements is static and shared by all entities; the TreeSet keeps each name once, in
        // sorted order.
        if (elementName != null)
            elements.add(elementName);
    }

    public static Collection<String> getElements() {
        // Returns the set itself, not a copy, so later addElement calls show through.
        return elements;
    }

    /** Returns the first entity whose member name is memberName, or null. */
    public static ParsedEntity searchByMemberName(List<ParsedEntity> entities, String memberName) {
        if (entities != null) {
            for (ParsedEntity pe : entities) {
                // memberName must not be null when the list has entries; a null list gives null.
                if (memberName.equals(pe.getMemberName()))
                    return pe;
            }
        }
        return null;
    }

    private static int compareStrings(String s1, String s2) {
        // Two nulls are equal and null sorts before any string.
        if (s1 == null)
            return s2 == null ? 0 : -1;
        if (s2 == null)
            return 1;
        return s1.compareTo(s2);
    }

    private String getTypeKey() {
        if (isSimpleType())
            return ClassBase.ELEMENTBASECLASS_NAME;
        String packageName = getPackageName();
        // Example: package "a.b" and class name "Foo" give the key "a.b.Foo".
        return packageName == null ? getClassName() : packageName + "." + getClassName();
    }

    /** XML name, or the member name when the XML name was not given. */
    public String getName() {
        return name != null ? name : memberName;
    }

    public boolean isNullNamed() {
        return name == null;
    }

    public boolean isAttribute() {
        return isAttribute;
    }

    public boolean isElement() {
        return !isAttribute;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberNameCapitalized() {
        if (memberName == null || memberName.isEmpty())
            return memberName;
        // Only the first char is raised: "fooBar" gives "FooBar"; null and "" come back unchanged.
        return Character.toUpperCase(memberName.charAt(0)) + memberName.substring(1);
    }

    /** Namespace URI, or null. */
    public String getNamespace() {
        return namespace;
    }

    public int getNamespaceId() {
        return namespaceId;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
        // The id follows from the URI, so the two fields agree after this call.
        this.namespaceId = Namespace.getId(namespace);
    }

    /** A negative id clears the namespace. */
    public void setNamespace(int namespaceId) {
        this.namespaceId = namespaceId;
        this.namespace = namespaceId >= 0 ? Namespace.getURI(namespaceId) : null;
    }

    /** 1 by default; -1 means unbounded. */
    public int getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(int maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    public int getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(int minOccurs) {
        this.minOccurs = minOccurs;
    }

    public ClassBase getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassBase classInfo) {
        this.classInfo = classInfo;
    }

    /**
     * Name of the value's class, with its package when the source named it so; null while the
     * class is unknown.
     */
    public String getClassName() {
        if (classInfo == null)
            return null;
        // The prefix needs both the flag and a known package; otherwise the bare class name is
        // used.
        if (requiresPackagePrefix && classInfo.getPackageName() != null)
            return classInfo.getPackageName() + "." + classInfo.getName();
        return classInfo.getName();
    }

    /** The class that a handler for this entity is cast to and created as. */
    public String getCastName() {
        return getClassName();
    }

    /** Package of the value's class; null for Java types and unknown classes. */
    public String getPackageName() {
        return classInfo == null ? null : classInfo.getPackageName();
    }

    public boolean isSimpleType() {
        return classInfo != null && classInfo.isSimpleType();
    }

    /**
     * True when no class of its own handles the entity: its class is unknown or is the default
     * element handler (JAXBElement, Object).
     */
    public boolean isGeneric() {
        // Both the class name and the package must match the default handler; the same name in
        // another package is not generic.
        return classInfo == null || (ClassBase.ELEMENTBASECLASS_NAME.equals(classInfo.getName())
                && ClassBase.XMLCOMMON_PACKAGE.equals(classInfo.getPackageName()));
    }

    /** The group leader whose member holds this entity, or null. */
    public ParsedEntity getMemberOf() {
        return memberOf;
    }

    public void setMemberOf(ParsedEntity memberOf) {
        this.memberOf = memberOf;
    }

    public String getDefault() {
        return defaultValue;
    }

    public void setDefault(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isDeclared() {
        return declared;
    }

    public void setDeclared(boolean declared) {
        this.declared = declared;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }

    public boolean isAny() {
        return any;
    }

    public void setAny(boolean any) {
        this.any = any;
    }

    public boolean isGroupLeader() {
        return groupLeader;
    }

    public void setGroupLeader(boolean groupLeader) {
        this.groupLeader = groupLeader;
    }

    public void setRequiresPackagePrefix(boolean requiresPackagePrefix) {
        this.requiresPackagePrefix = requiresPackagePrefix;
    }

    public boolean requiresExplicitNamespace() {
        return explicitNamespace;
    }

    public void setExplicitNamespace(boolean explicitNamespace) {
        this.explicitNamespace = explicitNamespace;
    }

    /**
     * Source text that calls this entity's setter with the value of variableName, converted to
     * the member's type; a group member calls its group leader's setter.
     */
    public String getSetterCall(String variableName) {
        // A group member's setter belongs to its leader, so the leader's member name is used.
        ParsedEntity driver = memberOf != null ? memberOf : this;
        // With no class known, the variable is passed as is; otherwise the class converts it, told
        // whether it is an attribute.
        String value = classInfo == null ? variableName : classInfo.getSetterConversion(variableName, isAttribute);
        // Example: member "size", no class info, variable "v" gives "setSize( v )".
        return "set" + driver.getMemberNameCapitalized() + "( " + value + " )";
    }
}
