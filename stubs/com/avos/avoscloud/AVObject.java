// Stand-in for the LeanCloud (AVOS Cloud) Android SDK's AVObject, which no registry serves: a
// className, an objectId, createdAt/updatedAt and key/value data; saveInBackground stores a copy
// in the in-process store (AVStore).
package com.avos.avoscloud;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class AVObject {
    private String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private final Map<String, Object> data = new LinkedHashMap<>();

    public AVObject() {
    }

    public AVObject(String className) {
        this.className = className;
    }

    String className() {
        return className;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    /** The value of key; createdAt, updatedAt and objectId name the object's own fields (as queries use them). */
    Object value(String key) {
        switch (key) {
            case "objectId": return objectId;
            case "createdAt": return createdAt;
            case "updatedAt": return updatedAt;
            default: return data.get(key);
        }
    }

    public String getString(String key) {
        Object v = data.get(key);
        return v instanceof String ? (String) v : null;
    }

    public int getInt(String key) {
        Object v = data.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getDouble(String key) {
        Object v = data.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public boolean getBoolean(String key) {
        Object v = data.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public Date getDate(String key) {
        Object v = value(key);
        return v instanceof Date ? (Date) v : null;
    }

    /** The object a pointer key refers to, or null. */
    public AVObject getAVObject(String key) {
        Object v = data.get(key);
        return v instanceof AVObject ? (AVObject) v : null;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Stores a copy of this object in its class: a new objectId unless one is set (an object with
     * the same objectId is replaced, keeping its createdAt), updatedAt now. This object gets the
     * stored objectId, createdAt and updatedAt; the callback is answered on the main thread.
     */
    public void saveInBackground(final SaveCallback callback) {
        if (className == null) {
            throw new IllegalStateException("AVObject without a class name cannot be saved");
        }
        AVObject stored = AVStore.save(this);
        objectId = stored.objectId;
        createdAt = stored.createdAt;
        updatedAt = stored.updatedAt;
        if (callback != null) {
            AVStore.answer(new Runnable() {
                @Override
                public void run() {
                    callback.done(null);
                }
            });
        }
    }

    /** A copy (pointers copied too), so the store and its callers never share state. */
    AVObject copy() {
        AVObject c = new AVObject(className);
        c.objectId = objectId;
        c.createdAt = createdAt == null ? null : new Date(createdAt.getTime());
        c.updatedAt = updatedAt == null ? null : new Date(updatedAt.getTime());
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            if (v instanceof AVObject) v = ((AVObject) v).copy();
            else if (v instanceof Date) v = new Date(((Date) v).getTime());
            c.data.put(e.getKey(), v);
        }
        return c;
    }

    void stamp(String objectId, Date createdAt, Date updatedAt) {
        this.objectId = objectId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
