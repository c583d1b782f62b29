/*
 * Shadows that make Robolectric run the framework's own dialog and tab-host code, and start each
 * tab's activity as a child of its tab screen. Dialogs and Tabs route dialog calls, child starts
 * and activity results through the real Activity and ActivityGroup methods. Host and Spec declare
 * no methods, so TabHost and TabSpec keep their framework behaviour. Embedded owns one
 * ActivityController per tab tag and tracks which tab is current and whether the tab screen is
 * resumed. Before building a tab's activity it sets the static embeddingParent and embeddingId,
 * which Dialogs.callAttach then consumes and clears; a stale parent would otherwise be given to
 * the next activity built.
 */
package com.fenrenix.golf;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ComponentCaller;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part where Robolectric's fakes differ from a device in ways the app relies on. Use with
 * {@code @Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class,
 * RealHost.Spec.class, RealHost.Embedded.class})}.
 * <ul>
 * <li>Dialogs: Activity.showDialog/dismissDialog/removeDialog run the framework's code (Robolectric's
 * fake neither creates a managed dialog before onPrepareDialog nor dismisses it on removeDialog).</li>
 * <li>Tabs, Host, Spec: TabActivity.getTabHost(), TabHost and TabHost.TabSpec run the framework's
 * code (Robolectric hands out a detached TabHost and keeps tabs in a list).</li>
 * <li>Embedded: starts each tab's activity as a device's LocalActivityManager does (child of the tab
 * screen, embedded id = tab tag; created and started, resumed while the tab screen is; the tab left is
 * paused) and passes the tab screen's pause and resume on to the current tab. Results of screens that a
 * tab started reach the tab screen ({@code shadowOf(tabScreen).receiveResult}), which hands them on.</li>
 * </ul>
 */
public final class RealHost {

	/**
	 * Only a holder for the nested shadow classes and the shared static fields; never
	 * instantiated.
	 */
	private RealHost() {}

	/**
	 * Shadows every Activity, so the dialog and attach overrides apply to all screens in tests
	 * that list it.
	 */
	@Implements(android.app.Activity.class)
	public static class Dialogs extends ShadowActivity {
		/**
		 * The activity this shadow stands for, injected by Robolectric.
		 */
		@RealObject
		android.app.Activity realActivity;

		@Implementation
		protected boolean showDialog(int id, Bundle args) {
			// The reflector's @Direct methods call the framework's own implementation on the real
			// object. Calling realActivity.showDialog directly would come back into this shadow
			// and recurse.
			return reflector(ActivityReflector.class, realActivity).showDialog(id, args);
		}

		@Implementation
		protected void dismissDialog(int id) {
			reflector(ActivityReflector.class, realActivity).dismissDialog(id);
		}

		@Implementation
		protected void removeDialog(int id) {
			reflector(ActivityReflector.class, realActivity).removeDialog(id);
		}

		/**
		 * A tab's screen starts through its tab screen, and the result is to come back for the tab's
		 * embedded id, as on a device (Robolectric records no id for the form that API 35 uses here).
		 */
		@Implementation
		protected void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options) {
			// The child's embedded id becomes the result key. When the result returns, the tab
			// screen's dispatch can tell which tab it belongs to.
			realActivity.startActivityForResult((String) ReflectionHelpers.getField(child, "mEmbeddedID"), intent, requestCode, options);
		}

