/*
 * Gathers a document's property elements into one object as their handlers are attached as
 * children. attachChild checks the child's namespace id (21, 25 or 26) and then its ElementNames
 * ordinal to pick a setter. Some fields receive the child's CDATA text, while others keep the
 * child handler object itself, cast to SimpleLiteral, DateTime or CTKeywords. Fields stay null
 * until a matching child arrives, a repeated child overwrites the earlier value, and children
 * matching no case fall through to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas._package._2006.metadata.core_properties;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCoreProperties extends ElementHandlerDefault {
    /**
     * The String fields (category, contentStatus, lastModifiedBy, revision, version) receive text
     * copied from a child's CDATA. The other fields hold the attached child handler.
     */
    public String category;
    public String contentStatus;
    public SimpleLiteral created;
    public SimpleLiteral creator;
    public SimpleLiteral description;
    public SimpleLiteral identifier;
    public CTKeywords keywords;
    public SimpleLiteral language;
    public String lastModifiedBy;
    public DateTime lastPrinted;
    public SimpleLiteral modified;
    public String revision;
    public SimpleLiteral subject;
    public SimpleLiteral title;
    public String version;

    public CTCoreProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCategory(String val) {
        this.category = val;
    }

    public void setContentStatus(String val) {
        this.contentStatus = val;
    }

    public void setCreated(SimpleLiteral val) {
        this.created = val;
    }

    public void setCreator(SimpleLiteral val) {
        this.creator = val;
    }

    public void setDescription(SimpleLiteral val) {
        this.description = val;
    }

    public void setIdentifier(SimpleLiteral val) {
        this.identifier = val;
    }

    public void setKeywords(CTKeywords val) {
        this.keywords = val;
    }

    public void setLanguage(SimpleLiteral val) {
        this.language = val;
    }

    public void setLastModifiedBy(String val) {
        this.lastModifiedBy = val;
    }

    public void setLastPrinted(DateTime val) {
        this.lastPrinted = val;
    }

    public void setModified(SimpleLiteral val) {
        this.modified = val;
    }

    public void setRevision(String val) {
        this.revision = val;
    }

    public void setSubject(SimpleLiteral val) {
        this.subject = val;
    }

    public void setTitle(SimpleLiteral val) {
        this.title = val;
    }

    public void setVersion(String val) {
        this.version = val;
    }

    @Override
    public void attachChild(IElementHandler child) {
        // children are matched by their ElementNames ordinal
        if (((ElementHandlerDefault)child).namespaceId == 21) { switch (((ElementHandlerDefault)child).elementId.ordinal()) {
        case 676:
            this.setCategory(((ElementHandlerDefault)child).getCDATA());
            return;
        case 826:
            this.setContentStatus(((ElementHandlerDefault)child).getCDATA());
            return;
        case 1502:
            this.setKeywords((CTKeywords)child);
            return;
        case 1514:
            this.setLastModifiedBy(((ElementHandlerDefault)child).getCDATA());
            return;
        case 1515:
            this.setLastPrinted((DateTime)child);
            return;
        case 2111:
            this.setRevision(((ElementHandlerDefault)child).getCDATA());
            return;
        case 2765:
            this.setVersion(((ElementHandlerDefault)child).getCDATA());
            return;
        default:
            break;
        } }
        // Reached only when the namespace-21 block did not return. Every namespace-25 case stores
        // the child cast to SimpleLiteral.
        if (((ElementHandlerDefault)child).namespaceId == 25) { switch (((ElementHandlerDefault)child).elementId.ordinal()) {
        case 847:
            this.setCreator((SimpleLiteral)child);
            return;
        case 984:
            this.setDescription((SimpleLiteral)child);
            return;
        case 1440:
            this.setIdentifier((SimpleLiteral)child);
            return;
        case 1510:
            this.setLanguage((SimpleLiteral)child);
            return;
        case 2459:
            this.setSubject((SimpleLiteral)child);
            return;
        case 2640:
            this.setTitle((SimpleLiteral)child);
            return;
        default:
            break;
        } }
        // Namespace 26 supplies created and modified, which are also kept as SimpleLiteral
        // handlers rather than as text.
        if (((ElementHandlerDefault)child).namespaceId == 26) { switch (((ElementHandlerDefault)child).elementId.ordinal()) {
        case 845:
            this.setCreated((SimpleLiteral)child);
            return;
        case 1702:
            this.setModified((SimpleLiteral)child);
            return;
        default:
            break;
        } }
        // Any child outside these cases is handed to the base handler, including one in a listed
        // namespace with an unlisted ordinal.
        super.attachChild(child);
    }

}
