package app.models;

/**
 * One BBPS category of GetBBPSCategory: "CATEGORY", "NAME" (shown) and "ICON" (a drawable name).
 */
public class BbpsCategory {
    private String category;
    private String name;
    private String icon;

    public BbpsCategory(String category, String name, String icon) {
        this.category = category;
        this.name = name;
        this.icon = icon;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return name;
    }

    public String getIconName() {
        return icon;
    }

    public String getImageName() {
        return icon;
    }
}
