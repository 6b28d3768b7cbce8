package app.model;

/**
 * One member of the shareholder team list (GdTeamActivity). The list rows bind none of its
 * values; a tap only hands the row's member to ClickDispatcher.
 */
public final class GdMember {
}
