/*
 * Applies the text entered in the edit-task dialog to the task with the stored id. invoke() scans
 * the activity's task list for that id, replaces the item with a copy carrying the new text, saves
 * the tasks and calls adapter.a.d for that one row. Searching by id rather than by stored position
 * keeps the edit on the right task even if the list changed while the dialog was open.
 */
package app.launcher;

import com.pelsalia.launcher.LauncherActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskRenameCallback implements Function1 {
    public final LauncherActivity activity;
    public final TodoInlineAdapter adapter;
    public final long taskId;

    public TaskRenameCallback(LauncherActivity activity, TodoInlineAdapter adapter, long taskId) {
        this.activity = activity;
        this.adapter = adapter;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        text.getClass();
        LauncherActivity launcherActivity = this.activity;
        ArrayList tasks = launcherActivity.tasks;
        int size = tasks.size();
        int index = 0;
        int cursor = 0;
        // index counts the items passed before the match, and becomes -1 when no task has the id.
        while (true) {
            if (cursor >= size) {
                index = -1;
                break;
            }
            Object task = tasks.get(cursor);
            cursor++;
            if (((TodoItem) task).id == this.taskId) {
                break;
            }
            index++;
        }
        // Empty text or a missing task leaves the list untouched; Unit.INSTANCE is returned either
        // way.
        if (index >= 0 && text.length() > 0) {
            ArrayList taskList = launcherActivity.tasks;
            taskList.set(index, TodoItem.copy((TodoItem) taskList.get(index), text, false, false, 13));
            // Saving comes after the list update so that the stored tasks include the new text.
            launcherActivity.saveTasks();
            this.adapter.mObservable.notifyItemRangeChanged(index, 1);
        }
        return Unit.INSTANCE;
    }
}
