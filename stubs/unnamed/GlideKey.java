// Stand-in for Glide (obfuscated in the code; not in the build): Key (what a resource is cached under).
package unnamed;

public interface GlideKey {
}
