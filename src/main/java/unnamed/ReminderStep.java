package unnamed;

/**
 * The onboarding step that offers reminders.
 */
public class ReminderStep extends BaseFragment3 {
}
