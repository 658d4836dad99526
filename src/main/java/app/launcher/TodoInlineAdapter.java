package app.launcher;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalia.launcher.LauncherActivity;

import io.github.dhiraj_j_s.minimalsf.R;

public final class TodoInlineAdapter extends RecyclerView.Adapter {
    public final LauncherActivity activity;
    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    public Typeface typeface = Typeface.MONOSPACE;
    public float textScale = 1.0f;

    public TodoInlineAdapter(LauncherActivity activity) {
        this.activity = activity;
        // Stable IDs can only be switched on while no observer is registered
        if (mObservable.hasObservers()) {
            androidx.fragment.app.m_2.i("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            throw null;
        }
        mHasStableIds = true;
    }

    @Override
    public final int getItemCount() {
        return activity.todoItems.size();
    }

    @Override
    public final long getItemId(int i) {
        return ((TodoItem) activity.todoItems.get(i)).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        int colorB;
        TodoViewHolder todoViewHolder = (TodoViewHolder) recyclerViewHolder;
        TodoItem todoItem = (TodoItem) activity.todoItems.get(i);
        TextView textView = todoViewHolder.todoText;
        textView.setTypeface(typeface);
        util.ViewUtils.applyTextStyle(textView);
        // For example, a textScale of 1.25 gives 15 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f * textScale);
        String str = todoItem.text;
        boolean z = todoItem.important;
        boolean z2 = todoItem.done;
        textView.setText(str);
        ImageView imageView = todoViewHolder.checkBox;
        imageView.setImageResource(z2 ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        imageView.setAlpha(z2 ? 0.4f : 1.0f);
        // Strike-through is set for done items and cleared otherwise, so a recycled row does not
        // keep the line.
        textView.setPaintFlags(z2 ? textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setAlpha(z2 ? 0.3f : 1.0f);
        // The highlight color applies only to important items not yet done. Done or ordinary items
        // use grey, which passes through adjustColor for the text but not for the checkbox tint.
        if (!z || z2) {
            colorB = util.ViewUtils.adjustColor(LauncherCompat.isDarkMode ? Color.parseColor("#6B6B6B") : Color.parseColor("#888888"));
        } else {
            colorB = LauncherActivity.HIGHLIGHT_COLOR;
        }
        textView.setTextColor(colorB);
        imageView.setImageTintList(ColorStateList.valueOf((!z || z2) ? Color.parseColor(LauncherCompat.isDarkMode ? "#6B6B6B" : "#888888") : LauncherActivity.HIGHLIGHT_COLOR));
        todoViewHolder.importantButton.setImageTintList(ColorStateList.valueOf(z ? LauncherActivity.HIGHLIGHT_COLOR : Color.parseColor(LauncherCompat.isDarkMode ? "#707070" : "#808080")));
        todoViewHolder.removeButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(LauncherCompat.isDarkMode ? "#707070" : "#808080")));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_todo_inline, viewGroup, false);
        return new TodoViewHolder(this, viewInflate);
    }
}
