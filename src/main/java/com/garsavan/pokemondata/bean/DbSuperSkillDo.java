/*
 * Holds one super-skill row for the local LitePal database, built from a cloud AVObject or from a
 * SuperSkillJsonDo. Both constructors fill the same nine fields and leave id at 0 until LitePal
 * saves the row. The string getters map null to an empty string; the int and date getters return
 * the stored values unchanged.
 */
package com.garsavan.pokemondata.bean;

import com.avos.avoscloud.AVObject;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class DbSuperSkillDo extends LitePalSupport {
    public DbSuperSkillDo() {

    }

    /**
     * The key names here, such as hitRate, effect and property, differ from the plain skill class,
     * so the two classes cannot share key strings. objectId and the timestamps come from built-in
     * accessors.
     */
    public DbSuperSkillDo(AVObject avObject) {
        objectId = avObject.getObjectId();
        updatedAt = avObject.getUpdatedAt();
        createdAt = avObject.getCreatedAt();
        property = avObject.getString("property");
        hitRate = avObject.getInt("hitRate");
        power = avObject.getInt("power");
        cname = avObject.getString("cname");
        ctype = avObject.getString("ctype");
        effect = avObject.getString("effect");
    }

    /**
     * Copies the same nine fields from parsed JSON; id is not copied.
     */
    public DbSuperSkillDo(SuperSkillJsonDo superSkillJsonDo) {
        objectId = superSkillJsonDo.getObjectId();
        updatedAt = superSkillJsonDo.getUpdatedAt();
        createdAt = superSkillJsonDo.getCreatedAt();
        property = superSkillJsonDo.getProperty();
        hitRate = superSkillJsonDo.getHitRate();
        power = superSkillJsonDo.getPower();
        cname = superSkillJsonDo.getCname();
        ctype = superSkillJsonDo.getCtype();
        effect = superSkillJsonDo.getEffect();
    }

    /**
     * The row id. It is 0 for an unsaved object, and update with a stored id writes over that row.
     */
    private long id;
    private String objectId;
    private Date updatedAt;//	更新时间
    private Date createdAt;//	创建时间
    private String property;//	属性
    private int hitRate;//	命中率
    private int power;//	威力
    private String cname;//	中文名字
    private String ctype;//	技能属性
    private String effect;//	效果

    public String getCname() {
        return cname==null?"":cname;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCtype() {
        return ctype==null?"":ctype;
    }

    public String getEffect() {
        return effect==null?"":effect;
    }

    public int getHitRate() {
        return hitRate;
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

    public String getProperty() {
        // Example: a null property yields "" here, never null.
        return property==null?"":property;
    }

    public Date getUpdatedAt() {
        return updatedAt;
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

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setHitRate(int hitRate) {
        this.hitRate = hitRate;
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

    public void setProperty(String property) {
        this.property = property;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
