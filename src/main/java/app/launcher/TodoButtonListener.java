package app.launcher;

import android.view.View;

import com.pelsalia.launcher.LauncherActivity;

/** A todo row's remove button: the item goes, and an undo bar shows for a few seconds. */
public final class TodoButtonListener implements View.OnClickListener {
    public final TodoViewHolder holder;
    public final LauncherActivity activity;
    public final TodoInlineAdapter adapter;
    public final int kind;

    public TodoButtonListener(TodoViewHolder holder, LauncherActivity activity, TodoInlineAdapter adapter, int kind) {
        this.holder = holder;
        this.activity = activity;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        LauncherActivity activity = this.activity;
        // A stale holder, such as one whose row is already gone and reports -1, does nothing.
        if (position < 0 || position >= activity.todos.size()) {
            return;
        }
        TodoItem removed = (TodoItem) activity.todos.remove(position);
        activity.saveTodos();
        this.adapter.mObservable.notifyItemRangeRemoved(position, 1);
        View undo = activity.todoUndo;
        undo.setOnClickListener(new AddItemClickListener(activity, position, removed));
        undo.setVisibility(View.VISIBLE);
        // Dropping the queued hide first means each new removal gets the full four seconds.
        activity.handler.removeCallbacks(activity.todoRunnable);
        activity.handler.postDelayed(activity.todoRunnable, 4000L);
    }
}
