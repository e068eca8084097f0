/*
 * Runs the start screen. Each of eight buttons passes a fixed code to btnClick, which opens the
 * offline or online browsing screen with a slide animation, opens a store page through an
 * ACTION_VIEW intent, or asks the user to confirm exit. The back key goes through app_launched.
 * Unless the "dontshowagain" flag is set, it updates the launch counter and first-launch time in
 * the "rate_app" preferences and shows the rate dialog, whose buttons both finish the activity.
 * The dialogs and the custom toast are built on this activity and shown without blocking.
 */
package actually.pubg2018.wallpapershd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	/**
	 * Button references are looked up once in onCreate, and each listener maps its button to one
	 * btnClick code.
	 */
	Button btn_offline, btn_online, btn_app_iphone,btn_app_g9,btn_app_natural;
	Button btn_exit, btn_app_s8, btn_app_jesus;
	/**
	 * Last custom toast, kept so that showCustomAlert can cancel it before showing the next one.
	 */
	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bible_main);
		
		ActionBar actionBar = getActionBar();
		// getActionBar can return null, for example under a theme without an action bar; the empty
		// catch then swallows the NullPointerException so setup continues.
		try {
			actionBar.hide();
		} catch (Exception e) {
		}
		btn_offline = findViewById(R.id.btn_offline);
		btn_online = findViewById(R.id.btn_online);
		btn_app_g9 = findViewById(R.id.btn_app_g9);
		btn_app_iphone = findViewById(R.id.btn_app_iphone);
		btn_app_natural = findViewById(R.id.btn_app_natural);
		btn_app_s8 = findViewById(R.id.btn_app_s8);
		btn_app_jesus = findViewById(R.id.btn_app_jesus);
		btn_exit = findViewById(R.id.btn_exit);

		// Codes are 1 offline, 2 online, 3 to 6 and 8 store pages, and 7 the exit prompt; the
		// buttons are wired in a different order from their codes.
		btn_offline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick(1);
			}
		});
		btn_online.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick(2);
			}
		});

		btn_app_iphone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick(3);
			}
		});
		btn_app_natural.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				btnClick(4);
			}
		});
		btn_app_s8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				btnClick(5);
			}
		});
		btn_app_jesus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				btnClick(6);
			}
		});
		
		btn_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btnClick(7);
			}
		});
		
		btn_app_g9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btnClick(8);
			}
		});

	}

	/**
	 * Picks the action by code, and a code with no case does nothing. Both screen launches put the
	 * same "bgtype" key, valued "offline" or "online", and the slide animation is applied right
	 * after startActivity so that it affects that transition.
	 */
	public void btnClick(int i) {
		switch (i) {
		case 1:
			Intent intent1 = new Intent(MainActivity.this,
					OfflineActivity.class);
			intent1.putExtra("bgtype", "offline");
			startActivity(intent1);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);

			break;
		case 2:
			Intent intent2 = new Intent(MainActivity.this,
					OnilineActivity.class);
			intent2.putExtra("bgtype", "online");
			startActivity(intent2);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 3:
			
		
			// Cases 3 to 6 and 8 only hand a store link to whatever app handles ACTION_VIEW; if no
			// app handles it, startActivity throws ActivityNotFoundException.
			Intent intent3 = new Intent(Intent.ACTION_VIEW);
			intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.wallpaperofladybugandblackcat"));
			startActivity(intent3);
			
			break;
		case 4:
			Intent intent4 = new Intent(Intent.ACTION_VIEW);
			intent4.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mnrblues.fnafwallpaper2018"));
			startActivity(intent4);
			break;
		case 5:
			Intent intent5= new Intent(Intent.ACTION_VIEW);
			intent5.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.prowalppapermn.crronaldo2018"));
			startActivity(intent5);
			break;
		case 6:
			Intent intent6 = new Intent(Intent.ACTION_VIEW);
			intent6.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.prowalppapermn.crronaldo2018"));
			startActivity(intent6);
			break;
		case 7:
			// Code 7 only asks; the activity finishes only if the user confirms.
			show_back();
			break;
		case 8:
			Intent intent7 = new Intent(Intent.ACTION_VIEW);
			intent7.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.wallpapers.ofvikings2018"));
			startActivity(intent7);
			break;
		}
	}

	

	/**
	 * The back key runs the rate prompt and is consumed, so the screen stays until the dialog is
	 * answered. If the prompt throws, the exception is only printed and the key goes to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				app_launched(this);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Confirmation dialog where yes finishes the activity through exit and no only closes the
	 * dialog. show() returns at once, so code after a call keeps running while the dialog is up.
	 */
	public void show_back(){
		new AlertDialog.Builder(this).setTitle("Galaxy S9 HD!")
		.setMessage("Do you want to exit ?")
		.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						exit();
					}

				}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).setIcon(R.drawable.alericon).show();
	}
	/**
	 * Rate prompt with two buttons that both finish the activity. "OK", set as the negative
	 * button, first opens this app's store page; "Exit", the positive button, does not.
	 */
	public void showRateDialog(Context mContext, final SharedPreferences.Editor editor) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setIcon(R.drawable.alericon).setTitle("Wallpapers HD !")
				.setMessage("If you enjoy using, please take a moment to rate the app. Thank you for your support!")
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// rateapp starts the store page before finish, so the new screen opens
						// while this one closes.
						rateapp();
						exit();
						dialog.dismiss();
					}
				}).setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exit();
						dialog.dismiss();
					}
				});
		AlertDialog alert = alertBuilder.create();
		alert.show();
	}
	/**
	 * Opens this app's own store page, keyed by its package name.
	 */
	public void rateapp() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(
				Uri.parse("https://play.google.com/store/apps/details?id=actually.pubg2018.wallpapershd"));
		startActivity(i);
	}
	public void exit(){
		this.finish();
	}

	/**
	 * Called from onKeyDown with this activity as the context. Reads and updates the private
	 * "rate_app" preferences, shows a dialog, then commits. Once "dontshowagain" is true, it
	 * returns straight away with no dialog, and the back key is still consumed.
	 */
	public void app_launched(Context mcontext) {
		SharedPreferences prefs = mcontext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		// The count starts at 0 when the key is absent, so the first call stores 1, the next
		// stores 2, and so on.
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		long date_firstLaunch = prefs.getLong("date_first_launch", 0);
		// Zero means no first-launch time has been stored yet; after the first call, the stored
		// time is never overwritten.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_first_launch", date_firstLaunch);
		}


			if (launch_count % 1 == 0) {
					showRateDialog(mcontext, editor);

			}
			else{
				show_back();
			}


		// commit runs while the dialog is still on screen, because show() does not wait for an
		// answer, so the writes are saved even if the user never answers.
		editor.commit();
	}
	/**
	 * Shows a short, centred toast built from the R.layout.toat view. Any earlier toast from this
	 * method is cancelled first, so rapid calls replace the message instead of queueing. Any
	 * exception is swallowed and no message appears.
	 */
	public void showCustomAlert(String txt_message) {
		
		try {
			Context context = getApplicationContext();
			
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toat,
					null);

			TextView tv = layout.findViewById(R.id.toast_tv);
			if (toast != null) {
				toast.cancel();
				toast = null;
			}
			toast = new Toast(context);


			toast.setView(layout);
			tv.setText(txt_message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Same exit confirmation as the exit button.
	 */
	public void infor() {
		show_back();
	}
	
}
