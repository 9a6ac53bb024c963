package app.models;

/**
 * One label and value row of the bill confirmation list.
 */
public class BillDetailItem {
    private String key;
    private String value;

    public BillDetailItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
