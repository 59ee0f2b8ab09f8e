/*
 * Stand-in for the RecyclerView library's view holder under the obfuscated name the code uses
 * (androidx.recyclerview.widget.g); the library served by the registry names it
 * RecyclerView.ViewHolder, which this extends.
 */
package androidx.recyclerview.widget;

import android.view.View;

public abstract class g extends RecyclerView.ViewHolder {
    public g(View itemView) {
        super(itemView);
    }
}
