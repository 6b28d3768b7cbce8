package app.ui;

import app.model.DjServiceInfo;

/**
 * Carries one DjServiceInfo as a BaseAction entry.
 */
public final class ServiceWrapper extends BaseAction {
    public final DjServiceInfo service;

    public ServiceWrapper(DjServiceInfo djServiceInfo) {
        super();
        t4.g_2.e(djServiceInfo, "srv");
        this.service = djServiceInfo;
    }
}
