package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalia.launcher.LauncherActivity;

import io.github.dhiraj_j_s.minimalsf.R;

public final class TodoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkBox;
    public final TextView todoText;
    public final ImageView importantButton;
    public final ImageView removeButton;
    public final TodoInlineAdapter adapter;

    public TodoViewHolder(TodoInlineAdapter todoInlineAdapter, View view) {
        super(view);
        this.adapter = todoInlineAdapter;
        View checkBoxView = view.findViewById(R.id.checkBox);
        checkBoxView.getClass();
        this.checkBox = (ImageView) checkBoxView;
        View todoTextView = view.findViewById(R.id.todoText);
        todoTextView.getClass();
        this.todoText = (TextView) todoTextView;
        View importantView = view.findViewById(R.id.importantBtn);
        importantView.getClass();
        this.importantButton = (ImageView) importantView;
        View removeView = view.findViewById(R.id.removeBtn);
        removeView.getClass();
        this.removeButton = (ImageView) removeView;
        // The check box and the text share one click listener
        TodoClickListener clickListener = new TodoClickListener(0, this);
        this.checkBox.setOnClickListener(clickListener);
        this.todoText.setOnClickListener(clickListener);
        this.importantButton.setOnClickListener(new TodoClickListener(1, this));
        LauncherActivity launcherActivity = todoInlineAdapter.activity;
        this.removeButton.setOnClickListener(new TodoButtonListener(this, launcherActivity, todoInlineAdapter, 0));
        this.todoText.setOnLongClickListener(new TaskLongClickListener(this, launcherActivity, todoInlineAdapter));
    }
}
