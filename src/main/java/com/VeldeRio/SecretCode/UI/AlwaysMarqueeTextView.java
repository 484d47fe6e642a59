package com.VeldeRio.SecretCode.UI;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view whose text always scrolls as a marquee, focused or not.
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll without end.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * A marquee runs only on a focused view, so always reporting focus keeps it scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
