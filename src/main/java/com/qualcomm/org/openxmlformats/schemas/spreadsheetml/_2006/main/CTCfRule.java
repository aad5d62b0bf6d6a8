/*
 * Parses one rule element: startElement converts thirteen attributes into typed fields, and
 * attachChild routes five kinds of child to their slots. Booleans go through getBoolean, dxfId and
 * rank through getLong, priority through getInt into a primitive int, and stdDev through
 * getInteger. operator, timePeriod and type go through the fromValue methods of their enum types.
 * The colorScale, dataBar, extLst and iconSet children are stored as handler objects, while
 * formula children are reduced to strings and accumulated.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCfRule extends ElementHandlerDefault {
    public CTColorScale colorScale;

    public CTDataBar dataBar;

    public CTExtensionList extLst;

    /**
     * Unlike the single-valued child fields, formula gains one entry for each formula child, in
     * arrival order, and stays null if none arrive.
     */
    public List<String> formula;

    public CTIconSet iconSet;

    public Boolean aboveAverage;

    public Boolean bottom;

    public Long dxfId;

    public Boolean equalAverage;

    public STConditionalFormattingOperator _operator;

    public Boolean percent;

    /**
     * This is a primitive int, so an absent priority attribute leaves it at 0, which cannot be
     * told apart from an explicit 0.
     */
    public int priority;

    public Long rank;

    public Integer stdDev;

    public Boolean stopIfTrue;

    public String text;

    public STTimePeriod timePeriod;

    public STCfType type;

    public CTCfRule(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Single-valued child slots such as this one are overwritten if the same kind of child appears
     * twice, so only the last one is kept.
     */
    public void setColorScale(CTColorScale val) { colorScale=val; }

    public void setDataBar(CTDataBar val) { dataBar=val; }

    public void setExtLst(CTExtensionList val) { extLst=val; }

    public void setFormula(String val) { if(formula==null) formula=new ArrayList<>(); formula.add(val); }

    public void setIconSet(CTIconSet val) { iconSet=val; }

    public void setAboveAverage(Boolean val) { aboveAverage=val; }

    public void setBottom(Boolean val) { bottom=val; }

    public void setDxfId(Long val) { dxfId=val; }

    public void setEqualAverage(Boolean val) { equalAverage=val; }

    public void setOperator(STConditionalFormattingOperator val) { _operator=val; }

    public void setPercent(Boolean val) { percent=val; }

    public void setPriority(int val) { priority=val; }

    public void setRank(Long val) { rank=val; }

    public void setStdDev(Integer val) { stdDev=val; }

    public void setStopIfTrue(Boolean val) { stopIfTrue=val; }

    public void setText(String val) { text=val; }

    public void setTimePeriod(STTimePeriod val) { timePeriod=val; }

    public void setType(STCfType val) { type=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"aboveAverage");
        if( attrValue != null ) setAboveAverage(getBoolean(attrValue));

        attrValue = getValue(attrs,"bottom");
        if( attrValue != null ) setBottom(getBoolean(attrValue));

        attrValue = getValue(attrs,"dxfId");
        if( attrValue != null ) setDxfId(getLong(attrValue));

        attrValue = getValue(attrs,"equalAverage");
        if( attrValue != null ) setEqualAverage(getBoolean(attrValue));

        attrValue = getValue(attrs,"operator");
        // The raw string is mapped through the enum's fromValue; what happens for an unrecognized
        // value is decided by that enum, not by this class.
        if( attrValue != null ) setOperator(STConditionalFormattingOperator.fromValue(attrValue));

        attrValue = getValue(attrs,"percent");
        if( attrValue != null ) setPercent(getBoolean(attrValue));

        attrValue = getValue(attrs,"priority");
        if( attrValue != null ) setPriority(getInt(attrValue));

        attrValue = getValue(attrs,"rank");
        if( attrValue != null ) setRank(getLong(attrValue));

        attrValue = getValue(attrs,"stdDev");
        // stdDev uses getInteger into a nullable Integer, while priority uses getInt into a
        // primitive, so only stdDev stays null when its attribute is absent.
        if( attrValue != null ) setStdDev(getInteger(attrValue));

        attrValue = getValue(attrs,"stopIfTrue");
        if( attrValue != null ) setStopIfTrue(getBoolean(attrValue));

        attrValue = getValue(attrs,"text");
        if( attrValue != null ) setText(attrValue);

        attrValue = getValue(attrs,"timePeriod");
        if( attrValue != null ) setTimePeriod(STTimePeriod.fromValue(attrValue));

        attrValue = getValue(attrs,"type");
        if( attrValue != null ) setType(STCfType.fromValue(attrValue));

        // Called only after all thirteen attributes are read, so the fields are set before the
        // base startElement executes.
        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        // Dispatch uses namespaceId 28 plus the ElementNames ordinal; for example, a child with
        // ordinal 912 is cast to CTDataBar and stored in dataBar.
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 778 : {
                    this.setColorScale((CTColorScale)eh);
                    break;
                }
                case 912 : {
                    this.setDataBar((CTDataBar)eh);
                    break;
                }
                case 1170 : {
                    this.setExtLst((CTExtensionList)eh);
                    break;
                }
                case 1296 : {
                    // Only the string returned by the child's getCDATA() is kept, and the child
                    // handler itself is not retained.
                    this.setFormula(((ElementHandlerDefault)eh).getCDATA());
                    break;
                }
                case 1438 : {
                    this.setIconSet((CTIconSet)eh);
                    break;
                }
                default : {
                    super.attachChild(eh);
                    break;
                }
            }
        } else {
            super.attachChild(eh);
        }
    }
}
