package app.models;

/**
 * One row of GetChqNoHistory: "Trandate", "Descrip", "Amount".
 */
public class StatementItem {
    private String tranDate;
    private String description;
    private String amount;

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
}
