package org.json.simple.parser;

import java.util.AbstractList;
import java.util.Map;

/**
 * Container factory for creating containers for JSON object and JSON array.
 * 
 */
public interface ContainerFactory
{
	/**
	 * @return A Map instance to store JSON object.
	 */
	Map createObjectContainer();
	
	/**
	 *  @return A List instance to store JSON array.
	 */
	AbstractList createArrayContainer();
}
