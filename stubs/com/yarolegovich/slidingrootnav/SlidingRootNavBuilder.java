package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

/**
 * Small working replacement for the sliding root navigation library, which no registry serves:
 * the menu lies behind the content, which slides aside while it is open.
 */
public class SlidingRootNavBuilder {
    private Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickable = true;
    private Bundle savedState;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean menuOpened) {
        this.menuOpened = menuOpened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean contentClickable) {
        this.contentClickable = contentClickable;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle savedState) {
        this.savedState = savedState;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int menuLayoutRes) {
        this.menuLayoutRes = menuLayoutRes;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        final RootLayout layout = new RootLayout(activity, contentClickable);
        layout.addView(LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false));
        layout.addView(content);
        contentParent.addView(layout);
        // The icon always stays a plain menu icon, unlike the library, whose toggle turns it
        // towards an arrow as the menu opens.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(activity));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout.setOpened(!layout.opened);
            }
        });
        // On recreation the layout restores the state it saved itself.
        layout.setOpened(savedState == null && menuOpened);
        return layout;
    }

    /** Holds the menu (child 0) behind the content (child 1). */
    static class RootLayout extends FrameLayout implements SlidingRootNav {
        private boolean contentClickable;
        private boolean opened;

        RootLayout(Context context, boolean contentClickable) {
            super(context);
            this.contentClickable = contentClickable;
            // Fixed, so that the saved state finds the layout again.
            setId(0x7f7f0001);
        }

        /**
         * The menu opens or closes at once with no slide animation, unlike the library, which
         * animates both by default.
         */
        void setOpened(boolean opened) {
            this.opened = opened;
            getChildAt(0).setVisibility(opened ? VISIBLE : INVISIBLE);
            requestLayout();
        }

        @Override
        public void closeMenu() {
            setOpened(false);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // The content moves by the full menu width and cannot be dragged, unlike the library,
            // whose slide distance is set on the builder and which follows drag gestures.
            getChildAt(1).setTranslationX(opened ? getChildAt(0).getWidth() : 0);
        }

        // Touches on the content while open come here instead, and close the menu.
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return opened && !contentClickable && event.getX() >= getChildAt(1).getTranslationX();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                closeMenu();
            }
            return true;
        }

        @Override
        protected Parcelable onSaveInstanceState() {
            super.onSaveInstanceState();
            Bundle state = new Bundle();
            state.putBoolean("opened", opened);
            return state;
        }

        @Override
        protected void onRestoreInstanceState(Parcelable state) {
            super.onRestoreInstanceState(null);
            setOpened(((Bundle) state).getBoolean("opened"));
        }
    }
}
