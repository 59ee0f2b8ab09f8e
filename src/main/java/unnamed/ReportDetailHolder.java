/*
 * Holds the views of one row of a report's details for a RecyclerView. The fields start null and
 * stay null for views that the row's layout lacks, so code that uses a field must check it first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * A line of a report's details; the adapter finds its views (a layout has only some of them).
 */
public class ReportDetailHolder extends RecyclerView.ViewHolder {
    public TextView categoryNameTxt;
    public TextView categoryTxt;
    public View variantText;
    public TextViewCustom variantTxt;
    public View commentText;
    public TextViewCustom commentTxt;
    public ImageView illustrationImg;
    public View infoIcon;
    public View audioBtn;

    public ReportDetailHolder(View view) {
        super(view);
    }
}
