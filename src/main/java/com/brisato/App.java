/*
 * Registers lifecycle callbacks once at startup so that every resumed activity becomes the current
 * one. All the other callbacks do nothing.
 */
package com.brisato;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application: keeps the activity in front in mCurActivity, where Utils.showToast finds it.
 */
public class App extends Application {

	/**
	 * Written only on resume, so after a pause or destroy it still holds the last resumed activity
	 * until another one resumes.
	 */
	public static Activity mCurActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityResumed(Activity activity) {
				mCurActivity = activity;
			}
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
			public void onActivityDestroyed(Activity activity) {}
		});
	}
}
