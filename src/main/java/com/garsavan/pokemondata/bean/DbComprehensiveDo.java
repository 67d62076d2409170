/*
 * Local LitePal row for one entry of the comprehensive table. It has no copying constructor, so it
 * is built empty and filled only through setters. String getters turn null into "", while type
 * stays 0 and the two dates stay null until set.
 */
package com.garsavan.pokemondata.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 综合表
 * com.garsavan.pokemondata.bean
 */
public class DbComprehensiveDo extends LitePalSupport {

    private long id;
    private String cTypeId;
    private String content;
    private String httpUrl;
    private String imageUrl;
    private String name;
    private String objectId;
    /**
     * A plain int with no range kept here; an unset row reads 0, which callers cannot tell apart
     * from a stored 0.
     */
    private int type;
    private java.util.Date updatedAt;
    private java.util.Date createdAt;

    public String getContent() {
        return content == null ? "" : content;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public String getHttpUrl() {
        return httpUrl == null ? "" : httpUrl;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public int getType() {
        return type;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * The accessors keep the field's lowercase c, as getcTypeId and setcTypeId, and a null id
     * reads back as "".
     */
    public String getcTypeId() {
        return cTypeId == null ? "" : cTypeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setcTypeId(String cTypeId) {
        this.cTypeId = cTypeId;
    }

}
