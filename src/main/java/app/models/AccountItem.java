package app.models;

/**
 * One account of the user, as GetAccountList returns it (the comments give the JSON keys). Screens
 * name the same value in several ways (setAcno / setAccountNo, getAcno / getAccountNo / ...);
 * each value is kept in one field. AccountSelectAdapter hands getAccountId, getMemberId, getProductCode and getStatus to
 * AccountSelectedEvent, which reads them as AccCode, BankId, Email and Gender.
 */
public class AccountItem {
    private String accCode;
    private String acno;
    private String actyp;
    private String bankId;
    private String branchCode;
    private String curBal;
    private String email;
    private String gender;
    private String name;

    // "AccCode"
    public String getAccCode() {
        return accCode;
    }

    public String getAccountId() {
        return accCode;
    }

    public void setAccCode(String accCode) {
        this.accCode = accCode;
    }

    public void setAccountCode(String accCode) {
        this.accCode = accCode;
    }

    // "Acno"
    public String getAcno() {
        return acno;
    }

    public String getAccountNo() {
        return acno;
    }

    public String getAccountNumber() {
        return acno;
    }

    public void setAcno(String acno) {
        this.acno = acno;
    }

    public void setAccountNo(String acno) {
        this.acno = acno;
    }

    // "Actyp"
    public String getActyp() {
        return actyp;
    }

    public String getAccountType() {
        return actyp;
    }

    public void setActyp(String actyp) {
        this.actyp = actyp;
    }

    public void setAccountType(String actyp) {
        this.actyp = actyp;
    }

    // "BankId"
    public String getBankId() {
        return bankId;
    }

    public String getMemberId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    // "BranchCode"
    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    // "CurBal"
    public String getCurBal() {
        return curBal;
    }

    public String getBalance() {
        return curBal;
    }

    public void setCurBal(String curBal) {
        this.curBal = curBal;
    }

    public void setCurrentBalance(String curBal) {
        this.curBal = curBal;
    }

    // "Email"
    public String getProductCode() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    // "Gender"
    public String getStatus() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    // "Name"
    public String getAccountName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
