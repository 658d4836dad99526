/*
 * Opens an input dialog to edit a to-do task when its row is long-pressed. The holder's b() gives
 * the row position, which indexes the activity's tasks list. The task's id, not its position, goes
 * to TaskRenameCallback, so the rename looks the task up again when the dialog returns.
 */
package app.launcher;

import android.view.View;

import com.pelsalia.launcher.LauncherActivity;

public final class TaskLongClickListener implements View.OnLongClickListener {
    public final TodoViewHolder positionProvider;
    public final LauncherActivity activity;
    public final TodoInlineAdapter adapter;

    public TaskLongClickListener(TodoViewHolder positionProvider, LauncherActivity activity, TodoInlineAdapter adapter) {
        this.positionProvider = positionProvider;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        int adapterPosition = this.positionProvider.getAdapterPosition();
        // A position of -1 is rejected, and returning false leaves the long press unconsumed.
        if (adapterPosition == -1) {
            return false;
        }
        LauncherActivity activity = this.activity;
        TodoItem item = (TodoItem) activity.tasks.get(adapterPosition);
        long taskId = item.id;
        int i = DialogHelper.theme;

        String currentText = ((TodoItem) activity.tasks.get(adapterPosition)).text;
        DialogHelper.showTextInput(activity, "edit task", "task", currentText, new TaskRenameCallback(activity, this.adapter, taskId));
        return true;
    }
}
