/*
 * Local LitePal row for one exclusive item: its name, its effect text, a pokemon name, six int
 * stats, an invalid flag, the cloud object id and both timestamps. It is built empty or through
 * one constructor that takes every value except id. String getters turn null into "", dates come
 * back as stored, and the flag is read through isInvalid.
 */
package com.garsavan.pokemondata.bean;

import org.litepal.crud.LitePalSupport;

/**
 * com.garsavan.pokemondata.bean
 */
public class DbExclusive extends LitePalSupport {
    private java.util.Date createdAt;
    private String effect;
    private int hp;
    private long id;
    /**
     * Defaults to false when unset, and the all-values constructor sets it from its argument; this
     * class does nothing else with it.
     */
    private boolean invalid;
    private String name;
    private String objectId;
    private int pa;
    private int pd;
    private String pokemonName;
    private int sa;
    private int sd;
    private int speed;
    private java.util.Date updatedAt;

    public DbExclusive() {
    }

    /**
     * Takes thirteen values in the order the fields are declared. The int stats are told apart
     * only by position, so callers must keep that order. id is left at 0.
     */
    public DbExclusive(java.util.Date createdAt, String effect, int hp, boolean invalid, String name, String objectId, int pa, int pd, String pokemonName, int sa, int sd, int speed, java.util.Date updatedAt) {
        this.createdAt = createdAt;
        this.effect = effect;
        this.hp = hp;
        this.invalid = invalid;
        this.name = name;
        this.objectId = objectId;
        this.pa = pa;
        this.pd = pd;
        this.pokemonName = pokemonName;
        this.sa = sa;
        this.sd = sd;
        this.speed = speed;
        this.updatedAt = updatedAt;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    /**
     * This and the other string getters return "" for null, so display code gets text even for a
     * row built empty.
     */
    public String getEffect() {
        return effect == null?"":effect;
    }

    public int getHp() {
        return hp;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null?"":name;
    }

    public String getObjectId() {
        return objectId == null?"":objectId;
    }

    public int getPa() {
        return pa;
    }

    public int getPd() {
        return pd;
    }

    public String getPokemonName() {
        return pokemonName == null?"":pokemonName;
    }

    public int getSa() {
        return sa;
    }

    public int getSd() {
        return sd;
    }

    public int getSpeed() {
        return speed;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSa(int sa) {
        this.sa = sa;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
