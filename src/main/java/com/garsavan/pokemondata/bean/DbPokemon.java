/*
 * Local LitePal row for one pokemon: name, skin, property, six int stats, an exclusive id, a
 * discount, a special-training text, the cloud object id and both timestamps. The twelve-argument
 * constructor copies most of these but leaves discount, property, specialTraining and id unset, so
 * those come in only through setters. String getters turn null into "", except getSpecialTraining,
 * which returns null as stored.
 */
package com.garsavan.pokemondata.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 宝可梦表
 * com.garsavan.pokemondata.bean
 */
public class DbPokemon extends LitePalSupport {

    private java.util.Date createdAt;
    /**
     * Held as plain text, with no check against any other row in this class; an unset value reads
     * back as "".
     */
    private String exclusiveId;
    private int hp;
    private long id;// 本地表主键id
    private String objectId;
    private int pa;
    private int pd;
    private String pokemonName;
    private int sa;
    private int sd;
    private String skin;
    private int speed;
    private java.util.Date updatedAt;

    /**
     * These three fields sit outside the constructor, so discount reads 0.0 and the other two read
     * null until set.
     */
    private double discount;
    private String property;
    private String specialTraining;

    public DbPokemon() {
    }

    /**
     * Takes twelve values in the declaration order of the fields above. The ints are told apart
     * only by position, so callers must keep that order.
     */
    public DbPokemon(java.util.Date createdAt, String exclusiveId, int hp, String objectId, int pa, int pd, String pokemonName, int sa, int sd, String skin, int speed, java.util.Date updatedAt) {
        this.createdAt = createdAt;
        this.exclusiveId = exclusiveId;
        this.hp = hp;
        this.objectId = objectId;
        this.pa = pa;
        this.pd = pd;
        this.pokemonName = pokemonName;
        this.sa = sa;
        this.sd = sd;
        this.skin = skin;
        this.speed = speed;
        this.updatedAt = updatedAt;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public double getDiscount() {
        return discount;
    }

    public String getExclusiveId() {
        return exclusiveId == null ? "" : exclusiveId;
    }

    public int getHp() {
        return hp;
    }

    public long getId() {
        return id;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public int getPa() {
        return pa;
    }

    public int getPd() {
        return pd;
    }

    public String getPokemonName() {
        return pokemonName == null ? "" : pokemonName;
    }

    public String getProperty() {
        return property == null ? "" : property;
    }

    public int getSa() {
        return sa;
    }

    public int getSd() {
        return sd;
    }

    public String getSkin() {
        return skin == null ? "" : skin;
    }

    /**
     * Returns the raw field, so it returns null when the setter was never called.
     */
    public String getSpecialTraining() {
        return specialTraining;
    }

    public int getSpeed() {
        return speed;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setExclusiveId(String exclusiveId) {
        this.exclusiveId = exclusiveId;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPa(int pa) {
        this.pa = pa;
    }

    public void setPd(int pd) {
        this.pd = pd;
    }

    public void setPokemonName(String pokemonName) {
        this.pokemonName = pokemonName;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setSa(int sa) {
        this.sa = sa;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setSpecialTraining(String specialTraining) {
        this.specialTraining = specialTraining;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

}
