/*
 * Handles an element that has three attributes, an extension list and a mixed series of effect
 * children. startElement stores cstate (through STBlipCompression.fromValue), embed and link.
 * createChild builds specific handler classes for three ordinals and leaves all others to the base
 * class. attachChild then receives each finished child and either stores it as extLst or appends
 * it to one shared list. The list keeps document order across all seventeen effect ordinals, so an
 * entry's position shows where it appeared among its siblings.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBlip extends ElementHandlerDefault 
{
    /**
     * Holds effect handlers of mixed kinds. The kind of each entry is given by its elementId
     * ordinal, not by a separate field. The list is null until the first effect child is attached.
     */
    public List<ElementHandlerDefault> alphaBiLevelOrAlphaCeilingOrAlphaFloor;
    public CTOfficeArtExtensionList extLst;
    public String embed;
    public String link;
    public STBlipCompression cstate;

    public CTBlip(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setAlphaBiLevelOrAlphaCeilingOrAlphaFloor(ElementHandlerDefault val)
    {
        // Because the list is created only here, an element with no effect children leaves it null
        // rather than empty.
        if (alphaBiLevelOrAlphaCeilingOrAlphaFloor == null)
            alphaBiLevelOrAlphaCeilingOrAlphaFloor = new ArrayList<ElementHandlerDefault>();

        alphaBiLevelOrAlphaCeilingOrAlphaFloor.add(val);
    }

    public void setExtLst(CTOfficeArtExtensionList val)
    {
        this.extLst=val;
    }

    public void setCstate(STBlipCompression val)
    {
        this.cstate=val;
    }

    public void setEmbed(String val)
    {
        this.embed=val;
    }

    public void setLink(String val)
    {
        this.link=val;
    }

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // embed and link are kept as raw strings, and each attribute is applied only when it is
        // present.
        String aval;
        aval=getValue(atts, "cstate");
        if (aval!=null)
            this.setCstate(STBlipCompression.fromValue(aval));

        aval=getValue(atts, "embed");
        if (aval!=null)
            this.setEmbed(aval);

        aval=getValue(atts, "link");
        if (aval!=null)
            this.setLink(aval);

        super.startElement (uri, localName, qName, atts);
    }

    @Override
    public IElementHandler createChild(int nspaceIndex, ElementNames ename)
    {
        // Children outside namespace index 0, or with any other ordinal, get whatever handler
        // super.createChild makes.
        if (nspaceIndex==0) {
        switch (ename.ordinal()) {
            // The three ordinals built here, 397, 1609 and 2639, are also cases in attachChild.
            // The handlers they produce therefore come back there and are appended to the list.
            case 397: 
                CTAlphaModulateEffect aval; 
                aval = new CTAlphaModulateEffect(nspaceIndex, ename);
                return aval;
            case 1609: 
                CTLuminanceEffect bval; 
                bval = new CTLuminanceEffect(nspaceIndex, ename);
                return bval;
            case 2639: 
                CTTintEffect cval; 
                cval = new CTTintEffect(nspaceIndex, ename);
                return cval;
        };
        }
        return super.createChild(nspaceIndex,ename);    
    }


    @Override
    public void attachChild (IElementHandler eh)
    {
        // Every listed ordinal except 1170 is appended to the list. A new effect kind needs a case
        // here; otherwise it falls through to the base class and is not stored in this object's
        // fields.
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 393:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 394:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 395:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 396:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 397:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 398:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 401:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 533:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 560:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 740:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 746:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 1099:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                // This is the only ordinal that goes to a field rather than to the list. A
                // repeated child overwrites extLst.
                case 1170:
                    this.setExtLst((CTOfficeArtExtensionList)eh);
                    return;
                case 1204:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 1335:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 1422:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 1609:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
                case 2639:
                    this.setAlphaBiLevelOrAlphaCeilingOrAlphaFloor((ElementHandlerDefault)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
