/*
 * Branch contact bean. Its setters carry the JSON key names, and its getters expose display names
 * such as address lines one to four, the contact number and the IFSC code.
 */
package app.models;

/**
 * One branch of BindContactUSDetails: "BANK_NAME", "BRANCH_NAME", "BR_ADD1".."BR_ADD3", "BR_CITY"
 * (the fourth address line), "BR_PIN", "BR_TEL_NO" (the contact number), "IFSC_CODE".
 */
public class BranchInfo {
    private String bankName;
    /**
     * The branch name is set, but this class has no getter for it.
     */
    private String branchName;
    private String brAdd1;
    private String brAdd2;
    private String brAdd3;
    /**
     * The city is returned as the fourth address line by getAddressLine4.
     */
    private String brCity;
    /**
     * The PIN code is set, but this class has no getter for it.
     */
    private String brPin;
    private String brTelNo;
    private String ifscCode;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAddressLine1() {
        return brAdd1;
    }

    public void setBrAdd1(String brAdd1) {
        this.brAdd1 = brAdd1;
    }

    public String getAddressLine2() {
        return brAdd2;
    }

    public void setBrAdd2(String brAdd2) {
        this.brAdd2 = brAdd2;
    }

    public String getAddressLine3() {
        return brAdd3;
    }

    public void setBrAdd3(String brAdd3) {
        this.brAdd3 = brAdd3;
    }

    /**
     * Reads BR_CITY, so a screen that lays out four address lines shows the city last.
     */
    public String getAddressLine4() {
        return brCity;
    }

    public void setBrCity(String brCity) {
        this.brCity = brCity;
    }

    public void setBrPin(String brPin) {
        this.brPin = brPin;
    }

    /**
     * Returns BR_TEL_NO as the branch's contact number.
     */
    public String getContactNo() {
        return brTelNo;
    }

    public void setBrTelNo(String brTelNo) {
        this.brTelNo = brTelNo;
    }

    public String getIfsc() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }
}
