/*
 * Part of the stand-in for the SmartOrder web service (see SmartOrderServer): the rows it holds, kept per type as
 * the JSON maps the app sends and receives, so every key round-trips exactly as spelled.
 */
package com.fenmevel.smartorder.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rows per type. Every method is synchronised on this store; callers that read and then write lock it too. */
final class RowStore {

    /** Type name to the key that holds its sync date (null: the type is never synced). */
    private final Map<String, String> syncKeys = new LinkedHashMap<String, String>();
    private final Map<String, List<Map<String, Object>>> rows = new LinkedHashMap<String, List<Map<String, Object>>>();
    private long lastStamp;

    void defineType(String type, String syncKey) {
        syncKeys.put(type, syncKey);
        rows.put(type, new ArrayList<Map<String, Object>>());
    }

    boolean hasType(String type) {
        return rows.containsKey(type);
    }

    String syncKey(String type) {
        return syncKeys.get(type);
    }

    /** A time in epoch millis, strictly later than every earlier stamp. */
    synchronized long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    /** The live rows of a type (callers must hold the lock while using them). */
    synchronized List<Map<String, Object>> live(String type) {
        List<Map<String, Object>> list = rows.get(type);
        if (list == null) {
            throw new IllegalArgumentException("unknown row type: " + type);
        }
        return list;
    }

    /** Copies of all rows of a type. */
    synchronized List<Map<String, Object>> copyAll(String type) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : live(type)) {
            out.add(copyMap(row));
        }
        return out;
    }

    /**
     * Copies of the rows of a type whose sync date is later than {@code since} and whose keys hold the given
     * values (compared as normalised text, ignoring case).
     */
    synchronized List<Map<String, Object>> select(String type, long since, Map<String, String> match) {
        String syncKey = syncKeys.get(type);
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : live(type)) {
            if (syncKey != null && toLong(row.get(syncKey)) <= since) {
                continue;
            }
            if (matches(row, match)) {
                out.add(copyMap(row));
            }
        }
        return out;
    }

    static boolean matches(Map<String, Object> row, Map<String, String> match) {
        for (Map.Entry<String, String> e : match.entrySet()) {
            String value = norm(row.get(e.getKey()));
            if (value == null || !value.equalsIgnoreCase(norm(e.getValue()))) {
                return false;
            }
        }
        return true;
    }

    /** The live row of a type whose id is {@code id}, or null. */
    synchronized Map<String, Object> findById(String type, Object id) {
        String wanted = norm(id);
        for (Map<String, Object> row : live(type)) {
            if (wanted != null && wanted.equals(norm(row.get("id")))) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest numeric id among the rows of the given types (at least 1). */
    synchronized long nextId(String... types) {
        long max = 0;
        for (String type : types) {
            for (Map<String, Object> row : live(type)) {
                String id = norm(row.get("id"));
                if (id != null && id.matches("-?\\d+")) {
                    max = Math.max(max, Long.parseLong(id));
                }
            }
        }
        return max + 1;
    }

    /**
     * Stores a row, or merges it into the stored row with the same id (the posted keys win). A row without an id
     * (or with id 0) gets the next free one. The type's sync-date key is set to {@code stamp}.
     */
    synchronized Map<String, Object> upsert(String type, Map<String, Object> posted, long stamp) {
        Map<String, Object> row = copyMap(posted);
        String id = norm(row.get("id"));
        if (id == null || id.isEmpty() || id.equals("0")) {
            row.put("id", nextId(type));
        }
        String syncKey = syncKeys.get(type);
        if (syncKey != null) {
            row.put(syncKey, stamp);
        }
        Map<String, Object> existing = findById(type, row.get("id"));
        if (existing != null) {
            existing.putAll(row);
            return existing;
        }
        live(type).add(row);
        return row;
    }

    /** Adds a row as it is (seed data). */
    synchronized void add(String type, Map<String, Object> row) {
        live(type).add(copyMap(row));
    }

    // ---- value helpers ----

    /** Text form used to compare ids: numbers (and numeric text) lose trailing zeros and exponents. */
    static String norm(Object value) {
        if (value == null) {
            return null;
        }
        String s = value.toString().trim();
        if (value instanceof Number || s.matches("-?\\d+(\\.\\d+)?")) {
            try {
                return new BigDecimal(s).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException e) {
                return s;
            }
        }
        return s;
    }

    static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return new BigDecimal(((String) value).trim()).longValue();
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static String text(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    /** Deep copy of a JSON map; null values are dropped (the app's models keep their defaults instead). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (e.getValue() != null) {
                out.put(e.getKey(), copyValue(e.getValue()));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<Object>();
            for (Object item : (List<Object>) value) {
                if (item != null) {
                    out.add(copyValue(item));
                }
            }
            return out;
        }
        return value;
    }
}
