/*
 * Collects a document's section properties and turns each one into page layout and header/footer
 * output. parse feeds SAX events to startElement and endElement. These record every section
 * properties element in document order, along with how many top-level body paragraphs came before
 * it. During conversion, sectionStart closes the previous section through sectionEnd, builds a
 * PageLayout from the next recorded entry, hands it to the ContentBuffer and parses that section's
 * header and footer parts into story slots. sectionEnd flushes notes and open frames and, in
 * comment mode 1, may add a comment page. sectionNumber ties both phases together, so the list
 * must be filled before sectionStart looks an entry up.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTBottomPageBorder;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColumn;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTHdrFtrRef;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPageBorder;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTPageBorders;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTRPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSectPr;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTTopPageBorder;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STLineNumberRestart;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTextDirection;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.BorderProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.parser.Watermark;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the section state that persists across sections: two parallel lists filled while parsing,
 * the index of the section being output, and header/footer slots that carry over from one section
 * to the next.
 */
public class SectionListener extends BaseListener
           {
           private ContentBuffer                                cb;
           private boolean                                      inSectPr = false;
           /**
            * Section properties in document order, one per section, indexed by sectionNumber; once
            * body has ended the list holds at least one entry.
            */
           private List<CTSectPr>                               sectPRs = new ArrayList<CTSectPr>();
           /**
            * Index of the section being output. It is advanced at the end of each sectionEnd that
            * is not skipped and is used to index sectPRs and sectParaCounts.
            */
           private int                                          sectionNumber = 0;
           /**
            * Set once a section's stories have been started and cleared by sectionEnd, so
            * sectionEnd does nothing when no section is open, as on the first sectionStart call.
            */
           private boolean                                      sectionStarted = false;
           /**
            * Kept across sections, so a section that references no part for a slot reuses the
            * previous section's part, subject to the title-page and even/odd rules applied at the
            * top of storiesStart.
            */
           private IOpcPart[]                                   storyParts = new IOpcPart[6];   // Array of headers/footers

           /**
            * Parallel to sectPRs: entry n is the number of direct-child body paragraphs that ended
            * before section n's properties closed; isLastPara compares against it.
            */
           private List<Integer>                                sectParaCounts = new ArrayList<Integer>();
           /**
            * Running tally for the section being collected; reset to zero at each sectPr end.
            */
           private int                                          sectBodyParaCount = 0;
           /**
            * Body paragraphs emitted so far in the output section; reset by sectionStart and
            * advanced by incrCurSectBodyParaCount.
            */
           private int                                          curSectBodyParaCount;
  
           public SectionListener(Docx2PS parent)
                 {
                 super(parent);
                 // Shared buffer that receives section starts, story brackets and section ends.
                 this.cb = docx2PS.getContentBuffer();
                 for (int i = 0; i < storyParts.length; i++)
                     storyParts[i] = null;
                 }
  
           @Override
           public void endElement(SAXContentHandler sch)
                 {
                 // Called for all end elements, before being dispatched for processing by our ancestor
                 SAXContentHandler.EHTracker   ehTracker     = sch.getAncestor(0);

                 switch (ehTracker.elementId.ordinal())
                       {
                         case ElementNames.ID_body:
                              // Only a body with no sectPr anywhere reaches here with an empty
                              // list. The empty entry guarantees later code at least one section,
                              // and getPageLayout falls back to its defaults for every setting the
                              // entry lacks.
                              if (sectPRs.isEmpty())     // Ended without any sectPr
                                 {
                                 CTSectPr    sectPr = new CTSectPr(ehTracker.namespaceId,ElementNames.fromInt(2213));  // Contains no object
                                 sectPRs.add(sectPr);
                                 // Counts every top-level paragraph in the document and keeps the
                                 // two lists in step.
                                 sectParaCounts.add(new Integer(sectBodyParaCount));
                                 }
                              break;
                              
                         case ElementNames.ID_p:                     // Check if this paragraph is in the body of the section
                              {
                              // Ancestor 1 is the element enclosing this paragraph. Only
                              // paragraphs sitting directly in body are counted, so paragraphs
                              // inside tables or other containers are left out.
                              SAXContentHandler.EHTracker   ehTrackerParent = sch.getAncestor(1);
                              if (ehTrackerParent.elementId.ordinal() == ElementNames.ID_body)
                                 sectBodyParaCount++;
                              break;
                              }
                              
                         case ElementNames.ID_sectPr:
                              ehTracker.elementHandler.claim();      // Tell parent that we claim this this end element

                              // Both lists are appended together so their indexes stay aligned; a
                              // handler of another type is claimed but not recorded.
                              if (ehTracker.elementHandler instanceof CTSectPr)
                                 {
                                 sectPRs.add((CTSectPr)ehTracker.elementHandler);
                                 sectParaCounts.add(new Integer(sectBodyParaCount));
                                 }
                              
                              inSectPr = false;
                              // A sectPr nested in a paragraph ends before that paragraph does.
                              // The paragraph carrying the break is therefore tallied toward the
                              // next section's count rather than this one.
                              sectBodyParaCount = 0;
                              break;


                         case ElementNames.ID_document:
                              // Stops further event delivery to this listener once the whole
                              // document has been seen.
                              sch.unsetListener(this);
                              ehTracker.elementHandler.claim();          // Tell parent that we claim this this end element
                              break;

                       }
                 return;
                 }
                 
           /**
            * The top and bottom border types are cast to the general page border and delegated.
            * For a null argument, the overload chosen follows the static type of the expression
            * passed in.
            */
           @SuppressWarnings("deprecation")
           private BorderProperties getBorderProperties(CTBottomPageBorder bpb)
                 {
                 BorderProperties border = getBorderProperties((CTPageBorder)bpb);
                 return(border);
                 }
                 
           @SuppressWarnings({ "null", "deprecation" })
           private BorderProperties getBorderProperties(CTPageBorder pgb)
                 {
                 // A null border yields a BorderProperties with its default values, so callers can
                 // copy the result unconditionally.
                 BorderProperties    border = new BorderProperties();

                 if (pgb != null)
                    {
                    if (pgb.color != null)
                       {
                       border.rgb = pgb.color.getInt();
                       // Negative colour values from getInt are clamped to 0.
                       if (border.rgb < 0)
                          border.rgb = 0;
                       }
                    // Spacing arrives in points and is multiplied by 20 to give twips, for example
                    // a space of 4 becomes 80.
                    if (pgb.space != null)
                       border.space = pgb.space.intValue() * 20;    // Points to TWIP
                    if (pgb.sz != null)
                       border.width = pgb.sz.intValue();            // Eighths of Points
                    if (pgb.shadow != null)
                       border.shadowed = pgb.shadow.booleanValue();
                    if (pgb.val != null)
                       {
                       // Both the raw style name and its parsed type code are kept.
                       border.name = pgb.val.value();
                       border.type = ST_Parsers.getValue(pgb.val);
                       }

                    }

                 return(border);
                 }
                 
           @SuppressWarnings("deprecation")
           private BorderProperties getBorderProperties(CTTopPageBorder tpb)
                 {
                 BorderProperties border = getBorderProperties((CTPageBorder)tpb);
                 return(border);
                 }
                 
           /**
            * Builds a PageLayout from one section's properties and fills many omitted settings
            * with fixed defaults, so even an empty CTSectPr produces a usable layout.
            */
           private PageLayout getPageLayout(CTSectPr sectPr)
                 {
                 // Height is passed before width. The default is 15840 by 12240 twips, which is 11
                 // by 8.5 inches at 1440 twips per inch; if either dimension is missing, the whole
                 // default is used.
                 PageLayout    pl;

                 // Ascertain the page parameters from the CTSectPr element.
                 if (sectPr.pgSz == null     ||
                     sectPr.pgSz.h == null   ||
                     sectPr.pgSz.w == null)
                    pl = new PageLayout(15840,12240); // Default    
                 else
                    pl = new PageLayout((int)sectPr.pgSz.h.getTWIP(), (int)sectPr.pgSz.w.getTWIP());
                    
                 BorderProperties    border;
                 CTPageBorders       cbs = sectPr.pgBorders;
                 
                 // Border sides: 0 = top, 1 = left, 2 = bottom, 3 = right
                 border = getBorderProperties(cbs == null ? null : cbs.top);
                 // Each side is copied even when absent, so a missing side gets default
                 // properties. border2top is set only when the side exists, from spacing already
                 // converted to twips.
                 pl.borders.copyBorderProperties(0, border);
                 if (cbs != null && cbs.top != null)
                    {
                    border = pl.borders.getBorderProperties(0);
                    pl.border2top = border.space;
                    }
                 
                 border = getBorderProperties(cbs == null ? null : cbs.left);
                 pl.borders.copyBorderProperties(1, border);
                 if (cbs != null && cbs.left != null)
                    {
                    border = pl.borders.getBorderProperties(1);
                    pl.border2left = border.space;
                    }
                 
                 border = getBorderProperties(cbs == null ? null : cbs.bottom);
                 pl.borders.copyBorderProperties(2, border);
                 if (cbs != null && cbs.bottom != null)
                    {
                    border = pl.borders.getBorderProperties(2);
                    pl.border2bottom = border.space;
                    }
                 
                 border = getBorderProperties(cbs == null ? null : cbs.right);
                 pl.borders.copyBorderProperties(3, border);
                 if (cbs != null && cbs.right != null)
                    {
                    border = pl.borders.getBorderProperties(3);
                                      pl.border2right = border.space;
                    }

                 // With borders present, pgbApplyTo is 3 unless a display value is given:
                 // ALL_PAGES maps to 0, FIRST_PAGE to 1 and NOT_FIRST_PAGE to 2. Without
                 // pgBorders, the layout's own values are left untouched.
                 if (cbs != null)
                    {                 
                    pl.pgbApplyTo = 3;
                    if (cbs.display != null)
                       switch (cbs.display)
                             {
                               case ALL_PAGES:
                                    pl.pgbApplyTo = 0;
                                    break;
                                
                               case FIRST_PAGE:
                                    pl.pgbApplyTo = 1;
                                    break;
                                
                               case NOT_FIRST_PAGE:
                                    pl.pgbApplyTo = 2;
                                    break;
                             }
                    // offsetFrom maps PAGE to 1 and TEXT to 0, and zOrder below maps BACK to 1 and
                    // FRONT to 0; an absent attribute leaves the layout value unchanged.
                    if (cbs.offsetFrom != null)
                       switch (cbs.offsetFrom)
                             {
                               case PAGE:
                                    pl.pgbOffsetFrom = 1;
                                    break;
                                    
                               case TEXT:
                                    pl.pgbOffsetFrom = 0;    // Must be != 1
                                    break;
                             }
                    if (cbs.zOrder != null)
                       switch (cbs.zOrder)
                             {
                               case BACK:
                                    pl.pgbPageDepth = 1;
                                    break;
                                    
                               case FRONT:
                                    pl.pgbPageDepth = 0;    // Must be != 1
                                    break;
                             }
                    }
                    
                  
                 // The section break kind is stored as the parser's numeric code.
                 if (sectPr.type != null && sectPr.type.val != null)
                    pl.breakCode   = ST_Parsers.getValue(sectPr.type.val) ;

                 // All four page margins are read from pgMar. The page-number start and format are
                 // read inside this branch too, so a section without pgMar keeps PageLayout's
                 // defaults for them.
                 if (sectPr.pgMar != null)
                    {
                    pl.setBottomMargin((int)sectPr.pgMar.bottom.getTWIP());
                    pl.setTopMargin((int)sectPr.pgMar.top.getTWIP());
                    pl.setLeftMargin((int)sectPr.pgMar.left.getTWIP());
                    pl.setRightMargin((int)sectPr.pgMar.right.getTWIP());
                    

                    if (sectPr.pgMar.gutter != null)
                       pl.gutter = (int)sectPr.pgMar.gutter.getTWIP();


                    if (sectPr.pgNumType != null)
                       {
                       if (sectPr.pgNumType.start != null)
                          pl.setSectionPgNumStartAt(sectPr.pgNumType.start.intValue());
                       if (sectPr.pgNumType.fmt != null)
                          pl.setSectionPgNumFmt(sectPr.pgNumType.fmt);
                       }
                       
                    if (sectPr.pgMar.header != null)
                       pl.setSecHeaderSpaceAbove((int)sectPr.pgMar.header.getTWIP());
                    if (sectPr.pgMar.footer != null)
                       pl.setSecFooterSpaceBelow((int)sectPr.pgMar.footer.getTWIP());

                    // Gutter position comes from the document settings rather than the section: 1
                    // when the gutter is at the top, otherwise 0.
                    pl.gutterPos = 0;    // Default
                    if (docx2PS.settingsListener.gutterAtTop)
                       pl.gutterPos = 1;
                                            
                    }
                  else
                    {
                    // Without pgMar, all four margins are 1440 twips (one inch) and the header and
                    // footer distances are 720 twips.
                    pl.setBottomMargin(1440);
                    pl.setTopMargin(1440);
                    pl.setLeftMargin(1440);
                    pl.setRightMargin(1440);
                    pl.setSecHeaderSpaceAbove(720);
                    pl.setSecFooterSpaceBelow(720);
                    }
                    
                 // A bidi element with no value, or with a null inner value, counts as on. An
                 // explicit false leaves the RTL flag unchanged rather than clearing it.
                 if (sectPr.bidi != null)
                    if (sectPr.bidi.val == null ||
                        sectPr.bidi.val.val == null ||
                        sectPr.bidi.val.val.booleanValue() == true)
                        pl.setSectionRtl(true);
                        
                 if (sectPr.rtlGutter != null && sectPr.rtlGutter.val != null)
                    pl.setRtlGutter(sectPr.rtlGutter.val.val);

                 // titlePg present without a value means a distinct first page; an explicit value
                 // overrides that.
                 if (sectPr.titlePg != null)
                    {
                    pl.fTitlePage = true;
                    if (sectPr.titlePg.val != null)
                       pl.fTitlePage = sectPr.titlePg.val.booleanValue();
                    }
                    
                 // The presence of lnNumType alone turns line numbering on. distance is read
                 // through getValue rather than getTWIP. restart maps NEW_PAGE, NEW_SECTION and
                 // CONTINUOUS to 0, 1 and 2.
                 if (sectPr.lnNumType != null)
                    {
                    pl.lineNumbering = true;
                    
                    if (sectPr.lnNumType.countBy != null)
                       pl.lnTypeCountBy = sectPr.lnNumType.countBy.intValue();

                    if (sectPr.lnNumType.distance != null)
                       pl.lnDistFromText = (int)sectPr.lnNumType.distance.getValue();

                    if (sectPr.lnNumType.start != null)
                       pl.lineNumStartsAt = sectPr.lnNumType.start.intValue();
                       
                    if (sectPr.lnNumType.restart != null)
                       {
                       if (sectPr.lnNumType.restart == STLineNumberRestart.NEW_PAGE)
                          pl.lineNumRestart = 0;
                       if (sectPr.lnNumType.restart == STLineNumberRestart.NEW_SECTION)
                          pl.lineNumRestart = 1;
                       if (sectPr.lnNumType.restart == STLineNumberRestart.CONTINUOUS)
                          pl.lineNumRestart = 2;
                       }
                    }
                   
                 // Construct column layout for section
                 pl.columnSeparation = 720;
                 // Column defaults are one evenly spaced column with 720 twips between columns.
                 // col records how many array slots are filled from explicit column definitions,
                 // starting at 0.
                 pl.fEvenlySpaced    = true;
                 pl.numColumns       = 1;
                 int     col = 0;
                 
                 if (sectPr.cols != null)
                    {
                    if (sectPr.cols.equalWidth != null)
                       pl.fEvenlySpaced = sectPr.cols.equalWidth.booleanValue();

                    if (sectPr.cols.sep != null)
                       pl.lineBetween = sectPr.cols.sep.booleanValue();

                    // Evenly spaced columns take their count and shared spacing from cols. col
                    // stays 0, so the loop below fills every array slot with that spacing and a
                    // width of 720.
                    if (pl.fEvenlySpaced)
                       {
                       pl.numColumns = 1;
                       if (sectPr.cols.num != null)
                          pl.numColumns =  sectPr.cols.num.intValue();

                       if (sectPr.cols.space != null)
                          pl.columnSeparation = (int)sectPr.cols.space.getTWIP();
                       }
                    else if (sectPr.cols.col == null)
                       pl.numColumns = 0;
                    else
                       {
                       // Explicit columns are capped at the shorter of the two arrays, and extra
                       // definitions are dropped. A column without its own spacing uses
                       // columnSeparation, which is still 720 here because cols.space is read only
                       // for even columns; a missing width becomes 720.
                       pl.numColumns = Math.min(sectPr.cols.col.size(),
                                                Math.min(pl.columnSeparationArray.length, pl.columnWidthArray.length));
  
                       for (col = 0; col < pl.numColumns; col++)
                           {
                           CTColumn coldef = sectPr.cols.col.get(col);
                           pl.columnSeparationArray[col] = coldef.space == null ? pl.columnSeparation : (int)coldef.space.getTWIP();
                           pl.columnWidthArray[col]      = coldef.w     == null ? 720                  : (int)coldef.w.getTWIP();
                           }
  
                       }
                    }
  
                 // Fills the remaining slots with defaults. For example, with three explicit
                 // columns, slots 3 onward get columnSeparation and a width of 720.
                 for (int i = col; i < pl.columnWidthArray.length; i++)
                     {
                     pl.columnSeparationArray[i] = pl.columnSeparation;
                     pl.columnWidthArray[i]      = 720;
                     }
                    
                 if (sectPr.docGrid != null)
                    {
                    if (sectPr.docGrid.linePitch != null)
                       pl.linePitch = sectPr.docGrid.linePitch.intValue();
  
                    if (sectPr.docGrid.type != null)
                       {
                       // Grid type is mapped by ordinal: 1 becomes 2, 2 becomes 1, and 3 becomes
                       // 3, or 1 when a line pitch is given. Every other ordinal is stored
                       // unchanged.
                       switch (sectPr.docGrid.type.ordinal())
                              {
                                case 1:
                                     pl.grid = 2;
                                     break;

                                case 2:
                                     pl.grid = 1;
                                     break;
                                     
                                case 3:
                                     pl.grid = 3;
                                     if (sectPr.docGrid.linePitch != null)
                                        pl.grid = 1;
                                     // Ordinal 3 always turns on snapping to characters, whichever
                                     // grid value it ends with, so the char pitch below includes
                                     // the Normal font size for it.
                                     pl.setSnapToChar(true);
                                     break;
                                     
                                default:
                                     pl.grid = sectPr.docGrid.type.ordinal();
                                     break;
                              }
                       }
  
                    if (sectPr.docGrid.charSpace != null)
                       {
                       // charSpace is kept raw and is also converted into a character pitch below.
                       pl.charSpace = sectPr.docGrid.charSpace.intValue();
                       
                       // Get the value for Normal paragraph style
                       CTStyle normalStyle = docx2PS.getStyleByName("paragraph", "Normal");
                       // The font size comes from the document default run properties, replaced by
                       // the Normal paragraph style's run properties when those carry a size or a
                       // complex-script size.
                       CTRPr   rPr         = docx2PS.getRPr();
                       if (normalStyle               != null &&
                           normalStyle.rPr           != null &&
                          (normalStyle.rPr.sz        != null ||
                           normalStyle.rPr.szCs      != null))
                          rPr = normalStyle.rPr;
  
                       // The plain size takes precedence over the complex-script size.
                       String val = null;
                       if (rPr != null)
                          {
                          if (rPr.sz != null)
                             val = rPr.sz.val;
                          else if (rPr.szCs != null)
                             val = rPr.szCs.val;
                          }
  
                       float normalPointSize = 0f;
                       if (rPr != null && val != null)
                          {
                          // The point value from Measurement is halved because these size
                          // attributes count half-points; with no size found, normalPointSize
                          // stays 0.
                          Measurement m = new Measurement(val, 12700L);
                          normalPointSize = m.getPT()/2f;
                          }

                       // charSpace is treated as 4096ths of a point, so 2048 gives 0.5. With
                       // snapping and a Normal size of 10.5 points, the pitch is (10.5 + 0.5) * 20
                       // = 220 twips; without snapping only the delta is used, giving 10 twips.
                       float deltaPitch = pl.charSpace / 4096f;
                       if (pl.grid == 3 || pl.isSnapToChar())
                          {
                          if (normalPointSize > 0)
                             pl.setCharPitch((normalPointSize+deltaPitch) * 20f);
                          else   // No Normal point size found
                             pl.setCharPitch(deltaPitch * 20f);
                          }
                       else
                          pl.setCharPitch(deltaPitch * 20f);

                       }
                    }

                 // Only the two top-to-bottom, right-to-left directions set text flow to 1; other
                 // directions leave it as it is.
                 if (sectPr.textDirection  != null &&
                    (sectPr.textDirection.val == STTextDirection.TB_RL || sectPr.textDirection.val == STTextDirection.TB_RL_V))
                    pl.setTextFlow(1);
                    

                 return(pl);
                 }
           
           /**
            * Returns the live list, not a copy, so callers see entries added while parsing
            * continues.
            */
           public List<CTSectPr> getSectPrList()
                 {
                 return(sectPRs);
                 }
           
           int getCurrentSectionNumber()
               {
               return(sectionNumber);
               }
                   
           /**
            * Runs a SAX parse of the part with this object as child listener, which fills sectPRs
            * and sectParaCounts; unsupported elements are ignored. It must finish before
            * sectionStart looks entries up by index.
            */
           public ISAXEventListener parse(IOpcPart part)
                 {
                 // The part name is logged with an extra newline appended to it.
                 Log.logPrintf(2, "Opening part \"%s\"\n", part.getName() + "\n");
                 SAXContentHandler saxHandler = new SAXContentHandler();
                 saxHandler.enableUnsupportedIgnore();
                 saxHandler.setChildListener(this);

                 saxHandler.parse(part);
                 return(this);
                 }
                 
           /**
            * Closes the section that sectionStart last opened. It dispatches the section's notes,
            * flushes the pending paragraph and any open frame, ends the section in the
            * ContentBuffer, may emit a comment page as a separate section, and finally advances
            * sectionNumber.
            */
           public void sectionEnd(SAXContentHandler sch)
                 throws ParseException
                 {
                 if (!sectionStarted)                   // Must defer this endnote dispatch until we know
                    return;                             //  that a section start has been pending.
                 
                 int     numSections = sectPRs.size();
                 boolean pending = false;              // If the dispatch of the notes appended the endnotes to the
                 // Endnotes go first because whether they were appended to the main document
                 // decides how footnotes are dispatched. Each kind is gated by showNotes for this
                 // section against the total section count.
                 if (docx2PS.endNotesListener.showNotes(sectionNumber,(numSections)))
                    pending = docx2PS.endNotesListener.dispatchNotes(pending);   //  main document, then the dispatch of the footnotes on pg 1 must
                 if (docx2PS.footNotesListener.showNotes(sectionNumber,(numSections)))
                    docx2PS.footNotesListener.dispatchNotes(pending);                 //  append these as well.
 
                 // Cleared here, so a second call before the next sectionStart returns at once.
                 sectionStarted = false;
                 
                 int  sections = sectPRs.size();
             
                /*
                 * if commentmode is 1 and this section has comments, mark comments as pending;
                 * otherwise switch comment mode to 2.
                 */
                 boolean bLastpagecomment=false;
                 
                 // In comment mode 1, a section with comments marks them pending, and
                 // bLastpagecomment records whether the page after the current page count
                 // completes the page selection. Otherwise the global mode becomes 2, and the
                 // comment branch below is skipped for this and later sections while it stays 2.
                 if(DOSettings.getCommentMode() == 1 && docx2PS.commentsListener.curSectState()){                    
                 	PageLayout.setcommentsPending(true);
                 	PageLayout.commentsPresent=true;
					bLastpagecomment=PageSelection.allDone(docx2PS.docLayout.page.pageCount+1);
                 }else{
                	 DOSettings.setCommentMode(2);
                 }
                  

                 // Clear out floorChars and force last paragraph mark to be processed.
                 // Note that paraEnd must be called at the end of all paragraphs in a
                 // section.
                 docx2PS.dispatcher.paragraphEnd(null, null);
  
                 // Close any open frame (this to flush out any completed frames)
                 ParagraphProperties.endFrame(docx2PS);
  
                 // The remainder of the epilogue of a section is moved into the 
                 // ContentBuffer class where all section data is buffered until
                 // the buffer contents are fully known.  At that time, ContentBuffer
                 // will format the section.
                 cb.sectionEnd(sections, sectionNumber);
                 
                 
                /*
                 * if commentmode is 1, get the section for this comment and set the page layout for comment
                 * page.
                 */
                 if (DOSettings.getCommentMode() == 1 &&
                     (sectionNumber + 1 == sections || bLastpagecomment) &&
                     docx2PS.commentsListener.curSectState()){
                     // The comment page is emitted after the last section, or earlier when the
                     // selected pages end here. It reuses the section's page size with one-inch
                     // margins and a page-relative border offset, and runs after the flush and the
                     // first cb.sectionEnd so the section's own content is complete first.
                     CTSectPr    sectPr = sectPRs.get(sectionNumber);
                     PageLayout  pl  = getPageLayout(sectPr);
                     PageLayout  newPage = new PageLayout(pl.Height, pl.Width);

                     newPage.setCommentPage(true);
                     newPage.setLeftMargin(1440);                 
                     newPage.setRightMargin(1440);
                     newPage.setBottomMargin(1440);
                     newPage.setTopMargin(1440);
                     newPage.pgbOffsetFrom = 1; 
                                      
                     // The argument order here (sections, sectionNumber) matches the
                     // call in sectionStart.
                     cb.sectionStart(newPage, sections, sectionNumber, null, false);
                     if (docx2PS.commentsListener.showNotes(sectionNumber,(numSections))){
                     	docx2PS.commentsListener.dispatchComments();
                     }
					
					 // Comments are no longer pending once their page has been written.
					 PageLayout.setcommentsPending(false);
					 // The remainder of the epilogue of a section is moved into the 
		                 // ContentBuffer class where all section data is buffered until
		                 // the buffer contents are fully known.  At that time, ContentBuffer
		                 // will format the section.
		                 cb.sectionEnd(sections, sectionNumber);

                 }
                 
                 // Advanced only after all output for the section, so the comment branch above
                 // indexes the section just ended.
                 sectionNumber++;
		       
                 return;
                 }

           /**
            * Opens the next section by ending the previous one. If an entry exists for
            * sectionNumber, it applies the entry's note properties, builds and starts its layout,
            * and parses its stories. Past the end of the list nothing is started, and
            * sectionStarted stays false.
            */
           public void sectionStart(SAXContentHandler sch, boolean pending)
                  throws ParseException
                  {
                  // The emitted-paragraph count restarts for the section about to open.
                  curSectBodyParaCount = 0;
                  // On the first call nothing is open, so this does nothing. On later calls it
                  // closes the previous section and increments sectionNumber, which is why the
                  // lookup below reads the next entry.
                  sectionEnd(sch);                        // Dispatch endnotes, etc

                  // Retrieve the page parameters from the section
                  int             sections = sectPRs.size();

                  if (sectionNumber < sections)
                     {
                     CTSectPr    sectPr = sectPRs.get(sectionNumber);
                     
                     // Each section's note properties replace those of the section before it.
                     docx2PS.endNotesListener.setEndNoteProps(sectPr.endnotePr);
                     docx2PS.footNotesListener.setFootNoteProps(sectPr.footnotePr);
  
  
                     // Ascertain the page parameters from the CTSectPr element.
                     PageLayout    pl;
                     pl  = getPageLayout(sectPr);
                     // The section must be started in the buffer before storiesStart, which
                     // brackets each story with sectionStoryStart and sectionStoryEnd on the same
                     // buffer.
                     cb.sectionStart(pl, sections, sectionNumber, null, pending);
                     
                     try
                        {
                        storiesStart(sch, sectPr);                        // Initiate parsing of headers/footers and watermark
                        // Set only after every story is parsed; if storiesStart throws, the next
                        // sectionEnd does nothing.
                        sectionStarted = true;
                        } 
                      catch (IOException ex)
                        {
                        // I/O and SAX failures are logged and rethrown wrapped in
                        // ConversionException with the original cause kept.
                        String msg = "IOException in storiesStart()  Msg=\"" + ex.getMessage() + "\"";
                        Log.logPrintf(2, msg + "\n");
                        throw new ConversionException(msg, ex);
                        }
                      catch (org.xml.sax.SAXException ex)
                        {
                        String msg = "SAXException in storiesStart()  Msg=\"" + ex.getMessage() + "\"";
                        Log.logPrintf(2, msg + "\n");
                        throw new ConversionException(msg, ex);
                        }
                     }

  
                  // check the disablebackground with the presence of the page background 
                  if(DOSettings.printpagebackground && docx2PS.settingsListener.displayBackgroundShape==false)
                     DOSettings.printpagebackground = false;
                  }

        @Override
        public void startElement(SAXContentHandler sch)
              {
              // Called for all start elements, before being dispatched for processing
              SAXContentHandler.EHTracker   ehTracker = sch.getAncestor(0);

              switch (ehTracker.elementId.ordinal())
                    {
                      case ElementNames.ID_sectPr:
                           inSectPr = true;
                           break;

                      case ElementNames.ID_document:
                           // Since we want to detect but not interrupt the linear flow
                           // of events, we count on the following ordered delivery:
                           //
                           //      When pushing a new element, the registered set of
                           //      listeners is consulted *before* the stack depth is
                           //      incremented.  This provides an opportunity to add a
                           //      listener on the current ancestor's behalf and forward
                           //      the stimulus.
                           //
                           //      When popping an element (for end element processing) the
                           //      stack depth is decremented before the listener set is
                           //      consulted.
                           //
                           sch.setListenerEndElement(this, 35, null);
                           // Registers this listener for later end and start events; the element
                           // id passed here is the same one used for the empty CTSectPr created at
                           // body end.
                           sch.setListenerStartElement(this, 35, ElementNames.fromInt(2213));
                           break;
                    }
              return;
              }
              
           /**
            * Resolves the section's header and footer references into the six story slots, then
            * parses each filled slot as its own story in the ContentBuffer. When watermarks are
            * enabled, it also adds watermark-only stories for empty header slots.
            */
           private void storiesStart(SAXContentHandler sch, CTSectPr sectPr)
                   throws IOException, org.xml.sax.SAXException
                   {
                   // titlePg defaults to on when the element is present without a value.
                   boolean titlePg = false;
                   boolean haveEvenFooter = false;
                   boolean haveEvenHeader = false;

                   // Story slots: 0 = even header, 1 = odd header, 2 = even footer,
                   // 3 = odd footer, 4 = first page header, 5 = first page footer
                   if (sectPr.titlePg != null)
                      titlePg = ST_OnOff.booleanValue(sectPr.titlePg.val, true);
                   
                   // Without a distinct title page, the first-page slots are cleared so an
                   // inherited first-page header or footer is dropped; a default header reference
                   // below then refills slot 4.
                   if (!titlePg)
                      {
                      storyParts[4]  = null;
                      storyParts[5] = null;
                      }
                      
                   // Without separate even and odd headers, even pages reuse the odd slots carried
                   // over from the previous section.
                   if (!docx2PS.settingsListener.evenAndOddHeaders)
                      {
                      storyParts[0]  = storyParts[1];
                      storyParts[2]  = storyParts[3];
                      }
                      
                   if (sectPr.egHdrFtrReferences != null)
                      {
                      for (int i=0; i < sectPr.egHdrFtrReferences.size(); i++)
                          {
                          CTHdrFtrRef hdrFtrRef = sectPr.egHdrFtrReferences.get(i);
                          // Relationship ids are resolved against the part currently being parsed.
                          IOpcPart    currentPart = sch.getPart();
                          IOpcPart    storyPart   = currentPart.getRelatedPart(new OpcRelationshipId(hdrFtrRef.id));
                          
                          switch (hdrFtrRef.getElementId().ordinal())
                                {
                                  default:
                                       break;
                                  
                                  case ElementNames.ID_headerReference:
                                       switch (hdrFtrRef.type)
                                             {
                                               default:           // Header Odd and/or notitlepg
                                                    // A default header fills the odd slot. Without
                                                    // even/odd headers and before any even header, it
                                                    // also fills the even slot. It becomes the
                                                    // first-page header when the title page is off and
                                                    // no first-page reference has already filled slot 4.
                                                    if (!haveEvenHeader && !docx2PS.settingsListener.evenAndOddHeaders)
                                                       storyParts[0]  = storyPart;        // Even pgs use this when no even one specified yet
                                                    storyParts[1]  = storyPart;
                                                    if (storyParts[4] == null && !titlePg)
                                                       storyParts[4] = storyPart;    // If no first page header exists and not titlepg, then first pg uses odd
                                                    break;
                                               
                                               case EVEN:         // Header Even specified
                                                    // With even/odd headers off, an even header
                                                    // reference copies the first-page slot when the
                                                    // section has no type element, or the odd slot
                                                    // otherwise; only with even/odd headers on is the
                                                    // referenced part used. A non-null result stops
                                                    // later default headers from overwriting slot 0.
                                                    if (sectPr.type == null && !docx2PS.settingsListener.evenAndOddHeaders)
                                                       storyParts[0]  = storyParts[4];
                                                    else if (!docx2PS.settingsListener.evenAndOddHeaders)    // Not on evenheaders uses the odd def'n
                                                       storyParts[0]  = storyParts[1];
                                                    else
                                                       storyParts[0]  = storyPart;
                                                    if (storyParts[0] != null)
                                                       haveEvenHeader = true;
                                                    break;
                                                    
                                               case FIRST:        // Header First pg title
                                                    storyParts[4] = storyPart;
                                                    break;
                                             }
                                  
                                       break;

                                  case ElementNames.ID_footerReference:
                                       switch (hdrFtrRef.type)
                                             {
                                               default:           // Footer Odd and/or notitlepg
                                                    // A default footer mirrors the default header for
                                                    // slots 2 and 3 but never fills the first-page
                                                    // footer slot 5.
                                                    if (!haveEvenFooter && !docx2PS.settingsListener.evenAndOddHeaders)
                                                       storyParts[2]  = storyPart;        // Even pgs use this when no even one specified yet
                                                    storyParts[3]  = storyPart;
                                                    break;
                                               
                                               case EVEN:         // Footer Even specified
                                                    // With even/odd headers off, the even footer slot
                                                    // copies the odd footer instead of using the
                                                    // referenced part.
                                                    if (!docx2PS.settingsListener.evenAndOddHeaders)
                                                       storyParts[2]  = storyParts[3];
                                                    else
                                                       storyParts[2]  = storyPart;                                    
                                                    if (storyParts[2] != null)     //if first data is empty, this will be null
                                                       haveEvenFooter = true;
                                                    break;
                                                    
                                               case FIRST:        // Footer First pg title
                                                    storyParts[5] = storyPart;
                                                    break;
                                             }
                                  
                                       break;
                                }
                          }
                      }
                 
                 // Records which header slots were really parsed, for the watermark fallback
                 // below.
                 boolean haveOddHeader        = false;        // Ascertain if the listed header parts were really there
                 boolean hasEvenHeader        = false;
                 boolean haveFirstPageHeader  = false;                     
                 
                 // Parse the story parts, skipping any that are null (the start and end markers on
                 // the parser are hung at the top level and wouldn't do this for us).
                 for (int i = 0; i < storyParts.length; i++)
                     if (storyParts[i] != null)
                        {
                        if (i == 0)  hasEvenHeader = true;
                        if (i == 1)  haveOddHeader  = true;                       
                        if (i == 4) haveFirstPageHeader = true;
          
                        // Each story is bracketed by sectionStoryStart with its slot index and by
                        // sectionStoryEnd. The watermark is dispatched inside the bracket so it
                        // belongs to that story, footers included.
                        cb.sectionStoryStart(i);

                        // A new PartParser is created for each story.
                        PartParser   pp = new PartParser(docx2PS);
                        pp.parse(storyParts[i]);
    
                        if (DOSettings.isWaterMarkEnabled())
                           Watermark.dispatchWatermarks(true, cb, null);
    
                        sectionStoryEnd();
                        }
                        
                 if (DOSettings.isWaterMarkEnabled())            // Check if watermark must be dispatched for "empty" parts
                    {
                    // Fallback stories contain only the watermark. The first-page slot gets one
                    // only when the section has a title page.
                    if (!hasEvenHeader)
                       {
                       cb.sectionStoryStart(0);
                       Watermark.dispatchWatermarks(true, cb, null);
                       sectionStoryEnd();
                       }
                    if (!haveOddHeader)
                       {
                       cb.sectionStoryStart(1);
                       Watermark.dispatchWatermarks(true, cb, null);
                       sectionStoryEnd();
                       }
                    if (titlePg && !haveFirstPageHeader)
                       {
                       cb.sectionStoryStart(4);
                       Watermark.dispatchWatermarks(true, cb, null);
                       sectionStoryEnd();
                       }
                    }
                   return;
                   }
                   
           /**
            * Ends one header/footer story. It closes any open frame first so that frame's content
            * lands in this story, then tells the buffer the story is complete.
            */
           private void sectionStoryEnd()
                   {
                   // Close any open frame (this to flush out any completed frames)
                   ParagraphProperties.endFrame(docx2PS);
  
                   // The remainder of the epilogue of a section is moved into the 
                   // ContentBuffer class where all section data is buffered until
                   // the buffer contents are fully known.  At that time, ContentBuffer
                   // will format the section.
                   cb.sectionStoryEnd();
                   return;
                   }

        /**
         * Called once per emitted body paragraph; sectionStart resets the count.
         */
        public void incrCurSectBodyParaCount(){
            curSectBodyParaCount++;
        }
        
        /**
         * True only in the last section, when the emitted paragraph count equals the count
         * recorded for it while parsing; for example, a recorded 5 matches on the fifth paragraph.
         */
        public boolean isLastPara(){
            if (sectionNumber == (sectPRs.size()-1) &&      //last section only
                sectParaCounts!=null &&
                sectParaCounts.size()>=(sectionNumber)) {   //just to make sure all the sections are parsed properly
                int lastSectParaCount = (int)(sectParaCounts.get(sectionNumber));
                if (curSectBodyParaCount == lastSectParaCount){
                    return true;
                }
            }
            return false;
        }
           }
