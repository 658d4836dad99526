package app.launcher;

import android.view.View;

import com.pelsalia.launcher.LauncherActivity;

import java.util.ArrayList;

/** A tap on a todo row: kind 0 (the check box or the text) marks it done or not, kind 1 marks it important or not. */
public final class TodoClickListener implements View.OnClickListener {
    public final int kind;
    public final TodoViewHolder holder;

    public TodoClickListener(int kind, TodoViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        LauncherActivity activity = this.holder.adapter.activity;
        ArrayList tasks = activity.tasks;
        if (position < 0 || position >= tasks.size()) {
            return;
        }
        TodoItem item = (TodoItem) tasks.get(position);
        // Mask 10 keeps the text and importance, mask 6 the text and done state.
        tasks.set(position, this.kind == 0 ? TodoItem.copy(item, null, !item.done, false, 10) : TodoItem.copy(item, null, false, !item.important, 6));
        activity.saveTasks();
        this.holder.adapter.mObservable.notifyItemRangeChanged(position, 1);
    }
}
