package com.syvinex.jaxbConverter;

import com.syvinex.zmps.conversion.xmlCommon.XMLNamespaces;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static registry of XML namespace data, every table indexed by the integer ID taken from the
 * XMLNamespaces ID_ fields; all tables hold 77 slots, so an ID of 77 or more makes the static
 * initializer throw.
 */
public class Namespace {
    /**
     * Per namespace ID, a map from element name to ParsedEntity, created lazily on first
     * registration; slots stay null for namespaces that have nothing registered.
     */
    private static HashMap<?,?>[] nsElements = new HashMap<?,?>[77];

    private static final String[] nsIdNames = new String[77];
    private static final String[] nsURINames = new String[77];
    private static String[] nsPackage;

    static {
        // Scan XMLNamespaces ID_* fields and fill in the nsIdNames[] and nsURINames[]
        Field[] fields = XMLNamespaces.class.getFields();
        for (int i = 0; i < fields.length; ++i) {
            String fieldName = fields[i].getName();
            if (fieldName.startsWith("ID_")) {
                try {
                    // getInt(null) reads a static field; a non-static or non-int ID_ field throws
                    // IllegalArgumentException and is only logged, leaving that slot null.
                    int nsId = fields[i].getInt(null);
                    // The ID value itself is the array index, so two ID_ fields sharing a value
                    // leave only the name scanned last.
                    nsIdNames[nsId] = fieldName;
                    // The matching "URI_" field name is derived from the "ID_" field name.
                    nsURINames[nsId] = fieldName.replaceFirst("ID_", "URI_");
                } catch (IllegalArgumentException ex) {
                    Logger.getLogger(ConvertClass.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IllegalAccessException ex) {
                    Logger.getLogger(ConvertClass.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        // Indexed by namespace ID
        nsPackage = new String[77];
    }

    /**
     * Not instantiable; every member is static.
     */
    private Namespace() {
    }

    /**
     * Add package name to the namespace packages cache.
     * @param namespaceId ID of an XML namespace
     * @param packageName Java package name
     */
    public static void addPackage(int namespaceId, String packageName) {
        // Out-of-range IDs, including the -1 that getId returns for a null URI, are silently
        // ignored.
        if (namespaceId >= 0 && namespaceId < nsPackage.length) {
            nsPackage[namespaceId] = packageName;
        }
    }

    /**
     * Add package name to the namespace packages cache.
     * @param packageName Java package name
     * @param namespace URI of an XML namespace
     */
    public static void addPackage(String packageName, String namespace) {
        int namespaceId = getId(namespace);
        addPackage(namespaceId, packageName);
    }

    /**
     * Add an entity (ParsedEntity) to the global entities registry Namespace.nsElements[]
     * @param id XML namespace ID
     * @param pe entity being added
     * @return true if the entity was added, is generic, or an entity with the same class name is already registered
     */
    public static boolean addToNamespaceList(int id, ParsedEntity pe) {
        boolean result = false;
        // A negative ID is reported and false returned; an ID of 77 or more is not checked and
        // throws ArrayIndexOutOfBoundsException.
        if (id < 0) {
            System.err.println("Namespace.addToNamespaceList() called with undefined namespace Id.");
        } else if (pe.isGeneric()) {
            result = true;
        } else {
            if (nsElements[id] == null) {
                nsElements[id] = new HashMap<String, ParsedEntity>();
            }
            HashMap<String, ParsedEntity> entities = (HashMap<String, ParsedEntity>) nsElements[id];

            String elementName = pe.getName();
            ParsedEntity peExisting = entities.get(elementName);
            // A name clash is accepted only when both entities map to the same Java class name;
            // the existing entry is kept either way.
            if (peExisting != null) {
                result = pe.getClassName().equals(peExisting.getClassName());
            } else {
                entities.put(elementName, pe);
                result = true;
            }
        }
        return result;
    }

    /**
     * Add an entity to the global entities registry Namespace.nsElements[] (reference by Class entity).
     * The new entity created, if not already in the registry.
     * @param id XML namespace id index
     * @param elementName JAXB element name
     * @param classInfo Java class representing the JAXB element
     * @return the registered entity
     */
    public static ParsedEntity addToNamespaceList(int id, String elementName, ClassBase classInfo) {
        // No range check here: the caller must pass an ID between 0 and 76.
        if (nsElements[id] == null) {
            nsElements[id] = new HashMap<String, ParsedEntity>();
        }
        HashMap<String, ParsedEntity> entities = (HashMap<String, ParsedEntity>) nsElements[id];

        ParsedEntity pe = entities.get(elementName);
        // First sight of the name creates a non-generic entity and also records the name through
        // ParsedEntity.addElement.
        if (pe == null) {
            pe = new ParsedEntity(elementName, false);
            entities.put(elementName, pe);
            ParsedEntity.addElement(elementName);
        }
        String namespace = getURI(id);
        // The namespace is re-set on every call, while the class info is set only once, so the
        // first caller's classInfo wins.
        pe.setNamespace(namespace);
        if (pe.getClassInfo() == null) {
            pe.setClassInfo(classInfo);
        }
        return pe;
    }

    /**
     * Return XMLNamespaces ID_XXX number for the namespace URI
     * @param uri like "http://schemas.microsoft.com/office/2006/wordml"
     * @return  XML namespace ID, or -1 if the uri is null
     */
    public static int getId(String uri) {
        if (uri == null) {
            return -1;
        }
        return XMLNamespaces.getId(uri);
    }

    /**
     * Return XMLNamespaces ID_XXX number for the package name
     * @param packageName Java package name
     * @return  XML namespace ID, or -1 if not found
     */
    public static int getIdForPackage(String packageName) {
        // Linear scan from the highest ID down, returning the highest matching ID; it stops at -1
        // when no slot holds the package name.
        int id = nsPackage.length;
        while (--id >= 0 && (nsPackage[id] == null || !nsPackage[id].equals(packageName)));
        return id;
    }

    /**
     * Return XMLNamespaces ID_XXX name for the ID
     * @param id XML namespace ID
     * @return  XML namespace field name ID_XXX
     */
    public static String getIdName(int id) {
        if (id >= 0 && id < nsIdNames.length) {
            return nsIdNames[id];
        }
        return null;
    }

    /**
     * Return XMLNamespaces URI_XXX name for the ID
     * @param id XML namespace ID
     * @return  XML namespace field name URI_XXX
     */
    public static String getURIName(int id) {
        if (id >= 0 && id < nsURINames.length) {
            return nsURINames[id];
        }
        return null;
    }

    /**
     * Access to the ParsedEntities parsed so far
     * @param id XML namespace ID
     * @return  hash of the entities registered for the namespace
     */
    public static HashMap<String, ParsedEntity> getNamespaceList(int id) {
        // Same range rule as the first addToNamespaceList: only negative IDs are caught, and a
        // null return also means nothing is registered yet.
        if (id < 0) {
            System.err.println("Namespace.setEntityList() called with undefined namespace Id.");
            return null;
        } else {
            return (HashMap<String, ParsedEntity>) nsElements[id];
        }
    }

    /**
     * Return name of the Java package, where the classes for the namespace are found
     * @param id XMLNamespaces ID
     * @return Java package name
     */
    public static String getPackage(int id) {
        if (id >= 0 && id < nsPackage.length) {
            return nsPackage[id];
        }
        return null;
    }

    /**
     * Return URI identifying the corresponding XML namespace
     * @param id XMLNamespaces ID
     * @return namespace URI
     */
    public static String getURI(int id) {
        return XMLNamespaces.getURI(id);
    }

    /**
     * Returns null for an out-of-range ID, an empty namespace or an unknown name; the bound check
     * uses nsIdNames.length, which equals the length of nsElements.
     */
    public static ParsedEntity findEntity(int id, String name) {
        ParsedEntity pe = null;
        if (id >= 0 && id < nsIdNames.length) {
            HashMap<String, ParsedEntity> entities = (HashMap<String, ParsedEntity>) nsElements[id];
            if (entities != null) {
                pe = entities.get(name);
            }
        }
        return pe;
    }

    public static ParsedEntity findEntity(String namespace, String name) {
        return findEntity(getId(namespace), name);
    }

    /**
     * Stores the namespace URI itself, not a package name, in the package slot for that ID.
     */
    public static void setPackage(String namespace) {
        int namespaceId = getId(namespace);
        if (namespaceId >= 0) {
            nsPackage[namespaceId] = namespace;
        }
    }
}
