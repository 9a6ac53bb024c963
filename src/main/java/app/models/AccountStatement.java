/*
 * Bean for one statement row. Its setters follow the JSON key names, while some getters rename the
 * values for the screens, such as getDate and getDownloadFlag.
 */
package app.models;

/**
 * One row of GetLastTenTransWithBal or GetTransactionsWithBal ("Trandate", "Descrip", "Amount",
 * "TRANID", "TRANTYPE", "IS_PDF", "EFFDATE"). IS_PDF "Y" marks a row that can be downloaded.
 */
public class AccountStatement {
    private String tranDate;
    private String description;
    private String amount;
    private String tranId;
    private String tranType;
    private String isPdf;
    private String effDate;

    /**
     * Returns the transaction date (Trandate), not the effective date held in effDate.
     */
    public String getDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    /**
     * Returns the raw IS_PDF text; callers compare it with "Y" to decide whether the row offers a
     * download.
     */
    public String getDownloadFlag() {
        return isPdf;
    }

    public void setIsPdf(String isPdf) {
        this.isPdf = isPdf;
    }

    /**
     * The effective date is kept apart from the transaction date and can differ from it.
     */
    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }
}
