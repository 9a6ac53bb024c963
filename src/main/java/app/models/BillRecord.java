/*
 * Holds one bill payment record. Every field is set once by the constructor, there are no setters,
 * and only five of the ten values have getters.
 */
package app.models;

/**
 * One recent bill payment of GetBBPSRecentTransaction, in the order of its JSON keys "MOBILE",
 * "TDATE", "CATEGORY", "TRANSACTION_ID", "AMOUNT", "STATUS", "PAYMENT_DATE", "NAME" (the biller),
 * "BILLER_ID", "CUSTOMER_PARA".
 */
public class BillRecord {
    private String mobile;
    private String tdate;
    private String category;
    private String transactionId;
    private String amount;
    private String status;
    private String paymentDate;
    private String name;
    private String billerId;
    private String customerPara;

    /**
     * The arguments follow the JSON key order, and all ten are Strings, so two swapped arguments
     * still compile and silently mix up the fields.
     */
    public BillRecord(String mobile, String tdate, String category, String transactionId, String amount,
                      String status, String paymentDate, String name, String billerId, String customerPara) {
        this.mobile = mobile;
        this.tdate = tdate;
        this.category = category;
        this.transactionId = transactionId;
        this.amount = amount;
        this.status = status;
        this.paymentDate = paymentDate;
        this.name = name;
        this.billerId = billerId;
        this.customerPara = customerPara;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The last paid date is PAYMENT_DATE, not TDATE.
     */
    public String getLastPaidDate() {
        return paymentDate;
    }

    /**
     * NAME carries the biller's name, so it is exposed under that meaning.
     */
    public String getBillerName() {
        return name;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getCustomerPara() {
        return customerPara;
    }
}
