package app.models;

/**
 * One entry of GetNewFeatureDetails: "VERSION" and "DESCRIPTION", which the panel shows as its
 * title.
 */
public class NewFeatureItem {
    private String version;
    private String description;

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
