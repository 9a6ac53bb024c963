/*
 * Mini statement row bean whose setters follow the JSON keys. The getters expose only five of the
 * seven values, some under shorter names.
 */
package app.models;

/**
 * One row of MiniStatement: "BeneName", "Status", "TranAmount", "TranIndicator", "TranDateTime",
 * "TranType", "TransRefNo".
 */
public class MiniStatementItem {
    private String beneName;
    private String status;
    private String tranAmount;
    private String tranIndicator;
    private String tranDateTime;
    private String tranType;
    private String transRefNo;

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the raw TranAmount text, without formatting or a sign.
     */
    public String getAmount() {
        return tranAmount;
    }

    public void setTranAmount(String tranAmount) {
        this.tranAmount = tranAmount;
    }

    /**
     * TranIndicator and TranType are stored, but this class has no getters for them.
     */
    public void setTranIndicator(String tranIndicator) {
        this.tranIndicator = tranIndicator;
    }

    /**
     * Returns the whole TranDateTime text, with the date and the time together.
     */
    public String getDate() {
        return tranDateTime;
    }

    public void setTranDateTime(String tranDateTime) {
        this.tranDateTime = tranDateTime;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    /**
     * The transaction reference number is the only identifier this row exposes.
     */
    public String getTransRefNo() {
        return transRefNo;
    }

    public void setTransRefNo(String transRefNo) {
        this.transRefNo = transRefNo;
    }
}
