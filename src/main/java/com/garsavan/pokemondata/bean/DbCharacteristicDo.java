/*
 * Local LitePal row for one characteristic, filled from a LeanCloud AVObject or from a
 * CharacteristicJsonDo. Both constructors copy the same six values and leave id at 0. String
 * getters turn null into "", while the date getters return null as stored.
 */
package com.garsavan.pokemondata.bean;

import com.avos.avoscloud.AVObject;

import org.litepal.crud.LitePalSupport;

/**
 * 特性表
 * com.garsavan.pokemondata.bean
 */
public class DbCharacteristicDo extends LitePalSupport {

    private long id;
    private String cname;
    private String detail;
    private String explain;
    private String objectId;
    private java.util.Date updatedAt;
    private java.util.Date createdAt;

    public DbCharacteristicDo() {
    }

    /**
     * Takes the object id and both timestamps from the cloud object's own accessors, and the other
     * three values from the keys "explain", "cname" and "detail".
     */
    public DbCharacteristicDo(AVObject obj) {
        this.objectId = obj.getObjectId();
        this.updatedAt = obj.getUpdatedAt();
        this.createdAt = obj.getCreatedAt();

        this.explain = obj.getString("explain");
        this.cname = obj.getString("cname");
        this.detail = obj.getString("detail");
    }
    /**
     * Makes the same copy as the AVObject constructor, but reads the values from the JSON bean's
     * getters, so rows look alike whichever source built them.
     */
    public DbCharacteristicDo(CharacteristicJsonDo obj) {
        this.objectId = obj.getObjectId();
        this.updatedAt = obj.getUpdatedAt();
        this.createdAt = obj.getCreatedAt();

        this.explain = obj.getExplain();
        this.cname = obj.getCname();
        this.detail = obj.getDetail();
    }
    /**
     * Returning "" for null lets callers use the text without a null check; the field itself stays
     * null.
     */
    public String getCname() {
        return cname == null ? "" : cname;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public String getDetail() {
        return detail == null ?"":detail;
    }

    public String getExplain() {
        return explain == null?"":explain;
    }

    public long getId() {
        return id;
    }

    public String getObjectId() {
        return objectId==null?"":objectId;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

}
