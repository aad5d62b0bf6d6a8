package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraphProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a data structure that is local to the PPTX parser. It
 * contains references to all runtime CT_TextParagraphProperties chunks
 * that are required to render the rich text associated with a shape 
 * 
 * This construct has a many-one (1..N) relationship with the current paragraph list
 *      i)   Many paragraphs may be of the same type with the same formatting properties - but not degenerate cases of those properties
 *      ii)  Some paragraphs may have the same formatting as their prototype - but this will still be saved.
 */
class ParagraphRuntimePropertiesList 
{

    CTTextParagraph           paragraph;
    ParagraphProps            paragraphProps;
    // This probably overkill - need only paragraphProps
    CTTextParagraphProperties currentParagraphProps;
    List                      paragraphPropertiesList = new ArrayList(10); // start with 10 - more as required

    //=============================================
    // Resolve current paragraph with its prototype
    //=============================================
    Object                    refParagraph;
    CTTextParagraphProperties refParagraphProps;
    ParagraphProps            refParagraphPropsOne;
    
    ParagraphRuntimePropertiesList(List<CTTextParagraph> paragraphList, List refParagraphList)
    {
        // Without a prototype the paragraphs serve as their own reference
        if (refParagraphList == null) refParagraphList = paragraphList;
        
        // When the prototype list has a different length, index pairing would be meaningless, so
        // the paragraphs fall back to being their own reference.
        if ((paragraphList != null) && (refParagraphList != null) && 
            (paragraphList.size() != refParagraphList.size())) 
                refParagraphList = paragraphList;
        
        if ((paragraphList != null) && (refParagraphList != null) && 
                (paragraphList.size() == refParagraphList.size())) {
            
            // One ParagraphProps is added per index, so the result lines up with paragraphList by
            // position when the lists are non-null.
            for (int i=0; i<paragraphList.size(); ++i) {

                paragraph = paragraphList.get(i);  // List of paragraphs with properties
                refParagraph  = refParagraphList.get(i); // Reference paragraphs

                // currentParagraphProps is reset per iteration, so a paragraph without pPr (or
                // a null paragraph) carries no properties of its own.
                currentParagraphProps = null;
                if (paragraph!= null) {
                    if (paragraph.pPr != null) 
                        currentParagraphProps = paragraph.pPr;
                }
                // A reference that is neither CTTextParagraph nor ParagraphProps leaves
                // paragraphProps from the previous index, which is then added again.
                if (refParagraph instanceof CTTextParagraph) {
                    refParagraphProps = ((CTTextParagraph) refParagraph).pPr;
                    paragraphProps = new ParagraphProps(currentParagraphProps, refParagraphProps);
                }
                else if (refParagraph instanceof ParagraphProps) {
                    refParagraphPropsOne  = ((ParagraphProps) refParagraph);
                    paragraphProps = new ParagraphProps(currentParagraphProps, refParagraphPropsOne);                    
                }
                // The same ParagraphProps object may be added at several indices, so mutating one
                // entry can affect others.
                paragraphPropertiesList.add(paragraphProps);
            }
        }
    }
}
