package com.nortatix.mm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {
	
	@Test
	public void buttonsOpenBothScreens() {
		LogoActivity logo = Robolectric.setupActivity(LogoActivity.class);
		logo.findViewById(R.id.button_dw).performClick();
		Script.next(logo, DWActivity.class);
		logo.findViewById(R.id.button_live).performClick();
		Script.next(logo, ThDliveActivity.class);
	}
}
