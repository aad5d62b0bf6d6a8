/*
 * Gives each XML namespace URI the handlers know a small integer id, so a handler can compare ints
 * instead of URI strings, and maps ids back to URIs. The constants come in ID_x / URI_x pairs, and
 * the static initializer finds them by reflection to fill two tables: an array indexed by id and a
 * hash map keyed by URI. After that loop, the Strict URIs are added to the map only, each pointing
 * at the id of its transitional twin. getId and getURI are the only readers of the two tables,
 * which are written only while the class initializes.
 */
package com.syvinex.zmps.conversion.xmlCommon;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * The XML namespaces known to the handlers. Each ID_x is the number that the handlers compare
 * namespaceId with, and URI_x (same suffix) is its namespace URI. The Strict (ISO/IEC 29500)
 * URIs map to the ids of their transitional twins.
 */
public class XMLNamespaces {
    /**
     * Ids are not contiguous: 5, 15, 34, 42, 66, 71, 72 and 74 to 76 have no constant, and their
     * slots in uris stay null. A new namespace needs an ID_ constant and a URI_ constant with the
     * same suffix. Its id must be unused and between 0 and uris.length - 1, or class
     * initialization fails or an existing entry is lost.
     */
    public static final int ID_DRAWINGML_MAIN = 0;
    public static final String URI_DRAWINGML_MAIN = "http://schemas.openxmlformats.org/drawingml/2006/main";
    public static final int ID_DRAWINGML_CHART = 1;
    public static final String URI_DRAWINGML_CHART = "http://schemas.openxmlformats.org/drawingml/2006/chart";
    public static final int ID_DRAWINGML_CHARTDRAWING = 2;
    public static final String URI_DRAWINGML_CHARTDRAWING = "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing";
    public static final int ID_DRAWINGML_COMPATIBILITY = 3;
    public static final String URI_DRAWINGML_COMPATIBILITY = "http://schemas.openxmlformats.org/drawingml/2006/compatibility";
    public static final int ID_DRAWINGML_DIAGRAM = 4;
    public static final String URI_DRAWINGML_DIAGRAM = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
    public static final int ID_DRAWINGML_PICTURE = 6;
    public static final String URI_DRAWINGML_PICTURE = "http://schemas.openxmlformats.org/drawingml/2006/picture";
    public static final int ID_DRAWINGML_SPREADSHEETDRAWING = 7;
    public static final String URI_DRAWINGML_SPREADSHEETDRAWING = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
    public static final int ID_DRAWINGML_WORDPROCESSINGDRAWING = 8;
    public static final String URI_DRAWINGML_WORDPROCESSINGDRAWING = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
    public static final int ID_MARKUP_COMPATIBILITY = 9;
    public static final String URI_MARKUP_COMPATIBILITY = "http://schemas.openxmlformats.org/markup-compatibility/2006";
    public static final int ID_OFFICEDOCUMENT_BIBLIOGRAPHY = 10;
    public static final String URI_OFFICEDOCUMENT_BIBLIOGRAPHY = "http://schemas.openxmlformats.org/officeDocument/2006/bibliography";
    public static final int ID_OFFICEDOCUMENT_CHARACTERISTICS = 11;
    public static final String URI_OFFICEDOCUMENT_CHARACTERISTICS = "http://schemas.openxmlformats.org/officeDocument/2006/characteristics";
    public static final int ID_OFFICEDOCUMENT_CUSTOM_PROPERTIES = 12;
    public static final String URI_OFFICEDOCUMENT_CUSTOM_PROPERTIES = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
    public static final int ID_OFFICEDOCUMENT_CUSTOMXML = 13;
    public static final String URI_OFFICEDOCUMENT_CUSTOMXML = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";
    public static final int ID_OFFICEDOCUMENT_EXTENDED_PROPERTIES = 14;
    public static final String URI_OFFICEDOCUMENT_EXTENDED_PROPERTIES = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
    public static final int ID_OFFICEDOCUMENT_MATH = 16;
    public static final String URI_OFFICEDOCUMENT_MATH = "http://schemas.openxmlformats.org/officeDocument/2006/math";
    public static final int ID_OFFICEDOCUMENT_RELATIONSHIPS = 17;
    public static final String URI_OFFICEDOCUMENT_RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    public static final int ID_OFFICEDOCUMENT_SHAREDTYPES = 18;
    public static final String URI_OFFICEDOCUMENT_SHAREDTYPES = "http://schemas.openxmlformats.org/officeDocument/2006/sharedTypes";
    public static final int ID_OFFICEDOCUMENT_DOCPROPSVTYPES = 19;
    public static final String URI_OFFICEDOCUMENT_DOCPROPSVTYPES = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
    public static final int ID_PACKAGE_CONTENT_TYPES = 20;
    public static final String URI_PACKAGE_CONTENT_TYPES = "http://schemas.openxmlformats.org/package/2006/content-types";
    public static final int ID_PACKAGE_CORE_PROPERTIES = 21;
    public static final String URI_PACKAGE_CORE_PROPERTIES = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    public static final int ID_PACKAGE_DIGITAL_SIGNATURE = 22;
    public static final String URI_PACKAGE_DIGITAL_SIGNATURE = "http://schemas.openxmlformats.org/package/2006/digital-signature";
    public static final int ID_PACKAGE_RELATIONSHIPS = 23;
    public static final String URI_PACKAGE_RELATIONSHIPS = "http://schemas.openxmlformats.org/package/2006/relationships";
    public static final int ID_PRESENTATIONML_MAIN = 24;
    public static final String URI_PRESENTATIONML_MAIN = "http://schemas.openxmlformats.org/presentationml/2006/main";
    public static final int ID_DC_ELEMENTS = 25;
    public static final String URI_DC_ELEMENTS = "http://purl.org/dc/elements/1.1/";
    public static final int ID_DC_TERMS = 26;
    public static final String URI_DC_TERMS = "http://purl.org/dc/terms/";
    public static final int ID_SCHEMALIBRARY_MAIN = 27;
    public static final String URI_SCHEMALIBRARY_MAIN = "http://schemas.openxmlformats.org/schemaLibrary/2006/main";
    public static final int ID_SPREADSHEETML_MAIN = 28;
    public static final String URI_SPREADSHEETML_MAIN = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    public static final int ID_VML = 29;
    public static final String URI_VML = "urn:schemas-microsoft-com:vml";
    public static final int ID_VML_OFFICE = 30;
    public static final String URI_VML_OFFICE = "urn:schemas-microsoft-com:office:office";
    public static final int ID_VML_POWERPOINT = 31;
    public static final String URI_VML_POWERPOINT = "urn:schemas-microsoft-com:office:powerpoint";
    public static final int ID_VML_EXCEL = 32;
    public static final String URI_VML_EXCEL = "urn:schemas-microsoft-com:office:excel";
    public static final int ID_VML_WORD = 33;
    public static final String URI_VML_WORD = "urn:schemas-microsoft-com:office:word";
    public static final int ID_WORDPROCESSINGML_MAIN = 35;
    public static final String URI_WORDPROCESSINGML_MAIN = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    public static final int ID_MS_DRAWING_2008_DIAGRAM = 36;
    public static final String URI_MS_DRAWING_2008_DIAGRAM = "http://schemas.microsoft.com/office/drawing/2008/diagram";
    public static final int ID_MS_DRAWING_2007_8_2_CHART = 37;
    public static final String URI_MS_DRAWING_2007_8_2_CHART = "http://schemas.microsoft.com/office/drawing/2007/8/2/chart";
    public static final int ID_MS_INK_2010_MAIN = 38;
    public static final String URI_MS_INK_2010_MAIN = "http://schemas.microsoft.com/ink/2010/main";
    public static final int ID_MS_DRAWING_2010_CHARTDRAWING = 39;
    public static final String URI_MS_DRAWING_2010_CHARTDRAWING = "http://schemas.microsoft.com/office/drawing/2010/chartDrawing";
    public static final int ID_MS_DRAWING_2010_DIAGRAM = 40;
    public static final String URI_MS_DRAWING_2010_DIAGRAM = "http://schemas.microsoft.com/office/drawing/2010/diagram";
    public static final int ID_MS_DRAWING_2010_MAIN = 41;
    public static final String URI_MS_DRAWING_2010_MAIN = "http://schemas.microsoft.com/office/drawing/2010/main";
    public static final int ID_MS_DRAWING_2010_SLICER = 43;
    public static final String URI_MS_DRAWING_2010_SLICER = "http://schemas.microsoft.com/office/drawing/2010/slicer";
    public static final int ID_MS_DRAWING_2012_CHART = 44;
    public static final String URI_MS_DRAWING_2012_CHART = "http://schemas.microsoft.com/office/drawing/2012/chart";
    public static final int ID_MS_DRAWING_2012_CHARTSTYLE = 45;
    public static final String URI_MS_DRAWING_2012_CHARTSTYLE = "http://schemas.microsoft.com/office/drawing/2012/chartStyle";
    public static final int ID_MS_DRAWING_2012_MAIN = 46;
    public static final String URI_MS_DRAWING_2012_MAIN = "http://schemas.microsoft.com/office/drawing/2012/main";
    public static final int ID_MS_DRAWING_2012_TIMESLICER = 47;
    public static final String URI_MS_DRAWING_2012_TIMESLICER = "http://schemas.microsoft.com/office/drawing/2012/timeslicer";
    public static final int ID_MS_EXCEL_2006_MAIN = 48;
    public static final String URI_MS_EXCEL_2006_MAIN = "http://schemas.microsoft.com/office/excel/2006/main";
    public static final int ID_MS_EXCEL_2010_SPREADSHEETDRAWING = 49;
    public static final String URI_MS_EXCEL_2010_SPREADSHEETDRAWING = "http://schemas.microsoft.com/office/excel/2010/spreadsheetDrawing";
    public static final int ID_MS_POWERPOINT_2010_MAIN = 50;
    public static final String URI_MS_POWERPOINT_2010_MAIN = "http://schemas.microsoft.com/office/powerpoint/2010/main";
    public static final int ID_MS_POWERPOINT_2012_MAIN = 51;
    public static final String URI_MS_POWERPOINT_2012_MAIN = "http://schemas.microsoft.com/office/powerpoint/2012/main";
    public static final int ID_MS_POWERPOINT_2015_MAIN = 52;
    public static final String URI_MS_POWERPOINT_2015_MAIN = "http://schemas.microsoft.com/office/powerpoint/2015/main";
    public static final int ID_MS_WORD_2010_WORDML = 53;
    public static final String URI_MS_WORD_2010_WORDML = "http://schemas.microsoft.com/office/word/2010/wordml";
    public static final int ID_MS_THEMEML_2012_MAIN = 54;
    public static final String URI_MS_THEMEML_2012_MAIN = "http://schemas.microsoft.com/office/thememl/2012/main";
    public static final int ID_MS_POWERPOINT_2015_09_MAIN = 55;
    public static final String URI_MS_POWERPOINT_2015_09_MAIN = "http://schemas.microsoft.com/office/powerpoint/2015/09/main";
    public static final int ID_MS_WORD_2010_WORDPROCESSINGSHAPE = 56;
    public static final String URI_MS_WORD_2010_WORDPROCESSINGSHAPE = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape";
    public static final int ID_MS_WORD_2010_WORDPROCESSINGDRAWING = 57;
    public static final String URI_MS_WORD_2010_WORDPROCESSINGDRAWING = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing";
    public static final int ID_MS_WORD_2012_WORDML = 58;
    public static final String URI_MS_WORD_2012_WORDML = "http://schemas.microsoft.com/office/word/2012/wordml";
    public static final int ID_MS_SPREADSHEETML_2010_11_AC = 59;
    public static final String URI_MS_SPREADSHEETML_2010_11_AC = "http://schemas.microsoft.com/office/spreadsheetml/2010/11/ac";
    public static final int ID_MS_SPREADSHEETML_2009_9_MAIN = 60;
    public static final String URI_MS_SPREADSHEETML_2009_9_MAIN = "http://schemas.microsoft.com/office/spreadsheetml/2009/9/main";
    public static final int ID_MS_SPREADSHEETML_2010_11_MAIN = 61;
    public static final String URI_MS_SPREADSHEETML_2010_11_MAIN = "http://schemas.microsoft.com/office/spreadsheetml/2010/11/main";
    public static final int ID_MS_WORD_2010_WORDPROCESSINGCANVAS = 62;
    public static final String URI_MS_WORD_2010_WORDPROCESSINGCANVAS = "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas";
    public static final int ID_MS_WORD_2010_WORDPROCESSINGGROUP = 63;
    public static final String URI_MS_WORD_2010_WORDPROCESSINGGROUP = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup";
    public static final int ID_MS_ENCRYPTION = 64;
    public static final String URI_MS_ENCRYPTION = "http://schemas.microsoft.com/office/2006/encryption";
    public static final int ID_MS_KEYENCRYPTOR_PASSWORD = 65;
    public static final String URI_MS_KEYENCRYPTOR_PASSWORD = "http://schemas.microsoft.com/office/2006/keyEncryptor/password";
    public static final int ID_MS_DRAWING_2014_CHART = 67;
    public static final String URI_MS_DRAWING_2014_CHART = "http://schemas.microsoft.com/office/drawing/2014/chart";
    public static final int ID_MS_WORD_2012_WORDPROCESSINGDRAWING = 68;
    public static final String URI_MS_WORD_2012_WORDPROCESSINGDRAWING = "http://schemas.microsoft.com/office/word/2012/wordprocessingDrawing";
    public static final int ID_MS_DRAWING_2014_CHARTEX = 69;
    public static final String URI_MS_DRAWING_2014_CHARTEX = "http://schemas.microsoft.com/office/drawing/2014/chartex";
    public static final int ID_MS_WORD_2015_WORDML_SYMEX = 70;
    public static final String URI_MS_WORD_2015_WORDML_SYMEX = "http://schemas.microsoft.com/office/word/2015/wordml/symex";
    public static final int ID_MS_SPREADSHEETML_2014_11_MAIN = 73;
    public static final String URI_MS_SPREADSHEETML_2014_11_MAIN = "http://schemas.microsoft.com/office/spreadsheetml/2014/11/main";

