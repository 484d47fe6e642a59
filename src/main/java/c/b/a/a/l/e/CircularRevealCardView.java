/*
 * A CardView that takes part in Material circular reveal: it implements CircularRevealWidget and
 * hands each reveal call to the CircularRevealHelper held in its one field. draw and isOpaque
 * check that field first and use CardView's own drawing and opacity when it is null. actualDraw
 * and actualIsOpaque reach the superclass versions directly, skipping that helper check.
 */
package c.b.a.a.l.e;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Every override except draw and isOpaque passes the call to its helper and then throws, so none of them
 * returns normally.
 */
public class CircularRevealCardView extends CardView implements CircularRevealWidget {
    /**
     * Only draw and isOpaque test this field for null before using it; the other overrides call it
     * directly.
     */
    private CircularRevealHelper helper;

    protected CircularRevealCardView() {
        // Passes null for both the context and the attribute set to the CardView constructor.
        super(null, null);
    }

    @Override
    public void buildCircularRevealCache() {
        this.helper.buildCircularRevealCache();
        throw null;
    }

    @Override
    public void destroyCircularRevealCache() {
        this.helper.destroyCircularRevealCache();
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.helper != null) {
            this.helper.draw(canvas);
            throw null;
        } else {
            // With no helper set, drawing falls back to the superclass behaviour.
            super.draw(canvas);
        }
    }

    public Drawable getCircularRevealOverlayDrawable() {
        this.helper.getCircularRevealOverlayDrawable();
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        this.helper.getCircularRevealScrimColor();
        throw null;
    }

    @Override
    public RevealInfo getRevealInfo() {
        this.helper.getRevealInfo();
        throw null;
    }

    @Override
    public boolean isOpaque() {
        if (this.helper != null) {
            this.helper.isOpaque();
            throw null;
        }
        // Only reached when helper is null, since the non-null branch always throws.
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        this.helper.setCircularRevealOverlayDrawable(drawable);
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        this.helper.setCircularRevealScrimColor(i);
        throw null;
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        this.helper.setRevealInfo(revealInfo);
        throw null;
    }

    @Override
    public void actualDraw(Canvas canvas) {
        // Goes straight to CardView's draw, without the helper check made by this class's draw
        // override.
        super.draw(canvas);
    }

    @Override
    public boolean actualIsOpaque() {
        // Returns CardView's opacity directly, without consulting the helper.
        return super.isOpaque();
    }
}
