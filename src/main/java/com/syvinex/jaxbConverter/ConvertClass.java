package com.syvinex.jaxbConverter;

import com.syvinex.zmps.conversion.xmlCommon.XMLNamespaces;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//***********************************************************************************************************************
public class ConvertClass  {
//***********************************************************************************************************************

   private boolean                      suppressWrite = false;

   private static final String          defaultExtends = "ElementHandlerDefault";
   private static final String []       defaultImports = { "org.xml.sax.Attributes",
                                                           "org.xml.sax.SAXException",
                                                           "com.syvinex.zmps.conversion.xmlCommon.*"
   };

   private int                          attributes;
   private boolean                      expectAttribute, expectElement;
   private ClassBase                    classInfo;
   private String                       classOrEnum;
   private File                         dstFile;
   private BufferedWriter               dstWriter;
   private int                          elements;
   private ArrayList<ParsedEntity> []   elementsByNS;
   private String                       extendsLine;
   private boolean                      gotClass;
   private List<ParsedEntity>           groupLeaders;
   private List<ParsedEntity>           groupMembers;
   private boolean                      inComment;
   private String                       namespace;
   private int                          namespaceId;
   private String                       namespaceNext;
   private boolean                      nextIsAny;
   private String                       packageLine;
   private String                       packageName;
   private ParsedEntity                 peAnnotation;
   private ParsedEntity                 peAny;
   private ArrayList<ParsedEntity>      peUnique;
   private File                         srcFile;
   BufferedReader                       srcReader;

//-----------------------------------------------------------------------------------------------------------------------
   public ConvertClass ( File dstFile, File srcFile )
   {
      this.dstFile = dstFile;
      this.srcFile = srcFile;
      namespaceId = -1;
   }

//-----------------------------------------------------------------------------------------------------------------------
   public void convert ()
   {
      expectAttribute = false;
      expectElement = false;
      gotClass = false;
      inComment = false;
      nextIsAny = false;

      try
      {
         String line, lineBuffer;

         /* Open the destination and source files: */
         dstWriter = new BufferedWriter( new FileWriter( dstFile ) );
         srcReader = new BufferedReader( new FileReader( srcFile ) );

         // The class info must already be registered under this source path; a null result throws
         // NullPointerException on the next line.
         classInfo = ClassBase.getByPath( srcFile.getPath() );
         // The counters start from the entities ClassBase already knows and grow as members are
         // added during parsing; they decide whether member and setter sections are written.
         elements = classInfo.getEntityCount();
         attributes = 0;
         List<ParsedEntity> knownEntities = classInfo.getEntities();
         if ( knownEntities != null )
            for ( ParsedEntity known : knownEntities )
               if ( known.isAttribute() )
                  attributes++;

         while ( (lineBuffer = srcReader.readLine()) != null )
         {
            String [] tokens;

            line = lineBuffer.trim();

            if ( line.length() == 0 )
               continue;

            /* Track whether we are inside a block comment: */
            if ( !inComment  &&  line.contains( "/*" ) )
               inComment = true;

            if ( inComment )
            {
               if ( line.endsWith( "*/" ) )
                  inComment = false;
            }
            if ( line.startsWith( "//" ) )
               continue;

            // Annotations come before the protected member they describe; the state they set
            // (peAnnotation, namespaceNext, expect flags, nextIsAny) is read and then cleared when
            // that member's line is handled.
            if ( line.startsWith( "@Xml" ) )
               processXMLAnnotation( line );

            /* Else if this is an enum, then its values need to be passed through untouched until they get to the
             * fromValue() */
            else if ( gotClass  &&  classInfo.isSimpleType() )
               processSimpleType( lineBuffer );

            else
            {
               /* Dispatch on the leading keyword of the line: */
               tokens = line.split( "([,;]|\\s)+" );
               if ( tokens.length == 0 )
                  continue;
               if ( tokens[0].equals( "extends" ) )
                  processExtends( line, tokens );

               else if ( tokens[0].equals( "import" ) )
                  processImport( line, tokens );

               else if ( tokens[0].equals( "package" ) )
                  processPackage( line, tokens );

               else if ( tokens[0].equals( "protected" ) )
               {
                  processProtected( line, tokens );
                  // The per-member annotation state is reset after each protected declaration so
                  // it cannot carry over to the next member.
                  namespaceNext = null;
                  expectAttribute = expectElement = false;
                  nextIsAny = false;
                  peAnnotation = null;
               }

               else if ( tokens[0].equals( "public" ) )
                  processPublic( line, tokens );
            }
         }

         // For simple types processSimpleType() has already written the whole output, so only the
         // streams are closed.
         if ( !classInfo.isSimpleType() )
         {
            List<ParsedEntity> entities = classInfo.getEntities();
            if ( entities != null )
            {
               // Sorting by name puts entities that share a name next to each other, which the
               // duplicate marking below relies on; it also fixes the order of the generated
               // members, setters and switch cases.
               Collections.sort( entities, ParsedEntity.ByName );
               // The array has 77 slots, so a namespace id of 77 or more from getNamespaceId()
               // throws ArrayIndexOutOfBoundsException; negative ids are skipped below and only
               // reach the unique-list check.
               elementsByNS = new ArrayList [ 77 ];
               for ( int entityX = 0;  entityX < entities.size();  entityX++ )
               {
                  ParsedEntity pe = entities.get( entityX );

                  if ( pe.isElement() )
                  {
                     if ( pe.isAny() )
                        peAny = pe;

                     else if ( !pe.isGroupLeader() )
                     {
                        /* Groups are ignored as elements. */

                        if ( pe.getNamespace() == null )
                           pe.setNamespace( namespace );

                        /* We don't expect, or attempt to process, elements that do not have an associated namespace: */
                        int peNamespaceId = pe.getNamespaceId();

                        /* If the element has an associated package then we should attach it to be added to the
                         * createChild() factory: */
                        if ( peNamespaceId >= 0 )
                        {
                           if ( elementsByNS[peNamespaceId] == null )
                              elementsByNS[peNamespaceId] = new ArrayList<ParsedEntity>();
                           elementsByNS[peNamespaceId].add( pe );
                        }

                        ParsedEntity.addElement( pe.getName() );

                        /* Attempt to add this element to the list of elements in its namespace. If this is a duplicate
                         * (i.e. occurs in an earlier namespace unit) then we will hold in the "unique" list for use
                         * with the createChild method. */
                        boolean addedToNamespaceList = Namespace.addToNamespaceList( peNamespaceId, pe );
                        // A false return means the name is already listed under this namespace id;
                        // such elements get their own case in createChild() instead of the
                        // inherited factory.
                        if ( !addedToNamespaceList )
                        {
                           if ( peUnique == null )
                              peUnique = new ArrayList<ParsedEntity>();
                           peUnique.add( pe );
                        }

                        /* If this is a member of @XmlElements() then we need to ensure that namespace
                         * list includes this name: */
                        if ( pe.isNullNamed() )
                           Namespace.addToNamespaceList( namespaceId, pe );
                     }
                  }

                  /* Else mark adjacent non-element entities sharing the same name as duplicates: */
                  else  if ( entityX+1 < entities.size() )
                  {
                     ParsedEntity peNext = entities.get( entityX+1 );
                     if ( pe.getName().equals( peNext.getName() ) )
                     {
                        pe.setDuplicate( true );
                        peNext.setDuplicate( true );
                     }
                  }
               }
            }

            // The write order is the layout of the generated class: header and imports,
            // declaration, constructor, fields, setDefaults(), setters, startElement(),
            // attachChild(), createChild(), closing brace.
            writeHeader();

            writeClassDeclaration();

            writeConstructor();

            // These writers loop over entities without a null check, so a class with a null entity
            // list and a positive element or attribute count throws NullPointerException here.
            writeMembers( entities );

            writeSetDefaults( entities );

            writeSetters( entities );

            writeStartElement( entities );

            writeAttachChild();
            writeCreateChild();

            writeTrailer();
         }
         dstWriter.close();
         srcReader.close();
      }
      catch ( IOException ex )
      {
         // An IOException is only reported; the output may be left partly written, and the writer
         // and reader stay open.
         System.err.println( "Caught exception \"" + ex + "\"" );
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void flushBlock () throws IOException
   {
      String line;
      // Each line counts at most one "{" and one "}", so a line such as "} else {" leaves the
      // level unchanged and two braces on one line count as one.
      int blockLevel = 1;  // 1+ means we're in a block, 0 means nope.

      // Called just after a line containing "{" has been read; consumes lines through the matching
      // close, or to end of input.
      do
      {
         if ( (line = srcReader.readLine()) == null )
            break;

         if ( line.contains( "{" ) )
            blockLevel++;
         if ( line.contains( "}" ) )
            blockLevel--;

      }  while ( blockLevel > 0 );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void flushNextBlock ( String line ) throws IOException
   {
      // The given line is checked first, so a method whose "{" is on its signature line is skipped
      // at once; otherwise lines are read until one contains "{".
      do
      {
         if ( line.contains( "{" ) )
         {
            flushBlock();
            break;
         }
         if ( (line = srcReader.readLine()) == null )
            break;

      }  while ( true );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void newLine () throws IOException
   {
      if ( !suppressWrite  &&  dstWriter != null )
         dstWriter.newLine();
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processClass ( String line, String [] tokens )
   {
      /* Is the class derived? */
      int extendsIndex = line.indexOf( "extends " );
      if ( extendsIndex >= 0 )
      {
         // 8 is the length of "extends ", so the index lands on the base type's first character;
         // the text before "{" or to end of line is kept as the base class.
         extendsIndex += 8;   // Skip forward to start char of next word
         int endIndex = line.indexOf( '{', extendsIndex );
         if ( endIndex < 0 )
            endIndex = line.length();
         extendsLine = line.substring( extendsIndex, endIndex );
      }

      gotClass = true;
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processExtends ( String line, String [] tokens )
   {
      // For a base type written as JAXBElement<T>, only T is kept: 11 is the length of
      // "JAXBElement", and the result stops at the last '>'. Any other type is kept whole.
      int begIndex = tokens[1].indexOf( "JAXBElement" );
      int endIndex = tokens[1].length();

      if ( begIndex >= 0 )
      {
         begIndex += 11;
         // If the token ends right after "JAXBElement", this index equals the string length and
         // charAt throws StringIndexOutOfBoundsException.
         if ( tokens[1].charAt( begIndex ) == '<' )
         {
            begIndex++;
            endIndex = tokens[1].lastIndexOf( '>' );
            if ( endIndex < 0 )
               endIndex = tokens[1].length();
         }
      }
      else
         begIndex = 0;

      extendsLine = tokens[1].substring( begIndex, endIndex );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processImport ( String line, String [] tokens )
   {
      // javax.* imports and adapter classes are not copied into the generated handler.
      if ( !tokens[1].startsWith( "javax." )  &&  !tokens[1].contains( ".Adapter" ) )
         classInfo.addImport( tokens[1] );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processPackage ( String line, String [] tokens ) throws IOException
   {
      packageName = tokens[tokens.length-1];
      // The generated package may differ from the source one; the trailing comment marks when it
      // does.
      packageName = Main.tweakNamespace( packageName );
      packageLine = "package " + packageName + ";";

      /* Add a comment to a "package" line if we had to alter the namespace: */
      if ( !packageLine.contentEquals( line ) )
         packageLine += " // Overridden to avoid clash with other 3rd-party packages";

      // The namespace id and URI become the class's defaults for members that give no namespace of
      // their own.
      namespaceId = Namespace.getIdForPackage( packageName );
      namespace = XMLNamespaces.getURI( namespaceId );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processProtected ( String line, String [] tokens ) throws IOException
   {
      String className = tokens[1];
      String memberName = tokens[tokens.length-1];

      // A declaration with more than three tokens, such as a generic type with spaces, has its
      // middle tokens joined back into one type name.
      if ( tokens.length > 3 )
      {
         // Ignore final static QName declarations:
         if ( line.contains( "final static QName" ) )
            return;

         // Reassemble qualified class names:
         StringBuffer buf = new StringBuffer( className );
         // The loop pre-increments, so it appends tokens 2 through length-2; tokens[1] is already
         // in the buffer and the last token is the member name.
         for ( int i=1;  ++i < tokens.length - 1; )
         {
            buf.append( ' ' );
            buf.append( tokens[i] );
         }
         className = buf.toString();
      }

      // A List<...> member is given maxOccurs -1, meaning unbounded, and gets an add-to-list
      // setter.
      boolean isList = className.contains( "List<" );

      className = Main.parseGeneric( className );
      className = Main.tweakNamespace( className );

      ClassBase cInfo = classInfo.findClass( className );
      String classPackageName = null;
      if ( cInfo != null )
         classPackageName = cInfo.getPackageName();
      else
      {
         System.err.println( "Cannot find Class info for class " + className );
         System.err.println( "  -> Input line is: " + line );
      }

      /* Note: classPackageName can pass through as null (such as for "String" names): */
      boolean usePackagePrefix = classPackageName != null  &&  className.startsWith( classPackageName );

      /* If an annotation was previously parsed then it provides the name associated with this protected class: */
      if ( peAnnotation != null )
      {
         peAnnotation.setMemberName( memberName );
         peAnnotation.setClassInfo( cInfo );
         if ( peAnnotation.isElement()  &&  peAnnotation.getNamespace() == null )
            peAnnotation.setNamespace( namespaceId );
         if ( isList )
            peAnnotation.setMaxOccurs( -1 );
         peAnnotation.setAny( nextIsAny );
         peAnnotation.setRequiresPackagePrefix( usePackagePrefix );
         peAnnotation.setDeclared( true );
      }
      else
      {
         ParsedEntity pe;

         // The first protected member after @XmlElements/@XmlElementRefs becomes the group leader;
         // each collected member is pointed at it, and the leader is always a list.
         if ( groupMembers != null )
         {
            pe = new ParsedEntity( memberName, false );
            isList = true;
            pe.setGroupLeader( true );
            classInfo.add( pe );
            elements++;

            int i = groupMembers.size();
            // Order does not matter here; every member gets the same leader.
            while ( --i >= 0 )
            {
               ParsedEntity peMember = groupMembers.get( i );
               peMember.setMemberOf( pe );
            }

            if ( groupLeaders == null )
               groupLeaders = new ArrayList<ParsedEntity>();
            groupLeaders.add( pe );
            groupMembers = null;  // Get ready for next set
         }
         else
         {
            List<ParsedEntity> entities = classInfo.getEntities();

            /* If we just encountered an attribute or element annotation then we now have the
             * expected parsed entity from classInfo: */
            if ( expectAttribute  ||  expectElement )
            {
               // After an @XmlAttribute or @XmlElement annotation without a usable name, the
               // entity is looked up by member name within the annotation's namespace.
               pe = classInfo.getParsedEntityByName( memberName, namespaceNext, expectAttribute );
            }

            /* Else search by the member name: */
            else
               pe = ParsedEntity.searchByMemberName( entities, memberName );

            /* If the parsed entity is not found then we need to create and add it to the class info: */
            if ( pe == null )
            {
               pe = new ParsedEntity( memberName, false );
               classInfo.add( pe );
               elements++;
            }

            // The package namespace is applied first; the fallback below runs only if that id is
            // still negative.
            pe.setNamespace( namespaceId );

            /* If the namespace ID is still negative then we want to use the namespace of the XML name if provided or
             * else the class namespace: */
            if ( pe.getNamespaceId() < 0 )
               pe.setNamespace( namespaceNext != null ? namespaceNext : namespace );
         }

         pe.setClassInfo( cInfo );
         pe.setAny( nextIsAny );
         pe.setRequiresPackagePrefix( usePackagePrefix );
         pe.setDeclared( true );
         if ( isList )
            pe.setMaxOccurs( -1 );
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processPublic ( String line, String [] tokens ) throws IOException
   {
      if ( tokens[1].equals( "class" )  ||  tokens[1].equals( "enum" ) )
      {
         classOrEnum = tokens[1];
         processClass( line, tokens );
      }

      /* Skip the bodies of public getters and setters: */
      else if ( tokens[2].startsWith( "get" )  ||  tokens[2].startsWith( "set" ) )
         flushNextBlock( line );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processSchema ( String lineBuffer )
   {
      boolean isAttribute, isElement;

      String [] tokens;
      int tokenIndex;

      // Attributes are read one token per "name=value" pair, so values that contain spaces or no
      // '=' are not handled; a token without '=' throws on nameValue[1].
      lineBuffer = lineBuffer.replace( "/>", "" );
      tokens = lineBuffer.split( "\\s+" );

      isAttribute = tokens[0].equals( "<attribute" );
      isElement   = tokens[0].equals( "<element" );

      if ( isAttribute  |  isElement )
      {
         boolean gotMaxOccurs = false;
         boolean gotMinOccurs = false;
         ClassBase peClassInfo = null;
         String peDefault = null;
         int peMinOccurs = 0;
         int peMaxOccurs = 1;
         String peName = null;

         tokenIndex = 0;
         while ( ++tokenIndex < tokens.length )
         {
            String [] nameValue = tokens[tokenIndex].split( "=" );
            // Surrounding double quotes are stripped: "\"unbounded\"" becomes "unbounded".
            int beg = nameValue[1].startsWith( "\"" ) ? 1:0;
            int end = nameValue[1].length();
            if ( nameValue[1].endsWith( "\"" ) )
               end--;

            nameValue[1] = nameValue[1].substring( beg, end );

            if ( nameValue[0].equals( "default" ) )
               peDefault = nameValue[1];

            else if ( nameValue[0].equals( "maxOccurs" ) )
            {
               // "unbounded" is stored as -1, the same marker used for List members.
               if ( nameValue[1].equals( "unbounded" ) )
                  peMaxOccurs = -1;
               else
                  peMaxOccurs = Integer.parseInt( nameValue[1] );
               gotMaxOccurs = true;
            }

            else if ( nameValue[0].equals( "minOccurs" ) )
            {
               peMinOccurs = Integer.parseInt( nameValue[1] );
               gotMinOccurs = true;
            }

            else if ( nameValue[0].equals( "name" ) )
               peName = nameValue[1];

            /* The ref is simply to a potentially already-defined item which we will take care of elsewhere: */
            else if ( nameValue[0].equals( "ref" ) )
               ;

            /* Note: inline types should be defined wholly by way of the parsed entity which will locate it to its
             * source package and legitimize the class name;  in the event that we are given a namespace prefix
             * along with the type, we just scrape off that part because we will rely on the parsed entity to
             * locate the class.
             */
            else if ( nameValue[0].equals( "type" ) )
            {
               int begIndex = nameValue[1].indexOf( '{' ) + 1;
               int endIndex = nameValue[1].indexOf( '}' );
               String classNamespace = null;
               if ( endIndex > begIndex )
               {
                  classNamespace = nameValue[1].substring( begIndex, endIndex );
                  // urn: namespaces are treated as no namespace, so the type is looked up as a
                  // builtin.
                  if ( classNamespace.startsWith( "urn:" ) )
                     classNamespace = null;
               }
               endIndex++;
               String className = nameValue[1].substring( endIndex );

               int classNamespaceId = Namespace.getId( classNamespace );
               if ( classNamespaceId < 0 )
                  peClassInfo = ClassBuiltin.get( null, className );
               else
               {
                  String classPackage = Namespace.getPackage( classNamespaceId );
                  peClassInfo = ClassBase.get( classPackage, className );
                  if ( peClassInfo == null )
                  {
                     // If the class is not found, it is tried again with the first underscore
                     // removed.
                     className = className.replaceFirst( "_", "" );
                     peClassInfo = ClassBase.get( classPackage, className );
                  }
               }
               // Dropping the name means an entity whose type cannot be resolved is not added
               // below.
               if ( peClassInfo == null )
                  peName = null;
            }

            else if ( nameValue[0].equals( "use" ) )
               ;
            else
               System.err.println( "Unhandled attribute \"" + nameValue[0] + "\"" );
         }

         /* We're done parsing attributes;  add this to the associated classInfo: */
         if ( peName != null )
         {
            ParsedEntity pe = classInfo.getParsedEntityByMemberName( peName, isAttribute );

            /* If the parsed entity is not found then we need to create and add it to the class info: */
            if ( pe == null )
            {
               pe = new ParsedEntity( peName, isAttribute );

               // Only reached with a resolved peClassInfo, because an unresolved type cleared
               // peName above; an element without a type attribute still gives a null peClassInfo
               // here.
               pe.setNamespace( Namespace.getIdForPackage( peClassInfo.getPackageName() ) );
               pe.setClassInfo( peClassInfo );
               classInfo.add( pe );
               if ( isAttribute )
                  attributes++;
               else
                  elements++;
            }

            if ( gotMinOccurs )
               pe.setMinOccurs( peMinOccurs );
            if ( gotMaxOccurs )
               pe.setMaxOccurs( peMaxOccurs );
            pe.setDefault( peDefault );
         }
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processSimpleType ( String lineBuffer ) throws IOException
   {
      /* At "Simple", not "Complex", types which are (as we see it) enums.  The main thing to capture from the input
       * is the bit of code having to do with derivative values:
       *
       *  @XmlEnum
       *  public enum foo {
       *                   ...               <<--- Copy these as-is
       *
       *     Blue ( "CGA_Blue" ),           <<--- For each of these, capture the member name and the value
       *     Brown ( "CGA_Brown" ),         <<--- ...
       *
       *     private final String value;
       *
       *     foo( String v ) {
       *        value = v;
       *     }
       *
       *     public String value() {
       *        return value;
       *     }
       *
       *     public static foo fromValue( String v ) {                              <<-- Skip ahead just after opening {
       *        for ( foo c : foo.values() ) {                                      <<--
       *           if ( c.value.equals( v ) ) {                                     <<--
       *              return c;                                                     <<--
       *           }                                                                <<--
       *        }                                                                   <<--
       *        throw new IllegalArgumentException( v );
       *     }
       *  }
       */

      String enumName = null;
      String [] tokens;

      // 100000 means "not skipping"; braceLevel never gets that high, so the skip branch below
      // stays off until fromValue( is seen.
      int flushOutTo = 100000;
      boolean hasForEach = false;

      writeHeader();
      writeClassDeclaration();

      // The count starts at 1 because the enum's opening brace was passed before the first body
      // line reached here.
      int braceLevel = 1, solBraceLevel;
      // This loop reads the rest of the source, so convert()'s read loop ends after it returns and
      // the class-body writers are skipped for simple types.
      do
      {
         // The level at the start of the line is kept so that, when the fromValue( line opens its
         // brace, skipping is set to end when the level falls back to this value.
         solBraceLevel = braceLevel;
         if ( lineBuffer.contains( "{" ) )
            braceLevel++;
         if ( lineBuffer.contains( "}" ) )
         {
            // The closing brace of the skipped fromValue() body brings the level back to
            // flushOutTo; that line is dropped and skipping ends.
            if ( --braceLevel == flushOutTo )
            {
               flushOutTo = 100000;
               continue;
            }

            /* Done at this level? */
            else if ( braceLevel == 0  &&  enumName != null )
            {
               writeln( "    public static " + enumName + " fromValue(String v) {" );
               // If the skipped body looped with a for-each, a lookup by stored value is
               // generated; otherwise the lookup is by constant name through valueOf(), which
               // throws IllegalArgumentException for an unknown name.
               if ( hasForEach )
               {
                  writeln( "        " + enumName + "[] e = " + enumName + ".values();\n" +
                           "\n" +
                           "        " + "for ( int i = 0; i < e.length; ++i ) {\n" + 
                           "            " + "if ( e[i].value.equals(v) )\n" +
                           "                " + "return e[i];\n" +
                           "        " + "}\n" + 
                           "\n" +
                           "        " + "throw new IllegalArgumentException(v);" );
               }
               else
                  writeln( "        return valueOf(v);" );
               writeln( "    }\n" );
            }
         }

         /* Now deal with the line in hand: */
         if ( braceLevel >= flushOutTo )
         {
            int forIndex = lineBuffer.indexOf( "for" );
            hasForEach |= forIndex >= 0  &&  lineBuffer.indexOf( ':', forIndex+3 ) > 0;
         }

         /* Just copy these out as they're seen: */
         else if ( !lineBuffer.contains( "@Xml" ) )
         {
            /* Capture the name of the enum and ignore the fromValue() code because we will make our own: */
            if ( lineBuffer.contains( "fromValue(" ) )
            {
               tokens = lineBuffer.trim().split( "\\s+" );
               // A declaration such as "public static foo fromValue( String v ) {" splits into
               // more than three tokens, with the enum name at index 2; a call to fromValue( on a
               // shorter line is copied as-is.
               if ( tokens.length > 3 )
               {
                  enumName = tokens[2];
                  flushOutTo = solBraceLevel;
                  continue;
               }
            }
            writeln( lineBuffer );
         }
      } while ( (lineBuffer = srcReader.readLine()) != null );

   }

//-----------------------------------------------------------------------------------------------------------------------
   private void processXMLAnnotation ( String line ) throws IOException
   {
      // Opening a group starts collecting the following annotated members; they are linked to the
      // group leader when its protected member is seen.
      if ( line.contains( "@XmlElements(" )  ||  line.contains( "@XmlElementRefs(" ) )
         groupMembers = new ArrayList<ParsedEntity>();

      /* An @XmlAnyElement annotation marks the next member as a wildcard: */
      else if ( line.contains( "@XmlAnyElement(" ) )
         nextIsAny = true;

      else
      {
         /* If the following protected class has an XML annotation then the annotation will be preceded by a
          * @XmlAttribute or an @XmlElement item which we should use to obtain the name of the class: */
         expectAttribute = line.contains( "@XmlAttribute(" );
         // "@XmlElementRef" also matches "@XmlElementRefs(", but that case is taken by the first
         // branch.
         expectElement   = line.contains( "@XmlElement(" ) || line.contains( "@XmlElementRef" );

         if ( expectAttribute  ||  expectElement )
         {
            /* Parse out the namespace: */
            namespaceNext = Main.parseValue( "namespace", line );

            /* Parse out the name: */
            String name = Main.parseValue( "name", line );
            // With no name and no namespace, nothing can be matched and the annotation is ignored.
            if ( name == null )
            {
               if ( namespaceNext == null )
                  return;
            }
            else
            {
               peAnnotation = classInfo.getParsedEntityByName( name, namespaceNext, expectAttribute );

               /* If there is no parsedEntity now then search for it using the base namespace association: */
               if ( peAnnotation == null  &&  namespaceNext == null )
                  peAnnotation = classInfo.getParsedEntityByName( name, namespace, expectAttribute );
            }

            // Whether the entity is already in classInfo decides whether it is added and counted
            // below, so it is never added twice.
            boolean peInClassInfo = peAnnotation != null;

            /* If there is not a ParsedEntity associated with the name in this undiscovered annotation then determine
             * if we should steer into the Namespace's list of entities or just create a new ParsedEntity: */
            if ( peAnnotation == null )
            {
               if ( namespaceNext != null )
               {
                  if ( expectElement )
                     peAnnotation = Namespace.findEntity( namespaceNext, name );

                  /* If we didn't find the element and the namespace is that of the class then we should search the
                   * class info for name only: */
                  if ( peAnnotation == null  &&  namespaceNext.equals( namespace ) )
                  {
                     // Entities recorded without a namespace are matched by name only and then
                     // given this namespace.
                     peAnnotation = classInfo.getParsedEntityByName( name, null, expectAttribute );
                     if ( peAnnotation != null )
                     {
                        peInClassInfo = true;
                        peAnnotation.setNamespace( namespaceNext );
                     }
                  }
               }

               if ( peAnnotation == null )
                  peAnnotation = new ParsedEntity( name, expectAttribute );
            }

            if ( !peInClassInfo )
            {
               classInfo.add( peAnnotation );
               if ( namespaceNext != null )
                  peAnnotation.setNamespace( namespaceNext );
               if ( expectAttribute )
                  attributes++;
               else
                  elements++;
            }

            /* If we don't yet have a class name then see if one can be parsed out: */
            if ( peAnnotation.getClassName() == null )
            {
               String type = Main.parseValue( "type", line );
               if ( type != null )
               {
                  // For type=Foo.class the class name is "Foo"; an index of 0 or no ".class"
                  // leaves the class unresolved.
                  int classIndex = type.indexOf( ".class" );
                  if ( classIndex > 0 )
                  {
                     String className = type.substring( 0, classIndex );
                     ClassBase classBase = classInfo.findClass( className );
                     if ( classBase != null )
                        peAnnotation.setClassInfo( classBase );
                  }
               }
            }

            // An annotation-built entity counts as declared only once its protected member line is
            // processed.
            peAnnotation.setDeclared( false );

            /* If we parsed an explicit namespace for an attribute then we need to leave it as-is: */
            if ( namespaceNext != null  &&  peAnnotation.isAttribute() )
               peAnnotation.setExplicitNamespace( true );
            // A group member's annotation is cleared so that the group's protected line takes the
            // group-leader path instead of naming this entity.
            if ( groupMembers != null )
            {
               groupMembers.add( peAnnotation );
               peAnnotation = null;  // Wait for declarations to set
            }
         }
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void write ( String str ) throws IOException
   {
      if ( !suppressWrite  &&  dstWriter != null )
         dstWriter.write( str );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeAttachChild () throws IOException
   {
      /* Add the attachChild() routine if either there are named elements or an @ElementAny member: */
      if ( peAny == null )
      {
         // Without an any-member, attachChild() is written only if at least one namespace slot
         // holds elements.
         if ( elementsByNS == null )
            return;

         /* Due to XML namespace, the ArrayList<ParsedEntity> entry for an array may actually prove to be empty.  We
          * need to find at least one element or else avoid the "attachChild" to avoid an empty function: */
         boolean attachChildNeeded = false;
         for ( int namespaceId = 0; namespaceId < elementsByNS.length; namespaceId++ )
         {
            ArrayList<ParsedEntity> peList = elementsByNS[namespaceId];
            if ( peList != null )
            {
               attachChildNeeded = true;
               break;
            }
         }
         if ( !attachChildNeeded )
            return;
      }

      if ( elementsByNS != null  ||  peAny != null )
      {
         newLine();
         writeln( "    /** Add a new child element handler for the element\n" +
                  "     *  identified by \"elementId\".\n" +
                  "     *\n" +
                  "     *  @param  eh           The element handler to be added\n" +
                  "     *\n" +
                  "     *  @returns  New element handler or NULL if elementId\n" +
                  "     *            is invalid for this class\n" +
                  "     */\n" +
                  "    @Override" );

         writeln( "    public void attachChild( IElementHandler eh )" );
         writeln( "    {" );
         if ( elementsByNS != null )
         {
            for ( int namespaceId = 0; namespaceId < elementsByNS.length; namespaceId++ )
            {
               ArrayList<ParsedEntity> peList = elementsByNS[namespaceId];

               if ( peList != null )
               {
                  writeln( "        if ( ((ElementHandlerDefault)eh).namespaceId == XMLNamespaces." + Namespace.getIdName( namespaceId ) + " )" );
                  writeln( "        {" );
                  writeln( "            switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )" );
                  writeln( "            {" );

                  String elementNamePrior = null;
                  // Entries for one namespace come in name order, so same-named entries fall into
                  // one case, and "return;" is written only when the name changes.
                  for ( int peIndex = 0;  peIndex < peList.size();  peIndex++ )
                  {
                     ParsedEntity pe = peList.get( peIndex );

                     /* Only declared elements and group members get a case: */
                     if ( pe.isDeclared()  ||  pe.getMemberOf() != null )
                     {
                        String elementName = pe.getName();
                        ClassBase classInfo = pe.getClassInfo();

                        /* If we are to repeat the case of a prior element then we'll only provide one current parameter
                         * for now: */
                        boolean repeatsPriorElement = false;
                        if ( elementNamePrior != null )
                        {
                           /* Are we still on the same element name? */
                           if ( elementNamePrior.equals( elementName ) )
                              repeatsPriorElement = true;

                           /* Else end the prior element block: */
                           else
                              writeln( "                return;" );
                        }

                        if ( !repeatsPriorElement )
                        {
                           newLine();
                           writeln( "            case ElementNames.ID_" + elementName + ":" );
                        }

                        // A null class info here throws NullPointerException; entities whose class
                        // was never resolved must not reach this point.
                        if ( classInfo.isSimpleType() )
                           writeln( "                " + pe.getSetterCall( "((ElementHandlerDefault)eh)" ) + ";" );

                        else
                        {
                           /* Ensure we consider if this element is a member of an ElementsRef: */
                           ParsedEntity peDriver = pe.getMemberOf();
                           if ( peDriver == null )
                              peDriver = pe;

                           /* Simple types are processed as ElementHandlerDefault handlers: */
                           String castName = pe.isSimpleType() ? "ElementHandlerDefault" : peDriver.getClassName();

                           /* Write out the setter method for the obj in question: */
                           writeln( "                " + pe.getSetterCall( "(" + castName + ")eh" ) + ";" );
                        }
                        elementNamePrior = elementName;
                     }
                  }
                  if ( elementNamePrior != null )
                     writeln( "                return;" );

                  writeln( "            }" );
                  writeln( "        }" );
                  newLine();
               }
            }
         }

         /* If an @XmlAnyElement was encountered then invoke a setter for it: */
         if ( peAny != null )
            writeln( "        set" + peAny.getMemberNameCapitalized() + "( (" +  peAny.getClassName() + ")eh );" );

         /* Else invoke the base handler: */
         else
            writeln( "        super.attachChild( eh );" );

         writeln( "    }" );
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeClassDeclaration () throws IOException
   {
      String baseClass;

      newLine();
      write( "public " + classOrEnum + " " + classInfo.getName() );
      // An explicit base class is used first; complex types otherwise extend
      // ElementHandlerDefault, and enums extend nothing.
      if ( extendsLine != null )
         baseClass = extendsLine;

      /* Else if we are not to extend off of an enumeration ... */
      else if ( !classInfo.isSimpleType() )
      {
         baseClass = defaultExtends;
      }

      /* Else we see no reason to extend from any base class: */
      else
         baseClass = null;

      if ( baseClass != null )
         write( " extends " + baseClass );

      newLine();
      writeln( "{" );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeConstructor () throws IOException
   {
      writeln( "    public " + classInfo.getName() + "( int namespaceId, ElementNames elementId )" );
      writeln( "    {" );
      writeln( "        super( namespaceId, elementId );" );
      writeln( "    }" );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeCreateChild () throws IOException
   {
      if ( peUnique == null  ||  peUnique.isEmpty() )
         return;

      // The second sort keeps the name order within each namespace, as Collections.sort is stable,
      // so cases are grouped by namespace and sorted by name within each.
      Collections.sort( peUnique, ParsedEntity.ByName );
      Collections.sort( peUnique, ParsedEntity.ByNamespaceId );

      newLine();
      writeln( "    /**\n" +
               "     * Create a new element handler for the element identified by elementId in\n" +
               "     * the XML namespace given by namespaceID\n" +
               "     *\n" +
               "     * @param  namespaceId  Identifies the namespace associated with elementId\n" +
               "     * @param  elementId    Identifies the element for which an element handler\n" +
               "     *                      is to be created\n" +
               "     *\n" +
               "     * @return              An instance of a new handler for the given element or\n" +
               "     *                      null if the element is unknown in this context.\n" +
               "     */\n" +
               "    @Override\n" +
               "    public IElementHandler createChild( int namespaceId, ElementNames elementId )\n" +
               "    {" );

      /* Write case statements for naked appearances: */
      int nsIdCurrent = -1;

      for ( int peIndex = 0;  peIndex < peUnique.size();  peIndex++ )
      {
         ParsedEntity pe = peUnique.get( peIndex );

         // A new if/switch block is opened whenever the namespace id changes; -1 is used as "no
         // block open yet".
         if ( nsIdCurrent != pe.getNamespaceId() )
         {
            if ( nsIdCurrent != -1 )
            {
               writeln( "            }" );
               writeln( "        }" );
            }

            /* Start up the next namespace: */
            nsIdCurrent = pe.getNamespaceId();
            writeln( "        if ( namespaceId == XMLNamespaces." + Namespace.getIdName( nsIdCurrent ) + " )" );
            writeln( "        {" );
            writeln( "            switch ( elementId.ordinal() )" );
            writeln( "            {" );
         }

         writeln( "            case ElementNames.ID_" + pe.getName() + ":" );

         if ( pe.isGeneric()  ||  pe.isSimpleType() )
            writeln( "                return new " + defaultExtends + "( namespaceId, elementId );" );

         else
         {
            String pName = pe.getPackageName();
            String cName = pe.getCastName();
            String finalName;

            /* The cast name will be "package.blah" or simply "blah".  In the former case, the package is the class
             * in question;  in the latter case push the package name onto the named class: */
            if ( cName.contains( "." ) )
               finalName = Main.tweakNamespace( cName );
            else
               finalName = pName + '.' + cName;
            writeln( "                return new " + finalName + "( XMLNamespaces." + Namespace.getIdName( pe.getNamespaceId() ) + ", elementId );" );
         }
      }

      writeln( "            }" );
      writeln( "        }" );
      newLine();

      writeln( "        return super.createChild( namespaceId, elementId );" );
      writeln( "    }\n" );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeHeader () throws IOException
   {
      writeln( "/* Copyright (c) 2014-2021 Sample Printworks Ltd */\n" +
               "/* NOTE: This code is machine-generated; editing not recommended. */" );

      writeln( packageLine );
      newLine();

      writeImports();
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeImports () throws IOException
   {
      for ( int i = 0;  i < defaultImports.length;  i++ )
         writeln( "import " + defaultImports[i] + ";" );

      List<String> imports = classInfo.getImports();
      if ( imports != null )
         for ( int i = 0;  i < imports.size();  i++ )
            writeln( "import " + imports.get( i ) + ";" );
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeln ( String line ) throws IOException
   {
      // A null line writes only the line break.
      if ( line != null )
         write( line );
      newLine();
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeMembers ( List<ParsedEntity> entities ) throws IOException
   {
      // The counts can be positive while nothing is written, because only declared entities of
      // each kind produce a field.
      if ( elements > 0 )
      {
         newLine();
         writeln( "    /* Element members: */" );
         for ( int entityIndex = 0;  entityIndex < entities.size();  entityIndex++ )
         {
            ParsedEntity pe = entities.get( entityIndex );

            if ( pe.isElement() && pe.isDeclared() )
            {
               // maxOccurs other than 1, including -1 for unbounded, makes the field a List.
               String className = pe.getMaxOccurs() == 1 ? pe.getClassName() : "List<" + pe.getClassName() + ">";

               writeln( "    public " + className + " " + pe.getMemberName() + ";" );
            }
         }
      }

      if ( attributes > 0 )
      {
         newLine();
         writeln( "    /* Attribute members: */" );
         for ( int entityIndex = 0;  entityIndex < entities.size();  entityIndex++ )
         {
            ParsedEntity pe = entities.get( entityIndex );

            if ( pe.isAttribute() && pe.isDeclared() )
            {
               String className = pe.getMaxOccurs() == 1 ? pe.getClassName() : "List<" + pe.getClassName() + ">";

               writeln( "    public " + className + " " + pe.getMemberName() + ";" );
            }
         }
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeSetDefaults ( List<ParsedEntity> entities ) throws IOException
   {
      int defaultsFound;

      if ( entities == null )
         return;

      /* First parse the entities to determine if there are any default values to process: */
      defaultsFound = 0;
      for ( int i=0;  i<entities.size();  i++ )
      {
         ParsedEntity pe = entities.get( i );
         if ( pe.isAttribute()  &&  pe.getDefault() != null )
            defaultsFound++;
      }
      if ( defaultsFound > 0 )
      {
         newLine();
         writeln( "    /**" );
         writeln( "     * Method to setup the class default values." );
         writeln( "     *" );
         writeln( "     */" );
         writeln( "    @Override" );
         writeln( "    public void setDefaults()" );
         writeln( "    {" );

         writeln( "        /* Set default values: */" );
         for ( int i=0;  i<entities.size();  i++ )
         {
            ParsedEntity pe = entities.get( i );

            if ( pe.isAttribute() )
            {
               String defaultValue = pe.getDefault();

               if ( defaultValue != null )
               {
                  String setterCall = pe.getSetterCall( "\"" + defaultValue + '\"' );
                  writeln( "        " + setterCall + ";" );
               }
            }
         }
         writeln( "    }" );
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeSetters ( List<ParsedEntity> entities ) throws IOException
   {
      if ( elements > 0 )
      {
         newLine();
         writeln( "    /* Element setters */" );
         for ( int entityIndex = 0;  entityIndex < entities.size();  entityIndex++ )
         {
            ParsedEntity pe = entities.get( entityIndex );

            if ( pe.isElement()  &&  pe.isDeclared() )
            {
               /* Do not write methods for members of groups */
               if ( pe.getMemberOf() == null )
               {
                  newLine();
                  String peClassName = pe.getClassName();
                  write( "    /**\n" +
                         "     * Set method for the <" + pe.getName() + ">" + " element\n" +
                         "     * @param  Reference to the " + peClassName + " class instance to be set\n"  +
                         "     */\n" );
                  writeln( "    public void set" + pe.getMemberNameCapitalized() + "( " + peClassName + " val )" );
                  writeln( "    {" );
                  // List members get an appending setter that creates the list on first use.
                  if ( pe.getMaxOccurs() != 1 )
                  {
                     writeln( "        if ( this." + pe.getMemberName() + " == null )" );
                     writeln( "             this." + pe.getMemberName() + " = new ArrayList<" + peClassName + ">();" );
                     newLine();
                     writeln( "        this." + pe.getMemberName() + ".add( val );" );
                  }
                  else
                     writeln( "        this." + pe.getMemberName() + " = val;" );
                  writeln( "    }" );
               }
            }
         }
      }

      if ( attributes > 0 )
      {
         newLine();
         writeln( "    /* Attribute setters */" );
         for ( int entityIndex = 0;  entityIndex < entities.size();  entityIndex++ )
         {
            ParsedEntity pe = entities.get( entityIndex );

            if ( pe.isAttribute() )
            {
               newLine();
               write( "    /**\n" +
                      "     * Set method for the " + pe.getName() + " attribute\n" +
                      "     * @param  Value of the " + pe.getName() + " attribute to be set\n"  +
                      "     */\n" );
               writeln( "    public void set" + pe.getMemberNameCapitalized() + "( " + pe.getClassName() + " val )" );
               writeln( "    {" );
               if ( pe.getMaxOccurs() == 1 )
               {
                  writeln( "        this." + pe.getMemberName() + " = val;" );
                  writeln( "    }" );
               }
               else
               {
                  writeln( "        if ( this." + pe.getMemberName() + " == null )" );
                  writeln( "             this." + pe.getMemberName() + " = new ArrayList<" + pe.getClassName() + ">();" );
                  newLine();
                  writeln( "        this." + pe.getMemberName() + ".add( val );" );
                  writeln( "    }" );

                  /* Write another one for processing as a whitespace-delimited list: */
                  newLine();
                  write( "    /**\n" +
                         "     * Set method for the " + pe.getName() + " attribute\n" +
                         "     * @param  Whitespace string of the values to be set\n" +
                         "     */\n" );
                  writeln( "    public void setMany" + pe.getMemberNameCapitalized() + "( String val )\n" +
                           "    {\n" +
                           "        /* Whitespace tokenize the line: */\n" +
                           "        String tokens[] = val.split( \"([,]|\\\\s)+\" );\n" +
                           "\n" +
                           "        /* Invoke the base setter to add each token's value to the list: */\n" +
                           "        for ( int i=0; i < tokens.length; ++i )" );
                  String setterCall = pe.getSetterCall( "tokens[i]" );
                  writeln( "            " + setterCall + ";" );
                  writeln( "    }" );
               }
            }
         }
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   private void writeStartElement ( List<ParsedEntity> entities ) throws IOException
   {
      if ( attributes > 0 )
      {
         newLine();
         writeln( "    /**" );
         writeln( "     * Start element handler responsible for parsing this element's attributes." );
         writeln( "     *" );
         writeln( "     * @param atts - Reference to attributes container" );
         writeln( "     */" );
         writeln( "    @Override" );
         writeln( "    public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException" );
         writeln( "    {" );
         writeln( "        String attrVal;" );
         newLine();
         writeln( "        /* Set the supplied attributes: */" );
         for ( int i=0;  i<entities.size();  i++ )
         {
            ParsedEntity pe = entities.get( i );

            if ( pe.isAttribute() )
            {
               /* If the entity is duplicated at multiple levels then we need to look for it by way of the most restrictive
                * namespace.  If it isn't duplicate then we will treat it as freestanding:
                */
               if ( pe.isDuplicate() )
               {
                  /* If we did not obtain the name from an XML annotation then assume the defined name pertains to no namespace: */
                  if ( !pe.requiresExplicitNamespace() )
                     writeln( "        attrVal = getValue( atts, \"\", \"" + pe.getName() + "\" );" );

                  else
                     writeln( "        attrVal = getValue( atts, XMLNamespaces." + Namespace.getURIName( pe.getNamespaceId() ) +
                              ", \"" + pe.getName() + "\" );" );
               }
               else
                  writeln( "        attrVal = getValue( atts, \"" + pe.getName() + "\" );" );

               if ( pe.getMaxOccurs() != 1 )
                  writeln( "        if ( attrVal != null ) setMany" + pe.getMemberNameCapitalized() + "( attrVal );" );

               else
               {
                  String setterCall = pe.getSetterCall( "attrVal" );
                  writeln( "        if ( attrVal != null )  " + setterCall + ";" );
               }
               newLine();
            }
         }
         // The base startElement() runs after this class's attributes are set.
         writeln( "        super.startElement( uri, localName, qName, atts );" );
         writeln( "    }" );
      }
   }

//-----------------------------------------------------------------------------------------------------------------------
   public void writeTrailer () throws IOException
   {
      writeln( "}" );
   }

}  /* End ConvertClass (class) */
