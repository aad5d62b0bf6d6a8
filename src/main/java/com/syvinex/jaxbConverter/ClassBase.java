package com.syvinex.jaxbConverter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Registry entry for one type, whether scanned from a generated source file or registered at init
 * as a known type; static maps index every entry by qualified name and by source path.
 */
public class ClassBase {
	
	protected List<ParsedEntity> entities;
	protected List<String> imports;
	protected boolean isEnum;
	protected boolean isReferenced;
	protected boolean isSimpleType;
	
	/** Name of the class, without any package prefix. */
	protected String name;
	
	/**
	 * If this is a user-defined type, then this is the full package name of the class, without the class name.
	 * Otherwise it's a builtin type, and this identifies the package containing it, or null if the type is a Java builtin.
	 */
	protected String packageName;
	
	protected String path;
	
	/**
	  * Key is packageName plus type name - e.g. "com.syvinex.zmps.conversion.xmlCommon.ST_OnOff".
	  * Value is the ClassBase handler for that type.
	  * If the type has no package, then the key is the type name alone.
	  */
	protected static HashMap<String, ClassBase> classesByPackageName = new HashMap<String, ClassBase>();
	/**
	  * Key is the path of the source file.
	  * Value is the ClassBase handler for that class.
	  */
	protected static HashMap<String, ClassBase> classesByPath = new HashMap<String, ClassBase>();
	
	public static final String ELEMENTBASECLASS_NAME = "ElementHandlerDefault";
	public static final String XMLCOMMON_PACKAGE = "com.syvinex.zmps.conversion.xmlCommon";
	
	protected ClassBase() {}
	
	protected ClassBase(String name, String packageName, boolean isSimpleType) {
		this.name = name;
		this.packageName = packageName;
		this.isSimpleType = isSimpleType;
	}
	
	
	/**
	 * A later entry with the same key replaces the earlier one in both maps. Entries registered by
	 * init have a null path, so they all share the null key in classesByPath.
	 */
	public static void add(ClassBase classInfo) {
		classesByPath.put(classInfo.path, classInfo);
		if (classInfo.packageName != null) {
			classesByPackageName.put(classInfo.packageName + "." + classInfo.name, classInfo);
		} else {
			classesByPackageName.put(classInfo.name, classInfo);
		}
	}
	
	
	public void add(ParsedEntity pe) {
		if (entities == null) {
			entities = new ArrayList<ParsedEntity>();
		}
		entities.add(pe);
	}
	
	
	public void addImport(String importName) {
		if (imports == null) {
			imports = new ArrayList<String>();
		}
		// Imports are stored after Main.tweakNamespace so they match package names, which
		// readClassFile rewrites the same way.
		importName = Main.tweakNamespace(importName);
		imports.add(importName);
	}


	/**
	 * Locate the ClassBase entry for a class name.
	 * The name is searched without a package first, then in the default package, then in import order.
	 *
	 * @param defaultPackage Default package name for names of the class being examined.
	 * @param imports List of import names for the class being examined.
	 * @param name Name of the class for which we seek the definition.
	 *
	 * @return The ClassBase for that name, if it was found, null otherwise.
	 */
	public static ClassBase findClass(String defaultPackage, List<String> imports, String name) {
		ClassBase classInfo = get(null, name);
		if (classInfo != null) {
			return classInfo;
		}
		classInfo = get(defaultPackage, name);
		if (classInfo != null) {
			return classInfo;
		}
		if (imports != null) {
			for (int i=0; i<imports.size(); i++) {
				String importName = imports.get(i);
				// An import ending in ".Name" names the class itself and is looked up as a full
				// key; any other import is treated as a package prefix for the name.
				if (importName.endsWith("."+name)) {
					classInfo = get(null, importName);
				} else {
					classInfo = get(importName, name);
				}
				if (classInfo != null) {
					return classInfo;
				}
			}
		}
		return null;
	}
	
