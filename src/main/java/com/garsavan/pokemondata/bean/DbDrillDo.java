/*
 * Local LitePal row pairing a date with a long record value, built empty or from both at once.
 */
package com.garsavan.pokemondata.bean;

import org.litepal.crud.LitePalSupport;

/**
 * com.garsavan.pokemondata.bean
 */
public class DbDrillDo extends LitePalSupport {
    /**
     * A boxed Long, unlike the primitive long ids of the other beans, so it reads null rather than
     * 0 until set.
     */
    private Long id;
    private java.util.Date date;
    private long record;

    public DbDrillDo() {
    }

    public DbDrillDo(java.util.Date date, long record) {
        this.date = date;
        this.record = record;
    }

    public java.util.Date getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public long getRecord() {
        return record;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecord(long record) {
        this.record = record;
    }
}
