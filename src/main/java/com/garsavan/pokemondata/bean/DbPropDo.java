/*
 * Local LitePal row for one prop, filled from a LeanCloud AVObject or from a PropJsonDo. Both
 * constructors copy the object id, both timestamps, effect and cname, and leave id at 0.
 */
package com.garsavan.pokemondata.bean;

import com.avos.avoscloud.AVObject;

import org.litepal.crud.LitePalSupport;

/**
 * 道具表
 * com.garsavan.pokemondata.bean
 */
public class DbPropDo extends LitePalSupport {

    private long id;
    private String cname;
    private java.util.Date createdAt;
    private String effect;
    private String objectId;
    private java.util.Date updatedAt;

    public DbPropDo() {
    }

    /**
     * Reads effect and cname by the keys "effect" and "cname"; the object id and dates come from
     * the cloud object's own accessors.
     */
    public DbPropDo(AVObject obj) {
        this.objectId = obj.getObjectId();
        this.createdAt = obj.getCreatedAt();
        this.updatedAt = obj.getUpdatedAt();

        this.effect = obj.getString("effect");
        this.cname = obj.getString("cname");
    }
    /**
     * Takes the same five values from the JSON bean's getters, so rows look alike whichever source
     * built them.
     */
    public DbPropDo(PropJsonDo obj) {
        this.objectId = obj.getObjectId();
        this.createdAt = obj.getCreatedAt();
        this.updatedAt = obj.getUpdatedAt();

        this.effect = obj.getEffect();
        this.cname = obj.getCname();
}
    public String getCname() {
        return cname == null?"":cname;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    /**
     * A null effect, cname or object id reads back as "", and dates come back as stored.
     */
    public String getEffect() {
        return effect == null?"":effect;
    }

    public long getId() {
        return id;
    }

    public String getObjectId() {
        return objectId == null?"":objectId;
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

    public void setEffect(String effect) {
        this.effect = effect;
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
