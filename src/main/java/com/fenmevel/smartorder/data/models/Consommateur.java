/*
 * Maps a consumer row of the Consommateur table with ORMLite; the class declares no methods or
 * constructors, so its private fields are reached only through reflection, as ORMLite does, or
 * through Java serialization.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Consommateur")
public class Consommateur implements Serializable {

      /**
       * Boxed key, so an unsaved instance has a null id rather than 0.
       */
      @DatabaseField(id = true)
      private Long id;
      @DatabaseField
      private String cin;
      @DatabaseField
      private String nom;
      @DatabaseField
      private String prenom;
      @DatabaseField
      private Long dateNaissance;
      @DatabaseField
      private String adresse;
      @DatabaseField
      private String codePostale;
      @DatabaseField
      private String gsm;
      @DatabaseField
      private String email;
      @DatabaseField
      private Long idGouvernorat;
      @DatabaseField
      private String libelleGouvernorat;
      @DatabaseField
      private Long idDelegation;
      @DatabaseField
      private String libelleDelegation;
      @DatabaseField
      private long dateSynchro;

      @DatabaseField
      private String login;

      @DatabaseField
      private String passwd;

      @DatabaseField
      private String statut;

      /**
       * The three reference ids start at 0 and sexe at an empty string, so new instances store
       * zeros and "" instead of null.
       */
      @DatabaseField
      private Long idTrancheAge=(long)0;

      @DatabaseField
      private String sexe="";

      @DatabaseField
      private Long idOperateur=(long)0;

      @DatabaseField
      private Long idProfession=(long)0;

      @DatabaseField
      private boolean timerActiver=false;

      /**
       * Bonus and total score both start at 50.0 for a new instance, while rangJeu starts at 0.
       */
      @DatabaseField
      private Double bonusTemporaire=50.0;

      @DatabaseField
      private Double scoreTotal=50.0;

      @DatabaseField
      private int rangJeu=0;



}
