/*
 * Robolectric tests that go from OnilineActivity's category buttons to
 * ListOnlineBackgroundActivity's downloaded list and thumbnails. Each test instance starts a
 * StubHost in its constructor, which points Global's addresses at locally served files, and stops
 * it after the test. clickThrough follows a click by building the started activity from the
 * captured intent. loadedList waits until the list task has set the adapter.
 */
package actually.pubg2018.wallpapershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubhost.StubHost;

@RunWith(RobolectricTestRunner.class)
public class OnilineActivityTest {
	/**
	 * A new host is made per test, because JUnit makes a new instance per test method.
	 */
	private final StubHost host;

	public OnilineActivityTest() throws Exception {
		host = new StubHost();
	}

	@After
	public void stopHost() {
		host.stop();
	}

	/** Clicks a view of the activity and starts the activity that the click asked for. */
	private static <T extends Activity> T clickThrough(Activity from, int id, Class<T> to) {
		from.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), next.getComponent().getClassName());
		// Robolectric records the intent but starts nothing, so building the target with it is
		// what delivers extras such as bgtype.
		return Robolectric.buildActivity(to, next).setup().get();
	}

	private static ListView loadedList(ListOnlineBackgroundActivity list) throws Exception {
		ListView listView = list.findViewById(R.id.listView);
		// The adapter is set only in onPostExecute, so a non-null adapter means the download and
		// parse have finished.
		Await.until(() -> listView.getAdapter() != null);
		return listView;
	}

	@Test
	public void categoryButtonOpensTheListWithItsBgtypeAndExitCloses() {
		OnilineActivity online = Robolectric.setupActivity(OnilineActivity.class);
		online.findViewById(R.id.btn_animal).performClick();
		// Only the intent's extra is checked; the animal button maps to "dongvat".
		assertEquals("dongvat", shadowOf(online).getNextStartedActivity().getStringExtra("bgtype"));
		online.findViewById(R.id.btn_exit).performClick();
		assertTrue(online.isFinishing());
	}

	@Test
	public void listShowsTheThumbnailsOfTheCategoryPicked() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		OnilineActivity online = clickThrough(main, R.id.btn_online, OnilineActivity.class);
		ListOnlineBackgroundActivity list = clickThrough(online, R.id.btn_nature, ListOnlineBackgroundActivity.class);
		ListView listView = loadedList(list);
		assertEquals(3, listView.getAdapter().getCount());
		// A ListView makes no rows until laid out; populateItems has the shadow build them, so
		// getChildAt(1) exists.
		shadowOf(listView).populateItems();
		ImageView thumb = listView.getChildAt(1).findViewById(R.id.blogradioThumb);
		// Row 1 is the second item, whose thumbnail is nature/thumb/2.png. The path is relative to
		// the working directory, as StubHost's root is.
		int expected = BitmapFactory.decodeFile("stubs/host/files/background/nature/thumb/2.png").getPixel(0, 0);
		// The row first shows the loader drawable, so waiting ends only when a bitmap of the
		// expected colour has replaced it.
		Await.until(() -> thumb.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0) == expected);
	}

	@Test
	public void missingListLeavesTheScreenOpenAndEmpty() throws Exception {
		// Global's fields are static, so this change outlives the test; the next StubHost
		// constructor sets Flower_Xml_Url back.
		Global.Flower_Xml_Url = host.url("background/flower/xml/none.xml");
		ListOnlineBackgroundActivity list = Robolectric.buildActivity(ListOnlineBackgroundActivity.class,
				new Intent().putExtra("bgtype", "flower")).setup().get();
		// The host answers 404 for the absent file, so openStream throws and the task delivers an
		// empty list.
		assertEquals(0, loadedList(list).getAdapter().getCount());
		assertFalse(list.isFinishing());
	}
}
