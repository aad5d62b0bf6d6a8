/*
 * Parses a map element. startElement reads nine attributes with capitalized names such as Append,
 * ID and SchemaID into camel-case fields, and attachChild keeps one DataBinding child handler.
 * Booleans go through getboolean and the id through getlong, so they end up as primitives.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMap extends ElementHandlerDefault {

    public CTDataBinding dataBinding;
    /**
     * append, autoFit, preserveFormat, preserveSortAFLayout and showImportExportValidationErrors
     * are primitive booleans that default to false, and id defaults to 0. An absent attribute
     * therefore cannot be told apart from an explicit false or 0.
     */
    public boolean append ;
    public boolean autoFit;
    public long id;
    public String name;
    public boolean preserveFormat;
    public boolean preserveSortAFLayout;
    public String rootElement;
    public String schemaID;
    public boolean showImportExportValidationErrors;

    public CTMap(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setDataBinding(CTDataBinding val) {
        dataBinding = val;
    }

    public void setAppend(boolean b) {
        append = b;
    }

    public void setAutoFit(boolean b) {
        autoFit = b;
    }

    public void setId(long val) {
        id = val;
    }

    public void setName(String val) {
        name = val;
    }

    public void setPreserveFormat(boolean b) {
        preserveFormat = b;
    }

    public void setPreserveSortAFLayout(boolean b) {
        preserveSortAFLayout = b;
    }

    public void setRootElement(String val) {
        rootElement = val;
    }

    public void setSchemaID(String val) {
        schemaID = val;
    }

    public void setShowImportExportValidationErrors(boolean b) {
        showImportExportValidationErrors = b;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // Attributes are looked up by their capitalized names, unlike the field names; for
        // example, the ID attribute feeds setId and the Name attribute feeds setName.
        String attrVal = getValue(atts, "Append");
        if (attrVal != null) {
            setAppend(getboolean(attrVal));
        }
        attrVal = getValue(atts, "AutoFit");
        if (attrVal != null) {
            setAutoFit(getboolean(attrVal));
        }
        attrVal = getValue(atts, "ID");
        if (attrVal != null) {
            setId(getlong(attrVal));
        }
        attrVal = getValue(atts, "Name");
        if (attrVal != null) {
            setName(attrVal);
        }
        attrVal = getValue(atts, "PreserveFormat");
        if (attrVal != null) {
            setPreserveFormat(getboolean(attrVal));
        }
        attrVal = getValue(atts, "PreserveSortAFLayout");
        if (attrVal != null) {
            setPreserveSortAFLayout(getboolean(attrVal));
        }
        // RootElement, SchemaID and Name are stored as raw text with no validation.
        attrVal = getValue(atts, "RootElement");
        if (attrVal != null) {
            setRootElement(attrVal);
        }
        attrVal = getValue(atts, "SchemaID");
        if (attrVal != null) {
            setSchemaID(attrVal);
        }
        attrVal = getValue(atts, "ShowImportExportValidationErrors");
        if (attrVal != null) {
            setShowImportExportValidationErrors(getboolean(attrVal));
        }
        // The base handler runs after every field has been set.
        super.startElement(uri, localName, qName, atts);
        return;
    }

    public void attachChild(IElementHandler eh) {
        // Only a namespace id 28 child with element id DataBinding is kept, and it replaces any
        // earlier one. The cast assumes its handler is a CTDataBinding.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case ElementNames.ID_DataBinding:
                    setDataBinding((CTDataBinding) eh);
                    return;
            }

        }
        super.attachChild(eh);
    }
}
