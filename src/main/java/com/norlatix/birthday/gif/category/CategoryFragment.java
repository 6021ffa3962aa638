package com.norlatix.birthday.gif.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.norlatix.birthday.gif.BirthdayGallaryActivity;
import com.norlatix.birthday.gif.CategoryAdapter;
import com.norlatix.birthday.gif.ImageGridAdapter;

	/**
	 * The seven categories, in the order of BirthdayGallaryActivity's titles. A tap opens the
	 * category's grid with its position as the "pos" string extra.
	 */
	public class CategoryFragment extends ListFragment {

		static final String[] TITLES = {"Birthday", "Cat", "Happy", "Hi", "Kis", "Thanks", "Fight"};

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			Integer[] thumbnails=new Integer[TITLES.length];
			for(int i=0;i<thumbnails.length;i++)
				thumbnails[i]=ImageGridAdapter.GIFS[i][0];
			setListAdapter(new CategoryAdapter(getActivity(),thumbnails,TITLES));
		}

		@Override
		public void onListItemClick(ListView list, View view, int position, long id) {
			Intent intent=new Intent(getActivity(),BirthdayGallaryActivity.class);
			intent.putExtra("pos",String.valueOf(position));
			startActivity(intent);
		}
	}
