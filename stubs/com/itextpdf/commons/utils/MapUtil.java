// Stand-in for the com.itextpdf.commons class MapUtil (merge), used by
// com.itextpdf.pdfoffice.statistics.PdfOfficeFileTypeStatisticsAggregator; not the maker's code.
package com.itextpdf.commons.utils;

import java.util.Map;
import java.util.function.BiFunction;

/**
 * Map helpers.
 */
public final class MapUtil {

    private MapUtil() {
    }

    /**
     * Puts into destination the entries of source whose key it lacks; for a key in both, stores
     * valuesMerger(destinationValue, sourceValue).
     */
    public static <K, V> void merge(Map<K, V> destination, Map<K, V> source, BiFunction<V, V, V> valuesMerger) {
        for (Map.Entry<K, V> entry : source.entrySet()) {
            K key = entry.getKey();
            if (destination.containsKey(key)) {
                destination.put(key, valuesMerger.apply(destination.get(key), entry.getValue()));
            } else {
                destination.put(key, entry.getValue());
            }
        }
    }
}