    /**
     * Indexed by id, so its length caps the ids at 76. An ID_ constant of 77 or more, or below 0,
     * makes the static block throw ArrayIndexOutOfBoundsException, and the class fails to
     * initialize.
     */
    private static final String[] uris = new String[77];
    /**
     * Holds more keys than uris has entries: every transitional URI from the reflection loop plus
     * the Strict aliases added after it. Several keys can map to one id.
     */
    private static final HashMap<String, Integer> ids = new HashMap<>();

    static {
        try {
            // getFields returns only public fields, so the private uris and ids are never visited
            // here. The prefix test skips the URI_ constants, which are reached instead through
            // their ID_ partner. getFields returns fields in no fixed order, so two ID_ constants
            // sharing a number would leave whichever comes last in uris, while both URIs would
            // stay in the map.
            for (Field f : XMLNamespaces.class.getFields()) {
                if (f.getName().startsWith("ID_")) {
                    // The receiver is null because the constants are static. getInt reads the
                    // primitive int directly, without boxing.
                    int id = f.getInt(null);
                    // Builds the partner name by dropping the three-character "ID_" prefix.
                    // Example: ID_VML has value 29, its suffix is "VML", getField("URI_VML") finds
                    // "urn:schemas-microsoft-com:vml", and that string goes into uris[29]. A
                    // missing URI_ partner throws NoSuchFieldException, which the catch below
                    // turns into an initialization error.
                    uris[id] = (String) XMLNamespaces.class.getField("URI_" + f.getName().substring(3)).get(null);
                    // Uses the string just stored in uris[id], so the array and the map stay
                    // consistent for transitional URIs: getURI(getId(u)) == u for each of them.
                    ids.put(uris[id], id);
                }
            }
        } catch (ReflectiveOperationException ex) {
            // NoSuchFieldException and IllegalAccessException are checked and cannot escape a
            // static initializer, so they are wrapped. Once initialization fails, the JVM reports
            // NoClassDefFoundError on any later use of the class in the same class loader.
            throw new ExceptionInInitializerError(ex);
        }
        ids.put("http://purl.oclc.org/ooxml/drawingml/main", ID_DRAWINGML_MAIN);
        ids.put("http://purl.oclc.org/ooxml/drawingml/chart", ID_DRAWINGML_CHART);
        ids.put("http://purl.oclc.org/ooxml/drawingml/chartDrawing", ID_DRAWINGML_CHARTDRAWING);
        ids.put("http://purl.oclc.org/ooxml/drawingml/compatibility", ID_DRAWINGML_COMPATIBILITY);
        ids.put("http://purl.oclc.org/ooxml/drawingml/diagram", ID_DRAWINGML_DIAGRAM);
        ids.put("http://purl.oclc.org/ooxml/drawingml/picture", ID_DRAWINGML_PICTURE);
        ids.put("http://purl.oclc.org/ooxml/drawingml/spreadsheetDrawing", ID_DRAWINGML_SPREADSHEETDRAWING);
        ids.put("http://purl.oclc.org/ooxml/drawingml/wordprocessingDrawing", ID_DRAWINGML_WORDPROCESSINGDRAWING);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/bibliography", ID_OFFICEDOCUMENT_BIBLIOGRAPHY);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/characteristics", ID_OFFICEDOCUMENT_CHARACTERISTICS);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/customProperties", ID_OFFICEDOCUMENT_CUSTOM_PROPERTIES);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/customXml", ID_OFFICEDOCUMENT_CUSTOMXML);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/extendedProperties", ID_OFFICEDOCUMENT_EXTENDED_PROPERTIES);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/math", ID_OFFICEDOCUMENT_MATH);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/relationships", ID_OFFICEDOCUMENT_RELATIONSHIPS);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/sharedTypes", ID_OFFICEDOCUMENT_SHAREDTYPES);
        ids.put("http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes", ID_OFFICEDOCUMENT_DOCPROPSVTYPES);
        ids.put("http://purl.oclc.org/ooxml/presentationml/main", ID_PRESENTATIONML_MAIN);
        ids.put("http://purl.oclc.org/ooxml/schemaLibrary/main", ID_SCHEMALIBRARY_MAIN);
        ids.put("http://purl.oclc.org/ooxml/spreadsheetml/main", ID_SPREADSHEETML_MAIN);
        ids.put("http://purl.oclc.org/ooxml/wordprocessingml/main", ID_WORDPROCESSINGML_MAIN);
    }

    /**
     * No instances: every member is static, and the tables are built once per class loader.
     */
    private XMLNamespaces() {
    }

    /**
     * @return the id of the namespace URI, or -1 when it is null, empty or unknown
     */
    public static int getId(String uri) {
        // A null uri skips the map lookup. An empty string, or any URI that is neither a
        // transitional constant nor one of the Strict aliases, is not a key, so the lookup returns
        // null. Matching is exact and case-sensitive, so a URI with an extra trailing slash or
        // different case is unknown.
        Integer id = uri == null ? null : ids.get(uri);
        // Returns -1 for unknown input. Every ID_ constant is 0 or more, so a handler comparing
        // the result with an ID_ constant never matches an unknown namespace.
        return id == null ? -1 : id;
    }

    /**
     * @return the (transitional) URI of the namespace id, or null when the id is unused
     */
    public static String getURI(int id) {
        // The bounds test returns null instead of throwing for ids outside 0 to 76. So
        // getURI(getId(u)) gives null for an unknown u, because -1 is out of range. Ids inside the
        // range but in a gap, such as 5 or 42, also return null because their slots were never
        // filled. For a Strict URI, the round trip gives the transitional URI, not the Strict one
        // passed in.
        return id >= 0 && id < uris.length ? uris[id] : null;
    }
}
