/*
 * Plain mutable holder for one gift entry's text fields, all kept as strings, including priority
 * and rating. It has a no-argument constructor and a getter and setter for each field. Nothing is
 * validated, so a field stays null until it is set. GiftAdapter reads the title, image file name
 * and package name from it.
 */
package app.model;

public class GiftItem {
    String imageName;
    String title;
    String packageName;
    String priority;
    String rating;
    String description;

    public GiftItem() {
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getImageName() {
        return imageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPriority() {
        return priority;
    }

    public String getRating() {
        return rating;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
    public void setRating(String rating) {
        this.rating = rating;
    }

}
