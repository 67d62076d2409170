/*
 * Holds one team member as a LitePal row: the pokemon's objectId and name, its type string, four
 * skills and other text fields, its team slot and a creation time kept as a long. The resistance
 * list sits beside these as per-instance working data for the team screen. Its getter rebuilds the
 * list when it is null, so a caller can always add to the returned list. getAttr is the only
 * string getter here that maps null to "".
 */
package com.garsavan.pokemondata.bean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 队伍预设表: one team member, kept with its team slot (no 0..2).
 * com.garsavan.pokemondata.bean
 */
public class DbTeamDo extends LitePalSupport {

    /** Local primary key; null until the row is saved. */
    private Long id;
    /** objectId of the DbPokemon this member was made from. */
    private String objectId;
    private String name;
    /** Type, one character a type (e.g. "火飞"). */
    private String attr;
    private String prop;
    private String skill1;
    private String skill2;
    private String skill3;
    private String skill4;
    private String feature;
    private String character;
    private String effor;
    private String z;
    /** Team slot, 0..2. */
    private int no;
    /**
     * Plain long rather than a Date, so callers supply the time value themselves.
     */
    private long createdAt;
    /** Type analysis of the team screen; computed, never stored. */
    private transient List<ResistanceDo> resistanceDoList = new ArrayList<>();

    public DbTeamDo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Unlike getAttr, this returns null when the name was never set.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Never null ("" when unset). */
    public String getAttr() {
        return attr == null ? "" : attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getSkill1() {
        return skill1;
    }

    public void setSkill1(String skill1) {
        this.skill1 = skill1;
    }

    public String getSkill2() {
        return skill2;
    }

    public void setSkill2(String skill2) {
        this.skill2 = skill2;
    }

    public String getSkill3() {
        return skill3;
    }

    public void setSkill3(String skill3) {
        this.skill3 = skill3;
    }

    public String getSkill4() {
        return skill4;
    }

    public void setSkill4(String skill4) {
        this.skill4 = skill4;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getEffor() {
        return effor;
    }

    public void setEffor(String effor) {
        this.effor = effor;
    }

    public String getZ() {
        return z;
    }

    public void setZ(String z) {
        this.z = z;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public List<ResistanceDo> getResistanceDoList() {
        // The null case arises for example after setResistanceDoList(null). Creating a new list
        // here means callers never need a null check before adding.
        if (resistanceDoList == null) resistanceDoList = new ArrayList<>();
        return resistanceDoList;
    }

    public void setResistanceDoList(List<ResistanceDo> resistanceDoList) {
        // Keeps the caller's list object itself, not a copy, so later changes made through either
        // reference show in both.
        this.resistanceDoList = resistanceDoList;
    }
}
