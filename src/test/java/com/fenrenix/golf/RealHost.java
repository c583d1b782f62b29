package com.fenrenix.golf;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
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
 * screen, embedded id = tab tag; created, started, resumed; the tab left is paused).</li>
 * </ul>
 */
public final class RealHost {

	private RealHost() {}

	@Implements(android.app.Activity.class)
	public static class Dialogs extends ShadowActivity {
		@RealObject
		private android.app.Activity realActivity;

		@Implementation
		protected boolean showDialog(int id, Bundle args) {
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
	}

	@ForType(android.app.Activity.class)
	interface ActivityReflector {
		@Direct
		boolean showDialog(int id, Bundle args);

		@Direct
		void dismissDialog(int id);

		@Direct
		void removeDialog(int id);
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Dialogs {
	}

	@Implements(android.widget.TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(android.widget.TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(LocalActivityManager.class)
	public static class Embedded {
		@RealObject
		private LocalActivityManager real;
		private final Map<String, ActivityController<? extends android.app.Activity>> started = new HashMap<>();
		private String current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends android.app.Activity> controller = started.get(id);
			if (current != null && !current.equals(id)) {
				started.get(current).pause();
			}
			if (controller == null) {
				@SuppressWarnings("unchecked")
				Class<? extends android.app.Activity> cls = (Class<? extends android.app.Activity>) Class
						.forName(intent.getComponent().getClassName());
				controller = Robolectric.buildActivity(cls, intent);
				android.app.Activity parent = ReflectionHelpers.getField(real, "mParent");
				ReflectionHelpers.setField(android.app.Activity.class, controller.get(), "mParent", parent);
				ReflectionHelpers.setField(android.app.Activity.class, controller.get(), "mEmbeddedID", id);
				controller.create().start().postCreate(null).resume();
				started.put(id, controller);
			} else if (!id.equals(current)) {
				controller.resume();
			}
			current = id;
			return controller.get().getWindow();
		}

		@Implementation
		protected android.app.Activity getCurrentActivity() {
			return current == null ? null : started.get(current).get();
		}

		@Implementation
		protected android.app.Activity getActivity(String id) {
			ActivityController<? extends android.app.Activity> controller = started.get(id);
			return controller == null ? null : controller.get();
		}
	}
}
