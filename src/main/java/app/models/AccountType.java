package app.models;

/**
 * An account type of GetBeneAccType: "ACTYP" is the code, "ACDESC" the description, which the
 * pickers show as its name.
 */
public class AccountType {
    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
