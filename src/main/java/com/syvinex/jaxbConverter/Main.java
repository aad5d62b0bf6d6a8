/*
 * Command-line generator that turns a tree of Java sources describing XML types into converted
 * classes plus two shared generated sources, ElementNames.java and ElementHandlerFactory.java. For
 * a source directory, main first reads every package-info file to map packages to namespaces, then
 * lets ClassBase read the classes, then scans every ObjectFactory file to register element names
 * against namespaces and classes. Only after that does it convert each remaining file through
 * ConvertClass. The generators run last, from the element list and namespace tables built up in
 * ParsedEntity and Namespace by the earlier passes, so the call order in main must be kept.
 */
package com.syvinex.jaxbConverter;

import com.syvinex.zmps.util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Main
{
    /**
     * Handler class name emitted in the factory for elements whose entity reports a simple type.
     */
    private static final String ELEMENTHANDLERDEFAULT = "ElementHandlerDefault";

    /**
     * Header text written at the top of both generated sources.
     */
    public static final String COPYRIGHT =
        "/* Copyright (c) 2014-2021 Example Corp */\n" +
        "/* NOTE: This code is machine-generated; editing not recommended. */";

    /**
     * Used as both the generated class name and its file name, so the two always match.
     */
    private static final String FACTORY_NAME = "ElementHandlerFactory";

    /**
     * Mutable, package-visible prefix whose trailing dot matters: tweakNamespace concatenates it
     * directly in front of a name, and main turns its dots into slashes to build the output
     * subdirectory.
     */
    static String package_prefix = "com.qualcomm.";

    /**
     * Takes the source and destination from two arguments or, with none, prompts for them on
     * standard input; any other count exits with status 1.
     */
    public static void main( String [] args ) throws IOException
    {
        String srcPath=null, dstPath=null;

        BufferedReader stdIn = new BufferedReader( new InputStreamReader( System.in ) );

        switch( args.length )
        {
            case  0: System.out.print( "Source file name : " );
                     System.out.flush();
                     srcPath = stdIn.readLine().trim();

                     System.out.print( "Output file name : " );
                     System.out.flush();
                     dstPath = stdIn.readLine().trim();

                     break;

            case  2: srcPath = args[0];
                     dstPath = args[1];
                     break;

            default: System.err.println( "Invalid number of arguments:" );
                     System.err.println( "No arguments prompts, while two arguments are source and dest, respectively." );
                     System.exit( 1 );
                     break;
        }


        // Both start as the destination; for a directory source with a non-empty prefix,
        // dstConvertedFiles is later pointed at a subdirectory while dstFile stays at the root for
        // the generated shared files.
        File dstFile = new File( dstPath );
        File dstConvertedFiles = new File( dstPath );

        // A bare class name is tried first with ".java" appended, so "Foo" finds Foo.java; when
        // that is not a regular file the path is used as given.
        File srcFile = new File( srcPath + ".java" );

        // These initialisations run before any file is read.
        ClassBase.init();
        ClassBuiltin.init();

        if ( !srcFile.isFile() )
            srcFile = new File( srcPath );

        // The reading passes below run only for a directory source; a single file is converted
        // without package-info or ObjectFactory data.
        if ( srcFile.isDirectory() )
        {
            if ( !dstFile.isDirectory() )
            {
                System.err.println( "Destination is not a directory but source is" );
                System.err.println( "If source is a directory then destination must also be a directory" );
                System.exit( 1 );
            }

            // since converted files will not have same name as source then they go in the package directory
            if ( !package_prefix.isEmpty() ) {
                // With a prefix "x.y." this gives "/x/y/", so converted classes land under
                // dstPath/x/y/.
                String extraPath = "/" + package_prefix.replace( ".", "/" );
                dstConvertedFiles = new File( dstPath + extraPath );
            }

            // Package-to-namespace mappings must exist before the ObjectFactory pass, which looks
            // packages up by namespace id.
            readPackageInfoFiles( srcFile );
            ClassBase.readClasses( srcFile );
        }

        // Runs after ClassBase.readClasses so that findClass can resolve the return and scope
        // types named in each factory.
        if ( srcFile.isDirectory() )
            readObjectFactoryFiles( srcFile );

        // Conversion comes after all reading passes because converted classes may rely on the
        // element and namespace data they registered.
        convert( dstConvertedFiles, srcFile );

        // Copied into a fresh list because writeElementNames sorts the list it is given in place.
        ArrayList<String> allElements = new ArrayList<>(ParsedEntity.getElements());

        // A destination that is a file gets the shared output written beside it.
        if ( !dstFile.isDirectory() )
            dstFile = dstFile.getAbsoluteFile().getParentFile();

        // writeElementNames sorts allElements in place, so the loop below assigns ids in the same
        // sorted order as the generated ID_ constants.
        writeElementNames( dstFile, allElements );

        // Example: sorted names [a, b] map to a=0, b=1, matching ID_a and ID_b in ElementNames.
        HashMap<String,Integer> elementMap = new HashMap<>( allElements.size() );
        /* Map element name to its constant Id value */
        for ( int elementId = 0; elementId < allElements.size(); elementId++ )
            elementMap.put( allElements.get(elementId), new Integer( elementId ) );

        writeMasterFactory( dstFile, elementMap );

    }

    /**
     * Dispatches on the source kind: a file is converted directly, while a directory is walked
     * recursively with console markers on entry and exit.
     */
    private static void convert( File dstFile, File srcFile ) throws IOException
    {
        if ( srcFile.isFile() )
        {
            // A directory destination receives a file of the same name; otherwise the destination
            // path itself is the output file.
            if ( dstFile.isDirectory() )
                dstFile = new File( dstFile, srcFile.getName() );
             convertFile( dstFile, srcFile );
        }
        else
        {
            System.out.println();
            System.out.println( "Entering " + srcFile.getPath() );
            convertDirectory( dstFile, srcFile );
            System.out.println( "Leaving  " + srcFile.getPath() );
        }
    }

    /**
     * Checks the source, creates the destination directory when absent, then recurses through
     * convert for every entry, so the output tree mirrors the source tree.
     */
    private static void convertDirectory(File dstDir, File srcDir) throws IOException
    {
        if ( !srcDir.exists() )
            throw new IOException( "Source path \"" + srcDir.getPath() + "\" does not exist" );

        if ( !srcDir.isDirectory() )
            throw new IOException( "Source path \"" + srcDir.getPath() + "\" exists but is not a directory" );

        if ( !dstDir.exists() )
        {
            if ( !dstDir.mkdirs() )
                throw new IOException( "Cannot create directory \"" + dstDir.getPath() + "\"" );
        }

        if ( !dstDir.isDirectory() )
            throw new IOException( "Destination path \"" + dstDir.getPath() + "\" exists but is not a directory" );

        // Sorting the listing gives a fixed processing order across platforms.
        String [] srcFiles = srcDir.list();
        Arrays.sort( srcFiles );

        for (int fileNum = 0; fileNum < srcFiles.length; fileNum++)
        {
            File srcFile = new File( srcDir, srcFiles[fileNum] );
            File dstFile = new File( dstDir, srcFile.getName() );
            convert( dstFile, srcFile );
        }
    }

    /**
     * Files whose lower-cased name starts with package-info, objectfactory or adapter are skipped
     * because the earlier passes read them; every other file, whatever its extension, goes to
     * ConvertClass.
     */
    private static void convertFile( File dstFile, File srcFile )
    {
        String srcName = srcFile.getName().toLowerCase();

        if ( srcName.startsWith( "package-info" ) || srcName.startsWith( "objectfactory" ) || srcName.startsWith( "adapter" ) )
            return;
        else
        {
            System.out.println( "  Converting -> " + srcFile.getName() );
            ConvertClass cc = new ConvertClass( dstFile, srcFile );
            cc.convert();
        }
    }

    /**
     * Extracts the type argument of the last generic in a line, e.g. "public JAXBElement<Foo>
     * createBar(Foo v) {" yields "Foo".
     */
    public static String parseGeneric( String buf )
    {
        // lastIndexOf returns -1 when there is no '<', making beg 0, so the text is returned
        // unchanged.
        int end, beg = buf.lastIndexOf( '<' ) + 1;

        if ( beg <= 0 )
            return ( buf );

        // A missing '>' or an empty "<>" gives end <= beg and a null result.
        end = buf.indexOf( '>', beg );
        if ( end <= beg )
            return ( null );

        String genericName = buf.substring( beg, end );

        // Scans back to the last whitespace and keeps the word after it, so "? extends Bar"
        // reduces to "Bar".
        beg = genericName.length();
        while ( --beg >= 0  &&  !Character.isWhitespace(genericName.charAt( beg )) )
            ;

        if  (beg >= 0 )
            genericName = genericName.substring( beg+1 );

        // A bare wildcard has no named type, so Object is used.
        if  ( genericName.equals( "?" ) )
            genericName = "Object";

        return (genericName);
    }

    /**
     * Returns the value of an attribute written as name=value, with optional spaces around '=', or
     * null when no occurrence of the name is followed by '='.
     */
    public static String parseValue( String name, String buf )
    {
        int begIndex, endIndex;
        int startLookingAt = 0;

        // Each pass resumes one character after the previous match, so a name found inside a
        // longer word is skipped: searching "name" in "namespace = \"u\", name = \"foo\"" first
        // hits "namespace", fails on 's', then finds the second occurrence and returns foo.
        for( ; ; startLookingAt = begIndex+1 )
        {
            begIndex = buf.indexOf( name, startLookingAt );
            if ( begIndex < 0 )
                return ( null );

            // Only whitespace may sit between the name and '='; any other character ends this
            // attempt via the break below.
            for (int i = begIndex + name.length(); i < buf.length(); i++) {
                char nextChar = buf.charAt( i );
                if ( Character.isWhitespace( nextChar) )
                    continue;

                // Skips whitespace after '='; reaching the end of the text first yields null.
                if ( nextChar == '=' ) {

                    begIndex = i;

                    do {
                        begIndex++;

                        if (begIndex >= buf.length() )
                            return ( null );

                    } while( Character.isWhitespace( buf.charAt(begIndex) ) );

                    // A quoted value runs to the next double quote, and an unterminated quote
                    // yields null.
                    if ( buf.charAt(begIndex) == '"' ) {
                        begIndex++;

                        endIndex = buf.indexOf( '"', begIndex );
                        if ( endIndex < 0 )
                            return ( null );

                        return ( buf.substring( begIndex, endIndex ) );
                    }

                    // An unquoted value runs to the next whitespace, so trailing punctuation
                    // stays: "scope = Foo.class)" yields "Foo.class)".
                    for( endIndex = begIndex+1;
                         endIndex < buf.length() && !Character.isWhitespace( buf.charAt( endIndex ) );
                         endIndex++
                        )
                        ;

                    return ( buf.substring ( begIndex, endIndex ) );
                }

                // A non-whitespace, non-'=' character means this occurrence is not an assignment;
                // control returns to the outer loop to search further.
                break;
            }
        }
    }

    /**
     * Walks the tree depth first, handling a directory's ObjectFactory.java before its
     * subdirectories in sorted order; regular files only end the recursion.
     */
    private static void readObjectFactoryFiles( File src ) throws FileNotFoundException, IOException
    {
        if ( src.isDirectory() )
        {
            File ofFile = new File( src, "ObjectFactory.java" );
            if (ofFile.exists() )
                readObjectFactoryFile( ofFile );

            // Every entry is recursed into, but only directories pass the isDirectory test above.
            String [] srcFiles = src.list();
            Arrays.sort( srcFiles );

            for (int fileNum = 0; fileNum < srcFiles.length; fileNum++)
            {
                File nextFile = new File( src, srcFiles[fileNum] );
                readObjectFactoryFiles( nextFile );
            }
        }

    }
    /**
     * Same walk as readObjectFactoryFiles, applied to package-info.java.
     */
    private static void readPackageInfoFiles( File src ) throws FileNotFoundException, IOException
    {
        if ( src.isDirectory() )
        {
            File piFile = new File( src, "package-info.java" );
            if (piFile.exists() )
                readPackageInfoFile( piFile );

            String [] srcFiles = src.list();
            Arrays.sort( srcFiles );

            for (int fileNum = 0; fileNum < srcFiles.length; fileNum++)
            {
                File nextFile = new File( src, srcFiles[fileNum] );
                readPackageInfoFiles( nextFile );
            }
        }
    }
    private static void readObjectFactoryFile( File srcFile )
    {
        // Import names, tweaked like the package name, feed ClassBase.findClass so short class
        // names can be resolved.
        ArrayList<String> imports = new ArrayList<String>();
        BufferedReader srcReader = null;

        System.out.println( "Processing \"" + srcFile + "\"" );

        try
        {
            srcReader = new BufferedReader( new FileReader( srcFile ) );

            String lineBuffer, line;
            String [] tokens;

            // These values persist across lines: one annotation line fills the pe* fields, and a
            // later method line consumes them.
            String packageName=null, peClassName, peName=null, peNamespace=null, pePackage=null, peScope=null;

            while ( (lineBuffer = srcReader.readLine()) != null )
            {
                line = lineBuffer.trim();

                if ( line.startsWith("import") )
                {
                    // Splitting on commas, semicolons and whitespace makes tokens[1] the imported
                    // name.
                    tokens = line.split( "([,;]|\\s)+" );
                    int semiIndex = tokens[1].indexOf( ';' );
                    String importName = semiIndex <= 0 ? tokens[1] : tokens[1].substring( 0, semiIndex );
                    importName = tweakNamespace( importName );
                    imports.add( importName );
                }
                else if ( line.contains("@XmlElementDecl" ) )
                {
                    // An annotation without a name attribute is ignored, leaving any earlier
                    // pending element untouched.
                    if ( (peName = parseValue( "name", line )) == null )
                        continue;

                    // When the namespace is known but has no package yet, the package of this
                    // factory file is registered for it.
                    if ( (peNamespace = parseValue( "namespace", line )) != null)
                    {
                        int namespaceId;
                        if ( (namespaceId = Namespace.getId( peNamespace )) < 0 )
                        {
                            System.err.println();
                            System.err.println( "Warning: \"" + peNamespace + "\" is not in the list of known namespaces." );
                            System.err.println( "   Create an entry in xmlCommon.XMLNamespaces.java (will continue but an exception is likely)." );
                            System.err.println();
                        }

                        if ( (pePackage = Namespace.getPackage( namespaceId )) == null )
                        {
                            Namespace.addPackage( packageName, peNamespace );
                            pePackage = packageName;
                        }
                    }
                    else
                        pePackage = packageName;

                    // Reassigned on every annotation, to null when absent, so a scope never
                    // carries over to the next element.
                    peScope = parseValue( "scope", line );
                }
                else
                {
                    tokens = line.split( "([,;]|\\s)+" );

                    // The package line normally precedes the annotations, so packageName is set
                    // before elements are resolved.
                    if ( tokens[0].equals( "package" ) )
                    {
                        packageName = tokens[1];
                        packageName = tweakNamespace( packageName );
                    }
                    else if ( peName != null )
                    {
                        // Lines other than a public declaration with at least three tokens are
                        // passed over while an element is pending.
                        if ( tokens.length < 3  ||  !tokens[0].equals("public") )
                            continue;

                        // tokens[1] is the return type; for JAXBElement<Foo> the type argument is
                        // read from the raw line, since splitting does not separate it.
                        if ( !tokens[1].startsWith("JAXBElement") )
                            peClassName = tokens[1];
                        else
                        {
                            peClassName = parseGeneric( lineBuffer );
                        }

                        // A class resolved through the file's package and imports overrides the
                        // package taken from the namespace.
                        ClassBase cb = ClassBase.findClass(packageName, imports, peClassName);
                        if( cb != null )
                            pePackage = cb.getPackageName();

                        // Lookup order: an entry stored with no package, then one under pePackage,
                        // and only then a new ClassBase for this name and package.
                        ClassBase classInfo = ClassBase.get(null, peClassName);
                        if (classInfo == null)
                            classInfo = ClassBase.get(pePackage, peClassName);

                        if (classInfo == null)
                            classInfo = new ClassBase(  peClassName, pePackage, false  );

                        {
                            int namespaceId;
                            // The namespace comes from the annotation when given, otherwise from
                            // the package mapping recorded by the package-info pass.
                            if( peNamespace != null )
                            {
                                namespaceId = Namespace.getId( peNamespace );
                                if ( namespaceId < 0 )
                                    System.err.println( "Cannot find namespace \"" + peNamespace + "\"." );
                            }
                            else
                            {
                                namespaceId = Namespace.getIdForPackage( pePackage );
                                if ( namespaceId < 0 )
                                    System.err.println( "Cannot find namespace for package \"" + pePackage + "\"." );
                            }
                            // With no namespace id the element is not added to any namespace list,
                            // so it gets no case in the generated factory.
                            if ( namespaceId < 0 )
                            {
                                System.err.println( "Cannot find namespace \"" + peNamespace + "\"." );
                                System.err.println( "Add appropriate namespace support to \"com.syvinex.zmps.conversion.xmlCommon.XMLNamespaces\"" );
                                System.err.println( "Continuing but downstream errors are likely." );
                            }
                            else
                                Namespace.addToNamespaceList( namespaceId, peName, classInfo );
                        }

                        // A scoped element is also attached to its scope class as a ParsedEntity
                        // carrying the element name, namespace and class.
                        if ( peScope != null )
                        {
                            int end;
                            // Cuts at the last dot, e.g. "Outer.class)" becomes "Outer".
                            if ( (end = peScope.lastIndexOf('.') ) > 0 )
                                peScope = peScope.substring( 0, end );

                            ClassBase scopeClass = ClassBase.findClass(
                                packageName, imports, peScope
                            );

                            // Retries with the prefixed name in case the scope class is known only
                            // under its tweaked package.
                            if ( scopeClass == null )
                                scopeClass = ClassBase.findClass( packageName, imports, tweakNamespace(peScope) );

                            if ( scopeClass == null )
                                System.err.println( "Cannot find Class Info. for scoped class \"" + peScope + "\"" );
                            else
                            {
                                ParsedEntity pe = new ParsedEntity( peName, false );
                                pe.setNamespace( peNamespace );
                                pe.setClassInfo( classInfo );
                                scopeClass.add( pe );
                            }
                        }

                        // Clearing peName ends the pending state, so later public methods are not
                        // taken for this element.
                        peName = peNamespace = null;
                    }
                }
            }

        }
        catch (IOException ex)
        {
            // A read error stops parsing this file but keeps whatever was registered before it.
            System.err.println( "Caught exception \"" + ex + "\" while reading \"" + srcFile.getAbsolutePath() + "\"" );
        }

        if (srcReader != null) try { srcReader.close(); } catch (IOException ex2) {}
    }


    /**
     * Reads a package-info source until both the namespace and the package are found, then records
     * the mapping in Namespace; if either is missing, an error is printed and nothing is recorded.
     */
    private static void readPackageInfoFile( File srcFile )
    {
        BufferedReader srcReader = null;

        String namespace = null;
        String packageName = null;

        String lineBuffer;
        String [] tokens;
        char firstChar;

        try
        {
            srcReader = new BufferedReader( new FileReader( srcFile ) );

            // Stops early once both values are known, so the rest of the file is not read.
            while (
                   (lineBuffer = srcReader.readLine()) != null  &&
                   (namespace == null || packageName == null)
                  )
            {
                lineBuffer = lineBuffer.trim();

                if ( lineBuffer.length() == 0 )
                    continue;

                firstChar = lineBuffer.charAt( 0 );

                // Lines starting with '/' or '*' are treated as comment lines and skipped.
                if ( firstChar == '/' || firstChar == '*' )
                    continue;

                // Any annotation line replaces the namespace, with null if it lacks a namespace
                // attribute.
                if ( firstChar == '@' )
                {
                    namespace = parseValue( "namespace", lineBuffer );
                    continue;
                }

                tokens = lineBuffer.split( "([,;]|\\s)+" );

                // The package name is tweaked so it matches the names used for the converted
                // classes.
                if ( tokens[0].equals( "package" ) )
                {
                    packageName = tokens[1];
                    packageName = tweakNamespace( packageName );
                }
            }
        }
        catch (IOException ex)
        {
            System.err.println( "Caught exception \"" + ex + "\" while reading \"" + srcFile.getAbsolutePath() + "\"" );
        }

        if ( srcReader != null ) try { srcReader.close(); } catch (IOException ex2) {}

        if ( namespace == null )
        {
           System.err.println( "Error: namespace missing in " + srcFile.getPath() );
           return;
        }

        if ( packageName == null )
        {
           System.err.println( "Error: package name missing in " + srcFile.getPath() );
           return;
        }


        // This mapping is what Namespace.getPackage and getIdForPackage later return.
        Namespace.addPackage( packageName, namespace );
    }

    /**
     * Writes ElementNames.java beside the converted output: a class that, like an enum, holds one
     * instance per element name with ordinal lookups, built from the given names after sorting
     * them in place.
     */
    public static void writeElementNames( File dstDir, List<String> peNames ) throws IOException
    {
        String dstPath;
        File enFile;
        BufferedWriter enWriter;

        // Util._fs_ is used as the path separator between directory and file name.
        dstPath = dstDir.getAbsolutePath() + Util._fs_ + "ElementNames.java";

        enFile = new File( dstPath );
        enWriter = new BufferedWriter( new FileWriter( enFile ) );

        enWriter.write(
            COPYRIGHT + '\n' +
            "package com.syvinex.zmps.conversion.xmlCommon;\n\n" +
            "import java.util.ArrayList;" +
            "import java.util.HashMap;\n\n " +
            "// This class mimics a Java Enum in some ways, but it isn't one (anymore).\n" +
            "public class ElementNames\n" +
            "{\n" +
            "    private String elementname; \n" +
            "    private int ord;\n\n" +
            "    private ElementNames(String n, int o) {\n" +
            "        elementname = n;\n" +
            "        ord = o;\n" +
            "    }\n\n" +
            "    public String name() {\n" +
            "        return elementname;\n" +
            "    }\n\n" +
            "    public int ordinal() {\n" +
            "        return ord;\n" +
            "    }\n\n"
        );

        // Capacities come from the name count; the map serves name lookups and the list serves
        // ordinal lookups.
        enWriter.write(
        "\n    /* Map element names to the element identifier */\n" +
            "    static private HashMap<String, ElementNames> elementToId = new HashMap<String, ElementNames>(" +
            peNames.size() + ");\n\n"
        );


        enWriter.write(
            "    /* Map element ordinal to the element name */\n" +
                    "    static private ArrayList<ElementNames>idToElement = new ArrayList<ElementNames>(" +
                    peNames.size() + ");\n\n"
        );

        // Sorting here fixes each element's id as its position in sorted order, which main relies
        // on when it builds its own map afterwards.
        Collections.sort( peNames );

        int elementId;
        String peName;

        enWriter.write( "\n    // Constants for use in switch/case:\n" );

        String constant_prefix = "    public static final int ";
        // Example: sorted names [alpha, beta] produce ID_alpha = 0 and ID_beta = 1.
        for ( elementId = 0; elementId < peNames.size(); elementId++ )
        {
            peName = peNames.get(elementId);

            enWriter.write(
                constant_prefix +
                    "ID_" + peName +
                    " = " + elementId + ";\n"
            );
        }

        enWriter.write(
                "\n// Populate the element HashMap with the name objects and avoid 'code too large' issues:\n"
        );

        // Entries go into static methods of up to 200 each, keeping each method under the JVM
        // limit of 64 KB of bytecode per method; 450 names give peNamesInit1 (0–199), peNamesInit2
        // (200–399) and peNamesInit3 (400–449).
        ArrayList<String> initFuncs = new ArrayList<>();
        String initPrefix = "peNamesInit";
        int initId = 1;

        for( elementId = 0; elementId < peNames.size(); elementId++ )
        {
            // At each multiple of 200 the previous method is closed, unless this is the first, and
            // a new one is opened and recorded.
            if ( elementId % 200 == 0)
            {
                if (elementId != 0) {
                    enWriter.write("    }\n");
                }

                enWriter.write( "    private static void " + initPrefix + initId + "() {\n" );
                initFuncs.add( initPrefix + initId );
                initId++;
            }

            peName = peNames.get(elementId);

            // Each block adds to idToElement in id order, so an element's list index equals its
            // ID_ constant as long as the init methods run in order.
            enWriter.write(
                    // The following code helps us avoid the 'code too large' problem in Java.
                    // When we don't have this, we could cause static init with > 64KB code in one block.
                    "        {\n"+
                    "          ElementNames en = new ElementNames(\"" + peName +"\", ID_" + peName + ");\n"+
                    "          elementToId.put(\"" + peName + "\", en);\n"+
                    "          idToElement.add(en);\n"+
                    "        }\n"
            );
        }
        // Closes the last init method opened in the loop.
        enWriter.write("    }\n");

        enWriter.write("\n    // Invoke each of the initializers in the proper order\n");
        // The generated static initializer calls the init methods in creation order, preserving
        // the list order.
        enWriter.write("    static {\n");
        for( String fnc : initFuncs ) {
            enWriter.write("        " + fnc + "();\n");
        }
        enWriter.write("    }\n");

        // The generated getId returns -1 for null or unknown names.
        enWriter.write( "\n\n" +
                "    /**\n" +
                "     * Get the element identifier for a given element name\n" +
                "     *\n" +
                "     * @param name - Element name to map to an identifier\n" +
                "     * @returns      Integer element name identifier or\n" +
                "     *               -1 if no match found\n" +
                "     */\n" +
                "    public static int getId( String name )\n"+
                "    {\n"+
                "   int id = -1;\n"+
                "   if (name != null && elementToId.containsKey(name)) {\n"+
                "       id = elementToId.get(name).ordinal();\n"+
                "       }\n"+
                "       return ( id );\n"+
                "    }\n"+
                "\n");

        // ArrayList.get throws for an out-of-range index; the generated catch turns that into a
        // null result.
        enWriter.write( "\n\n    public static ElementNames fromInt(int i)\n"+
                "    {\n" +
                "        ElementNames result = null;\n" +
                "        try {\n" +
                "            result = idToElement.get(i);\n" +
                "        } catch (Exception ex) {\n" +
                "            // intentionally left blank\n" +
                "        }\n" +
                "        return result;\n" +
                "    }\n\n" );

        enWriter.write(
                "    public String toString()\n"+
                "    {\n"+
                "        return this.elementname;\n"+
                "    }\n\n" +
                "    /**\n" +
                "     * Get the ElementNames instance for a given element name.\n" +
                "     *\n" +
                "     * @param name - Element name to map to an identifier\n" +
                "     * @returns      ElementNames instance corresponding to the string in name, or null if not found.\n" +
                "     */\n" +
                "    public static ElementNames enumByName( String name )\n"+
                "    {\n"+
                "   ElementNames en = null;\n"+
                "   if (name != null && elementToId.containsKey(name)) {\n"+
                "       en = elementToId.get(name);\n"+
                "   }\n"+
                "   return ( en );\n"+
                "    }\n"+
                "}\n"
        );

        enWriter.close();
    }

    /**
     * Writes ElementHandlerFactory.java: one private method per namespace that switches on element
     * ordinal and builds a handler, plus a public getClass that switches on the namespace id and
     * delegates to those methods.
     */
    private static void writeMasterFactory( File dstDir, HashMap<String,Integer> elements ) throws IOException
    {
        // The file goes in the same directory as ElementNames.java.
        String dstPath = dstDir.getAbsolutePath() + Util._fs_ + FACTORY_NAME + ".java";
        File mFile = new File( dstPath );
        BufferedWriter mWriter = new BufferedWriter( new FileWriter( mFile ) );

        mWriter.write(
            COPYRIGHT + '\n' +
            "package com.syvinex.zmps.conversion.xmlCommon;\n\n" +
            "import com.syvinex.zmps.conversion.xmlCommon.XMLNamespaces; // For DO Native translation.\n\n" +
            "public class " + FACTORY_NAME + "\n" +
            "{\n" +
            "    private " + FACTORY_NAME + "() {}          // Disallow instantiation of this class\n\n"
        );

        mWriter.write(
                "    // Private methods to help avoid Java \"code too large\" error when any\n" +
                "    // single method is greater than 64KB in size.\n"
        );

        String uri, namespaceName, packageName;
        String peClassSpec, peClassSpecLast, peClass, pePackage;
        HashMap<String,ParsedEntity> nsElementMap;
        ArrayList<ParsedEntity> nsEntries;
        ParsedEntity pe;

        // Collects one dispatcher case per namespace that gets a method, written into getClass
        // after all the methods.
        ArrayList<String> classFuncs = new ArrayList<>();

        // 77 is the number of known namespace ids
        for ( int namespaceId=0; namespaceId < 77; namespaceId++)
        {
            // Ids without a URI or without registered elements get neither a method nor a
            // dispatcher case.
            uri = Namespace.getURI( namespaceId );
            if ( uri == null )
                continue;

            nsElementMap = Namespace.getNamespaceList( namespaceId );
            if ( nsElementMap == null || nsElementMap.isEmpty() )
                continue;

            // Collections.sort is stable, so sorting by name and then by type leaves entries
            // grouped by type with names ascending within each group.
            nsEntries = new ArrayList<>( nsElementMap.values() );
            Collections.sort( nsEntries, ParsedEntity.ByName );
            Collections.sort( nsEntries, ParsedEntity.ByType );

            namespaceName = Namespace.getIdName( namespaceId );
            // The method prefix is the namespace constant name with its first three characters
            // removed, e.g. "AB_Word" gives "WordGetClass".
            String namespaceFactoryName = namespaceName.substring(3);

            packageName = Namespace.getPackage( namespaceId );

            // The case label uses the XMLNamespaces constant, so each namespace needs a matching
            // constant in that generated class.
            String getclassfunc = "\n        /* " + uri + " */\n" +
                    "        case XMLNamespaces."+ namespaceName +":\n"+
                    "            return "+namespaceFactoryName+"GetClass(namespaceId, elementId);\n";
            classFuncs.add(getclassfunc);
            mWriter.write( "\n"+
                    "    private static IElementHandler "+namespaceFactoryName+"GetClass( int namespaceId, ElementNames elementId )\n"+
                    "    {\n"+
                    "       /* " + uri + " */\n" +
                    "       switch (elementId.ordinal()) {\n"
            );

            // The following code helps us avoid the 'code too large' problem in Java.
            // When we don't have this, we could cause static init with > 64KB code in one block.

            peClassSpecLast = null;
            for ( int entityIndex=0; entityIndex < nsEntries.size(); entityIndex++ )
            {
                pe = nsEntries.get( entityIndex );

                // Simple-type elements use the default handler; otherwise the class is qualified
                // with its own package or, when that is null, the namespace's package.
                if ( pe.isSimpleType() )
                    peClassSpec = ELEMENTHANDLERDEFAULT;
                else
                {
                    peClass = pe.getClassName();
                    pePackage = pe.getPackageName();

                    if ( pePackage == null )
                        pePackage = packageName;

                    // A name that already contains a dot is treated as fully qualified.
                    if ( !peClass.contains(".") )
                        peClassSpec = pePackage + '.' + peClass;
                    else
                        peClassSpec = peClass;

                    peClassSpec = tweakNamespace( peClassSpec );
                }

                // Neighbouring entries with the same class share one return: when the class
                // changes, the previous group's return is written before the next label, so a→Foo,
                // b→Foo, c→Bar yields "case a: case b: return new Foo(...); case c: return new
                // Bar(...)".
                if ( peClassSpecLast != null && !peClassSpecLast.equals(peClassSpec) ) {
                    mWriter.write("            return new ");
                    mWriter.write(peClassSpecLast);
                    mWriter.write("(namespaceId, elementId);\n");
                }

                mWriter.write( "        case ElementNames.ID_" + pe.getName() + ":\n");
                peClassSpecLast = peClassSpec;
            }

            // Emits the return for the final group, which the loop leaves open.
            if ( peClassSpecLast != null ) {
                mWriter.write("            return new ");
                mWriter.write(peClassSpecLast);
                mWriter.write("(namespaceId, elementId);\n");
            }

            // An ordinal with no case falls through to a null result.
            mWriter.write("        }\n");
            mWriter.write("        return null;\n");
            mWriter.write("    }\n");
        }

        // getClass returns null for a namespace id with no generated case.
        mWriter.write(
                "\n" +
                "    /**\n" +
                "      * Return the IElementHandler for a given namespace and element name. \n" +
                "      * @param namespaceId\n" +
                "      * @param elementId\n" +
                "      * @return Element handler or null if not found\n" +
                "      */\n" +
                "    public static IElementHandler getClass( int namespaceId, ElementNames elementId )\n"+
                "    {\n"+
                "        switch ( namespaceId )\n"+
                "        {"
        );

        for(String getclassfunc : classFuncs) {
            mWriter.write(getclassfunc);
        }

        mWriter.write(
                "        }\n\n"+
                "        return null;\n"+
                "    }\n"+
                "}\n"
        );


        mWriter.close();
    }

    /**
     * Adds package_prefix in front of names starting with any of three fixed package roots, e.g.
     * with prefix "p." the name "org.purl.x" becomes "p.org.purl.x"; other names are returned
     * unchanged.
     */
    static String tweakNamespace (String name )
    {
        // The test is on the untweaked name, so a name that already carries the prefix no longer
        // matches and is not prefixed again.
        if (name.startsWith("org.openxmlformats") ||
            name.startsWith("org.purl") ||
            name.startsWith("com.microsoft"))
        {
            name = package_prefix + name;
        }

        return name;
    }
}
