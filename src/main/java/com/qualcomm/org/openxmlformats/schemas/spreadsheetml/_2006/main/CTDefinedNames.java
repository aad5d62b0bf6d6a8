/*
 * Gathers the CTDefinedName handlers attached beneath one element into a list, keeping the order
 * they arrive in. It reads no attributes of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDefinedNames extends ElementHandlerDefault
{
    /**
     * The list stays null until the first match. Nothing removes duplicates, so two children
     * carrying the same name are both kept.
     */
    public List<CTDefinedName> definedName;

    public CTDefinedNames(int spmlNamespace, ElementNames spmlElementName)
    {
        super(spmlNamespace, spmlElementName);
    }

    public void setDefinedName(CTDefinedName data)
    {
        if (definedName == null)
        {
            definedName = new ArrayList();
        }
        definedName.add(data);
    }

    public void attachChild(IElementHandler eh)
    {
        switch (((ElementHandlerDefault)eh).namespaceId)
        {
        case 28:
            switch (((ElementHandlerDefault)eh).elementId.ordinal())
            {
            // Ordinal 972 in namespace 28 is the only child claimed; all others go to the base
            // attachChild.
            case 972:
                setDefinedName((CTDefinedName)eh);
                return;
            }
        }
        super.attachChild(eh);
    }
}
