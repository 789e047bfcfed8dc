/*
 * An ImageView that drags the window it sits in: touch moves shift the parent view's window
 * position through the WindowManager, and a short tap is turned into a click. The one-argument
 * constructor fetches the WindowManager and installs the touch listener. The listener keeps the
 * last raw screen position between events so that each move applies only the change since the
 * previous event.
 */
package com.brisato;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class LazyImageView extends ImageView{

	private static final String TAG = "LazyImageView";
	/**
	 * Used to push each changed window position to the parent view's window.
	 */
	private WindowManager mWindowManager;

	public LazyImageView(Context context) {
		super(context);
		mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		attachDragGesture(this);
	}
	
	public LazyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LazyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void attachDragGesture(View view){
		view.setOnTouchListener(new View.OnTouchListener() {
			// Last raw screen coordinates seen, shared across DOWN and MOVE events of one gesture
			// and reset to zero on UP.
			int mLastX = 0;
			int mLastY = 0;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The press time is measured from down time to this UP event.
				if(event.getAction() == MotionEvent.ACTION_UP){
					mLastX = 0;
					mLastY = 0;
					
					Log.i(TAG, "time=" + (event.getEventTime() - event.getDownTime()));
					
					// a short touch counts as a click
					if(event.getEventTime() - event.getDownTime() < 200L)
						performClick();
				}else{
					View parent = (View) v.getParent();
					// The parent must be the root view of a window added through WindowManager, or
					// this cast fails.
					WindowManager.LayoutParams lp = (WindowManager.LayoutParams) parent.getLayoutParams();
					
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						mLastX = (int) event.getRawX();
						mLastY = (int) event.getRawY();
						
						// Switching the anchor to top-left lets x and y act as absolute screen
						// offsets for dragging.
						if(lp.gravity != (Gravity.START | Gravity.TOP)){
							lp.gravity = (Gravity.START | Gravity.TOP);
							// This places the window's corner under the view's corner. For
							// example, raw x 300 with a touch at x 40 inside the view gives lp.x
							// 260.
							lp.x = (int) (mLastX - event.getX());
							lp.y = (int) (mLastY - event.getY());
							mWindowManager.updateViewLayout(parent, lp);
						}
					}else{
						// This is the movement since the last event, so the window follows the
						// finger without jumping.
						int dx = (int)(event.getRawX() - mLastX);
						int dy = (int)(event.getRawY() - mLastY);
						
						mLastX = (int) event.getRawX();
						mLastY = (int) event.getRawY();
						
						lp.x += dx;
						lp.y += dy;

						mWindowManager.updateViewLayout(parent, lp);
					}
				}
				// Consuming every event keeps the gesture stream coming to this listener.
				return true;
			}
		});
	}
}
