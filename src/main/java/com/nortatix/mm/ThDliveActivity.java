/*
 * Runs a screen that plays a live video stream in a WebView, with two stream qualities, a banner
 * ad, a scrolling text line and four rotating slide images whose addresses and text come from a
 * remote JSON list. onCreate runs initialize and then initializeLogic. initialize binds the views
 * and sets up the request object and its listener. initializeLogic then uses them to start the
 * first page load, the slide request and the repeating slide timer. One shared Timer drives the
 * slides and is replaced, not reused, whenever it is cancelled. Buttons lead to other screens, to
 * external apps by URI, or to the system share sheet.
 */
package com.nortatix.mm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ThDliveActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private LinearLayout linear4;
	private LinearLayout linear_web_main;
	private LinearLayout linear3dbt;
	private LinearLayout linear_letter;
	private LinearLayout linear_slide_photo;
	private LinearLayout linear3;
	private Button menu;
	private TextView textview1;
	private LinearLayout linear2;
	private Button button_massanger;
	private Button button_viber;
	private Button share;
	private ImageView imageview2;
	private LinearLayout linear_web;
	private LinearLayout linear_progress;
	private WebView webview1;
	private ProgressBar progressbar1;
	private TextView textview_sd;
	private ImageView imageview1;
	private TextView textview_hd;
	private TextView text_ads;
	private LinearLayout linear_slide1;
	private LinearLayout linear_slide2;
	private LinearLayout linear_slide3;
	private LinearLayout linear_slide4;
	private ImageView image_slide1;
	private ImageView image_slide2;
	private ImageView image_slide3;
	private ImageView image_slide4;
	private AdView adview3;
	
	private MediaPlayer music;
	/**
	 * Shared by the repeating slide cycle and all its one-shot steps; a cancelled Timer rejects
	 * any further schedule call, so it is replaced after each cancel.
	 */
	private Timer _timer = new Timer();
	private TimerTask time;
	
	private HashMap<String, Object> Slide = new HashMap<>();
	private String img1 = "";
	private String img2 = "";
	private String img3 = "";
	private String img4 = "";
	/**
	 * Rows parsed from the slide request response; the whole list is replaced on each response.
	 */
	private ArrayList<HashMap<String, Object>> ads_img = new ArrayList<>();
	
	/**
	 * One Intent reused by the menu, back, contact and lucky-number handlers rather than built
	 * fresh for each.
	 */
	private Intent ins = new Intent();
	private RequestNetwork r_ads_img;
	private RequestNetwork.RequestListener _r_ads_img_request_listener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.th_dlive);
		// initialize must come first: it finds the views and creates r_ads_img and its listener,
		// which initializeLogic uses straight away.
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear_web_main = (LinearLayout) findViewById(R.id.linear_web_main);
		linear3dbt = (LinearLayout) findViewById(R.id.linear3dbt);
		linear_letter = (LinearLayout) findViewById(R.id.linear_letter);
		linear_slide_photo = (LinearLayout) findViewById(R.id.linear_slide_photo);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		menu = (Button) findViewById(R.id.menu);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		button_massanger = (Button) findViewById(R.id.button_massanger);
		button_viber = (Button) findViewById(R.id.button_viber);
		share = (Button) findViewById(R.id.share);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		linear_web = (LinearLayout) findViewById(R.id.linear_web);
		linear_progress = (LinearLayout) findViewById(R.id.linear_progress);
		webview1 = (WebView) findViewById(R.id.webview1);
		// JavaScript and zoom are set before any page loads, so the first load in initializeLogic
		// already has them.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		textview_sd = (TextView) findViewById(R.id.textview_sd);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview_hd = (TextView) findViewById(R.id.textview_hd);
		text_ads = (TextView) findViewById(R.id.text_ads);
		linear_slide1 = (LinearLayout) findViewById(R.id.linear_slide1);
		linear_slide2 = (LinearLayout) findViewById(R.id.linear_slide2);
		linear_slide3 = (LinearLayout) findViewById(R.id.linear_slide3);
		linear_slide4 = (LinearLayout) findViewById(R.id.linear_slide4);
		image_slide1 = (ImageView) findViewById(R.id.image_slide1);
		image_slide2 = (ImageView) findViewById(R.id.image_slide2);
		image_slide3 = (ImageView) findViewById(R.id.image_slide3);
		image_slide4 = (ImageView) findViewById(R.id.image_slide4);
		adview3 = (AdView) findViewById(R.id.adview3);
		r_ads_img = new RequestNetwork(this);
		
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Goes to LogoActivity and finishes this screen, the same steps onBackPressed
				// takes.
				ins.setClass(getApplicationContext(), LogoActivity.class);
				startActivity(ins);
				finish();
			}
		});
		
		button_massanger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// With ACTION_VIEW, the system picks whichever installed app or browser handles
				// this URI.
				ins.setAction(Intent.ACTION_VIEW);
				ins.setData(Uri.parse("https://m.me/examplepage"));
				startActivity(ins);
			}
		});
		
		button_viber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setAction(Intent.ACTION_VIEW);
				// A URI in the app's own scheme opens a chat in the app that registers that
				// scheme.
				ins.setData(Uri.parse("viber://chat?number=000000000000"));
				startActivity(ins);
			}
		});
		
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Sends a plain text link through the system chooser, so the user picks the target
				// app each time.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.lottery-app.example/");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TD_3D");
				startActivity(Intent.createChooser(shareIntent, "lottery"));
			}
		});
		
		// A WebView holds only one client, so this one handles page start, finish and load errors.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _view, String _url, Bitmap _favicon) {
				// Hides the page area while loading. onPageFinished shows it again and hides the
				// progress bar, and nothing here shows the bar again, so later loads show no
				// spinner.
				linear_web.setVisibility(View.GONE);
				super.onPageStarted(_view, _url, _favicon);
			}
			
			@Override
			public void onPageFinished(WebView _view, String _url) {
				linear_web.setVisibility(View.VISIBLE);
				progressbar1.setVisibility(View.GONE);
				super.onPageFinished(_view, _url);
			}
			
			// Load errors show a short text page in place of the stream.
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// loadData starts a new load, so onPageStarted and onPageFinished run again for
				// the message page.
				view.loadData(" Please Check your internet Connection error", "text/html; charset=utf-8", "UTF-8");
			}
		});
		
		textview_sd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Switches to the lower resolution stream; the HD handler does the same with the
				// higher one. Cache and back history are cleared after the new load starts.
				webview1.loadUrl("https://live.thairath.co.th/trtv2/playlist_240p/index.m3u8");
				webview1.clearCache(true);
				webview1.clearHistory();
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Plays a short sound that releases its player on completion, then opens
				// ThLuckyNoActivity and finishes this screen; the player was made with the
				// application context, so it need not be freed here.
				music = MediaPlayer.create(getApplicationContext(), R.raw.song3); music.setOnCompletionListener(MediaPlayer::release); music.start(); ins.setClass(getApplicationContext(), ThLuckyNoActivity.class); startActivity(ins); finish();
			}
		});
		
		textview_hd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webview1.loadUrl("https://live.thairath.co.th/trtv2/playlist_480p/index.m3u8");
				webview1.clearCache(true);
				webview1.clearHistory();
			}
		});
		
		_r_ads_img_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response) {
				// The next line replaces the whole list with the parsed one.
				ads_img.clear();
				// Only the last entry of the returned array is used. It needs img1 to img4 and
				// ads_text; an empty array, an error object or a missing key shows the message, and
				// what was not read stays as it was.
				try {
					ads_img = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					// ads_img.size() - 1 picks the last entry: with three entries it reads index
					// 2. Gson parses values into Objects, so toString gives a string value as is,
					// while a number such as 5 reads as 5.0.
					img1 = ads_img.get(ads_img.size() - 1).get("img1").toString();
					img2 = ads_img.get(ads_img.size() - 1).get("img2").toString();
					img3 = ads_img.get(ads_img.size() - 1).get("img3").toString();
					img4 = ads_img.get(ads_img.size() - 1).get("img4").toString();
					// Glide fetches each image off the UI thread and sets it on its slide view
					// when ready.
					Glide.with(getApplicationContext()).load(Uri.parse(img1)).into(image_slide1);
					Glide.with(getApplicationContext()).load(Uri.parse(img2)).into(image_slide2);
					Glide.with(getApplicationContext()).load(Uri.parse(img3)).into(image_slide3);
					Glide.with(getApplicationContext()).load(Uri.parse(img4)).into(image_slide4);
					// ads_text is read after the Glide calls, so a missing ads_text still leaves
					// the four images loading.
					text_ads.setText(ads_img.get(ads_img.size() - 1).get("ads_text").toString());
				}
				catch (Exception _e) {
					// Parsing and key errors only show a message and, unlike onErrorResponse, send
					// no new request.
					SketchwareUtil.showMessage(getApplicationContext(), _e.getMessage());
				}
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				SketchwareUtil.showMessage(getApplicationContext(), _message);
				// `time` may hold a one-shot slide step rather than the repeating task, so the
				// whole timer is cancelled to stop the rotation; a fresh one takes any step that a
				// tick already posted, which a cancelled timer would refuse.
				_timer.cancel();
				_timer = new Timer();
				// Sends the request again at once with the same tag and listener; no repeating
				// task is put on the new timer here.
				r_ads_img.startRequestNetwork("GET", getString(R.string.script_url), _tag, _r_ads_img_request_listener);
			}
		};
	}
	
	private void initializeLogic() {
		// A test device is registered on the request before the banner loads.
		AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("5E63F6BA8DEBAE93CB29A6EFD55FF366").build();
		adview3.loadAd(adRequest1);
		webview1.loadUrl("https://live.thairath.co.th/trtv2/playlist_240p/index.m3u8");
		text_ads.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/zawgyi_uni.ttf"), Typeface.NORMAL);
		r_ads_img.startRequestNetwork("GET", getString(R.string.script_url), "", _r_ads_img_request_listener);
		// Passes the view's own current text, so only the single-line scrolling changes here; a
		// later response sets ads_text into the same view.
		_marqueetextview(text_ads, text_ads.getText().toString());
		// Rounds both quality labels with 10 px corners, a white fill and a 2 px red stroke.
		_round_stroke(10, 10, 10, 10, "#FFFFFF", textview_sd, 2, "#F44336");
		_round_stroke(10, 10, 10, 10, "#FFFFFF", textview_hd, 2, "#F44336");
		
		// Every 20 seconds, show the four slides one after another at 4 second steps
		time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Runs on the UI thread after each 20 s tick posts, and queues four
						// one-shot steps at 4, 8, 12 and 16 s. For a tick at 20 s, slide 1 shows
						// at 24 s and slide 4 at 36 s. The next tick at 40 s brings slide 1 back
						// at 44 s, so slide 4 stays up for 8 s and the others for 4 s.
						time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// Each step shows one slide and hides the other three, so
										// only one is visible at a time.
										linear_slide1.setVisibility(View.VISIBLE);
										linear_slide2.setVisibility(View.GONE);
										linear_slide3.setVisibility(View.GONE);
										linear_slide4.setVisibility(View.GONE);
									}
								});
							}
						};
						_timer.schedule(time, 4000);
						time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										linear_slide2.setVisibility(View.VISIBLE);
										linear_slide3.setVisibility(View.GONE);
										linear_slide4.setVisibility(View.GONE);
										linear_slide1.setVisibility(View.GONE);
									}
								});
							}
						};
						_timer.schedule(time, 8000);
						time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										linear_slide3.setVisibility(View.VISIBLE);
										linear_slide4.setVisibility(View.GONE);
										linear_slide1.setVisibility(View.GONE);
										linear_slide2.setVisibility(View.GONE);
									}
								});
							}
						};
						_timer.schedule(time, 12000);
						time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										linear_slide4.setVisibility(View.VISIBLE);
										linear_slide1.setVisibility(View.GONE);
										linear_slide2.setVisibility(View.GONE);
										linear_slide3.setVisibility(View.GONE);
									}
								});
							}
						};
						_timer.schedule(time, 16000);
					}
				});
			}
		};
		// A delay of 0 starts the first cycle at once, so until 4 s the slides keep their layout
		// visibility. A fixed rate keeps later ticks on a 20 s grid even if one runs late.
		_timer.scheduleAtFixedRate(time, 0, 20000);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only passes the result on; nothing here reads it.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	@Override
	public void onBackPressed() {
		// Back leads to LogoActivity rather than to the previous screen on the stack, and this
		// screen finishes.
		ins.setClass(getApplicationContext(), LogoActivity.class);
		startActivity(ins);
		finish();
	}
	
	// The slides stop with the screen. As on a request error, a fresh timer takes any step that a
	// tick already posted.
	@Override
	protected void onDestroy() {
		_timer.cancel();
		_timer = new Timer();
		super.onDestroy();
	}
	
	
	/**
	 * Builds a rectangle background with radii in px. setCornerRadii takes an x and a y value for
	 * each corner, in the order top-left, top-right, bottom-right, bottom-left, so each radius
	 * appears twice. The stroke is set after setBackground, but the view holds the same drawable
	 * object, so it still shows. Color.parseColor throws IllegalArgumentException on a malformed
	 * color string.
	 */
	private void _round_stroke (final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final View _view, final double _strokeWidth, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
		drawable.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
		drawable.setCornerRadii(new float[]{(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft});
		drawable.setColor(Color.parseColor(_color));
		_view.setBackground(drawable);
		drawable.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
	}
	
	
	/**
	 * A marquee only moves on a single-line view that is selected, which is why setSelected(true)
	 * follows the ellipsize setting.
	 */
	private void _marqueetextview (final TextView _text, final String _data) {
		_text.setText(_data);
		_text.setSingleLine(true);
		_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		_text.setSelected(true);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast shown through the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Gives the position in the window, not on the screen.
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
		Random random = new Random();
		// The range is inclusive: getRandom(1, 6) calls nextInt(6) and adds 1, giving 1 to 6. _max
		// must be at least _min, or nextInt gets a bound of zero or less and throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The array can hold unchecked positions stored as false, so only true entries are
			// kept, each converted to a double.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to px with the display density: 10 at density 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Read from the current display metrics, so width and height swap when the orientation
		// changes.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
