/*
 * Base for one Excel conditional-format rule. It holds the target ranges parsed from sqref
 * strings, the rule object and a running minimum and maximum of the numeric cell values.
 * preProcess widens that minimum and maximum only for cells inside rangeList, and subclasses
 * supply process, setCellMembers and getColor. getx14ConditionalFormatting follows the rule's
 * extension id to the matching x14 formatting on the sheet, and stringTypeToInt turns value-type
 * text into the constants below.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTConditionalFormatting;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCell;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfRule;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCfvo;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;

import java.util.ArrayList;
import java.util.List;

public abstract class ConditionalFormat
{
    public List<ExcelRange>           rangeList;
    public CTCfRule                   rule;
    com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule x14Rule;

    /**
     * Value-type codes returned by stringTypeToInt; 0 is left for an absent or unrecognised type.
     */
    protected static final int               NUMBER = 1;
    protected static final int               PERCENT = NUMBER + 1;
    protected static final int               FORMULA = PERCENT + 1;
    protected static final int               PERCENTILE = FORMULA + 1;
    protected static final int               MAX = PERCENTILE + 1;
    protected static final int               MIN = MAX + 1;
    protected static final int               AUTOMAX = MIN + 1;
    protected static final int               AUTOMIN = AUTOMAX + 1;

    /**
     * These start at the opposite extremes so that the first parsed value replaces both.
     */
    protected double                  cellMinValue = Double.MAX_VALUE;
    /**
     * If no in-range cell ever parses as a number, both keep their start values, so the minimum
     * stays greater than the maximum.
     */
    protected double                  cellMaxValue = -Double.MAX_VALUE;

    protected CellProperties targetCell;

    public  XParseSheet sheet;

    /**
     * Always returns true. Only non-null values inside rangeList count, and text that still fails
     * to parse after stripping is skipped silently; for example, in-range values 3, "x" and 7 give
     * a minimum of 3 and a maximum of 7.
     */
    protected boolean preProcess (int row, int column, String cellValue)
    {
        boolean freturn=true;
        if (checkRange (column, row) && cellValue != null)
        {
            cellValue = sheet.stripNonNumeric(cellValue);

            try {
                double value = Double.parseDouble (cellValue);
                cellMinValue = Math.min (cellMinValue, value);
                cellMaxValue = Math.max (cellMaxValue, value);
            }
            catch (NumberFormatException e) {};
        }
        return freturn;
    }

    protected abstract boolean process (int row, int column, String cellValue);

    protected abstract boolean setCellMembers (int row, int column, CellProperties targetCell, CTCell ctCell);

    protected abstract int getColor() ;

    /**
     * Both helpers pass the column before the row, while preProcess and process take the row
     * first.
     */
    protected ExcelRange getCurrentRange (int myCol, int myRow)
    {
        ExcelRange rVal;
        rVal=ExcelRange.erGetCurrentRange (myCol, myRow, rangeList);
        return rVal;
    }

    protected boolean checkRange (int myCol, int myRow )
    {
        boolean rVal;
        rVal=ExcelRange.erCheckRange (myCol, myRow, rangeList);
        return rVal;
    }

    /**
     * A null sqRef leaves the current rangeList as it is instead of clearing it.
     */
    protected void defineRangeList ( List<String> sqRef)
    {
        if (sqRef==null)
            return;


        this.rangeList = createRangeList ( sqRef);

    }

    /**
     * Builds one ExcelRange per entry, in order; null input gives null and an empty list gives an
     * empty list.
     */
    protected List<ExcelRange> createRangeList ( List<String> sqRef)
    {
        List<ExcelRange> newList=null;
        int inc;

        if (sqRef==null)
            return null;

        newList = new ArrayList<ExcelRange>();
        // Add the new entries, one per range.
        for (inc = 0; inc < sqRef.size (); inc++)
        {
            String rangeText = sqRef.get (inc);
            ExcelRange range = new ExcelRange (rangeText);
            newList.add (range);
         }
        return newList;
    }

    /**
     * Returns -1 when there is no rule, otherwise the rule's priority.
     */
    protected int getPriority ()
    {
        int priority = -1;

        if (rule != null)
        {
            priority = rule.priority;
        }
        return priority;
    }
    /**
     * Returns 0 when the rule has no dxfId; unlike getPriority, this requires rule to be non-null.
     */
    public int getDxfid ()
    {
      int dxfid = 0;
      if (rule.dxfId != null)
      {
        dxfid = rule.dxfId.intValue();
      }
      return dxfid;
    }

    /*
     *
     * Obtain the x14 Conditional Formatting if it exists
     */
    protected Object  getx14ConditionalFormatting (String cellID, int row, int column)
    {
        // Works in two steps. It first takes the x14 id from the rule's extension list, then scans
        // the sheet's x14 formattings whose sqref covers this cell. It returns the data bar of the
        // rule with that id only when this object is an ECFDataBar, and null otherwise.
        String x14ID = "";
        CTConditionalFormatting getCF=null;
        // Find x14 value if it exists
        if (rule != null && rule.extLst != null)
        {
          CTExtensionList ctxList = rule.extLst;
          if (ctxList.ext != null)
          {
            List<CTExtension> cexList = ctxList.ext;
            for (int i = 0; i < cexList.size (); i++)
            {
              CTExtension ctX = cexList.get (i);
              if (ctX != null)
              {
                  ElementHandlerDefault any = ctX.any;
                  // Each non-null extension overwrites x14ID, so with several extensions only the
                  // last one's text is used.
                  x14ID = any.getCDATA();
              }
            }
          }
        }
        // An empty id means the rule has no extension link, so the sheet search is skipped and
        // null is returned.
        if (x14ID.length() > 0  && sheet.CTCFormattings!=null && sheet.CTCFormattings.conditionalFormatting!=null)
        {
            // Now find the x14 Conditional format.  Must be associated with the same cellID
            for (int i=0; i<sheet.CTCFormattings.conditionalFormatting.size(); i++)
            {
                String cellSqRef = "";
                List<ExcelRange> cellRange = null;
                CTConditionalFormatting ctCF = sheet.CTCFormattings.conditionalFormatting.get(i);
                // Get the sqref value from the x14Conditional Formatting
                if (ctCF.sqref != null)
                {
                    cellSqRef = ctCF.sqref.getCDATA ();
                }
                if (cellSqRef != null)
                {
                    // Create range list if it exists.
                    ArrayList<String> newList=new ArrayList<String>();
                    // The sqref can list several ranges separated by spaces, so "A1:A5 C1:C5"
                    // becomes two ExcelRange entries.
                    buildList(newList, cellSqRef);
                    cellRange = createRangeList ( newList);
                }
                // See if the current Cell is in the cell range of the conditional formatting.
                if (ExcelRange.erCheckRange (column, row, cellRange))
                {
                    // Should be only one.  If not need to check further
                    if (ctCF.cfRule != null)
                    {
                        // The first rule with a data bar and a matching id is returned at once,
                        // and later formattings are not examined.
                        for (int j=0; j< ctCF.cfRule.size(); j++)
                        {
                            com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfRule cfRule = ctCF.cfRule.get(j);
                            if (this instanceof ECFDataBar && cfRule.dataBar != null)
                            {
                                if (cfRule.id.contentEquals(x14ID))
                                {
                                    return cfRule.dataBar;
                                }
                            }
                        }
                    }
                }
             }
        }
        // getCF is never reassigned, so every path that reaches this line returns null.
        return getCF;
    }

    /**
     * Comparisons ignore case and "num" is accepted like "number". Because each test is a separate
     * if, the last match would win, but the strings are distinct, so at most one matches.
     */
    protected int stringTypeToInt (CTCfvo ctc)
    {
        int retVal=0;
        String sType ="";

        if (ctc.type!=null)
        {
            sType = ctc.type.value ();
        }
        if (sType.equalsIgnoreCase ("percent"))
            retVal=PERCENT;
        if (sType.equalsIgnoreCase ("percentile"))
            retVal=PERCENTILE;
        if (sType.equalsIgnoreCase ("number") || sType.equalsIgnoreCase ("num"))
            retVal=NUMBER;
        if (sType.equalsIgnoreCase ("formula"))
            retVal=FORMULA;
        if (sType.equalsIgnoreCase ("max"))
            retVal=MAX;
        if (sType.equalsIgnoreCase ("min"))
            retVal=MIN;
        if (sType.equalsIgnoreCase ("autoMax"))
            retVal=AUTOMAX;
        if (sType.equalsIgnoreCase ("autoMin"))
            retVal=AUTOMIN;
        return retVal;

    }

    /**
     * Applies the same mapping to the x14 cfvo type.
     */
    protected int stringTypeToInt (com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTCfvo ctc)
    {
        int retVal=0;
        String sType ="";

        if (ctc.type!=null)
        {
            sType = ctc.type.value ();
        }
        if (sType.equalsIgnoreCase ("percent"))
            retVal=PERCENT;
        if (sType.equalsIgnoreCase ("percentile"))
            retVal=PERCENTILE;
        if (sType.equalsIgnoreCase ("number") || sType.equalsIgnoreCase ("num"))
            retVal=NUMBER;
        if (sType.equalsIgnoreCase ("formula"))
            retVal=FORMULA;
        if (sType.equalsIgnoreCase ("max"))
            retVal=MAX;
        if (sType.equalsIgnoreCase ("min"))
            retVal=MIN;
        if (sType.equalsIgnoreCase ("autoMax"))
            retVal=AUTOMAX;
        if (sType.equalsIgnoreCase ("autoMin"))
            retVal=AUTOMIN;
        return retVal;

    }

    /**
     * Splits only on single spaces, so consecutive spaces add empty strings: "A1  B2" gives "A1",
     * "", "B2". A trailing space adds nothing, and a leading space adds an empty first entry.
     */
    private void buildList(ArrayList<String> list, String str)
    {
        int i,len=0;
        String workStr="";

        if (str!=null)
            len = str.length();

        for (i=0;i<len;i++){
            char ch = str.charAt(i);
            if (ch==' '){
                list.add(workStr);
                workStr="";
            }else {
                workStr = workStr + ch;
            }
        }

        if (workStr.length()>0){
            list.add(workStr);
        }

    }

}
