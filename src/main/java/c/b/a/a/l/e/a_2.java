package c.b.a.a.l.e;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Every override except draw and isOpaque passes the call to k and then throws, so none of them
 * returns normally.
 */
public class a_2 extends CardView implements CircularRevealWidget {
    private CircularRevealHelper k;

    protected a_2() {
        super(null, null);
    }

    @Override
    public void buildCircularRevealCache() {
        this.k.buildCircularRevealCache();
        throw null;
    }

    @Override
    public void destroyCircularRevealCache() {
        this.k.destroyCircularRevealCache();
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        CircularRevealHelper k = this.k;
        if (k != null) {
            k.draw(canvas);
            throw null;
        } else {
            // With no k set, drawing falls back to the superclass behaviour.
            super.draw(canvas);
        }
    }

    public Drawable getCircularRevealOverlayDrawable() {
        this.k.getCircularRevealOverlayDrawable();
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        this.k.getCircularRevealScrimColor();
        throw null;
    }

    @Override
    public RevealInfo getRevealInfo() {
        this.k.getRevealInfo();
        throw null;
    }

    @Override
    public boolean isOpaque() {
        CircularRevealHelper k = this.k;
        if (k != null) {
            k.isOpaque();
            throw null;
        }
        // Only reached when k is null, since the non-null branch always throws.
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        this.k.setCircularRevealOverlayDrawable(drawable);
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        this.k.setCircularRevealScrimColor(i);
        throw null;
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        this.k.setRevealInfo(revealInfo);
        throw null;
    }

    @Override
    public void actualDraw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public boolean actualIsOpaque() {
        return super.isOpaque();
    }
}
