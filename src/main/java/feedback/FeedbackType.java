package feedback;

/**
 * The steps of the rate dialog's flow.
 */
public enum FeedbackType {
    /**
     * RateDialog looks these up in its switch map by ordinal, so each constant's position matters.
     */
    RATING_OVERVIEW,
    RATING_STORE,
    FEEDBACK_MAIL,
    FEEDBACK_CUSTOM
}