		/** Robolectric attaches with no parent; a tab's activity gets its tab screen back, as on a device. */
		@Override
		public void callAttach(Intent intent, Bundle options, Object lastNonConfigurationInstances, Configuration config) {
			// Robolectric's attach runs first and sets the parent fields to none. The fields are
			// overwritten only after it, or they would be reset.
			super.callAttach(intent, options, lastNonConfigurationInstances, config);
			// Only an activity built by Embedded.startActivity finds a pending parent; activities
			// built any other way attach unchanged.
			if (embeddingParent != null) {
				ReflectionHelpers.setField(android.app.Activity.class, realActivity, "mParent", embeddingParent);
				ReflectionHelpers.setField(android.app.Activity.class, realActivity, "mEmbeddedID", embeddingId);
				setParent(embeddingParent);
				// Cleared straight away, so the parent applies to exactly one attach. embeddingId
				// is left as it is, but is only read while a parent is pending.
				embeddingParent = null;
			}
		}
	}

	/** The tab screen and tab tag of the activity that Embedded is about to create. */
	static android.app.Activity embeddingParent;
	/**
	 * Holds the tab tag that becomes the new activity's mEmbeddedID.
	 */
	static String embeddingId;

	@ForType(android.app.Activity.class)
	interface ActivityReflector {
		@Direct
		boolean showDialog(int id, Bundle args);

		@Direct
		void dismissDialog(int id);

		@Direct
		void removeDialog(int id);
	}

	/**
	 * Tabs extends Dialogs, so a TabActivity keeps the dialog, child-start and attach overrides as
	 * well as this result routing.
	 */
	@Implements(TabActivity.class)
	public static class Tabs extends Dialogs {
		/**
		 * A result goes in as a device's ActivityThread hands it on: through the form that ActivityGroup
		 * overrides, which passes a tab's result to that tab (Robolectric's form skips the override).
		 */
		@Override
		public void internalCallDispatchActivityResult(String who, int requestCode, int resultCode, Intent data) {
			// The call is made reflectively on the real object, so normal virtual dispatch picks
			// ActivityGroup's override of dispatchActivityResult. The ComponentCaller is built
			// from the activity's own token, and "ACTIVITY_RESULT" is the reason string passed
			// with it.
			ReflectionHelpers.callInstanceMethod(android.app.Activity.class, realActivity, "dispatchActivityResult",
					ClassParameter.from(String.class, who), ClassParameter.from(int.class, requestCode),
					ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data),
					ClassParameter.from(ComponentCaller.class, new ComponentCaller(realActivity.getActivityToken(), null)),
					ClassParameter.from(String.class, "ACTIVITY_RESULT"));
		}
	}

	@Implements(android.widget.TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	/**
	 * Empty for the same reason: TabSpec's indicator and content setters run unchanged.
	 */
	@Implements(android.widget.TabHost.TabSpec.class)
	public static class Spec {
	}

	/**
	 * Replaces the manager that a TabActivity uses for its tabs. It keeps each tab's activity
	 * alive and mirrors the tab screen's pause and resume onto the current tab.
	 */
	@Implements(LocalActivityManager.class)
	public static class Embedded {
		/**
		 * The manager being shadowed; its mParent field supplies the tab screen.
		 */
		@RealObject
		private LocalActivityManager real;
		/**
		 * One controller per tab tag, kept for the life of the manager. Returning to a tab reuses
		 * its activity instead of creating another.
		 */
		private final Map<String, ActivityController<? extends android.app.Activity>> started = new HashMap<>();
		/**
		 * Tag of the tab started last; null until the first startActivity call.
		 */
		private String current;
		/**
		 * True between the tab screen's dispatchResume and its next dispatchPause. New and
		 * revisited tabs are resumed only while it holds.
		 */
		private boolean resumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends android.app.Activity> controller = started.get(id);
			// Leaving a tab while the screen is resumed pauses the old one. For example, with
			// current "a", starting "b" pauses "a"; starting "a" again pauses nothing.
			if (resumed && current != null && !current.equals(id)) {
				started.get(current).pause();
			}
			if (controller == null) {
				@SuppressWarnings("unchecked")
				Class<? extends android.app.Activity> cls = (Class<? extends android.app.Activity>) Class
						.forName(intent.getComponent().getClassName());
				// Set just before the build, because the built activity's attach reads these
				// fields through Dialogs.callAttach.
				embeddingParent = ReflectionHelpers.getField(real, "mParent");
				embeddingId = id;
				controller = Robolectric.buildActivity(cls, intent);
				// Created, started and post-created at once, but resumed only if the tab screen
				// already is. Otherwise dispatchResume resumes it later.
				controller.create().start().postCreate(null);
				started.put(id, controller);
				if (resumed) {
					controller.resume();
				}
			} else if (resumed && !id.equals(current)) {
				controller.resume();
			}
			current = id;
			// The tab activity's window is returned, which the TabHost uses as the tab's content.
			return controller.get().getWindow();
		}

		/** The tab screen resumes: so does its current tab. */
		@Implementation
		protected void dispatchResume() {
			// Set before resuming, so a tab started later during this resumed period is resumed
			// when it is created.
			resumed = true;
			if (current != null) {
				started.get(current).resume();
			}
		}

		/** The tab screen pauses: so does its current tab. */
		@Implementation
		protected void dispatchPause(boolean finishing) {
			// Cleared first; a tab started while paused is then only created and started.
			resumed = false;
			if (current != null) {
				started.get(current).pause();
			}
		}

		@Implementation
		protected android.app.Activity getCurrentActivity() {
			// Null before any tab has been started; otherwise the activity of the tab started
			// last.
			return current == null ? null : started.get(current).get();
		}

		@Implementation
		protected android.app.Activity getActivity(String id) {
			// Null for a tag that was never started; no activity is built here.
			ActivityController<? extends android.app.Activity> controller = started.get(id);
			return controller == null ? null : controller.get();
		}
	}
}
