package app.models;

/**
 * One row of BBPSTransactioStatus: "Amount", "Descrip", "Trandate".
 */
public class TransactionItem3 {
    private String amount;
    private String description;
    private String transactionDate;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /** The date, the description and the amount, one to a line. */
    @Override
    public String toString() {
        return transactionDate + "\n" + description + "\n₹ " + amount;
    }
}
