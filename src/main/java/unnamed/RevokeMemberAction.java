package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.HashMap;

/**
 * The answer to "remove this member from the family plan?": yes asks the app's server to take the
 * member off the plan; once it has, the member's row leaves the list.
 */
public final class RevokeMemberAction implements ConfirmListener {
    public final Holder holder;
    public final Context context;
    public final FamilyMember member;
    public final LevelListAdapter adapter;
    public final int position;

    public RevokeMemberAction(Holder holder, Context context, FamilyMember member, LevelListAdapter adapter, int position) {
        this.holder = holder;
        this.context = context;
        this.member = member;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        if (!confirmed) {
            return;
        }
        HashMap<String, Object> request = new HashMap<>();
        request.put("member_id", member.id);
        CloudFunctions.getInstance().getCallable("revokeFamilyMember").call(request).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                AppUtils.showMessage(context, context.getString(R.string.promo_code_result_unexpected_error_code));
                return;
            }
            if (holder.adapter instanceof RecyclerView.Adapter && position >= 0) {
                adapter.items.remove(member);
                ((RecyclerView.Adapter) holder.adapter).notifyItemRemoved(position);
            }
        });
    }
}
