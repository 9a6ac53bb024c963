/*
 * Holds one notification entry as plain strings, filled through setters and read through getters
 * for display. Each getter returns its field exactly as set, and returns null while that field has
 * not been set.
 */
package app.models;

/**
 * One entry of GetNotificationDetails: "REMITTANCE" (the amount), "BENEFICIARY", "MESSAGE" (shown
 * as the description), "TDATE", "TIME", "TRAN_TYPE".
 */
public class NotificationItem {
    private String remittance;
    private String beneficiary;
    private String message;
    private String date;
    private String time;
    private String transactionType;

    /**
     * The amount is the remittance value: both names refer to the one field.
     */
    public String getAmount() {
        return remittance;
    }

    public void setRemittance(String remittance) {
        this.remittance = remittance;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    /**
     * The description is the MESSAGE value, stored as message.
     */
    public String getDescription() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
