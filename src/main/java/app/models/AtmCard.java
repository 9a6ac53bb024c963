/*
 * Card bean whose setters follow the JSON names and whose getters rename them for display.
 */
package app.models;

/**
 * One card of GetATMCardDetails: "ATM_YN" (the card status, e.g. "Active"), "ATM_CARD_SRNO",
 * "ATM_ISSUE_DT", "ATM_EXPIRE_DT".
 */
public class AtmCard {
    private String atmEnabled;
    private String cardSerialNo;
    private String issueDate;
    private String expiryDate;

    /**
     * Returns ATM_YN, the status text shown for the card.
     */
    public String getStatus() {
        return atmEnabled;
    }

    public void setAtmEnabled(String atmEnabled) {
        this.atmEnabled = atmEnabled;
    }

    /**
     * Returns the card's serial number (ATM_CARD_SRNO).
     */
    public String getCardNumber() {
        return cardSerialNo;
    }

    public void setCardSerialNo(String cardSerialNo) {
        this.cardSerialNo = cardSerialNo;
    }

    /**
     * The issue date is stored, but this class has no getter for it.
     */
    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
