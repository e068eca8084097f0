/*
 * Robolectric test of AdapterListViewTruyencotich's filter, which changes the caller's own list in
 * place. Filtering on "rose" keeps the two titles that contain it in any case, in their order.
 * Empty text puts all four back in their first order.
 */
package valmeria.com.blogradio.adapter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmeria.com.blogradio.model.ModelBlogRadio;

@RunWith(RobolectricTestRunner.class)
public class AdapterListViewTruyencotichTest {

	/**
	 * Reads titles from the list that was given to the adapter, since that is where filter's
	 * in-place changes show.
	 */
	private static List<String> titles(List<ModelBlogRadio> items) {
		List<String> titles = new ArrayList<String>();
		for (ModelBlogRadio item : items) {
			titles.add(item.getTitle());
		}
		return titles;
	}

	@Test
	public void filterKeepsMatchingTitlesInOrderAndEmptyTextRestoresAll() {
		ArrayList<ModelBlogRadio> items = new ArrayList<ModelBlogRadio>();
		// Mixed case ("Rose", "ROSES") shows the match ignores case; "Noah's Ark" and "Lion" are
		// dropped.
		for (String title : new String[] { "Noah's Ark", "Red Rose", "Blue ROSES", "Lion" }) {
			ModelBlogRadio item = new ModelBlogRadio();
			item.setTitle(title);
			items.add(item);
		}
		AdapterListViewTruyencotich adapter = new AdapterListViewTruyencotich(RuntimeEnvironment.getApplication(), items);
		adapter.filter("rose");
		assertEquals(2, adapter.getCount());
		assertEquals(Arrays.asList("Red Rose", "Blue ROSES"), titles(items));
		adapter.filter("");
		// All four come back although items held only two, so the adapter keeps the full set
		// elsewhere.
		assertEquals(Arrays.asList("Noah's Ark", "Red Rose", "Blue ROSES", "Lion"), titles(items));
	}
}
