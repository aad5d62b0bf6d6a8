/*
 * Builds a regular shape from a SAX stream. startElement reads the optional useBgFill flag.
 * createChild makes a CTExtensionListModify for namespace id 24 and ordinal 1170 and defers all
 * other creation to ElementHandlerDefault. attachChild files five kinds of finished child
 * (extension list, non-visual properties, shape properties, style and text body) into typed
 * fields. Any child that is not matched, and any attribute other than useBgFill, goes to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Regular Shape.
 *
 * This element specifies the existence of a single regular shape on a slide.
 *
 */
@SuppressWarnings("unused")
public class CTShape   extends ElementHandlerDefault
{

    /**
     * Child fields, assigned only by attachChild; each keeps the last matching child.
     */
    public CTExtensionListModify extLst;
    public CTShapeNonVisual nvSpPr;
    public CTShapeProperties  spPr;
    public CTShapeStyle style;
    public CTTextBody txBody;
    /**
     * Boxed so that null means useBgFill was not present.
     */
    public Boolean useBgFill;

    public CTShape( int nsId, ElementNames elementId )
    {
        super( nsId, elementId );
    }

    public void setExtLst(CTExtensionListModify val) {
        extLst = val;
    }
    public void setNvSpPr(CTShapeNonVisual val) {
        nvSpPr = val;
    }
    public void setSpPr(CTShapeProperties val) {
        spPr = val;
    }
    public void setStyle(CTShapeStyle val) {
        style = val;
    }
    public void setTxBody(CTTextBody val) {
        txBody = val;
    }
    public void setUseBgFill(Boolean val) {
        useBgFill = val;
    }

    @Override
    public void startElement( String namespaceURI, String sName, String qName, Attributes attrs ) throws SAXException
    {
        String propValue;

        propValue = getValue(attrs, "useBgFill");
        if (propValue != null) {
            // The flag is set only when getValue returns non-null; otherwise it stays null.
            setUseBgFill(getBoolean(propValue));
        }
        // The base startElement runs after useBgFill is stored.
        super.startElement( namespaceURI,sName, qName, attrs);
    }

    @Override
    public void attachChild(IElementHandler child)
    {
        // children are matched by namespace id and element ordinal
        if(((ElementHandlerDefault) child).namespaceId == 24) {
            // The cases key on ElementNames ordinals, so they depend on that enum's declaration
            // order; drawingml types such as CTShapeProperties are matched under namespace 24 as
            // well.
            switch( ((ElementHandlerDefault) child).elementId.ordinal() ) {
                // Ordinal 1170 must stay in step with the same case in createChild, which builds
                // the CTExtensionListModify cast here.
                case 1170: setExtLst((CTExtensionListModify)child); return;
                case 1803: setNvSpPr((CTShapeNonVisual)child); return;
                case 2368: setSpPr((CTShapeProperties)child); return;
                case 2437: setStyle((CTShapeStyle)child); return;
                case 2684: setTxBody((CTTextBody)child); return;
                // An unlisted ordinal such as 1171 breaks out and is handed to super.attachChild.
                default: break;
            }
        }
        super.attachChild(child);
    }

    @Override
    public IElementHandler createChild( int nsId, ElementNames element)
    {
        if(nsId == 24) {
            switch( element.ordinal() ) {
            case 1170: return new CTExtensionListModify( 24, element );
            default: break;
            }
        }
        // Every other child, including those at ordinals 1803, 2368, 2437 and 2684, is built by
        // the base class, and attachChild casts the results.
        return super.createChild( nsId, element );
    }
}
