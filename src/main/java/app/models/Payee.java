/*
 * Stores one payee as eleven string fields, one per JSON key, plus a public AccountType object.
 * Every getter and setter of a key reads or writes that key's single field, so a value written
 * through any alias is seen by every getter of the same key: setBankName("X") makes getBeneBank
 * and getBankName both return "X". Nothing is converted, trimmed or checked, so each value comes
 * back exactly as it was set, and null until then.
 */
package app.models;

/**
 * One payee of GetPayeeList. The list screens and adapters read and write the same values under
 * different names (and the Kotlin screens use property syntax, e.g. payee.bene_Ac_No); each value
 * is kept in one field, named after its JSON key. Adapters pass a Payee on as Gson JSON.
 */
public class Payee {
    // The account type picked for a payee that has none yet; the list screens set it.
    public AccountType accountType;

    /**
     * Account number, read through seven getters and written through three setters, all naming
     * this one field.
     */
    private String beneAcNo;
    private String beneName;
    private String beneCode;
    private String beneBank;
    private String beneBranch;
    private String beneficiaryId;
    private String ifscCode;
    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String payeeLimit;
    private String beneEmail;
    private String beneMobile;
    /**
     * String code of the account type. It is separate from the public accountType field:
     * setAccountType(String) and getAccountType() use this String, not the AccountType object.
     */
    private String beneAccType;

    // "Bene_Ac_No"
    public String getAccountNumber() {
        return beneAcNo;
    }

    public String getAccountNo() {
        return beneAcNo;
    }

    public String getAccNo() {
        return beneAcNo;
    }

    public String getActNo() {
        return beneAcNo;
    }

    public String getBeneAccNo() {
        return beneAcNo;
    }

    public String getBeneAcNo() {
        return beneAcNo;
    }

    public String getBene_Ac_No() {
        return beneAcNo;
    }

    public void setAccountNumber(String beneAcNo) {
        this.beneAcNo = beneAcNo;
    }

    public void setBeneAcNo(String beneAcNo) {
        this.beneAcNo = beneAcNo;
    }

    public void setBene_Ac_No(String beneAcNo) {
        this.beneAcNo = beneAcNo;
    }

    // "Bene_Name"
    public String getName() {
        return beneName;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getPayeeName() {
        return beneName;
    }

    public String getBene_Name() {
        return beneName;
    }

    public void setName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBene_Name(String beneName) {
        this.beneName = beneName;
    }

    // "Bene_Code", the payee's nick name
    public String getCode() {
        return beneCode;
    }

    public String getBeneCode() {
        return beneCode;
    }

    public String getNickName() {
        return beneCode;
    }

    public String getBene_Code() {
        return beneCode;
    }

    public void setCode(String beneCode) {
        this.beneCode = beneCode;
    }

    public void setBeneCode(String beneCode) {
        this.beneCode = beneCode;
    }

    public void setBene_Code(String beneCode) {
        this.beneCode = beneCode;
    }

    // "Bene_Bank"
    public String getBankName() {
        return beneBank;
    }

    public String getBeneBank() {
        return beneBank;
    }

    /**
     * setBank writes the same field that getBankName and getBeneBank read.
     */
    public void setBank(String beneBank) {
        this.beneBank = beneBank;
    }

    public void setBankName(String beneBank) {
        this.beneBank = beneBank;
    }

    public void setBeneBank(String beneBank) {
        this.beneBank = beneBank;
    }

    // "Bene_Brach"
    public String getBranch() {
        return beneBranch;
    }

    public String getBranchName() {
        return beneBranch;
    }

    public String getBeneBranch() {
        return beneBranch;
    }

    public void setBranch(String beneBranch) {
        this.beneBranch = beneBranch;
    }

    public void setBeneBranch(String beneBranch) {
        this.beneBranch = beneBranch;
    }

    // "Beneficiary_ID"
    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getBeneId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public void setBeneId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    // "IFSCCODE"
    public String getIfsc() {
        return ifscCode;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfsc(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    // "Payee_Limit"
    public String getPayeeLimit() {
        return payeeLimit;
    }

    /**
     * Returns the same text as getPayeeLimit.
     */
    public String getLimit() {
        return payeeLimit;
    }

    public void setPayeeLimit(String payeeLimit) {
        this.payeeLimit = payeeLimit;
    }

    public void setLimit(String payeeLimit) {
        this.payeeLimit = payeeLimit;
    }

    // "Bene_Email"
    public String getEmail() {
        return beneEmail;
    }

    public String getBeneEmail() {
        return beneEmail;
    }

    public void setEmail(String beneEmail) {
        this.beneEmail = beneEmail;
    }

    public void setBeneEmail(String beneEmail) {
        this.beneEmail = beneEmail;
    }

    // "Bene_Mobile"
    public String getMobile() {
        return beneMobile;
    }

    public String getMobileNo() {
        return beneMobile;
    }

    /**
     * getMonoNo returns the same mobile value as getMobile, getMobileNo and getBeneMobile.
     */
    public String getMonoNo() {
        return beneMobile;
    }

    public String getBeneMobile() {
        return beneMobile;
    }

    public void setMobile(String beneMobile) {
        this.beneMobile = beneMobile;
    }

    public void setBeneMobile(String beneMobile) {
        this.beneMobile = beneMobile;
    }

    // "Bene_Acctype"; empty while the payee has no account type
    public String getAccountType() {
        // Returns the String code. It does not read the public accountType field, even though the
        // two share a name.
        return beneAccType;
    }

    public String getAccountTypeCode() {
        return beneAccType;
    }

    public String getAccType() {
        return beneAccType;
    }

    public String getBeneAccType() {
        return beneAccType;
    }

    public void setAccountType(String beneAccType) {
        this.beneAccType = beneAccType;
    }

    public void setAccountTypeCode(String beneAccType) {
        this.beneAccType = beneAccType;
    }

    public void setAccType(String beneAccType) {
        this.beneAccType = beneAccType;
    }

    /**
     * setBeneAcType, spelled with one c, writes the same field as setBeneAccType and the other
     * three account type setters.
     */
    public void setBeneAcType(String beneAccType) {
        this.beneAccType = beneAccType;
    }

    public void setBeneAccType(String beneAccType) {
        this.beneAccType = beneAccType;
    }
}
