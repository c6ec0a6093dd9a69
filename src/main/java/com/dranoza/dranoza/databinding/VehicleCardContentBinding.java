/*
 * Holds typed references to the views of the vehicle_card_content layout, so callers can set text,
 * images and visibility without looking views up again. A binding comes either from inflate, which
 * adds the layout's views into a parent the caller supplies and then binds that parent, or from
 * bind on a view tree that already contains them. bind resolves all thirty child views by ID
 * before it builds the object, so a built binding never holds a null field. The first ID that
 * fails to resolve stops the process with an exception naming it.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every child reference
 * is public final and is set once in the constructor, so it stays fixed for the binding's
 * lifetime.
 */
public final class VehicleCardContentBinding implements ViewBinding {
    /**
     * Every public field below is assigned only by bind after a successful lookup, so each is
     * non-null once the binding exists. A field's declared type must match the class of the view
     * in the layout, or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout bannerLabel;
    @NonNull
    public final LinearLayout chargeLevelLayout;
    @NonNull
    public final TextView chargeLevelText;
    /**
     * A ComposeView hosts Compose content inside this View-based card; nothing in this class sets
     * that content.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ConstraintLayout dailyRateVehicle;
    /**
     * This field, discountedPricing, thermometerView and rateBarrier are ConstraintLayout helpers.
     * A Group sets visibility on the views it references all together, and a Barrier only
     * positions other views, so neither draws content of its own.
     */
    @NonNull
    public final Group discountFooterGroup;
    @NonNull
    public final TextView discountFooterText;
    @NonNull
    public final ImageView discountTagCircle;
    @NonNull
    public final ImageView discountTagCircleFooter;
    @NonNull
    public final Group discountedPricing;
    @NonNull
    public final TextView discountedRtRate;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final View fadeOverlay;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView fuelLevelText;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final TextView rate;
    @NonNull
    public final Barrier rateBarrier;
    @NonNull
    public final AppCompatImageView rateIcon;
    @NonNull
    public final LinearLayout rateLayout;
    @NonNull
    public final TextView rateTitle;
    @NonNull
    public final Group thermometerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout totalPriceModifierView;
    @NonNull
    public final TextView transmissionText;
    @NonNull
    public final TextView undiscountedRtRate;
    @NonNull
    public final LinearLayout updatedChargeLevelLayout;
    @NonNull
    public final ImageView vehicleImage;
    @NonNull
    public final TextView vehicleMakeModel;
    @NonNull
    public final TextView vehicleName;
    /**
     * Private and typed as plain View because, when the binding is built through inflate, this is
     * the caller's parent rather than a view created from the layout, so it can be any container.
     */
    @NonNull
    private final View rootView;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, and every
     * argument has therefore already been found; the constructor only stores the references.
     */
    private VehicleCardContentBinding(@NonNull View rootView, @NonNull LinearLayout bannerLabel, @NonNull LinearLayout chargeLevelLayout, @NonNull TextView chargeLevelText, @NonNull ComposeView composeView, @NonNull ConstraintLayout dailyRateVehicle, @NonNull Group discountFooterGroup, @NonNull TextView discountFooterText, @NonNull ImageView discountTagCircle, @NonNull ImageView discountTagCircleFooter, @NonNull Group discountedPricing, @NonNull TextView discountedRtRate, @NonNull TextView extraText, @NonNull View fadeOverlay, @NonNull TextView footerText, @NonNull TextView fuelLevelText, @NonNull AppCompatImageView infoIcon, @NonNull TextView rate, @NonNull Barrier rateBarrier, @NonNull AppCompatImageView rateIcon, @NonNull LinearLayout rateLayout, @NonNull TextView rateTitle, @NonNull Group thermometerView, @NonNull TextView title, @NonNull ConstraintLayout totalPriceModifierView, @NonNull TextView transmissionText, @NonNull TextView undiscountedRtRate, @NonNull LinearLayout updatedChargeLevelLayout, @NonNull ImageView vehicleImage, @NonNull TextView vehicleMakeModel, @NonNull TextView vehicleName) {
        this.rootView = rootView;
        this.bannerLabel = bannerLabel;
        this.chargeLevelLayout = chargeLevelLayout;
        this.chargeLevelText = chargeLevelText;
        this.composeView = composeView;
        this.dailyRateVehicle = dailyRateVehicle;
        this.discountFooterGroup = discountFooterGroup;
        this.discountFooterText = discountFooterText;
        this.discountTagCircle = discountTagCircle;
        this.discountTagCircleFooter = discountTagCircleFooter;
        this.discountedPricing = discountedPricing;
        this.discountedRtRate = discountedRtRate;
        this.extraText = extraText;
        this.fadeOverlay = fadeOverlay;
        this.footerText = footerText;
        this.fuelLevelText = fuelLevelText;
        this.infoIcon = infoIcon;
        this.rate = rate;
        this.rateBarrier = rateBarrier;
        this.rateIcon = rateIcon;
        this.rateLayout = rateLayout;
        this.rateTitle = rateTitle;
        this.thermometerView = thermometerView;
        this.title = title;
        this.totalPriceModifierView = totalPriceModifierView;
        this.transmissionText = transmissionText;
        this.undiscountedRtRate = undiscountedRtRate;
        this.updatedChargeLevelLayout = updatedChargeLevelLayout;
        this.vehicleImage = vehicleImage;
        this.vehicleMakeModel = vehicleMakeModel;
        this.vehicleName = vehicleName;
    }

