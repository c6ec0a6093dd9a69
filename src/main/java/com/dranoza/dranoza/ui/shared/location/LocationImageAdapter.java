/*
 * ViewPager adapter that shows one ImageView per photo URL, loading each through ImageHelper with
 * a white placeholder. setPhotoUrls must be called before the pager asks for getCount or pages,
 * since both read the list directly.
 */
package com.dranoza.dranoza.ui.shared.location;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.ImageHelper;

import java.util.List;

import javax.inject.Inject;

class LocationImageAdapter extends PagerAdapter {
    private List<String> photoUrls;
    private final ImageHelper imageHelper;

    @Inject
    public LocationImageAdapter(ImageHelper imageHelper) {
        this.imageHelper = imageHelper;
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());

        String url = photoUrls.get(position);
        imageHelper.loadImage(imageView, url, R.drawable.image_placeholder_white);

        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by the ImageView itself, because instantiateItem returns the view
        // it added.
        return view == object;
    }
}
