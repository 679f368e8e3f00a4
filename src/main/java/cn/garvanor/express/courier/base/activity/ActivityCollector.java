/*
 * Static list of open screens, filled and emptied by BaseActivity's lifecycle, which finishAll
 * uses to close them all at once.
 */
package cn.garvanor.express.courier.base.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开界面的集合,用于一次关闭全部界面.
 */
public class ActivityCollector {

	private static List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static void finishAll() {
		// Loops over a copy, so removals from the list during finishing cannot break the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
