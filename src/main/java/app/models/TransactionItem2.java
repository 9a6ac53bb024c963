/*
 * Holds one bill payment as ten strings, each set through a setter named after its field. Several
 * getters use other names: getBiller returns billerName, getDate returns paymentDate, getAmount
 * returns tranAmt, and both getTransactionId and getId return transactionId. No value is parsed or
 * checked, so each comes back exactly as set.
 */
package app.models;

/**
 * One bill payment of GetBBPSTranHistory: "BILLER_ID", "BILLER_NAME", "CATEGORY", "MOBILE",
 * "PAYMENT_DATE", "REFERENCE_ID", "STATUS", "TDATE", "TRANSACTION_ID", "TRAN_AMT".
 */
public class TransactionItem2 {
    private String billerId;
    private String billerName;
    private String category;
    private String mobile;
    private String paymentDate;
    private String referenceId;
    private String status;
    /**
     * TDATE is stored here apart from paymentDate; the two are separate fields.
     */
    private String tdate;
    private String transactionId;
    private String tranAmt;

    public String getBillerId() {
        return billerId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public String getBiller() {
        return billerName;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns paymentDate, not tdate, so the date shown is PAYMENT_DATE.
     */
    public String getDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTdate(String tdate) {
        this.tdate = tdate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Same value as getTransactionId, under a shorter name.
     */
    public String getId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns TRAN_AMT as unformatted text.
     */
    public String getAmount() {
        return tranAmt;
    }

    public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }
}
