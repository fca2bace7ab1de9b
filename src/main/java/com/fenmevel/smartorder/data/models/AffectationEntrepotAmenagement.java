/*
 * ORMLite table row and Jackson-mapped object that links an idEntrepot to an idAmenagement under a
 * string id, with a supression flag and a dateSynch value. The frameworks build it empty, or it is
 * copied from an AffectationEntrepotAmenagementParam. Null fields are left out of serialized JSON,
 * and unknown JSON properties are ignored on reading.
 */
package com.fenmevel.smartorder.data.models;

import app.network.request.AffectationEntrepotAmenagementParam;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "AffectationEntrepotAmenagement")
public class AffectationEntrepotAmenagement implements Serializable {

    /**
     * The primary key is not generated; it must be set, from the param or through setId, before
     * the row is saved.
     */
    @DatabaseField(id = true, canBeNull = false)
    private String id;
    @DatabaseField
    private Long idAmenagement;
    @DatabaseField
    private boolean supression;

    /**
     * No-argument constructor that ORMLite and Jackson need to instantiate rows.
     */
    public AffectationEntrepotAmenagement() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    @DatabaseField
    private Long dateSynch;


    public Long getIdAmenagement() {
        return idAmenagement;
    }

    /**
     * idEntrepot is a primitive long, so it reads 0 when never set, whereas idAmenagement and
     * dateSynch are Long and can be null.
     */
    public long getIdEntrepot() {
        return idEntrepot;
    }
    public boolean isSupression() {
        return supression;
    }

    @Override
    public String toString() {
        return "AffectationEntrepotAmenagement{" +
                "id=" + id +
                ", idAmenagement=" + idAmenagement +
                ", supression=" + supression +
                ", dateSynch=" + dateSynch +
                ", idEntrepot=" + idEntrepot +
                '}';
    }

    @DatabaseField
    private long idEntrepot;

    /**
     * Copies each param value into the matching field; param must not be null.
     */
    public AffectationEntrepotAmenagement(AffectationEntrepotAmenagementParam param) {

        this.id = param.getAffectationId();
        this.idAmenagement = param.getAmenagementId();
        this.supression = param.isSuppressed();
        this.dateSynch = param.getDateSynch();
        this.idEntrepot = param.getEntrepotId();

    }

    public void setSupression(boolean supression) {
        this.supression = supression;
    }

    public void setIdAmenagement(Long idAmenagement) {
        this.idAmenagement = idAmenagement;
    }

    public Long getDateSynch() {
        return dateSynch;
    }

    public void setDateSynch(Long dateSynch) {
        this.dateSynch = dateSynch;
    }

    public void setIdEntrepot(long idEntrepot) {
        this.idEntrepot = idEntrepot;
    }
}
