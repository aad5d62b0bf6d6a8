package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextTabStop;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.pptx.PlaceholderProperties;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.List;

public class ParseDrawingsX implements ISAXEventListener
{
    private String                 fontAlign;
    private boolean                hangingPunct;
    private boolean                eaLnBrk;           // East Asian line Breaking
    private boolean                latinLnBrk;        // latin line breaking
    private boolean                rtlParagraph;
    ContentBuffer                  cb = null;
    public ShapePropertiesX        myShape;

    private String                 align           = null;
    private Integer                indent          = null;
    private Integer                leftMargin      = null;
    private String                 bulletChar      = null;
    private String                 autoNumType     = null;
    private String                 formattedString = null;
    private float                  spaceBeforePoints;
    private float                  spaceBeforePercentage;
    private float                  spaceAfterPercentage;
    private float                  spaceAfterPoints;
    private Integer                defaultTabSize;
    private int                    indentLevel;
    private boolean                tab             = false;
    private String                 bulletBlipId;
    private ParagraphProperties    pp;
    private float                  lineSpacePercentage;
    private boolean                lineSpcPct      = false;
    private float                  lineSpacePoints;
    private List<CTTextTabStop>   tabPos;
    private boolean                indentSpecified = false;
    private boolean                spcFirstLastPara = true;

    private void sendPictureBullet(IOpcPart image, TextProperties textProps)
    {
        ShapeProperties sp = new ShapeProperties();
        sp.drawing = myShape.drawing.copy();
        DrawingProperties dProps = sp.drawing;

        // Create the Blip
        double picWidth = 0;
        double picHeight = 0;
        // No image part means no bullet at all: no box, no tab.
        if (image == null) 
        {
            return;
        }

        IImageDataReader dataReader;

        dataReader = new ImageDataReaderImagePart(image);

        Log.logPrintf(2, "Attempting to open Blip... ");
        Blip myBlip = new Blip(dataReader, cb);

        if (dProps.iProps != null)
        {
            picHeight = (double) dProps.iProps.getSrcHeight();
            picWidth = (double) dProps.iProps.getSrcWidth();
        }

        // Bullet height is font size in half-points times 6.666…, e.g. 24 half-points (12 pt)
        // gives 160.
        double buHeight = textProps.halfPoints * 6.666666666666667;
        double buWidth;
        // Only a landscape picture with both source dimensions known widens the box; a portrait,
        // square or unsized picture stays square at buHeight.
        if (picWidth > 0 && picHeight > 0 && picWidth > picHeight)
        {
            buWidth = buHeight * picWidth / picHeight;
        }
        else
        {
            buWidth = buHeight;
        }

        // Create a DrawingProperties
        dProps.setLeft(0);
        dProps.setTop(0);
        dProps.setRight((int) buWidth);
        dProps.setBottom((int) buHeight);
        dProps.shapeType = 75;
        dProps.line.noLine = true;
        dProps.fillProps.fillEnabled = false;
        dProps.effect = new DrawingEffects();

        // Create a BoxProperties
        BoxProperties db = new BoxProperties();
        db.inlineBox = true;
        db.setRightOffset((int) buWidth);
        db.setBottomOffset((int) buHeight);

        Log.logPrintf(2, "Attempting to convert Blip...\n");

        // The bullet image is made square, using the smaller dimension.
        int bullDim = Math.min((int) buWidth, (int) buHeight);
        Log.logPrintf(2, "  Setting bullet dimensions to " + bullDim + "x" + bullDim + "\n");
        dProps.setRight(Math.min((int) buWidth, (int) buHeight));
        dProps.setBottom(Math.min((int) buWidth, (int) buHeight));
        db.setRightOffset(Math.min((int) buWidth, (int) buHeight));
        db.setBottomOffset(Math.min((int) buWidth, (int) buHeight));
        // The picture is converted between boxStart and boxEnd so it lands inside the inline box
        // sized just before.
        cb.boxStart(db);
        // Converting a copy with unit scale leaves dProps unchanged and the box size is not scaled
        // again.
        DrawingProperties copyProps = dProps.copy();
        copyProps.scaleX = 1;
        copyProps.scaleY = 1;
        myBlip.convert(copyProps, null, null);
        Log.logPrintf(2, "Attempting to convert Blip done.\n");
        cb.boxEnd();

        // Add tab after image.
        if (pp.tabList.tabCount() != 0)
        {
            // The tab is written without underline and the caller's underline is put back after,
            // since textProps is shared with the paragraph's text.
            int saveUnderline = textProps.underline;
            textProps.underline = 0;
            char[] c = new char[1];
            c[0] = '\t';
            cb.processText(String.valueOf(c), textProps);
            Log.logPrintf(2, "ProcessText " + String.valueOf(c) + "\n");
            textProps.underline = saveUnderline;
        }
    }

