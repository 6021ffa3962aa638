/*
 * ArrayAdapter over category titles that also keeps a parallel array of image resource ids.
 * getView builds each row from both arrays at the same position and has Glide play the image as a
 * GIF. The two arrays must have the same length and order, because titles[position] and
 * imageIds[position] are read together.
 */
package com.norlatix.birthday.gif;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

	public class CategoryAdapter extends ArrayAdapter {

		String[] titles;
		Integer[] imageIds;
		Context context;

		/**
		 * Sends the untyped add through addTitle, so a non-String argument fails with
		 * ClassCastException.
		 */
		public void add(Object object) {
			addTitle((String) object);
		}

		public CategoryAdapter(Activity context, Integer[] imageIds,String[] titles) {
			// The item count comes from the titles array passed to the superclass; getView indexes
			// the titles and imageIds fields directly.
			super(context, R.layout.mylist,titles);
			this.titles=titles;
			this.imageIds=imageIds;
			this.context=context;
		}

		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		public void addTitle(String title) {
			super.add(title);
		}

		public void clear() {
			super.clear();
		}

		public long getItemId(int position) {
			return super.getItemId(position);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call; the passed-in view is not reused.
			View rowView = inflater.inflate(R.layout.mylist, null, true);
			TextView txtTitle = (TextView) rowView.findViewById(R.id.txtTitle);
			ImageView imageView = (ImageView) rowView.findViewById(R.id.imgCat);
			txtTitle.setText(titles[position]);
			// The static resource is set first so the row shows an image straight away; Glide then
			// loads the same resource into the view as an animated GIF. DiskCacheStrategy.SOURCE
			// caches the undecoded data on disk.
			imageView.setImageResource(imageIds[position]);
			Glide.with(context).load(imageIds[position]).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);

			return rowView;
		};
	}
