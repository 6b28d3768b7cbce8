/*
 * Forwards a menu builder's prepare step from a toolbar to the menu providers registered on it,
 * unless the overflow menu is open.
 */
package app.filter;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarCallback implements ListUtils, androidx.appcompat.view.menu.MenuBuilder.Callback {
	// ================================================================================
	// Widgets
	// ================================================================================

	public final Toolbar toolbar;

	public ToolbarCallback(Toolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void q(androidx.appcompat.view.menu.MenuBuilder menu) {
		Toolbar t = toolbar;
		MenuViewPresenter presenter = t.a.t;
		// Menu providers are only notified while the overflow menu is not showing
		if (presenter != null && presenter.isOverflowMenuShowing()) return;
		// Iterating a CopyOnWriteArrayList walks a snapshot, so providers that are added or
		// removed during the loop cause no ConcurrentModificationException.
		for (androidx.core.view.MenuProvider provider : (CopyOnWriteArrayList<androidx.core.view.MenuProvider>) t.G.c) {
			provider.onPrepareMenu(menu);
		}
	}

	@Override
	public boolean s(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
		return toolbar.getClass() == null;
	}
}
