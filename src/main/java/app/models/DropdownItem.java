package app.models;

/**
 * One entry of FillBank, FillState or FillBranch: "Text" is shown, "Value" is what the screen
 * keeps.
 */
public class DropdownItem {
    private String text;
    private String value;

    public String getName() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
