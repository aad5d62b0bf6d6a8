/*
 * Gathers the attributes and selected child handlers of one XML element during SAX parsing.
 * startElement reads each known attribute by name and turns it into an enum constant, a BigInteger
 * or a Float, or keeps the text. It stores each value through its setter and then passes the event
 * to the base handler. attachChild keeps any child whose namespace id and element ordinal appear
 * in its tables in the egShapeElements list, and sends every other child to the base class. The
 * public fields and that list hold the parsed result.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STBWMode;
import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.office.STHrAlign;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLine extends ElementHandlerDefault
{
    // Attributes
    public STTrueFalse allowincell;
    public STTrueFalse allowoverlap;
    public String alt;
    public String borderbottomcolor;
    public String borderleftcolor;
    public String borderrightcolor;
    public String bordertopcolor;
    public STTrueFalse bullet;
    public STTrueFalse button;
    public STBWMode bwmode;
    public STBWMode bwnormal;
    public STBWMode bwpure;
    public String chromakey;
    /**
     * Holds the attribute named class; the field cannot use that name because class is a Java
     * keyword.
     */
    public String clazz;
    public STTrueFalse clip;
    public STTrueFalse cliptowrap;
    public STConnectorType connectortype;
    public String coordorigin;
    public String coordsize;
    /**
     * Parsed with getBigInteger, as are dgmlayoutmru, dgmnodekind and regroupid.
     */
    public BigInteger dgmlayout;
    public BigInteger dgmlayoutmru;
    public BigInteger dgmnodekind;
    public STTrueFalse doubleclicknotify;
    public String fillcolor;
    public STTrueFalse filled;
    public STTrueFalse forcedash;
    public String from;
    public STTrueFalse hr;
    public STHrAlign hralign;
    public String href;
    public STTrueFalse hrnoshade;
    /**
     * Parsed with getFloat, as spt is.
     */
    public Float hrpct;
    public STTrueFalse hrstd;
    public String id;
    public STInsetMode insetmode;
    public STTrueFalse insetpen;
    /**
     * The only flag here typed STTrueFalseBlank; all the other true/false attributes use
     * STTrueFalse.
     */
    public STTrueFalseBlank ole;
    public STTrueFalse oleicon;
    public STTrueFalse oned;
    public String opacity;
    public STTrueFalse preferrelative;
    public STTrueFalse print;
    public BigInteger regroupid;
    public String spid;
    public Float spt;
    public String strokecolor;
    public STTrueFalse stroked;
    public String strokeweight;
    public String style;
    public String target;
    public String title;
    public String to;
    public STTrueFalse userdrawn;
    public STTrueFalse userhidden;
    public String wrapcoords;
    
    // SubNode list
    public List<ElementHandlerDefault> egShapeElements;
    
    public CTLine( int ns, ElementNames name )
    {
        super( ns, name ); 
    }
    
    /** Setter Methods */
    public void setEgShapeElements(ElementHandlerDefault val) {
        // The list is created only when the first matching child arrives. It stays null if no
        // child matched, so readers must check for null before iterating. Children are appended in
        // attach order, and a repeated element is added again.
        if (egShapeElements == null )
        {
            egShapeElements = new ArrayList<ElementHandlerDefault>();
        }
        egShapeElements.add(val);
    }
    public void setAllowincell(STTrueFalse val) {
        this.allowincell = val;
    }

    public void setAllowoverlap(STTrueFalse val) {
        this.allowoverlap = val;
    }

    public void setAlt(String val) {
        this.alt = val;
    }

    public void setBorderbottomcolor(String val) {
        this.borderbottomcolor = val;
    }

    public void setBorderleftcolor(String val) {
        this.borderleftcolor = val;
    }

    public void setBorderrightcolor(String val) {
        this.borderrightcolor = val;
    }

    public void setBordertopcolor(String val) {
        this.bordertopcolor = val;
    }

    public void setBullet(STTrueFalse val) {
        this.bullet = val;
    }

    public void setButton(STTrueFalse val) {
        this.button = val;
    }

    public void setBwmode(STBWMode val) {
        this.bwmode = val;
    }

    public void setBwnormal(STBWMode val) {
        this.bwnormal = val;
    }

    public void setBwpure(STBWMode val) {
        this.bwpure = val;
    }

    public void setChromakey(String val) {
        this.chromakey = val;
    }

    public void setClazz(String val) {
        this.clazz = val;
    }

    public void setClip(STTrueFalse val) {
        this.clip = val;
    }

    public void setCliptowrap(STTrueFalse val) {
        this.cliptowrap = val;
    }

    public void setConnectortype(STConnectorType val) {
        this.connectortype = val;
    }

    public void setCoordorigin(String val) {
        this.coordorigin = val;
    }

    public void setCoordsize(String val) {
        this.coordsize = val;
    }
    
    public void setDgmlayout(BigInteger val) {
        this.dgmlayout = val;
    }

    public void setDgmlayoutmru(BigInteger val) {
        this.dgmlayoutmru = val;
    }

    public void setDgmnodekind(BigInteger val) {
        this.dgmnodekind = val;
    }

    public void setDoubleclicknotify(STTrueFalse val) {
        this.doubleclicknotify = val;
    }

    public void setFillcolor(String val) {
        this.fillcolor = val;
    }

    public void setFilled(STTrueFalse val) {
        this.filled = val;
    }

    public void setForcedash(STTrueFalse val) {
        this.forcedash = val;
    }

    public void setFrom(String val) {
        this.from = val;
    }

    public void setHr(STTrueFalse val) {
        this.hr = val;
    }

    public void setHralign(STHrAlign val) {
        this.hralign = val;
    }

    public void setHref(String val) {
        this.href = val;
    }

    public void setHrnoshade(STTrueFalse val) {
        this.hrnoshade = val;
    }

    public void setHrpct(Float val) {
        this.hrpct = val;
    }

    public void setHrstd(STTrueFalse val) {
        this.hrstd = val;
    }

    public void setId(String val) {
        this.id = val;
    }

    public void setInsetmode(STInsetMode val) {
        this.insetmode = val;
    }

    public void setInsetpen(STTrueFalse val) {
        this.insetpen = val;
    }

    public void setOle(STTrueFalseBlank val) {
        this.ole = val;
    }

    public void setOleicon(STTrueFalse val) {
        this.oleicon = val;
    }

    public void setOned(STTrueFalse val) {
        this.oned = val;
    }

    public void setOpacity(String val) {
        this.opacity = val;
    }

    public void setPreferrelative(STTrueFalse val) {
        this.preferrelative = val;
    }

    public void setPrint(STTrueFalse val) {
        this.print = val;
    }

    public void setRegroupid(BigInteger val) {
        this.regroupid = val;
    }

    public void setSpid(String val) {
        this.spid = val;
    }

    public void setSpt(Float val) {
        this.spt = val;
    }

    public void setStrokecolor(String val) {
        this.strokecolor = val;
    }

    public void setStroked(STTrueFalse val) {
        this.stroked = val;
    }

    public void setStrokeweight(String val) {
        this.strokeweight = val;
    }

    public void setStyle(String val) {
        this.style = val;
    }

    public void setTarget(String val) {
        this.target = val;
    }

    public void setTitle(String val) {
        this.title = val;
    }

    public void setTo(String val) {
        this.to = val;
    }

    public void setUserdrawn(STTrueFalse val) {
        this.userdrawn = val;
    }

    public void setUserhidden(STTrueFalse val) {
        this.userhidden = val;
    }

    public void setWrapcoords(String val) {
        this.wrapcoords = val;
    }
    
    
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Attributes
        String tmp = getValue( atts, "allowincell" );
        // Each attribute is looked up by name, and its setter runs only when a value is found. A
        // missing attribute keeps the field's previous value, which is null on a fresh instance.
        if ( null != tmp )
        {
            // Converts the text to an STTrueFalse constant through fromValue. Every plain flag in
            // this method takes this path.
            setAllowincell( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "allowoverlap" );
        if ( null != tmp )
        {
            setAllowoverlap( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "alt" );
        if ( null != tmp )
        {
            setAlt( tmp );
        }
        tmp = getValue( atts, "borderbottomcolor" );
        if ( null != tmp )
        {
            setBorderbottomcolor( tmp );
        }
        tmp = getValue( atts, "borderleftcolor" );
        if ( null != tmp )
        {
            setBorderleftcolor( tmp );
        }
        tmp = getValue( atts, "borderrightcolor" );
        if ( null != tmp )
        {
            setBorderrightcolor( tmp );
        }
        tmp = getValue( atts, "bordertopcolor" );
        if ( null != tmp )
        {
            setBordertopcolor( tmp );
        }
        tmp = getValue( atts, "bullet" );
        if ( null != tmp )
        {
            setBullet( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "button" );
        if ( null != tmp )
        {
            setButton( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "bwmode" );
        if ( null != tmp )
        {
            // The three black-and-white mode attributes (bwmode, bwnormal and bwpure) all go
            // through STBWMode.fromValue.
            setBwmode( STBWMode.fromValue( tmp ) );
        }
        tmp = getValue( atts, "bwnormal" );
        if ( null != tmp )
        {
            setBwnormal( STBWMode.fromValue( tmp ) );
        }
        tmp = getValue( atts, "bwpure" );
        if ( null != tmp )
        {
            setBwpure( STBWMode.fromValue( tmp ) );
        }
        tmp = getValue( atts, "chromakey" );
        if ( null != tmp )
        {
            setChromakey( tmp );
        }
        // The XML name is class, but the value is stored through setClazz.
        tmp = getValue( atts, "class" );
        if ( null != tmp )
        {
            setClazz( tmp );
        }
        tmp = getValue( atts, "clip" );
        if ( null != tmp )
        {
            setClip( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "cliptowrap" );
        if ( null != tmp )
        {
            setCliptowrap( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "connectortype" );
        if ( null != tmp )
        {
            // connectortype, hralign and insetmode each have their own enum type from the office
            // package and are converted through that type's fromValue.
            setConnectortype( STConnectorType.fromValue( tmp ) );
        }
        tmp = getValue( atts, "coordorigin" );
        if ( null != tmp )
        {
            setCoordorigin( tmp );
        }
        tmp = getValue( atts, "coordsize" );
        if ( null != tmp )
        {
            setCoordsize( tmp );
        }
        tmp = getValue( atts, "dgmlayout" );
        if ( null != tmp )
        {
            // Goes through getBigInteger rather than getFloat, so these values are stored as
            // arbitrary-precision integers.
            setDgmlayout( getBigInteger( tmp ) );
        }
        tmp = getValue( atts, "dgmlayoutmru" );
        if ( null != tmp )
        {
            setDgmlayoutmru( getBigInteger( tmp ) );
        }
        tmp = getValue( atts, "dgmnodekind" );
        if ( null != tmp )
        {
            setDgmnodekind( getBigInteger( tmp ) );
        }
        tmp = getValue( atts, "doubleclicknotify" );
        if ( null != tmp )
        {
            setDoubleclicknotify( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "fillcolor" );
        if ( null != tmp )
        {
            setFillcolor( tmp );
        }
        tmp = getValue( atts, "filled" );
        if ( null != tmp )
        {
            setFilled( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "forcedash" );
        if ( null != tmp )
        {
            setForcedash( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "from" );
        if ( null != tmp )
        {
            setFrom( tmp );
        }
        tmp = getValue( atts, "hr" );
        if ( null != tmp )
        {
            setHr( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "hralign" );
        if ( null != tmp )
        {
            setHralign( STHrAlign.fromValue( tmp ) );
        }
        // Looked up with the two-argument call, with no namespace URI. This differs from
        // CTImageData, which passes a namespace for its href and id attributes.
        tmp = getValue( atts, "href" );
        if ( null != tmp )
        {
            setHref( tmp );
        }
        tmp = getValue( atts, "hrnoshade" );
        if ( null != tmp )
        {
            setHrnoshade( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "hrpct" );
        if ( null != tmp )
        {
            // hrpct and spt are the only attributes here converted to Float.
            setHrpct( getFloat( tmp ) );
        }
        tmp = getValue( atts, "hrstd" );
        if ( null != tmp )
        {
            setHrstd( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "id" );
        if ( null != tmp )
        {
            setId( tmp );
        }
        tmp = getValue( atts, "insetmode" );
        if ( null != tmp )
        {
            setInsetmode( STInsetMode.fromValue( tmp ) );
        }
        tmp = getValue( atts, "insetpen" );
        if ( null != tmp )
        {
            setInsetpen( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "ole" );
        if ( null != tmp )
        {
            // Uses STTrueFalseBlank.fromValue, not STTrueFalse, so the value maps to that type's
            // constants.
            setOle( STTrueFalseBlank.fromValue( tmp ) );
        }
        tmp = getValue( atts, "oleicon" );
        if ( null != tmp )
        {
            setOleicon( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "oned" );
        if ( null != tmp )
        {
            setOned( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "opacity" );
        if ( null != tmp )
        {
            setOpacity( tmp );
        }
        tmp = getValue( atts, "preferrelative" );
        if ( null != tmp )
        {
            setPreferrelative( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "print" );
        if ( null != tmp )
        {
            setPrint( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "regroupid" );
        if ( null != tmp )
        {
            setRegroupid( getBigInteger( tmp ) );
        }
        tmp = getValue( atts, "spid" );
        if ( null != tmp )
        {
            setSpid( tmp );
        }
        tmp = getValue( atts, "spt" );
        if ( null != tmp )
        {
            setSpt( getFloat( tmp ) );
        }
        tmp = getValue( atts, "strokecolor" );
        if ( null != tmp )
        {
            setStrokecolor( tmp );
        }
        tmp = getValue( atts, "stroked" );
        if ( null != tmp )
        {
            setStroked( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "strokeweight" );
        if ( null != tmp )
        {
            setStrokeweight( tmp );
        }
        tmp = getValue( atts, "style" );
        if ( null != tmp )
        {
            setStyle( tmp );
        }
        tmp = getValue( atts, "target" );
        if ( null != tmp )
        {
            setTarget( tmp );
        }
        tmp = getValue( atts, "title" );
        if ( null != tmp )
        {
            setTitle( tmp );
        }
        tmp = getValue( atts, "to" );
        if ( null != tmp )
        {
            setTo( tmp );
        }
        tmp = getValue( atts, "userdrawn" );
        if ( null != tmp )
        {
            setUserdrawn( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "userhidden" );
        if ( null != tmp )
        {
            setUserhidden( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "wrapcoords" );
        if ( null != tmp )
        {
            setWrapcoords( tmp );
        }
        
        // Runs after every attribute field has been set for this element.
        super.startElement( uri, localName, qName, atts );
    }
    
    /**
     * Sorts attached children by namespace id, then by the ordinal of their ElementNames value. A
     * matched child goes into egShapeElements; anything else falls through to the base class.
     */
    @Override
    public void attachChild( IElementHandler eh )
    {
        // Children are matched by namespace id and ElementNames ordinal
        if ( ((ElementHandlerDefault)eh).namespaceId == 29 )
        {
            // The handler is cast to ElementHandlerDefault, so passing any other IElementHandler
            // throws ClassCastException. The case labels are enum ordinals, so adding, removing or
            // reordering constants in ElementNames changes which children match here.
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() )
            {
                case 1201:
                case 1300:
                case 1373:
                case 1449:
                case 1883:
                case 2241:
                case 2435:
                case 2604:
                case 2607:
                    // Appends the child and returns at once, so a matched child is never also
                    // passed to super.attachChild.
                    setEgShapeElements( (ElementHandlerDefault)eh );
                    return ;
                // An ordinal not listed breaks out of the switch and reaches the super call at the
                // end. Because the tests form an else-if chain, only the table for the child's own
                // namespace id is checked.
                default:
                    break;
            }
        }
        else if ( ((ElementHandlerDefault)eh).namespaceId == 30 )
        {
            // Namespace 30 has its own ordinal list. A number listed only under another namespace
            // does not match here.
            switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
            {
                case 661:
                case 735:
                case 1180:
                case 1598:
                case 2295:
                case 2304:
                    setEgShapeElements( (ElementHandlerDefault)eh );
                    return;
                default:
                    break;
            }
        }
        else if ( ((ElementHandlerDefault)eh).namespaceId == 31 )
        {
            switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
            {
                // Example: a child with namespace id 31 and ordinal 2606 is kept. A child with
                // ordinal 2606 but namespace id 29 is not, because namespace 29 lists 2604 and
                // 2607 but not 2606, so that one goes to the base class.
                case 2606:
                    setEgShapeElements( (ElementHandlerDefault)eh );
                    return;
                default:
                    break;
            }
        }
        else if ( ((ElementHandlerDefault)eh).namespaceId == 32 )
        {
            switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
            {
                // Namespace 32 accepts exactly one ordinal, 26.
                case 26:
                    setEgShapeElements( (ElementHandlerDefault)eh );
                    return;
                default:
                    break;
            }
        }
        else if ( ((ElementHandlerDefault)eh).namespaceId == 33 )
        {
            switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
            {
                // Namespace 33 accepts six ordinals; any other ordinal in this namespace falls
                // through.
                case 409:
                case 585:
                case 586:
                case 587:
                case 591:
                case 2825:
                    setEgShapeElements( (ElementHandlerDefault)eh );
                    return;
                default:
                    break;
            }
        }
        
        // Reached by every child not kept above, including any whose namespace id is outside 29 to
        // 33.
        super.attachChild( eh );
    }
}
