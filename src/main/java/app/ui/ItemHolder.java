/*
 * Wraps a QualificationAudit in an EmptyBase subclass, holding it in a final field set once.
 */
package app.ui;

import app.model.QualificationAudit;

public final class ItemHolder extends EmptyBase {
    public final QualificationAudit item;

    public ItemHolder(QualificationAudit qualificationAudit) {
        super();
        this.item = qualificationAudit;
    }
}