	/**
	 * Locate the ClassBase entry for a class name.
	 * Uses the current ClassBase as the context of the search.
	 *
	 * @param name Name of the class to find.
	 *
	 * @return The ClassBase for that name, if it was found, null otherwise.
	 */
	public ClassBase findClass(String name) {
		return findClass(packageName, imports, name);
	}
	
	
	/**
	 * Locate the ClassBase entry for a class.
	 *
	 * @param packageName Package name of the class to find.
	 * @param className Class name of the class to find.
	 *
	 * @return The ClassBase for that class, if it was found, null otherwise.
	 */
	public static ClassBase get(String packageName, String className) {
		/*
		 * These types are always mapped to the element base class.
		 */
		if (className.equals("JAXBElement") || className.equals("Object") || className.equals("Serializable")) {
			packageName = XMLCOMMON_PACKAGE;
			className = ELEMENTBASECLASS_NAME;
		}
		
		if (packageName != null) {
			return classesByPackageName.get(packageName + "." + className);
		} else {
			return classesByPackageName.get(className);
		}
	}
	
	
	public static HashMap<String, ClassBase> getAllClasses() {
		return classesByPackageName;
	}
	
	
	public static ClassBase getByPath(String path) {
		return classesByPath.get(path);
	}
	
	
	public List<ParsedEntity> getEntities() {
		return entities;
	}
	
	
	public int getEntityCount() {
		if (entities == null)
			return 0;
		return entities.size();
	}
	
	
	public String getName() {
		return name;
	}
	
	
	public List<String> getImports() {
		return imports;
	}
	
	
	public String getPackageName() {
		return packageName;
	}
	
	
	public String getPath() {
		return path;
	}
	

	/**
	 * Searches from the last entry back, so when several entries share a member name the most
	 * recently added one wins. Returns null when nothing matches or no entity was ever added.
	 */
	public ParsedEntity getParsedEntityByMemberName(String memberName, boolean mustBeAttribute) {
		ParsedEntity pe = null;
		if (entities != null) {
			ParsedEntity peCandidate;
			for (int i=entities.size(); --i>=0;) {
				peCandidate = entities.get(i);
				if (mustBeAttribute == peCandidate.isAttribute()  &&  memberName.equals(peCandidate.getMemberName())) {
					pe = peCandidate;
					break;
				}
			}
		}
		return pe;
	}


	public ParsedEntity getParsedEntityByName(String name, String namespace, boolean mustBeAttribute) {
		ParsedEntity pe = null;
		if (entities != null) {
			ParsedEntity peCandidate;
			String candidateNamespace;
			for (int i=entities.size(); --i>=0;) {
				peCandidate = entities.get(i);
				if (mustBeAttribute == peCandidate.isAttribute()  &&  name.equals(peCandidate.getName())) {
					candidateNamespace = peCandidate.getNamespace();
					// Two null namespaces count as equal; a null and a non-null namespace never
					// match.
					if ((namespace == candidateNamespace) || (namespace != null  &&  candidateNamespace != null  &&  namespace.equals(candidateNamespace))) {
						pe = peCandidate;
						break;
					}
				}
			}
		}
		return pe;
	}


	/**
	 * Returns source text, not a value. For a simple type named ST_OnOff and variable "v", an
	 * attribute gives "ST_OnOff.fromValue(v)" and an element gives
	 * "ST_OnOff.fromValue((v).getCDATA())".
	 */
	public String getSetterConversion(String variableName, boolean forAttribute) {
		/*
		 * Based on whether its an attributes or elements, get the conversion
		 * for this attributes
		 */  
		if (forAttribute) {
			if (isSimpleType) {
				return name + ".fromValue(" + variableName + ")";
			} else {
				return variableName + ".getCDATA()";
			}
		} else {
			if (isSimpleType) {
				return (name + ".fromValue((" + variableName + ").getCDATA()" + ")");
			} else {
				return variableName;
			}			
		}
	}

