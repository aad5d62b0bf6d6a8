/*
 * Seventeen constants each carry a camel-case token, from "whole" to "cust". value() returns the
 * token, and fromValue maps a token back to its constant.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

public enum STTLDiagramBuildType {

    WHOLE("whole"),
    DEPTH_BY_NODE("depthByNode"),
    DEPTH_BY_BRANCH("depthByBranch"),
    BREADTH_BY_NODE("breadthByNode"),
    BREADTH_BY_LVL("breadthByLvl"),
    CW("cw"),
    CW_IN("cwIn"),
    CW_OUT("cwOut"),
    CCW("ccw"),
    CCW_IN("ccwIn"),
    CCW_OUT("ccwOut"),
    IN_BY_RING("inByRing"),
    OUT_BY_RING("outByRing"),
    UP("up"),
    DOWN("down"),
    ALL_AT_ONCE("allAtOnce"),
    CUST("cust");

    private final String value;

    STTLDiagramBuildType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks the constants in declaration order, so fromValue("ccwIn") matches CCW_IN on the tenth
     * check. Because equality covers the whole string, "ccw" matches CCW and never CCW_IN.
     */
    public static STTLDiagramBuildType fromValue(String v) {
        for (STTLDiagramBuildType c: STTLDiagramBuildType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
