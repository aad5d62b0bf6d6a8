/*
 * Turns the watermark setting held in DOSettings into watermarks registered through the static
 * Watermark methods. parse() returns early when watermarks are disabled, wraps a setting without a
 * "watermarks" key as a single text watermark, strips a UTF-8 byte order mark and parses the text
 * with json-simple. Each watermark object goes to parseWatermark, which adds it to Watermark and
 * sets its common fields. Text watermarks then flow through parseTextLines, settextLine and
 * parseTextProperties to build lines of text runs, while image watermarks get their source and
 * scale.
 */
package com.syvinex.zmps.conversion;

import com.syvinex.java.util.Array;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.parser.ImageWatermark;
import com.syvinex.zmps.conversion.parser.TextWatermark;
import com.syvinex.zmps.conversion.parser.TextWatermark.TextRun;
import com.syvinex.zmps.conversion.parser.TextWatermark.WatermarkTextProperties;
import com.syvinex.zmps.conversion.parser.Watermark;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class ParseWatermarkJSON
{
    /**
     * Key names looked up in the parsed JSON. json-simple's JSONObject is a HashMap, so the match
     * is case-sensitive.
     */
    private static final String WATERMARKS = "watermarks";
    private static final String TYPE = "type";
    private static final String OPACITY = "opacity";
    private static final String ROTATION = "rotation";
    private static final String ALIGNMENT = "alignment";
    private static final String POSITION = "position";
    private static final String DISTANCE_FROM_EDGE = "distance_from_edge";
    private static final String LAYOUT_ORDER = "layout_order";
    private static final String APPLY_TO_PAGES = "apply_to_pages";
    private static final String TEXT_LINES = "text_lines";
    private static final String LINE_TEXT = "line_text";
    private static final String DEFAULT_TEXT_PROPERTIES = "default_text_properties";
    private static final String LINE_TEXT_PROPERTIES = "line_text_properties";
    private static final String TEXT_PROPERTIES = "text_properties";
    private static final String TEXT = "text";
    private static final String SIZE = "size";
    private static final String COLOR = "color";
    private static final String FONT_NAME = "font";
    private static final String IMAGE = "image";
    private static final String IMAGE_LOCATION = "source_image";
    private static final String IMAGE_SCALE = "image_scale";
    private static final String AUTO_INCREMENT_NUMBER = "auto_increment_number";
    /**
     * When true, parse() treats a setting that contains no opening brace as the path of a JSON
     * file.
     */
    private static boolean debug = false;

    public ParseWatermarkJSON(String input)
    {

    }
    public static void parse()
    {
        String json=null;

        // Returning here leaves Watermark untouched when the feature is off.
        if (!DOSettings.isWaterMarkEnabled())
        {
            return;
        }

        if(DOSettings.getWatermark()!=null)
        {
            json = DOSettings.getWatermark();
            String jsonWM = DOSettings.getWatermark();

            // Spaces are removed only for this key check, so a key written as "watermarks" : [
            // with spaces still counts as full JSON. json itself keeps the original text.
            jsonWM = jsonWM.replace(" ", "");
            if (!jsonWM.contains("\"watermarks\":"))
            {
                // A setting without the key is taken as plain watermark text. One pair of
                // surrounding quotes is dropped, so a quoted DRAFT becomes DRAFT, which is escaped
                // and placed in a text watermark with one line and one run.
                jsonWM = DOSettings.getWatermark();
                // If Json watermark contains double quotes at the beginning and end of the string ignore them.
                if (jsonWM.length()>=2 && jsonWM.charAt(0)=='\"' && jsonWM.charAt(jsonWM.length()-1)=='\"')
                {
                    jsonWM = jsonWM.substring(1, jsonWM.length()-1);
                }
                json = "{\"watermarks\":[{\"type\":\"text\",\"text_lines\":[{\"line_text\":[{\"text\":\"" + JSONObject.escape(jsonWM) + "\"}]}]}]}";
            }

            // Debug mode: the watermark setting may name a JSON file instead of holding JSON text
            if (debug && !json.contains("{"))
            {
                File f = new File(json);
                if(f.exists())
                {
                    try {
                        json = ParseWatermarkJSON.readFileAsString(json);
                    } catch (IOException e1) {
                        Log.logPrintf(1, "Debug Mode : Error reading watermark json as file\n");
                    }
                }
                else
                {
                    Log.logPrintf(1, "Debug Mode : JSON is not a string and JSON File does not exist\n");
                    throw new ConversionException("Debug Mode : JSON is not a string and JSON File does not exist\n");
                }
            }
        }

        // json is null only when the setting itself is null.
        if (json == null)
        {
            Log.logPrintf(1, "Watermark JSON is not defined\n");
            return;

        }
        // getBytes uses the platform charset. If the bytes start with EF BB BF, the string is
        // rebuilt as UTF-8 from the bytes past the mark.
        byte [] b = json.getBytes();
        if (isBOMPresent(b))
        {
            try {    
            json = new String(stripBOM(b,b.length), "UTF-8");
            } catch (Exception e) { throw new ConversionException("Remove BOM in the file"); }
        }
        JSONParser parser=new JSONParser();
        try
        {
            Object obj=parser.parse(json);
            JSONObject jsonObj=(JSONObject)obj;
            
            Object parsedOb = jsonObj.get(WATERMARKS);
            ArrayList<JSONObject> watermarksList = null; 

            // json-simple returns arrays as JSONArray, a subclass of ArrayList, so an array of
            // watermarks is used as is, and a single object is wrapped in a one-element list. A
            // missing key gives a list holding null, which parseWatermark only logs.
            if (parsedOb instanceof ArrayList<?>) 
            {
                watermarksList = (ArrayList<JSONObject>)jsonObj.get(WATERMARKS);
            }
            else 
            {
                JSONObject watermark =(JSONObject)jsonObj.get(WATERMARKS);
                watermarksList = new ArrayList<JSONObject>();
                watermarksList.add(watermark);
            }
            
            if (watermarksList != null) 
            {
                Iterator<JSONObject> iterator = watermarksList.iterator();
                while (iterator.hasNext())
                {
                    JSONObject watermark = iterator.next();
                    parseWatermark(watermark);
                }
            } 
        }
        catch (ParseException e1)
        {
            throw new ConversionException("Watermark JSON formatting error, ignoring watermarks\n");
        }
    }

    public static void parseWatermark(JSONObject watermark)
    {
        if (watermark != null)
        {
            String type = (String)watermark.get(TYPE);

            // addWaterMark runs first, with the raw type, ahead of the common setters and the
            // type-specific branch. Opacity and rotation are cast to Long, which is what
            // json-simple returns for whole numbers; the other common fields must be JSON strings.
            Watermark.addWaterMark((String)watermark.get(TYPE));
            Watermark.setOpacity((Long) watermark.get(OPACITY));
            Watermark.setRotation((Long) watermark.get(ROTATION));
            Watermark.setPosition((String) watermark.get(POSITION));
            Watermark.setLayoutOrder((String) watermark.get(LAYOUT_ORDER));
            Watermark.setApplyToPages((String) watermark.get(APPLY_TO_PAGES));
            Watermark.setAlignment((String) watermark.get(ALIGNMENT));
            Watermark.setDistanceFromEdge((String) watermark.get(DISTANCE_FROM_EDGE));

            // A missing type is treated as a text watermark
            if (type == null || type.equalsIgnoreCase("text"))
            {
                JSONObject defaultPropsobj = (JSONObject)watermark.get(DEFAULT_TEXT_PROPERTIES);
                TextWatermark textWM= (TextWatermark)Watermark.getCurrentWaterMark();
                if (textWM!= null) 
                {
                    WatermarkTextProperties wmTextProps = parseTextProperties(textWM, defaultPropsobj);
                    textWM.setDefaultTextProperties(wmTextProps);
                    ParseWatermarkJSON.parseTextLines(watermark, textWM);
                }
            } 
            else if (type.equalsIgnoreCase(IMAGE))
            {
                // Reached for type image in any letter case, while any other non-text type gets
                // only the common fields. image_scale must be a whole number, since it is cast to
                // Long.
                ImageWatermark imageWM = (ImageWatermark)Watermark.getCurrentWaterMark();
                if (imageWM != null) 
                {
                    imageWM.setImageLocation((String)watermark.get(IMAGE_LOCATION));
                    imageWM.setImageSize((Long) watermark.get(IMAGE_SCALE));
                }

            }
        }
        else
        {
            Log.logPrintf(1,"Watermark object is null\n");
        }
    }

    /**
     * Used only on the debug path of parse().
     */
    private static String readFileAsString(String path)  throws java.io.IOException
    {
        File file = new File (path);

        // The buffer is sized from File.length. The loop reads until the buffer is full or the
        // stream ends, so a file that shrinks leaves zero bytes at the end. The stream is closed
        // by try-with-resources before decoding.
        byte[] b = new byte[(int)file.length()];
        int len = b.length;
        try (InputStream in = new FileInputStream (file))
        {
            int total = 0;

            while (total < len) 
            {
                int result = in.read(b, total, len - total);
                if (result == -1) 
                {
                    break;
                }
                total += result;
            }
        }
        // A leading BOM is removed before the bytes are decoded as UTF-8.
        if (isBOMPresent(b)) 
        {
            b = stripBOM(b, len);
        }
        String byteString = new String (b, "UTF-8");
        return byteString;
    }
    private static byte[] stripBOM(byte[] b, int len)
    {
        // Copies from offset 3, past the three bytes that isBOMPresent checks, using Array.copy.
        return Array.copy(b,3,len-1);
    }
    /*
     * returns true if there is a BOM in the start of the byte stream, 
     * b -> byte stream.
     */
    private static boolean isBOMPresent(byte[] b)
    {
        // Needs at least three bytes, so empty or short input returns false without indexing past
        // the end.
        if(b.length >= 3 &&
                b[0] == (byte) 0xEF && 
                b[1] == (byte) 0xBB && 
                b[2] == (byte) 0xBF)
        {
            return true;
        }
        return false;
    }
    private static void parseTextLines(JSONObject watermark, TextWatermark textWM)
    {
        // text_lines may be an array of line objects or a single object, and both end up as a
        // list. A missing key is logged and no lines are added.
        Object parsedOb = watermark.get(TEXT_LINES);
        ArrayList<JSONObject> textLines = null;

        if (parsedOb instanceof ArrayList<?>) 
        {
            textLines = (ArrayList<JSONObject>)watermark.get(TEXT_LINES);
        }
        if (textLines == null) 
        {
            JSONObject textLine = (JSONObject)watermark.get(TEXT_LINES);
            if (textLine != null)
            {
                textLines = new ArrayList<JSONObject>();
                textLines.add(textLine);
            }
        }
        
        if (textLines != null)
        {
            Iterator<JSONObject> iterator = textLines.iterator();
            while (iterator.hasNext())
            {
                JSONObject txtLine = iterator.next();
                // Each line's line_text_properties are resolved before its runs and passed along
                // with them, so the line carries its own text properties.
                JSONObject linePropsobj = (JSONObject)txtLine.get(LINE_TEXT_PROPERTIES);
                WatermarkTextProperties lineTextProps = parseTextProperties(textWM , linePropsobj);
                settextLine(txtLine, lineTextProps, textWM);

            }
        } 
        else
        {
            Log.logPrintf(1,"Watermark text_lines element is null, output might be unexpected\n");
        }
    }

    private static WatermarkTextProperties parseTextProperties(TextWatermark textWM, JSONObject textPropsobj)
    {
        // Unset values are passed on as -1 for size and null for the rest. A missing properties
        // object passes all of them unset.
        String size = null;
        int halfPointSize = -1;
        String color = null;
        String fontName = null;
        Boolean autoIncrementNumber = null;

        if (textPropsobj != null) 
        {
            size = (String)textPropsobj.get(SIZE);
            if (size !=null)
            {
                // size is a JSON string in points, converted to half-points and truncated. For
                // example, "36" gives 72, "10.5" gives 21 and "10.3" gives 20, while a non-numeric
                // string throws NumberFormatException.
                halfPointSize = (int) (Double.valueOf(size) * 2);
            }
            color =  (String)textPropsobj.get(COLOR);
            fontName = (String)textPropsobj.get(FONT_NAME);
        }

        // autoIncrementNumber is never assigned in this method and is always passed as null. The
        // per-run flag is read in settextLine.
        return textWM.getWaterMarkTextProperties(
                halfPointSize,
                color,
                fontName,
                autoIncrementNumber);

    }

    private static void settextLine(JSONObject txtLines,
            WatermarkTextProperties lineTextProps,
            TextWatermark textWM)
    {
        if (txtLines != null)
        {
            // line_text follows the same array-or-single-object rule as text_lines.
            Object parsedOb = txtLines.get(LINE_TEXT);
            ArrayList<JSONObject> lineText = null;

            if (parsedOb instanceof ArrayList<?>) 
            {
                lineText = (ArrayList<JSONObject>)txtLines.get(LINE_TEXT);
            }
            if (lineText == null) 
            {
                JSONObject singleLine = (JSONObject)txtLines.get(LINE_TEXT);
                if (singleLine != null) 
                {
                    lineText = new ArrayList<JSONObject>();
                    lineText.add(singleLine);
                }
            }
            if (lineText != null)
            {
                ArrayList<TextRun> tRuns = new ArrayList<TextRun>();
                Iterator<JSONObject> iterator = lineText.iterator();
                while (iterator.hasNext())
                {
                    JSONObject txtLine = iterator.next();
                    String txt = (String)txtLine.get(TEXT);
                    // auto_increment_number must be a JSON boolean when present, since it is cast
                    // to Boolean. Each run's text_properties are resolved separately from the
                    // line's.
                    Boolean autoIncrementNumber = (Boolean)txtLine.get(AUTO_INCREMENT_NUMBER);
                    JSONObject textPropsobj = (JSONObject)txtLine.get(TEXT_PROPERTIES);
                    WatermarkTextProperties textProps = parseTextProperties(textWM ,textPropsobj);
                    // A run without text is logged and left out, and the remaining runs still form
                    // the line.
                    if (txt != null)
                    {
                        TextRun tRun = textWM.getTextRun(txt, textProps, autoIncrementNumber);
                        tRuns.add(tRun);
                    } 
                    else
                    {
                        Log.logPrintf(1,"Watermark text element is null, output might be unexpected\n");
                    }
                }
                // The line is added even when every run was skipped, giving it an empty run list.
                textWM.addtextLine(tRuns, lineTextProps);
            } 
            else
            {
                Log.logPrintf(1,"Watermark line_text element is null, output might be unexpected\n");
            }
        } 
        else
        {
            // Reached when text_lines is an array that contains a null entry.
            Log.logPrintf(1,"Watermark text_lines element is null, output might be unexpected\n");
        }
    }
}
