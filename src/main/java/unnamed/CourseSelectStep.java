package unnamed;

/**
 * The onboarding step that confirms the course to learn.
 */
public class CourseSelectStep extends BaseFragment3 {
}
