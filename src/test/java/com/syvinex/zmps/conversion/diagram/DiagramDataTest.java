package com.syvinex.zmps.conversion.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.OPC.OpcPackage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The point tree that a diagram's data part gives, read as the slide and document parsers do. */
class DiagramDataTest {

    /** The data part of a diagram whose points have short model ids, as some writers produce. */
    private static DiagramData read(File dir, String cxnLst) throws Exception {
        File zip = new File(dir, "diagram.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("dgm/data1.xml"));
            out.write(("<dgm:dataModel xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\">"
                    + "<dgm:ptLst><dgm:pt modelId=\"1\" type=\"doc\"/><dgm:pt modelId=\"2\"/></dgm:ptLst>" + cxnLst
                    + "</dgm:dataModel>").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        OpcPackage pkg = new OpcPackage(zip.getPath());
        try {
            return new Diagram(null, null, null, null, null, pkg.getPart("dgm/data1.xml"), null, null, null, null,
                    0, 0, 0, 0, false, null, false, null).data;
        } finally {
            pkg.close();
        }
    }

    @Test
    void shortIdsWithAndWithoutConnections(@TempDir File dir) throws Exception {
        // the connection list is optional
        assertEquals(2, read(dir, "").root.children.size());

        DiagramData data = read(dir, "<dgm:cxnLst><dgm:cxn modelId=\"3\" type=\"parOf\" srcId=\"1\" destId=\"2\" srcOrd=\"0\" destOrd=\"0\"/></dgm:cxnLst>");
        DiagramPoint doc = data.root.children.get(0);
        DiagramPoint node = data.root.children.get(1);
        // parOf: the source is the parent of the destination
        assertTrue(doc.children.contains(node));
        assertNotSame(node, doc.parent);
    }
}
