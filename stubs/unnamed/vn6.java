// Stand-in for a Lottie property value (obfuscated name) that a value callback gives back as is.
package unnamed;

public class vn6 {
}
