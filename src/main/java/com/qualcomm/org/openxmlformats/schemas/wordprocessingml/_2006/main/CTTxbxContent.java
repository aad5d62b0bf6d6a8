package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/*
    <complexType name="CT_TxbxContent">  
        
        <!--Textbox Content   This type specifies the contents of a textbox that is anchored in the document.   -->
        
        <choice maxOccurs="unbounded" minOccurs="0">  
            <group ref="EG_BlockLevelElts"/>  
        </choice>  
    </complexType> 
  
    <group name="EG_BlockLevelElts">  
		<choice>  
			<group ref="EG_ContentBlockContent"/>  
			<group ref="EG_RunLevelElts"/>  
		</choice>  
	</group>  
  
    <group name="EG_ContentBlockContent">  
		<choice>  
			<element ref="w:customXml"/>  
			<element ref="w:sdt"/>  
			<element ref="w:p"/>  
			<element ref="w:tbl"/>  
		</choice>  
	</group>  
 */
public class CTTxbxContent extends ElementHandlerDefault {

    //group
    public List<ElementHandlerDefault> egBlockLevelElts;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTTxbxContent(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setEgBlockLevelElts(ElementHandlerDefault val) {
        // The list is created on first add, and children keep the order in which they were
        // attached.
        if (egBlockLevelElts == null) {
            egBlockLevelElts = new ArrayList<>();
        }
        // Duplicates are not removed. Every attached child is kept as a separate entry.
        egBlockLevelElts.add(val);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="attachChild">
    @Override
    public void attachChild(IElementHandler eh) {
        
        // markup compatibility elements, matched by element ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 0x10) {
            // Markup-compatibility children, namespace 0x10 with ordinals 1805 and 1806, go into
            // the same block-level list as ordinary content.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1805:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;
                case 1806:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        // block-level and run-level elements, matched by element ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 0x23) {
            // Only the listed ordinals in namespace 0x23 count as block-level content. An ordinal
            // not listed here falls through to the generic attach.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 402:
                case 574:
                case 575:
                case 796:
                case 797:
                case 883:
                case 888:
                case 889:
                case 890:
                case 891:
                case 892:
                case 893:
                case 894:
                case 895:
                case 976:
                case 1461:
                case 1708:
                case 1709:
                case 1710:
                case 1711:
                case 1712:
                case 1713:
                case 1856:
                case 1896:
                case 1897:
                case 2001:
                case 2206:
                case 2517:
                    setEgBlockLevelElts((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }

        // Children that match no case above are passed to the base handler rather than dropped.
        super.attachChild(eh);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="createChild">
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // Only customXml (883) and sdt (2206) get specialised handlers here. Both ordinals also
        // appear in attachChild, so the created handler ends up in egBlockLevelElts.
        if (namespaceId == 0x23) {
            switch (elementId.ordinal()) {
/*
    <complexType name="CT_CustomXmlBlock">  
        <complexContent>  
            <extension base="CT_TrackChange">  
                <sequence>  
                    <element minOccurs="0" ref="w:smartTagPr"/>  
                    <element maxOccurs="unbounded" minOccurs="0" ref="w:customXmlPr"/>  
                    <group minOccurs="0" ref="EG_ContentBlockContent"/>  
                </sequence>  
                <attribute name="element" type="xsd:string" use="required"/>  
                <attribute name="uri" type="xsd:string" use="optional"/>  
            </extension>  
        </complexContent>  
    </complexType>  
 */
                case 883:
                    return new CTCustomXmlBlock(0x23, elementId);
/*
	<complexType name="CT_SdtBlock">  
		<complexContent>  
			<extension base="CT_SdtBase">  
				<sequence>  
					<group minOccurs="0" ref="EG_SdtEndCharProps"/>  
					<element name="sdtContent" type="CT_SdtContentBlock" minOccurs="0" maxOccurs="1"/>
				</sequence>  
			</extension>  
		</complexContent>  
	</complexType>  
 */
                case 2206:
                    return new CTSdtBlock(0x23, elementId);
                default:
                    break;
            }
        }
        // Every other child, including p and tbl, is created by the base class.
        return super.createChild(namespaceId, elementId);
    }
    //</editor-fold>

}
