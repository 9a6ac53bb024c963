/*
 * Holds one transfer row as eight strings, filled through setters named after the JSON keys. Three
 * getters use other names for their fields: getTranDate reads tDate, getTranAmount reads tranAmt,
 * and getTransferType reads tranType. The other getters match their setters. Nothing is parsed, so
 * the date and the amount come back as the server's text.
 */
package app.models;

/**
 * One transfer of GetIMPSCheckStatusTran: "TDATE", "BENE_ACC_NO", "BENE_NAME",
 * "TRAN_AMT", "TRANS_REF_NO", "CHANNELREFNO", "BENE_MMID", "TRAN_TYPE" (e.g. "P2P").
 */
public class TransactionItem {
    private String tDate;
    private String beneAccNo;
    private String beneName;
    private String tranAmt;
    private String transRefNo;
    private String channelRefNo;
    private String beneMmid;
    private String tranType;

    public String getTranDate() {
        return tDate;
    }

    /**
     * The capital D in setTDate matches the TDATE key; the value it writes is what getTranDate
     * returns.
     */
    public void setTDate(String tDate) {
        this.tDate = tDate;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    /**
     * Returns the amount unformatted; AppConfig.formatAmount can turn it into display text.
     */
    public String getTranAmount() {
        return tranAmt;
    }

    public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }

    public String getTransRefNo() {
        return transRefNo;
    }

    public void setTransRefNo(String transRefNo) {
        this.transRefNo = transRefNo;
    }

    public String getChannelRefNo() {
        return channelRefNo;
    }

    public void setChannelRefNo(String channelRefNo) {
        this.channelRefNo = channelRefNo;
    }

    public String getBeneMmid() {
        return beneMmid;
    }

    public void setBeneMmid(String beneMmid) {
        this.beneMmid = beneMmid;
    }

    /**
     * Returns the TRAN_TYPE text as stored, for example "P2P".
     */
    public String getTransferType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }
}
