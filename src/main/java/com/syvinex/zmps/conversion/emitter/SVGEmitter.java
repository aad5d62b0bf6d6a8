/*
 * Turns drawing calls from the PDLEmitter interface into SVG markup written through emitFile.
 * pageStart opens an svg root with a g group, and from the second page on it first switches
 * emitFile to a new page stream; pageEnd calls docEnd, which closes the group, writes any
 * collected pattern defs and closes the root. Text, images and simple shapes are written at once.
 * Path calls (moveTo, lineTo, curves, arct) build up currentShape until newPath writes it out.
 * While matrixSaveRestoreOn is active, points go through currentMatrix, and gsave and grestore
 * stack matrix and position state.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Base64;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.java.util.UnicodeList;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.svg.SVG2String;
import com.syvinex.zmps.conversion.emitter.svg.SVGEDefs;
import com.syvinex.zmps.conversion.emitter.svg.SVGEEllipse;
import com.syvinex.zmps.conversion.emitter.svg.SVGEFont;
import com.syvinex.zmps.conversion.emitter.svg.SVGELine;
import com.syvinex.zmps.conversion.emitter.svg.SVGEPath;
import com.syvinex.zmps.conversion.emitter.svg.SVGEPolyline;
import com.syvinex.zmps.conversion.emitter.svg.SVGERect;
import com.syvinex.zmps.conversion.emitter.svg.SVGEShapes;
import com.syvinex.zmps.conversion.emitter.svg.SVGEText;
import com.syvinex.zmps.conversion.emitter.svg.SVGUnits;
import com.syvinex.zmps.conversion.emitter.svg.SVGUtil;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.image.DOImage;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.parser.ImageDataReaderResource;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Stack;
import java.util.Vector;

/**
 * Emitter state shared by every drawing method; emitFile, emitSuppress, pageInfo and the
 * blank-page watchdog come from PDLEmitter, and every write is skipped while emitSuppress is true.
 */
public class SVGEmitter extends PDLEmitter
{

    /**
     * Counts pages whose output has started; pageStart opens a fresh page stream only when this is
     * already above zero, so the first page writes to the stream given to the constructor.
     */
    private int totalPagesProduced=0;
    /**
     * Layout of the page being written, stored by pageStart and read there for the section count.
     */
    private IDocLayout dLayout = null;
    
    /* extra spaces of block ind */
    private int blockind = 0;
    
    /**
     * Unscaled point of the last moveTo; textOut scales a copy of it to place the text element.
     */
    private Coords origPoint=null;
    /**
     * Offset set by translate and added once to both ends of the next drawLine, which then clears
     * it; it holds scaled units only if a shape was active when translate ran.
     */
    private Coords centerPoint=null;
    
    /**
     * Held per instance. It is created lazily on first use and is cleared once the defs block of
     * a page has been written, so each page lists only its own entries.
     */
    private Vector<SVGEDefs> defsList = null;
    
    /**
     * When true, pageStart writes SVGUtil.debugstring into the attributes of each svg root tag.
     */
    private boolean debugmode=true;
        
    /**
     * Image properties remembered by imagestart and read by imageBytes, so imageStart must come
     * before imageBytes for the same image.
     */
    private IImageProperties imageProps;
    
    /**
     * Element id passed to SVG2String.getElementByID for currentShape; -1 after a simple shape is
     * written, 0 after newPath, and most path methods act only when it is 0 or above. 26 pairs
     * with SVGEPath, 24 and 25 with SVGEPolyline.
     */
    private int currentType = -1;
    /**
     * Shape being built by the path calls; newPath writes it and sets it back to null, and moveTo
     * starts a new SVGEPath whenever it is null.
     */
    private SVGEShapes currentShape = null;
    /**
     * Set only by drawShape shape type 34 and cleared by every other drawShape call; moveTo copies
     * it into each new path, and newPath copies the finished shape back into it, so the following
     * paths inherit its settings.
     */
    private SVGEShapes masterShape = null;
    
    /**
     * Each scalepos overload hands off to SVGUnits, which converts layout units to the units
     * written into the SVG.
     */
    private Coords scalepos(Coords val)
    {
        return SVGUnits.scalepos(val);
    }
    
    private int scalepos(int val)
    {
        return SVGUnits.scalepos(val);
    } 

    private int scalepos(double val)
    {
        return SVGUnits.scalepos(val);
    } 
    
    /**
     * Builds the indent for the current nesting: SVGUtil.tabspace plus one SVGUtil.stab per open
     * block, so with blockind 2 it is tabspace followed by two stabs.
     */
    private String countTab()
    {
        StringBuffer rvalue = new StringBuffer(SVGUtil.tabspace);
        for (int ind = 0 ; ind < blockind ; ind++)
        {
            rvalue.append(SVGUtil.stab);
        }
        return rvalue.toString();
    }

    /* make sure the value is valid */
    private int validatenumber(int inval)
    {
        int outval = inval;
        // Negative sizes become 0, so scalepos(pageWidth) of -5 is written as width 0 and never as
        // a negative number.
        if (outval < 0)
            outval = 0;
        return outval;
    }

    /**
     * Writes the indent and "<type " but leaves the tag open, so the caller must add the
     * attributes and the closing ">". Depth goes up only when there is a stream, so a later
     * endBlock can find fewer open blocks than expected.
     */
    private void startBlock(String type)
    {
        if (emitFile != null)
        {
            emitFile.printf(countTab());
            emitFile.printf("<" + type + " ");
            blockind++;
        }
        else
        {
            Log.logPrintf(4, "SVGEmitter: startBlock is a null pointer!\n");
        }
    }

    private void endBlock(String type)
    {
        // Closing with no open block is fatal, which catches a start and end that don't match.
        if (blockind <= 0)
        {
            throw new ConversionException("SVGEmitter: unmatched block !!\n");
        }
        if (emitFile != null)
        {
            // Depth is lowered before the indent is built, so the closing tag lines up with its
            // opening tag.
            blockind--;
            emitFile.printf(countTab());
            emitFile.printf("</" + type + ">");
            emitFile.printf(SVGUtil.newline);
        }
        else
        {
            Log.logPrintf(4, "SVGEmitter: endBlock->emitFile is a null pointer!\n");
        }
    }
    
    public SVGEmitter (String pdlName, OutputStream out, IPageLayout page)
    {
        super(pdlName, out, page);
    }
    
