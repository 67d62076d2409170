// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's AVQuery, which no registry serves: queries
// over the in-process store (AVStore), with only the members this app calls, including the one
// CQL form the app sends.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AVQuery<T extends AVObject> {
    private static final Pattern CQL = Pattern.compile(
            "\\s*select\\s+\\*\\s+from\\s+(\\w+)"
                    + "(?:\\s+where\\s+(.+?))?"
                    + "(?:\\s+order\\s+by\\s+(\\w+)(?:\\s+(asc|desc))?)?"
                    + "(?:\\s+limit\\s+(\\d+)\\s*(?:,\\s*(\\d+))?)?\\s*",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern LIKE_TERM = Pattern.compile("\\s*(\\w+)\\s+like\\s+\\?\\s*", Pattern.CASE_INSENSITIVE);

    private final String className;
    private final List<String> greaterKeys = new ArrayList<>();
    private final List<Object> greaterValues = new ArrayList<>();
    /** The server answers 100 objects when no limit is set. */
    private int limit = 100;
    private int skip;
    private String orderKey;
    private boolean descending;

    public AVQuery(String className) {
        this.className = className;
    }

    /** Keeps objects whose value for key is greater (Dates, numbers and strings compare). */
    public AVQuery<T> whereGreaterThan(String key, Object value) {
        greaterKeys.add(key);
        greaterValues.add(value);
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public AVQuery<T> skip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVQuery<T> orderByAscending(String key) {
        this.orderKey = key;
        this.descending = false;
        return this;
    }

    public AVQuery<T> orderByDescending(String key) {
        this.orderKey = key;
        this.descending = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        List<AVObject> found = new ArrayList<>();
        for (AVObject o : AVStore.all(className)) {
            boolean keep = true;
            for (int i = 0; i < greaterKeys.size() && keep; i++) {
                Integer c = compare(o.value(greaterKeys.get(i)), greaterValues.get(i));
                keep = c != null && c > 0;
            }
            if (keep) found.add(o);
        }
        final List<T> page = (List<T>) (List<?>) page(found, orderKey, descending, skip, limit);
        AVStore.answer(new Runnable() {
            @Override
            public void run() {
                callback.done(page, null);
            }
        });
    }

    /** Answers with the object of this class with that objectId, or AVException OBJECT_NOT_FOUND. */
    @SuppressWarnings("unchecked")
    public void getInBackground(String objectId, final GetCallback<T> callback) {
        AVObject match = null;
        for (AVObject o : AVStore.all(className)) {
            if (o.getObjectId().equals(objectId)) match = o;
        }
        final T found = (T) match;
        final AVException error = match == null ? new AVException(AVException.OBJECT_NOT_FOUND, "Object is not found.") : null;
        AVStore.answer(new Runnable() {
            @Override
            public void run() {
                callback.done(found, error);
            }
        });
    }

    /**
     * Runs the CQL form the app sends: {@code select * from <class> [where a like ? or b like ?]
     * [order by <key> [asc|desc]] [limit [<offset>,]<count>]}; the params fill the '?' in order.
     * 'like' follows SQL: % any run, _ one character, ASCII case ignored. Other CQL is refused.
     */
    public static void doCloudQueryInBackground(String cql, final CloudQueryCallback<AVCloudQueryResult> callback, Object... params) {
        Matcher m = CQL.matcher(cql);
        if (!m.matches()) {
            // An unsupported CQL form throws here in the caller's thread. The real SDK sends the
            // query to the server and reports a failure through the callback's error argument.
            throw new IllegalArgumentException("CQL form not supported by the stand-in: " + cql);
        }
        List<String> likeKeys = new ArrayList<>();
        List<Pattern> likePatterns = new ArrayList<>();
        if (m.group(2) != null) {
            for (String term : m.group(2).split("(?i)\\s+or\\s+")) {
                Matcher t = LIKE_TERM.matcher(term);
                if (!t.matches() || params == null || likeKeys.size() >= params.length) {
                    throw new IllegalArgumentException("CQL where clause not supported by the stand-in: " + m.group(2));
                }
                likePatterns.add(like(String.valueOf(params[likeKeys.size()])));
                likeKeys.add(t.group(1));
            }
        }
        List<AVObject> found = new ArrayList<>();
        for (AVObject o : AVStore.all(m.group(1))) {
            boolean keep = likeKeys.isEmpty();
            for (int i = 0; i < likeKeys.size() && !keep; i++) {
                Object v = o.value(likeKeys.get(i));
                keep = v instanceof String && likePatterns.get(i).matcher((String) v).matches();
            }
            if (keep) found.add(o);
        }
        int skip = 0;
        int count = -1;
        if (m.group(5) != null) {
            if (m.group(6) != null) {
                skip = Integer.parseInt(m.group(5));
                count = Integer.parseInt(m.group(6));
            } else {
                count = Integer.parseInt(m.group(5));
            }
        }
        boolean desc = m.group(4) != null && m.group(4).toLowerCase(Locale.ROOT).equals("desc");
        final AVCloudQueryResult result = new AVCloudQueryResult(page(found, m.group(3), desc, skip, count));
        AVStore.answer(new Runnable() {
            @Override
            public void run() {
                callback.done(result, null);
            }
        });
    }

    private static Pattern like(String pattern) {
        StringBuilder re = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch == '%' || ch == '_') {
                if (literal.length() > 0) re.append(Pattern.quote(literal.toString()));
                literal.setLength(0);
                re.append(ch == '%' ? ".*" : ".");
            } else {
                literal.append(ch);
            }
        }
        if (literal.length() > 0) re.append(Pattern.quote(literal.toString()));
        return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    /** Orders (stable; missing values count as smallest), then skips and limits (none without a limit). */
    private static List<AVObject> page(List<AVObject> objects, final String orderKey, final boolean desc, int skip, int limit) {
        if (orderKey != null) {
            Collections.sort(objects, new Comparator<AVObject>() {
                @Override
                public int compare(AVObject a, AVObject b) {
                    Object x = a.value(orderKey);
                    Object y = b.value(orderKey);
                    Integer c = AVQuery.compare(x, y);
                    if (c == null) c = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : 0);
                    return desc ? -c : c;
                }
            });
        }
        int from = Math.min(Math.max(skip, 0), objects.size());
        int to = limit < 0 ? objects.size() : Math.min(objects.size(), from + limit);
        return new ArrayList<>(objects.subList(from, to));
    }

    /** Compares Dates, numbers or strings; null when the two cannot be compared. */
    private static Integer compare(Object a, Object b) {
        if (a instanceof Date && b instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        return null;
    }
}
