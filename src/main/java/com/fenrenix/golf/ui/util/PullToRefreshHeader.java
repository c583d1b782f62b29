/*
 * Header view for pull-to-refresh: it inflates its layout into itself and switches a label, a
 * rotating arrow and a progress bar among three states. pullToRelease flips the arrow and shows
 * the release text, setRefreshing swaps the arrow for the spinner, and resetToPull restores the
 * pull text and flips the arrow back. Labels can be replaced at any time through the setters.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldevel.golf.R;

/**
 * 下拉刷新头布局
 * 
 */
public class PullToRefreshHeader extends FrameLayout {

	private final TextView pullToRefreshLabel;
	private final ProgressBar pullToRefreshProgress;
	private final ImageView pullToRefreshArrow;
	
	private final Animation pullDownAnimation;
	private final Animation releaseUpAnimation;

	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;
	
	public PullToRefreshHeader(Context context, int direction, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this as root attaches the inflated content to the header, so the returned view
		// is this FrameLayout itself.
		ViewGroup header = (ViewGroup)inflater.inflate(R.layout.pull_to_refresh_header, this);
		pullToRefreshLabel = (TextView)header.findViewById(R.id.pull_to_refresh_text);
		pullToRefreshArrow = (ImageView)header.findViewById(R.id.pull_to_refresh_image);
		pullToRefreshProgress = (ProgressBar)header.findViewById(R.id.pull_to_refresh_progress);
		
		final LinearInterpolator interpolator = new LinearInterpolator();
		// Both rotations pivot on the arrow's centre, run for 150 ms at constant speed and keep
		// their end angle, so the arrow stays flipped after the animation.
		pullDownAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		pullDownAnimation.setInterpolator(interpolator);
		pullDownAnimation.setDuration(150);
		pullDownAnimation.setFillAfter(true);
		releaseUpAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		releaseUpAnimation.setInterpolator(interpolator);
		releaseUpAnimation.setDuration(150);
		releaseUpAnimation.setFillAfter(true);
		
		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		
		// Direction 2 shows an up arrow; any other value falls back to the down arrow.
		switch (direction) {
			case 2: {
				pullToRefreshArrow.setImageResource(R.drawable.pulltorefresh_up_arrow);
				break;
			}
			default: {
				pullToRefreshArrow.setImageResource(R.drawable.pulltorefresh_down_arrow);
				break;
			}
		}
	
	}
	
	public void pullToRelease() {
		pullToRefreshLabel.setText(releaseLabel);
		// Clearing first drops any unfinished rotation, so the new one starts from its own start
		// angle.
		pullToRefreshArrow.clearAnimation();
		pullToRefreshArrow.startAnimation(pullDownAnimation);
	}
	
	public void setRefreshing() {
		pullToRefreshLabel.setText(refreshingLabel);
		pullToRefreshArrow.clearAnimation();
		// INVISIBLE, unlike GONE, keeps the arrow's space in the layout.
		pullToRefreshArrow.setVisibility(View.INVISIBLE);
		pullToRefreshProgress.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Flips the arrow back from -180 to 0, shows the arrow again and hides the progress bar.
	 */
	public void resetToPull() {
		pullToRefreshLabel.setText(pullLabel);
		pullToRefreshArrow.clearAnimation();
		pullToRefreshArrow.setVisibility(View.VISIBLE);
		pullToRefreshProgress.setVisibility(View.GONE);
        pullToRefreshArrow.startAnimation(releaseUpAnimation);
	}
	
	public void setPullLabel(String pullLabel) {
        // Only stored; the shown text changes at the next resetToPull call.
        this.pullLabel = pullLabel;
    }

    public void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }
    
    public void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
        // Unlike the other label setters, this one also updates the shown text right away.
        pullToRefreshLabel.setText(releaseLabel);
    }
	
	public void setTextColor(int color) {
		pullToRefreshLabel.setTextColor(color);
	}
}
