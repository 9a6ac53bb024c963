package app.events;

/**
 * Posted by AccountPickerAdapter when the user picks an account type: its code (ACTYP) and its
 * description (ACDESC).
 */
public class AccountTypeEvent {
    private final String code;
    private final String description;

    public AccountTypeEvent(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