    /* end the document */
    @Override
    public void docEnd(IDocLayout layout)
    {
        // Order matters: the g group is closed first, so the defs element lands directly inside
        // the svg root, and the root is closed last. pageEnd calls this for every page.
        docEndCommon(layout);
        if (emitSuppress == false) 
        {
            endBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_g));
            emitDefList();
            endBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_svg));
        }
    }

    /* start the document */
    @Override
    public void docStart()
    {
        docStartCommon();
        if (debugmode)
        {
        }
        // The internal font cache is reset each time, and pageStart calls docStart again for every
        // new page stream, so each output file starts without cached fonts.
        resetInternalFontCache();
        if (emitSuppress == false)
        {
        }
    }
       
    @Override
    public void pageStart (IDocLayout layout, double height, double width)
    {
        boolean suppress = false;
        boolean startGroup = true;

        // Counter of pages without content; textOut with non-empty text and imagestart set it back
        // to 0.
        blankPageWatchdog = 0;

        dLayout = layout;
        // pageTextFlow is an inherited field kept in step with the page being started.
        pageTextFlow = (layout.getPage()).getTextFlow();

        if (emitSuppress)
        { 
            suppress = true; 
        }
        
        //If this is not the first page, open a new
        //output stream for this page.
        if (totalPagesProduced > 0) 
        {
            if (!suppress) 
            {
                //Start a new output file for this page
                int pageNumber = -1;
                // Only Excel input with more than one section passes an explicit page number; on
                // the third page, for example, totalPagesProduced is 2 and 3 is passed, while
                // otherwise -1 is passed.
                int nSections = dLayout.getPage().getTotalSections();
                if (ApplicationInfo.isExcel() && (nSections > 1)) {
                    pageNumber = totalPagesProduced + 1;
                }
                OutputStream out = definePageOutputStream(layout, pageNumber);
                // A 50000-byte buffer wraps the page stream, and emitFile is pointed at it so
                // every later write of this page goes to the new file.
                realPrintStream = new PrintStream(new BufferedOutputStream(out,
                                                                           50000));
                emitFile = realPrintStream;
                docStart();
            }
        }

        if (! suppress) 
        {
            blankPageWatchdog++;
            // Going past blankPageLimit stops the conversion and names the page count in the
            // message.
            if (blankPageWatchdog > blankPageLimit)
            { throw new ConversionException("Too many blank pages after page " + layout.getPage().getPageCount()); }    
        }

        // Page size is rounded to whole units before scaling, and both values are kept in
        // inherited fields.
        pageHeight = ZMath.round(height);
        pageWidth = ZMath.round(width);
        
        if (! suppress) 
        {
            // startGroup is always true here, so every page that isn't suppressed is counted and
            // gets its clip reset.
            if (startGroup)
            { 
                totalPagesProduced ++;
                initClip(); 
            } 
            // Writes the svg root: scaled and clamped width and height, the optional debug string
            // and both namespaces, then ">" to close the tag. The g group opened next stays open
            // until docEnd.
            startBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_svg));
            emitSVGString(SVG2String.getSVGString(SVG2String.SVGID_width,Integer.toString( validatenumber(scalepos(pageWidth)))), false, true);
            emitSVGString(SVG2String.getSVGString(SVG2String.SVGID_height,Integer.toString(validatenumber( scalepos(pageHeight)))), false, true);
            if (debugmode)
            {
                emitSVGString(SVGUtil.debugstring, false, true);
            }
            emitSVGLine("xmlns=\"http://www.w3.org/2000/svg\"");
            emitSVGLine("xmlns:xlink=\"http://www.w3.org/1999/xlink\"");
            emitSVGString(">", false , true);
            
            startBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_g));
            emitSVGString(">", false , true);
        }
    }

    private void emitSVGLine(String s)
    {
        // An attribute line on its own row: indented and followed by a newline.
        emitSVGString(s, true, true);
    }

    /* emit character data followed by a new line */
    private void emitSVGText(String s)
    {
        // Character data for a text element; unlike startBlock it doesn't check emitFile for null.
        if (emitSuppress == false)
        {
            // & must be replaced first, otherwise the & in &lt; and &gt; would be escaped a second
            // time.
            String text = s.replace("&", "&amp;").replace("<", "&lt;")
                           .replace(">", "&gt;").replace("%", "%%");
            // The text is written through printf, so the doubled % prints as one: "50%" becomes
            // "50%%" and shows as "50%".
            emitFile.printf(text);
            emitFile.printf(SVGUtil.newline);
        }
    }

    /**
     * Writes s through printf, so % is doubled to keep it literal. & is turned into &amp;. Empty
     * strings write nothing at all, not even the newline.
     */
    private void  emitSVGString(String s, boolean fnewtab, boolean fnewline)
    {
        if ((s.length() != 0) && (emitSuppress == false))
        {
            if (fnewtab == true)
            {
                emitFile.printf(countTab());
            }
            // The string is used as a printf format, so a lone % would be read as a conversion;
            // doubling it keeps it literal.
            if (s.contains("%"))
                s = s.replaceAll("%", "%%");
            if (s.contains("&"))
                s = s.replaceAll("&", "&amp;");
           
                // Level 7 logs the length and the full string written.
                Log.logPrintf(7,"SVG(debug) emitSVGString: %d,\n",s.length());
                Log.logPrintf(7,"SVG(debug) emitSVGString: %s\n",s);
            
            emitFile.printf(s);
            if (fnewline == true)
            {
                emitFile.printf(SVGUtil.newline);
            }
        }
    }
    
    @Override
    public void pageEnd(IDocLayout layout)
    {
        if (emitSuppress)
            return;

        // docEnd closes this page's group and root and writes its defs; then the buffer is flushed
        // before the stream is closed, so buffered markup reaches the file.
        docEnd(layout);
        emitFile.flush();
        Log.logPrintf(1, "SVG Output file created: %s\n",
                      pgOutputStream.fileName);
        closePageOutputStream();
    }
    
    /* method of the PDLEmitter */
    @Override
    public int[] getSupportedImageFormats()
    {
        // Image formats offered to the caller; imageBytes chooses the jpeg or png data header from
        // the bytes type of the image.
        int[] supportedImageFormats = new int[4];
        supportedImageFormats[0] = IImageProperties.IMAGE_FORMAT_RGB_Flate;
        supportedImageFormats[1] = IImageProperties.IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha;
        supportedImageFormats[2] = IImageProperties.IMAGE_FORMAT_JPEG;
        return supportedImageFormats;
    }
    
    @Override
    public TrueTypeDownload openTTFontFile(SeekableInput inSeekable,
                                            String sourceFile,
                                            PSTargetFontStyle fontStyle,
                                            String glyphFontName,
                                            String showFontName)
    {
        // TrueType fonts are opened through T42Font, and the result is also kept in the inherited
        // TTDLFont.
        TTDLFont = T42Font.openFontFile(inSeekable, sourceFile, fontStyle, glyphFontName, showFontName);
        return TTDLFont;
    }
    
    @Override
    public void textOut(String textString, ITextProperties textProps, boolean redrawOutline, double rotation)
    {
        // Wrapped in a UnicodeList to get the length used by the watchdog and rotation tests.
        UnicodeList text = new UnicodeList(textString);
        if (emitSuppress == false)
        {
            if (text.length() > 0)
            {
                blankPageWatchdog = 0;
            }
        }
        if (rotation != 0.0 && text.length() > 0 && emitSuppress == false)
        {
        }
        if (emitSuppress == false) 
        {
            // Writes one text element: font attributes straight after "<text", then a transform
            // built from the scaled last moveTo point and the rotation, then ">" on its own
            // indented line, the escaped text, and the closing tag.
            SVGEText svgtext = new SVGEText();
            startBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_text));
            setFont(textProps);
            // A scaled copy of origPoint is used, so origPoint itself keeps its unscaled value.
            Coords textPoint = null;
            // Before any moveTo, origPoint is null and setTranslate receives null.
            if (origPoint != null)
            {
                textPoint = new Coords(scalepos(origPoint.x), scalepos(origPoint.y));
            }
            svgtext.setTranslate(textPoint);
            svgtext.setRotation(rotation);
            String ss = svgtext.getTransform();

            emitSVGString(ss, false, false);
            emitSVGString(SVGUtil.newline, false, false);
            emitSVGString(">", true, false);
            emitSVGText(textString);

            endBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_text));
        }
    }

    
    /**
     * With no text properties, no font attributes are written and the element uses SVG defaults.
     */
    private void setFont(ITextProperties textProps)
    {
        if (textProps != null)
        {
            emitSVGString(SVGEFont.getSVGFont(textProps), false, false);
        }
    }
    
    @Override
    public void imageStart(int x, int y, IImageProperties iProps, IDrawingProperties dProps)
    {
        // The cast needs a DrawingProperties; any other IDrawingProperties type throws
        // ClassCastException here.
        imagestart(x,y,iProps, (DrawingProperties) dProps);
    }
    
    /**
     * Opens an image element and writes its position and size as rect coordinates: x and y from
     * the call, width and height from dProps, all scaled. The tag stays open so imageBytes can add
     * the data attribute and close it.
     */
    private void imagestart(int x, int y, IImageProperties iProps, DrawingProperties dProps)
    {
        Log.logPrintf(7, "SVG emitter method: ImageStart\n");
        imageProps = iProps;
        blankPageWatchdog = 0;
        startBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_image));
        
        SVGEShapes lshape = new SVGERect();
        String ss = lshape.getCoords(scalepos(x), scalepos(y),
           scalepos(dProps.width()), scalepos(dProps.height()));
        emitSVGString(ss, false, false);
        
        emitSVGString (" ", false, false);
        
    }
    
    @Override
    public void emitImage(DrawingProperties dProps, Coords point)
    {
        // Draws a decoded image in three steps that must stay in order: imageStart opens the tag
        // and stores the properties, imageBytes writes the data from rgbChannels, imageEnd closes
        // the element.
        ImageProperties iProps = dProps.iProps;
        DOImage doImage = iProps.doImage;
        
        imageStart(ZMath.round(point.x), ZMath.round(point.y), iProps, dProps);
        
        imageBytes(doImage.rgbChannels, doImage.rgbChannels.length);
        
        imageEnd();
    }

    @Override
    public void imageBytes(byte[] Data, int Length)
    {
        Log.logPrintf(7, "SVG emitter method: ImageBytes\n");
        // A bytes type of 8 gives a jpeg data header; any other value gives png.
        int dataType = imageProps.getImageBytesType();
        
        String imagetype = "jpeg";
        if (dataType != 8)
            {
                imagetype = "png";
            }
        
        String imageHeader = SVG2String.getSVGImageType(imagetype);
        
        emitSVGString (imageHeader, false, false);
        
        int newlength = 0;
        // The data is base64 encoded before writing, because SVG image data is text inside an
        // attribute.
        byte[] newbyte = Base64.base64Binary(Data, Length);
        newlength = ((Length*4) / 3) + ((Length*4) % 3);
        
        // Written with write rather than printf, so the encoded bytes get no % or & escaping.
        emitDataBytes(newbyte, newlength);
        
        // Closes the data attribute and the image tag opened by imagestart.
        emitSVGString ("\" >", false, false);
        
    }

    @Override
    public void imageEnd()
    {
        Log.logPrintf(7, "SVG emitter method: ImageEnd\n");
        endBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_image));
    }
    
    /**
     * Raw write of the first length bytes, bypassing the format handling in emitSVGString.
     */
    private int emitDataBytes(byte[] Data, int length) 
    {
        emitFile.write(Data, 0, length);
        return length;
    }
    
    @Override
    public boolean drawShape(DrawingProperties dProps)
    {
        Log.logPrintf(7, "SVG Emitter: drawShape\n");
        Log.logPrintf(7, "SVG drawShape shapetype: %d \n",dProps.shapeType);

        // Returns true only when the shape was written here as one complete element; on false the
        // caller keeps drawing through the path methods, which add to the currentShape set up
        // below.
        FillProperties fp = (FillProperties) dProps.getFill();
        int fillType = -1;
        int rgbf = 0X00FFFFFF;
        
        if ( fp != null)
        {
            fillType  = fp.getFillType();
            rgbf =  fp.foregroundColor;
            int rgbb = fp.backgroundColor;
            // A type 1 shape whose foreground and background colors are both 0x00FFFFFF writes
            // nothing and returns false before any shape state changes.
            if ((rgbf == rgbb) && (rgbf ==  0X00FFFFFF) && (dProps.shapeType == 1))
            {
                return false;
            }
        }

        // The four edges, before rotation, are scaled once here and used by every shape class that
        // takes bounds.
        int value1 = scalepos(dProps.getNonRotatedScaledLeft());
        int value2 = scalepos(dProps.getNonRotatedScaledTop());
        int value3 = scalepos(dProps.getNonRotatedScaledRight());
        int value4 = scalepos(dProps.getNonRotatedScaledBottom());

        masterShape = null;
        // A snapshot of the previous shape's settings, copied into the new shape below so line and
        // fill settings carry over from one shape to the next.
        SVGEShapes tempshape = new SVGEShapes(currentShape);
         
        // Maps the input shape type to a shape class and element id: for example type 3 becomes an
        // SVGEEllipse with id 22, and types 20 and 32 become an SVGELine with id 23. Types not
        // listed fall through to an SVGEPath with id 26, which the later path calls extend.
        switch(dProps.shapeType){
        case 1:
        case 2:
            {
                currentShape = new SVGERect(value1, value2, value3, value4);
                currentType = 20;
                break;
            }
        case 3:
            {
                currentShape = new SVGEEllipse(value1, value2, value3, value4);
                currentType = 22;
                break;
            }
        case 13:
        case 72:
            {
                currentShape = new SVGEPolyline();
                currentType = 24;
                break;
            }
        case 20:
            {
                currentShape = new SVGELine(value1, value2, value3, value4);
                currentType = 23;
                break;
            }
        case 32:
            {
                currentShape = new SVGELine(value1, value2, value3, value4);
                currentType = 23;
                break;
            }
        case 34:
            {
                // the following paths start from this master shape
                currentShape = new SVGEPolyline();
                currentType = 24;
                masterShape = new SVGEShapes();
                break;
            }
        case 202:
            {
                currentShape = new SVGERect(value1, value2, value3, value4);
                currentType = 20;
                break;
            }
        default:
            {
                // more complicated types will start off as a path
                currentShape = new SVGEPath();
                currentType = 26;
            }
        }
        
        if (currentShape == null)
        {
            Log.logPrintf(7, "SVG Emitter: drawShape-> should never come here!!! \n");
            return false;
        }
    
        currentShape.copyFrom(tempshape);
        currentShape.initShape(dProps);
       
        String type = SVG2String.getElementByID(currentType);
        
        // Only shapes that report isSimpleShape are written at once, as one element with
        // coordinates, corner rounding, fill, line and transform; complex shapes stay in
        // currentShape for later path calls and newPath.
        if ((type != null) && (type.length() > 0)
            && (currentShape.isSimpleShape() == true))
        {
            startBlock(type);
            StringBuffer ssb = new  StringBuffer();
      
            ssb.append(currentShape.getCoords());
            ssb.append(currentShape.getRounded(10, 10));
            ssb.append(getFill(fillType,dProps));
            ssb.append(currentShape.getLine());
            ssb.append(currentShape.getTransform());
            ssb.append(">");
            emitSVGString(ssb.toString(), false, true);

            endBlock(type);
            // Resetting here lets the next moveTo start a new path instead of adding to this
            // shape.
            currentShape = null;
            currentType = -1;
            return true;
        }
   
        return false;
    }
    
    /**
     * Builds the fill attributes for a shape. Fill types 1, 2 and 3 point at an image pattern by
     * name and register it for the defs block, and any other fill type gives a solid color.
     * Returns an empty string when dProps is null.
     */
    public String getFill(int fillType, DrawingProperties dProps)
    {
        String imagename = "";
        String temp="";
        StringBuffer ssb = new  StringBuffer();
        FillProperties fp;
  
        if (dProps == null)
            return "";

        fp = (FillProperties) dProps.getFill();

        switch (fillType)
        { 
        case 1:
            { 
                // fill from an image resource
                if (dProps.iProps != null)
                {            
                    ImageDataReaderResource img;
                    // Fill type 1 needs a resource reader; any other reader type throws
                    // ClassCastException here.
                    img = (ImageDataReaderResource)dProps.iProps.dataReader;
                    if (img != null)
                    {
                        imagename = img.getResourceName();
                        // Drops the folder and extension: "media/image1.png" gives ii 5 and jj 12,
                        // so the name becomes "image1". Without a dot jj is -1 and the name stays
                        // as it was.
                        int ii=imagename.lastIndexOf('/');
                        int jj=imagename.lastIndexOf('.');
                        if(ii+1 < jj) 
                            imagename=imagename.substring(ii+1,jj);
                    }
                    
                    temp = SVG2String.getSVGStringURL(SVG2String.SVGID_url,imagename);
                    ssb.append( SVG2String.getSVGString(SVG2String.SVGID_fill,temp));
                    // Registers the image under id 10, so the defs block at page end writes a
                    // pattern with this name for the url to point at.
                    addToDefList(10,imagename,dProps);
                }
                break;
            }
        case 2:
        case 3:
            {
                // fill from an image part
                if (dProps.iProps != null)
                {            
                    ImageDataReaderImagePart img;
                    // Fill types 2 and 3 need an image-part reader, named by getImageName instead
                    // of the resource name.
                    img = (ImageDataReaderImagePart)dProps.iProps.dataReader;
                    if (img != null)
                    {
                        imagename = img.getImageName();
                        int ii=imagename.lastIndexOf('/');
                        int jj=imagename.lastIndexOf('.');
                        if(ii+1 < jj) 
                            imagename=imagename.substring(ii+1,jj);
                    }
                    
                    temp = SVG2String.getSVGStringURL(SVG2String.SVGID_url,imagename);
                    ssb.append(SVG2String.getSVGString(SVG2String.SVGID_fill,temp ));
                    addToDefList(10,imagename,dProps);
                }
                break;
            }
        default:
           {
                int rgbf = 0X00FFFFFF;
                 
                if ( fp != null)
                {
                    rgbf =  fp.foregroundColor;
                    // A disabled fill writes fill-opacity 0 and leaves the switch without writing
                    // a color.
                    if (fp.fillEnabled == false)
                    {
                        ssb.append( SVG2String.getSVGString(SVG2String.SVGID_fillopacity,0));
                        break;
                    }
                    ssb.append( SVG2String.getSVGStringHexColor(SVG2String.SVGID_fill,rgbf));
                    int opacityf =  fp.foregroundOpacity;
                    // Opacity is in 16.16 fixed point, so 65536 gives 1.0 and 32768 gives 0.5.
                    double oc = ((double) opacityf) / 65536.0;
                    ssb.append( SVG2String.getSVGString(SVG2String.SVGID_opacity,oc));
                }
            }
        }
        
        return ssb.toString();
    }
   
    public void addToDefList(int id, String name, Object obj)
    {
        // Entries match on id and on name regardless of case, so "Image1" followed by "image1"
        // keeps only the first.
        if (defsList != null)
        {
            // skip duplicates
           for (int ii=0; ii < defsList.size(); ii++)
           {
               SVGEDefs cdef =  defsList.get(ii);
               if ((cdef != null) && (cdef.getInd() == id) && 
                   (cdef.getdName().equalsIgnoreCase(name) == true))
                 return;
           } 
        }
        else
        {
            defsList = new Vector<SVGEDefs>();
        }
        
        // add this to the defslist
        if((id == 10) && 
               (name != null) && (obj != null) &&
               (name.length() > 0))
        {
            SVGEDefs tempdef = new SVGEDefs();
            tempdef.setInd(id);
            tempdef.setdName(name);
            tempdef.setDefObj(obj);
            defsList.add(tempdef);
        }
    }           

    /**
     * Writes a defs element holding one pattern per stored image entry: the entry's own definition
     * attributes, then an image element filled with the reader's bytes. Entries that are null, of
     * another id or without image properties are skipped.
     */
    private void emitDefList()
    {
        if (defsList == null)
            return;
        startBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_defs));
        emitSVGString(">", false , true);
        for (int ii=0; ii < defsList.size(); ii++)
        {
            SVGEDefs cdef =  defsList.get(ii);

            if (cdef == null)
                continue;
            
            // we can have other type of definition
            if (cdef.getInd() == 10)
            {
                DrawingProperties dProps = (DrawingProperties) cdef.getDefObj();
                if (dProps == null || dProps.iProps == null)
                    continue;
                
                startBlock(SVG2String.getAttrByID(SVG2String.SVGID_pattern));
                int left = scalepos(dProps.getNonRotatedScaledLeft());
                int top  = scalepos(dProps.getNonRotatedScaledTop());
             
                StringBuffer ssb = new  StringBuffer();
                ssb.append(cdef.emitDef());
                emitSVGString(ssb.toString(), false , true);

                ImageProperties iProps = dProps.iProps;                
                imageStart(left, top, iProps, dProps);
                if (iProps.dataReader != null)
                    imageBytes(iProps.dataReader.get(), iProps.dataReader.get().length);
                imageEnd();   
                endBlock(SVG2String.getAttrByID(SVG2String.SVGID_pattern));
            }
        } 
        endBlock(SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_defs));
        // Clearing the list makes the next page begin with no entries, and a page without any gets
        // no defs element.
        defsList = null;
    }
    @Override
    public void drawSimpleBox(double x, double y, double w, double h, double lw, int borderColor, int fillColor)
        throws ConversionException
    {
        Log.logPrintf(7, "SVG emitter method: drawSimpleBox\n");
        
        // Element id 20 is the id drawShape uses for SVGERect.
        int svgtype = 20;
        
        String types = SVG2String.getElementByID(svgtype);
        
        /* Scale the inputs */
        
        x = scalepos(x);
        y = scalepos(y);
        w = scalepos(w);
        h = scalepos(h);

        startBlock(types);
        StringBuffer ssb = new  StringBuffer();
        
        SVGEShapes lshape = new SVGERect();
        
        String s1 = lshape.getCoords((int)x, (int)y, (int)w, (int)h);
        
        ssb.append(s1);
        ssb.append(SVG2String.getSVGStringHexColor(SVG2String.SVGID_fill,fillColor));
        ssb.append(SVG2String.getSVGStringHexColor(SVG2String.SVGID_stroke,borderColor));
        // The stroke width is always written as 2.0 and is also stored in linewidth, where the
        // next drawLine, stroke or shape picks it up until drawLine resets it.
        this.linewidth = 2.0;
        ssb.append(SVG2String.getSVGString(SVG2String.SVGID_strokewidth,this.linewidth));        
        ssb.append(">");
        emitSVGString(ssb.toString(), false, true);
        endBlock(types);
    }

    @Override
    public void drawQuadrilateral(Coords pt1, Coords pt2, Coords pt3, Coords pt4,
                                 int lineWidth, int borderColor, int fillColor, int fillOpacity)
    {
        pt1 = scalepos(pt1);
        pt2 = scalepos(pt2);
        pt3 = scalepos(pt3);
        pt4 = scalepos(pt4);
        
        // Written at once as an element with id 25, the id closePath gives a closed polyline, with
        // the four scaled corners, the given fill and border colors, and the lineWidth argument as
        // line width.
        SVGEShapes localshape = new SVGEPolyline();
        
        int svgtype = 25;
        
        String types = SVG2String.getElementByID(svgtype);
        
        startBlock(types);
        StringBuffer ssb = new  StringBuffer();
        
        ssb.append(localshape.getQuadrilateral(pt1,pt2,pt3,pt4));
        localshape.setFillColor(fillColor);
        // The shape takes the opacity in 16.16 fixed point, as given.
        int oc = fillOpacity;
        localshape.setFillOpacity(oc);
        ssb.append(localshape.getFill());
        localshape.setBorderColor(borderColor);
        this.linewidth = 2.0;
        localshape.setLineWidth(lineWidth);
        ssb.append(localshape.getLine());
        ssb.append(">");
        emitSVGString(ssb.toString(), false, true);
        endBlock(types);
    }

    
    @Override
    public void moveTo(int x, int y, int emitterid)
    {
        // The emitter id plays no part in the move.
        moveTo(x, y);
    }
    
    @Override
    public void moveTo(double x, double y)
    {
        // The y axis is flipped by negating y, so moveTo(100, 200) stores the current position
        // (100, -200); with identity matrix calculation the scaled position is also (100, -200).
        Log.logPrintf(7, "SVG moveTo(double) x: %d , y: %d\t", (int)x, (int)y);
        
        if (emitSuppress == false)
        {
            updateCurrentPosition((int) x, (int) (-y));

            // The scaled position is refreshed only while matrix calculation is on; otherwise it
            // keeps its last value, which the path's m command still uses.
            if (doInternalMatrixCal == true)
            {
                scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
            }
            // Kept unscaled for textOut, which scales its own copy.
            origPoint = new Coords(x, y);
            
            // A move with no active shape starts a new path, taking masterShape's settings if
            // there are any.
            if (currentShape == null)
            {
                currentShape = new SVGEPath();
                if (masterShape != null)
                    currentShape.copyMaster(masterShape);
                currentType = 26;
            }
            
            Log.logPrintf(7, "SVG double moveto x: %d , y: %d\n", (int)x, (int)y);
            if ((currentShape != null) && (currentType >= 0))
            {
                currentShape.setOriginal(new Coords(currentPositionX, currentPositionY));
                // Paths get an m command at the scaled position, while other shapes only take the
                // scaled point as their origin.
                if (currentType == 26)
                    ((SVGEPath) currentShape).add2PathOne(SVGEPath.SVGEPATH_m, 2, scaledCurrentPositionX, scaledCurrentPositionY);
                else 
                {    
                    x = scalepos(x);
                    y = scalepos(y);
                    currentShape.setOriginal(new Coords(x, y));
                }
            }
        }
    }

    @Override
    public void moveTo(int x, int y)
    {
        Log.logPrintf(7, "SVG moveTo x: %d , y: %d\t", x, y);
        if (emitSuppress == false)
        {
            // Same steps as the double version, but the origin is set only for paths before the m
            // command is added.
            updateCurrentPosition(x, -y);
            if (doInternalMatrixCal == true)
            {
                scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
            }
            origPoint = new Coords(x, y);
            if (currentShape == null)
            {
                currentShape = new SVGEPath();
                if (masterShape != null)
                    currentShape.copyMaster(masterShape);
                currentType = 26;
            }
            Log.logPrintf(7, "SVG moveto x: %d , y: %d\n", x, y);
            if ((currentShape != null) && (currentType >= 0))
            {
                 if (currentType == 26)
                 {
                     currentShape.setOriginal(new Coords(currentPositionX, currentPositionY));
                     ((SVGEPath) currentShape).add2PathOne(SVGEPath.SVGEPATH_m, 2, scaledCurrentPositionX, scaledCurrentPositionY);
                 }
                 else 
                 {    
                     x = scalepos(x);
                     y = scalepos(y);
                     currentShape.setOriginal(new Coords(x, y));
                 }
            }
        }

        // Runs even when output is suppressed; for shapes that aren't paths, x and y were scaled
        // just above, so the save point gets scaled values in that case.
        pageInfo.setNewSavePoint(new Coords(x, y));
    }
    
    @Override
    public void moveTo(int x, int y, boolean suppress)
    {
        // With suppress set, the current position and shape stay as they are.
        if (suppress == false)
        { 
            moveTo(x, y);  
        }

    }

   
    @Override
    public void rLineTo(int dx, int dy)
    {
        if (emitSuppress == false)
        {
        Log.logPrintf(7, "SVG emitter method: rlineto\n");
        Log.logPrintf(7, "x: %d, y = %d \n", dx, dy);

        if ((currentShape != null) && (currentType >= 0))
        {
            // Relative move in flipped y: dy is subtracted, so from (100, -200) rLineTo(10, 5)
            // goes to (110, -205).
            updateCurrentPosition(currentPositionX + dx, currentPositionY - dy);
            if (doInternalMatrixCal == true)
            {
                // The delta goes through only the linear part of the matrix, with no translation;
                // with the identity matrix the scaled position moves by (10, -5).
                scaledCurrentPositionX = (int) (scaledCurrentPositionX + (dx * currentMatrix[0] - dy * currentMatrix[2]));
                scaledCurrentPositionY = (int) (scaledCurrentPositionY + (dx * currentMatrix[1] - dy * currentMatrix[3]));
            }
            if (currentType == 26)
                ((SVGEPath) currentShape).add2PathOne(SVGEPath.SVGEPATH_l,2, scaledCurrentPositionX, scaledCurrentPositionY);
            else 
            {    
                dx = scalepos(dx);
                dy = scalepos(dy);
                // Shapes that aren't paths get the scaled delta added to their last point, not a
                // new absolute point.
                currentShape.add2LastPointlist(new Coords(dx,dy));
            }
        }
    }
    }

    @Override
    public void lineTo(int x, int y)
    {
        if (emitSuppress == false)
        {
            Log.logPrintf(7, "SVG emitter method: lineto\n");
            Log.logPrintf(7, "x: %d, y = %d \n", x, y);

            // With no active shape, the line is dropped and the current position is left
            // unchanged.
            if ((currentShape != null) && (currentType >= 0))
            {
                updateCurrentPosition(x, -y);
                if (doInternalMatrixCal == true)
                {
                    scaledCurrentPositionX = transformedXPosition(x, -y, currentMatrix);
                    scaledCurrentPositionY = transformedYPosition(x, -y, currentMatrix);
                }
                if (currentType == 26)
                    ((SVGEPath) currentShape).add2PathOne(SVGEPath.SVGEPATH_l,2, scaledCurrentPositionX, scaledCurrentPositionY);
                else
                {    
                    x = scalepos(x);
                    y = scalepos(y);
                    // Shapes that aren't paths collect absolute scaled points instead of path
                    // commands.
                    currentShape.add2Pointlist(new Coords(x,y));
                }
            }
        }
    }
    
    @Override
    public void lineTo(double x, double y)
    {
        Log.logPrintf(7, "SVG emitter method: lineto(double)\n");
        // Casting truncates toward zero, so 10.9 becomes 10 and -10.9 becomes -10; the arc
        // endpoints from convertarct pass through here.
        lineTo((int)x, (int)y);
    }
    
    @Override
    public void rotate(double angle)
    {
        Log.logPrintf(7, "SVG emitter method: rotate\n");
        Log.logPrintf(7, "angle: %d\n", (int)angle);
        double sin;
        double cos;
        // Uses 360 minus the angle, so rotate(90) gives sin -1 and cos 0, and the matrix (0, -1,
        // 1, 0, 0, 0) is applied before currentMatrix.
        sin = Math.sin((360 - angle) * Math.PI / 180);
        cos = Math.cos((360 - angle) * Math.PI / 180);
        double tempmatrix[];
        if (doInternalMatrixCal == true)
        {
            tempmatrix = new double[6];
            setMatrix(tempmatrix, cos, sin, -sin, cos, 0.0, 0.0);
            updateCurrentMatrix(tempmatrix, currentMatrix);
        }
        if ((currentShape != null) && (currentType >= 0))
        {
            // The shape takes the angle as given, separately from the matrix.
            currentShape.setRotation(angle );
        }
    }
    
    /**
     * Scaled width used by drawLine and stroke; drawLine sets it back to 0 after each line.
     */
    private double linewidth = 0.0;
    /**
     * Last color from setRGBColor, used by both fill and stroke.
     */
    private int linergb;

    /**
     * Tolerance for treating the arc as straight and for deciding that two points are the same.
     */
    private static final double NEARZERO=1e-8;
    
    private void resetline()
    {
        linewidth = 0.0;
    }

    @Override
    public void drawLine(Coords C1, Coords C2, boolean emitGSave)
    {
         // The gsave flag is not used; the line is drawn as usual.
         drawLine( C1, C2);
    }
    
    @Override
    public void setNoDash() 
    {
        Log.logPrintf(7, "SVG Unimplemented emitter method: setNoDash\n");
    }
    
    @Override
    public void setRGBColor(int rgb)
    {
        Log.logPrintf(7, "SVG setRGBColor %d\n", rgb);
        this.linergb = rgb;
    }
    
    @Override
    public void setDash(int[] dash, int offset)
    {
        Log.logPrintf(7, "SVG Unimplemented emitter method: setDash\n");
    }

    @Override
    public void drawLine(Coords C1, Coords C2)
    {
        Log.logPrintf(7, "SVG drawLine from x: %.2f , y: %.2f\n",C1.x, C1.y);
        Log.logPrintf(7, "SVG drawLine to x: %.2f , y: %.2f\n",C2.x, C2.y);
        
        double left,top,right,bottom;
        
        left = C1.x;
        top = C1.y;
        right = C2.x;
        bottom = C2.y; 
        
        // A pending translate offset moves both ends once: with offset (5, 5), a line from (0, 0)
        // to (10, 0) is drawn from (5, 5) to (15, 5).
        if (centerPoint != null)
        {
            left +=centerPoint.x;
            top +=centerPoint.y;
            right +=centerPoint.x;
            bottom +=centerPoint.y;
            centerPoint=null;
        }

        SVGEShapes lshape = new SVGELine();
        String type = SVG2String.getElementByID(SVG2String.SVG_ELEMENT_ID.SVGE_line);
        startBlock(type);
        StringBuffer ssb = new  StringBuffer();
        
        String s1 = lshape.getCoords(scalepos(left), scalepos(top),
                                     scalepos(right), scalepos(bottom));
        
        ssb.append(s1);

        // Border color is always 0 here; the color from setRGBColor is not used for these lines.
        lshape.setBorderColor(0);
        
        lshape.setLineWidth((int) this.linewidth);
        
        ssb.append(lshape.getLine());
        
        ssb.append(">");
        emitSVGString(ssb.toString(), false, true);
        
        endBlock(type);
        
        // Each line uses the width set before it, and the next one starts again from 0.
        resetline();
    }

    /* methods of the Pdl Emitter interface */
    @Override
    public void setLineWidth(double width)
    {
        Log.logPrintf(7, "SVG setLineWidth %.2f\n", width);
        // Stored already scaled, and passed on at once, truncated, to any shape being built.
        linewidth = scalepos(width);
        if (currentShape != null)
            currentShape.setLineWidth((int) this.linewidth);
    }

    @Override
    public void translate(double x,double y) 
    {
        Log.logPrintf(7, "SVG translate:  x: %d , y: %d\n", (int)x, (int)y);
        
        // Without an active shape the offset stays unscaled and only drawLine uses it.
        centerPoint = new Coords(x, y);

        if ((currentShape == null) || (currentType < 0))
             return;      
        // With an active shape, the offset is scaled, replaces the unscaled one, and becomes the
        // shape's translation.
        x = scalepos(x);
        y = scalepos(y);
        centerPoint = new Coords(x, y);

        currentShape.setTranslate(new Coords(x, y));
    }


    @Override
    public void setLineCap(int cap)
    {
        Log.logPrintf(7, "SVG emitter method: setLineCap = %d\n", cap);
        // With no active shape the cap setting is dropped rather than kept for later.
        if ((currentShape != null) && (currentType >= 0))
        {
            currentShape.setLineCap(cap);
        }
    }
    
    @Override
    public void setLineJoin(int join)
    {
        Log.logPrintf(7, "SVG emitter method: setLineJoin = %d\n", join);
        if ((currentShape != null) && (currentType >= 0))
        {
            currentShape.setLineJoin(join);
        }
    }
    
    @Override
    public void rectClip(double x, double y, double w, double h)
    {
        // Clipping is only logged; no clip is written.
        Log.logPrintf(7, "SVG Unimplemented emitter method: rectClip\n");

    }
    
    @Override
    public void newPath()
    {
        Log.logPrintf(7, "SVG emitter method: newPath\n");

        if ((currentShape != null) && (currentType >= 0))
        {
            // Type 0 is what newPath leaves behind, so a second newPath returns here and leaves
            // the shape in place.
            if (currentType == 0)
            {
                Log.logPrintf(7, "SVG emitter newpath currentType unknown!!\n");
                return;
            }
             
            String type = SVG2String.getElementByID(currentType);
            
            startBlock(type);
            
            StringBuffer sb =  new  StringBuffer();
            
            // The shape writes all its own attributes, and ">" then closes the open tag before the
            // element ends.
            sb.append(currentShape.getSVGShape());
 
            emitSVGString(sb.toString(), false, true);
            emitSVGString(">", false, true);
            
            endBlock(type);
        }
        // Keeps masterShape in step with the last shape written, so the next path that moveTo
        // starts inherits its settings.
        if (masterShape != null)  
            masterShape.copyFrom(currentShape);
        currentShape = null;
        currentType = 0;
    }

    @Override
    public void closePath()
    {
        Log.logPrintf(7, "SVG emitter method: closePath\n");

        if (currentShape != null)
        {
            // Paths get a z command; a polyline's id changes from 24 to 25, so newPath writes it
            // under the other element id. Other shapes are left as they are.
            if (currentType == 26)
                ((SVGEPath) currentShape).add2PathNone(SVGEPath.SVGEPATH_z,0);
            else if (currentType == 24)
                currentType = 25;
        }
    }
    
    @Override
    public void fill(int opacity, int fillMode)
    {
        /* Currently no emulation of evenoddfill vs clip*/
        Log.logPrintf(7, "SVG emitter method: fill\n");
        if ((currentShape != null) && (currentType >= 0))
        {
            // Opacity is passed on as given, and the fill color comes from the last setRGBColor.
            currentShape.setFillOpacity(opacity);
            currentShape.setFillColor(this.linergb);
        }
    }
    
    @Override
    public void stroke()
    {
        Log.logPrintf(7, "SVG emitter method: stroke\n");
        if ((currentShape != null) && (currentType >= 0))
        {   
            // Line width is truncated to int, and the border takes the last setRGBColor.
            currentShape.setLineWidth((int) this.linewidth);
            currentShape.setBorderColor(this.linergb);
        }
    }
    
    @Override
    public void scale(double x, double y)
    {
        Log.logPrintf(7, "SVG emitter method: scale\n");
        Log.logPrintf(7, "SVG scale x: %f , y: %f\n", x, y);
        // Only a call with both factors zero is ignored; a single zero factor is still applied.
        if ((x == 0.0) && (y == 0.0))
        {
            return;
        }
        double tempmatrix[];
        if (doInternalMatrixCal == true)
        {
            tempmatrix = new double[6];
            // The scale is applied before currentMatrix, and the user-space position is then found
            // again from the unchanged scaled position: after scale(2, 2) on the identity, a
            // scaled position (100, -200) becomes the current position (50, -100).
            setMatrix(tempmatrix, x, 0.0, 0.0, y, 0.0, 0.0);
            updateCurrentMatrix(tempmatrix, currentMatrix);
            double tempInverse[] = new double[6];
            invertMatrix(tempInverse, currentMatrix);
            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
        }
        if (currentShape != null)
        {
            // Paths take the recomputed current position as their origin, while other shapes store
            // the scale factors.
            if (currentType == 26) 
                currentShape.setOriginal(new Coords(currentPositionX, currentPositionY));
            else 
            {    
                currentShape.setScale(new Coords(x, y));
            }
        }
    }
 
    /* method of the PDLEmitter */
    @Override
    public void arct(int x1, int y1, int x2, int y2, int r)
    {
        Log.logPrintf(7, "SVG emitter method: arct\n");
        Log.logPrintf(7, "SVG arct x: %d , y: %d\t", x1, y1);
        Log.logPrintf(7, "x2: %d , y2: %d\t", x2, y2);
        Log.logPrintf(7, "r: %d\n", r);

        if (emitSuppress == true)
            return;
        // Only paths can take the arc, because it is written as line and curve commands.
        if ((currentShape != null) && (currentType >= 0) && (currentType == 26))
        {
            convertarct(x1, y1, x2, y2, r);
        }
    }

    /**
     * Draws the rounded corner that arct describes: from the current point toward the corner (x1,
     * y1), then toward (x2, y2), rounded with radius r. The current point is the shape's origin
     * from moveTo, and y values are negated to match that stored position.
     */
    private void convertarct(int ix1, int iy1, int ix2, int iy2, int ir)
    {
        /* Approximate the rounded corner between the two tangent lines
           with a single cubic Bezier segment. */

        double x0 = this.currentShape.getOriginal().x;
        double y0 = this.currentShape.getOriginal().y;

        final double x1 = ix1;
        final double y1 = -iy1;
        final double x2 = ix2;
        final double y2 = -iy2;
        final double radius = ir;

        // Unscale the control point incident vectors and determine the angle between them
        double dx1 = x0 - x1;
        double dy1 = y0 - y1;
        double dx2 = x2 - x1;
        double dy2 = y2 - y1;
        final double LengthOne = Math.sqrt (dx1 * dx1 + dy1 * dy1);
        final double LengthTwo = Math.sqrt (dx2 * dx2 + dy2 * dy2);
        final double LengthProduct = LengthOne * LengthTwo;
        // The dot and cross products over the product of the lengths give the cosine and sine of
        // the angle at the corner; a zero-length vector makes these NaN.
        double CosIncAng = (dx1 * dx2 + dy1 * dy2) / LengthProduct; 
        double SinIncAng = (dx2 * dy1 - dx1 * dy2) / LengthProduct;

        // Bound the sines and cosines due to rounding problems
        if(SinIncAng > 1)
            SinIncAng = 1;
        else if(SinIncAng < -1)
            SinIncAng = -1;

        if(CosIncAng > 1)
            CosIncAng = 1;
        else if(CosIncAng < -1)
            CosIncAng = -1;

        // If the concave side of the incident vertices is colinear, the rounded arc is a line segment.
        if ((Math.abs (SinIncAng) < NEARZERO) || ((1.0 - Math.abs (CosIncAng)) < NEARZERO))
        {
            lineTo(x1, -y1); 
            return;
        }      

        // Determine the rounded arc endpoints.
        double TanAngOverTwo = (1.0 - CosIncAng) / SinIncAng;
        double Length = radius / Math.abs (TanAngOverTwo);

        // Normalise the control point incident vectors
        dx1 /= LengthOne;
        dy1 /= LengthOne;
        dx2 /= LengthTwo;
        dy2 /= LengthTwo;

        // Calculate the endpoints
        double P0x = x1 + dx1 * Length;
        double P0y = y1 + dy1 * Length;

        double P3x = x1 + dx2 * Length;
        double P3y = y1 + dy2 * Length;

        // Determine the inner control points of the Bezier segment.
        double CosSweptAng = -CosIncAng;
        double CosSweptAngOverTwo = Math.sqrt ((1.0 + CosSweptAng) / 2.0);
        double SinSweptAngOverTwo = Math.sqrt ((1.0 - CosSweptAng) / 2.0);
        double TanSweptAngOverFour = (1.0 - CosSweptAngOverTwo) / SinSweptAngOverTwo;
        double TempLength = 4.0 / 3.0 * radius * TanSweptAngOverFour;

        Length -= TempLength;

        double P1x = x1 + dx1 * Length;
        double P1y = y1 + dy1 * Length;

        double P2x = x1 + dx2 * Length;
        double P2y = y1 + dy2 * Length;

        // If the current point and the arc start point aren't close enough, insert a line to the arc start
        if ((Math.abs (x0 - P0x)) >= NEARZERO || (Math.abs (y0 - P0y)) >= NEARZERO)
            this.lineTo(P0x,-P0y);
        // All six curve values are rounded to whole units, with y negated back for curve2.
        this.curve2(ZMath.round(P1x),ZMath.round(-P1y),ZMath.round(P2x),ZMath.round(-P2y),ZMath.round(P3x),ZMath.round(-P3y));
    }
       
    /**
     * Adds a cubic segment for convertarct: y values are negated like lineTo's, and the end point
     * becomes the current position. The c command is added only while matrix calculation is on,
     * after all three points are transformed.
     */
    private void curve2(int x1, int y1, int x2, int y2, int x3, int y3)
    {

        if (emitSuppress == false)
        {
            if ((currentShape != null) && (currentType >= 0))
            {
                Log.logPrintf(7, "SVG curveTo x: %d , y: %d\t", x1, -y1);
                Log.logPrintf(7, "x2: %d , y2: %d\t", x2, -y2);
                Log.logPrintf(7, "x3: %d , y3: %d\n", x3, -y3);
                if (currentType == 26)
                {    
                    updateCurrentPosition(x3, -y3);
                    if (doInternalMatrixCal == true)
                    {
                        int tx1 = transformedXPosition(x1, -y1, currentMatrix);
                        int tx2 = transformedXPosition(x2, -y2, currentMatrix);
                        int tx3 = transformedXPosition(x3, -y3, currentMatrix);
                        int ty1 = transformedYPosition(x1, -y1, currentMatrix);
                        int ty2 = transformedYPosition(x2, -y2, currentMatrix);
                        int ty3 = transformedYPosition(x3, -y3, currentMatrix);
                        // The scaled position moves to the transformed end point, so the next
                        // relative or arc command starts there.
                        scaledCurrentPositionX = tx3;
                        scaledCurrentPositionY = ty3;
                        ((SVGEPath) currentShape).add2Path(SVGEPath.SVGEPATH_c,6, tx1, ty1, tx2, ty2, tx3, ty3);
                    }
                }
            }
        }
    }
    
    @Override
    public void curveTo(int x1, int y1, int x2, int y2, int x3, int y3)
    {
        if (emitSuppress == false)
        {
            if ((currentShape != null) && (currentType >= 0))
            {
                Log.logPrintf(7, "SVG curveTo x: %d , y: %d\t", x1, -y1);
                Log.logPrintf(7, "x2: %d , y2: %d\t", x2, -y2);
                Log.logPrintf(7, "x3: %d , y3: %d\n", x3, -y3);

                if (currentType == 26)
                {    
                    ((SVGEPath) currentShape).add2Path(SVGEPath.SVGEPATH_c,6, x1, y1, x2, y2, x3, y3);
                }
            }
        }
    }
    
     
    /**
     * Depth of saves counted by emitGsave; grestore clears constructedPath when this is 2.
     */
    private int gSaveCount = 0;
    private StringBuffer scaledPath = new StringBuffer();
    private Stack<StringBuffer> scaledPathStack;

    /**
     * Current point in user space with y negated, as stored by updateCurrentPosition.
     */
    private int currentPositionX;
    private int currentPositionY;
    /**
     * Current point after currentMatrix, in the units written into path commands.
     */
    private int scaledCurrentPositionX;
    private int scaledCurrentPositionY;
    /**
     * Saved positions, used only while matrix calculation is off.
     */
    private Stack<double[]> positionStack;
    
    private StringBuffer constructedPath = new StringBuffer();

    @Override
    public void gsave()
    {
        // In matrix mode only the first level bumps the save counter, because matrixStack is null
        // only before the first push; each level still saves copies of the matrix and the path
        // text.
        if (emitSuppress == false)
        {
            if (doInternalMatrixCal == true)
            {
                if (matrixStack == null)
                {
                    emitGsave();
                }
                matrixPush(currentMatrix);
                scaledPathPush(scaledPath);
            }
            else
            {
                // Without matrix calculation, each save is counted and the current position is
                // stacked.
                emitGsave();
                double currentPosition[] = new double[2];
                currentPosition[0] = (double) currentPositionX;
                currentPosition[1] = (double) currentPositionY;
                positionPush(currentPosition);
            }
        }
    }
    
    @Override
    public void grestore()
    {
        if (emitSuppress == false)
        {
            if (doInternalMatrixCal == true)
            {
                double tempMatrix[] = new double[6];
                tempMatrix = currentMatrix;
                // With no saved matrix the pop gives null and the current matrix stays.
                tempMatrix = matrixPop();
                if (tempMatrix != null)
                {
                    currentMatrix = tempMatrix; 
                }
                // An empty buffer comes back when nothing was saved, so scaledPath is never null
                // after this.
                scaledPath = scaledPathPop();
                if (gSaveCount == 2)
                {
                    emptyConstructedPath();
                }
                // now need to recalculate currentPosition based on scaledCurrentPosition and currentMatrix
                if (currentMatrix != null)
                {
                    // The scaled position stays fixed, and the user-space position is found again
                    // through the inverse of the restored matrix.
                    double tempInverse[] = new double[6];
                    invertMatrix(tempInverse, currentMatrix);
                    currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
                    currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
                 // The counter drops only when the last matrix level is popped, matching gsave,
                 // which counts only the first push: two saves and two restores go 1, 1, 1, 0.
                 if (matrixStack == null)
                    {
                        emitGrestore();
                    }
                }
            }
            else
            {
                emitGrestore();
                double currentPosition[] = new double[2];
                currentPosition = positionPop();
                if (currentPosition != null)
                {
                    updateCurrentPosition((int) currentPosition[0], (int) currentPosition[1]);
                }
            }
        }
    }
     
    /**
     * Callers pass y already negated.
     */
    private void updateCurrentPosition(int x, int y)
    {
        if (currentPositionX != x)
        {
            currentPositionX = x;  
        }
        if (currentPositionY != y)
        {
            currentPositionY = y;
        }
    }

    
    private void emitGsave()
    {
        gSaveCount++;
    }

    private void emitGrestore()
    {
        // A restore without a matching save always throws.
        if (gSaveCount <= 0)
        {
            boolean fatal = true;
            if (fatal == true)
            {
                throw new ConversionException("gsave/grestore UNDERFLOW DETECTED !!\n");
            }
        }
        gSaveCount--;
    }

    public void matrixPush(double matrixToStack[])
    {
        if (matrixStack == null)
        {
            matrixStack = new Stack<double[]>();
        }
        // A copy is pushed because updateCurrentMatrix and copyMatrix change currentMatrix in
        // place; pushing the array itself would let later changes alter the saved entry.
        double matrixArrayClone[] = myClone(matrixToStack);
        matrixStack.push(matrixArrayClone);
    }

    double[] myClone(double[] inarray)
    {
        // Copies element by element; null gives null.
        if (inarray == null)
            return null;
        double outarray[] = new double[inarray.length];
        for (int i = 0; i < inarray.length; i++)
        {
            outarray[i] = inarray[i];
        }
        return outarray;
    }

    StringBuffer myClone(StringBuffer inbuffer)
    {
        if (inbuffer == null)
            return null;
        StringBuffer outbuffer = new StringBuffer();
        for (int i = 0; i < inbuffer.length(); i++)
        {
            outbuffer.append(inbuffer.charAt(i));
        }
        return outbuffer;
    }

    public void scaledPathPush(StringBuffer scaledPath)
    {
        if (scaledPathStack == null)
        {
            scaledPathStack = new Stack<StringBuffer>();
        }
        StringBuffer scaledPathClone = myClone(scaledPath);
        scaledPathStack.push(scaledPathClone);
    }

    public void positionPush(double positionToStack[])
    {
        if (positionStack == null)
        {
            positionStack = new Stack<double[]>();
        }
        double positionArrayClone[] = myClone(positionToStack);
        positionStack.push(positionArrayClone);
    }

    /**
     * Returns null when nothing is saved, and drops the stack once it is empty, so a null stack
     * means no saved level.
     */
    public double[] positionPop()
    {
        double position[] = null;
        if (positionStack != null)
        {
            position =  positionStack.pop();
            if (positionStack.isEmpty())
            {
                positionStack = null;
            }
        }
        return position;
    }

    public double[] matrixPop()
    {
        double matrix[] = null;
        if (matrixStack != null)
        {
            // Setting the stack to null after the last pop is the sign grestore checks before
            // counting a restore.
            matrix = matrixStack.pop();
            if (matrixStack.isEmpty())
            {
                matrixStack = null;
            }
        }
        return matrix;
    }

    public StringBuffer scaledPathPop()
    {
        StringBuffer scaledPath = new StringBuffer();
        if (scaledPathStack != null)
        {
            scaledPath = scaledPathStack.pop();
            if (scaledPathStack.isEmpty())
            {
                scaledPathStack = null;
            }
        }
        return scaledPath;
    }

    private void emptyConstructedPath()
    {
        constructedPath.setLength(0);
    }

    /**
     * Affine transform with the layout [a, b, c, d, e, f]: x' = a·x + c·y + e, truncated toward
     * zero. With (2, 0, 0, 2, 10, 20), the point (3, 4) maps to (16, 28).
     */
    private int transformedXPosition(int x, int y, double matrix[])
    {
        int scaledPosition = (int) (matrix[0] * x + matrix[2] * y + matrix[4]);
        return scaledPosition;
    }

    private int transformedYPosition(int x, int y, double matrix[])
    {
        int scaledPosition = (int) (matrix[1] * x + matrix[3] * y + matrix[5]);
        return scaledPosition;
    }
    
    private int transformedXPosition(double x, double y, double matrix[])
    {
        int scaledPosition = (int) (matrix[0] * x + matrix[2] * y + matrix[4]);
        return scaledPosition;
    }
    
    private int transformedYPosition(double x, double y, double matrix[])
    {
        int scaledPosition = (int) (matrix[1] * x + matrix[3] * y + matrix[5]);
        return scaledPosition;
    }
    
    /**
     * Current transform from user space to the units written out; set to identity when matrix
     * calculation first turns on.
     */
    private double currentMatrix[] = new double[6];

    /**
     * Named copies for saveMatrix and restoreMatrix: "CTM" goes to currentTM, "UnscaledCTM" to
     * scaledCTM and "Loop" to loopCTM.
     */
    private double currentTM[] = new double[6];
    private double scaledCTM[] = new double[6];
    private double loopCTM[] = new double[6];
    private boolean doInternalMatrixCal = false;
    /**
     * Static, so the nesting count is shared by every instance in the JVM, not kept per emitter.
     */
    private static int internalMatrixCal_counter = 0;
    private StringBuffer threeDPictureFillMatrixOp = new StringBuffer();
    private Stack<double[]> matrixStack;
    
    @Override
    public void matrixSaveRestoreOn(boolean scale)
    {
        // Calls nest: true adds a level, false removes one only when some are open. Matrix
        // calculation stays on while any level is open.
        if (scale == true)
        {
            internalMatrixCal_counter++;
        }
        else if (internalMatrixCal_counter > 0)
        {
            internalMatrixCal_counter--;
            if (check3DPictureFillMatrixOp() == true)
            {
                empty3DPictureFillMatrixOp();
            }
        }
        doInternalMatrixCal = (internalMatrixCal_counter > 0);
        if (doInternalMatrixCal == false)
        {
            // Turning calculation off discards the saved matrices.
            matrixStack = null;
        }
        else if (internalMatrixCal_counter == 1)
        {
            // The matrix becomes identity whenever the count is 1 after the change, both when the
            // first level opens and when a second level closes.
            setMatrix(currentMatrix, 1, 0, 0, 1, 0, 0);
        }
    }

    private void setMatrix(double matrix[], double a0, double a1, double a2, double a3, double a4, double a5)
    {
        matrix[0] = a0;
        matrix[1] = a1;
        matrix[2] = a2;
        matrix[3] = a3;
        matrix[4] = a4;
        matrix[5] = a5;
    }
    
    private void copyMatrix(double dst[], double src[])
    {
        dst[0] = src[0];
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[3];
        dst[4] = src[4];
        dst[5] = src[5];
    }
   
    @Override
    public void saveMatrix(String name)
    { 
        if (doInternalMatrixCal == true)
        {
            // Unknown names and calls made with matrix calculation off save nothing.
            if (name.compareTo("CTM") == 0)
            {
                copyMatrix(currentTM, currentMatrix);
            }
            else if (name.compareTo("UnscaledCTM") == 0)
            {
                copyMatrix(scaledCTM, currentMatrix);
            }
            else if (name.compareTo("Loop") == 0)
            {
                copyMatrix(loopCTM, currentMatrix);
            }
        }
    }
    
    @Override
    public void restoreMatrix(String name)
    {
        if (doInternalMatrixCal == true)
        {
            // Copies the named slot back into currentMatrix, then finds the user-space position
            // again from the fixed scaled position; an unknown name keeps the matrix but still
            // runs that recomputation.
            double tempInverse[] = new double[6];
            double tempMatrix[] = new double[6];
            if (name.compareTo("CTM") == 0)
            {
                invertMatrix(tempInverse, currentTM);
                multiplyMatrix(tempMatrix, currentMatrix, tempInverse, false);
                invertMatrix(tempInverse, tempMatrix);
                copyMatrix(currentMatrix, currentTM);
            }
            else if (name.compareTo("UnscaledCTM") == 0)
            {
                copyMatrix(currentMatrix, scaledCTM);
            }
            else if (name.compareTo("Loop") == 0)
            {
                copyMatrix(currentMatrix, loopCTM);
            }
            // now need to recalculate currentPosition based on scaledCurrentPosition and currentMatrix
            invertMatrix(tempInverse, currentMatrix);
            currentPositionX = transformedXPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
            currentPositionY = transformedYPosition(scaledCurrentPositionX, scaledCurrentPositionY, tempInverse);
        }
    }
     
    /**
     * Computes dst × src in row-vector form; with visualOnly true the translation entries of
     * finalDst are not written.
     */
    private void multiplyMatrix(double finalDst[], double dst[], double src[], boolean visualOnly)
    {
        finalDst[0] = dst[0] * src[0] + dst[1] * src[2];
        finalDst[1] = dst[0] * src[1] + dst[1] * src[3];
        finalDst[2] = dst[2] * src[0] + dst[3] * src[2];
        finalDst[3] = dst[2] * src[1] + dst[3] * src[3];
        if(visualOnly == false)
        {
            finalDst[4] = dst[4] * src[0] + dst[5] * src[2] + src[4];
            finalDst[5] = dst[4] * src[1] + dst[5] * src[3] + src[5];
        }
    }

    private void updateCurrentMatrix(double newMatrix[], double currentMatrix[])
    {
        // current = new × current, so the new transform applies in the present user space: a scale
        // of 2 on top of a translation with e = 10 gives a = 2 and e = 10, scaling points before
        // moving them. The result goes to a temporary array first because currentMatrix is read
        // while it is computed.
        double resultMatrix[] = new double[6];
        resultMatrix[0] = newMatrix[0] * currentMatrix[0] + newMatrix[1] * currentMatrix[2];
        resultMatrix[1] = newMatrix[0] * currentMatrix[1] + newMatrix[1] * currentMatrix[3];
        resultMatrix[2] = newMatrix[2] * currentMatrix[0] + newMatrix[3] * currentMatrix[2];
        resultMatrix[3] = newMatrix[2] * currentMatrix[1] + newMatrix[3] * currentMatrix[3];
        resultMatrix[4] = newMatrix[4] * currentMatrix[0] + newMatrix[5] * currentMatrix[2] + currentMatrix[4];
        resultMatrix[5] = newMatrix[4] * currentMatrix[1] + newMatrix[5] * currentMatrix[3] + currentMatrix[5];
        copyMatrix(currentMatrix, resultMatrix);
    }

    private void invertMatrix(double dst[], double src[])
    {
        // (2, 0, 0, 2, 10, 20) inverts to (0.5, 0, 0, 0.5, -5, -10). A zero determinant gives
        // infinite or NaN entries, with no exception, since this is double division.
        double determinant = src[0] * src[3] - src[1] * src[2];
        dst[0] = src[3] / determinant;
        dst[1] = -src[1] / determinant;
        dst[2] = -src[2] / determinant;
        dst[3] = src[0] / determinant;
        dst[4] = -(dst[0] * src[4] + dst[2] * src[5]);
        dst[5] = -(dst[1] * src[4] + dst[3] * src[5]);
    }
    private boolean check3DPictureFillMatrixOp()
    {
        if (threeDPictureFillMatrixOp.length() != 0)
            return true;
        return false;
    }
    private void empty3DPictureFillMatrixOp()
    {
        if (emitSuppress == true)
            return;
        // The buffer is kept as it is while output is suppressed.
        threeDPictureFillMatrixOp.setLength(0);
    }
}
