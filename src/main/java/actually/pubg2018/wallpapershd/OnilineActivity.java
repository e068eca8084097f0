/*
 * Lists the online wallpaper categories. Each button passes a code to btnClick, which either opens
 * ListOnlineBackgroundActivity with a "bgtype" extra naming the category or, for the exit button,
 * finishes this screen. A banner ad is requested after the listeners are set and is shown or
 * hidden by its load result.
 */
package actually.pubg2018.wallpapershd;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class OnilineActivity extends Activity {
	Button btn_tablet, btn_abstract;
	Button btn_animal,btn_nature,btn_flower,btn_exit;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oniline);
		ActionBar actionBar = getActionBar();
		try {
			actionBar.hide();
		} catch (Exception e) {
		}
		

		btn_tablet = findViewById(R.id.btn_table);
		btn_abstract = findViewById(R.id.btn_abstract);
		btn_animal = findViewById(R.id.btn_animal);
		btn_nature=findViewById(R.id.btn_nature);
		btn_flower = findViewById(R.id.btn_flower);
		btn_exit = findViewById(R.id.btn_exit);
		
		// Codes sent are 0 tablet, 1 abstract, 3 animal, 4 nature, 5 flower and 6 exit; no button
		// sends 2.
		btn_tablet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick(0);

			}
		});
		btn_abstract.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick(1);

			}
		});
		btn_animal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnClick(3);
			}
		});
		btn_nature.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btnClick(4);

			}
		});
		btn_flower.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btnClick(5);

			}
		});
		btn_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btnClick(6);

			}
		});
		// The banner is requested after the listeners are set, so the buttons work while the
		// request is pending; the listener shows the banner on load and hides it on failure.
		mAdView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}

			public void onAdFailedToLoad(int error) {
				mAdView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Each category case starts the same list screen and differs only in the "bgtype" value, which
	 * equals that category's path segment in the Global feed addresses, for example "dongvat" in
	 * DongVat_Xml_Url. A code with no case, such as 2, does nothing.
	 */
	public void btnClick(int i) {
		switch(i){
			case 0:
				Intent intent0 = new Intent(
						OnilineActivity.this, ListOnlineBackgroundActivity.class);
				intent0.putExtra("bgtype", "tablet");
				startActivity(intent0);
				// Applied right after startActivity so that the slide animation affects that
				// transition.
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				
				break;
			case 1:
				Intent intent1 = new Intent(
						OnilineActivity.this, ListOnlineBackgroundActivity.class);
				intent1.putExtra("bgtype", "truutuong");
				startActivity(intent1);
				overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
				break;
			case 3:
				Intent intent3 = new Intent(
						OnilineActivity.this, ListOnlineBackgroundActivity.class);
				intent3.putExtra("bgtype", "dongvat");
				startActivity(intent3);
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				break;
			case 4:
				Intent intent4 = new Intent(
						OnilineActivity.this, ListOnlineBackgroundActivity.class);
				intent4.putExtra("bgtype", "nature");
				startActivity(intent4);
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);

				break;
			case 5:
				Intent intent5= new Intent(
						OnilineActivity.this, ListOnlineBackgroundActivity.class);
				intent5.putExtra("bgtype", "flower");
				startActivity(intent5);
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);

				break;
			case 6:
				// Finishing returns to the previous screen in the back stack.
				this.finish();

				break;
		}
	}

}
