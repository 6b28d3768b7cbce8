package app.ui;

/**
 * One ticket type as HdFormActivity edits it before saving the activity: the editor
 * (TicketFormBuilder, HdFormSubmitAction) writes the fields, and the form sends them as its
 * "tickets" parameter. The prices and stock stay the text that was typed.
 */
public final class TicketInfo {
    public String name = "";
    public String price = "";
    public String memberPrice = "";
    /** Empty or "0" means no limit. */
    public String stock = "";
    public int minCount = 1;
    /** 0 means no limit. */
    public int maxCount = 0;
    public boolean needApproval = false;
    public boolean visible = true;
    /** How many have signed up for this ticket so far (read-only in the editor). */
    public int signupCount = 0;
}
