/*
 * Collects data reference entries. startElement reads the count attribute, and attachChild appends
 * CTDataRef children. CTDataConsolidate in turn stores this object as its dataRefs.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataRefs extends ElementHandlerDefault
{

    /**
     * Created lazily on the first CTDataRef child, so it is null for an element without such
     * children.
     */
    public List<CTDataRef> dataRef;
    /**
     * Taken from the attribute as it stands; nothing here checks it against the size of the list.
     */
    public Long count;

    public CTDataRefs(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setDataRef(CTDataRef val)
    {
        if (this.dataRef == null)
            this.dataRef = new ArrayList<CTDataRef>();
        this.dataRef.add(val);
    }

    public void setCount(Long val)
    {
        this.count = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "count"); //$NON-NLS-1$
        if (attrVal != null)
            setCount(getLong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                // A child with ordinal 933 in namespace 28 is cast to CTDataRef and appended.
                // Other children fall through to the inherited attachChild.
                case 933:
                    setDataRef((CTDataRef) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
