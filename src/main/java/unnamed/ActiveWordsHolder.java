/*
 * Looks up the card's child views once, in the constructor, so binding code reads fields instead
 * of searching the view tree each time a row is bound.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.indonesian.R;

/**
 * The active words card of the statistics screen (and the daily challenge card, which uses only
 * its view): the avatar, two tabs (words, phrases) with the line under the chosen one, the arrow,
 * the info button and the list of the words.
 */
public class ActiveWordsHolder extends RecyclerView.ViewHolder {
    public final LottieAnimationView animationView;
    public final View movingLine;
    public final View arrowBtn;
    public final TextView firstTitleTxt;
    public final TextView secondTitleTxt;
    public final View firstTabBtn;
    public final View secondTabBtn;
    public final ImageView infoBtn;
    public final RecyclerView list;

    public ActiveWordsHolder(View view) {
        super(view);
        // findViewById returns null for an id the inflated layout lacks, so on a card built from a
        // different layout some of these fields can stay null.
        animationView = view.findViewById(R.id.animationView);
        movingLine = view.findViewById(R.id.movingLine);
        arrowBtn = view.findViewById(R.id.arrowBtn);
        firstTitleTxt = view.findViewById(R.id.firstTitleTxt);
        secondTitleTxt = view.findViewById(R.id.secondTitleTxt);
        firstTabBtn = view.findViewById(R.id.firstTabBtn);
        secondTabBtn = view.findViewById(R.id.secondTabBtn);
        infoBtn = view.findViewById(R.id.infoBtn);
        // The list field is bound to the statsList id, not to an id named list.
        list = view.findViewById(R.id.statsList);
    }
}
