/*
 * Robolectric tests of DatabaseHandlerBlogRadio. One checks that a saved ModelBlogRadio comes back
 * with every field in place and that getBlogAudio finds a row by number. The other checks that
 * checkBlogAudio counts rows by id and type, duplicates included, and that removeBlogAudio deletes
 * every row with a given id.
 */
package valmeria.com.blogradio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valmeria.com.blogradio.model.ModelBlogRadio;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerBlogRadioTest {
	/**
	 * The counts below assume each test starts with no rows.
	 */
	private final DatabaseHandlerBlogRadio db = new DatabaseHandlerBlogRadio(RuntimeEnvironment.getApplication());

	private static ModelBlogRadio item(String id, String type) {
		// Each field gets its own prefix plus the id, so a column read into the wrong field fails
		// an assert below.
		return new ModelBlogRadio(id, "thumb" + id, "title" + id, "stt" + id, "link" + id, type, "like" + id, "content" + id);
	}

	@Test
	public void addedItemsComeBackWithEachColumnInItsField() {
		db.addBlogAudio(item("1", "nature"));
		db.addBlogAudio(item("2", "flower"));
		List<ModelBlogRadio> all = db.getAllBlogAudio();
		assertEquals(2, all.size());
		// Rows come back in the order added, so index 1 is item "2".
		ModelBlogRadio second = all.get(1);
		assertEquals("2", second.getId());
		assertEquals("thumb2", second.getThumbnailImage());
		assertEquals("title2", second.getTitle());
		assertEquals("stt2", second.getSTT());
		assertEquals("link2", second.getLinkAudio());
		assertEquals("flower", second.getTypeAudio());
		assertEquals("like2", second.getImageLike());
		assertEquals("content2", second.getContentAudio());
		// getBlogAudio(1) gives the item with id "1"; 3 matches no row and gives null.
		assertEquals("title1", db.getBlogAudio(1).getTitle());
		assertNull(db.getBlogAudio(3));
	}

	@Test
	public void checkCountsByIdAndTypeAndRemoveTakesEveryRowOfTheId() {
		db.addBlogAudio(item("7", "nature"));
		db.addBlogAudio(item("7", "nature"));
		db.addBlogAudio(item("8", "nature"));
		// Adding id 7 twice stores two rows, so the count is 2; another type or an unknown id
		// counts 0.
		assertEquals(2, db.checkBlogAudio("7", "nature"));
		assertEquals(0, db.checkBlogAudio("7", "flower"));
		assertEquals(0, db.checkBlogAudio("9", "nature"));
		db.removeBlogAudio("7");
		assertEquals(0, db.checkBlogAudio("7", "nature"));
		// Only item 8 is left, so removal matched on id alone, whatever the type.
		assertEquals(1, db.getAllBlogAudio().size());
	}
}
