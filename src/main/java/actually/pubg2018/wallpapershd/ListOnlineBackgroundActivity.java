/*
 * Builds the wallpaper list screen. onCreate maps the bgtype extra to one of Global's list
 * addresses and starts LoadList. LoadList's doInBackground reads the XML off the main thread into
 * ModelBlogRadio items. Its onPostExecute then runs on the main thread and puts them on the
 * ListView through AdapterListViewTruyencotich.
 */
package actually.pubg2018.wallpapershd;

import android.app.ActionBar;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.widget.ListView;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import valmeria.com.blogradio.adapter.AdapterListViewTruyencotich;
import valmeria.com.blogradio.model.ModelBlogRadio;

/**
 * Lists the wallpapers of the category named by the "bgtype" extra. The list comes from Global's
 * address for that category, as &lt;item title=".." thumbnail=".."/&gt; elements whose thumbnail
 * path is relative to Global.HOST_URL. When it can't be had, the list stays empty.
 */
public class ListOnlineBackgroundActivity extends Activity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_online);
		ActionBar actionBar = getActionBar();
		// getActionBar() gives null when the theme has no action bar, so hide() throws; the catch
		// then leaves the screen as it is.
		try {
			actionBar.hide();
		} catch (Exception e) {
		}
		listView = findViewById(R.id.listView);
		// listView is found before the task starts, since onPostExecute writes into it.
		new LoadList().execute(listUrl(getIntent().getStringExtra("bgtype")));
	}

	private static String listUrl(String bgtype) {
		// String.valueOf turns a missing extra into "null", which no case matches, so a null
		// bgtype gives a null address instead of a NullPointerException from switching on null.
		// Other values such as "offline" also give null, and new URL then throws, so the list ends
		// up empty. Example: "dongvat" gives Global.DongVat_Xml_Url.
		switch (String.valueOf(bgtype)) {
			case "tablet":
				return Global.Tablet_Xml_Url;
			case "truutuong":
				return Global.Truutuong_Xml_Url;
			case "dongvat":
				return Global.DongVat_Xml_Url;
			case "nature":
				return Global.Nature_Xml_Url;
			case "flower":
				return Global.Flower_Xml_Url;
			default:
				return null;
		}
	}

	private class LoadList extends AsyncTask<String, Void, ArrayList<ModelBlogRadio>> {
		@Override
		protected ArrayList<ModelBlogRadio> doInBackground(String... params) {
			ArrayList<ModelBlogRadio> list = new ArrayList<ModelBlogRadio>();
			try (InputStream in = new URL(params[0]).openStream()) {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "UTF-8");
				// Only start tags named item make a row, so other elements and text are skipped; a
				// self-closing item still yields one START_TAG, so it counts once.
				while (parser.next() != XmlPullParser.END_DOCUMENT) {
					if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
						ModelBlogRadio item = new ModelBlogRadio();
						// getAttributeValue gives null for an absent attribute, so an item without
						// title or thumbnail keeps null in that field.
						item.setTitle(parser.getAttributeValue(null, "title"));
						item.setThumbnailImage(parser.getAttributeValue(null, "thumbnail"));
						list.add(item);
					}
				}
			} catch (Exception e) {
				Log.e("ListOnline", "No list from " + params[0], e);
				// Clearing drops items parsed before a failure midway, so a broken document gives
				// an empty list, not a partial one.
				list.clear();
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<ModelBlogRadio> list) {
			// The list handed over is never null, only possibly empty.
			listView.setAdapter(new AdapterListViewTruyencotich(ListOnlineBackgroundActivity.this, list));
		}
	}
}
