package com.nortatix.mm;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays a tutorial video: the "logo" extra is its heading and the "link" extra the video.
 */
public class TutorialVidaoActivity extends AppCompatActivity {
	
	private TextView textview1;
	private VideoView videoview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tutorial_vidao);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = (TextView) findViewById(R.id.textview1);
		videoview1 = (VideoView) findViewById(R.id.videoview1);
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("logo"));
		videoview1.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
		videoview1.start();
	}
}
