/*
 * A vertical letter strip for jumping through a list. setLabels reduces the labels to their
 * distinct first letters and records in indices the list position where each letter first appears.
 * onDraw centres the letters in equal slots. onTouchEvent maps a touch's y to a slot, highlights
 * it and passes the matching position to onJump. letters and indices are replaced together only in
 * setLabels, which keeps them parallel.
 */
package com.pelsalia.launcher;

import util.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.launcher.LauncherCompat;


public final class AlphabetScrubber extends View {

    /**
     * Parallel to letters: entry i is the position of the first label that starts with letters[i].
     */
    public List<Integer> indices;

    public Function1 onJump;

    public final Paint paint;

    public List<Character> letters;
    /**
     * -1 means no letter is highlighted.
     */
    public int selectedIndex = -1;

    public AlphabetScrubber(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        List list = CollectionsKt.emptyList();
        this.letters = list;
        this.indices = list;
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, getResources().getDisplayMetrics()));
        setContentDescription("jump to letter");
        this.paint = paint;
    }

    private final int getIdle() {
        return Color.parseColor(LauncherCompat.isDarkMode ? "#FF707070" : "#FF808080");
    }

    public final float getLetterHeight() {
        // Slot height is 22dp, or less when the view is too short to fit every letter; max(1, …)
        // avoids dividing by zero. E.g. a 440px view with 25 letters at density 3 gives min(66,
        // 17.6) = 17.6px.
        return Math.min(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, getResources().getDisplayMetrics()), ((float) getHeight()) / Math.max(1, this.letters.size()));
    }

    public final boolean getHasLetters() {
        return this.letters.size() > 1;
    }

    public final Function1 getOnJump() {
        return this.onJump;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (this.letters.isEmpty()) {
            return;
        }
        float letterHeight = getLetterHeight();
        // Top margin that centres the slots. E.g. with 440px height and 5 letters of 44px: (440 −
        // 220) / 2 = 110.
        float offset = (getHeight() - this.letters.size() * letterHeight) / 2.0f;
        Iterator<Character> it = this.letters.iterator();
        int i = 0;
        while (it.hasNext()) {
            Character next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            char charValue = next.charValue();
            // The selected letter is bold, black when isDarkMode is set and white otherwise; every
            // other letter uses the idle grey.
            this.paint.setColor(i == this.selectedIndex ? LauncherCompat.isDarkMode ? -16777216 : -1 : getIdle());
            this.paint.setFakeBoldText(i == this.selectedIndex);
            String valueOf = String.valueOf(charValue);
            float width = getWidth() / 2.0f;
            float descent = this.paint.descent();
            // The baseline is the slot centre minus half of ascent + descent, which centres the
            // glyph; for i = 1 above, the slot centre is 110 + 44 + 22 = 176.
            canvas.drawText(valueOf, width, (((i * letterHeight) + offset) + (letterHeight / 2.0f)) - ((this.paint.ascent() + descent) / 2.0f), this.paint);
            i = i2;
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.letters.isEmpty()) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // Down (0) and move (2) select a letter, up (1) and cancel (3) clear the highlight, and
        // other actions are consumed unchanged.
        if (actionMasked != 0 && actionMasked != 2) {
            if (actionMasked != 1) {
                if (actionMasked != 3) {
                    return true;
                }
                this.selectedIndex = -1;
                invalidate();
                return true;
            }
            this.selectedIndex = -1;
            invalidate();
            return true;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            // Stops parent views from intercepting the rest of the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        float letterHeight = getLetterHeight();
        float offset = (getHeight() - this.letters.size() * letterHeight) / 2.0f;
        // E.g. y = 200 gives (200 − 110) / 44 = 2; touches beyond either end clamp to the first or
        // last letter.
        int y = (int) ((motionEvent.getY() - offset) / letterHeight);
        int clamp = ViewUtils.clamp(y, 0, this.letters.size() - 1);
        // onJump and the haptic tick fire only when the slot changes, not on every move.
        if (clamp != this.selectedIndex) {
            this.selectedIndex = clamp;
            invalidate();
            performHapticFeedback(4);
            Function1 consumer = this.onJump;
            if (consumer != null) {
                consumer.invoke(this.indices.get(clamp));
            }
        }
        return true;
    }

    public AlphabetScrubber(Context context) {
        this(context, null, 2, null);
    }

    public final void setLabels(List<String> list) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String label = (String) obj;
            char charValue;
            if (label.length() != 0) {
                char upper = Character.toUpperCase(label.charAt(0));
                // '[' follows 'Z', so only A–Z are kept, and everything else, like an empty label,
                // maps to '#'.
                Character ch = ('A' <= upper && upper < '[') ? Character.valueOf(upper) : null;
                charValue = ch != null ? ch.charValue() : '#';
            } else {
                charValue = '#';
            }
            // For example, [apple, Avocado, banana, 3d] yields letters A, B, # and indices 0, 2,
            // 3.
            if (!arrayList.contains(Character.valueOf(charValue))) {
                arrayList.add(Character.valueOf(charValue));
                arrayList2.add(Integer.valueOf(i));
            }
            i = i2;
        }
        this.letters = arrayList;
        this.indices = arrayList2;
        this.selectedIndex = -1;
        invalidate();
    }

    public final void setOnJump(Function1 consumer) {
        this.onJump = consumer;
    }

    public final void setTypeface(Typeface typeface) {
        this.paint.setTypeface(typeface);
        invalidate();
    }

    public AlphabetScrubber(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        // Bit 2 of the mask drops attributeSet, and the one-argument constructor sets it.
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
