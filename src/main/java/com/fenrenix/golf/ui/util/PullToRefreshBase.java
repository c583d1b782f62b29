/*
 * Vertical LinearLayout that places a refreshable content view between an optional header and
 * footer, and lets the user drag past the content's top or bottom to ask for a refresh. Negative
 * padding set in init hides the header and footer. Dragging scrolls the whole layout by half the
 * finger travel, so they slide into view. onInterceptTouchEvent decides when a drag starts, and
 * onTouchEvent feeds the moves to scrollWithDrag. On release past the threshold the view enters
 * the refreshing state and tells the PullStateListener, and the caller ends this with
 * onRefreshComplete.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aldevel.golf.R;

public abstract class PullToRefreshBase extends LinearLayout {
	// 状态：0 空闲，1 释放可刷新，2 刷新中，3 手动设置的刷新中
	private int state = 0;

	// 模式：1 顶部刷新，2 底部刷新，3 两者
	private int mode = 1;
	/**
	 * Side being pulled, 1 for the header and 2 for the footer. In mode 3 it stays 0 until a drag
	 * in onInterceptTouchEvent picks a side.
	 */
	private int currentMode;
	/**
	 * When true, both touch handlers swallow every event while refreshing, so the content cannot
	 * scroll.
	 */
	private boolean disableScrollingWhileRefreshing = true;
	private PullStateListener onRefreshListener;
	private boolean pullToRefreshEnabled = true;
	View mRefreshableView;
	private PullToRefreshHeader headerLayout;
	private PullToRefreshHeader footerLayout;
	/**
	 * Minimum vertical travel in pixels before a move counts as a drag.
	 */
	private int touchSlop;
	/**
	 * Y of the last move that started or continued a drag. Together with initialMotionY it gives
	 * the drag distance in scrollWithDrag.
	 */
	private float lastMotionY;
	private float initialMotionY;
	private float initialMotionX;
	private boolean isBeingDragged = false;
	/**
	 * Measured height of the header, or of the footer when there is one. It is used both to hide
	 * them through padding and as the release threshold.
	 */
	private int headerHeight;
	/**
	 * Kept so that a new smoothScrollTo can stop the running animation before starting another.
	 */
	private HeaderScrollAnimator smoothScrollRunnable;
	/**
	 * Created on the thread that builds the view and posts the animation steps there.
	 */
	private final Handler handler = new Handler();

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.getTouchSlop();
		// Styled attributes are read by index. Index 3 gives the mode, 2 the label text color, 1
		// this layout's background and 0 the content's background.
		TypedArray a = context.obtainStyledAttributes(attrs, com.fenrenix.golf.R.styleable.PullToRefresh);

		if (a.hasValue(3)) {
			mode = a.getInteger(3, 1);
		}

		// The content view is created here, inside the base constructor, so subclass fields are
		// not yet set when createRefreshableView runs.
		mRefreshableView = createRefreshableView(context, attrs);
		addRefreshableView(context, mRefreshableView);

		String pullLabelDown = context.getString(R.string.pull_to_refresh_pull_label);
		String refreshingLabelDown = context.getString(R.string.pull_to_refresh_refreshing_label);
		String releaseLabelDown = context.getString(R.string.pull_to_refresh_release_label);
		String pullLabelUp = context.getString(R.string.pull_to_refresh_pull_label);
		String refreshingLabelUp = context.getString(R.string.pull_to_refresh_refreshing_label);
		String releaseLabelUp = context.getString(R.string.pull_to_refresh_release_label);

		if (mode == 1 || mode == 3) {
			headerLayout = new PullToRefreshHeader(context, 1, releaseLabelUp, pullLabelUp, refreshingLabelUp);
			// The header goes at index 0, above the content view added just before. It is measured
			// at once because its height is needed for the padding before any layout pass.
			addView(headerLayout, 0, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
			measureView(headerLayout);
			headerHeight = headerLayout.getMeasuredHeight();
		}

		if (mode == 2 || mode == 3) {
			footerLayout = new PullToRefreshHeader(context, 2, releaseLabelDown, pullLabelDown, refreshingLabelDown);
			addView(footerLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
			measureView(footerLayout);
			// In mode 3 this overwrites the header height, so both paddings and the release
			// threshold use the footer's height.
			headerHeight = footerLayout.getMeasuredHeight();
		}

		if (a.hasValue(2)) {
			int textColor = a.getColor(2, Color.BLACK);
			if (null != headerLayout) {
				headerLayout.setTextColor(textColor);
			}
			if (null != footerLayout) {
				footerLayout.setTextColor(textColor);
			}
		}

		// background color
		if (a.hasValue(1)) {
			int bg = a.getResourceId(1, -1);
			this.setBackgroundResource(bg);
		}
		// refreshable view background
		if (a.hasValue(0)) {
			int bg = a.getResourceId(0, -1);
			mRefreshableView.setBackgroundResource(bg);
		}
		// Recycled only after the last attribute read.
		a.recycle();
		// If we're not using MODE_BOTH, then just set the current Mode as
		// ourselves.
		switch (mode) {
		default:
			// A negative top padding of one header height pushes the header above the visible
			// area, so a 60 px header gets top padding -60. Modes other than 2 and 3 land here.
			setPadding(0, -headerHeight, 0, 0);
			break;
		case 3:
			setPadding(0, -headerHeight, 0, -headerHeight);
			break;
		case 2:
			setPadding(0, 0, 0, -headerHeight);
			break;
		}
		// In mode 3, currentMode is left for the drag direction to decide.
		if (mode != 3) {
			currentMode = mode;
		}
	}

	/**
	 * Measures a child that has not been laid out yet. Width comes from a zero-size parent spec
	 * and the child's width param. Height is exact when the params give a positive height, and
	 * otherwise unspecified so the child takes its natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	protected abstract View createRefreshableView(Context context,AttributeSet attrs);

	/**
	 * Animates the scroll from the current Y to y. Any running animation is stopped first so that
	 * two never move the view at once, and nothing new starts when the view is already at y.
	 */
	protected final void smoothScrollTo(int y) {
		if (null != smoothScrollRunnable) {
			smoothScrollRunnable.stop();
		}
		if (this.getScrollY() != y) {
			smoothScrollRunnable = new HeaderScrollAnimator(this, handler,this.getScrollY(), y);
			handler.post(smoothScrollRunnable);
		}
	}

	protected void addRefreshableView(Context context, View refreshableView) {
		addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0f));
	}

	/**
	 * Subclasses return true when the content is scrolled to its start, so that a downward pull
	 * should reveal the header.
	 */
	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final boolean isRefreshing() {
		return state == 2 || state == 3;
	}

	/**
	 * Ends a refresh: the labels go back to pull and the header or footer scrolls out of sight.
	 */
	public final void onRefreshComplete() {
		// Calls made while not refreshing do nothing, so a late or repeated completion leaves the
		// view as it is.
		if (isRefreshing()) {
			state = 0;
			if (null != headerLayout) {
				headerLayout.resetToPull();
			}
			if (null != footerLayout) {
				footerLayout.resetToPull();
			}
			smoothScrollTo(0);
		}
	}

	public final View getAdapterView() {
		return getRefreshableView();
	}

	protected final int getCurrentMode() {
		return currentMode;
	}

	protected final PullToRefreshHeader getFooterLayout() {
		return footerLayout;
	}

	protected final int getHeaderHeight() {
		return headerHeight;
	}

	protected final PullToRefreshHeader getHeaderLayout() {
		return headerLayout;
	}

	protected final int getMode() {
		return mode;
	}

	public final View getRefreshableView() {
		return mRefreshableView;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {

		// Returning false here leaves every event to the content view.
		if (!pullToRefreshEnabled) {
			return false;
		}

		// If we're refreshing, and the flag is set. Eat all MotionEvents
		if (isRefreshing() && disableScrollingWhileRefreshing) {
			// Returning true steals the gesture from the content, so it cannot be scrolled during
			// a refresh.
			return true;
		}

		final int action = event.getAction();

		// The gesture is over, so the next gesture must start a fresh drag.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}

		// Once a drag has begun, every later event in the gesture is taken without checking again.
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Start points are recorded only when the content is at an edge; otherwise the earlier
			// values stay.
			if (isReadyForPull()) {
				float y = event.getY(), x = event.getX();

				initialMotionX = x;
				initialMotionY = y;
				lastMotionY = initialMotionY;
				isBeingDragged = false;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (isReadyForPull()) {
				float y = event.getY();
				float diffY = y - lastMotionY;
				float diffX = Math.abs(event.getX() - initialMotionX);
				// A move counts as a pull only when it exceeds the touch slop and is more vertical
				// than horizontal. With a slop of 8, moving 20 px down and 5 px sideways starts a
				// drag, while 20 down and 30 sideways does not.
				if (Math.abs(diffY) > touchSlop && Math.abs(diffY) > diffX) {
					// A positive diffY means the finger moved down, which pulls the header when
					// the content is at its start. In mode 3 this also fixes currentMode for the
					// rest of the gesture.
					if ((mode == 1 || mode == 3) && diffY >= 0.0001f && isReadyForPullStart()) {
						lastMotionY = y;
						isBeingDragged = true;
						if (mode == 3) {
							currentMode = 1;
						}
					} else if ((mode == 2 || mode == 3) && diffY <= 0.0001f && isReadyForPullEnd()) {
						lastMotionY = y;
						isBeingDragged = true;
						if (mode == 3) {
							currentMode = 2;
						}
					}
				}
			}
			break;
		}

		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		if (!pullToRefreshEnabled) {
			return false;
		}

		if (isRefreshing() && disableScrollingWhileRefreshing) {
			return true;
		}

		// A down touch flagged at a screen edge is not taken.
		if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
			return false;
		}

		switch (event.getAction()) {

		case MotionEvent.ACTION_MOVE:
			// Moves only scroll the view once onInterceptTouchEvent has marked a drag.
			if (isBeingDragged) {
				lastMotionY = event.getY();
				scrollWithDrag();
				return true;
			}
			break;

		case MotionEvent.ACTION_DOWN:
			if (isReadyForPull()) {
				// Claiming the down event keeps this view receiving the moves that follow.
				lastMotionY = initialMotionY = event.getY();
				return true;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isBeingDragged) {
				isBeingDragged = false;
				// A release past the threshold (state 1) starts a refresh only if a listener is
				// set. The header or footer stays shown, and the listener learns which side was
				// pulled.
				if (state == 1 && onRefreshListener != null) {
					setRefreshingInternal(true);
					if (currentMode == 2) {
						onRefreshListener.onPullEnd();
					} else if (currentMode == 1) {
						onRefreshListener.onPullStart();
					}
					return true;
				}
				// The drag was released before the threshold, so the header or footer slides back
				// out of sight.
				smoothScrollTo(0);
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * Scrolls the layout by half the drag distance and switches the labels when that distance
	 * crosses headerHeight.
	 */
	private boolean scrollWithDrag() {
		final int oldScrollY = this.getScrollY();
		// This is positive when the finger moved up and negative when it moved down.
		float rawValue = initialMotionY - lastMotionY;
		int scrollDelta;
		switch (currentMode) {
		case 2:
			// Footer pulls keep only upward travel and header pulls only downward travel. For a
			// header pull with initialMotionY 100 and lastMotionY 260, rawValue is -160 and
			// scrollDelta is -80.
			scrollDelta = Math.round((Math.max(rawValue, 0.0f) / 2.0f));
			break;
		default:
			scrollDelta = Math.round((Math.min(rawValue, 0.0f) / 2.0f));
			break;
		}
		setHeaderScroll(scrollDelta);
		if (scrollDelta != 0) {
			// With headerHeight 60, the delta of -80 above passes the threshold, so state becomes
			// 1 and the label switches to release.
			if (state == 0 && headerHeight < Math.abs(scrollDelta)) {
				state = 1;
				switch (currentMode) {
				case 2:
					footerLayout.pullToRelease();
					break;
				case 1:
					headerLayout.pullToRelease();
				default:
					break;
				}
				return true;
			} else if (state == 1 && headerHeight >= Math.abs(scrollDelta)) {
				state = 0;
				switch (currentMode) {
				case 2:
					footerLayout.resetToPull();
					break;
				case 1:
					headerLayout.resetToPull();
				default:
					break;
				}
				return true;
			}
		}
		// Compares the old scroll position with the new delta.
		return oldScrollY != scrollDelta;
	}

	// 根据模式判断是否可以开始拉动
	private boolean isReadyForPull() {
		// Mode 3 is ready at either edge, and an unknown mode never starts a pull.
		switch (mode) {
		case 1:
			return isReadyForPullStart();
		case 2:
			return isReadyForPullEnd();
		case 3:
			return isReadyForPullEnd() || isReadyForPullStart();
		default:
			return false;
		}
	}

	public final void setDisableScrollingWhileRefreshing(boolean disableScrollingWhileRefreshing) {
		this.disableScrollingWhileRefreshing = disableScrollingWhileRefreshing;
	}

	/**
	 * Scrolling, not moving children, is what reveals the header or footer hidden by padding. A
	 * negative y shows the header and a positive y shows the footer.
	 */
	protected final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	@Override
	public void setLongClickable(boolean longClickable) {
		getRefreshableView().setLongClickable(longClickable);
	}

	public final void setOnRefreshListener(PullStateListener listener) {
		onRefreshListener = listener;
	}

	public void setPullLabel_Down(String pullLabel) {
		if (null != footerLayout) {
			footerLayout.setPullLabel(pullLabel);
		}
	}

	public void setPullLabel_Up(String pullLabel) {
		if (null != headerLayout) {
			headerLayout.setPullLabel(pullLabel);
		}
	}

	public final void setPullToRefreshEnabled(boolean enabled) {
		this.pullToRefreshEnabled = enabled;
	}

	/**
	 * State is set to 3 after setRefreshingInternal sets 2, which marks a refresh started in code.
	 * Calls made while already refreshing are ignored.
	 */
	public final void setRefreshing(boolean doScroll) {
		if (!isRefreshing()) {
			setRefreshingInternal(doScroll);
			state = 3;
		}
	}

	/**
	 * Gives every existing header and footer the refreshing look. With doScroll it scrolls to keep
	 * one side in view: any currentMode other than 1, including 0 in mode 3 before a drag, picks
	 * the footer.
	 */
	protected void setRefreshingInternal(boolean doScroll) {
		state = 2;
		if (null != headerLayout) {
			headerLayout.setRefreshing();
		}
		if (null != footerLayout) {
			footerLayout.setRefreshing();
		}
		if (doScroll) {
			smoothScrollTo(currentMode == 1 ? -headerHeight : headerHeight);
		}
	}

	public void setRefreshingLabel_Down(String refreshingLabel) {
		if (null != footerLayout) {
			footerLayout.setRefreshingLabel(refreshingLabel);
		}
	}

	public void setRefreshingLabel_Up(String refreshingLabel) {
		if (null != headerLayout) {
			headerLayout.setRefreshingLabel(refreshingLabel);
		}
	}

	public void setReleaseLabel_Down(String releaseLabel) {
		if (null != footerLayout) {
			footerLayout.setReleaseLabel(releaseLabel);
		}
	}

	public void setReleaseLabel_Up(String releaseLabel) {
		if (null != headerLayout) {
			headerLayout.setReleaseLabel(releaseLabel);
		}
	}
}
