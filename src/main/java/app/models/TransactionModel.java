/*
 * Holds one transfer as five strings, each with a getter and setter of the same name. Nothing is
 * parsed or checked, so tdt and amount keep the server's text format.
 */
package app.models;

/**
 * One transfer of GetLastTenTransHist: "TDT", "PAYMENT_TYPE", "BENE_DETAILS", "AMOUNT", "UTR_NO".
 */
public class TransactionModel {
    private String tdt;
    private String paymentType;
    private String beneDetails;
    private String amount;
    private String utrNo;

    public String getTdt() {
        return tdt;
    }

    public void setTdt(String tdt) {
        this.tdt = tdt;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getBeneDetails() {
        return beneDetails;
    }

    public void setBeneDetails(String beneDetails) {
        this.beneDetails = beneDetails;
    }

    /**
     * Returns the amount unformatted; AppConfig.formatAmount can turn it into display text with
     * two decimals.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUtrNo() {
        return utrNo;
    }

    public void setUtrNo(String utrNo) {
        this.utrNo = utrNo;
    }
}
