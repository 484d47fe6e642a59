package resources.model;

/**
 * What the rate dialog shows and mails: the feedback address, the dialog's title, its message
 * (the layout's own text when empty) and the mail subject.
 */
public class FeedbackInfo {
    /**
     * Appended to mailto: as is to form the recipient.
     */
    public final String email;
    public final String title;
    /**
     * Must not be null, because RateDialog calls isEmpty on it.
     */
    public final String message;
    public final String subject;

    public FeedbackInfo(String email, String title, String message, String subject) {
        this.email = email;
        this.title = title;
        this.message = message;
        this.subject = subject;
    }
}
