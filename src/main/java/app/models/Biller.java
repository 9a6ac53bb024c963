/*
 * Holds one biller's details. All ten fields are set by the constructor, there are no setters, and
 * the getters read them back, with getName and getBillerName both returning the name.
 */
package app.models;

/**
 * One biller of GetBBPSBiller, in the order of its JSON keys "BILLER_NAME", "BILLER_ID",
 * "CATEGORY", "CUSTOMER_PARA", "IS_ADHOC" (true for "Y"), "CUSTOMER_PARA_MINLENGTH",
 * "CUSTOMER_PARA_MAXLENGTH", "CUSTOMER_PARA_REGEX", "BILLER_ICON", "PAYMENT_AMOUNT_EXACTNESS".
 */
public class Biller {
    private String name;
    private String id;
    private String category;
    private String customerPara;
    /**
     * IS_ADHOC already arrives as a boolean; the conversion of "Y" to true is done before
     * construction.
     */
    private boolean adhoc;
    /**
     * The length limits stay as strings, so checking an input's length means parsing them first.
     */
    private String minLength;
    private String maxLength;
    /**
     * The regex is kept as text, so it must be compiled before input can be matched against it.
     */
    private String regex;
    /**
     * The icon is stored, but this class has no getter for it.
     */
    private String icon;
    private String exactness;

    /**
     * Nine of the ten parameters are Strings in JSON key order, so the compiler does not catch two
     * swapped arguments.
     */
    public Biller(String name, String id, String category, String customerPara, boolean adhoc, String minLength,
                  String maxLength, String regex, String icon, String exactness) {
        this.name = name;
        this.id = id;
        this.category = category;
        this.customerPara = customerPara;
        this.adhoc = adhoc;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.regex = regex;
        this.icon = icon;
        this.exactness = exactness;
    }

    public String getName() {
        return name;
    }

    public String getBillerName() {
        return name;
    }

    public boolean isAdhoc() {
        return adhoc;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getCustomerPara() {
        return customerPara;
    }

    public String getMinLength() {
        return minLength;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public String getRegex() {
        return regex;
    }

    public String getExactness() {
        return exactness;
    }
}
