/*
 * Local LitePal row holding one question and its answer, with the cloud object id and both
 * timestamps, built empty or from all five values.
 */
package com.garsavan.pokemondata.bean;

import java.util.Date;

import org.litepal.crud.LitePalSupport;

/**
 * com.garsavan.pokemondata.bean
 */
public class DbFestivalEnvoyDo extends LitePalSupport {

    private long id;
    private String answer;
    private java.util.Date createdAt;
    private String objectId;
    private String question;
    private java.util.Date updatedAt;

    public DbFestivalEnvoyDo() {
    }

    /**
     * The parameter order (question, updatedAt, answer, objectId, createdAt) differs from the
     * field order. Both dates share one type, so swapping the two Date arguments would still
     * compile and store them reversed.
     */
    public DbFestivalEnvoyDo(String question, Date updatedAt, String answer, String objectId, Date createdAt) {
        this.question = question;
        this.updatedAt = updatedAt;
        this.answer = answer;
        this.objectId = objectId;
        this.createdAt = createdAt;
    }

    /**
     * A null answer, question or object id reads back as "", and dates are returned as stored.
     */
    public String getAnswer() {
        return answer == null ?"":answer;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public String getObjectId() {
        return objectId==null?"":objectId;
    }

    public String getQuestion() {
        return question == null?"":question;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

}
