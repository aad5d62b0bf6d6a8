/*
 * SAX element handler that turns one element's attributes and child elements into public fields.
 * startElement reads each known attribute if present: single values are stored as text or, for
 * three fields, as integers via getInteger, while list-valued attributes are split on commas and
 * whitespace by the setMany methods and appended token by token. attachChild receives finished
 * child handlers and files them into the destination link, property or source link lists by
 * namespace id and element ordinal, handing anything else to ElementHandlerDefault. All list
 * fields start null and are created when their first value is added.
 */
package com.qualcomm.com.microsoft.schemas.ink._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//
// Element handler class for CTCtxNode:
// handles its specific members and attributes
//
public class CTCtxNode extends ElementHandlerDefault
{
    /**
     * Single-valued attributes; each stays null if its attribute is absent from the element.
     */
    public Integer alignmentLevel;
    /**
     * Filled by the setMany methods; each stays null unless its attribute appears, so readers must
     * check for null before iterating.
     */
    public List<String> ascender;
    public List<String> baseline;
    public String beginModifierType;
    public String centroid;
    public Integer contentType;
    public String customRecognizerId;
    public List<String> descender;
    public String endModifierType;
    public List<String> hotPoints;
    public String id;
    public String mathML;
    public String mathStruct;
    public String mathSymbol;
    public List<String> midline;
    public List<String> rotatedBoundingBox;
    public Integer rotationAngle;
    public String semanticType;
    public List<String> shapeGeometry;
    public String shapeName;
    public String type;
    //
    // lists for sub elements
    //
    public List<CTCtxLink> destinationLink;
    public List<CTProperty> property;
    public List<CTCtxLink> sourceLink;

    public CTCtxNode(int namespaceId,
                      ElementNames elementId)
    {
        super(namespaceId, elementId);
    }
    //
    //  method to attach destinationLink members to class
    //
    public void setDestinationLink(CTCtxLink val)
    {
        // Created on first use so a node without such children keeps the list null; later calls
        // only append.
        if (this.destinationLink == null)
        {
            this.destinationLink = new ArrayList<CTCtxLink>();
        }
        this.destinationLink.add(val);
    }
    //
    //  method to attach property members to class
    //
    public void setProperty(CTProperty val)
    {
        if (this.property == null)
        {
            this.property = new ArrayList<CTProperty>();
        }
        this.property.add(val);
    }
    //
    //  method to attach sourceLink members to class
    //
    public void setSourceLink(CTCtxLink val)
    {
        if (this.sourceLink == null)
        {
            this.sourceLink = new ArrayList<CTCtxLink>();
        }
        this.sourceLink.add(val);
    }
    //
    // property accessor methods
    //
    public void setAlignmentLevel(Integer val)
    {
        this.alignmentLevel = val;
    }

    public void setAscender(String val)
    {
        if (this.ascender == null)
        {
            this.ascender = new ArrayList<String>();
        }
        this.ascender.add(val);
    }
    // method to convert comma or whitespace separated String of values into java List<String>
    public void setManyAscender(String val)
    {
        // Splits on any run of commas and whitespace, e.g. "1,2  3" gives 1, 2 and 3 appended in
        // that order. A leading separator yields an empty first token, as " 1 2" gives "", 1 and
        // 2, while trailing separators add nothing; an empty string yields one empty token. Tokens
        // are appended after any values already in the list rather than replacing them.
        String[] tokens  = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
        {
            this.setAscender(tokens[i]);
        }
    }

    public void setBaseline(String val)
    {
        if (this.baseline == null)
        {
            this.baseline = new ArrayList<String>();
        }
        this.baseline.add(val);
    }
    // method to convert comma or whitespace separated String of values into java List<String>
    public void setManyBaseline(String val)
    {
        // Same splitting and appending as setManyAscender, into baseline.
        String[] tokens  = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
        {
            this.setBaseline(tokens[i]);
        }
    }

