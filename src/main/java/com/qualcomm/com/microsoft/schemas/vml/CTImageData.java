/*
 * Collects the attributes of one XML element into public fields while it is parsed as SAX events.
 * When the element starts, startElement looks up each known attribute, converts the true/false and
 * numeric ones, and stores each value through its setter. Only then does it pass the event to the
 * base handler. An attribute missing from the element leaves its field untouched, so on a fresh
 * instance that field stays null.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTImageData extends ElementHandlerDefault
{
    // Attributes
    public STTrueFalse grayscale;
    /**
     * Filled from the href attribute in the office namespace. It is kept apart from the href
     * field, which takes the href in the relationships namespace.
     */
    public String imageReference;
    public String title;
    public String pict;
    public String src;
    public String gamma;
    public STTrueFalse bilevel;
    public String chromakey;
    public String althref;
    public String embosscolor;
    public String recolortarget;
    public String cropleft;
    public String croptop;
    public String cropright;
    public String cropbottom;
    public STTrueFalse detectmouseclick;
    public String gain;
    public String blacklevel;
    /**
     * Filled from href in the relationships namespace, so the two hrefs an element may carry never
     * overwrite each other.
     */
    public String href;
    /**
     * Filled from id in the relationships namespace. The id field below takes an id with an empty
     * namespace, so the two do not collide.
     */
    public String imageDataRelId;
    public String id;
    /**
     * Parsed through the inherited getFloat, as oleid is.
     */
    public Float movie;
    public Float oleid;
    public String relid;
    
    public CTImageData( int ns, ElementNames name )
    {
        super( ns, name ); 
    }
    
    /** Setter Methods */
    public void setAlthref(String val) {
        this.althref = val;
    }

    public void setBilevel(STTrueFalse val) {
        this.bilevel = val;
    }

    public void setBlacklevel(String val) {
        this.blacklevel = val;
    }

    public void setChromakey(String val) {
        this.chromakey = val;
    }

    public void setCropbottom(String val) {
        this.cropbottom = val;
    }

    public void setCropleft(String val) {
        this.cropleft = val;
    }

    public void setCropright(String val) {
        this.cropright = val;
    }

    public void setCroptop(String val) {
        this.croptop = val;
    }

    public void setDetectmouseclick(STTrueFalse val) {
        this.detectmouseclick = val;
    }

    public void setEmbosscolor(String val) {
        this.embosscolor = val;
    }

    public void setGain(String val) {
        this.gain = val;
    }

    public void setGamma(String val) {
        this.gamma = val;
    }

    public void setGrayscale(STTrueFalse val) {
        this.grayscale = val;
    }

    public void setImageReference(String val) {
        this.imageReference = val;
    }

    public void setHref(String val) {
        this.href = val;
    }

    public void setImageDataRelId(String val) {
        this.imageDataRelId = val;
    }

    public void setId(String val) {
        this.id = val;
    }

    public void setMovie(Float val) {
        this.movie = val;
    }
    
    public void setOleid(Float val) {
        this.oleid = val;
    }

    public void setPict(String val) {
        this.pict = val;
    }

    public void setRecolortarget(String val) {
        this.recolortarget = val;
    }

    public void setRelid(String val) {
        this.relid = val;
    }

    public void setSrc(String val) {
        this.src = val;
    }

    public void setTitle(String val) {
        this.title = val;
    }
    
    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Attributes
        String tmp = getValue( atts, "althref" );
        // A missing attribute gives null and its setter is skipped. If startElement runs again on
        // the same instance, values from the earlier element stay in place for any attribute the
        // new one lacks.
        if ( null != tmp )
        {
            setAlthref( tmp );
        }
        tmp = getValue( atts, "bilevel" );
        if ( null != tmp )
        {
            // Text flags become STTrueFalse constants through fromValue. The same is done for
            // detectmouseclick and grayscale; every other attribute here is stored as a string or
            // a Float.
            setBilevel( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "blacklevel" );
        if ( null != tmp )
        {
            setBlacklevel( tmp );
        }
        tmp = getValue( atts, "chromakey" );
        if ( null != tmp )
        {
            setChromakey( tmp );
        }
        tmp = getValue( atts, "cropbottom" );
        if ( null != tmp )
        {
            setCropbottom( tmp );
        }
        tmp = getValue( atts, "cropleft" );
        if ( null != tmp )
        {
            setCropleft( tmp );
        }
        tmp = getValue( atts, "cropright" );
        if ( null != tmp )
        {
            setCropright( tmp );
        }
        tmp = getValue( atts, "croptop" );
        if ( null != tmp )
        {
            setCroptop( tmp );
        }
        tmp = getValue( atts, "detectmouseclick" );
        if ( null != tmp )
        {
            setDetectmouseclick( STTrueFalse.fromValue( tmp ) );
        }
        tmp = getValue( atts, "embosscolor" );
        if ( null != tmp )
        {
            setEmbosscolor( tmp );
        }
        tmp = getValue( atts, "gain" );
        if ( null != tmp )
        {
            setGain( tmp );
        }
        tmp = getValue( atts, "gamma" );
        if ( null != tmp )
        {
            setGamma( tmp );
        }
        tmp = getValue( atts, "grayscale" );
        if ( null != tmp )
        {
            setGrayscale( STTrueFalse.fromValue( tmp ) );
        }
        // Uses the three-argument lookup, which takes a namespace URI. This lets a local name such
        // as href or id be told apart by namespace, and each namespace lands in its own field.
        tmp = getValue( atts, "urn:schemas-microsoft-com:office:office", "href" );
        if ( null != tmp )
        {
            setImageReference( tmp );
        }
        tmp = getValue( atts, "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "href" );
        if ( null != tmp )
        {
            setHref( tmp );
        }
        tmp = getValue( atts, "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id" );
        if ( null != tmp )
        {
            setImageDataRelId( tmp );
        }
        // Passes an empty namespace string, which keeps this id apart from the relationships id
        // read just above.
        tmp = getValue( atts, "", "id" );
        if ( null != tmp )
        {
            setId( tmp );
        }
        tmp = getValue( atts, "movie" );
        if ( null != tmp )
        {
            // Converts with getFloat before storing, since movie and oleid are Float fields rather
            // than strings.
            setMovie( getFloat( tmp ) );
        }
        tmp = getValue( atts, "oleid" );
        if ( null != tmp )
        {
            setOleid( getFloat( tmp ) );
        }
        tmp = getValue( atts, "pict" );
        if ( null != tmp )
        {
            setPict( tmp );
        }
        tmp = getValue( atts, "recolortarget" );
        if ( null != tmp )
        {
            setRecolortarget( tmp );
        }
        tmp = getValue( atts, "relid" );
        if ( null != tmp )
        {
            setRelid( tmp );
        }
        tmp = getValue( atts, "src" );
        if ( null != tmp )
        {
            setSrc( tmp );
        }
        tmp = getValue( atts, "title" );
        if ( null != tmp )
        {
            setTitle( tmp );
        }
        
        
        // The base handler runs last, after every attribute field for this element has been set.
        super.startElement( uri, localName, qName, atts );
    }
}
