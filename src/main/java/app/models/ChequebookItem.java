/*
 * Cheque book request bean whose setters follow the JSON keys and whose getters rename the values
 * for display.
 */
package app.models;

/**
 * One cheque book request of ChequeBookStatus: "USER_ID", "ECS_ACC_CODE" (the account number),
 * "REQ_DATE", "REQ_TIME", "CHQ_BK_LEAF" (the number of pages), "STATUS".
 */
public class ChequebookItem {
    /**
     * The user id is set, but this class has no getter for it.
     */
    private String userId;
    private String ecsAccCode;
    private String reqDate;
    private String reqTime;
    private String chqBkLeaf;
    private String status;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * ECS_ACC_CODE is exposed as the account number.
     */
    public String getAccountNumber() {
        return ecsAccCode;
    }

    public void setEcsAccCode(String ecsAccCode) {
        this.ecsAccCode = ecsAccCode;
    }

    /**
     * The date and the time come back separately, so a screen shows them in two parts or joins
     * them itself.
     */
    public String getDate() {
        return reqDate;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public String getTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * Returns the leaf count CHQ_BK_LEAF under the name pages.
     */
    public String getPages() {
        return chqBkLeaf;
    }

    public void setChqBkLeaf(String chqBkLeaf) {
        this.chqBkLeaf = chqBkLeaf;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