    public void setBeginModifierType(String val)
    {
        this.beginModifierType = val;
    }

    public void setCentroid(String val)
    {
        this.centroid = val;
    }

    public void setContentType(Integer val)
    {
        this.contentType = val;
    }

    public void setCustomRecognizerId(String val)
    {
        this.customRecognizerId = val;
    }

    public void setDescender(String val)
    {
        if (this.descender == null)
        {
            this.descender = new ArrayList<String>();
        }
        this.descender.add(val);
    }
    // method to convert comma or whitespace separated String of values into java List<String>
    public void setManyDescender(String val)
    {
        // Same splitting and appending, into descender.
        String[] tokens  = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
        {
            this.setDescender(tokens[i]);
        }
    }

    public void setEndModifierType(String val)
    {
        this.endModifierType = val;
    }

    public void setHotPoints(String val)
    {
        if (this.hotPoints == null)
        {
            this.hotPoints = new ArrayList<String>();
        }
        this.hotPoints.add(val);
    }
    // method to convert comma or whitespace separated String of values into java List<String>
    public void setManyHotPoints(String val)
    {
        // Same splitting and appending, into hotPoints.
        String[] tokens  = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
        {
            this.setHotPoints(tokens[i]);
        }
    }

    public void setId(String val)
    {
        this.id = val;
    }

    public void setMathML(String val)
    {
        this.mathML = val;
    }

    public void setMathStruct(String val)
    {
        this.mathStruct = val;
    }

    public void setMathSymbol(String val)
    {
        this.mathSymbol = val;
    }

    public void setMidline(String val)
    {
        if (this.midline == null)
        {
            this.midline = new ArrayList<String>();
        }
        this.midline.add(val);
    }
    // method to convert comma or whitespace separated String of values into java List<String>
    public void setManyMidline(String val)
    {
        // Same splitting and appending, into midline.
        String[] tokens  = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
        {
            this.setMidline(tokens[i]);
        }
    }

    public void setRotatedBoundingBox(String val)
    {
        if (this.rotatedBoundingBox == null)
        {
            this.rotatedBoundingBox = new ArrayList<String>();
        }
        this.rotatedBoundingBox.add(val);
    }
    // method to convert comma or whitespace separated String of values into java List<String>
    public void setManyRotatedBoundingBox(String val)
    {
        // Same splitting and appending, into rotatedBoundingBox.
        String[] tokens  = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
        {
            this.setRotatedBoundingBox(tokens[i]);
        }
    }

    public void setRotationAngle(Integer val)
    {
        this.rotationAngle = val;
    }

    public void setSemanticType(String val)
    {
        this.semanticType = val;
    }

