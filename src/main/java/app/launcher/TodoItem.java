/*
 * Immutable to-do entry whose equality and hash cover all four fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * A to-do list entry.
 */
public final class TodoItem {
    public final long id;
    public final String text;
    public final boolean done;
    public final boolean important;

    public TodoItem(long id, String text, boolean done, boolean important) {
        this.id = id;
        this.text = text;
        this.done = done;
        this.important = important;
    }

    /** Copies the item; bits 2, 4 and 8 of {@code mask} keep the old text, done and important values. */
    public static TodoItem copy(TodoItem todoItem, String newText, boolean newDone, boolean newImportant, int mask) {
        long id = todoItem.id;
        // For example, mask 6 keeps the old text and done flag and takes only newImportant, while
        // mask 0 takes all three new values. The id is always kept from the source item.
        String text = (mask & 2) != 0 ? todoItem.text : newText;
        boolean done = (mask & 4) != 0 ? todoItem.done : newDone;
        boolean important = (mask & 8) != 0 ? todoItem.important : newImportant;
        return new TodoItem(id, text, done, important);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TodoItem)) return false;
        TodoItem that = (TodoItem) other;
        return this.id == that.id && Intrinsics.areEqual(this.text, that.text) && this.done == that.done && this.important == that.important;
    }

    @Override
    public final int hashCode() {
        // Folds the id, text, done and important hashes in that order with a multiplier of 31,
        // covering the same fields as equals. It throws if text is null.
        return Boolean.hashCode(this.important) + ((Boolean.hashCode(this.done) + ((this.text.hashCode() + (Long.hashCode(this.id) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TodoItem(id=" + this.id + ", text=" + this.text + ", done=" + this.done + ", important=" + this.important + ")";
    }
}
