package com.syvinex.zmps.conversion.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STAlgorithmType;
import org.junit.jupiter.api.Test;

class LayoutNodeConstraintsTest {

    private static Constraint ref(String type, String op, LayoutNode refNode, String refType, double fact) {
        Constraint c = new Constraint();
        c.type = type;
        c.op = op;
        c.refNode = refNode;
        c.refType = refType;
        c.fact = fact;
        return c;
    }

    @Test
    void constraintsSetReferencedLiteralAndDerivedValues() {
        LayoutNode root = new LayoutNode("root");
        root.constraintVars.set("l", 10);
        root.constraintVars.set("t", 20);
        root.constraintVars.set("w", 100);
        root.constraintVars.set("h", 50);
        LayoutNode child = new LayoutNode("child");
        child.parent = root;
        child.algType1 = STAlgorithmType.SP;
        child.activeConstraints.add(ref("w", null, root, "w", 0.5));     // 50
        child.activeConstraints.add(ref("w", "lte", root, "h", 0.8));    // 40 <= 50: lowered to 40
        child.activeConstraints.add(ref("h", null, root, "h", 1.0));     // 50
        Constraint left = new Constraint();
        left.type = "l";
        left.val = 5.0;                                                  // relative to the parent's l
        child.activeConstraints.add(left);

        child.applyConstraints(0);

        assertEquals(40.0, child.constraintVars.get("w"));
        assertEquals(50.0, child.constraintVars.get("h"));
        assertEquals(15.0, child.constraintVars.get("l"));
        // derived from l and w, names matched without regard to case
        assertEquals(55.0, child.constraintVars.get("r"));
        assertEquals(35.0, child.constraintVars.get("CtrX"));
        assertEquals(true, child.constraintVars.isSet("ctrx"));
        // no top of its own: the parent's, with the bottom derived from it
        assertEquals(20.0, child.constraintVars.get("t"));
        assertEquals(70.0, child.constraintVars.get("b"));
    }

    /** A node with no algorithm type set takes a reference constraint. */
    @Test
    void referenceConstraintOnNodeWithoutAlgorithm() {
        LayoutNode root = new LayoutNode("root");
        root.constraintVars.set("w", 100);
        LayoutNode child = new LayoutNode("child");
        child.parent = root;
        child.activeConstraints.add(ref("w", null, root, "w", 0.5));

        child.applyConstraints(0);

        assertEquals(50.0, child.constraintVars.get("w"));
    }
}
