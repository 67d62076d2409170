// Stand-in for the LeanCloud (AVOS Cloud) backend, whose server cannot be had: a process-wide
// store of saved objects per class (copies in, copies out), and the main-thread answering the
// SDK does. Filled only through AVObject.saveInBackground; no seed data.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AVStore {
    private static final Map<String, List<AVObject>> CLASSES = new HashMap<>();

    private AVStore() {
    }

    static synchronized void clear() {
        CLASSES.clear();
    }

    static synchronized AVObject save(AVObject object) {
        List<AVObject> rows = CLASSES.get(object.className());
        if (rows == null) {
            rows = new ArrayList<>();
            CLASSES.put(object.className(), rows);
        }
        AVObject stored = object.copy();
        Date now = new Date();
        String id = object.getObjectId();
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        }
        for (int i = 0; i < rows.size(); i++) {
            AVObject old = rows.get(i);
            if (id.equals(old.getObjectId())) {
                stored.stamp(id, old.getCreatedAt(), now);
                rows.set(i, stored);
                return stored.copy();
            }
        }
        stored.stamp(id, object.getCreatedAt() != null ? object.getCreatedAt() : now, now);
        rows.add(stored);
        return stored.copy();
    }

    /** Copies of the objects of a class, in the order they were first saved. */
    static synchronized List<AVObject> all(String className) {
        List<AVObject> out = new ArrayList<>();
        List<AVObject> rows = CLASSES.get(className);
        if (rows != null) {
            for (AVObject o : rows) {
                out.add(o.copy());
            }
        }
        return out;
    }

    /** Callbacks are answered on the main thread, as the SDK does. */
    static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
