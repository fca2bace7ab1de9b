/*
 * Holds one product record from JSON. It carries the product's company, domain, category and
 * first-parent links, and its packaging, form, granulometry and concentration references with
 * their labels and values. It also holds pricing and promotion fields and up to five photos.
 * Jackson fills the private fields through their @JsonProperty keys, and callers read them only
 * through getters. Unknown keys are ignored on read, and null values are omitted on write.
 */
package app.remote.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductResponse {

    /**
     * Jackson matches by key, so the fact that photo3 to photo5 are declared before photo1 and
     * photo2 has no effect on reading.
     */
    @JsonProperty("photo3")
    private String photo3;
    @JsonProperty("photo4")
    private String photo4;
    @JsonProperty("photo5")
    private String photo5;
    @JsonProperty("idEntreprise")
    private long companyId;
    @JsonProperty("libelleEntreprise")
    private String companyLabel;
    @JsonProperty("idDomaine")
    private Long domainId;
    @JsonProperty("libelleDomaine")
    private String domainLabel;
    @JsonProperty("codeDomaine")
    private String domainCode;
    /**
     * Only the category's label. The category id is read separately from idCategorie further down.
     */
    @JsonProperty("libelleCategorie")
    private String categoryLabel;

    /**
     * Uses the same key, idPremierParent, that CategoryResponse reads. A missing key reads as 0.
     */
    @JsonProperty("idPremierParent")
    private long firstParentId;



    @JsonProperty("code")
    private String code;
    @JsonProperty("codeEntreprise")
    private String companyCode;
    @JsonProperty("dateSynchro")
    private long syncDate;

    /**
     * Boxed, so onPromo is null when enPromo is absent.
     */
    @JsonProperty("enPromo")
    private Boolean onPromo;
    @JsonProperty("id")
    private long id;
    @JsonProperty("idCategorie")
    private long categoryId;
    @JsonProperty("idConditionnement")
    private long packagingId;
    @JsonProperty("idForme")
    private long formId;
    @JsonProperty("idGranulometrie")
    private long granulometryId;
    @JsonProperty("idConcentration")
    private long concentrationId;
    @JsonProperty("libelle")
    private String label;
    @JsonProperty("libelleArb")
    private String labelArabic;
    @JsonProperty("libelleConditionnement")
    private String packagingLabel;
    @JsonProperty("libelleForme")
    private String formLabel;
    /**
     * The consumer price is a BigDecimal and keeps its decimal digits exactly. The reseller price
     * and promoUnitaire are longs and hold no fractional part.
     */
    @JsonProperty("prixConsommateur")
    private BigDecimal consumerPrice;
    @JsonProperty("prixRevendeur")
    private long resellerPrice;
    @JsonProperty("promoUnitaire")
    private long promoUnit;
    @JsonProperty("supprimer")
    private Boolean deleted;
    /**
     * Kept as a String, so the tva value is never parsed as a number here.
     */
    @JsonProperty("tva")
    private String tva;
    /**
     * typeForm is a number read on its own, separate from idForme and libelleForme.
     */
    @JsonProperty("typeForm")
    private long formType;
    @JsonProperty("typeMesure")
    private String measureType;
    @JsonProperty("typeMesureArabe")
    private String measureTypeArabic;
    /**
     * Both measured values are boxed Doubles and are null when valeurGranulometrie or
     * valeurConcentration is absent, while their primitive ids read as 0.
     */
    @JsonProperty("valeurGranulometrie")
    private Double granulometryValue;
    @JsonProperty("valeurConcentration")
    private Double concentrationValue;
    @JsonProperty("photo1")
    private String photo1;
    @JsonProperty("photo2")
    private String photo2;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("prixConsommateur")
    public BigDecimal getConsumerPrice() {
        return consumerPrice;
    }

    @JsonProperty("prixRevendeur")
    public long getResellerPrice() {
        return resellerPrice;
    }

    @JsonProperty("promoUnitaire")
    public long getPromoUnit() {
        return promoUnit;
    }

    @JsonProperty("supprimer")
    public Boolean getDeleted() {
        return deleted;
    }

    @JsonProperty("tva")
    public String getTva() {
        return tva;
    }

    @JsonProperty("typeForm")
    public long getFormType() {
        return formType;
    }

    @JsonProperty("typeMesure")
    public String getMeasureType() {
        return measureType;
    }

    @JsonProperty("typeMesureArabe")
    public String getMeasureTypeArabic() {
        return measureTypeArabic;
    }

    public Double getConcentrationValue() {
        return concentrationValue;
    }

    @JsonProperty("valeurGranulometrie")
    public Double getGranulometryValue() {
        return granulometryValue;
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    public String getDomainCode() {
        return domainCode;
    }

    @JsonProperty("codeEntreprise")
    public String getCompanyCode() {
        return companyCode;
    }

    @JsonProperty("dateSynchro")
    public long getSyncDate() {
        return syncDate;
    }

    /**
     * May return null when enPromo was absent, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    @JsonProperty("enPromo")
    public Boolean getOnPromo() {
        return onPromo;
    }

    @JsonProperty("id")
    public long getId() {
        return id;
    }

    @JsonProperty("idCategorie")
    public long getCategoryId() {
        return categoryId;
    }

    @JsonProperty("idConcentration")
    public long getConcentrationId() {
        return concentrationId;
    }

    @JsonProperty("idConditionnement")
    public long getPackagingId() {
        return packagingId;
    }

    /**
     * Returns null when idDomaine is absent, whereas getCompanyId returns 0 when idEntreprise is
     * absent.
     */
    public Long getDomainId() {
        return domainId;
    }

    public long getCompanyId() {
        return companyId;
    }

    @JsonProperty("idForme")
    public long getFormId() {
        return formId;
    }

    @JsonProperty("idGranulometrie")
    public long getGranulometryId() {
        return granulometryId;
    }

    public long getFirstParentId() {
        return firstParentId;
    }

    @JsonProperty("libelle")
    public String getLabel() {
        return label;
    }

    @JsonProperty("libelleArb")
    public String getLabelArabic() {
        return labelArabic;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    @JsonProperty("libelleConditionnement")
    public String getPackagingLabel() {
        return packagingLabel;
    }

    public String getDomainLabel() {
        return domainLabel;
    }

    public String getCompanyLabel() {
        return companyLabel;
    }

    @JsonProperty("libelleForme")
    public String getFormLabel() {
        return formLabel;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public String getPhoto5() {
        return photo5;
    }
}
