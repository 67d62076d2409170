/*
 * Holds one skill row for the local LitePal database, built either from a cloud AVObject or from a
 * parsed SkillJsonDo. Both constructors copy the same ten fields and never set id, so id stays 0
 * until LitePal saves the row. The sync callbacks look a row up by objectId and then either update
 * it by id or save it as new. The string getters turn null into an empty string, while the date
 * getters can still return null.
 */
package com.garsavan.pokemondata.bean;

import com.avos.avoscloud.AVObject;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class DbSkillDo extends LitePalSupport {
    /**
     * Leaves every field at its default: id 0, ints 0, strings and dates null.
     */
    public DbSkillDo() {

    }

    /**
     * Reads each column by its cloud key name, so these strings must match the remote class
     * exactly. objectId and both timestamps come from the AVObject's built-in accessors, not from
     * keys.
     */
    public DbSkillDo(AVObject avObject) {
        objectId = avObject.getObjectId();
        updatedAt = avObject.getUpdatedAt();
        createdAt = avObject.getCreatedAt();
        attribute = avObject.getString("attribute");
        pp = avObject.getInt("pp");
        detailed = avObject.getString("detailed");
        shooting = avObject.getInt("shooting");
        power = avObject.getInt("power");
        cname = avObject.getString("cname");
        ctype = avObject.getString("ctype");
        tooltip = avObject.getString("tooltip");
    }

    /**
     * Does the same as the AVObject constructor, but from parsed JSON. Keep the two in step when a
     * field is added, or rows will differ depending on where they came from.
     */
    public DbSkillDo(SkillJsonDo s) {
        objectId = s.getObjectId();
        updatedAt = s.getUpdatedAt();
        createdAt = s.getCreatedAt();
        attribute = s.getAttribute();
        pp = s.getPp();
        detailed = s.getDetailed();
        shooting = s.getShooting();
        power = s.getPower();
        cname = s.getCname();
        ctype = s.getCtype();
        tooltip = s.getTooltip();
    }

    /**
     * The local row id. Passing an existing row's id to update overwrites that row instead of
     * adding a duplicate.
     */
    private long id;
    private String objectId;
    private Date updatedAt;//	更新时间
    private Date createdAt;//	创建时间
    private String attribute;//	属性
    private int pp;//	PP值
    private String detailed;//	详细
    private int shooting;//	命中率
    private int power;//	威力
    private String cname;//	中文名字
    private String ctype;//	技能属性
    private String tooltip;//	提示

    public String getAttribute() {
        // Example: a null attribute reads as "", so callers can concatenate or compare without a
        // null check.
        return attribute==null?"":attribute;
    }

    public String getCname() {
        return cname==null?"":cname;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCtype() {
        return ctype==null?"":ctype;
    }

    public String getDetailed() {
        return detailed==null?"":detailed;
    }

    public long getId() {
        return id;
    }

    public String getObjectId() {
        return objectId==null?"":objectId;
    }

    public int getPower() {
        return power;
    }

    public int getPp() {
        return pp;
    }

    public int getShooting() {
        return shooting;
    }

    public String getTooltip() {
        return tooltip==null?"":tooltip;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setPp(int pp) {
        this.pp = pp;
    }

    public void setShooting(int shooting) {
        this.shooting = shooting;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
