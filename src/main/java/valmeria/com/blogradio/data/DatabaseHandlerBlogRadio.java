/*
 * Stores saved items in one SQLite table whose eight columns are all TEXT. addBlogAudio inserts a
 * row, removeBlogAudio deletes by id, checkBlogAudio counts rows matching an id and type, and the
 * two readers turn rows back into ModelBlogRadio objects. Both readers fetch columns by position,
 * so they depend on the column order in onCreate: 0 id, 1 thumbnail, 2 title, 3 soblog, 4
 * linkaudio, 5 type, 6 like, 7 content.
 */
package valmeria.com.blogradio.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import valmeria.com.blogradio.model.ModelBlogRadio;

public class DatabaseHandlerBlogRadio extends SQLiteOpenHelper{
	// version database
    private static final int DATABASE_VERSION = 1;
 
    // ten database
    private static final String DATABASE_NAME = "biblestories";
 
    // ten bang table
    private static final String TABLE_BLOGAUDIO = "biblestories";
 
    // cac cot co trong bang biblestories
    private static final String KEY_ID = "id";
    private static final String KEY_THUMBNAIL = "thumbnail";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SOBLOG = "soblog";
    private static final String KEY_LINKAUDIO = "linkaudio";
    private static final String KEY_TYPE = "type";

    private static final String KEY_LIKE = "like";
    private static final String KEY_CONTENT = "content";

    private SQLiteDatabase db;
    public DatabaseHandlerBlogRadio(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key or unique constraint, so adding the same id twice stores two
        // rows; checkBlogAudio lets callers test first.
        String CREATE_BLOGAUDIO_TABLE = "CREATE TABLE " + TABLE_BLOGAUDIO + "("
        		+ KEY_ID + " TEXT," + KEY_THUMBNAIL + " TEXT,"
                + KEY_TITLE + " TEXT," + KEY_SOBLOG + " TEXT,"
                + KEY_LINKAUDIO + " TEXT," + KEY_TYPE + " TEXT,"
        		+ KEY_LIKE + " TEXT," + KEY_CONTENT + " TEXT)";
        db.execSQL(CREATE_BLOGAUDIO_TABLE);
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every saved row before recreating the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BLOGAUDIO);
        onCreate(db);
    }

	/**
	 * Closes the field connection if one is set, then the helper's own cached connection.
	 */
	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}

    //them moi blog audio
    public void addBlogAudio(ModelBlogRadio modelblogradio) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_ID, modelblogradio.getId());
        values.put(KEY_THUMBNAIL, modelblogradio.getThumbnailImage());
        values.put(KEY_TITLE, modelblogradio.getTitle());
        values.put(KEY_SOBLOG, modelblogradio.getSTT());
        values.put(KEY_LINKAUDIO, modelblogradio.getLinkAudio());
        values.put(KEY_TYPE, modelblogradio.getTypeAudio());
        values.put(KEY_LIKE, modelblogradio.getImageLike());
        values.put(KEY_CONTENT, modelblogradio.getContentAudio());

        // ghi vao bang biblestories
        db.insert(TABLE_BLOGAUDIO, null, values);
        // Closing here shuts the helper's shared connection; the next getWritableDatabase or
        // getReadableDatabase call reopens it.
        db.close(); // dong ket noi

    }

    //xoa 1 blog audio
    public void removeBlogAudio(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this id, whatever its type.
        db.delete(TABLE_BLOGAUDIO, KEY_ID + " = ?", new String[] { String.valueOf(id) });
    }

    // lay 1 blog audio
    ModelBlogRadio getBlogAudio(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_BLOGAUDIO, new String[] { KEY_ID,
        		KEY_THUMBNAIL, KEY_TITLE, KEY_SOBLOG, KEY_LINKAUDIO, KEY_TYPE, KEY_LIKE, KEY_CONTENT}, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        ModelBlogRadio modelblogradio = new ModelBlogRadio(cursor.getString(0), 
        		cursor.getString(1), cursor.getString(2), cursor.getString(3), 
        		cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7));
        cursor.close();
        // return blog audio
        return modelblogradio;
    }

    // lay tat ca cac blog audio
    public List<ModelBlogRadio> getAllBlogAudio() {
        List<ModelBlogRadio> blogaudioList = new ArrayList<ModelBlogRadio>();
        // tao Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_BLOGAUDIO;
 
        // An empty table yields an empty list, not null.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // lap tat ca cac dong tro den dong cuoi
        if (cursor.moveToFirst()) {
            do {
            	ModelBlogRadio modelblogradio = new ModelBlogRadio();
            	modelblogradio.setId(cursor.getString(0));
                modelblogradio.setThumbnailImage(cursor.getString(1));
                modelblogradio.setTitle(cursor.getString(2));
                modelblogradio.setSTT(cursor.getString(3));
                modelblogradio.setLinkAudio(cursor.getString(4));
                // The setters run in a different order from the columns, but each index still
                // matches its column: 6 is like and 5 is type.
                modelblogradio.setImageLike(cursor.getString(6));
                modelblogradio.setTypeAudio(cursor.getString(5));
                modelblogradio.setContentAudio(cursor.getString(7));

                // Them vao day list
                blogaudioList.add(modelblogradio);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // tra ve danh sach blog audio
        return blogaudioList;
    }

    // kiem tra xem blog audio da ton tai trong CSDL chua
    public int checkBlogAudio(String id, String type) {
        String checkQuery = "SELECT * FROM " + TABLE_BLOGAUDIO +" WHERE id = ? AND type = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(checkQuery, new String[] { String.valueOf(id), String.valueOf(type) });

        // Duplicates make the count exceed one; an item added twice gives 2. Presence means any
        // count above zero.
        int count = cursor.getCount(); // tra ve so hang cua ket qua truy van
        cursor.close();
        return count;
    }
}
