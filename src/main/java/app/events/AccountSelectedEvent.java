package app.events;

/**
 * Posted by AccountSelectAdapter when the user picks an account; it carries the nine values of that
 * AccountItem (JSON keys AccCode, Name, BranchCode, CurBal, BankId, Actyp, Email, Acno, Gender).
 * Screens read the same value under different names; each value is kept in one field.
 */
public class AccountSelectedEvent {
    private final String accCode;
    private final String name;
    private final String branchCode;
    private final String curBal;
    private final String bankId;
    private final String actyp;
    private final String email;
    private final String acno;
    private final String gender;

    public AccountSelectedEvent(String accCode, String name, String branchCode, String curBal, String bankId,
                                String actyp, String email, String acno, String gender) {
        this.accCode = accCode;
        this.name = name;
        this.branchCode = branchCode;
        this.curBal = curBal;
        this.bankId = bankId;
        this.actyp = actyp;
        this.email = email;
        this.acno = acno;
        this.gender = gender;
    }

    public String getAccCode() {
        return accCode;
    }

    public String getAccountCode() {
        return accCode;
    }

    public String getCustomerId() {
        return accCode;
    }

    public String getAcno() {
        return acno;
    }

    public String getAccountNumber() {
        return acno;
    }

    public String getLabel() {
        return acno;
    }

    public String getActyp() {
        return actyp;
    }

    public String getAccountType() {
        return actyp;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankCode() {
        return bankId;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBrCode() {
        return branchCode;
    }

    public String getCurBal() {
        return curBal;
    }

    public String getBalance() {
        return curBal;
    }

    public String getName() {
        return name;
    }

    public String getAccountName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
