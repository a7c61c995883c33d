/*
 * A TextView that stays hidden until play(). play() floats it upward while fading it out, and
 * onAnimationEnd hides it again.
 */
package com.ss.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * The "+1" mark of a digg: hidden until play(), which floats it up while it fades out.
 */
public class ActionAnimView extends TextView implements Animation.AnimationListener {
    /**
     * Length of the combined animation, in milliseconds.
     */
    static final long DURATION = 600;

    public ActionAnimView(Context context) {
        super(context);
    }

    public ActionAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void play() {
        // Drops any running animation, so repeated plays restart from the beginning.
        clearAnimation();
        AnimationSet set = new AnimationSet(true);
        // Moves up by 20dp in pixels: at density 2 the end offset is -40px.
        set.addAnimation(new TranslateAnimation(0, 0, 0, -getResources().getDisplayMetrics().density * 20));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setAnimationListener(this);
        setVisibility(View.VISIBLE);
        startAnimation(set);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Without this the view would jump back fully visible when the animation ends.
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
