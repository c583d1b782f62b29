package com.fenrenix.golf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part for the tab screen. Robolectric replaces TabActivity.getTabHost(), TabHost and
 * TabHost.TabSpec with fakes (a detached TabHost, tabs kept in a list, no tab content), and its
 * ActivityThread cannot launch embedded activities. Activity, Host and Spec declare no methods, so the
 * framework's own code runs as on a device; Embedded starts each tab's activity the way a device's
 * LocalActivityManager does (child of the tab screen, embedded id = tab tag, created, started and
 * resumed; the tab left is paused). Use with
 * {@code @Config(shadows = {RealTabs.Activity.class, RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Embedded.class})}.
 */
public final class RealTabs {

	private RealTabs() {}

	@Implements(TabActivity.class)
	public static class Activity extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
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
