/*
 * Finds each view the reservation-editing screen needs inside a root view, stores them in fields
 * of UpdateReservationActivity, and attaches click listeners that forward taps on the confirm
 * button, the drop-off location row, the notice and the never-mind button to the activity's
 * handler methods. The constructor does every lookup in one pass, right after the base binding.
 * unbind undoes this: it clears every field it set, detaches the four listeners, then defers to
 * the base class. A binding can be unbound only once; a second unbind throws.
 */
package com.dranoza.dranoza.ui.book.update;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.android.R;
import com.dranoza.dranoza.ui.mvp.BaseView_ViewBinding;
import com.dranoza.dranoza.widgets.ScreenListItem;

public class UpdateReservationActivity_ViewBinding extends BaseView_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; a null value means the bindings have already
     * been cleared.
     */
    private UpdateReservationActivity target;

    /**
     * These four views are the only ones given click listeners, and they are kept so unbind can
     * detach those listeners.
     */
    private View view2131296683;
    private View view2131296466;
    private View view2131296626;
    private View view2131296620;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set;
     * otherwise the required lookups below throw.
     */
    public UpdateReservationActivity_ViewBinding(UpdateReservationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateReservationActivity_ViewBinding(final UpdateReservationActivity target, View source) {
        // The base binding runs first, so its bindings are in place before this class adds its
        // own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and names the field and method in the
        // message. A layout missing any id here therefore fails at bind time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.positive_button, "field 'confirmChangesButton' and method 'confirmEditReservationClicked'");
        // castView throws if the view found is not a Button, so a widget of the wrong type is
        // caught here too.
        target.confirmChangesButton = Utils.castView(view, R.id.positive_button, "field 'confirmChangesButton'", Button.class);
        view2131296683 = view;
        // The debouncing listener ignores further clicks until the current one has been handled. A
        // quick double tap therefore calls confirmEditReservationClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmEditReservationClicked();
            }
        });
        target.originalCost = Utils.findRequiredViewAsType(source, R.id.originalCostView, "field 'originalCost'", ScreenListItem.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.changeView, "field 'change'", ScreenListItem.class);
        target.updatedCost = Utils.findRequiredViewAsType(source, R.id.updatedCostView, "field 'updatedCost'", ScreenListItem.class);
        target.startLocation = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.startLocationView, "field 'startLocation'", ScreenListItem.class);
        // Looked up as a plain view first because the same view is both stored as endLocation and
        // given a click listener.
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.endLocationView, "field 'endLocation' and method 'onDropOffLocationClicked'");
        target.endLocation = Utils.castView(view, com.dranoza.dranoza.R.id.endLocationView, "field 'endLocation'", ScreenListItem.class);
        view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDropOffLocationClicked();
            }
        });
        target.memo = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.memoView, "field 'memo'", ScreenListItem.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.startDateItem, "field 'startDate'", ScreenListItem.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.startTimeItem, "field 'startTime'", ScreenListItem.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.endDateItem, "field 'endDate'", ScreenListItem.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.endTimeItem, "field 'endTime'", ScreenListItem.class);
        view = Utils.findRequiredView(source, R.id.notice, "field 'notice' and method 'onNoticeClicked'");
        // notice is stored without a cast, so the layout may use any view type for this id.
        target.notice = view;
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoticeClicked();
            }
        });
        target.noticeMessage = Utils.findRequiredViewAsType(source, R.id.noticeMessage, "field 'noticeMessage'", TextView.class);
        target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.negative_button, "field 'neverMindButton' and method 'onNeverMindClicked'");
        target.neverMindButton = Utils.castView(view, R.id.negative_button, "field 'neverMindButton'", Button.class);
        view2131296620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNeverMindClicked();
            }
        });
        target.vehicleImage = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicleImage, "field 'vehicleImage'", ImageView.class);
        target.vehicleMakeAndModel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicleMakeModel, "field 'vehicleMakeAndModel'", TextView.class);
        target.vehicleName = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicleName, "field 'vehicleName'", TextView.class);
        target.payment = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.payment, "field 'payment'", ScreenListItem.class);
        // Like notice, availabilityLayout and availabilityProgressBar are stored as plain Views
        // with no type check.
        target.availabilityLayout = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.availability_layout, "field 'availabilityLayout'");
        target.availabilityView = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.availability_view, "field 'availabilityView'", RecyclerView.class);
        target.availabilityText = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.availability_text, "field 'availabilityText'", TextView.class);
        target.availabilityProgressBar = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.availability_progress_bar, "field 'availabilityProgressBar'");
        target.conflictText = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.conflict_text, "field 'conflictText'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateReservationActivity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind hits the guard above even if
        // this one fails partway.
        this.target = null;

        target.confirmChangesButton = null;
        target.originalCost = null;
        target.change = null;
        target.updatedCost = null;
        target.startLocation = null;
        target.endLocation = null;
        target.memo = null;
        target.startDate = null;
        target.startTime = null;
        target.endDate = null;
        target.endTime = null;
        target.notice = null;
        target.noticeMessage = null;
        target.scroller = null;
        target.neverMindButton = null;
        target.vehicleImage = null;
        target.vehicleMakeAndModel = null;
        target.vehicleName = null;
        target.payment = null;
        target.availabilityLayout = null;
        target.availabilityView = null;
        target.availabilityText = null;
        target.availabilityProgressBar = null;
        target.conflictText = null;

        // Each listener captured target, so detaching it stops these views from holding a
        // reference to the activity.
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296620.setOnClickListener(null);
        view2131296620 = null;

        // The base class clears its own bindings last, after everything this class added has been
        // released.
        super.unbind();
    }
}
