package unnamed;

/**
 * An app activity that hosts fragments, under the name some screens keep their activity by (their
 * lines cast getActivity() to it, as with Activity2). Every app activity below Activity2 is one.
 */
public class ez2 extends BaseActivity {
}
