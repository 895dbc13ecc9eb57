/*
 * Shows a screen of account numbers fetched as JSON. The user can copy each number, open a chat or
 * a page link, share a link, or open tutorial video screens. onCreate inflates the layout, then
 * initialize binds the views and builds the click handlers and the response listener, and
 * initializeLogic sends the GET request and styles the screen. The handlers share the ins Intent
 * and the music field. Each copy handler checks its view for the placeholder text before writing
 * to the clipboard. The menu button and Back both open LogoActivity and close this screen.
 */
package com.nortatix.mm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * The view fields are filled by initialize from R.layout.d_w and stay null until onCreate has run
 * it, so no code that touches them may run earlier.
 */
public class DWActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private Button menu;
	private TextView textview1;
	private LinearLayout linear2;
	private Button button_massanger;
	private Button button_viber;
	private Button share;
	private LinearLayout linear_main_bg;
	private LinearLayout linear_main;
	private LinearLayout linear34;
	private LinearLayout linear_dwlogo;
	private Button button1;
	private Button button2;
	private Button button3;
	private LinearLayout linear_bank;
	private LinearLayout linear_bill;
	private LinearLayout linear_viber;
	private LinearLayout linear18;
	private TextView textview_unit;
	private ImageView imageview26;
	private ImageView imageview2;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear27;
	private LinearLayout linear35;
	private LinearLayout linear39;
	private LinearLayout linear41;
	private ImageView imageview7;
	private LinearLayout linear19;
	private ImageView imageview8;
	private TextView textview7;
	private TextView textview_wave1;
	private ImageView imageview9;
	private LinearLayout linear20;
	private ImageView imageview10;
	private TextView textview12;
	private TextView textview_wave2;
	private ImageView imageview11;
	private LinearLayout linear21;
	private ImageView imageview12;
	private TextView textview9;
	private TextView textview_kpay;
	private ImageView imageview13;
	private LinearLayout linear22;
	private ImageView imageview14;
	private TextView textview10;
	private TextView textview_okdollar;
	private ImageView imageview23;
	private LinearLayout linear28;
	private ImageView imageview24;
	private TextView textview15;
	private TextView textview_cbpay;
	private ImageView imageview31;
	private LinearLayout linear36;
	private ImageView imageview32;
	private TextView textview18;
	private TextView textview_mytelpay;
	private ImageView imageview35;
	private LinearLayout linear40;
	private ImageView imageview36;
	private TextView textview22;
	private TextView textview_truemoney;
	private ImageView imageview37;
	private LinearLayout linear42;
	private ImageView imageview38;
	private TextView textview24;
	private TextView textview_mptpay;
	private ImageView imageview3;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private ImageView imageview15;
	private LinearLayout linear23;
	private ImageView imageview16;
	private TextView textview_mpt;
	private ImageView imageview17;
	private LinearLayout linear24;
	private ImageView imageview18;
	private TextView textview_tele;
	private ImageView imageview19;
	private LinearLayout linear25;
	private ImageView imageview20;
	private TextView textview_oore;
	private ImageView imageview21;
	private LinearLayout linear26;
	private ImageView imageview22;
	private TextView textview_mytel;
	private ImageView imageview4;
	private LinearLayout linear16;
	private ImageView imageview5;
	private LinearLayout linear17;
	private ImageView imageview6;
	private ImageView imageview25;
	private TextView textview16;
	private LinearLayout linear29;
	private TextView textview17;
	private TextView textview_viber;
	
	/**
	 * Rows parsed from the latest response. onResponse replaces the whole list with Gson's result
	 * instead of appending to it, and only the last row is ever read.
	 */
	private ArrayList<HashMap<String, Object>> bankdata = new ArrayList<>();
	/**
	 * One Intent reused by the navigation, chat and page handlers. Each setter changes only the
	 * part it touches, so an action, data or extra set by an earlier click is still on the Intent
	 * when a later handler starts it.
	 */
	private Intent ins = new Intent();
	/**
	 * Created in initialize with this activity and used for the single GET in initializeLogic; its
	 * listener is _bank_request_listener.
	 */
	private RequestNetwork bank;
	private RequestNetwork.RequestListener _bank_request_listener;
	/**
	 * Holds only the player from the latest click. Each handler replaces it with a new
	 * MediaPlayer, and an earlier player is released by its own completion listener, not through
	 * this field.
	 */
	private MediaPlayer music;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must come first, because findViewById finds nothing until the layout is
		// inflated. initialize must then run before initializeLogic, which styles the bound views
		// and passes the listener that initialize builds.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.d_w);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Only binds views and attaches handlers. No request is sent and no sound plays until
	 * initializeLogic runs or the user clicks.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		menu = (Button) findViewById(R.id.menu);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		button_massanger = (Button) findViewById(R.id.button_massanger);
		button_viber = (Button) findViewById(R.id.button_viber);
		share = (Button) findViewById(R.id.share);
		linear_main_bg = (LinearLayout) findViewById(R.id.linear_main_bg);
		linear_main = (LinearLayout) findViewById(R.id.linear_main);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		linear_dwlogo = (LinearLayout) findViewById(R.id.linear_dwlogo);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		linear_bank = (LinearLayout) findViewById(R.id.linear_bank);
		linear_bill = (LinearLayout) findViewById(R.id.linear_bill);
		linear_viber = (LinearLayout) findViewById(R.id.linear_viber);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		textview_unit = (TextView) findViewById(R.id.textview_unit);
		imageview26 = (ImageView) findViewById(R.id.imageview26);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		textview7 = (TextView) findViewById(R.id.textview7);
		textview_wave1 = (TextView) findViewById(R.id.textview_wave1);
		imageview9 = (ImageView) findViewById(R.id.imageview9);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		textview12 = (TextView) findViewById(R.id.textview12);
		textview_wave2 = (TextView) findViewById(R.id.textview_wave2);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		imageview12 = (ImageView) findViewById(R.id.imageview12);
		textview9 = (TextView) findViewById(R.id.textview9);
		textview_kpay = (TextView) findViewById(R.id.textview_kpay);
		imageview13 = (ImageView) findViewById(R.id.imageview13);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		imageview14 = (ImageView) findViewById(R.id.imageview14);
		textview10 = (TextView) findViewById(R.id.textview10);
		textview_okdollar = (TextView) findViewById(R.id.textview_okdollar);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		textview15 = (TextView) findViewById(R.id.textview15);
		textview_cbpay = (TextView) findViewById(R.id.textview_cbpay);
		imageview31 = (ImageView) findViewById(R.id.imageview31);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		imageview32 = (ImageView) findViewById(R.id.imageview32);
		textview18 = (TextView) findViewById(R.id.textview18);
		textview_mytelpay = (TextView) findViewById(R.id.textview_mytelpay);
		imageview35 = (ImageView) findViewById(R.id.imageview35);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		imageview36 = (ImageView) findViewById(R.id.imageview36);
		textview22 = (TextView) findViewById(R.id.textview22);
		textview_truemoney = (TextView) findViewById(R.id.textview_truemoney);
		imageview37 = (ImageView) findViewById(R.id.imageview37);
		linear42 = (LinearLayout) findViewById(R.id.linear42);
		imageview38 = (ImageView) findViewById(R.id.imageview38);
		textview24 = (TextView) findViewById(R.id.textview24);
		textview_mptpay = (TextView) findViewById(R.id.textview_mptpay);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		linear11 = (LinearLayout) findViewById(R.id.linear11);
		linear12 = (LinearLayout) findViewById(R.id.linear12);
		linear13 = (LinearLayout) findViewById(R.id.linear13);
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		imageview15 = (ImageView) findViewById(R.id.imageview15);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		imageview16 = (ImageView) findViewById(R.id.imageview16);
		textview_mpt = (TextView) findViewById(R.id.textview_mpt);
		imageview17 = (ImageView) findViewById(R.id.imageview17);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		imageview18 = (ImageView) findViewById(R.id.imageview18);
		textview_tele = (TextView) findViewById(R.id.textview_tele);
		imageview19 = (ImageView) findViewById(R.id.imageview19);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		imageview20 = (ImageView) findViewById(R.id.imageview20);
		textview_oore = (TextView) findViewById(R.id.textview_oore);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		textview_mytel = (TextView) findViewById(R.id.textview_mytel);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		textview16 = (TextView) findViewById(R.id.textview16);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		textview17 = (TextView) findViewById(R.id.textview17);
		textview_viber = (TextView) findViewById(R.id.textview_viber);
		// Built here but not used until initializeLogic sends the request, so the listener
		// assigned further down is in place by then.
		bank = new RequestNetwork(this);
		
		// Finishing after the start removes this screen from the back stack, so Back from
		// LogoActivity does not come back here.
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setClass(getApplicationContext(), LogoActivity.class);
				startActivity(ins);
				finish();
			}
		});
		
		button_massanger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the page link in whatever app handles the URI. If no app does,
				// startActivity throws ActivityNotFoundException, which nothing here catches.
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("https://m.me/examplepage"));
				startActivity(ins);
			}
		});
		
		button_viber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setAction(Intent.ACTION_VIEW);
				// The chat URI is the fixed prefix followed by the displayed text. With the text
				// 123456789 it ends in number=959123456789. Before a response arrives, this uses
				// the layout's text as it stands.
				ins.setData(Uri.parse("viber://chat?number=959".concat(textview_viber.getText().toString())));
				startActivity(ins);
			}
		});
		
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A new Intent is used here instead of ins, so the share extras never reach the
				// other handlers. The chooser makes the user pick a target app each time.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.app.example/");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TD_3D");
				startActivity(Intent.createChooser(shareIntent, "lottery"));
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each click creates its own player for the click sound, and MediaPlayer::release
				// frees it when playback ends. Nothing here stops it when this activity finishes,
				// so the sound can keep playing over the next screen.
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				// The "logo" and "link" extras give TutorialVidaoActivity a label and a video
				// address. The two other tutorial buttons differ only in these two values.
				ins.setClass(getApplicationContext(), TutorialVidaoActivity.class);
				ins.putExtra("logo", "Deposit");
				ins.putExtra("link", "https://www.tutorials.example/upload/deposit.mp4");
				startActivity(ins);
				finish();
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				ins.setClass(getApplicationContext(), TutorialVidaoActivity.class);
				ins.putExtra("logo", "Withdraw");
				ins.putExtra("link", "https://www.tutorials.example/upload/withdraw.mp4");
				startActivity(ins);
				finish();
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				ins.setClass(getApplicationContext(), TutorialVidaoActivity.class);
				ins.putExtra("logo", "Open");
				ins.putExtra("link", "https://www.tutorials.example/upload/open.mp4");
				startActivity(ins);
				finish();
			}
		});
		
		// The placeholder text means the account numbers have not been loaded
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				// Compares the view's current text exactly. After a successful response it holds
				// the server's value, which is copied as displayed under a fixed clip label. If
				// the text still equals the placeholder, a toast reports the error and nothing is
				// copied.
				if (textview_wave1.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_wave1.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		// Same pattern as the handler above, applied to its own view. Each copy handler below
		// differs only in the view it checks and copies.
		imageview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_wave2.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_wave2.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_kpay.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_kpay.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_okdollar.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_okdollar.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_cbpay.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_cbpay.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_mytelpay.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_mytelpay.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_truemoney.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_truemoney.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_mptpay.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_mptpay.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_mpt.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_mpt.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_tele.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_tele.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_oore.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_oore.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		imageview22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				if (textview_mytel.getText().toString().equals("09×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", textview_mytel.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		// The listener has an empty body, so clicks on this view have no effect beyond replacing
		// any listener the layout set.
		textview_mytel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});
		
		// Differs from the other copy handlers: the view holds the number without its leading
		// "09", so the placeholder it is compared with is shorter.
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3);
				music.setOnCompletionListener(MediaPlayer::release);
				music.start();
				// When loaded, the copied text gets "09" in front. For example, the text 912345678
				// becomes 09912345678 on the clipboard, while the view itself still shows
				// 912345678.
				if (textview_viber.getText().toString().equals("×××××××××")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Internet ERROR!!");
				}
				else {
					((android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("clipboard", "09".concat(textview_viber.getText().toString())));
					SketchwareUtil.showMessage(getApplicationContext(), "Copy:::");
				}
			}
		});
		
		// Builds the same chat URI from the same view text as the chat button above, so either
		// control opens the same conversation.
		imageview25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("viber://chat?number=959".concat(textview_viber.getText().toString())));
				startActivity(ins);
			}
		});
		
		// The callback for the single request. A successful body is parsed into bankdata and
		// written into fourteen views, and any exception while doing so is passed to
		// onErrorResponse.
		_bank_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response) {
				// If fromJson throws, the assignment below never happens and the list stays empty.
				// On success, the cleared list is replaced by Gson's own list.
				bankdata.clear();
				// The last row of the response holds the current account numbers
				try {
					// The TypeToken keeps the generic type at runtime, so Gson builds a list of
					// string-keyed maps instead of a raw list. Nested JSON objects become Gson's
					// map type under the Object values.
					bankdata = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					// Every field below is read from the last element of the parsed array. An empty
					// array, an empty body or a row missing one of the fourteen keys is handled as a
					// failed request, and the views not yet filled keep their layout text. Gson turns
					// a JSON number stored as Object into a Double, so 912345678 would show as
					// "9.12345678E8"; the values need to arrive as JSON strings.
					textview_wave1.setText(bankdata.get(bankdata.size() - 1).get("wave1").toString());
					textview_wave2.setText(bankdata.get(bankdata.size() - 1).get("wave2").toString());
					textview_kpay.setText(bankdata.get(bankdata.size() - 1).get("kpay").toString());
					textview_okdollar.setText(bankdata.get(bankdata.size() - 1).get("okdollar").toString());
					textview_cbpay.setText(bankdata.get(bankdata.size() - 1).get("cbpay").toString());
					textview_mytelpay.setText(bankdata.get(bankdata.size() - 1).get("mytelpay").toString());
					textview_truemoney.setText(bankdata.get(bankdata.size() - 1).get("truemoney").toString());
					textview_mptpay.setText(bankdata.get(bankdata.size() - 1).get("mptpay").toString());
					textview_mpt.setText(bankdata.get(bankdata.size() - 1).get("mpt").toString());
					textview_tele.setText(bankdata.get(bankdata.size() - 1).get("telenor").toString());
					textview_oore.setText(bankdata.get(bankdata.size() - 1).get("ooredoo").toString());
					textview_mytel.setText(bankdata.get(bankdata.size() - 1).get("mytel").toString());
					textview_viber.setText(bankdata.get(bankdata.size() - 1).get("viber").toString());
					textview_unit.setText(bankdata.get(bankdata.size() - 1).get("unit_text").toString());
				}
				catch (Exception _e) {
					// Parse and lookup failures go to the same callback as request failures, with
					// the exception's message passed as the reason.
					onErrorResponse(_tag, _e.getMessage());
				}
			}
			// The body is empty, so no message is shown when the request fails. The copy handlers
			// report the problem later, when they find the placeholder still in place.
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
	}
	
	private void initializeLogic() {
		// The request is sent before the styling below. Whenever the listener runs, the views it
		// writes have already been bound by initialize. The endpoint comes from a string resource,
		// so it can change without editing this code.
		bank.startRequestNetwork("GET", getString(R.string.script_url), "", _bank_request_listener);
		// Each call gives one container 30 px corners and a 3 px border. The first color string is
		// the fill and the last one is the border.
		_round_stroke(30, 30, 30, 30, "#9C27B0", linear_viber, 3, "#FF1744");
		_round_stroke(30, 30, 30, 30, "#263238", linear_bank, 3, "#FFFF00");
		_round_stroke(30, 30, 30, 30, "#263238", linear_bill, 3, "#FFFF00");
		_round_stroke(30, 30, 30, 30, "#BDBDBD", linear_dwlogo, 3, "#FFFF00");
		_round_stroke(30, 30, 30, 30, "#F44336", linear34, 3, "#000000");
		// The font is loaded from the app's assets each time this screen is created. Passing BOLD
		// makes the platform apply synthetic bold if the face has no bold weight.
		textview_unit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/zawgyi_uni.ttf"), Typeface.BOLD);
		// Lets the user long-press a number to select and copy it directly, as another way besides
		// the copy icons.
		textview_wave1.setTextIsSelectable(true);
		textview_wave2.setTextIsSelectable(true);
		textview_kpay.setTextIsSelectable(true);
		textview_okdollar.setTextIsSelectable(true);
		textview_cbpay.setTextIsSelectable(true);
		textview_mpt.setTextIsSelectable(true);
		textview_tele.setTextIsSelectable(true);
		textview_oore.setTextIsSelectable(true);
		textview_mytel.setTextIsSelectable(true);
		textview_viber.setTextIsSelectable(true);
		textview17.setTextIsSelectable(true);
		// Fades the label from transparent to opaque over 300 ms after a 120 ms offset. With
		// REVERSE, every repeat runs the other way, so it fades in and out without end and looks
		// like a blink.
		final android.view.animation.Animation anim = new android.view.animation.AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(300);
		anim.setStartOffset(120);
		anim.setRepeatMode(android.view.animation.Animation.REVERSE);
		anim.setRepeatCount(android.view.animation.Animation.INFINITE);
		textview_unit.startAnimation(anim);
	}
	
	/**
	 * This code never starts an activity for a result, so this only forwards to the superclass.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Back acts like the menu button: instead of the default pop, it starts LogoActivity
		// through the shared Intent and finishes.
		ins.setClass(getApplicationContext(), LogoActivity.class);
		startActivity(ins);
		finish();
	}
	/**
	 * The fill comes from _color and the border from _strokeColor. Radii and stroke width are raw
	 * pixels, not dp, so 30 gives a smaller curve on denser screens. Both colors go through
	 * Color.parseColor, which throws IllegalArgumentException for a string it cannot read, such as
	 * one missing its "#".
	 */
	private void _round_stroke(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final View _view, final double _strokeWidth, final String _strokeColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		// GradientDrawable takes eight values, an x and a y radius for each corner in the order
		// top-left, top-right, bottom-right, bottom-left. Each argument appears twice so every
		// corner is circular.
		drawable.setCornerRadii(new float[]{(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft});
		drawable.setColor(Color.parseColor(_color));
		_view.setBackground(drawable);
		// The stroke is set after the drawable is attached and still shows, because the view holds
		// this same drawable object, which redraws itself when its stroke changes.
		drawable.setStroke((int)_strokeWidth,Color.parseColor(_strokeColor));
	}
	
	/**
	 * Uses the application context, so the toast does not depend on this activity staying alive.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the x coordinate relative to the window that holds the view, not to the whole
	 * screen; getLocationY below reads the y coordinate in the same way.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// A new Random is built on each call instead of being kept in a field.
		Random random = new Random();
		// nextInt's bound is the size of the inclusive range. With _min 1 and _max 6, nextInt(6)
		// gives 0 to 5, and adding 1 gives 1 to 6. If _max is less than _min, the bound is zero or
		// negative and nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		// Returns the checked positions as doubles, in the order the sparse array stores them,
		// which is ascending.
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can also keep positions whose value is false, so only entries that are
		// true are copied. A list with positions 2 and 5 checked, and 3 checked and then
		// unchecked, gives [2.0, 5.0].
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Scales by the screen density. On a screen with density 2.0, an input of 16 returns 32.0
		// pixels. An input of 0 gives 0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Reads the width in pixels from this activity's display metrics; getDisplayHeightPixels
		// below does the same for the height. Divide by the density to get dp.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
