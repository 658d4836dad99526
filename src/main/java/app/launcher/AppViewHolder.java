package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.dhiraj_j_s.minimalsf.R;

/** One row of the app list: a tap hands the app and row to the adapter's click listener, a long press to its edit callback. */
public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final AppListAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView indexView;

    public AppViewHolder(AppListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = (ImageView) view.findViewById(R.id.appIcon);
        this.labelView = (TextView) view.findViewById(R.id.appLabel);
        this.indexView = (TextView) view.findViewById(R.id.appIndex);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        if (position >= 0 && position < this.adapter.items.size()) {
            this.adapter.clickListener.invoke(this.adapter.items.get(position), view);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = getAdapterPosition();
        if (position < 0 || position >= this.adapter.items.size()) {
            return false;
        }
        this.adapter.editCallback.invoke(this.adapter.items.get(position));
        return true;
    }
}
