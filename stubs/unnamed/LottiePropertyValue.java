// Stand-in for a Lottie property value (obfuscated members) that a value callback gives back as is.
package unnamed;

public class LottiePropertyValue {
}
