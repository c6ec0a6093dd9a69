package com.dranoza.dranoza.ui.book;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoza.dranoza.R;

import java.util.List;

/**
 * Spinner adapter. The closed spinner shows only the selected option's title, while the open list
 * shows icon, title and subtitle for each option.
 */
public class ServiceFilterAdapter extends ArrayAdapter<ServiceFilterOption> {

  private final LayoutInflater inflater;
  private TextView title;

  public ServiceFilterAdapter(Context context, int resource,
      List<ServiceFilterOption> types) {
    super(context, resource, types);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Get a view that displays the data at the specified position in the data set.
   * This is shown in the Spinner's current selection view.
   *
   * @param position The position of the item within the adapter's data set.
   * @param convertView The old view to reuse, if possible.
   * @param parent The parent that this view will eventually be attached to.
   * @return A View corresponding to the data at the specified position.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Inside the spinner, the requested position is replaced by the current selection, so the
    // closed spinner always shows the selected option.
    if (parent instanceof ServiceFilterSpinner) {
      position = ((ServiceFilterSpinner) parent).getSelectedItemPosition();
    }

    // One title view is inflated once and returned from every call. convertView is not used, so
    // each call rewrites the same view.
    if (title == null) {
      title = (TextView) inflater.inflate(R.layout.service_filter_spinner_selected_item_title, parent, false);
    }

    title.setText(getItem(position).getTitle());

    return title;
  }

  /**
   * Get a dropdown view that displays the data at the specified position in the data set.
   * This is the view that pops up when the spinner dropdown is showing.
   *
   * @param position the position of the item whose data we want within the adapter's data set.
   * @param convertView The old view to reuse, if possible.
   * @param parent The parent that this view will eventually be attached to.
   * @return A View corresponding to the data at the specified position.
   */
  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // A fresh holder is built on each call but is replaced by the tagged one when a recycled row
    // is passed in.
    ViewHolder holder = new ViewHolder();

    //Try and reuse the convertView.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.service_filter_spinner_dropdown_item, parent, false);
      holder.icon = (ImageView) convertView.findViewById(R.id.service_filter_item_icon);
      holder.title = (TextView) convertView.findViewById(R.id.service_filter_item_title);
      holder.subtitle = (TextView) convertView.findViewById(R.id.service_filter_item_subtitle);
      // The tag lets a recycled row reuse its looked-up views without calling findViewById again.
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.setData(getItem(position));
    return convertView;
  }

  class ViewHolder {
    private ImageView icon;
    private TextView title;
    private TextView subtitle;

    public void setData(ServiceFilterOption serviceTypeOption) {
      // getIcon() must return a drawable resource id for ContextCompat to load.
      icon.setImageDrawable(ContextCompat.getDrawable(getContext(),
          serviceTypeOption.getIcon()));
      title.setText(serviceTypeOption.getTitle());
      subtitle.setText(serviceTypeOption.getSubtitle());
    }
  }
}
