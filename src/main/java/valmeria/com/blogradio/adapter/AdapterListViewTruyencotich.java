/*
 * Supplies list rows that show only a thumbnail for each ModelBlogRadio item and filters the items
 * by title. The list passed in is kept by reference and changed in place by filter, so the
 * caller's list shrinks and grows with the search. A copy taken at construction is the source
 * every filter rebuilds from, so narrowing a search and then clearing it brings back all items.
 */
package valmeria.com.blogradio.adapter;

import actually.pubg2018.wallpapershd.Global;
import actually.pubg2018.wallpapershd.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import valmeria.com.blogradio.files.ImageLoader;
import valmeria.com.blogradio.model.ModelBlogRadio;

public class AdapterListViewTruyencotich extends BaseAdapter {
	private Context context;
	private List<ModelBlogRadio> listData;
    private String urlHosting = Global.HOST_URL;
    LayoutInflater inflater;

    // khai bao ArrayList de luu cac phan tu k bi remove khi search
    private ArrayList<ModelBlogRadio> arrayListData;

    /**
     * The copy is taken once, so items added to the caller's list later are dropped by the next
     * filter call.
     */
    public AdapterListViewTruyencotich(Context ct, ArrayList<ModelBlogRadio> d) {
        this.context = ct;
        this.listData = d;
        this.inflater = LayoutInflater.from(context);

        // ghi tat ca cac gia tri cua listData sang arrayListData
        this.arrayListData = new ArrayList<ModelBlogRadio>();
        this.arrayListData.addAll(listData);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index rather than the model; getItemId gives 0 for every row.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view passed in is not reused.
        view = inflater.inflate(R.layout.item_list_main, null);

        // khai bao cac control cho 1 dong item
        ImageView thumbnailImage = view.findViewById(R.id.blogradioThumb);

        //khoi tao gia tri cho cac control
        int loader = R.drawable.loadingthumbnail;
        ModelBlogRadio item = listData.get(i);
        // The host prefix and the thumbnail path are joined with no separator added, so the path
        // must carry any slash it needs.
        String blogRadioThumbnailURL = this.urlHosting + item.getThumbnailImage().toString();

        ImageLoader imgLoader = new ImageLoader(context);
        imgLoader.DisplayImage(blogRadioThumbnailURL, loader, thumbnailImage);

        return view;
    }

    // xu ly loc danh sach theo tu khoa tim kiem
    public void filter(String charText) {
        // Both the search text and each title are lowercased with the default locale, giving a
        // case-insensitive substring match; "dav" matches "David".
        charText = charText.toLowerCase(Locale.getDefault());
        listData.clear();
        // Empty text restores the full copy.
        if (charText.length() == 0) {
            listData.addAll(arrayListData);
        } else {
            for (ModelBlogRadio item : arrayListData) {
                if (item.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listData.add(item);

                }
            }
        }
        notifyDataSetChanged();
    }
}
