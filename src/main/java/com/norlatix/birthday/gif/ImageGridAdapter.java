/*
 * Feeds a GridView with one category's GIFs. The constructor picks that category's row of GIFS,
 * getCount and getItem index into the row, and getView reuses or builds square ImageViews sized to
 * the grid's column width and has Glide load the GIF resource into each.
 */
package com.norlatix.birthday.gif;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

	/**
	 * One category's GIFs in square cells as wide as the grid's column.
	 */
	public class ImageGridAdapter extends BaseAdapter {

		/** Each category's GIFs, by the category's position; the first one is its thumbnail. */
		public static final Integer[][] GIFS = {
			{R.drawable.birthday1, R.drawable.birthday2},
			{R.drawable.cat1, R.drawable.cat2},
			{R.drawable.happy1, R.drawable.happy2},
			{R.drawable.hi1, R.drawable.hi2},
			{R.drawable.kis1, R.drawable.kis2},
			{R.drawable.thanks1, R.drawable.thanks2},
			{R.drawable.fight1, R.drawable.fight2}};

		Context context;
		Integer[] gifIds;
		GridView grid;

		public ImageGridAdapter(Context context, int category, GridView grid) {
			this.context=context;
			// category must be 0 to 6, one of the seven rows of GIFS; any other value throws
			// ArrayIndexOutOfBoundsException here.
			this.gifIds=GIFS[category];
			this.grid=grid;
		}

		public int getCount() {
			return gifIds.length;
		}

		public Object getItem(int position) {
			return gifIds[position];
		}

		public long getItemId(int position) {
			// Rows are fixed resource arrays, so the position serves as a stable id.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ImageView imageView=(ImageView) view;
			if(imageView==null)
			{
				imageView=new ImageView(context);
				// The column width is read only when a cell is first built; a recycled cell keeps
				// the size it was created with.
				imageView.setLayoutParams(new GridView.LayoutParams(grid.getColumnWidth(), grid.getColumnWidth()));
			}
			// Runs for recycled cells too, so a reused view gets the new position's GIF; SOURCE
			// keeps the original resource data in the disk cache.
			Glide.with(context).load(gifIds[position]).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
			return imageView;
		}
	}
