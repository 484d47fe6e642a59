/*
 * The table is filled once when the class loads, giving RATING_OVERVIEW, RATING_STORE,
 * FEEDBACK_MAIL and FEEDBACK_CUSTOM cases 1 to 4 by ordinal, and any other FeedbackType keeps the
 * array default of 0.
 */
package feedback;

public final class FeedbackTypeSwitchMap {
    // Case number of each FeedbackType for switch statements over it.
    public static final int[] $SwitchMap$c$rating$dialog$flow$FeedbackType = new int[FeedbackType.values().length];

    static {
        // Indexing by ordinal keeps each case tied to its constant even if the enum's order
        // changes.
        $SwitchMap$c$rating$dialog$flow$FeedbackType[FeedbackType.RATING_OVERVIEW.ordinal()] = 1;
        $SwitchMap$c$rating$dialog$flow$FeedbackType[FeedbackType.RATING_STORE.ordinal()] = 2;
        $SwitchMap$c$rating$dialog$flow$FeedbackType[FeedbackType.FEEDBACK_MAIL.ordinal()] = 3;
        $SwitchMap$c$rating$dialog$flow$FeedbackType[FeedbackType.FEEDBACK_CUSTOM.ordinal()] = 4;
    }
}
