package unnamed;

/**
 * The screen for a forgotten password, opened over the challenge screen
 * ("performance_password_forgot_fragment_tag", in FirstFrameContainer).
 */
public class PasswordForgotFragment extends BaseFragment {
}
