/*
 * Records which error kinds are ignored for a set of cell references: startElement turns eight
 * attributes into boxed booleans and splits the sqref attribute into separate reference strings.
 * Each boolean stays null when its attribute is absent. The sqref list is created only when a
 * reference is added, so null means no sqref attribute was read.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTIgnoredError extends ElementHandlerDefault  {

    
    public Boolean calculatedColumn;
    public Boolean emptyCellReference;
    public Boolean evalError;
    public Boolean formula;
    public Boolean formulaRange;
    public Boolean listDataValidation;
    public Boolean numberStoredAsText;
    /**
     * Each entry is one token of the sqref attribute, not the whole attribute string.
     */
    public List<String> sqref;
    public Boolean twoDigitTextYear;
    public Boolean unlockedFormula;
    
    public CTIgnoredError(int namespaceId, ElementNames elementId){
        super( namespaceId, elementId );
    }

    public void setCalculatedColumn( Boolean val) {
        calculatedColumn = val;
    }

    public void setEmptyCellReference( Boolean val) {
        emptyCellReference = val;
    }

    public void setEvalError( Boolean val) {
        evalError = val;
    }

    public void setFormula( Boolean val) {
        formula = val;
    }

    public void setFormulaRange( Boolean val) {
        formulaRange = val;
    }

    public void setListDataValidation( Boolean val) {
        listDataValidation = val;
    }

    public void setNumberStoredAsText( Boolean val) {
        numberStoredAsText = val;
    }

    /**
     * Adds a single reference without splitting it; a separated list has to go through
     * setManySqref.
     */
    public void setSqref( String val) {
        if ( sqref == null )
            sqref = new ArrayList<String>();
        sqref.add( val );
    }
    
    // splits a comma or whitespace separated list of references
    public void setManySqref( String val ) {
        // The pattern treats any run of commas and whitespace as one separator, so "A1:B2, C3 D4"
        // becomes "A1:B2", "C3" and "D4"; String.split drops trailing empty tokens, so a trailing
        // comma adds nothing.
        String[] vlist = val.split( "([,]|\\s)+" );
        
        // Tokens are appended in order, after any references already in the list.
        for ( int i=0; i<vlist.length; ++i )
            setSqref( vlist[i] );
    }

    public void setTwoDigitTextYear( Boolean val) {
        twoDigitTextYear = val;
    }

    public void setUnlockedFormula( Boolean val) {
        unlockedFormula = val;
    }

    @Override
    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {

        String attrVal = getValue( atts, "calculatedColumn" );
        if ( attrVal != null ) setCalculatedColumn(getBoolean( attrVal ) );

        attrVal = getValue( atts, "emptyCellReference" );
        if ( attrVal != null ) setEmptyCellReference(getBoolean( attrVal ) );

        attrVal = getValue( atts, "evalError" );
        if ( attrVal != null ) setEvalError(getBoolean( attrVal ) );

        attrVal = getValue( atts, "formula" );
        if ( attrVal != null ) setFormula(getBoolean( attrVal ) );

        attrVal = getValue( atts, "formulaRange" );
        if ( attrVal != null ) setFormulaRange(getBoolean( attrVal ) );

        attrVal = getValue( atts, "listDataValidation" );
        if ( attrVal != null ) setListDataValidation(getBoolean( attrVal ) );

        attrVal = getValue( atts, "numberStoredAsText" );
        if ( attrVal != null ) setNumberStoredAsText(getBoolean( attrVal ) );

        // sqref is the one attribute not parsed as a boolean; its text goes to setManySqref, which
        // appends to the list.
        attrVal = getValue( atts, "sqref" );
        if ( attrVal != null ) 
            setManySqref(attrVal );

        attrVal = getValue( atts, "twoDigitTextYear" );
        if ( attrVal != null ) setTwoDigitTextYear(getBoolean( attrVal ) );

        attrVal = getValue( atts, "unlockedFormula" );
        if ( attrVal != null ) setUnlockedFormula(getBoolean( attrVal ) );

        super.startElement( uri, localName, qName, atts );
    }
}
