/*
 * Downloads an ads configuration as JSON from a fixed URL on a background task and copies its ads
 * flag, link, title and image into the preferences that SPUlt wraps. handleUpdates checks
 * connectivity first and shows an error dialog when offline; otherwise it starts the task and
 * returns at once. checkInterNet instead waits for the task and reports whether any JSON arrived.
 * The task writes its outcome into the json, status, jsresult and jsonResultNull fields of the
 * outer object, and both onPostExecute and checkInterNet read them after the fetch, so these
 * fields are shared by every run started from one instance.
 */
package com.renmezo.json;

import actually.pubg2018.wallpapershd.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateClass {
	public Context context;
	private ConnectionDetector cd;
	/* Begin - Khai báo thuộc tính cho phần kiểm tra update */
		String siteUrl, updatesUrl, plImageDir;
		/**
		 * Parsed response from the last fetch, or null when nothing parseable came back.
		 */
		JSONObject json;
		Cursor c;
		int lastPlace;
        boolean status = false;
        /**
         * jsresult holds the "app" object; jsonResultNull is set to "true" when the response is
         * missing, reports a false status or lacks expected keys, and is empty otherwise.
         */
        JSONObject jsresult = null;
        String jsonResultNull = "";
        /**
         * Evaluated once, when the object is constructed.
         */
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	/* End - Khai báo thuộc tính cho phần kiểm tra update */

    public UpdateClass(Context cx){
		this.context=cx;
		siteUrl="";
        updatesUrl = "http://ads.example/adsfiles/audiobiblestories.php";
	}


	/* Xử lý tải cấu hình quảng cáo từ server */
    public void handleUpdates() {
        cd = new ConnectionDetector(context);

        // When offline, the dialog's neutral button does nothing beyond closing it, and no request
        // is made.
        if(!cd.isConnectingToInternet()){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            // set dialog message
            alertDialog
                    .setTitle(context.getResources().getString(R.string.internetErrorDlgTitle))
                    .setMessage(context.getResources().getString(R.string.internetErrorDlgMessage))
                    .setNeutralButton(context.getResources().getString(R.string.internetErrorDlgOkBtn),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    });

            alertDialog.show();
        } else {
            // Asynchronous, so the ads settings are saved later in onPostExecute, not by the time
            // this returns.
            new CheckUpdates().execute(updatesUrl);
        }
    }

    public boolean checkInterNet() {
        try {
            // get() blocks until the background work ends. Any exception, including cancellation
            // or interruption, is only printed, and the answer then rests on json alone.
            new CheckUpdates().execute(updatesUrl).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True whenever the server sent parseable JSON, even if its status was false.
        if (json != null) {
            return true;
        } else {
            return false;
        }
    }

    private class CheckUpdates extends AsyncTask<String, Void, Void> {
        ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            // The dialog stays up until onCancelled or onPostExecute dismisses it.
            mProgressDialog = ProgressDialog.show(context,context.getResources().getString(R.string.checkUpdatesDlgTitle),
                    context.getResources().getString(R.string.checkUpdatesDlgMessage));

            // bam nut back de huy viec tai
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Releasing Back cancels the task with interruption and closes the dialog.
                    // Returning false lets the key event continue to normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        cancel(true);
                        mProgressDialog.dismiss();
                    }
                    return false;
                }
            });
        }

        @Override
        protected Void doInBackground(String... params) {
                JSONParser jParser = new JSONParser();
                // The marker is reset on every run so that an earlier failure cannot suppress
                // saving after a later good response.
                jsonResultNull = "";
                json = jParser.getJSONFromUrl(params[0]);
                try {
                    if (json!= null) {
                        // A missing or non-boolean "status" throws JSONException and sets the
                        // marker. For example, {"status":true,"app":{...}} stores the app object,
                        // while {"status":false} only sets the marker.
                        status = json.getBoolean("status");

                        if (status) {
                            jsresult = json.getJSONObject("app");
                        } else {
                            jsonResultNull = "true";
                        }
                    } else {
                        jsonResultNull = "true";
                    }
                } catch (JSONException e) {
                    jsonResultNull = "true";
                    e.printStackTrace();
                }
            return null;
        }

        @Override
        protected void onCancelled() {
            mProgressDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Void result) {
            mProgressDialog.dismiss();
            // The guard keeps a cancelled run from saving settings or showing an error.
            if (!isCancelled()) {
                if (json != null ) {
                    // When JSON arrived but the marker is set, nothing is saved and no dialog
                    // appears.
                    if (!jsonResultNull.equals("true")) {
                        try {
                            //xử lý ads
                            SPUlt sp = new SPUlt(context);
                            Log.d("adsupdate", "get json completed");
                            // Expects app.is_ads as a boolean and app.ads as an object with url,
                            // title and img strings. All four are read before any setter runs, so
                            // a missing key throws before anything is written and the stored
                            // values stay unchanged.
                            boolean is_ads = jsresult.getBoolean("is_ads");
                            String ads_url = jsresult.getJSONObject("ads").getString("url");
                            String ads_title = jsresult.getJSONObject("ads").getString("title");
                            String ads_img = jsresult.getJSONObject("ads").getString("img");
                            sp.setAds(is_ads);
                            sp.setAdsImg(ads_img);
                            sp.setAdsTitle(ads_title);
                            sp.setAdsUrl(ads_url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A null response gives the same offline dialog that handleUpdates shows.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

                    // set dialog message
                    alertDialog
                            .setTitle(context.getResources().getString(R.string.internetErrorDlgTitle))
                            .setMessage(context.getResources().getString(R.string.internetErrorDlgMessage))
                            .setNeutralButton(context.getResources().getString(R.string.internetErrorDlgOkBtn),new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int id) {
                                }
                            });

                    alertDialog.show();
                }
            }
        }
    }
}