    private void startPara(PlaceholderProperties ph, boolean txBox, int fontSize, boolean table, int currentParaIndex, int numParas, boolean isSmartArt)
    {
        pp = new ParagraphProperties();
        pp.variableLineHeight = true;

        if (rtlParagraph)
        {
            pp.setRtl(rtlParagraph);
        }

        if (isSmartArt)
            pp.setSmartArt(true);
        else
            pp.setSmartArt(false);

        if (ph != null)
        {
            pp.extraVerticalLineGap = true;
            pp.lineHeightIncludesSpaces = true;
        }

        if (defaultTabSize != null)
        {
            // EMU to twips.
            pp.autoTab = defaultTabSize.intValue() / 635;
        }

        if (fontAlign != null)
        {
            if (fontAlign.equalsIgnoreCase("base"))
                pp.asianTypo.textAlign = 8;

            if (fontAlign.equalsIgnoreCase("t"))
                pp.asianTypo.textAlign = 2;

            if (fontAlign.equalsIgnoreCase("b"))
                pp.asianTypo.textAlign = 16;

            if (fontAlign.equalsIgnoreCase("ctr"))
                pp.asianTypo.textAlign = 4;

            if (fontAlign.equalsIgnoreCase("auto"))
                pp.asianTypo.textAlign = 1;
        }

        // lineBreak collects flags: 4 when hanging punctuation is off, 2 when Latin line breaking
        // is off, 1 when East Asian line breaking is on.
        if (hangingPunct == false)
            pp.asianTypo.lineBreak |= 4;

        if (latinLnBrk == false)
            pp.asianTypo.lineBreak |= 2;

        if (eaLnBrk == true)
            pp.asianTypo.lineBreak |= 1;

        // Add tab position objects as required.
        if (ph != null && tabPos != null && !tabPos.isEmpty())
        {
            for (int i = 0; i < tabPos.size(); i++)
            {
                CTTextTabStop get = tabPos.get(i);
                String alignValue = get.algn.value();
                // The tab position must be a decimal integer string in EMU, or parseInt throws.
                int indentValue = Integer.parseInt(get.pos);

                int justValue = 0;

                // Any alignment other than "r" or "ctr", such as decimal, is treated as left.
                if (alignValue.equals("l"))
                    justValue = 0;
                else if (alignValue.equals("r"))
                    justValue = 2;
                else if (alignValue.equals("ctr"))
                    justValue = 1;

                // Dividing by 635.0 keeps fractional twips in the tab position, unlike the
                // truncating indent conversions.
                TabInfo ti = new TabInfo(indentValue / 635.0, justValue, 0);
                pp.tabList.add(i, ti);
            }
        }

        //
        // The below covers the AutoNum/CharNum cases as well as the blip case.
        //
        if (leftMargin != null && indent != null)
        {
            if (((bulletChar != null && !bulletChar.equals(""))
                    || (autoNumType != null && formattedString != null))
                    && (indentLevel == 0))
            {
                // A hanging indent that exactly cancels the margin puts the bullet at zero and the
                // text at the margin, with a tab stop there so the text lines up.
                if (((leftMargin.intValue() + indent.intValue()) == 0)
                        && (indent.intValue() != 0)
                        && (leftMargin.intValue() != 0))
                {
                    pp.setLeftIndent(leftMargin.intValue() / 635);
                    pp.setLeftIndent1(indent.intValue() / 635);
                    if (pp.getLeftIndent() != 0)
                        pp.tabList.addPosition(pp.getLeftIndent());

                }
                else if (indent.intValue() != 0)
                {
                    // The 347663 EMU margin is handled apart: in a text box the margin and indent
                    // are merged into one left indent.
                    if ((leftMargin.intValue() == 347663) && (txBox == false))
                    {
                        pp.setLeftIndent(leftMargin.intValue() / 635);
                        pp.setLeftIndent1(indent.intValue() / 635);
                    }
                    else if ((leftMargin.intValue() == 347663) && (txBox == true))
                    {
                        pp.setLeftIndent((leftMargin.intValue() + indent.intValue()) / 635);
                    }

                    // A negative indent larger in absolute value than the left margin
                    // is used as the paragraph indent.
                    else if (indentLevel == 0 && indent.intValue() < 0
                            && Math.abs(indent.intValue()) > leftMargin.intValue())
                    {
                        pp.setLeftIndent(-indent.intValue() / 635);
                    }
                    else
                    {
                        // Control can get here when the indent is negative, but
                        // the rules above conditioned on indent have not matched.
                        pp.setLeftIndent(leftMargin.intValue() / 635);
                    }

                    if (indentLevel > 0)
                        pp.setLeftIndent1((leftMargin.intValue() + indent.intValue()) / 635);
                    else
                    {
                        // With the 347663 margin at the top level, the first-line indent is set
                        // only in the non-text-box branch above.
                        if (leftMargin.intValue() != 347663)
                            pp.setLeftIndent1(indent.intValue() / 635);
                    }

                    // A bullet with a hanging indent gets a single tab at the left indent,
                    // unless it is a text box with no left indent.
                    if (bulletChar != null && !bulletChar.equals("") && (indent.intValue() < 0) && (pp.getLeftIndent() != 0 || !txBox))
                    {
                        pp.tabList.reset();
                        pp.tabList.setPosition(0, pp.getLeftIndent());
                    }
                }
                else
                    pp.setLeftIndent(indent.intValue() / 635);
            }

            else if (((bulletChar != null && !bulletChar.equals(""))
                    || (autoNumType != null && formattedString != null && indentSpecified)
                    || (bulletBlipId != null)) && (indentLevel != 0))
            {
                // We are not at the top level of the indentation hierarchy
                // (indent.level=0), and we have a bullet character or number to
                // format.

                pp.setLeftIndent(leftMargin.intValue() / 635);
                pp.setLeftIndent1(indent.intValue() / 635);
                if (pp.getLeftIndent() != 0)
                    pp.tabList.addPosition(pp.getLeftIndent());
            }
            // Autofit with tabs: the tab stops replace the default indentation.
            else if (((ph != null) && (ph.phx == 0) && (ph.autoFit == true))
                    && (tabPos != null) && !tabPos.isEmpty())
            {
                pp.tabList.reset();
                for (int i = 0; i < tabPos.size(); i++)
                {
                    CTTextTabStop get = tabPos.get(i);
                    String alignValue = get.algn.value();
                    int indentValue = Integer.parseInt(get.pos);

                    int justValue = 0;

                    if (alignValue.equals("l"))
                        justValue = 0;
                    else if (alignValue.equals("r"))
                        justValue = 2;
                    else if (alignValue.equals("ctr"))
                        justValue = 1;

                    TabInfo ti = new TabInfo(indentValue / 635.0, justValue, 0);
                    pp.tabList.add(i, ti);
                    pp.autoTab = 0;
                    // tab records that one stop has the same alignment string as the paragraph.
                    if (alignValue.equals(align))
                    {
                        tab = true;
                    }
                }
            }
            // Empty bullet character at the top level with a hanging indent that
            // cancels the left margin: the wrapped lines line up with the first line.
            else if (bulletChar != null && bulletChar.equals("") && (indentLevel == 0) && (indent.intValue() != 0)
                    && (leftMargin.intValue() != 0) && (indent.intValue() + leftMargin.intValue() == 0))
            {
                pp.setLeftIndent(leftMargin.intValue() / 635);
                pp.setLeftIndent1(indent.intValue() / 635);
                int justValue = 0;
                if ((pp.getLeftIndent() != 0) && (pp.tabList.tabCount() == 0))
                    pp.tabList.addPosition(pp.getLeftIndent(), justValue, 0);
            }

            else if ((leftMargin.intValue() == 347663) && (indent.intValue() == -342900))
            {
                pp.setLeftIndent(0);
            }
            else
            {
                // A negative indent with no left margin is clamped to zero.
                if (leftMargin.intValue() == 0 && indent.intValue() < 0)
                    indent = new Integer(0);
                // Margin and indent are added before dividing, e.g. 457200 + (-228600) EMU gives
                // 360 twips.
                pp.setLeftIndent((leftMargin.intValue() + indent.intValue()) / 635);
            }
        }

        if (align != null)
        {
            if (align.equals("ctr"))
                pp.justification = 1;
            else if (align.equals("l"))
                pp.justification = 0;
            else if (align.equals("r"))
                pp.justification = 2;
            else if (align.contains("just"))
                pp.justification = 3;
            else if (align.equals("dist"))
                pp.justification = 4;
            else
            {
                // Unknown alignment: left.
                pp.justification = 0;
            }
        }
        else
        {
            // No alignment specified: left.
            pp.justification = 0;
        }

        // Line spacing 1:1 is recorded as 100%
        if (lineSpacePercentage > 0 && lineSpacePercentage != 100.0f)
        {
            pp.multiLineSpace = 1;
            // Height is 2.4 times the percentage, e.g. 150% gives 360.
            pp.height = (int) (2.4 * lineSpacePercentage);
            if (lineSpcPct == true)
                pp.lineSpacingPct = true;
        }
        else
        {
            pp.multiLineSpace = 0;
            pp.height = 0;
        }

        // A fixed point spacing turns off variable line height; 20 twips per point, so 18 pt gives
        // 360.
        if (lineSpacePoints > 0)
        {
            // 20 twips in a point
            pp.lineSpacing = (int) (lineSpacePoints * 20.0f);
            pp.variableLineHeight = false;
        }

        // Disabling spacing in tables
        if (table == false)
        {
            // Points win over percentage; a percentage is stored negative to keep it apart from a
            // twips value, e.g. 50% becomes -50.
            if (spaceBeforePoints > 0)
            {
                pp.spaceBefore = (int) (spaceBeforePoints * 20.f);
            }
            else if (spaceBeforePercentage > 0)
            {
                pp.spaceBefore = -(int) spaceBeforePercentage;
            }
            else
            {
                pp.spaceBefore = 0;
            }
            if (spaceAfterPoints > 0)
            {
                pp.spaceAfter = (int) (spaceAfterPoints * 20.f);
            }
            else if (spaceAfterPercentage > 0)
            {
                pp.spaceAfter = -(int) spaceAfterPercentage;
            }
            else
            {
                pp.spaceAfter = 0;
            }

            // With first/last spacing off, only the first paragraph loses space before and only
            // the last loses space after; a lone paragraph loses only space before.
            if (spcFirstLastPara == false)
            {
                if (currentParaIndex == 0)
                {
                    pp.spaceBefore = 0;
                }
                else if (currentParaIndex == numParas - 1)
                {
                    pp.spaceAfter = 0;
                }
            }

        }

        Log.logPrintf(2, ">Para [startPara]\n");
        Log.shiftIndent(2, 4);
        // Log indent is shifted before paragraphStart so its log lines nest under this paragraph.
        cb.paragraphStart(pp);
        Log.logPrintf(2, "Start Paragraph\n");
    }
}
