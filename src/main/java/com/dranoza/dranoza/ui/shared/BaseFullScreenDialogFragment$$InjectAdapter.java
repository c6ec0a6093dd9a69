/*
 * Performs Dagger member injection for BaseFullScreenDialogFragment. attach asks the Linker for
 * bindings of Bus, LayoutInflaterFactory, Tracker and the DialogFragment supertype.
 * getDependencies reports all four as members-injection dependencies. injectMembers copies the
 * resolved instances into the fragment's fields and then injects the supertype. attach must run
 * before injectMembers, because the binding fields stay null until it does.
 */
package com.dranoza.dranoza.ui.shared;

import androidx.fragment.app.DialogFragment;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.shared.LayoutInflaterFactory;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseFullScreenDialogFragment$$InjectAdapter extends Binding<BaseFullScreenDialogFragment> {
    private Binding<Bus> bus;
    private Binding<LayoutInflaterFactory> layoutInflaterFactory;
    private Binding<Tracker> tracker;
    private Binding<DialogFragment> supertype;

    public BaseFullScreenDialogFragment$$InjectAdapter() {
        // A null provide key means this adapter only injects members and never constructs the
        // fragment. The members key names it, and false marks it as not a singleton.
        super(null, "members/com.dranoza.dranoza.ui.shared.BaseFullScreenDialogFragment", false, BaseFullScreenDialogFragment.class);
    }

    @Override
    public void attach( Linker linker ) {
        // Each key is a fully qualified type name. The class loader lets the linker find the
        // binding for that type, with this fragment recorded as the requester.
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BaseFullScreenDialogFragment.class, BaseFullScreenDialogFragment$$InjectAdapter.class.getClassLoader());
        layoutInflaterFactory = (Binding<LayoutInflaterFactory>) linker.requestBinding("com.dranoza.dranoza.shared.LayoutInflaterFactory", BaseFullScreenDialogFragment.class, BaseFullScreenDialogFragment$$InjectAdapter.class.getClassLoader());
        tracker = (Binding<Tracker>) linker.requestBinding("com.dranoza.dranoza.tracking.Tracker", BaseFullScreenDialogFragment.class, BaseFullScreenDialogFragment$$InjectAdapter.class.getClassLoader());
        // The two flags ask for no required injections and mark the request as a library one, so a
        // DialogFragment with nothing to inject does not fail linking.
        supertype = (Binding<DialogFragment>) linker.requestBinding("members/androidx.fragment.app.DialogFragment", BaseFullScreenDialogFragment.class, BaseFullScreenDialogFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies( Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings ) {
        // All four go into the members set and getBindings stays empty, because this adapter
        // provides nothing by construction.
        injectMembersBindings.add(bus);
        injectMembersBindings.add(layoutInflaterFactory);
        injectMembersBindings.add(tracker);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers( BaseFullScreenDialogFragment object ) {
        object.bus = bus.get();
        object.layoutInflaterFactory = layoutInflaterFactory.get();
        object.tracker = tracker.get();
        // The supertype is injected last, after this class's own three fields are set.
        supertype.injectMembers(object);
    }
}
