package resources.model;

/**
 * The least rating that counts as good: from it on the rate dialog asks for a store review.
 */
public enum RatingStars {
    FOUR(4);

    /**
     * Compared with the RatingBar's float rating using >=, so FOUR includes 4.0.
     */
    public final int stars;

    RatingStars(int stars) {
        this.stars = stars;
    }
}
