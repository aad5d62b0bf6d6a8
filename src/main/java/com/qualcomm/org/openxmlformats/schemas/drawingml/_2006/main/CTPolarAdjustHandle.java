/*
 * Reads a polar adjust handle. startElement copies the angle attributes and guide references as
 * single strings, splits minR and maxR into lists of tokens, and then calls the base startElement,
 * while attachChild keeps a default-namespace pos child as a CTAdjPoint2D. minR and maxR are the
 * only list-valued attributes, and both are appended to rather than replaced.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPolarAdjustHandle extends ElementHandlerDefault {
    public CTAdjPoint2D pos;
    /**
     * Null until the first token is added; each startElement call with a minR attribute appends
     * more tokens.
     */
    public List<String> minR;  // attribute
    public String gdRefR;  // attribute
    public List<String> maxR;  // attribute
    public String minAng;  // attribute
    public String maxAng;  // attribute
    public String gdRefAng;  // attribute 

    public CTPolarAdjustHandle(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setPos(CTAdjPoint2D val) {
        this.pos = val;
    }

    public void setGdRefAng(String val) {
        this.gdRefAng = val;
    }

    public void setGdRefR(String val) {
        this.gdRefR = val;
    }

    public void setMaxAng(String val) {
        this.maxAng = val;
    }

    public void setMaxR(String val) {
        if (maxR == null) {
            maxR = new ArrayList();
        }
        maxR.add(val);
    }

    public void setManyMaxR(String val) {
        // Splits on runs of commas and whitespace, so "10, 20  30" yields three tokens: 10, 20 and
        // 30. A leading separator yields an empty first token, because String.split keeps leading
        // empty strings but drops trailing ones.
        String[] tokens = val.split("([,]|\\s)+"); 
        for (int i=0; i<tokens.length; i++) {
            setMaxR(tokens[i]);
        }
    }

    public void setMinAng(String val) {
        this.minAng = val;
    }

    public void setMinR(String val) {
        if (minR == null) {
            minR = new ArrayList();
        }
        minR.add(val);
    }

    public void setManyMinR(String val) {
        // Same splitting as setManyMaxR, so an empty attribute value adds one empty string to
        // minR.
        String[] tokens = val.split("([,]|\\s)+"); 
        for (int i=0; i<tokens.length; i++) {
            setMinR(tokens[i]);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        String val = this.getValue(atts, "gdRefAng");
        if(val != null) {
            this.setGdRefAng(val);
        }    
        val = this.getValue(atts, "gdRefR");
        if(val != null) {
            this.setGdRefR(val);
        }    
        val = this.getValue(atts, "maxAng");
        if(val != null) {
            this.setMaxAng(val);
        }    
        // maxR and minR go through the splitting setters; the other four attributes are stored
        // whole.
        val = this.getValue(atts, "maxR");
        if(val != null) {
            this.setManyMaxR(val);
        }    
        val = this.getValue(atts, "minAng");
        if(val != null) {
            this.setMinAng(val);
        }    
        val = this.getValue(atts, "minR");
        if(val != null) {
            this.setManyMinR(val);
        }    
 
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 0: //Default
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case ElementNames.ID_pos:
                        // A second pos child replaces the first.
                        this.setPos((CTAdjPoint2D) eh);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(eh);
    }


}
