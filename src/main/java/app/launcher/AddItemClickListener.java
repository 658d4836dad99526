package app.launcher;

import android.view.View;

import com.pelsalia.launcher.LauncherActivity;

import java.util.List;

import util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddItemClickListener implements View.OnClickListener {
    public final LauncherActivity activity;
    public final TodoItem item;
    public final int position;

    public AddItemClickListener(LauncherActivity launcherActivity, int i, TodoItem todoItem) {
        this.activity = launcherActivity;
        this.position = i;
        this.item = todoItem;
    }

    @Override
    public final void onClick(View view) {
        LauncherActivity launcherActivity = this.activity;
        Runnable todoRunnable = launcherActivity.todoRunnable;
        launcherActivity.handler.removeCallbacks(todoRunnable);
        List list = launcherActivity.todos;
        int size = list.size();
        // The position goes through ViewUtils.clamp with bounds 0 and size before add, which
        // accepts indexes 0 through size.
        int clamp = ViewUtils.clamp(this.position, 0, size);
        list.add(clamp, this.item);
        launcherActivity.saveTodos();
        TodoInlineAdapter recyclerViewAdapter = launcherActivity.todoAdapter;
        if (recyclerViewAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoAdapter");
            throw null;
        }
        // Notifies exactly one inserted row at the index actually used, so the adapter stays in
        // step with the list.
        recyclerViewAdapter.mObservable.notifyItemRangeInserted(clamp, 1);
        todoRunnable.run();
    }
}
