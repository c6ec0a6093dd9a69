/*
 * A full-screen pager of location photos. The photo URLs and the starting page come from Intent
 * extras written by IntentBuilder. onCreate fills the adapter and pager before it chooses the
 * page, and a page saved across recreation takes priority over the page in the intent. The
 * activity closes itself when the URL list is empty, and the current page is saved in
 * onSaveInstanceState.
 */
package com.dranoza.dranoza.ui.shared.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dranoza.dranoza.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LargeLocationPhotoActivity extends Hilt_LargeLocationPhotoActivity {
    private static final String BUNDLE_PAGER_SELECTED_ITEM = "pager_selected_item";
    @Inject LocationImageAdapter locationImageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_where_i_live_photo_title);
        setContentView(R.layout.activity_large_location_photo);
        // The adapter must be set on the pager before selectItem calls setCurrentItem, otherwise
        // the selection has no pages to land on.
        configurePager();
        selectItem(savedInstanceState);
        finishIfNoPhotos();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_PAGER_SELECTED_ITEM, findPager().getCurrentItem());
    }

    private void finishIfNoPhotos() {
        if (IntentBuilder.getPhotoUrls(getIntent()).isEmpty()) {
            finish();
        }
    }

    private void configurePager() {
        locationImageAdapter.setPhotoUrls(IntentBuilder.getPhotoUrls(getIntent()));
        ViewPager pager = findPager();
        pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.imagePager_page_margin));
        pager.setAdapter(locationImageAdapter);
    }

    private void selectItem(Bundle savedInstanceState) {
        int initialIndex = IntentBuilder.getSelectedIndex(getIntent());
        // Example: the activity opens with index 3, and the user rotates while on page 1; the
        // saved 1 is used instead of 3.
        int index = savedInstanceState != null ? savedInstanceState.getInt(BUNDLE_PAGER_SELECTED_ITEM) : initialIndex;
        findPager().setCurrentItem(index);
    }

    private ViewPager findPager() {
        return (ViewPager) findViewById(R.id.location_image_pager_full);
    }

    public static class IntentBuilder {
        private static final String SELECTED_INDEX = "selected_index";
        private static final String PHOTO_URLS = "photo_urls";

        private Context context;
        private List<String> photoUrls;
        private int selectedIndex;

        public static int getSelectedIndex(Intent intent) {
            // If the extra is missing, the first page, 0, is selected.
            return intent.getIntExtra(SELECTED_INDEX, 0);
        }

        public static List<String> getPhotoUrls(Intent intent) {
            return intent.getStringArrayListExtra(PHOTO_URLS);
        }

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public IntentBuilder setPhotoUrls(List<String> photoUrls) {
            this.photoUrls = photoUrls;
            return this;
        }

        public IntentBuilder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Intent build() {
            validate();
            Intent intent = new Intent(context, LargeLocationPhotoActivity.class);
            // The list is copied, so later changes to the caller's list do not reach the intent,
            // and the copy is the ArrayList type that getStringArrayListExtra reads back.
            intent.putExtra(PHOTO_URLS, new ArrayList<>(photoUrls));
            intent.putExtra(SELECTED_INDEX, selectedIndex);
            return intent;
        }

        private void validate() {
            // build fails fast when setPhotoUrls was never called or was given null; selectedIndex
            // defaults to 0 when it is not set.
            if (photoUrls == null) {
                throw new NullPointerException("Photo URLs must be set");
            }
        }
    }
}
