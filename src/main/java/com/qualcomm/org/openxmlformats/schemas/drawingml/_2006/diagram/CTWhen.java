/*
 * Turns one conditional element into fields. startElement parses eleven attributes: arg, name and
 * val stay raw text; func and op become enum constants; axis, cnt, hideLastTrans, ptType, st and
 * step are split into lists. attachChild collects children with nine namespace 4 ordinals into one
 * mixed list, in arrival order. There is no createChild override, so the superclass builds every
 * child handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWhen extends ElementHandlerDefault {
    /**
     * One list for all nine child kinds, so callers must inspect each entry's elementId to tell
     * them apart; null until the first child arrives.
     */
    public List<ElementHandlerDefault> algOrShapeOrPresOf;
    public String arg;
    /**
     * The list attributes stay null unless their attribute was present, and each token adds one
     * entry, so repeated values are kept.
     */
    public List<STAxisType> axis;
    public List<Long> cnt;
    /**
     * Single values; fromValue throws IllegalArgumentException when the text matches no constant.
     */
    public STFunctionType func;
    public List<Boolean> hideLastTrans;
    public String name;
    public STFunctionOperator op;
    public List<STElementType> ptType;
    public List<Integer> st;
    public List<Integer> step;
    public String val;

    public CTWhen(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAlgOrShapeOrPresOf(ElementHandlerDefault val) {
        if (algOrShapeOrPresOf == null) {
            algOrShapeOrPresOf = new ArrayList<ElementHandlerDefault>();
        }
        algOrShapeOrPresOf.add(val);
    }

    public void setArg(String val) {
        arg = val;
    }

    public void setAxis(STAxisType val) {
        if (axis == null) {
            axis = new ArrayList<STAxisType>();
        }
        axis.add(val);
    }

    /**
     * Splits on runs of commas and whitespace, so "ch, des" yields the tokens "ch" and "des",
     * giving CH then DES. A leading separator yields an empty first token, which fromValue rejects
     * with IllegalArgumentException; trailing empties are dropped by split.
     */
    public void setManyAxis(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setAxis(STAxisType.fromValue(tokens[i]));
        }
    }

    public void setCnt(Long val) {
        if (cnt == null) {
            cnt = new ArrayList<Long>();
        }
        cnt.add(val);
    }

    /**
     * Same splitting as setManyAxis: "1 2,3" becomes three tokens, each converted by getLong and
     * appended in order.
     */
    public void setManyCnt(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setCnt(getLong(tokens[i]));
        }
    }

    public void setFunc(STFunctionType val) {
        func = val;
    }

    public void setHideLastTrans(Boolean val) {
        if (hideLastTrans == null) {
            hideLastTrans = new ArrayList<Boolean>();
        }
        hideLastTrans.add(val);
    }

    /**
     * Each token goes through getBoolean and is appended, so "1 0" adds two entries.
     */
    public void setManyHideLastTrans(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setHideLastTrans(getBoolean(tokens[i]));
        }
    }

    public void setName(String val) {
        name = val;
    }

    public void setOp(STFunctionOperator val) {
        op = val;
    }

    public void setPtType(STElementType val) {
        if (ptType == null) {
            ptType = new ArrayList<STElementType>();
        }
        ptType.add(val);
    }

    /**
     * Tokens map through STElementType.fromValue, so one unknown token aborts parsing of the rest
     * of the string with an exception.
     */
    public void setManyPtType(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setPtType(STElementType.fromValue(tokens[i]));
        }
    }

    public void setSt(Integer val) {
        if (st == null) {
            st = new ArrayList<Integer>();
        }
        st.add(val);
    }

    /**
     * st and step both split the same way and convert each token with getInteger.
     */
    public void setManySt(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setSt(getInteger(tokens[i]));
        }
    }

    public void setStep(Integer val) {
        if (step == null) {
            step = new ArrayList<Integer>();
        }
        step.add(val);
    }

    public void setManyStep(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setStep(getInteger(tokens[i]));
        }
    }

    public void setVal(String val) {
        // this.val is needed because the parameter shares the field's name.
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        // Attributes are handled one after another; an exception from one fromValue or split call
        // stops the rest, including super.startElement.
        String attrVal;
        if ((attrVal = getValue(atts, "arg")) != null) {
            setArg(attrVal);
        }
        if ((attrVal = getValue(atts, "axis")) != null) {
            setManyAxis(attrVal);
        }
        if ((attrVal = getValue(atts, "cnt")) != null) {
            setManyCnt(attrVal);
        }
        if ((attrVal = getValue(atts, "func")) != null) {
            setFunc(STFunctionType.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "hideLastTrans")) != null) {
            setManyHideLastTrans(attrVal);
        }
        if ((attrVal = getValue(atts, "name")) != null) {
            setName(attrVal);
        }
        if ((attrVal = getValue(atts, "op")) != null) {
            setOp(STFunctionOperator.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "ptType")) != null) {
            setManyPtType(attrVal);
        }
        if ((attrVal = getValue(atts, "st")) != null) {
            setManySt(attrVal);
        }
        if ((attrVal = getValue(atts, "step")) != null) {
            setManyStep(attrVal);
        }
        if ((attrVal = getValue(atts, "val")) != null) {
            setVal(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Every listed ordinal does the same thing: the child is appended to algOrShapeOrPresOf
        // and the method returns, so it never reaches the superclass.
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 4:
                // cases are ElementNames ordinals
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case 381:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 727:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 822:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 1170:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 1285:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 1524:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 1980:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 2167:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                    case 2243:
                        setAlgOrShapeOrPresOf((ElementHandlerDefault) eh);
                        return;
                }
                break;
        }
        // Other namespaces and unlisted ordinals are handed to the superclass.
        super.attachChild(eh);
    }
}
