/*
 * Combines an attribute and a child. startElement turns the blend attribute into an STBlendMode
 * through fromValue. attachChild stores the child with ordinal 823 in namespace index 0 as the
 * CTEffectContainer cont. The two paths are independent, so cont can be set while blend is null,
 * and the other way round.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBlendEffect extends ElementHandlerDefault 
{
    public CTEffectContainer cont;
    public STBlendMode blend;

    public CTBlendEffect(int nspaceIndex, ElementNames ename)
    {
        super(nspaceIndex, ename);
    }

    public void setCont(CTEffectContainer val)
    {
        this.cont=val;
    }

    public void setBlend(STBlendMode val)
    {
        this.blend=val;
    }

    @Override
    public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String aval;
        aval=getValue(atts, "blend");
        if (aval!=null)
            this.setBlend(STBlendMode.fromValue(aval));

        super.startElement (uri, localName, qName, atts);
    }

    @Override
    public void attachChild (IElementHandler eh)
    {
        if (((ElementHandlerDefault)eh).namespaceId==0) {
            // There is only one case, so every other child, including children from other
            // namespaces, is passed to super.attachChild.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 823:
                    this.setCont((CTEffectContainer)eh);
                    return;
            };
        }
        super.attachChild(eh);
    }
}
