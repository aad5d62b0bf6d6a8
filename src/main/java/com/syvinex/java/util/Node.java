/*
 * Tree node holding a name, a numeric value, three index fields, a style and a rectangle. Children
 * are added through addChild, which merges non-leaf children by name: a name already present adds
 * its value to the existing child instead of appending. childValTotal only grows through
 * addChildValTotal and is separate from the children list. getNumOfChildren counts only appends
 * made by addChild; addChildren and deleteChildren leave it unchanged.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.excelchart.GOStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Node {
    private int         dataPointIndex;
    private int         labelIndex;
    private int         valueIndex;
    private String      name;
    private double      value;
    private double      childValTotal           = 0.0;
    private boolean     rootNode                = false;
    private int         numOfChildren           = 0;
    private List<Node> children               = null;
    private GOStyle     goStyle;
    private DORect      rect;

    public Node(String nodeName, double nodeValue) {
        name = nodeName;
        value = nodeValue;
    }

    public Node(String nodeName, double nodeValue, int dataPointIndex,
                int labelIndex, int valueIndex) {
        name = nodeName;
        value = nodeValue;
        setDataPointIndex(dataPointIndex);
        setLabelIndex(labelIndex);
        setValueIndex(valueIndex);
    }

    /**
     * Builds a fresh GOStyle from nodeStyle, whereas setGoStyle stores the reference it is given.
     */
    public Node(String nodeName, double nodeValue, GOStyle nodeStyle) {
        name = nodeName;
        value = nodeValue;
        goStyle = new GOStyle(nodeStyle);
    }

    /**
     * The list is created before the null check, so addChild(null, ...) still makes hasChildren
     * true and returns -1. Leaf children are always appended, even with duplicate names. On a
     * merge, only the incoming value is kept; for example, with child A(5), addChild(A(3), false)
     * returns 0 and A becomes 8.
     */
    public int addChild(Node nodeChild, boolean isLeafNode) { // returns position appended at
        int loc = -1;

        if(children == null)
            children = new ArrayList<>();
        if(nodeChild == null)
            return loc;
        if(!isLeafNode)
            loc = findChild(nodeChild.getName());
        if(loc == -1) {
            children.add(nodeChild);
            numOfChildren++;
            return children.size()-1;
        } else {
            Node child = getChild(loc);
            child.addValue(nodeChild.getValue());
            return loc;
        }
    }

    /**
     * Replaces any existing children with a new ArrayList holding the given nodes.
     */
    public void addChildren(ArrayList<Node> nodeChildren) {
        children = new ArrayList<>(nodeChildren);
    }

    /**
     * Afterwards hasChildren is false and getChild throws NullPointerException.
     */
    public void deleteChildren() {
        children = null;
    }

    public Node getChild(int index) {
        return children.get(index);
    }

    public void addValue(double value) {
        this.value += value;
    }

    public void addChildValTotal(double childValTotal) {
        this.childValTotal += childValTotal;
    }

    /**
     * True once a list exists, even an empty one.
     */
    public boolean hasChildren() {
        return children != null;
    }

    /**
     * Linear scan returning the first match; Objects.equals lets two null names match.
     */
    private int findChild(String childName) {
        int loc = -1;
        for(int i = 0; i<children.size(); i++){
            if(Objects.equals(childName, children.get(i).getName())) {
                loc = i;
                break;
            }
        } // todo binary search
        return loc;
    }

    public int getDataPointIndex() {
        return dataPointIndex;
    }

    public void setDataPointIndex(int dataPointIndex) {
        this.dataPointIndex = dataPointIndex;
    }

    public int getLabelIndex() {
        return labelIndex;
    }

    public void setLabelIndex(int labelIndex) {
        this.labelIndex = labelIndex;
    }

    public int getValueIndex() {
        return valueIndex;
    }

    public void setValueIndex(int valueIndex) {
        this.valueIndex = valueIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return this.value;
    }

    public double getChildValTotal() {
        return this.childValTotal;
    }

    public boolean isRootNode() {
        return this.rootNode;
    }

    public void setRootNode(boolean isRootNode) {
        this.rootNode = isRootNode;
    }

    public int getNumOfChildren() {
        return this.numOfChildren;
    }

    public GOStyle getGoStyle() {
        return goStyle;
    }

    public void setGoStyle(GOStyle goStyle) {
        this.goStyle = goStyle;
    }

    public DORect getRect() {
        return rect;
    }

    public void setRect(DORect rec) {
        this.rect = rec;
    }
}
