/*
 * Holds an ordered list of TabInfo tab stops together with actualTabs, a running count of real
 * (non-auto) tabs. add, set and remove keep the count in step with what they change. tabCount does
 * not use the running value: it recounts the real tabs before the first auto tab and stores that
 * in actualTabs. Reads by index past the end give null or 0. addPosition keeps the positions
 * sorted without duplicates.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;

import java.util.ArrayList;

public class TabArrayList {
	private ArrayList<TabInfo>list;	//our array list of TabInfo classes
	private int				  actualTabs;	//keeps track of the number of actual tabs

	/**
	 * Copies each entry into a new TabInfo and counts every real tab in it. A null copy gives an
	 * empty list.
	 */
	TabArrayList(TabArrayList copy){
		list = new ArrayList<TabInfo>();
		actualTabs = 0;
		if(copy != null){
			for(int i = 0; i < copy.size(); i++){
				TabInfo ti = new TabInfo(copy.get(i));
				list.add(ti);
				if(ti.isIsAutoTab() == false){
					actualTabs++;
				}
			}
		}
	}

	TabArrayList(){
		list = new ArrayList<TabInfo>();
		actualTabs = 0;
	}
	
	/**
	 * Throws once the list already has more than 1000 entries, so this method can grow the list to
	 * at most 1001.
	 */
	public boolean add(TabInfo ti){
		if(list.size() > 1000)
			throw new ConversionException("tab list too big");
		if(ti.isIsAutoTab() == false){
			actualTabs++;
		}
		return list.add(ti);
	}
	/**
	 * Only an append at the end adds to the count; an insertion before the end leaves it
	 * unchanged.
	 */
	public void add(int index, TabInfo ti){
		if(index >= list.size() && ti.isIsAutoTab() == false){
			actualTabs++;
		}
		list.add(index, ti);
	}
	/**
	 * An index at or past the end gives null instead of an exception.
	 */
	public TabInfo get(int index){
		TabInfo ti = null;
		if(list.size() > index){
			ti = list.get(index);
		}
		return ti;
	}
	/**
	 * An index at or past the end changes nothing and returns null. Otherwise the count loses the
	 * old entry if it was real and gains the new one if it is real.
	 */
	public TabInfo set(int index, TabInfo e){
		TabInfo oldTab = null;
		if(list.size() > index){
			oldTab = list.set(index, e);
			if(oldTab.isIsAutoTab() == false){
				actualTabs--;
			}
			if(e.isIsAutoTab() == false){
				actualTabs++;
			}
		}
		return oldTab;
	}
	public TabInfo remove(int index){
		TabInfo oldTab = null;
		if(list.size() > index){
			oldTab = list.remove(index);
			if(oldTab.isIsAutoTab() == false){
				actualTabs--;
			}
		}
		return oldTab;
	}
	/**
	 * Example: real, real, auto, real gives 2.
	 */
	public int tabCount(){
		//Counts the real tabs before the first auto tab.
		int i;
		for(actualTabs = 0, i = 0; i < list.size() && ! list.get(i).isIsAutoTab(); i++){
			actualTabs = i + 1;
		}
		return actualTabs;
	}

	public int size(){
		return list.size();
	}
	/**
	 * Prints entries up to the first auto tab, then "..." in its place.
	 */
	public String toString(){
		String ret;
		if(list.size() > 0){
			StringBuilder s = new StringBuilder();
			for(int i = 0 ; i < list.size(); i++){
				if(list.get(i).isIsAutoTab() == true){
					s.append("...");
					break;
				}else{
					s.append(list.get(i).toString());
				}
			}
			ret = s.toString();
		}else{
			ret = "<empty>";
		}
		return ret;
	}

	/**
	 * These getters return 0 for an index past the end.
	 */
	public double getPosition(int index){
		double ret = 0;
		TabInfo ti = this.get(index);
		if(ti != null){
			ret = ti.getPosition();
		}
		return ret;
	}
	public int getJustification(int index){
		int ret = 0;
		TabInfo ti = this.get(index);
		if(ti != null){
			ret = ti.getJustification();
		}
		return ret;
	}
	public int getLeader(int index){
		int ret = 0;
		TabInfo ti = this.get(index);
		if(ti != null){
			ret = ti.getLeader();
		}
		return ret;
	}
	public void addPosition(double pos){
		addPosition(pos, 0, 0);
	}
	/**
	 * Inserts before the first larger position and ignores an exact duplicate. Example: 1000 added
	 * to [720, 1440] lands at index 1, giving [720, 1000, 1440].
	 */
	public void addPosition(double pos, int just, int ldr){
		int index = 0;
		for(index = 0; index < list.size(); index++){
			double indexPos = getPosition(index);
			if(pos < indexPos){
				break;
			}else
				if(pos == indexPos)
					return ;
		}
		insertPosition(index, pos, just, ldr);
	}
	/**
	 * The new entry is a real tab, but actualTabs is not updated here.
	 */
	public void insertPosition(int index, double pos, int just, int ldr){
		TabInfo ti = new TabInfo(pos, just, ldr);
		list.add(index, ti);
	}

	/**
	 * An index equal to the size appends a default TabInfo with this position. A larger index only
	 * logs, and the list stays as it was.
	 */
	public void setPosition(int index, double pos){
		TabInfo ti = get(index);
		if(ti != null){
			ti.setPosition(pos);
		}else
			if(index == list.size()){
				//could occur on last index added
				ti = new TabInfo();
				ti.setPosition(pos);
				list.add(ti);
			}else{
				Log.logPrintf(1, "setPosition() needs more elements.\n");
			}

	}
	
	public void setJustification(int index, int just){
		TabInfo ti = get(index);
		if(ti != null){
			ti.setJustification(just);
		}else
			if(index == list.size()){
				//could occur on last index added
				ti = new TabInfo();
				ti.setJustification(just);
				list.add(ti);
			}else{
				Log.logPrintf(1, "setJustification() needs more elements.\n");
			}
		
	}
	public void setLeader(int index, int lead){
		TabInfo ti = get(index);
		if(ti != null){
			ti.setLeader(lead);
		}else
			if(index == list.size()){
				//could occur on last index added
				ti = new TabInfo();
				ti.setLeader(lead);
				list.add(ti);
			}else{
				Log.logPrintf(1, "setLeader() needs more elements.\n");
			}
	}
	/**
	 * Replaces the list with a new empty one and sets the count to 0.
	 */
	public void reset(){
		this.actualTabs = 0;
		this.list = new ArrayList<TabInfo>();
	}


	
	
}
