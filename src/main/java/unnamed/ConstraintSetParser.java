/*
 * Reads a constraint-set element's attributes from an XML parser into public fields: one layout
 * reference plus four margins in pixels. The margins start as NaN and the layout id as -1, so a
 * field that still holds its starting value after construction means that attribute was absent.
 * When the referenced resource is a layout, the constructor inflates it and hands it to a
 * ConstraintSetBuilder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintSetParser {
    public float bottomMargin;
    public int layoutId;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;

    public ConstraintSetParser(Context context, XmlResourceParser parser) {
        this.bottomMargin = Float.NaN;
        this.leftMargin = Float.NaN;
        this.rightMargin = Float.NaN;
        this.topMargin = Float.NaN;
        this.layoutId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleable.ConstraintSet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount and getIndex visit only the attributes actually set in the XML, so a
        // margin with no attribute keeps its NaN default.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                int resourceId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                this.layoutId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(resourceTypeName)) {
                    // The inflated root is cast to ConstraintLayout, so the referenced layout's
                    // root must be a ConstraintLayout.
                    new ConstraintSetBuilder().applyTo((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null));
                }
            } else if (index == 1) {
                this.topMargin = obtainStyledAttributes.getDimension(index, this.topMargin);
            } else if (index == 2) {
                this.leftMargin = obtainStyledAttributes.getDimension(index, this.leftMargin);
            } else if (index == 3) {
                this.rightMargin = obtainStyledAttributes.getDimension(index, this.rightMargin);
            } else if (index == 4) {
                this.bottomMargin = obtainStyledAttributes.getDimension(index, this.bottomMargin);
            }
        }
        // The array is recycled once, after the loop, and must not be read after this call.
        obtainStyledAttributes.recycle();
    }
}
