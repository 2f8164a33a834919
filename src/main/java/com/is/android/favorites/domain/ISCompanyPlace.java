/*
 * Adds a company's info text, company name and operator id to ISBasePlace, with plain accessors
 * and no checks.
 */
package com.is.android.favorites.domain;

public class ISCompanyPlace extends ISBasePlace {

    private String info;
    private String company;
    private String operatorId;

    public ISCompanyPlace() {
    }

    public String getCompany() {
        return company;
    }

    public String getInfo() {
        return info;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * The stored value is the company name, even though the parameter is named companyName.
     */
    public void setCompany(String companyName) {
        this.company = companyName;
    }

    public void setInfo(String companyString) {
        this.info = companyString;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
}
