package app.models;

/**
 * One banner of GetBannerMob; "PATH" is the URL of its image.
 */
public class BannerItem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
