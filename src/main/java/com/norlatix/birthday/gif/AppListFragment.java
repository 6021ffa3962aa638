/*
 * Lists each launchable activity on the device with a checkbox, and saves each checkbox change as
 * a lock flag in a local SQLite table. onCreateView asks the package manager for MAIN/LAUNCHER
 * activities, wraps each one in an AppInfo, and gives the list to the inner AppAdapter. The
 * adapter reads the fragment's appList, appDb and packageManager fields directly. The adapter's
 * click handler writes through LockedAppsDbHelper, keyed by package name. The checked state shown
 * on screen comes from AppInfo.isSelected, not from the database.
 */
package com.norlatix.birthday.gif;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.norlatix.birthday.gif.app.AppInfo;

public class AppListFragment extends Fragment {

	ListView appListView;
	AppAdapter adapter;
	/**
	 * Filled once per onCreateView. ListView positions index straight into it, so its order must
	 * stay fixed while the adapter is attached.
	 */
	private List<AppInfo> appList;

	PackageManager packageManager;
	LockedAppsDbHelper appDb;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_list_apps,container,false);
		appListView=(ListView)view.findViewById(R.id.listViewApps);

		packageManager=getActivity().getPackageManager();
		appDb=new LockedAppsDbHelper(getActivity());
		appList=new ArrayList<AppInfo>();
		// One ResolveInfo comes back per launchable activity, so a package with two launcher
		// activities adds two entries with the same package name.
		Intent launcher=new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for(ResolveInfo info:packageManager.queryIntentActivities(launcher,0))
			appList.add(new AppInfo(info.activityInfo.packageName,
					info.loadLabel(packageManager).toString(),info.getIconResource()));
		// The adapter keeps no copy of the data; getCount and getView read appList on every call.
		adapter=new AppAdapter(getActivity());
		appListView.setAdapter(adapter);
		return view;
	}

	public class AppAdapter extends BaseAdapter
	{
		LayoutInflater inflater;

		public AppAdapter(Context context)
		{
			inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return appList.size();
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			super.unregisterDataSetObserver(observer);
		}

		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return super.getDropDownView(position, convertView, parent);
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows skip this block, so each inflated row gets one click listener. That
			// listener must read the row's current position from the checkbox tag rather than
			// capture it.
			if(convertView==null)
			{
				convertView=inflater.inflate(R.layout.list_app_item, null);
				ViewHolder holder=new ViewHolder();
				holder.nameView=(TextView)convertView.findViewById(R.id.txtAppName);
				holder.iconView=(ImageView)convertView.findViewById(R.id.imgIcon);
				holder.checkBox=(CheckBox)convertView.findViewById(R.id.btnCheckbox);


				holder.checkBox.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) {

						// The tag is rewritten on every bind, so this is the position the row
						// shows at click time.
						int position=(Integer)v.getTag();
						boolean isChecked=((CheckBox)v).isChecked();
						int state=isChecked ? 1 : 0;

						Log.d("AppList", "item clicked:"+position+" is check:"+isChecked);
						appList.get(position).setSelected(isChecked);
						// The update only changes rows already marked islocked=1. The insertApp
						// call below runs on every click, whether or not this branch was taken.
						if(appDb.isAppLocked(appList.get(position).getPackageName()))
						{
							appDb.updateLockState(appList.get(position).getPackageName(),state);
						}
						appDb.insertApp(appList.get(position).getPackageName(),state);
					}

				});
				convertView.setTag(holder);
			}

			ViewHolder holder=(ViewHolder)convertView.getTag();
			holder.nameView.setText(appList.get(position).getLabel());
			// Set on every bind, before setChecked, so the shared listener resolves the entry this
			// row now shows.
			holder.checkBox.setTag(position);
			holder.checkBox.setChecked(appList.get(position).isSelected());
			Log.e("AppAdapter", "Icon path:"+appList.get(position).getIcon());
			// A Drawable already held by AppInfo is used when present. Otherwise the icon is
			// loaded through the package manager on each bind.
			if(appList.get(position).getIcon()!=null){
				holder.iconView.setImageDrawable(appList.get(position).getIcon());
			}
			else{
				holder.iconView.setImageDrawable(appList.get(position).loadIcon(packageManager));
			}
			return convertView;
		}


		/**
		 * Holds the three child views of a row so a rebind does not need findViewById again.
		 */
		class ViewHolder
		{
			protected TextView nameView;
			protected ImageView iconView;
			protected CheckBox checkBox;
		}

	}
}
