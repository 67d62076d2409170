/*
 * Local LitePal row holding one config record: an int for each data table plus the record's object
 * id and timestamps. Unlike the other beans here, its timestamps are stored as String, not Date.
 * No getter replaces null, so objectId, createdAt and updatedAt come back null when unset. There
 * is no copying constructor, so all values go in through setters.
 */
package com.garsavan.pokemondata.bean;

import org.litepal.crud.LitePalSupport;

/**
 * com.garsavan.pokemondata.bean
 */
public class DbConfigDo extends LitePalSupport {

    private long id;
    /**
     * Each int field is a plain number with no range kept here, and an unset field reads 0.
     */
    private int characteristic;
    private int comprehensive;
    private int comprehensiveType;
    /**
     * Stored as text, so comparing it with the Date timestamps of the other beans needs a
     * conversion first.
     */
    private String createdAt;
    private int exclusive;
    private int festivalEnvoy;
    private String objectId;
    private int pokemon;
    private int prop;
    private int skill;
    private int superSkill;
    private String updatedAt;

    public int getCharacteristic() {
        return characteristic;
    }

    public int getComprehensive() {
        return comprehensive;
    }

    public int getComprehensiveType() {
        return comprehensiveType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getExclusive() {
        return exclusive;
    }

    public int getFestivalEnvoy() {
        return festivalEnvoy;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the raw field, so it can return null where the other beans give "".
     */
    public String getObjectId() {
        return objectId;
    }

    public int getPokemon() {
        return pokemon;
    }

    public int getProp() {
        return prop;
    }

    public int getSkill() {
        return skill;
    }

    public int getSuperSkill() {
        return superSkill;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCharacteristic(int characteristic) {
        this.characteristic = characteristic;
    }

    public void setComprehensive(int comprehensive) {
        this.comprehensive = comprehensive;
    }

    public void setComprehensiveType(int comprehensiveType) {
        this.comprehensiveType = comprehensiveType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public void setFestivalEnvoy(int festivalEnvoy) {
        this.festivalEnvoy = festivalEnvoy;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPokemon(int pokemon) {
        this.pokemon = pokemon;
    }

    public void setProp(int prop) {
        this.prop = prop;
    }

    public void setSkill(int skill) {
        this.skill = skill;
    }

    public void setSuperSkill(int superSkill) {
        this.superSkill = superSkill;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
