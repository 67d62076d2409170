/*
 * Holds one comprehensive category row in LitePal: a name, the cloud objectId, and the created and
 * updated times. The four-argument constructor fills every field except the local id, which keeps
 * its default 0 until it is set. The name and objectId getters return "" instead of null, so
 * callers can compare or query with them without null checks.
 */
package com.garsavan.pokemondata.bean;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * 综合大全分类表 (LeanCloud class comprehensiveType)
 * com.garsavan.pokemondata.bean
 */
public class DbComprehensiveTypeDo extends LitePalSupport {

    private long id;
    private String name;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;

    public DbComprehensiveTypeDo() {
    }

    public DbComprehensiveTypeDo(Date createdAt, String name, String objectId, Date updatedAt) {
        this.createdAt = createdAt;
        this.name = name;
        this.objectId = objectId;
        this.updatedAt = updatedAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
