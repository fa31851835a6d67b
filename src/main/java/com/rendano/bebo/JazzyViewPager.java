package com.rendano.bebo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager that keeps each page's object by position, so a page's view can be found again,
 * and turns the pages as they slide when the Tablet effect is set.
 */
public class JazzyViewPager extends ViewPager {
	public enum TransitionEffect {
		Standard, Tablet
	}

	private static final float TABLET_ANGLE = 30f;
	private TransitionEffect mEffect = TransitionEffect.Standard;
	private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/**
	 * The child view that holds the object kept for position, or null.
	 */
	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		if (obj == null || getAdapter() == null)
			return null;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (getAdapter().isViewFromObject(child, obj))
				return child;
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		if (mEffect == TransitionEffect.Tablet) {
			View left = findViewFromObject(position);
			View right = findViewFromObject(position + 1);
			if (left != null)
				left.setRotationY(TABLET_ANGLE * offset);
			if (right != null)
				right.setRotationY(-TABLET_ANGLE * (1 - offset));
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}
}