    public void setShapeGeometry(String val)
    {
        if (this.shapeGeometry == null)
        {
            this.shapeGeometry = new ArrayList<String>();
        }
        this.shapeGeometry.add(val);
    }
    // method to convert comma or whitespace separated String of values into java List<String>
    public void setManyShapeGeometry(String val)
    {
        // Same splitting and appending, into shapeGeometry.
        String[] tokens  = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++)
        {
            this.setShapeGeometry(tokens[i]);
        }
    }

    public void setShapeName(String val)
    {
        this.shapeName = val;
    }

    public void setType(String val)
    {
        this.type = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // Each attribute is checked on its own and an absent one leaves its field as it was, so
        // the order of these blocks does not matter. alignmentLevel, contentType and rotationAngle
        // go through getInteger; the others stay text.
        String attrVal = getValue(atts,"alignmentLevel");
        if(attrVal != null)
        {
            this.setAlignmentLevel(getInteger(attrVal));
        }
        attrVal = getValue(atts,"ascender");
        if(attrVal != null)
        {
            // List-valued attributes go through the setMany methods, so a second start on the same
            // handler would append to the earlier tokens.
            this.setManyAscender(attrVal);
        }
        attrVal = getValue(atts,"baseline");
        if(attrVal != null)
        {
            this.setManyBaseline(attrVal);
        }
        attrVal = getValue(atts,"beginModifierType");
        if(attrVal != null)
        {
            this.setBeginModifierType(attrVal);
        }
        attrVal = getValue(atts,"centroid");
        if(attrVal != null)
        {
            this.setCentroid(attrVal);
        }
        attrVal = getValue(atts,"contentType");
        if(attrVal != null)
        {
            this.setContentType(getInteger(attrVal));
        }
        attrVal = getValue(atts,"customRecognizerId");
        if(attrVal != null)
        {
            this.setCustomRecognizerId(attrVal);
        }
        attrVal = getValue(atts,"descender");
        if(attrVal != null)
        {
            this.setManyDescender(attrVal);
        }
        attrVal = getValue(atts,"endModifierType");
        if(attrVal != null)
        {
            this.setEndModifierType(attrVal);
        }
        attrVal = getValue(atts,"hotPoints");
        if(attrVal != null)
        {
            this.setManyHotPoints(attrVal);
        }
        attrVal = getValue(atts,"id");
        if(attrVal != null)
        {
            this.setId(attrVal);
        }
        attrVal = getValue(atts,"mathML");
        if(attrVal != null)
        {
            this.setMathML(attrVal);
        }
        attrVal = getValue(atts,"mathStruct");
        if(attrVal != null)
        {
            this.setMathStruct(attrVal);
        }
        attrVal = getValue(atts,"mathSymbol");
        if(attrVal != null)
        {
            this.setMathSymbol(attrVal);
        }
        attrVal = getValue(atts,"midline");
        if(attrVal != null)
        {
            this.setManyMidline(attrVal);
        }
        attrVal = getValue(atts,"rotatedBoundingBox");
        if(attrVal != null)
        {
            this.setManyRotatedBoundingBox(attrVal);
        }
        attrVal = getValue(atts,"rotationAngle");
        if(attrVal != null)
        {
            this.setRotationAngle(getInteger(attrVal));
        }
        attrVal = getValue(atts,"semanticType");
        if(attrVal != null)
        {
            this.setSemanticType(attrVal);
        }
        attrVal = getValue(atts,"shapeGeometry");
        if(attrVal != null)
        {
            this.setManyShapeGeometry(attrVal);
        }
        attrVal = getValue(atts,"shapeName");
        if(attrVal != null)
        {
            this.setShapeName(attrVal);
        }
        attrVal = getValue(atts,"type");
        if(attrVal != null)
        {
            this.setType(attrVal);
        }
        // The base handler still receives the start event after this class has taken its
        // attributes.
        super.startElement( uri, localName, qName, atts);
    }

    // child elements are matched by the ordinal of their ElementNames entry
    public void attachChild(IElementHandler eh)
    {
            // Every child handler is cast to ElementHandlerDefault to read its namespace id and
            // element id, so a handler of another type here throws ClassCastException.
            switch(((ElementHandlerDefault)eh).namespaceId)
            {
                case 38: 
                {
                        // Matching on ordinal ties these cases to the declaration order of
                        // ElementNames; inserting or reordering entries there would change which
                        // children land in which list.
                        switch(((ElementHandlerDefault)eh).elementId.ordinal())
                        {
                        case 988:
                                // Destination and source links share the CTCtxLink handler type
                                // and are told apart only by their element ordinal.
                                this.setDestinationLink((CTCtxLink)eh);
                                return;
                        case 2003:
                                // The handler for this ordinal must be a CTProperty or the cast
                                // fails.
                                this.setProperty((CTProperty)eh);
                                return;
                        case 2362:
                                this.setSourceLink((CTCtxLink)eh);
                                return;
                        }
                    // Children of namespace 38 that match none of the three ordinals fall through
                    // to the base handler below.
                    break;
                 }
                 // Children from any other namespace also go to the base handler.
                 default:
                 {
                    break;
                 }
            }
            super.attachChild(eh);
    }
}
