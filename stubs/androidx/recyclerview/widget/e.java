/*
 * Stand-in for the RecyclerView library's layout manager under the obfuscated name the code uses
 * (androidx.recyclerview.widget.e); the library served by the registry names it
 * RecyclerView.LayoutManager, which this extends.
 */
package androidx.recyclerview.widget;

public abstract class e extends RecyclerView.LayoutManager {
}
