package unnamed;

/**
 * The screens of a pager, by position.
 */
public interface ScreenSource {
    ScreenEntry getFragment(int position);
}
