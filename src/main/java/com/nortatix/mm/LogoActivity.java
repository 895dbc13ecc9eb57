package com.nortatix.mm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The launcher and the menu: both screens' menu button and back come here.
 */
public class LogoActivity extends AppCompatActivity {
	
	private Button button_dw;
	private Button button_live;
	
	private Intent ins = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.logo);
		initialize(_savedInstanceState);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button_dw = (Button) findViewById(R.id.button_dw);
		button_live = (Button) findViewById(R.id.button_live);
		
		button_dw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setClass(getApplicationContext(), DWActivity.class);
				startActivity(ins);
				finish();
			}
		});
		
		button_live.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ins.setClass(getApplicationContext(), ThDliveActivity.class);
				startActivity(ins);
				finish();
			}
		});
	}
}
