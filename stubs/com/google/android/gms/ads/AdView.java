// Stand-in for the ads SDK's banner view, which is not served: loading a request shows a plain
// placeholder label in place of an ad. No ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void loadAd(AdRequest request) {
		setText(request.forTestDevice ? "Test ad" : "Ad");
	}
}