    /**
     * Returns whatever view bind was given. After inflate that is the parent container itself, so
     * attaching or removing it affects the caller's own hierarchy rather than a separate card.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no attachToParent choice here: the layout is always inflated straight into parent,
     * so a parent is required.
     */
    @NonNull
    public static VehicleCardContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check enforces the @NonNull contract at runtime, since the annotation alone does not
        // stop a Java caller from passing null. A null parent gets a NullPointerException whose
        // message is just "parent".
        if (parent != null) {
            // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
            // parent. The view it returns is ignored because binding works from parent.
            inflater.inflate(R.layout.vehicle_card_content, parent);
            // Binding against parent means every lookup searches parent's children, which now
            // include the inflated views as well as anything parent already held.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Looks up each required child in a fixed order, with one nested null check per view, and
     * builds the binding only when all thirty are found. Each lookup first stores its ID in id, so
     * when a check fails, control falls out of every nested block to the throw below with id still
     * naming the missing view. Example: if banner_label and chargeLevelLayout are found but
     * chargeLevelText is absent, id holds R.id.chargeLevelText and the message ends with that
     * view's resource name.
     */
    @NonNull
    public static VehicleCardContentBinding bind(@NonNull View rootView) {
        // Assigned only on the success path, just before the return; every other path ends in the
        // exception.
        VehicleCardContentBinding vehicleCardContentBinding;
        // findChildViewById searches rootView's children, not rootView itself. If rootView is not
        // a ViewGroup, every lookup returns null and bind throws at this first ID.
        int id = R.id.banner_label;
        // The cast runs before the null check. A null result passes the cast, but a found view of
        // another class throws ClassCastException here instead of the missing-view exception.
        LinearLayout bannerLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bannerLabel != null) {
            id = R.id.chargeLevelLayout;
            LinearLayout chargeLevelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chargeLevelLayout != null) {
                id = R.id.chargeLevelText;
                TextView chargeLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (chargeLevelText != null) {
                    id = R.id.compose_view;
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                    if (composeView != null) {
                        id = R.id.daily_rate_vehicle;
                        ConstraintLayout dailyRateVehicle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (dailyRateVehicle != null) {
                            id = R.id.discount_footer_group;
                            Group discountFooterGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (discountFooterGroup != null) {
                                id = R.id.discount_footer_text;
                                TextView discountFooterText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (discountFooterText != null) {
                                    id = R.id.discount_tag_circle;
                                    ImageView discountTagCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (discountTagCircle != null) {
                                        id = R.id.discount_tag_circle_footer;
                                        ImageView discountTagCircleFooter = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (discountTagCircleFooter != null) {
                                            id = R.id.discounted_pricing;
                                            Group discountedPricing = (Group) ViewBindings.findChildViewById(rootView, id);
                                            if (discountedPricing != null) {
                                                id = R.id.discounted_rt_rate;
                                                TextView discountedRtRate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (discountedRtRate != null) {
                                                    id = R.id.extra_text;
                                                    TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (extraText != null) {
                                                        id = R.id.fadeOverlay;
                                                        // No cast: fadeOverlay is declared as View, so any
                                                        // view class carrying this ID is accepted.
                                                        View fadeOverlay = ViewBindings.findChildViewById(rootView, id);
                                                        if (fadeOverlay != null) {
                                                            id = R.id.footer_text;
                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (footerText != null) {
                                                                id = R.id.fuelLevelText;
                                                                TextView fuelLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fuelLevelText != null) {
                                                                    id = R.id.info_icon;
                                                                    // infoIcon and rateIcon are cast to
                                                                    // AppCompatImageView, a narrower type than the
                                                                    // ImageView used for the other images, so a plain
                                                                    // ImageView under these IDs would fail the cast.
                                                                    AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (infoIcon != null) {
                                                                        id = R.id.rate;
                                                                        TextView rate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rate != null) {
                                                                            id = R.id.rate_barrier;
                                                                            // A Barrier draws nothing, yet it is required like
                                                                            // any other view: if it is missing from the layout,
                                                                            // no binding is created.
                                                                            Barrier rateBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                            if (rateBarrier != null) {
                                                                                id = R.id.rate_icon;
                                                                                AppCompatImageView rateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rateIcon != null) {
                                                                                    id = R.id.rateLayout;
                                                                                    LinearLayout rateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rateLayout != null) {
                                                                                        id = R.id.rate_title;
                                                                                        TextView rateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rateTitle != null) {
                                                                                            id = R.id.thermometerView;
                                                                                            Group thermometerView = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (thermometerView != null) {
                                                                                                id = R.id.title;
                                                                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (title != null) {
                                                                                                    id = R.id.total_price_modifier_view;
                                                                                                    ConstraintLayout totalPriceModifierView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (totalPriceModifierView != null) {
                                                                                                        id = R.id.transmissionText;
                                                                                                        TextView transmissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (transmissionText != null) {
                                                                                                            id = R.id.undiscounted_rt_rate;
                                                                                                            TextView undiscountedRtRate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (undiscountedRtRate != null) {
                                                                                                                id = R.id.updatedChargeLevelLayout;
                                                                                                                LinearLayout updatedChargeLevelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (updatedChargeLevelLayout != null) {
                                                                                                                    id = R.id.vehicle_image;
                                                                                                                    ImageView vehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (vehicleImage != null) {
                                                                                                                        id = R.id.vehicle_make_model;
                                                                                                                        TextView vehicleMakeModel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (vehicleMakeModel != null) {
                                                                                                                            id = R.id.vehicleName;
                                                                                                                            TextView vehicleName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (vehicleName != null) {
                                                                                                                                // Reached only when all thirty lookups have
                                                                                                                                // succeeded. The arguments must follow the
                                                                                                                                // constructor's parameter order, because many share
                                                                                                                                // a type (TextView, LinearLayout, Group), and a swap
                                                                                                                                // would still compile but bind the wrong view.
                                                                                                                                vehicleCardContentBinding = new VehicleCardContentBinding(rootView, bannerLabel, chargeLevelLayout, chargeLevelText, composeView, dailyRateVehicle, discountFooterGroup, discountFooterText, discountTagCircle, discountTagCircleFooter, discountedPricing, discountedRtRate, extraText, fadeOverlay, footerText, fuelLevelText, infoIcon, rate, rateBarrier, rateIcon, rateLayout, rateTitle, thermometerView, title, totalPriceModifierView, transmissionText, undiscountedRtRate, updatedChargeLevelLayout, vehicleImage, vehicleMakeModel, vehicleName);
                                                                                                                                return vehicleCardContentBinding;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails. id holds the last ID tried, which is the missing one, and
        // getResourceName turns it into a readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
