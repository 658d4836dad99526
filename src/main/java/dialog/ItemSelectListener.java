package dialog;

import android.view.View;
import android.widget.AdapterView;

/** Hands a tapped list row to the holder's listener; a list that is not single choice then closes. */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final AppViewHolder holder;
    public final AlertDialogParams params;

    public ItemSelectListener(AppViewHolder holder, AlertDialogParams params) {
        this.holder = holder;
        this.params = params;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        holder.onItemClickListener.onClick(params.dialog, position);
        if (!holder.singleChoice) {
            params.dialog.dismiss();
        }
    }
}
