/*
 * Holds one FAQ entry for an ORMLite table: a question and its answer, each in a default and an
 * Arabic-labelled variant, tagged with a chapter and a company id. Only getters for the four texts
 * exist, so ORMLite fills the fields by reflection when it reads rows.
 */
package com.fenmevel.smartorder.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "QuestionReponseFAQ")
public class QuestionReponseFAQ implements Serializable {

    /**
     * Primary key assigned by the caller, not generated by the database; canBeNull=false makes
     * ORMLite refuse to store a row whose id is null.
     */
    @DatabaseField(id = true, canBeNull = false)
    private Long id;
    @DatabaseField
    private String question;
    @DatabaseField
    private String reponse;
    @DatabaseField
    private String questionArabe;
    @DatabaseField
    private String reponseArabe;
    @DatabaseField
    private Long idChapitre;
    @DatabaseField
    private String libelleChapitre;
    @DatabaseField
    private Long idEntreprise;

    public String getQuestion() {
        return question;
    }

    public String getQuestionArabe() {
        return questionArabe;
    }

    public String getReponse() {
        return reponse;
    }

    public String getReponseArabe() {
        return reponseArabe;
    }

    @Override
    public String toString() {
        return "QuestionReponseFAQ{" +
                "\nid=" + id +
                "\n, question='" + question +
                "\n, questionArabe='" + questionArabe +
                "\n, reponseArabe='" + reponseArabe +
                "\n, reponseArabe=" + reponseArabe +
                "\n, idChapitre=" + idChapitre +
                "\n, libelleChapitre=" + libelleChapitre +
                "\n, idEntreprise=" + idEntreprise +
                "\n}";
    }
}
