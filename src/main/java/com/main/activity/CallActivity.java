/*
 * Builds the picker of apps whose notifications flash. loadApps queries every launcher activity
 * and files each one under a key: the recommended key when its package is in the
 * important_notification_pkg array, otherwise the key indexOf makes from its label. The resulting
 * map goes to AppListAdapter, and a touch on the LetterIndexView scrolls the list to that key's
 * group. When MainService is not among the enabled accessibility services, the screen opens the
 * accessibility settings and then a WecomeActivity that carries a hint to switch the service on.
 */
package com.main.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ListView;

import com.main.adapter.AppListAdapter;
import com.main.cont.AppInfo;
import com.main.utils.AssistantPre;
import com.main.view.LetterIndexView;
import com.torteren.call.fast.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the apps whose notifications flash: the installed apps grouped by the first letter of
 * their label, the recommended ones first.
 */
public class CallActivity extends Activity {

	/**
	 * Key of the recommended group; it matches the first entry of LetterIndexView.INDEXS, so
	 * touching that key can find this group.
	 */
	private static final String RECOMMENDED = "荐";

	private ListView mListApp;
	private AppListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		mListApp = (ListView) findViewById(R.id.list_app);
		mAdapter = new AppListAdapter(this, loadApps());
		mListApp.setAdapter(mAdapter);
		((LetterIndexView) findViewById(R.id.index_view))
				.setOnTouchLetterListener(new LetterIndexView.OnTouchLetterListener() {
					@Override
					public void onTouchLetter(String letter) {
						// The list moves only for a position of zero or more, so a key with no
						// group behind it leaves the list where it is.
						int position = mAdapter.getKeyPosition(letter);
						if (position >= 0) {
							mListApp.setSelection(position);
						}
					}
				});
		// This is checked on every create, so the guide comes back each time the picker opens
		// while the service is off.
		if (!isServiceEnabled()) {
			startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
			startActivity(new Intent(this, WecomeActivity.class).putExtra("extraMessage",
					"Find " + getString(R.string.app_name) + " and switch its service on"));
		}
	}

	/**
	 * Each launcher activity lands in exactly one group, and its picked state is read from
	 * AssistantPre as it is loaded.
	 */
	private Map<String, List<AppInfo>> loadApps() {
		PackageManager pm = getPackageManager();
		List<String> recommended = Arrays.asList(getResources().getStringArray(
				R.array.important_notification_pkg));
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Map<String, List<AppInfo>> map = new HashMap<String, List<AppInfo>>();
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			String packageName = info.activityInfo.packageName;
			String label = String.valueOf(info.loadLabel(pm));
			// Example: com.whatsapp, if it is in the recommended array, goes under "荐" whatever
			// its label is, while "Maps" goes under "M".
			String key = recommended.contains(packageName) ? RECOMMENDED : indexOf(label);
			// A group list is created the first time its key turns up, so the map holds only keys
			// that have at least one app.
			if (!map.containsKey(key)) {
				map.put(key, new ArrayList<AppInfo>());
			}
			map.get(key).add(new AppInfo(packageName, label, info.loadIcon(pm),
					AssistantPre.getInstance(this).isSelected(packageName)));
		}
		return map;
	}

	/** The group key of a label: its first letter, or "#" when that is no letter A to Z. */
	private static String indexOf(String label) {
		// Examples: "mail" gives 'M', "9Gag" gives '9' and so "#", and an empty label gives '#'.
		char first = label.isEmpty() ? '#' : Character.toUpperCase(label.charAt(0));
		return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
	}

	private boolean isServiceEnabled() {
		String enabled = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
		// flattenToString gives "package/class", the form in which the enabled-services setting
		// names each service.
		String service = new ComponentName(this, MainService.class).flattenToString();
		// This is a substring match on the whole setting; a null or empty setting counts as no
		// service being on.
		return !TextUtils.isEmpty(enabled) && enabled.contains(service);
	}
}
