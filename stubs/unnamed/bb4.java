// Stand-in for Lottie's LottieFrameInfo (obfuscated name): a/b start and end frame, f/g start and
// end value, c linear and d interpolated keyframe progress, e overall progress.
package unnamed;

public class bb4 {
    public float a;
    public float b;
    public Object f;
    public Object g;
    public float c;
    public float d;
    public float e;

    public bb4(int unused) {
    }
}
