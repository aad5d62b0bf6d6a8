package com.syvinex.zmps.conversion;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * This class handles a single page of output to the final formatted stream.
 */
public class PageOutputStream
{
    FileOutputStream fileOut = null;
    
    /**
     * This is the actual name of the file, if specified in the task list
     */
    public String fileName="";
    
    /**
     * This is the number of the page we're working with
     */
    private int pageNumber=0;
    
    /**
     * A page number of zero or below leaves pageNumber at 0, which makes PageStart derive the
     * number from the layout's page count.
     */
    public PageOutputStream (String outFile, int pageNum)
    {
        fileName = outFile;
        if (pageNum > 0)
            pageNumber = pageNum;
    }
    
    /**
     * Builds the page file name from fName and opens it. Example: "out/doc.pdf" with page 2 gives
     * "out/doc_2.pdf"; an svg name "out/a.svg" with page 2 gives "out/page.002.svg". A null or
     * empty fName yields just the number, with no extension.
     */
    public void PageStart (IPageLayout page, String fName)
    {
        String fExt = null;
        StringBuffer sb = new StringBuffer();
        int dIndex = 0;
        int eIndex = 0;
        int digitalCount = 0;
        
        if (fName != null && fName.length() > 0)
        {
            dIndex = fName.lastIndexOf(File.separatorChar);
            eIndex = fName.lastIndexOf('.');
            // Any name containing "svg" anywhere, not just in the extension, takes this branch and
            // drops the original base name.
            if(fName.contains("svg"))
            {
                
                // The dot must follow the last separator, so a dot in a directory name is not
                // taken as an extension.
                if (eIndex > dIndex) //If the dot is present, grab that extension.
                {
                    fExt = fName.substring(eIndex);
                    if (dIndex >= 0) //Grab the path, if present
                    {
                        sb.append(fName.substring(0, dIndex));
                        sb.append(File.separatorChar);
                    }
                }
                
                sb.append("page"); //Dispense with the original file name
                sb.append('.');
                // Svg page numbers are zero padded to three digits; digitalCount stays 0 for other
                // names, so no padding is applied.
                digitalCount = 3;
            }
            else
            {
                if (eIndex > dIndex) //If the dot is present, grab that extension.
                {
                    fExt = fName.substring(eIndex);
                    sb.append(fName.substring(0, eIndex)); //Only store part of the filename
                }
                else
                {
                    sb.append(fName);
                }
                sb.append('_');
            }
        }
        
        boolean usePageLayout = true;
        // An explicit page number from the constructor wins; otherwise the next page after the
        // layout's count is used.
        if (pageNumber != 0)
        {
            if (digitalCount > 0)
                sb.append(paddingZero(pageNumber, digitalCount));
            else
                sb.append(pageNumber);
            usePageLayout = false;
        }
        else
        {
            if (digitalCount > 0)
                sb.append(paddingZero(page.getPageCount()+1, digitalCount));
            else
                sb.append(page.getPageCount() + 1);                    
        }
        
        if (fExt != null){
            sb.append(fExt);
        }
        
        fileName = sb.toString();
        
        try 
        {
            File file = new File(fileName);
            File parentDir = file.getParentFile();
            if (parentDir != null)
                parentDir.mkdirs();
            fileOut = new FileOutputStream(fileName);
        } 
        catch (Throwable t) 
        {
            // A ConversionException is rethrown unchanged so it is not wrapped twice.
            if(t instanceof ConversionException)
            {
                throw (ConversionException)t;
            }
            // In case of an an exception, we need to propogate it further, however it 
            // is definitely better if we also populate its cause, and that would help us
            // to identify exceptions that we actually know how to handle or convert properly
            ConversionException ce = new ConversionException(t.toString());
            // initCause can throw if a cause is already set; the exception is thrown either way,
            // with the failure logged.
            try
            {
                ce.initCause(t);

                throw ce;                
            }
            catch(Throwable ex)
            {
                Log.logPrintf(1, "Failed to attach a cause: "+t.toString());
                throw ce;
            }
        }
        
        // Record the derived number only after the file opened, so pageEnd reports the same number
        // used in the name.
        if (usePageLayout)
            pageNumber = page.getPageCount()+1;
    }
    
    /**
     * 
     * @param pagenum
     * @param zerocount - the minimum number of digits, padded with leading zeros. 2 means 01, 3 means 001
     * @return the padded page number
     */
    private String paddingZero(int pagenum, int zerocount)
    {
        StringBuffer rval = new StringBuffer(Integer.toString(pagenum));
        
        int count = zerocount - rval.length();
        
        for (int i=0; i<count; i++)
            rval.insert(0,"0");
        
        return rval.toString();
    }
    
    /**
     * Closes the page file and notifies the callback only if a file was open; a second call does
     * nothing. A close failure is ignored and the callback still runs.
     */
    public void pageEnd()
    {
        if (fileOut != null)
        {
            try {
                fileOut.close();
                fileOut = null;
            }catch (IOException e) {}
            
            if (DOSettings.callbacks != null)
                DOSettings.callbacks.onPageFinished(pageNumber, fileName);
        }
    }
    
    /**
     * Wraps this page's file stream in a buffered PrintStream.
     * @return PrintStream
     */
    public PrintStream realPrintStream()
    {
        // Each call wraps fileOut in a new 50000 byte buffer, so output written to it must be
        // flushed before pageEnd closes the underlying file.
        PrintStream printStreamOut = new PrintStream ( new BufferedOutputStream(fileOut, 50000));
        return printStreamOut;
    }
    
    public String getFileName()
    {
        return fileName;
    }
    
    public FileOutputStream getFileOut()
    {
        return fileOut;
    }
}
