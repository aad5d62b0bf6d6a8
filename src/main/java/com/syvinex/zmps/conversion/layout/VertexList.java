/*
 * Wraps a Vector of Vertex objects with indexed access and a tolerant search.
 */
package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class VertexList 
{
	Vector<Vertex> vlist = new Vector<Vertex>();
	
	VertexList()
	{}
	
	void add(Vertex v)
	{
		vlist.addElement(v);
	}
	
	void remove(int i)
	{
		vlist.remove(i);
	}
	
	Vertex get(int ind)
	{
		// An index at or past the end gives null, while a negative index reaches Vector.get and
		// throws.
		if(ind < vlist.size())
			return vlist.get(ind);
		else
			return null;
	}
	
	int size()
	{
		return vlist.size();
	}
	
	int index(Vertex v)
	{
		int i=0;
		for (i=0;i<vlist.size();i++)
		{
			// Returns the first entry equal under Vertex.same's tolerances rather than by
			// identity, or -1 if none match.
			if(Vertex.same(v, vlist.get(i)))
				return i;
		}
		return -1;
	}	
}
