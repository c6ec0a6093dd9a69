/*
 * Click listener that dispatches on classId: 0 toggles the group row at the captured position in
 * an ExpandableAdapter, and any other value passes the target, the position and the clicked view
 * to a static method of VehicleLocationFragment.
 */
package com.dranoza.sharedui.components;

import android.view.View;

import com.dranoza.dranoza.ui.shared.VehicleLocationFragment;

public final class ExpandableAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final Object target;
    public final int position;

    /**
     * The argument order differs from the field order, since position comes first.
     */
    public ExpandableAdapter$$ExternalSyntheticLambda0(int position, int classId, Object target) {
        this.classId = classId;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // target is cast to the type that classId selects, so a mismatched pair throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                ((ExpandableAdapter) this.target).toggleExpanded(this.position);
                return;
            default:
                VehicleLocationFragment.$r8$lambda$Tv9CQKgtnHhNS7fLBLJwRtnE4m8((VehicleLocationFragment) this.target, this.position, view);
                return;
        }
    }
}
