/*
 * Local LitePal row with a name, a creation date and six int stats, built either empty or from all
 * of them at once. It keeps no object id or update date, so nothing here ties a row to a cloud
 * record.
 */
package com.garsavan.pokemondata.bean;

import org.litepal.crud.LitePalSupport;

/**
 * com.garsavan.pokemondata.bean
 */
public class DbDivPokemon extends LitePalSupport{
    private java.util.Date createdAt;
    private int hp;
    private long id;// 本地表主键id
    private int pa;
    private int pd;
    private String pokemonName;
    private int sa;
    private int sd;
    private String specialTraining;
    private int speed;

    public DbDivPokemon() {
    }

    /**
     * Sets everything except id and specialTraining, so id stays 0 and specialTraining stays null
     * until their setters run.
     */
    public DbDivPokemon(java.util.Date createdAt, int hp, int pa, int pd, String pokemonName, int sa, int sd, int speed) {
        this.createdAt = createdAt;
        this.hp = hp;
        this.pa = pa;
        this.pd = pd;
        this.pokemonName = pokemonName;
        this.sa = sa;
        this.sd = sd;
        this.speed = speed;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public int getHp() {
        return hp;
    }

    public long getId() {
        return id;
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

    public int getSa() {
        return sa;
    }

    public int getSd() {
        return sd;
    }

    /**
     * Unlike getPokemonName, this returns the field as it is, so callers must allow for null,
     * which is the value both constructors leave.
     */
    public String getSpecialTraining() {
        return specialTraining;
    }

    public int getSpeed() {
        return speed;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setSpecialTraining(String specialTraining) {
        this.specialTraining = specialTraining;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
