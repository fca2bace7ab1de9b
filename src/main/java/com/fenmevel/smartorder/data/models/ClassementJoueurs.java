/*
 * Holds an account and score record that Jackson reads from JSON and ORMLite stores in the
 * ClassementJoueurs table, each JsonProperty naming the JSON key for its field. Unknown keys are
 * dropped instead of failing deserialization, and null fields are left out when JSON is written.
 * Defaults such as scoreTotal = 50 stay in place when a document lacks the key, since Jackson only
 * sets the keys it finds.
 */
package com.fenmevel.smartorder.data.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@DatabaseTable(tableName = "ClassementJoueurs")
public class ClassementJoueurs implements Serializable {

    @JsonProperty("id")
    @DatabaseField(id = true)
    private long id;

    @JsonProperty("login")
    @DatabaseField
    private String login;

    @JsonProperty("code")
    @DatabaseField
    private String code;

    @JsonProperty("email")
    @DatabaseField
    private String email = "";

    @JsonProperty("etatCompte")
    @DatabaseField
    private int etatCompte;

    @JsonProperty("gsm")
    @DatabaseField
    private String gsm = "";

    @JsonProperty("nom")
    @DatabaseField
    private String nom;

    @JsonProperty("prenom")
    @DatabaseField
    private String prenom;

    @JsonProperty("dateSynchro")
    @DatabaseField
    private long dateSynchro;

    @JsonProperty("type")
    @DatabaseField
    private int type = 0;

    @JsonProperty("passwd")
    @DatabaseField
    private String passwd;

    @JsonProperty("statut")
    @DatabaseField
    private String statut = "";

    @JsonProperty("idEntreprise")
    @DatabaseField
    private long idEntreprise = 0;

    /**
     * This JSON key starts with a capital L, unlike the field name; Jackson matches keys
     * case-sensitively by default, so a payload sending libelleEntreprise keeps the empty default.
     */
    @JsonProperty("LibelleEntreprise")
    @DatabaseField
    private String libelleEntreprise = "";

    @JsonProperty("timerActiver")
    @DatabaseField
    private boolean timerActiver = false;

    /**
     * Starts at 50 rather than 0, so a row built without a scoreTotal key still carries that
     * score.
     */
    @JsonProperty("scoreTotal")
    @DatabaseField
    private Double scoreTotal = 50D;

    @JsonProperty("rang")
    @DatabaseField
    private int rang = 0;

    @JsonProperty("sexe")
    @DatabaseField
    private int sexe = 0;

    @JsonProperty("idTrancheAge")
    @DatabaseField
    private Long idTrancheAge = 0L;

    @JsonProperty("libelleTrancheAge")
    @DatabaseField
    private String libelleTrancheAge = "";

    @JsonProperty("idOperateur")
    @DatabaseField
    private Long idOperateur = 0L;

    @JsonProperty("libelleOperateur")
    @DatabaseField
    private String libelleOperateur = "";

    @JsonProperty("idProfession")
    @DatabaseField
    private Long idProfession = 0L;

    @JsonProperty("libelleProfession")
    @DatabaseField
    private String libelleProfession = "";

    @JsonProperty("scoreAtteint")
    @DatabaseField
    private Double scoreAtteint = 0.0;

    @JsonProperty("actif")
    @DatabaseField
    private boolean actif = false;


    /**
     * bonusTemporaire and synchroniser have no JsonProperty and no accessor, so with Jackson's
     * default visibility they are neither read from nor written to JSON and live only in the
     * database.
     */
    @DatabaseField
    private Double bonusTemporaire = 0.0;



    @DatabaseField
    private boolean synchroniser = true;

    /**
     * Excluded from JSON by JsonIgnore and, lacking a DatabaseField, not stored either.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();




    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    /**
     * A boxed Double, so this returns null if the JSON carried an explicit null for scoreAtteint.
     */
    public Double getScoreAtteint() {
        return scoreAtteint;
    }

    /**
     * Prints only the identity and account fields, under the label Client; the score, rank and
     * profile fields are left out.
     */
    @Override
    public String toString() {
        return "\nClient{" +
                "\nid='" + id + "'" +
                "\nlogin='" + login + "'" +
                "\n, code='" + code + "'" +
                "\n, email='" + email + "'" +
                "\n, etatCompte=" + etatCompte +
                "\n, gsm='" + gsm + "'" +
                "\n, nom='" + nom + "'" +
                "\n, prenom='" + prenom + "'" +
                "\n, idEntreprise='" + idEntreprise + "'" +
                "\n, type='" + type + "'" +
                "\n, statut='" + statut + "'" +
                "\n, libelleEntreprise='" + libelleEntreprise + "'" +
                "\n, timerActiver='" + timerActiver + "'" +
                "\n, actif='" + actif + "'" +
                "\n" + '}';
    }






}
