/*
 * Holds the views of one example row in a RecyclerView, namely the example text, its phoneme line
 * and a play button. The views are looked up once when the holder is built, so binding a row can
 * reuse them without further findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class ExampleViewHolder extends RecyclerView.ViewHolder {
    public final TextViewCustom examplePhoneme;
    public final TextViewCustom exampleText;
    public final ImageView playButton;

    public ExampleViewHolder(View itemView) {
        super(itemView);
        this.exampleText = (TextViewCustom) itemView.findViewById(R.id.exemple_text);
        this.examplePhoneme = (TextViewCustom) itemView.findViewById(R.id.exemple_phoneme);
        this.playButton = (ImageView) itemView.findViewById(R.id.single_play_btn);
    }
}
