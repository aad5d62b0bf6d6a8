/*
 * Holds one tab stop's position, justification code, leader code and auto-tab flag; it is the
 * entry type stored in TabArrayList.
 */
package com.syvinex.zmps.conversion.layout;

public class TabInfo {
	private double 		position;
	private int			justification;
	private int			leader;
	private boolean		isAutoTab;		//true if an automatic tab, false if a real tab.
	
	public TabInfo(){		
	}
	
	/**
	 * A null copy leaves the defaults: 0 for the numbers and false for isAutoTab.
	 */
	public TabInfo(TabInfo copy){
		if(copy != null){
			position = copy.position;
			justification = copy.justification;
			leader = copy.leader;
			isAutoTab = copy.isAutoTab;
		}
	}
	/**
	 * isAutoTab stays false, so a stop built this way counts as a real tab.
	 */
	public TabInfo(double pos, int just, int ldr){
		position = pos;
		justification = just;
		leader = ldr;
	}


	public double getPosition() {
		return position;
	}
	public void setPosition(double position) {
		this.position = position;
	}
	public int getJustification() {
		return justification;
	}
	public void setJustification(int justification) {
		this.justification = justification;
	}
	public int getLeader() {
		return leader;
	}
	public void setLeader(int leader) {
		this.leader = leader;
	}

	/**
	 * Prints as (position,justification,leader), without the auto-tab flag.
	 */
	public String toString(){
		return "(" + position + "," + justification + "," + leader + ")";
	}
	public boolean isIsAutoTab() {
		return isAutoTab;
	}
	public void setIsAutoTab(boolean isAutoTab) {
		this.isAutoTab = isAutoTab;
	}
}
