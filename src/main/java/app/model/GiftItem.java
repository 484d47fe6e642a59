package app.model;

/**
 * Plain holder for one gift entry. Every field starts null and is filled only through its setter,
 * so any getter can return null until that setter has run.
 */
public class GiftItem {
    String imageName;
    String title;
    String url;
    String description;
    String packageId;
    String buttonText;

    public GiftItem() {
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTitle() {
        return title;
    }

    public String getImageName() {
        return imageName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setButtonText(String name) {
        this.buttonText = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageName(String ic) {
        this.imageName = ic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

}
