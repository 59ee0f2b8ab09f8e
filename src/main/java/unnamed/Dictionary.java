package unnamed;

/**
 * The user's learning statistics by year (the yearDuration rows of the daily database), as the
 * code names their keeper: SyncSuccessListener of mode 1 marks a year of it synced. Its members
 * come with the screens that read it.
 */
public class Dictionary {
}
