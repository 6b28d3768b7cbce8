/*
 * A BaseAction that carries one DjServiceInfo, rejecting null at construction so service is always
 * set.
 */
package app.ui;

import app.model.DjServiceInfo;

public final class ServiceWrapper extends BaseAction {
    public final DjServiceInfo service;

    public ServiceWrapper(DjServiceInfo djServiceInfo) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(djServiceInfo, "srv");
        this.service = djServiceInfo;
    }
}
