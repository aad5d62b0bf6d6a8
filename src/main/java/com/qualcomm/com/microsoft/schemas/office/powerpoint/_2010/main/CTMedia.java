/*
 * Handler that uses both input paths. startElement copies the embed and link attributes as
 * strings, and attachChild routes child handlers into four typed fields by namespace id and
 * element ordinal. createChild builds a CTExtensionList for one element id and leaves every other
 * child to the default handler. In both methods, children with an unknown id, or outside namespace
 * 50, are passed to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTMedia extends ElementHandlerDefault{

    public CTMediaBookmarkList bmkLst;

    public void setBmkLst(CTMediaBookmarkList bmkLst){
        this.bmkLst = bmkLst;
    }

    public CTExtensionList extLst;

    public void setExtLst(CTExtensionList extLst){
        this.extLst = extLst;
    }

    public CTMediaFade fade;

    public void setFade(CTMediaFade fade){
        this.fade = fade;
    }

    public CTMediaTrim trim;

    public void setTrim(CTMediaTrim trim){
        this.trim = trim;
    }

    /**
     * embed and link are independent: either, both or neither may be set, and absent ones stay
     * null.
     */
    public String embed;

    public void setEmbed(String embed){
        this.embed = embed;
    }

    public String link;

    public void setLink(String link){
        this.link = link;
    }

    public CTMedia(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException{
        String attValue;
        attValue = getValue(atts,"embed");
        if (attValue!=null) {
            setEmbed(( attValue )); 
        }
        attValue = getValue(atts,"link");
        if (attValue!=null) {
            setLink(( attValue )); 
        }
        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId==50){
            // The case numbers are ElementNames ordinals, so they must follow that enum's
            // declaration order. A repeated child of the same kind overwrites the previous field
            // value.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()){
                case 562:
                    setBmkLst((CTMediaBookmarkList)eh);
                    break;
                case 1170:
                    setExtLst((CTExtensionList)eh);
                    break;
                case 1186:
                    setFade((CTMediaFade)eh);
                    break;
                case 2676:
                    setTrim((CTMediaTrim)eh);
                    break;
                default:
                    super.attachChild(eh);
                    break;
            }
        }else {
            super.attachChild(eh);
        }
    }

    
    /**
     * Worked path: namespace 50 with ordinal 1170 builds a CTExtensionList here with namespace 50
     * and the same id. When that handler is attached, its ordinal matches case 1170 in attachChild
     * and it lands in extLst. Bookmark lists, fade and trim come from super.createChild, so the
     * casts in attachChild require the superclass to produce those types.
     */
    @Override
    public IElementHandler createChild(int namespace,ElementNames id) {
        if (namespace==50){
            switch (id.ordinal()){
                case 1170:
                    return new CTExtensionList(50,id);
                default:
                    return super.createChild(namespace, id);
            }
        }else {
            return super.createChild(namespace, id);
        }
    }
}
