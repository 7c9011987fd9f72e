/*
 * Builds styled text piece by piece; lastStart marks where the latest piece begins, so a colour
 * covers only that piece.
 */
package com.cynemex.library.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 拼接彩色文字：颜色作用于最后追加的一段
 */
public class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int lastStart;

    public static SpanBuilder create(String first) {
        return new SpanBuilder().append(first);
    }

    public SpanBuilder append(String piece) {
        lastStart = text.length();
        text.append(piece);
        return this;
    }

    public SpanBuilder setForegroundColor(int color) {
        // EXCLUSIVE_EXCLUSIVE keeps later appends out of the span:
        // create("共").append("3").setForegroundColor(red).append("单") colours only 3.
        text.setSpan(new ForegroundColorSpan(color), lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void into(TextView view) {
        view.setText(text);
    }
}
