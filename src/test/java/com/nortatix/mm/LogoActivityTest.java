package com.nortatix.mm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
		assertEquals(DWActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
		logo.findViewById(R.id.button_live).performClick();
		assertEquals(ThDliveActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
	}
}