	/**
	 * Must run before findClass or get are used, so that the element base class and the common
	 * simple types resolve.
	 */
	public static void init() {
		add(new ClassBase(ELEMENTBASECLASS_NAME, XMLCOMMON_PACKAGE, false));
		add(new ClassBase("ST_HexColor", XMLCOMMON_PACKAGE, true));
		add(new ClassBase("ST_HexColorAuto", XMLCOMMON_PACKAGE, true));
		add(new ClassBase("ST_HexColorRGB", XMLCOMMON_PACKAGE, true));
		add(new ClassBase("ST_OnOff", XMLCOMMON_PACKAGE, true));
		add(new ClassBase("ST_TwipsMeasure", XMLCOMMON_PACKAGE, true));
		add(new ClassBase("ST_SignedTwipsMeasure", XMLCOMMON_PACKAGE, true));
	}
	
	
	public boolean isEnum() {
		return isEnum;
	}
	
	
	public boolean isReferenced() {
		return isReferenced;
	}
	
	
	public boolean isSimpleType() {
		return isSimpleType;
	}
	
	
	/**
	 * Scans a generated source file line by line, up to the public class or enum declaration.
	 * Registers nothing if either the package or the class name is missing. IO errors are
	 * reported, not thrown.
	 */
	private static void readClassFile(File srcFile) {
		String filePath = srcFile.getPath();
		
		String fileNamelc = srcFile.getName().toLowerCase();
		if (fileNamelc.startsWith("adapter")) {
			/*
			 * AdapterXXXX class files are skipped.
			 */
			return;
		}
		
		BufferedReader srcReader = null;
		try {
			String line, lineBuffer;
			srcReader = new BufferedReader(new FileReader(srcFile));
			boolean inComment=false, isEnum=false;
			String className = null;
			int i;
			String packageName = null;
			String[] s;
			boolean simpleType=false, typeKnown=false;
			
			while ((lineBuffer=srcReader.readLine()) != null) {
				line = lineBuffer.trim();
				if (line.length() == 0) {
					continue;
				}
				
				if (!inComment) {
					inComment = line.contains("/*");
				}
				if (inComment) {
					inComment = !line.endsWith("*/");
				}
				
				// Only the first complexType or simpleType tag found in the comments counts; later
				// tags are ignored once typeKnown is set.
				if (inComment  &&  !typeKnown) {
					String decodedXML = line.replace("&lt;", "<").replace("&gt;", ">");
					i = decodedXML.indexOf('<') + 1;
					if (i > 0) {
						decodedXML = decodedXML.substring(i);
						decodedXML = decodedXML.trim();
						if (decodedXML.startsWith("complexType")) {
							simpleType = false;
							typeKnown = true;
						} else if (decodedXML.startsWith("simpleType")) {
							simpleType = true;
							typeKnown = true;
						}
					}
					continue;
				}
				
				// Splits on runs of whitespace, commas and semicolons, so "package a.b;" gives
				// ["package", "a.b"].
				s = line.split("([,;]|\\s)+");  // s[0] = "public", s[1] = "class" (or "enum") and s[2] = class name
				if (s[0].equals("package")) {
					packageName = s[1];
					packageName = Main.tweakNamespace(packageName);
				} else if (s[0].equals("public")) {
					if (s[1].equals("class")) { 
						className = s[2];
						isEnum = false;
						// Stops reading at the first public class or enum, so nested or later
						// types in the file are never registered.
						break;
					} else if (s[1].equals("enum")) { 
						className = s[2];
						isEnum = true;
						break;
					}
				}
			}
			
			if (className == null) {
				System.err.println("No class name found in file " + filePath);
			} else {
				if (!typeKnown) {
					// With no schema tag to go on, enums are taken as simple types and classes as
					// complex types.
					simpleType = isEnum;
					System.err.println("Warning: cannot determine class type (complex vs simple) for file " + filePath);
					System.err.println("  - assuming " + (simpleType ? "simpleType" : "complexType"));
				}
				if (packageName == null) {
					System.err.println("No package name found for file " + filePath);
				} else {
					ClassBase classInfo = new ClassBase(className, packageName, simpleType);
					classInfo.isEnum = isEnum;
					classInfo.path = filePath;

					add(classInfo);
				}
			}
		} catch (IOException ex) {
			System.err.println("Caught exception \"" + ex + "\" while reading \"" + srcFile.getAbsolutePath() + "\"");
		}
		// Closed outside the try block so the reader is released after an IOException too.
		if (srcReader != null) {
			try {
				srcReader.close();
			} catch (IOException ex2) {}
		}
	}
	
	
	/**
	 * Walks the tree in sorted name order, so registration order is the same on every run. Does
	 * nothing if src is not a directory.
	 */
	public static void readClasses(File src) {
		if (src.isDirectory()) {
			String[] srcFiles = src.list();
			Arrays.sort(srcFiles);
			String fileName;
			File nextFile;
			for (int fileNum=0; fileNum<srcFiles.length; fileNum++) {
				fileName = srcFiles[fileNum];
				nextFile = new File(src, fileName);
				if (nextFile.isDirectory()) {
					readClasses(nextFile);
				} else if (fileName.endsWith(".java")) {
					if (!fileName.startsWith("ObjectFactory.")  &&  !fileName.startsWith("package-info.")) {
						readClassFile(nextFile);
					}
				}
			}
		}
	}


	public void setImports(List<String> imports) {
		this.imports = imports;
	}


	public void setPath(String path) {
		this.path = path;
	}


	public void setReferenced(boolean isReferenced) {
		// Once set to true, this flag stays true; passing false never clears it.
		this.isReferenced |= isReferenced;
	}


}
