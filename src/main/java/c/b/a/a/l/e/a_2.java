package c.b.a.a.l.e;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import c.b.a.a.l.c_2;
import c.b.a.a.l.d_2;

/**
 * Every override except draw and isOpaque passes the call to k and then throws, so none of them
 * returns normally.
 */
public class a_2 extends b.c.f.a_2 implements d_2 {
    private c_2 k;

    protected a_2() {
        super(null, null);
    }

    @Override
    public void a() {
        this.k.a();
        throw null;
    }

    @Override
    public void b() {
        this.k.b();
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        c_2 k = this.k;
        if (k != null) {
            k.c(canvas);
            throw null;
        } else {
            // With no k set, drawing falls back to the superclass behaviour.
            super.draw(canvas);
        }
    }

    public Drawable getCircularRevealOverlayDrawable() {
        this.k.d();
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        this.k.e();
        throw null;
    }

    @Override
    public d_2.e getRevealInfo() {
        this.k.f();
        throw null;
    }

    @Override
    public boolean isOpaque() {
        c_2 k = this.k;
        if (k != null) {
            k.g();
            throw null;
        }
        // Only reached when k is null, since the non-null branch always throws.
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        this.k.h(drawable);
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        this.k.i(i);
        throw null;
    }

    @Override
    public void setRevealInfo(d_2.e revealInfo) {
        this.k.j(revealInfo);
        throw null;
    }
}
